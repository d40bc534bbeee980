package com.jalvezo.cempia.sakra;

import android.database.Cursor;
import android.os.StrictMode;
import android.util.Log;

import com.jalvezo.cempia.LoginActivity;
import com.jalvezo.cempia.common.DBAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/*
 * Uploads the unsent feedback rows of DBAdapter to the portal on the caller's thread and marks
 * each accepted row as sent. uploadResult is "success" when every row went through.
 */
public class InsertData {

	/**
	 * Empty until uploadPreData has run to its end. After that it is "success" or "failure".
	 */
	public String uploadResult = "";
	private DBAdapter db;
	/**
	 * Built once, when the object is constructed, so a later change to LoginActivity.serverIP does
	 * not reach this instance.
	 */
	private String targetURL = LoginActivity.serverIP + "/feedback.action";

	public InsertData(DBAdapter db) {
		this.db = db;
	}

	public void uploadPreData() {
		// Lifts the StrictMode limits for the calling thread, so post() can use the network even
		// when it is called from the main thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		boolean allSent = true;
		Cursor c = null;
		try {
			c = db.open().getOfflineFeedback();
			while (c != null && !c.isAfterLast()) {
				// columns: rowId, companyId, branchId, formType, feedbackValue, ratingSelected,
				// recommendSmiley, createdBy, createdDate, synch, attempt
				String page1 = c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|"
						+ c.getString(5) + "|" + c.getString(6) + "|" + c.getString(7) + "|" + c.getString(8);
				ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("page1Content", page1));
				pairs.add(new BasicNameValuePair("drilldownData", c.getString(4)));
				// The stored attempt count plus one; "2" is written back as "3". A value that is
				// not a number throws, which ends the loop as a failure.
				int attempt = Integer.parseInt(c.getString(10)) + 1;
				// Only the exact reply "success" marks the row as sent. Any other reply leaves the
				// row unsent for the next run, and the loop goes on to the next row.
				if ("success".equals(post(pairs))) {
					db.updateFeedback(c.getLong(0), "1", String.valueOf(attempt));
				} else {
					allSent = false;
				}
				c.moveToNext();
			}
		} catch (Exception e) {
			Log.e("InsertData", e.toString());
			allSent = false;
		} finally {
			if (c != null)
				c.close();
		}
		uploadResult = allSent ? "success" : "failure";
	}

	private String post(ArrayList<NameValuePair> pairs) throws Exception {
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(targetURL);
		post.setEntity(new UrlEncodedFormEntity(pairs));
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				client.execute(post).getEntity().getContent(), "iso-8859-1"));
		StringBuilder reply = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null)
			reply.append(line);
		reader.close();
		client.getConnectionManager().shutdown();
		return reply.toString();
	}
}
