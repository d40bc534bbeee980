package com.jalvezo.cempia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalvezo.cempia.common.SingleToneLoginProperties;
import com.jalvezo.cempia.sakra.*;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;

/** The OP survey from home to a stored, uploaded feedback and back home. */
public class OpSurveyTest extends AppTest {

	@Test
	public void opSurveyIsStoredUploadedAndEndsAtHome() {
		NavigationActivity home = follow(login("nurse1", "secret1"), NavigationActivity.class);
		home.goToNextOP(null);
		SakraPage1Activity p1 = follow(home, SakraPage1Activity.class);
		tap(p1, R.id.btn_PTNext);
		Page2 p2 = follow(p1, Page2.class);
		type(p2, R.id.editTextPTPatientNo, "UH10003");
		type(p2, R.id.editTextPTName, "Suresh Naik");
		type(p2, R.id.editTextPTPhone, "9900112233");
		tap(p2, R.id.btn_PTNext);
		PageRecommendOP2Activity rec = follow(p2, PageRecommendOP2Activity.class);
		rateLow(rec, R.id.image2c, R.id.editText1ip, "LONG WAIT"); // evaluate 2
		tap(rec, R.id.image3d); // experience 3
		tap(rec, R.id.yesip); // recommend: yes
		tap(rec, R.id.btn_PTNext);
		SakraPage2OpActivity op = follow(rec, SakraPage2OpActivity.class);
		tap(op, R.id.imgview4); // Service1 q1 = 4
		tap(op, R.id.imgview5); // Service1 q2 = 1
		tap(op, R.id.btn_PTNext);
		tap(op, R.id.imgview16); // Service2 q4 = 4
		tap(op, R.id.btn_PTNext);
		tap(op, R.id.imgview11); // Service3 q3 = 3
		tap(op, R.id.btn_PTNext);
		rateLow(op, R.id.imgview2, R.id.editText1, "SLOW BILLING"); // Service4 q1 = 2
		tap(op, R.id.btn_PTNext);
		rateLow(op, R.id.imgview1, R.id.editText1, "NO PARKING"); // Service5 q1 = 1
		tap(op, R.id.btn_PTBack); // panel 5 keeps its own comment after Back and Next
		tap(op, R.id.btn_PTNext);
		tap(op, R.id.btn_PTNext);
		SakraPage3Activity p3 = follow(op, SakraPage3Activity.class);
		type(p3, R.id.ptComment, "KIND NURSES");
		tap(p3, R.id.btnpt_Submit);
		// Both conditions are awaited: the upload alone can arrive before the stored row's field 7
		// changes to "1".
		waitFor(() -> portal.received("feedback.action").size() == 1 && "1".equals(storedFeedback(p3)[7]));

		String[] row = storedFeedback(p3);
		assertEquals("OP", row[0]);
		assertEquals("UH10003", row[1]);
		// The name is stored upper-cased: "Suresh Naik" becomes "SURESH NAIK".
		assertEquals("SURESH NAIK", row[2]);
		// One field per question in panel order, with 0 where nothing was tapped. Service1 q1 and
		// q2 are at 0 and 1, Service2 q4 at 6, Service3 q3 at 9, Service4 q1 at 10, and Service5
		// q1 at 13.
		assertEquals("4|1|0|0|0|0|4|0|0|3|2|0|0|1|0|0|0|0|3", row[4]);
		assertTrue(row[5].startsWith("2|2| |KIND NURSES|"));
		// There are 20 fields. A question with no comment is sent as a single space, not as an
		// empty field.
		assertEquals("LONG WAIT| | | | | | | | | | | | |SLOW BILLING| | |NO PARKING| | | ", row[6]);
		Map<String, String> sent = portal.received("feedback.action").get(0);
		assertEquals(row[3], sent.get("page1Content"));
		assertEquals(row[4], sent.get("drilldownData"));
		assertEquals(row[6], sent.get("page3Comments"));

		ThankyouPage thanks = follow(p3, ThankyouPage.class);
		// The thank-you page moves home by itself after a delay; idling 3 s lets that happen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		follow(thanks, NavigationActivity.class);
	}

	@Test
	public void nextIsRefusedWithoutARecommendation() {
		// No login happens here, so the device ID is set by hand before the page opens.
		SingleToneLoginProperties.getSingleToneLoginProperties().setDeviceID("101");
		PageRecommendOP2Activity rec = open(PageRecommendOP2Activity.class);
		tap(rec, R.id.image3c);
		tap(rec, R.id.image2d);
		tap(rec, R.id.btn_PTNext);
		assertEquals("Please select Recommendation rating", lastToast());
		assertNull(shadowOf(rec).getNextStartedActivity());
	}

	/** Taps a low rating, checks that it shows the comment box, and types into it. */
	private static void rateLow(Activity a, int rating, int box, String text) {
		tap(a, rating);
		assertTrue(a.findViewById(box).isShown());
		type(a, box, text);
	}

}
