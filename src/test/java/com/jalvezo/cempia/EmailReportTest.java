package com.jalvezo.cempia;

import static org.junit.Assert.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.jalvezo.cempia.sakra.ManageEmail;
import com.jalvezo.cempia.sakra.SendEmail;

import jakarta.mail.internet.MimeMessage;

import java.util.ArrayList;

import org.junit.Test;

public class EmailReportTest extends AppTest {

	@Test
	public void reportArrivesWithTheRows() throws Exception {
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		try {
			ManageEmail.smtpHost = "127.0.0.1";
			ManageEmail.smtpPort = smtp.getSmtp().getPort();
			ArrayList<String[]> rows = new ArrayList<>();
			rows.add(new String[] {"2", "UH10002", "0", "2024-03-12 10:15:00", "9845012345", "ANITA RAO", "IP", "7"});
			new SendEmail(rows).execute();
			waitFor(() -> smtp.getReceivedMessages().length > 0);
			MimeMessage mail = smtp.getReceivedMessages()[0];
			assertEquals(ManageEmail.recipient, mail.getAllRecipients()[0].toString());
			String body = mail.getContent().toString();
			for (String line : new String[] {"PATIENT_ID             : UH10002", "STATUS                 : OFFLINE",
					"MOBILE                 : 9845012345", "NAME                   : ANITA RAO", "FEEDBACKVALUE          : 7"})
				assertTrue(body, body.contains(line));
		} finally {
			smtp.stop();
		}
	}
}
