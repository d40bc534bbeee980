package com.jalvezo.cempia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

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
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

/**
 * Posts the given pairs to getVersionNumber. The handler receives 0 on failure, 1 when no
 * differing version is reported, and 2 when the versions differ, with lattest_version set to the
 * database version.
 */
public class Version_DeviceSerialNo_UpadteApi extends AsyncTask<Void, Void, String>{

	private Handler hand;
	private Activity act;
	ProgressDialog  mProgressDialog;
	ArrayList<NameValuePair>pairs=null;
	public String server_version;
	public String lattest_version;
	public Version_DeviceSerialNo_UpadteApi(Handler hand,Activity act,ArrayList<NameValuePair>pair){
		this.act=act;
		this.hand=hand;
		this.pairs=pair;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		mProgressDialog  = new ProgressDialog(act);
		mProgressDialog.setMessage("Prepareing .....");
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setProgress(0);
		mProgressDialog.setCancelable(false);
	}

	@Override
	protected String doInBackground(Void... params) {
		String result="";
		HttpClient httpClient = null;
		try {
			String url =LoginActivity.serverIP +"//hc/json/getVersionNumber.action"; 	
			Log.e("ERROR", "1");
			HttpParams myParams = new BasicHttpParams();
			// Only the connection timeout, 15000 ms, is set; reading the response has no limit set
			// here.
			HttpConnectionParams.setConnectionTimeout(myParams, 15000);
			httpClient = new DefaultHttpClient(myParams);
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(new UrlEncodedFormEntity(pairs));
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity httpEntity = response.getEntity();
			InputStream inputStream = httpEntity.getContent();
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));
			String line;Log.e("ERROR", "3");
			while ((line = bufferedReader.readLine()) != null) {
				// Lines are joined without separators.
				result += line;
				Log.d("LINE RETURN", line);
			}
			bufferedReader.close();
			inputStream.close();
			Log.e("ERROR", "2" + line);
			lattest_version=result;
			return result;
		} catch (java.lang.RuntimeException e) {
			e.printStackTrace();
			// The failure is reported here, and null is returned below so onPostExecute does not
			// report it a second time.
			hand.sendEmptyMessage(0);
		} catch (Exception e) {
			Log.e("ERROR", e.toString());
			hand.sendEmptyMessage(0);
		} catch (Throwable e) {Log.e("ERROR", e.toString());
			hand.sendEmptyMessage(0);
		} finally {
			if (httpClient != null)
				httpClient.getConnectionManager().shutdown();
		}
		return null; // the failure was already reported
	}
	@Override
	protected void onPostExecute(String result) {
		if (result == null)
			return;
		try{

			JSONObject jsObject = new JSONObject(result);
			// A missing "versionNumber" throws and sends 0. Any value other than "success" sends 1
			// with lattest_version cleared.
			if(jsObject.getString("versionNumber").equals("success")){
				String dbVersionNo=null;String tabVersionNo=null;
				// If either key is missing, the app is treated as current and 1 is sent.
				if((jsObject.optString("dbVersionNumber", null)!=null) && (jsObject.optString("tabVersionNumber", null)!=null)){
					 dbVersionNo=jsObject.getString("dbVersionNumber");
					 tabVersionNo=jsObject.getString("tabVersionNumber");
					 // This is plain string equality, so "3" and "3.0" count as different and send
					 // 2.
					 if(tabVersionNo.equals(dbVersionNo))
						 hand.sendEmptyMessage(1);
					 else{
						 lattest_version=dbVersionNo;
						 hand.sendEmptyMessage(2);
					 }
				}else{
					hand.sendEmptyMessage(1);
				}
				Log.d("RETURN DATA---", "------"+LoginActivity.MY_CURRENT_VERSION+"---");
				Log.d("GET TICKET RETURN DATA", result.toString());
			}else{
				lattest_version=null;
				hand.sendEmptyMessage(1);
			}

		}catch(Exception e){
			hand.sendEmptyMessage(0);
			e.printStackTrace();
			Log.d("IP_API ERROR", e.toString());
		}
	}
}
