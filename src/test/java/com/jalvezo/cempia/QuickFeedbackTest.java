package com.jalvezo.cempia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.jalvezo.cempia.sakra.NavigationActivity;
import com.jalvezo.cempia.sakra.PtQuickActivity;
import com.jalvezo.cempia.sakra.R;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;

public class QuickFeedbackTest extends AppTest {

	@Test
	public void feedbackReachesThePortalWithTheDeviceIdsThenGoesHome() {
		login("nurse1", "secret1");
		PtQuickActivity quick = quick();
		tap(quick, R.id.imageButtonPT08);
		tap(quick, R.id.imageViewGreenSmiley);
		type(quick, R.id.editTextName, "Asha");
		type(quick, R.id.editTextPhone, "9845000000");
		type(quick, R.id.editTextComments, "Kind staff");
		tap(quick, R.id.btnSubmit);
		waitFor(() -> !portal.received("feedback.action").isEmpty());
		Map<String, String> sent = portal.received("feedback.action").get(0);
		assertEquals("18|1|OP|Asha| |8|9845000000|0|NA|0|0| | |NA|0|101", sent.get("page1Content"));
		assertTrue(sent.get("page3Content").startsWith("0|0|0|0|0|0|0|0|2|Kind staff|"));
		assertEquals("Thank you for your feedback", ((TextView) quick.findViewById(R.id.textViewRatingHeader)).getText());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(NavigationActivity.class.getName(),
				shadowOf(quick).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void submitWithoutRatingOrSmileyIsRefused() {
		PtQuickActivity quick = quick();
		tap(quick, R.id.btnSubmit);
		assertEquals("Please choose rating", lastToast());
		tap(quick, R.id.imageButtonPT05);
		tap(quick, R.id.btnSubmit);
		assertEquals(quick.getString(R.string.pt_feedback_smiley_Validation), lastToast());
		assertTrue(portal.received("feedback.action").isEmpty());
	}

	/** Opens the quick feedback page with its url pointed at the stand-in. */
	private PtQuickActivity quick() {
		PtQuickActivity quick = open(PtQuickActivity.class);
		try {
			java.lang.reflect.Field url = PtQuickActivity.class.getDeclaredField("url");
			url.setAccessible(true);
			url.set(quick, portal.baseUrl() + "/healthcare/feedback.action");
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return quick;
	}
}
