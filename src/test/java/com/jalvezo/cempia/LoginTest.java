package com.jalvezo.cempia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.jalvezo.cempia.common.SingleToneLoginProperties;
import com.jalvezo.cempia.sakra.NavigationActivity;
import com.jalvezo.cempia.sakra.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends AppTest {

	@Test
	public void onlineLoginOpensHomeAndCachesTheUser() {
		LoginActivity login = login("nurse1", "secret1");
		follow(login, NavigationActivity.class);
		assertEquals("101", SingleToneLoginProperties.getSingleToneLoginProperties().getDeviceID());
		assertEquals("secret1", new com.jalvezo.cempia.common.DB_Helper_New(login).getUSER("nurse1")[2]);
	}

	@Test
	public void wrongPasswordIsRefused() {
		LoginActivity login = login("nurse1", "wrong");
		assertEquals("INCORRECT USERNAME OR PASSWORD", lastToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void otherVersionShowsTheUpdateDialog() {
		LoginActivity login = login("oldtab", "secret4");
		assertEquals("Please Update Cempia App.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void noServerSaysSo() {
		portal.stop();
		login("nurse1", "secret1");
		assertEquals("UNABLE TO CONNECT, PLEASE TRY AGAIN", lastToast());
	}

	@Test
	public void offlineLoginUsesTheCachedUser() {
		cacheUser();
		follow(login("nurse2", "secret2"), NavigationActivity.class);
		assertEquals("102", SingleToneLoginProperties.getSingleToneLoginProperties().getDeviceID());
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
		SingleToneLoginProperties.getSingleToneLoginProperties().setDeviceID(null);
		setOnline(false);
	}

	@Test
	public void emptyFieldIsRefused() {
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.user_ID, "nurse1");
		tap(login, R.id.buttonLoginSubmit);
		assertEquals("PLEASE ENTER USERNAME & PASSWORD", lastToast());
	}
}
