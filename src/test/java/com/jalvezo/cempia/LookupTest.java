package com.jalvezo.cempia;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalvezo.cempia.sakra.NavigationActivity;
import com.jalvezo.cempia.sakra.Page2;
import com.jalvezo.cempia.sakra.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The patient look-up on Page2. */
public class LookupTest extends AppTest {

	@Test
	public void chosenPatientFillsTheFields() {
		Page2 page = page2();
		AutoCompleteTextView doctor = page.findViewById(R.id.autoCompleteDoctorName);
		assertEquals("DR. PHYSICIAN 001", doctor.getAdapter().getItem(0));
		type(page, R.id.editTextPTPhone, "9845012345");
		tap(page, R.id.imgBtnSubPhoneNo);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = dialog.findViewById(R.id.listViewPatientDetails);
		// Two patients share this phone number.
		assertEquals(2, list.getAdapter().getCount());
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("ANITA RAO", text(second.findViewById(R.id.textViewRtrvePatientName)));
		tap(second, R.id.rdBtn_Patientid);
		// the row's view, reused for the other patient, shows no choice, and the choice comes back
		assertFalse(radio(list.getAdapter().getView(0, second, list)).isChecked());
		assertTrue(radio(list.getAdapter().getView(1, second, list)).isChecked());
		tap(dialog.getWindow().getDecorView(), R.id.btn_SubmitHis);
		assertEquals("ANITA RAO", text(page.findViewById(R.id.editTextPTName)));
		assertEquals("UH10002", text(page.findViewById(R.id.editTextPTPatientNo)));
		// Only the last four digits stay visible: 9845012345 shows as ******2345.
		assertEquals("******2345", text(page.findViewById(R.id.editTextPTPhone)));
		assertEquals("DR. PHYSICIAN 036", doctor.getText().toString());
	}

	@Test
	public void shortUhidIsRefused() {
		Page2 page = page2();
		// UH1 is refused before any request, so the portal receives no look-up.
		type(page, R.id.editTextPTPatientNo, "UH1");
		tap(page, R.id.imgBtnSubPatId);
		assertEquals("Please Enter Valid UHID", lastToast());
		assertTrue(portal.received("pullSakraPatientDetails.action").isEmpty());
	}

	@Test
	public void lookUpGivesUpOnAPortalThatNeverAnswers() throws Exception {
		Page2 page = page2();
		// The backlog is 1 and the port is free. The holder accepts the call and sleeps 40 s
		// without answering.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread holder = new Thread(() -> { // takes the call and answers nothing for 40 s
				try (Socket call = silent.accept()) {
					Thread.sleep(40000);
				} catch (Exception e) {
				}
			});
			// As a daemon, the 40 s sleep cannot keep the JVM alive after the tests end.
			holder.setDaemon(true);
			holder.start();
			// serverIP is static, so every later call in this test goes to the silent socket.
			LoginActivity.serverIP = "http://127.0.0.1:" + silent.getLocalPort() + "/hc";
			type(page, R.id.editTextPTPhone, "9845012345");
			long start = System.currentTimeMillis();
			tap(page, R.id.imgBtnSubPhoneNo);
			// Under 30 s, well short of the holder's 40 s, so the app gave up on its own timeout
			// and not because the socket closed.
			assertTrue(System.currentTimeMillis() - start < 30000);
			assertEquals("Data not available..", lastToast());
		}
	}

	/** Logs in as the IP tablet and taps IP on the home screen. */
	private static Page2 page2() {
		NavigationActivity home = follow(login("nurse2", "secret2"), NavigationActivity.class);
		tapText(home, "IP");
		return follow(home, Page2.class);
	}

	private static RadioButton radio(View row) {
		return row.findViewById(R.id.rdBtn_Patientid);
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}
}
