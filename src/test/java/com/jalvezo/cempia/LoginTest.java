package com.jalvezo.cempia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvezo.cempia.common.DBUser;
import com.jalvezo.cempia.common.DB_Helper_New;
import com.jalvezo.cempia.common.SingleToneLoginProperties;
import com.jalvezo.cempia.sakra.NavigationActivity;
import com.jalvezo.cempia.sakra.R;

import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

	@Test
	public void onlineLoginOpensHomeAndCachesTheUser() {
		LoginActivity login = login("nurse1", "secret1");
		follow(login, NavigationActivity.class);
		// The device ID held by the login singleton is the one the portal's login answer gave for
		// nurse1.
		assertEquals("101", SingleToneLoginProperties.getSingleToneLoginProperties().getDeviceID());
		// Row 1 holds the user name and row 2 the stored password, as the asserts below read them.
		String[] cached = new DB_Helper_New(login).getUSER("nurse1");
		assertEquals("nurse1", cached[1]);
		assertNotEquals("the password is not kept as typed", "secret1", cached[2]);
	}

	@Test
	public void wrongPasswordIsRefused() {
		LoginActivity login = login("nurse1", "wrong");
		assertEquals("INCORRECT USERNAME OR PASSWORD", lastToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		// a refused password is not cached for offline login
		setOnline(false);
		login("nurse1", "wrong");
		// The toast must match the app's text exactly, including the spelling and the trailing
		// space.
		assertEquals("PLEASE LOGIN WHEN INTERNET AVAILBLE ", lastToast());
	}

	@Test
	public void otherVersionShowsTheUpdateDialog() {
		// oldtab's version differs from the one the portal holds as current, so login stops at the
		// update dialog and home never opens.
		LoginActivity login = login("oldtab", "secret4");
		assertEquals("Please Update Cempia App.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// oldtab's update is forced: the dialog can't be cancelled
		assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void noServerSaysSoOnce() {
		portal.stop();
		// AsyncTask work waits in this executor until runAll, so the failed call ends when the
		// test chooses. Idling the main looper afterwards delivers its result.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.user_ID, "nurse1");
		type(login, R.id.password, "secret1");
		tap(login, R.id.buttonLoginSubmit);
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("UNABLE TO CONNECT, PLEASE TRY AGAIN", lastToast());
		// Exactly one toast: the refused connection must not also raise a second message.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void offlineLoginUsesTheCachedUser() {
		cacheUser();
		follow(login("nurse2", "secret2"), NavigationActivity.class);
		assertEquals("102", SingleToneLoginProperties.getSingleToneLoginProperties().getDeviceID());
		// Only the online login inside cacheUser reached the portal; the offline login made no
		// call.
		assertEquals(1, portal.received("deviceLoginProcess.action").size());
	}

	@Test
	public void offlineLoginRefusesWrongPasswordAndUnknownUser() {
		cacheUser();
		LoginActivity offline = login("nurse2", "other");
		assertEquals("SORRY UNABLE TO LOGIN", lastToast());
		assertNull(shadowOf(offline).getNextStartedActivity());
		login("nurse9", "secret2");
		assertEquals("PLEASE LOGIN WHEN INTERNET AVAILBLE ", lastToast());
	}

	/** An online login caches nurse2; then the network goes away and nobody is logged in. */
	private void cacheUser() {
		follow(login("nurse2", "secret2"), NavigationActivity.class);
		// The device ID is cleared, so the 102 checked afterwards can only have been set by the
		// offline login.
		SingleToneLoginProperties.getSingleToneLoginProperties().setDeviceID(null);
		setOnline(false);
	}

	@Test
	public void earlierUserCacheKeepsANewDevice() {
		DBUser users = new DBUser(open(LoginActivity.class)).open();
		// A row written directly through DBUser, not by a login, must still validate with the same
		// name and password.
		users.updateUser("3", "OP", "nurse1", "secret1", "101", "2.4", "0", "Feedback app 2.4");
		assertNotNull(users.validateUser("nurse1", "secret1"));
	}

	@Test
	public void emptyFieldIsRefused() {
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.user_ID, "nurse1");
		// The password is left empty.
		tap(login, R.id.buttonLoginSubmit);
		assertEquals("PLEASE ENTER USERNAME & PASSWORD", lastToast());
	}
}
