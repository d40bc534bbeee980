package com.jalvezo.cempia;

import static org.junit.Assert.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.jalvezo.cempia.common.DBAdapter;
import com.jalvezo.cempia.sakra.ManageEmail;
import com.jalvezo.cempia.sakra.SendEmail;

import jakarta.mail.internet.MimeMessage;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EmailReportTest extends AppTest {

	@Test
	public void reportArrivesWithTheRows() throws Exception {
		// A dynamic port lets the mail server take any free port.
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		try {
			// These static settings stay changed for later tests that run in the same process.
			ManageEmail.smtpHost = "127.0.0.1";
			ManageEmail.smtpPort = smtp.getSmtp().getPort();
			DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
			db.insertFeedback("18", "3", "IP", "7", "7", "ANITA RAO", "9845012345", "UH10002", "2", "nurse1",
					"2024-03-12 10:15:00", "0", "0");
			// Only rows stored before this read can be in the report. The row inserted next is not
			// part of it.
			ArrayList<String[]> rows = db.getAllALLFEEDBACKFOREMAIL();
			// reading the rows leaves the adapter's database open for the next feedback
			assertTrue(db.insertFeedback("18", "3", "OP", "9", "9", "RAVI", "9845000000", "UH10001", "2", "nurse1",
					"2024-03-12 10:20:00", "0", "0") > 0);
			// The mail is sent in the background, so the test polls for it through waitFor.
			new SendEmail(rows).execute();
			waitFor(() -> smtp.getReceivedMessages().length > 0);
			MimeMessage mail = smtp.getReceivedMessages()[0];
			assertEquals(ManageEmail.recipient, mail.getAllRecipients()[0].toString());
			String body = mail.getContent().toString();
			// The padding after each label must match the report's format exactly, or contains()
			// fails.
			for (String line : new String[] {"PATIENT_ID             : UH10002", "STATUS                 : OFFLINE",
					"MOBILE                 : 9845012345", "NAME                   : ANITA RAO", "FEEDBACKVALUE          : 7"})
				assertTrue(body, body.contains(line));
		} finally {
			smtp.stop();
		}
	}
}
