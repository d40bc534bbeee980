package com.jalvezo.cempia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvezo.cempia.common.DBUser;
import com.jalvezo.cempia.common.DB_Helper_New;
import com.jalvezo.cempia.common.Login_Api;
import com.jalvezo.cempia.common.SingleToneLoginProperties;
import com.jalvezo.cempia.common.Utils;
import com.jalvezo.cempia.sakra.NavigationActivity;
import com.jalvezo.cempia.sakra.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * Login page: reads the user id and password from the text boxes
 * and the app version from the version label.
 */
public class LoginActivity extends Activity {
	/**
	 * Static fields here are shared by every instance of this page and outlive it; onLoginClick
	 * rewrites app_preference, editor and MY_CURRENT_VERSION on each online login.
	 */
	public static String MyPREFERENCES="";
	final DBUser db= new DBUser(this);
	private DB_Helper_New hlp;
	private String  companyID;
	private String  userName;
	private  String password;
	private String version;
	private String versionInfo;
	private String formType;
	private String forceUpdate;
	private String branchID;
	private String deviceID;
	public static   String serverIP="https://portal.example/hc";
	EditText eTextUserID,eTextPassword,eTextCompanyName;
	private String targetURL ; 
	public static SharedPreferences app_preference;
	public static SharedPreferences.Editor editor;
	TextView textViewVersion,myTitle,textViewVersionInfo;
	public static final String key= "Cempia";
	public static String MY_CURRENT_VERSION;
	Button btn_download,btn_upgradeLater;
	Button buttonLoginSubmit;

	@Override  
	protected void onCreate(Bundle inst) {
		super.onCreate(inst);
		setContentView(R.layout.activity_login);
		hlp = new DB_Helper_New(LoginActivity.this);
		configComponents();
	}
	
