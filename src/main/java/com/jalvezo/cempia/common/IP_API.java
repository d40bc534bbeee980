/*
 * Sends one feedback record's form fields as a URL-encoded POST to the server's feedback.action
 * path, off the main thread. The response body is joined into one string. In onPostExecute, a
 * reply containing "succ" makes the helper mark that record as sent by its FID; otherwise message
 * 0 goes to the handler that created the task.
 */
package com.jalvezo.cempia.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.jalvezo.cempia.LoginActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class IP_API extends AsyncTask<Void, Void, String> {
	Handler hand;
	ProgressDialog mProgressDialog;
	
	private String feedback_table_id;
	private DB_Helper_New db;
	/**
	 * Built from LoginActivity.serverIP when the task is constructed, so a later change to
	 * serverIP affects only new tasks.
	 */
	String targetURL = LoginActivity.serverIP+"/feedback.action";
	ArrayList<NameValuePair> pairs;
	private Activity act;

	public IP_API(Handler hand, Activity act,
			ArrayList<NameValuePair> pairs, String feedBackID,DB_Helper_New db) {
		this.hand = hand;

		this.act = act;
		this.pairs = pairs;
		
		this.db = db;
		feedback_table_id = feedBackID;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		mProgressDialog = new ProgressDialog(act);		
		mProgressDialog.setMessage("Prepareing .....");
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setProgress(0);
		mProgressDialog.setCancelable(false);
	}

	@Override
	protected String doInBackground(Void... params) {
		String result="";
		HttpClient client = null;
		try {
			Log.e("ERROR", 1 + "");
			HttpPost post = new HttpPost(targetURL);

			BasicHttpParams httpParameters = new BasicHttpParams();

			// Waits at most 50 seconds to connect.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 50000);

			client = new DefaultHttpClient(httpParameters);
			post.setEntity(new UrlEncodedFormEntity(pairs));
			InputStream insStream = client.execute(post).getEntity()
					.getContent();
			
			// Reads the body as ISO-8859-1 and concatenates its lines with the line breaks
			// removed.
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(insStream, "iso-8859-1"));		
			Log.e("ERROR", 3 + "");
			String line = null;
			while ((line = reader.readLine()) != null) {
				result += line;
			}
			reader.close();
			insStream.close();
			Log.e("ERROR", 2+ "      "+targetURL);

		}
	 catch (Exception e) {
		// Whatever was gathered is still returned, usually an empty string. onPostExecute then
		// finds no "succ" in it and leaves the record unsent.
		mProgressDialog.dismiss();
		Log.e("ERROR", e.toString() );
		hand.sendEmptyMessage(0);
	} finally {
		if (client != null)
			client.getConnectionManager().shutdown();
	}
		
		return result;
	}

	@Override
	protected void onPostExecute(String msg) {

		try {
			
			Log.e("IP_API RETURN DATA", msg.toString());
			mProgressDialog.dismiss();
			// With no helper, a reply is only logged and the dialog dismissed.
			if (db != null) {
				// Mark the record as sent only when the server reports success
				if(msg.contains("succ")){
				db.updateFeedBack(feedback_table_id);
				}
				else{
					hand.sendEmptyMessage(0);
				}
			}

		}

		catch (Exception e) {
			hand.sendEmptyMessage(0);
			
			Log.d("IP_API ERROR", e.toString());
		}

	}

}
