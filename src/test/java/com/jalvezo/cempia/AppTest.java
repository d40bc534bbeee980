package com.jalvezo.cempia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jalvezo.cempia.common.DB_Helper_New;
import com.jalvezo.cempia.common.SingleToneLoginProperties;
import com.jalvezo.cempia.sakra.R;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalStandIn;

/** Base of the app's tests: the portal stand-in as the server, and helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

	protected PortalStandIn portal;

	@Before
	public void startPortal() throws Exception {
		// Each test gets a new portal. serverIP must point at it before any screen is built,
		// because InsertData reads serverIP when it is constructed.
		portal = PortalStandIn.start();
		LoginActivity.serverIP = portal.baseUrl();
		// Screens check the connection state, so each test starts with the tablet online.
		setOnline(true);
	}

	@After
	public void stopPortal() {
		portal.stop();
		// the app keeps the logged-in user in a process-wide instance
		SingleToneLoginProperties.getSingleToneLoginProperties().setDeviceID(null);
	}

	protected static void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This changes only the network state that Robolectric reports to the app.
		shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(online
				? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
	}

	/** Runs the main looper until the condition holds (background tasks post back to it). */
	protected static void waitFor(BooleanSupplier condition) {
		// A 20-second limit, so a hang fails with "timed out waiting" instead of blocking the run.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			// In PAUSED looper mode, posted tasks run only when the test idles the main looper.
			// Without this, results posted back from background work never arrive.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// The short pause lets background threads make progress between idles.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Opens the activity that the given one started last. */
	protected static <T extends Activity> T follow(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so a second follow from the same activity
		// sees the next start, or null.
		Intent started = shadowOf(from).getNextStartedActivity();
		if (started == null || !started.getComponent().getClassName().equals(type.getName()))
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + started);
		// The activity is built from the intent that was started, so its extras reach it.
		return Robolectric.buildActivity(type, started).setup().get();
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static void tap(View parent, int id) {
		parent.findViewById(id).performClick();
		// Idles after the click so that anything the click posted has run before the test checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void tap(Activity a, int id) {
		tap(a.getWindow().getDecorView(), id);
	}

	/** Taps the first view that shows the text (the home screen's buttons have no ids). */
	protected static void tapText(Activity a, String text) {
		ArrayList<View> found = new ArrayList<>();
		// The match is on contained text, case-insensitive, and the first view found is taken. If
		// no view matches, get(0) throws.
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The one stored feedback: TYPE, PATIENT_ID, PATIENT_NAME, PAGE1_DATA, PAGE2_DATA (drill-down),
	 * PAGE3_DATA, AUDIOFILE_NAME (comments), STATUS.
	 */
	protected static String[] storedFeedback(Activity a) {
		// Try-with-resources closes both the cursor and the database, even when the assertion
		// fails.
		try (SQLiteDatabase db = new DB_Helper_New(a).getReadableDatabase();
				Cursor c = db.rawQuery("select TYPE, PATIENT_ID, PATIENT_NAME, PAGE1_DATA, PAGE2_DATA, PAGE3_DATA,"
						+ " AUDIOFILE_NAME, STATUS from FEEDBACK_TBL", null)) {
			// Exactly one feedback row must exist, or the test fails.
			assertEquals(1, c.getCount());
			c.moveToFirst();
			String[] row = new String[8];
			for (int i = 0; i < row.length; i++)
				row[i] = c.getString(i);
			return row;
		}
	}

	protected static String lastToast() {
		// Null when no toast has been shown.
		return ShadowToast.getTextOfLatestToast();
	}

	/** Logs in through the login screen and returns it once it has started the home screen. */
	protected static LoginActivity login(String user, String password) {
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.user_ID, user);
		type(login, R.id.password, password);
		tap(login, R.id.buttonLoginSubmit);
		// the login call shows a progress dialog until the portal has answered
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
				|| !ShadowDialog.getLatestDialog().isShowing());
		// The start of the home screen is still pending on this activity, so follow can pick it
		// up.
		return login;
	}
}
