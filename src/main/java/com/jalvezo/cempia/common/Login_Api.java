/*
 * Logs the device in by POSTing the caller's form pairs to the server's deviceLoginProcess
 * endpoint in the background, behind a progress dialog. doInBackground returns the reply text, or
 * null once it has already reported a network failure to the handler. onPostExecute parses the
 * JSON into the SingleToneLoginProperties singleton and sends a result code; when the reply is
 * accepted, its finally block inserts or updates the user row through DB_Helper_New. Handler
 * codes: 99 connect timeout, 0 other failure, 1 version matches, 100 version differs, 2 rejected.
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class Login_Api extends AsyncTask<Void, Void, String> {

	Handler hand;
	ArrayList<NameValuePair> pairs;
	ProgressDialog mProgressDialog;
	private Activity act;

	public Login_Api(Handler hand, Activity act,
			ArrayList<NameValuePair> pairs) {
		this.hand = hand;
		this.act = act;
		this.pairs = pairs;
		
	}

	/**
	 * A field initializer, so it is built during construction and serverIP must already be set
	 * when the task is created.
	 */
	String targetURL = LoginActivity.serverIP	+ "/json/deviceLoginProcess.action";

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		mProgressDialog = new ProgressDialog(act);
		mProgressDialog.setMessage("Preparing Login.....");
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setProgress(0);
		// The user cannot close the dialog, so the code does: the failure catches in
		// doInBackground close it, or onPostExecute does.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}

	@Override
	protected String doInBackground(Void... params) {

		String result = "";
		HttpClient httpclient = null;
		try {
			Log.e("ERROR", "1" + targetURL);
			HttpPost httppost = new HttpPost(targetURL);
			HttpParams httpParameters = new BasicHttpParams();
			// Only connection setup is limited, to 15000 ms; a timeout there raises
			// ConnectTimeoutException and is reported as code 99.
			int timeoutConnection = 15000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,timeoutConnection);
			httpclient = new DefaultHttpClient(httpParameters);
			httppost.setEntity(new UrlEncodedFormEntity(pairs));
			InputStream isr = null;

			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			isr = entity.getContent();
			/* Get the Result into String */
			BufferedReader reader = new BufferedReader(new InputStreamReader(isr, "iso-8859-1"));

			Log.e("ERROR", "3");
			String line = null;
			// Lines are joined with no separator, e.g. "{\"a\":" and "1}" become "{\"a\":1}",
			// which still parses as JSON.
			while ((line = reader.readLine()) != null) {
				result += line;
			}
			reader.close();
			isr.close();
			Log.e("ERROR", "2"+line);
		} 
		catch( ConnectTimeoutException e)
		{
			mProgressDialog.dismiss();
			Log.e("ERROR", e.toString());
			hand.sendEmptyMessage(99);
			return null;
		}catch (Exception e) {
			mProgressDialog.dismiss();
			Log.e("ERROR", e.toString());
			hand.sendEmptyMessage(0);
			return null;
		} finally {
			// Runs on success and on failure, so the connection manager is shut down each time a
			// client was created.
			if (httpclient != null)
				httpclient.getConnectionManager().shutdown();
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result == null)
			return; // the failed request was already reported
		// Set as soon as appDevice reads success, before the other keys are read, so if a later
		// key is missing the finally block still saves the user while the catch reports code 0.
		boolean accepted = false;
		try {
			mProgressDialog.dismiss();
			Log.e("IP_API RETURN DATA", result);

			JSONObject json = new JSONObject(result);
			if (json.get("appDevice").toString().equalsIgnoreCase("success")) {
				accepted = true;
				SingleToneLoginProperties sl = SingleToneLoginProperties.getSingleToneLoginProperties();

				sl.setBranchID(json.get("branchID").toString());
				sl.setCompanyID(json.get("companyID").toString());
				// A deviceID of a single space in the reply is stored as "0".
				if (json.get("deviceID").toString().equals(" ")) {
					sl.setDeviceID("0");
				} else {
					sl.setDeviceID(json.get("deviceID").toString());
				}
				sl.setForceUpdate(json.get("forceUpdate").toString());
				sl.setVersion(json.get("version").toString());
				sl.setVersionInfo(json.get("versionInfo").toString());
				sl.setFormType(json.get("formType").toString());

				sl.setBranchName("branchname");
				sl.setClusterID("1");
				sl.setClusterName("clusterName");
				sl.setCountryName("INDIA");
				sl.setCountryID("1");
				sl.setLanguages("1");
				Log.e("DEVICE ID",sl.toString());
				
				Log.e("VERSION",LoginActivity.MY_CURRENT_VERSION + "-----------------" + sl.getVersion());
				// Plain string equality, so "1.2" and "1.20" count as different and lead to code
				// 100.
				if (LoginActivity.MY_CURRENT_VERSION.equals(sl.getVersion())) {
					hand.sendEmptyMessage(1);// open page
				} else {
					hand.sendEmptyMessage(100);// Update Page
				}

			} else {
				hand.sendEmptyMessage(2);// Invalid username nd password
			}

		} catch (Exception e) {
			mProgressDialog.dismiss();
			try {
				String method_name = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(method_name);
				throw new Exception("LOGIN API-------" + " "  +method_name + "    " + e.toString());
			} catch ( Exception b) {
				e.printStackTrace();
				// Any exception while parsing or copying, such as a key JSONObject.get cannot
				// find, is reported as code 0, the same code as a general network failure.
				hand.sendEmptyMessage(0);
				Log.d("LOGIN_API ERROR", e.toString());
			}
			
		}finally{
			if (accepted) { // only a user that the portal accepted is kept for offline login
				Log.d("LOGIN_APIFINALYEXECUTED", "HAHAHHAHAHAHAHA");
				DB_Helper_New db = new DB_Helper_New(
						act);
				SingleToneLoginProperties st = SingleToneLoginProperties.getSingleToneLoginProperties();
				// Username and password are read back from the singleton, so they must be set
				// there before this task runs; a null first element means no row is saved for this
				// username yet.
				String[] uservalues = db.getUSER(st.getUsername());
				if(uservalues[0] == null){
					String USER[] = { st.getUsername(), st.getPassword(),
							st.getBranchID(), st.getCompanyID(), st.getDeviceID(),
							st.getFormType(), st.getVersion(),
							st.getVersionInfo(), st.getBranchName(),
							st.getClusterID(), st.getClusterName(),
							st.getCountryID(), st.getCountryName() };
				
					db.insertUSER(USER);

					// index 1 holds the password and is masked
					for (int i = 0; i < USER.length; i++) {
						System.out.println("DEVELOPER------>" + (i == 1 ? "****" : USER[i]));
					}
				}else{
				
					// For an existing row only the username, password and the stored first value
					// are passed; the other fields from this reply are not written.
					db.updateUSER(st.getUsername(), st.getPassword(), uservalues[0]);
				}
			

			}
		}

	}
}
