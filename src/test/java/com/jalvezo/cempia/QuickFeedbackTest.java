package com.jalvezo.cempia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.jalvezo.cempia.sakra.NavigationActivity;
import com.jalvezo.cempia.sakra.PtQuickActivity;
import com.jalvezo.cempia.sakra.R;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import portal.PortalStandIn;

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
		// The rating from imageButtonPT08 travels as 8, and nurse1's device ID, 101, comes last.
		assertEquals("18|1|OP|Asha| |8|9845000000|0|NA|0|0| | |NA|0|101", sent.get("page1Content"));
		assertTrue(sent.get("page3Content").startsWith("0|0|0|0|0|0|0|0|2|Kind staff|"));
		assertEquals("Thank you for your feedback", ((TextView) quick.findViewById(R.id.textViewRatingHeader)).getText());
		// The page goes home by itself after a delay; 5 s of idling lets it start
		// NavigationActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(NavigationActivity.class.getName(),
				shadowOf(quick).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedPostIsKeptAndSentWithTheNextSuccess() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PortalStandIn down = portal;
		down.stop();
		// With the portal stopped, the post fails and the feedback is kept in clinicfbVendor.txt
		// in the app's private MyFileStorage folder.
		submit(quick(down.baseUrl()), R.id.imageButtonPT03, R.id.imageViewRedSmiley);
		File kept = new File(RuntimeEnvironment.getApplication().getDir("MyFileStorage", Context.MODE_PRIVATE),
				"clinicfbVendor.txt");
		waitFor(kept::isFile);
		// a portal that takes the next feedback but refuses the resend: the kept lines stay for later
		AtomicInteger refused = new AtomicInteger();
		HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		refusing.createContext("/", ex -> {
			// A resend is recognised by its body starting with completeOfflineData=.
			boolean resend = new String(ex.getRequestBody().readAllBytes()).startsWith("completeOfflineData=");
			byte[] reply = (resend ? "failure" : "success").getBytes();
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
			// Counting after close means the wait below ends only once the refusal has actually
			// been sent.
			if (resend)
				refused.incrementAndGet();
		});
		refusing.start();
		submit(quick("http://127.0.0.1:" + refusing.getAddress().getPort() + "/hc"), R.id.imageButtonPT05,
				R.id.imageViewYellowSmiley);
		waitFor(() -> refused.get() > 0);
		// This is a new portal, so its received lists start empty.
		portal = PortalStandIn.start();
		submit(quick(portal.baseUrl()), R.id.imageButtonPT09, R.id.imageViewGreenSmiley);
		// The kept file goes away only after a resend is accepted.
		waitFor(() -> !kept.exists());
		// Index 1: the new feedback is posted first, and the kept lines are resent after it
		// succeeds.
		String resent = portal.received("feedback.action").get(1).get("completeOfflineData");
		// This is the PT03 line from the first, failed submission; the refused resend left it in
		// the file.
		assertTrue(resent, resent.contains("|OP| | |3| |"));
		refusing.stop(0);
	}

	private static void submit(PtQuickActivity quick, int rating, int smiley) {
		tap(quick, rating);
		tap(quick, smiley);
		tap(quick, R.id.btnSubmit);
	}

	@Test
	public void submitWithoutRatingOrSmileyIsRefused() {
		PtQuickActivity quick = quick();
		tap(quick, R.id.btnSubmit);
		assertEquals("Please choose rating", lastToast());
		tap(quick, R.id.imageButtonPT05);
		tap(quick, R.id.btnSubmit);
		// A rating alone is not enough; a missing smiley gives its own message.
		assertEquals(quick.getString(R.string.pt_feedback_smiley_Validation), lastToast());
		assertTrue(portal.received("feedback.action").isEmpty());
	}

	/** Opens the quick feedback page with its url pointed at the stand-in. */
	private PtQuickActivity quick() {
		return quick(portal.baseUrl());
	}

	private static PtQuickActivity quick(String baseUrl) {
		PtQuickActivity quick = open(PtQuickActivity.class);
		try {
			// The private url field is replaced by reflection so posts go to baseUrl. If the field
			// is renamed, the test fails with an AssertionError.
			java.lang.reflect.Field url = PtQuickActivity.class.getDeclaredField("url");
			url.setAccessible(true);
			url.set(quick, baseUrl + "/healthcare/feedback.action");
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return quick;
	}
}
