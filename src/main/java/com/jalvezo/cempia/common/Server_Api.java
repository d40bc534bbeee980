/*
 * Asks the server in the background whether this device and user are accepted, by POSTing deviceID
 * and username from SingleToneLoginProperties as query parameters to checkTabConnection. The
 * handler gets 0 when the connection is refused, 1 on any other failure or an unparsable reply, 2
 * when the reply's result is SUCCESS in any letter case, and 3 otherwise.
 */
package com.jalvezo.cempia.common;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.jalvezo.cempia.LoginActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class Server_Api extends AsyncTask<Void, Void, String> {

	Handler hand;
	ArrayList<NameValuePair> pairs;
	/**
	 * Set in doInBackground from the singleton and left holding the values that were sent.
	 */
	public String deviceID, username;
	private Activity act;
	SingleToneLoginProperties sp;


	public Server_Api(Handler hand) {
		this.hand = hand;
		}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Void... params) {
		String result = "";
		// Read on the worker thread when the task runs, so values set in the singleton after
		// construction are used.
		sp = SingleToneLoginProperties.getSingleToneLoginProperties();
		deviceID = sp.getDeviceID();
		username = sp.getUsername();
		try {
			// Both values are URL-encoded as UTF-8; a null deviceID or username makes
			// URLEncoder.encode throw NullPointerException, which ends up as code 1.
			String targetURL = LoginActivity.serverIP+ "/json/checkTabConnection.action?deviceID="	+ URLEncoder.encode(deviceID, "UTF-8") + "&username="+ URLEncoder.encode(username, "UTF-8");
			Log.e("ERROR", targetURL+"");
			HttpPost httppost = new HttpPost(targetURL);
			HttpParams httpParameters = new BasicHttpParams();
			int timeoutConnection = 15000;
			// Only connection setup is bounded, at 15000 ms; a connect timeout is not a
			// ConnectException, so it reports code 1, not 0.
			HttpConnectionParams.setConnectionTimeout(httpParameters,timeoutConnection);
			HttpClient httpclient = new DefaultHttpClient(httpParameters);
			InputStream isr = null;

			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			isr = entity.getContent();
			/* Get the Result into String */
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					isr, "iso-8859-1"));

			Log.e("ERROR", "3");
			String line = null;
			while ((line = reader.readLine()) != null) {
				result += line;
				Log.d("LINE RETURN", line);
			}
			reader.close();
			isr.close();
			httpclient.getConnectionManager().shutdown();
			Log.e("ERROR", "2" + line);
		} catch (ConnectException e) {
			Log.e("ERROR", e.toString());
			hand.sendEmptyMessage(0);
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			Log.e("ERROR", e.toString());
			hand.sendEmptyMessage(1);
			e.printStackTrace();
			return null;
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result == null)
			return; // the failed request was already reported
		try {
			Log.e("SERVER_API RETURN DATA", result);
			JSONObject json = new JSONObject(result);
			String status = json.get("result").toString();

			// e.g. "success" or "Success" both give 2; a reply without a result key throws and
			// gives 1.
			if(status.equalsIgnoreCase("SUCCESS"))
			{
				hand.sendEmptyMessage(2);// Service Device Success
			}
			else
			{
				hand.sendEmptyMessage(3);//UnSuccess
			}
			
		}
		catch(Exception e)
		{
			hand.sendEmptyMessage(1);
			e.printStackTrace();
			Log.e("SERVER_API ERROR", e.toString());
		}
	}	
}
