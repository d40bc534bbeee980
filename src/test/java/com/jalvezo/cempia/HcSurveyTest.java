package com.jalvezo.cempia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.jalvezo.cempia.sakra.*;

import org.junit.Test;

public class HcSurveyTest extends AppTest {

	@Test
	public void hcSurveyFromHomeIsStoredAndSent() {
		Activity recommend = recommendPage();
		// Leaving out image3x makes Next refuse, as the commitment rating check below shows.
		taps(recommend, R.id.image2c, R.id.image3x, R.id.image4d, R.id.yesip);
		Activity services = next(recommend, R.id.btn_PTNext, SakraPage2HpActivity.class);
		taps(services, R.id.imgview1); // Service9 on service13: a low rating opens its comment box
		assertEquals(View.VISIBLE, services.findViewById(R.id.q4).getVisibility());
		type(services, R.id.editText1, "long wait");
		// imgview6 rates question 2 as "2" and imgview11 rates question 3 as "3"; with imgview1's
		// "1", Service9 stores 1|2|3.
		taps(services, R.id.imgview6, R.id.imgview11);
		taps(services, R.id.btn_PTNext, R.id.imgview4, R.id.imgview24); // Service10
		taps(services, R.id.btn_PTNext, R.id.imgview2); // Service11
		taps(services, R.id.btn_PTNext, R.id.imgview16); // Service12
		Activity page3 = next(services, R.id.btn_PTNext, SakraPage3Activity.class);
		Activity thanks = next(page3, R.id.btnpt_Submit, ThankyouPage.class);

		// STATUS becomes "1" only after the upload has run in the background, so the test waits
		// for it.
		waitFor(() -> storedFeedback(thanks)[7].equals("1"));
		String[] row = storedFeedback(thanks);
		assertEquals("HC", row[0]);
		assertEquals("UH10003", row[1]);
		// Service9's 1|2|3, Service10's 4 (service2q1) and 4 (service3q2), Service11's 2 (service3q3),
		// Service12's 4 (service5q3), then commitment 3 and experience 4
		assertEquals("1|2|3|4|0|0|0|0|4|2|0|0|0|0|0|4|0|3|4", row[4]);
		// In the comment column, comment k sits at index k + 2, so index 3 holds comment 1.
		assertEquals("long wait", row[6].split("\\|")[3]);
		// The portal must receive the same drill-down string that was stored.
		assertEquals(row[4], portal.received("feedback.action").get(0).get("drilldownData"));
	}

	@Test
	public void nextWantsTheCommitmentRating() {
		Activity recommend = recommendPage();
		taps(recommend, R.id.image2c, R.id.image4d, R.id.yesip, R.id.btn_PTNext);
		assertEquals("Please select Commitment rating", lastToast());
		// A refused Next starts no activity.
		assertNull(shadowOf(recommend).getNextStartedActivity());
	}

	/** Logs in as the HC user and taps from home to the HC recommendation page for a patient. */
	private Activity recommendPage() {
		Activity home = follow(login("nurse3", "secret3"), NavigationActivity.class);
		Activity page1 = next(home, "HC", SakraPage1Activity.class);
		Activity page2 = next(page1, R.id.btn_PTNext, Page2.class);
		type(page2, R.id.editTextPTPatientNo, "UH10003");
		type(page2, R.id.editTextPTName, "Suresh Naik");
		type(page2, R.id.editTextPTPhone, "9900112233");
		return next(page2, R.id.btn_PTNext, PageRecommendHP2Activity.class);
	}

	/** Taps a view given by id or by its text, then opens the activity that started. */
	private static <T extends Activity> T next(Activity from, Object view, Class<T> type) {
		// A String argument taps by visible text; anything else is taken as a view id.
		if (view instanceof String)
			tapText(from, (String) view);
		else
			tap(from, (Integer) view);
		T opened = follow(from, type);
		shadowOf(Looper.getMainLooper()).idle(); // lets the spinners report their selection
		return opened;
	}

	private static void taps(Activity a, int... ids) {
		for (int id : ids)
			tap(a, id);
	}

}
