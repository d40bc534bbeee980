package com.jalvezo.cempia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jalvezo.cempia.common.DB_Helper_New;
import com.jalvezo.cempia.sakra.NavigationActivity;
import com.jalvezo.cempia.sakra.R;
import com.jalvezo.cempia.sakra.SakraPage1Activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen, its statistics with sync, and logout. */
public class HomeTest extends AppTest {

	@Test
	public void homeShowsTheUserAndItsButtons() {
		NavigationActivity home = home();
		// The action bar shows the user name that was used to log in.
		assertEquals("nurse1", home.getActionBar().getTitle().toString());
		Menu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		assertEquals("Statistics", menu.findItem(R.id.menu2).getTitle());
		tapText(home, "OP");
		assertNotNull(follow(home, SakraPage1Activity.class));
		home.onBackPressed();
		// Back on the home screen only shows a toast; the screen stays open.
		assertEquals("Back button not encouraged.", lastToast());
		assertFalse(home.isFinishing());
	}

	@Test
	public void noSessionSendsToLogin() {
		// The device id is reset after every test, so without a login the home screen sends the
		// user to the login screen.
		follow(open(NavigationActivity.class), LoginActivity.class);
	}

	@Test
	public void statisticsCountsTodaysRowsByType() {
		NavigationActivity home = home();
		store(home, "OP");
		// The OP row counts as online only after its upload has emptied the offline list.
		waitFor(() -> new DB_Helper_New(home).getAllOFFLINE_ALLFEEDBACK().isEmpty());
		// The HC row cannot reach the portal, so it stays offline and is counted as offline.
		storeUnsent(home, "HC");
		openStatistics(home);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(home, R.id.textView_datechoose));
		assertEquals("Online Feedback Collected Today: 1", text(home, R.id.textView_online));
		assertEquals("Offline Feedback Collected Today: 1", text(home, R.id.textView_offline));
		assertEquals("Total No of  Feedback: 2", text(home, R.id.textView_lastserver));
		ViewGroup table = home.findViewById(R.id.lean_layout_data);
		assertEquals(3, ((TableLayout) ((ViewGroup) table.getChildAt(0)).getChildAt(0)).getChildCount());
		((Spinner) home.findViewById(R.id.ipopspinner)).setSelection(3); // HC
		// Idles so that the spinner's selection listener runs before the totals are read.
		idle();
		// With the HC filter only the offline HC row is left, out of the two rows stored.
		assertEquals("Total No of  Feedback: 1", text(home, R.id.textView_lastserver));
		assertEquals("Offline Feedback Collected Today: 1", text(home, R.id.textView_offline));
	}

	@Test
	public void syncSendsTheOfflineRows() {
		NavigationActivity home = home();
		storeUnsent(home, "OP");
		storeUnsent(home, "IP");
		openStatistics(home);
		// button1 starts the sync of the offline rows.
		tap(home, R.id.button1);
		waitFor(() -> new DB_Helper_New(home).getAllOFFLINE_ALLFEEDBACK().isEmpty());
		// One upload for each of the two offline rows.
		assertEquals(2, portal.received("feedback.action").size());
		openStatistics(home);
		assertEquals("Online Feedback Collected Today: 2", text(home, R.id.textView_online));
		tap(home, R.id.button1);
		// A second sync with nothing left to send only shows a toast.
		assertEquals("No offline records.", lastToast());
	}

	@Test
	public void aSecondSaveThroughTheSameHelperIsSentToo() {
		NavigationActivity home = home();
		// The same helper stores both rows, and each save must lead to its own upload.
		DB_Helper_New db = new DB_Helper_New(home);
		for (String type : new String[] { "OP", "IP" }) {
			// Uploads counted before the save, so the wait below sees only the new one.
			int sent = portal.received("feedback.action").size();
			db.insertRecord(new String[] { "UH10001", "9845012345", "RAVI KUMAR", type,
					"18|2.4|1|" + type + "|UH10001|RAVI KUMAR| |9845012345|1|101", "", "", "0", "", "" });
			waitFor(() -> portal.received("feedback.action").size() > sent
					&& new DB_Helper_New(home).getAllOFFLINE_ALLFEEDBACK().isEmpty());
		}
	}

	@Test
	public void logoutReturnsToLogin() {
		NavigationActivity home = home();
		shadowOf(home).clickMenuItem(R.id.menu3);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to Logout ?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles so the logout posted by the confirm button has run before the checks.
		idle();
		follow(home, LoginActivity.class);
		assertTrue(home.isFinishing());
	}

	private NavigationActivity home() {
		return follow(login("nurse1", "secret1"), NavigationActivity.class);
	}

	/** Stores a row the way the survey's last page does; it is sent at once while the portal answers. */
	private static void store(Activity a, String type) {
		// The fields are in the order the survey's last page passes them.
		new DB_Helper_New(a).insertRecord(new String[] { "UH10001", "9845012345", "RAVI KUMAR", type,
				"18|2.4|1|" + type + "|UH10001|RAVI KUMAR| |9845012345|1|101", "", "", "0", "", "" });
		idle();
	}

	/** Stores a row while the portal cannot be reached, so it stays unsent. */
	private static void storeUnsent(Activity a, String type) {
		String server = LoginActivity.serverIP;
		// A local port that refuses connections, so the upload fails and the row stays unsent. The
		// portal address is put back once the store has run.
		LoginActivity.serverIP = "http://127.0.0.1:1/hc";
		store(a, type);
		LoginActivity.serverIP = server;
	}

	/** Opens statistics until the tablet's connection check has come back. */
	private static void openStatistics(NavigationActivity home) {
		// The connection check comes back later, so the menu is opened again until the page
		// reports the tablet online.
		waitFor(() -> {
			shadowOf(home).clickMenuItem(R.id.menu2);
			idle();
			return "TAB IS ONLINE".equals(text(home, R.id.showTxt));
		});
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
