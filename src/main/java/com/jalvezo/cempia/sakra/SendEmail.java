/*
 * Builds one plain-text report from a list of string rows and sends it through ManageEmail on the
 * AsyncTask background thread. Each row is read at positions 1 to 7; position 0 is not used. An
 * empty list sends nothing.
 */
package com.jalvezo.cempia.sakra;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

public class SendEmail extends AsyncTask<String, Void, String> {

	private Exception exception;
	private ArrayList<String[]> emaillist;

	public SendEmail(ArrayList<String[]> emaillist) {
		this.emaillist = emaillist;
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			String MESSAGE = "";

			Log.e("XXXXXXXXXXXXX" + emaillist.size(), "LLLLLLLLLLLLLLLLL" + emaillist.size());

			if (emaillist.size() > 0) {
				for (int i = 0; i < emaillist.size(); i++) {

					String emaildata[] = emaillist.get(i);

					MESSAGE += "\n-------------------------------------------------------------------------------------------------------------------------------------------------------";

					MESSAGE += "\n" + "PATIENT_ID             : " + emaildata[1];

					// "0" is shown as OFFLINE and any other value as ONLINE.
					MESSAGE += "\n" + "STATUS                 : " + (emaildata[2].equals("0") ? "OFFLINE" : "ONLINE");

					MESSAGE += "\n" + "CREATED DATE           : " + emaildata[3];

					MESSAGE += "\n" + "MOBILE                 : " + emaildata[4];

					MESSAGE += "\n" + "NAME                   : " + emaildata[5];

					MESSAGE += "\n" + "TYPE                   : " + emaildata[6];

					MESSAGE += "\n" + "FEEDBACKVALUE          : " + emaildata[7];
				}

				ManageEmail mailer = new ManageEmail();

				Log.e("MESSAGE", "" + MESSAGE);
				mailer.send("SAKRA WORLD HOSPITAL FEEDBACK DETAILS", MESSAGE);
			}
			// Returns an empty string when done, including for an empty list, and null when any
			// step throws; onPostExecute ignores both.
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String s) {

	}

}
