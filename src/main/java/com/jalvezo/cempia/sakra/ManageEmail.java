package com.jalvezo.cempia.sakra;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/*
 * Sends the feedback report as one plain-text mail over SMTP.
 * The server, sender and recipient are settings.
 */
public class ManageEmail {

	/**
	 * Static and read at every send, so callers and tests can point sending at another server
	 * beforehand.
	 */
	public static String smtpHost = "smtp.hospital.example";
	public static int smtpPort = 25;
	public static String sender = "feedback-tab@hospital.example";
	public static String recipient = "feedback-reports@hospital.example";

	public void send(String subject, String body) throws MessagingException {
		Properties props = new Properties();
		props.put("mail.smtp.host", smtpHost);
		props.put("mail.smtp.port", String.valueOf(smtpPort));
		// A new session is built from the current settings each time. No login is configured.
		Session session = Session.getInstance(props);
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		// InternetAddress.parse splits a comma-separated list, so recipient may name several
		// addresses.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipient));
		message.setSubject(subject);
		message.setText(body);
		Transport.send(message);
	}
}