	/*
	 * Binds the user id, password and version views and the login button,
	 * and keeps the soft keyboard hidden on start.
	 */
	private void configComponents() {
		 eTextUserID=(EditText) findViewById(R.id.user_ID);
		 eTextPassword=(EditText) findViewById(R.id.password);
		 textViewVersion=(TextView)findViewById(R.id.textViewVersion);
		 buttonLoginSubmit=(Button)findViewById(R.id.buttonLoginSubmit);
		 buttonLoginSubmit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				onLoginClick(buttonLoginSubmit);
			}
        });
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
	}
  
	/*
	 * Login button action. Requires both user id and password.
	 * With a network connection the version is stored in the preferences and the
	 * credentials are sent to the login API; without one the credentials are
	 * checked against the locally stored user and, if they match, the next page opens.
	 */
	public void onLoginClick(View view) {  
		Log.d("ARLO","ARLO");                
		if (view instanceof Button) {
			// The lengths are checked before trimming, so a field holding only spaces passes this
			// check and is sent or looked up as an empty string.
			if((eTextUserID.getText().toString().length())>0 && (eTextPassword.getText().toString().length())>0  ){
				if(Utils.isNetworkAvailable(this)){
					// The stored version is whatever text the version label shows, not a value
					// read from the package.
					MY_CURRENT_VERSION= textViewVersion.getText().toString();
					System.out.println("version no"+MY_CURRENT_VERSION);
					app_preference=getSharedPreferences(key,MODE_PRIVATE);
					editor=app_preference.edit();
					editor.putString("Version", MY_CURRENT_VERSION);
					// apply() writes to disk in the background, but the new value is readable from
					// app_preference at once.
					editor.apply();
					SingleToneLoginProperties properties=SingleToneLoginProperties.getSingleToneLoginProperties();
					// The singleton keeps the untrimmed text, while the request pairs below carry
					// trimmed values.
					properties.setUsername(eTextUserID.getText().toString());
					properties.setPassword(eTextPassword.getText().toString());
					Log.d("LOG_PROPERTIES", properties.toString());
					ArrayList<NameValuePair>pairs=new ArrayList<NameValuePair>();
					pairs.add(new BasicNameValuePair("appDevice", "app"));
					pairs.add(new BasicNameValuePair("userName", eTextUserID.getText().toString().trim()));
					pairs.add(new BasicNameValuePair("password", eTextPassword.getText().toString().trim()));
					// Login_Api reports through Loaderhandler codes 0, 1, 2, 99 or 100, handled in
					// handleMessage.
					new Login_Api(new Loaderhandler(), this, pairs).execute();
				}else{
					// Offline path. Index 0 is only a presence check, 1 is the user name, 2 the
					// stored password hash, and 4 to 9 fill the login properties. Index 3 is not
					// read here.
					String [] user=hlp.getUSER(eTextUserID.getText().toString().trim());
				
						if (user[0]!=null) {
							// Both the stored hash and an exact, case-sensitive user name match
							// are required.
							if((DB_Helper_New.passwordMatches(user[2], eTextPassword.getText().toString().trim()))&& (user[1].equals(eTextUserID.getText().toString().trim()))){
								
								SingleToneLoginProperties properties=SingleToneLoginProperties.getSingleToneLoginProperties();
								properties.setUsername(user[1]);
								properties.setPassword(eTextPassword.getText().toString().trim());
								properties.setBranchID(user[4]);
								properties.setCompanyID(user[5]);
								properties.setDeviceID(user[6]);
								properties.setFormType(user[7]);
								properties.setVersion(user[8]);
								properties.setVersionInfo(user[9]);
								System.out.println("ARLO LOGIN"+properties.toString());
								// The handler is created on the UI thread, so nextActivity runs
								// from the message queue after this click returns, not inside it.
								new Loaderhandler().sendEmptyMessage(1);
							}else{
								Toast.makeText(this, "SORRY UNABLE TO LOGIN", Toast.LENGTH_SHORT).show();
							}
						}else{
							// A null first field means no stored record for this id, so an offline
							// login cannot proceed.
							Toast.makeText(this, "PLEASE LOGIN WHEN INTERNET AVAILBLE ", Toast.LENGTH_SHORT).show();
						}
					
				}
			}else{
				Toast.makeText(this, "PLEASE ENTER USERNAME & PASSWORD", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/*
	 * Returns whether there is an active, connected network.
	 */
	private boolean checkNetwork(){
		ConnectivityManager connec =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
		return (activeNetwork!=null) && activeNetwork.isConnected();
	}
  
	/*
	 * Validates the password and user id fields. If both are filled the values
	 * are returned as request pairs; otherwise a toast names the missing field
	 * and null is returned.
	 */
	private ArrayList<NameValuePair> validateParameters(){
		String validateErrorMessage=null;
		targetURL = serverIP+"/";
			// Unlike onLoginClick, both values are trimmed and lowercased with Locale.ENGLISH.
			// Locale.ENGLISH keeps the result the same on every device locale.
			password=eTextPassword.getText().toString().trim().toLowerCase(Locale.ENGLISH) ;
			if(password.length() == 0)
				validateErrorMessage="Please Enter Password";
			userName=eTextUserID.getText().toString().trim().toLowerCase(Locale.ENGLISH);
			// The user id is checked after the password, so when both are empty the user id
			// message wins.
			if(userName.length()==0)
				validateErrorMessage="Please Enter User ID";
			targetURL += "hc/json/deviceLoginProcess.action";
			
			if(validateErrorMessage==null){
				ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("appDevice", "app"));
				pairs.add(new BasicNameValuePair("userName", userName));
				pairs.add(new BasicNameValuePair("password", password));
				return pairs;
			}
		if (validateErrorMessage!=null) {
			Toast toast = Toast.makeText(this, validateErrorMessage, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return null;
		}
		return null;	
	}
	
	/*
	 * Allows network access on the current thread; returns no result.
	 */
	private String[] permitNetworkAccess(ArrayList<NameValuePair> pairs)
	{
		// permitAll applies only to the calling thread; the pairs argument is not read.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		return null;
	}
  
	/*
	 * Handles the login results: errors, opening the next page and the update dialog.
	 */
	@SuppressLint("HandlerLeak") private class Loaderhandler extends Handler{
		@Override
		public void handleMessage(Message msg){
			try{
				switch(msg.what){
				case 99: Toast.makeText(LoginActivity.this, "UNABLE TO CONNECT SERVER.", Toast.LENGTH_SHORT).show();
						
					
					break;
				case 1:
					/*User redirect to Navigation activity*/
					nextActivity();
					break;
				case 2: Toast.makeText(LoginActivity.this, "INCORRECT USERNAME OR PASSWORD", Toast.LENGTH_SHORT).show();
				
				break;
				case 0: Toast.makeText(LoginActivity.this, "UNABLE TO CONNECT, PLEASE TRY AGAIN", Toast.LENGTH_SHORT).show();
				
					break;
				case 100:
					SingleToneLoginProperties properties=SingleToneLoginProperties.getSingleToneLoginProperties();
					// parseInt throws on a null or non-numeric forceUpdate. The catch below then
					// absorbs it, and no dialog is shown.
					appUpdateDialog(properties.getVersion(), Integer.parseInt(properties.getForceUpdate()));
					break;
			

				}
			}catch(Exception e){
				try {
					String method=Thread.currentThread().getStackTrace()[1].getMethodName();
					System.out.println(method);
					// The exception is thrown and caught right away, so only the original trace is
					// printed and handleMessage never rethrows.
					throw new Exception(this.getClass().getName()+"------- "+method+"    "+e.toString());
				} catch (Exception e1) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/*
	 * Shows the update dialog for the given version; a forced update (forceUpdate 1)
	 * cannot be cancelled. The UPGRADE button opens the app's store page.
	 */
	private void appUpdateDialog(final String version, final int forceUpdate) {
		
		try{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
			alertDialogBuilder.setTitle("Please Update Cempia App.");
			alertDialogBuilder.setMessage(Html.fromHtml("<font color='#00765E'><b>Version Update("+version+")</b></font>"));
			// Any value other than 1, for example 0 or 2, lets back or an outside tap dismiss the
			// dialog. With no negative button, a forced dialog stays until UPGRADE.
			alertDialogBuilder.setCancelable(forceUpdate != 1);
			alertDialogBuilder.setPositiveButton("UPGRADE",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
	     			Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.jalvezo.cempia.sakra");
	     			Intent offer = new Intent(Intent.ACTION_VIEW, marketUri);
	     			startActivity(offer);
					
					dialog.dismiss();
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}catch(Exception e){
			try {
				String method=Thread.currentThread().getStackTrace()[1].getMethodName();
				System.out.println(method);
				throw new Exception(this.getClass().getName()+"------- "+method+"    "+e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
			
		}
	}
	
	/*
	 * Opens the navigation page after a successful login and closes this one;
	 * first keeps "companyID,userName,deviceID,password hash" in MyFileStorage/deviceID.dvd for the pages that read it.
	 */
	private void nextActivity(){
		SingleToneLoginProperties p=SingleToneLoginProperties.getSingleToneLoginProperties();
		// getDir creates the private "MyFileStorage" directory if it is missing. The file is
		// overwritten on every login. A write failure is only printed, and navigation still goes
		// ahead.
		try (FileWriter w=new FileWriter(new File(getDir("MyFileStorage", MODE_PRIVATE), "deviceID.dvd"))) {
			// Written before NavigationActivity starts so that it can read the file. Null
			// properties are written as the text "null", for example "C1,ana,null,<hash>".
			w.write(p.getCompanyID()+","+p.getUsername()+","+p.getDeviceID()+","+DB_Helper_New.hashPassword(p.getPassword()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		Intent intent=new Intent(LoginActivity.this,NavigationActivity.class);
		startActivity(intent);
		finish();
		// Called after startActivity and finish so the transition applies to this switch.
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
	
	/*
	 * Relaunches the app's launch activity and shows the exit message.
	 */
	public void onUserLeaveHint1() {
	    Intent intent = getBaseContext().getPackageManager()
	        .getLaunchIntentForPackage(getBaseContext().getPackageName());
	    // If the launch activity is already in the task, the activities above it are closed.
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(intent);
	    Toast toast = Toast.makeText(LoginActivity.this, R.string.exit_Validation, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/*
	 * Returns whether the given activity has an active, connected network.
	 */
	public static boolean isNetworkAvailable(final Activity activity) { 
	    final ConnectivityManager connectivityManager = ((ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE)); 
	    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
	    return (activeNetwork!=null) && activeNetwork.isConnected();
	}
	
	/*
	 * The back button is disabled on the login page.
	 */
	@Override
	public void onBackPressed(){}
	}
