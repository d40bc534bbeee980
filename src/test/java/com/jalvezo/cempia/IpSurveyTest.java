package com.jalvezo.cempia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalvezo.cempia.common.SingletonePage1Data;
import com.jalvezo.cempia.sakra.*;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The IP survey from the home screen's IP button to the stored, uploaded feedback. */
public class IpSurveyTest extends AppTest {

	@Before
	public void freshSurvey() {
		// the surveys keep their answers in process-wide instances
		SingletonePage1Data.setNull();
		// clearAll resets the drill-down answers to "0"; the IP test at the end of this class
		// checks all 49 of them.
		SignletonePrepareServiceData.getSignletonePrepareServiceData().clearAll();
	}

	@Test
	public void ipSurveyIsStoredUploadedAndEndsAtHome() {
		Page2Activity ratings = openIpRatings();
		tap(ratings, R.id.image1c);
		// A low recommendation rating shows its comment row q1ip.
		assertEquals(View.VISIBLE, ratings.findViewById(R.id.q1ip).getVisibility());
		type(ratings, R.id.editText1ip, "slow admission");
		tap(ratings, R.id.image4d);
		tap(ratings, R.id.noip);
		type(ratings, R.id.editText1hc, "too noisy");
		tap(ratings, R.id.btn_PTNext);

		SakraPage2IpActivity panels = follow(ratings, SakraPage2IpActivity.class);
		rate(panels, 2, 7, 12); // Service6: 2 3 4
		next(panels);
		rate(panels, 1, 6, 11, 16, 17); // Service15: 1 2 3 4 1
		type(panels, R.id.editText5, "cold food");
		next(panels);
		// imgview5 and imgview10 are low ratings for questions 2 and 3. Only the last one leaves
		// its field, editText3, open, and its text becomes comment 11.
		rate(panels, 4, 5, 10); // Service7: 4 1 2
		type(panels, R.id.editText3, "late nurse");
		next(panels);
		rate(panels, 3, 8, 9, 14, 19, 24); // Service8: 3 4 1 2 3 4
		next(panels);
		SakraPage3Activity last = follow(panels, SakraPage3Activity.class);
		type(last, R.id.ptComment, "thanks");
		tap(last, R.id.btnpt_Submit);

		ThankyouPage thanks = follow(last, ThankyouPage.class);
		waitFor(() -> storedFeedback(thanks)[7].equals("1"));
		String[] row = storedFeedback(thanks);
		assertEquals("IP", row[0]);
		assertEquals("UH10003", row[1]);
		// The drill-down holds the panels' ratings in a fixed order, with "0" for each question
		// that was not answered.
		assertEquals("2|3|4|1|2|3|4|1|4|1|2|3|4|1|2|3|4|0|4", row[4]);
		assertTrue(row[5], row[5].startsWith("1|0|too noisy|thanks|"));
		String[] comments = row[6].split("\\|");
		assertEquals("slow admission", comments[0]);
		// Comment k sits at index k + 2 in the split comment column.
		assertEquals("cold food", comments[3 + 7]); // comment 8
		assertEquals("late nurse", comments[3 + 10]); // comment 11
		Map<String, String> upload = portal.received("feedback.action").get(0);
		assertEquals("nurse2", upload.get("userName"));
		// The upload must carry the same drill-down that was stored.
		assertEquals("2|3|4|1|2|3|4|1|4|1|2|3|4|1|2|3|4|0|4", upload.get("drilldownData"));

		// Advances the clock by the 3000 ms that ThankyouPage waits before it returns home.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		follow(thanks, NavigationActivity.class);
	}

	@Test
	public void nextIsRefusedWithoutARecommendation() {
		Page2Activity ratings = openIpRatings();
		tap(ratings, R.id.image3c);
		tap(ratings, R.id.image3d);
		tap(ratings, R.id.btn_PTNext);
		assertEquals("Please select Recommendation rating", lastToast());
		// A refused Next starts no activity.
		assertNull(shadowOf(ratings).getNextStartedActivity());
	}

	@Test
	public void saveKeepsThePatientForTheNextOpening() {
		Page2Activity ratings = openIpRatings();
		type(ratings, R.id.editTextPTName, "Asha Rao");
		type(ratings, R.id.editTextPTPhone, "9812345678");
		type(ratings, R.id.editTextPTPatientNo, "UH10004");
		tapText(ratings, "Save");

		// Rebuilt from the same intent, so the saved patient values must come back.
		Page2Activity again = Robolectric.buildActivity(Page2Activity.class, ratings.getIntent()).setup().get();
		assertEquals("Asha Rao", text(again, R.id.editTextPTName));
		assertEquals("9812345678", text(again, R.id.editTextPTPhone));
		assertEquals("UH10004", text(again, R.id.editTextPTPatientNo));
	}

	@Test
	public void clearAllLeavesNoAnswersForTheNextEntry() {
		SignletonePrepareServiceData data = SignletonePrepareServiceData.getSignletonePrepareServiceData();
		data.setService7q1("3");
		data.setService13q4("2");
		data.clearAll();
		// After clearAll, all 49 drill-down fields read "0".
		assertEquals(String.join("|", Collections.nCopies(49, "0")), data.getAllDrillDownData());
	}

	/** Logs in as the IP nurse and taps home's IP button and the patient page's Next. */
	private Page2Activity openIpRatings() {
		NavigationActivity home = follow(login("nurse2", "secret2"), NavigationActivity.class);
		tapText(home, "IP");
		Page2 patient = follow(home, Page2.class);
		// Lets the spinners report their selection before the fields are typed.
		shadowOf(Looper.getMainLooper()).idle();
		type(patient, R.id.editTextPTPatientNo, "UH10003");
		type(patient, R.id.editTextPTName, "Suresh Naik");
		type(patient, R.id.editTextPTPhone, "9900112233");
		tap(patient, R.id.btn_PTNext);
		return follow(patient, Page2Activity.class);
	}

	/** Taps the given imgviewN of the panel on screen. */
	private static void rate(Activity panels, int... imgviews) {
		for (int n : imgviews)
			tap(panels, panels.getResources().getIdentifier("imgview" + n, "id", "com.jalvezo.cempia.sakra"));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void next(Activity panels) {
		tap(panels, R.id.btn_PTNext);
	}

}
