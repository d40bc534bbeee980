/*
 * Shows the feedback records kept in the local database for one chosen day, together with per-day
 * counts and the last feedback date, and lets the user upload pending records. onCreateView first
 * reads the company, user, device and password values from a private file, then opens DBAdapter to
 * fill the list and counters for today's date in the Asia/Calcutta zone. The search button, the
 * date picker and SelectDateFragment all re-query the same shared CustomCursorAdapter with the
 * date string shown in edittTextSearchDate. The sync button, only when a network is connected,
 * runs InsertData's upload through a Handler, keeps its result in successOrFailure and shows it in
 * a dialog whose OK button swaps in a fresh fragment. Further helpers post the device and company
 * IDs to a server path, parse a JSON reply into page texts and build a table from string rows.
 */
package com.jalvezo.cempia.sakra;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvezo.cempia.LoginActivity;
import com.jalvezo.cempia.common.DBAdapter;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is shared between onCreateView, its listeners and the helpers through fields: the search
 * date text view and customAdapter are read by every re-query, and offline_counts and
 * successOrFailure carry the sync outcome into syncUpdateDialog.
 */
@SuppressWarnings("deprecation")
public class FeedbackStats2 extends Fragment {

	Button btn_searchDetails, btn_synch,btn_ok;
	 ListView listViewPatientDetails;
	 private CustomCursorAdapter customAdapter;
	 /**
	  * Set from the first comma token of the device file by getDeviceDetails and sent as companyID
	  * by hitRespectiveServer; it stays null if that file cannot be read.
	  */
	 private String companyID;
	 TextView textViewTodayFeedback,textViewLastFeedback,textViewSyncDetails,textViewMonthFeedback;
	 TextView edittTextSearchDate,myTitle;
		ImageButton btn_datepick;
	 /**
	  * Filled in onCreateView from a Calendar in the device's default zone, not the Asia/Calcutta
	  * zone used for the shown date; month follows Calendar and counts from 0.
	  */
	 private int day;
	 private int month;
	 private int year;
	static final int DATE_PICKER_ID = 1111;
	EditText editTextInputSearch;

	/**
	 * page1Content and page2Content are set by processResult only when the reply's feedbackStat is
	 * success.
	 */
	private String page1Content,page2Content,page3Content;
		
	private String userName;
	private String password;
	private String deviceID;
	File myInternalFile;
	File myInternalFileFeedback;
	
	NetworkInfo networkInfo;



	/**
	 * Holds InsertData's uploadResult after an upload; syncUpdateDialog compares it with the text
	 * success.
	 */
	String successOrFailure;
	
	ProgressDialog progressBar;
	AnimatorSet set;
	
	FileOutputStream  outputStream;
	
	/**
	 * Count returned by getFeedbackCount with flag 0 for the search date; sync uploads only when
	 * it is above 0, and the result dialog reports this number as synchronized.
	 */
	int offline_counts;


	ConnectivityManager ConnectionManager;

	/**
	 * Set true just before the sync button is disabled, so the button is disabled after each
	 * upload until the fragment is replaced.
	 */
	boolean synchButtonClicked=false;
	/**
	 * Both names resolve inside the app-private directory built from filepath in getDeviceDetails;
	 * only deviceID.dvd is read there.
	 */
	private String filename="deviceID.dvd";
	private String filenameFeedback="transition.dvd";
	private String filepath="MyFileStorage";
	/**
	 * Progress of the sync worker thread; it is reset to 0 on each click and one step of 100 ends
	 * its loop.
	 */
	private int progressBarStatus = 0;
	/**
	 * Created with the no-argument Handler constructor, so it posts to the looper of the thread
	 * that constructs the fragment; the sync worker uses it to run the upload and the dialogs
	 * there.
	 */
	private Handler progressBarHandler = new Handler();
	/**
	 * Name of a text file looked for in the public Downloads directory by getOfflineCount.
	 */
	String externalFileName="clinicfbCempia.txt";
    File myExternalFile;
    
	/**
	 * Builds the view, loads device values, shows today's date and fills the list and counters
	 * from DBAdapter, then wires the search, sync, text filter and date buttons. Each database use
	 * opens the adapter and closes it again when done.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater
				.inflate(R.layout.feedback_stats2, container, false);
		
		    // Runs before any listener so companyID, userName, deviceID and password are set when
		    // later code needs them.
		    getDeviceDetails();
		    
			textViewTodayFeedback  = (TextView) rootView.findViewById(R.id.textViewTodayFeedback);
            textViewLastFeedback	=	(TextView) rootView.findViewById(R.id.textViewLastFeedback);
            textViewMonthFeedback =	(TextView) rootView.findViewById(R.id.textViewMonthFeedback);
            edittTextSearchDate =	(TextView) rootView.findViewById(R.id.edittTextSearchDate);
			
			// The connection state is read when the view is built; the sync button
			// reads it again at the moment of the click.
			ConnectionManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE); 
			networkInfo = ConnectionManager.getActiveNetworkInfo(); 
			
			  // The pattern ends in a space, so the formatted text is trimmed before being shown;
			  // every query later passes this same yyyy-MM-dd text to DBAdapter.
			  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
			  sdf.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
			  String strDate = sdf.format(new Date());
			  edittTextSearchDate.setText(strDate.trim());
			   
				Calendar calendar = Calendar.getInstance();
				year  = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day   = calendar.get(Calendar.DAY_OF_MONTH);
				
				// The returned value is not used; offline_counts is taken from the database below.
				getOfflineCount();
				

				
			  String date=edittTextSearchDate.getText().toString().trim();
			  DBAdapter db = new DBAdapter(getActivity());
				listViewPatientDetails = (ListView) rootView.findViewById(R.id.listViewPatientDetails);
				db.open();
				// The cursor for the shown date becomes the adapter's data; later searches swap
				// new cursors into this same adapter rather than creating another.
				customAdapter =  new CustomCursorAdapter(getActivity(), db.getAllFeedbacks(edittTextSearchDate.getText().toString()));
				listViewPatientDetails.setAdapter(customAdapter);
				
				// The first argument picks which count is taken for the date: 1 feeds the today
				// counter, 0 feeds the second counter and offline_counts.
				int todayfeedbackCount    = db.getFeedbackCount(1, edittTextSearchDate.getText().toString().trim());
				textViewTodayFeedback.setText(String.valueOf(todayfeedbackCount));  
				
				 offline_counts  = db.getFeedbackCount(0, edittTextSearchDate.getText().toString().trim());
				textViewMonthFeedback.setText(String.valueOf(offline_counts));  
				
				textViewLastFeedback.setText(db.getLastFeedbackDate());
				
				db.close();	
				
				
			// Re-queries with whatever date text is shown, which the date picker may have changed
			// since the view was built.
			btn_searchDetails = (Button)rootView.findViewById(R.id.btn_searchDetails);
				btn_searchDetails.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// This reuses the adapter created in onCreateView. It is reopened for each
						// search and closed again once the new cursor is swapped in.
						db.open();
						customAdapter.changeCursor(db.getAllFeedbacks(edittTextSearchDate.getText().toString()));
						listViewPatientDetails.setAdapter(customAdapter);
						db.close();	
						
					}
				});		
				
				
			btn_synch = (Button)rootView.findViewById(R.id.btn_synch);
				btn_synch.setOnClickListener(new View.OnClickListener() {

					@SuppressLint("ResourceAsColor") 
					@Override
					public void onClick(final View view) {
					
						try
						{
						// Connectivity is checked anew on each click; if nothing is connected only
						// a toast is shown and no thread starts.
						networkInfo = ConnectionManager.getActiveNetworkInfo();
						if(networkInfo != null && networkInfo.isConnected()) {

                     		 // The non-cancelable spinner stays up until the worker thread
                     		 // dismisses it, or until the no-records branch does.
                     		 progressBar = new ProgressDialog(view.getContext());
                     		 progressBar.setCancelable(false);
                     		 progressBar.setMessage("Please wait data is synchronising ...");
                     		 progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                     		 progressBar.setProgress(0);
                     		 progressBar.setMax(100);
                        	 progressBar.show();
                        	 
                    	     progressBarStatus = 0;
                             new Thread(new Runnable() {
                             public void run() {
                            	 
                          // Starting from 0 the status becomes 100 after one pass, so the body
                          // runs once: a 1 second sleep, one posted upload, then the exit branch
                          // below.
                          while (progressBarStatus < 100) 
                        	  
                          {
                                   progressBarStatus += 100;

                          // sleep 1 second
                                   try {
                          Thread.sleep(1000);
                          } catch (InterruptedException e) {
                          e.printStackTrace();
                           }
                          // upload offline records on the UI thread
                          progressBarHandler.post(new Runnable() {
                          public void run() {

                        		 // The upload runs on the handler's thread with the DBAdapter
                        		 // created in onCreateView.
                        		 InsertData insertData = new InsertData(db);
                        		  // offline_counts was read when the view was built, so records
                        		  // added later are not counted here until the fragment is
                        		  // rebuilt.
                        		  if(offline_counts>0)
                        		  {
                        		  insertData.uploadPreData();
                       			 successOrFailure = insertData.uploadResult;
                       			 // The flag is set just before the check, so the sync button is
                       			 // disabled after every upload; the dialog's OK then builds a new
                       			 // fragment with a fresh, enabled button.
                       			 synchButtonClicked=true;
                       			 if(synchButtonClicked==true)
                       			 {
                       				 btn_synch.setEnabled(false);
                       			 }
                       			 
                        		 // This reads the uploadResult string that the upload call leaves on
                        		 // InsertData.
                        		 syncUpdateDialog(); 
                        		  }
                        		  else if(offline_counts==0)
                        		  {
                        			  // With nothing to upload, the spinner is closed at once and
                        			  // a custom toast centred vertically tells the user so.
                        			  progressBar.dismiss();

                        				LayoutInflater li = getActivity().getLayoutInflater();

                            			View customToastRoot = li.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toastLayout));

                            			TextView tv = (TextView) customToastRoot.findViewById(R.id.toastId);
                            			tv.setText(" THERE IS NO OFFLINE RECORDS TO SYNC.....");

                            			Toast toast = new Toast(getActivity().getApplicationContext());
                            			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            			toast.setDuration(Toast.LENGTH_LONG);
                            			toast.setView(customToastRoot);
                            			toast.show();
                        			  
                        		  }
 
                    		 }
                         });
                       }
                      // Always true once the loop has ended; the extra 5 second wait keeps the
                      // spinner up while the posted upload and dialog run, before this thread
                      // dismisses it.
                      if (progressBarStatus >= 100) {
                    	  	try
							{
                     	Thread.sleep(5000);
							}
						 catch (InterruptedException e) {
						e.printStackTrace();
						}
                        progressBar.dismiss();
                       }
                     }
                   }).start();
				
               }
				else
				{
					Toast.makeText(getActivity(), "please check your internet connection", Toast.LENGTH_LONG).show();				
				}
				        
			}catch(Exception e){
			// Exceptions thrown on the click itself are logged here; those inside the worker
			// thread or the posted runnable are not caught by this block.
			Log.e("Feedbackstat2Btn_Synch", "" + e.toString());

		}

		}
		});
				
				editTextInputSearch = (EditText) rootView.findViewById(R.id.editTextInputSearch);	
				editTextInputSearch .addTextChangedListener(new TextWatcher() {

	 			@Override
				public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
	 						
	 			// Each change passes the full current text, not just the changed part, to the
	 			// adapter's background query method and then notifies the list.
	 			customAdapter.runQueryOnBackgroundThread(cs.toString());
					   	   customAdapter.notifyDataSetChanged();
	 				
	 				}
	 		 
	 			@Override
				public void beforeTextChanged(CharSequence s, int start,int count, int after) {
 				
	 			}

	 			@Override
				public void afterTextChanged(Editable s) {
	 					
	 				}

	 				});
				
				btn_datepick = (ImageButton) rootView.findViewById(R.id.btn_datepick);
				btn_datepick.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
					
						
						// SelectDateFragment is a static nested class, so the system can recreate
						// it; its date callback reaches this fragment's views as its target.
						DialogFragment newFragment = new SelectDateFragment();
						newFragment.setTargetFragment(FeedbackStats2.this, 0);
		                // Shown through the fragment manager under the tag DatePicker; the chosen
		                // date comes back through SelectDateFragment.populateSetDate.
		                newFragment.show(getFragmentManager(), "DatePicker");

					}
				});
				
		return rootView;
	}
	
	 /**
	  * Formats the picked date in the Asia/Calcutta zone, shows it and swaps a new cursor for that
	  * date into the shared adapter. month is 0-based as in Calendar, so month 0 and day 5 give
	  * text ending in -01-05.
	  */
	 public void populateSetDate(int year, int month, int day) {
	
		  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
		  sdf.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
		  Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
		  c.set( Calendar.YEAR, year );
		  c.set( Calendar.MONTH, month );
		  c.set( Calendar.DAY_OF_MONTH,day);
		  String strDate = sdf.format(c.getTime());

		  edittTextSearchDate.setText(strDate.trim());
		  
		  DBAdapter db = new DBAdapter(getActivity());
		  db.open();
		  customAdapter.changeCursor(db.getAllFeedbacks(edittTextSearchDate.getText().toString()));
		  listViewPatientDetails.setAdapter(customAdapter);
		  db.close();
	 }
	
     /**
      * Date dialog used by the date button; its callback writes through getTargetFragment rather
      * than through a reference to an outer instance.
      */
     public static class SelectDateFragment extends DialogFragment implements
     DatePickerDialog.OnDateSetListener {

     /**
      * The picker opens on today's date in the default zone and reports the choice to this
      * fragment as its listener.
      */
     @Override
     public Dialog onCreateDialog(Bundle savedInstanceState) {
     // Use the current date as the default date in the picker
     final Calendar c = Calendar.getInstance();
     int year = c.get(Calendar.YEAR);
     int month = c.get(Calendar.MONTH);
     int day = c.get(Calendar.DAY_OF_MONTH);

     // Create a new instance of DatePickerDialog and return it
     return new DatePickerDialog(getActivity(), this, year, month, day);
     }

     @Override
     public void onDateSet(DatePicker view, int year, int month, int day) {
     populateSetDate(year, month, day);
     }

	 /**
	  * Same formatting and re-query as the outer populateSetDate, applied to the target fragment's
	  * fields; it needs setTargetFragment to have been called, as the date button does, because a
	  * missing target leaves stats null.
	  */
	 public void populateSetDate(int year, int month, int day) {
	
		  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
		  sdf.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
		  Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
		  c.set( Calendar.YEAR, year );
		  c.set( Calendar.MONTH, month );
		  c.set( Calendar.DAY_OF_MONTH,day);
		  String strDate = sdf.format(c.getTime());
		  FeedbackStats2 stats = (FeedbackStats2) getTargetFragment();

		  stats.edittTextSearchDate.setText(strDate.trim());
		  
		  DBAdapter db = new DBAdapter(getActivity());
		  db.open();
		  stats.customAdapter.changeCursor(db.getAllFeedbacks(stats.edittTextSearchDate.getText().toString()));
		  stats.listViewPatientDetails.setAdapter(stats.customAdapter);
		  db.close();
	 }
		 
     }
     
     
     /**
      * Shows the upload result in a dialog with a custom title and the custom_sync_dialog layout.
      * The message depends on networkInfo and successOrFailure, so it must run after the upload
      * has set successOrFailure, as the sync runnable does.
      */
     private void syncUpdateDialog(){
    	
    	try
    	{
            AlertDialog alertDialogs = new AlertDialog.Builder(getActivity()).create();
            // A transparent window background lets the inflated layout supply the dialog's look.
            alertDialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myTitle=new TextView(getActivity());
            
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View promptsView = inflater.inflate(R.layout.custom_sync_dialog, null);
            
               System.out.println("dialog is open");
             
               myTitle.setText(Html.fromHtml("<font color='#000000'><b>Sync Update</b></font>"));
               myTitle.setGravity(Gravity.CENTER_HORIZONTAL);
               myTitle.setTextSize(30);
               
               textViewSyncDetails = (TextView) promptsView.findViewById(R.id.textViewSyncDetails);
        	
            btn_ok = (Button) promptsView.findViewById(R.id.btn_ok);
            // OK closes the dialog and replaces the container with a new FeedbackStats2, whose
            // onCreateView re-reads the counts and list and whose sync button is enabled again.
            btn_ok.setOnClickListener(new View.OnClickListener() {
		
            @Override
            public void onClick(View arg0) {
			
            	alertDialogs.cancel();
				
            	getFragmentManager().beginTransaction()
				.replace(R.id.frame_container, new FeedbackStats2()).commit();
				
		
            	}
            });

         
            // This uses the NetworkInfo read when sync was pressed.
            if(networkInfo != null && networkInfo.isConnected()) {
     	       try {
				// A null successOrFailure makes equals throw; the inner catch prints it and the
				// details text keeps whatever the layout gave it.
				if(successOrFailure.equals("success")){
					
					// For example, an offline_counts of 4 shows 4 - Records Synchronized.
					textViewSyncDetails.setText(offline_counts + " - Records Synchronized.");

				}
				
				else{
					
					textViewSyncDetails.setText("feedback submission failed.....!");			
				}
				          } catch (Exception e) {
   				e.printStackTrace();
   			    }
	    }	
            else{
				// Only reached when networkInfo is null or not connected; the sync click sets
				// networkInfo and calls this only after its own connected check.
				textViewSyncDetails.setText("Internet connection not available.....!");
			}
    
             alertDialogs.setCustomTitle(myTitle);
	
             alertDialogs.setView(promptsView);
	
	
             // After show, setCanceledOnTouchOutside(false) stops touches outside the dialog from
             // dismissing it, so the user leaves through OK.
             alertDialogs.show();
	
             alertDialogs.setCanceledOnTouchOutside(false);
    		
    	}
    	catch(Exception e){
    		Log.e("Feedbackstat2SynUpdate", "" + e.toString());

    	}

		}
    

     /**
      * Installs on the given button a listener that opens a DatePickerDialog on today's date and
      * re-queries the list for the chosen date, as the outer populateSetDate does.
      */
     @SuppressLint("SimpleDateFormat") 
 	private void setDateTimeField(ImageButton btn_datepick) {
 		try
 		{
 		btn_datepick.setOnClickListener(new View.OnClickListener() {

 			@Override
 			public void onClick(View view) {

 		final Calendar calendar = Calendar.getInstance();
 		
 		 calendar.setTimeInMillis(System.currentTimeMillis());
 		 
           final int year = calendar.get(Calendar.YEAR);
           final int month = calendar.get(Calendar.MONTH);
           final int day = calendar.get(Calendar.DAY_OF_MONTH);	
           
          // The listener's own populateSetDate shadows the fragment's method of the same name and
          // repeats its formatting and re-query against the fragment's fields.
          DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() { 
  			
  			// called when a date is set in the dialog
  			@Override
  			public void onDateSet(DatePicker view, int selectedYear,
  					int selectedMonth, int selectedDay) {

  				populateSetDate(selectedYear, selectedMonth, selectedDay);
  				
  			
  			}

			public void populateSetDate(final int year, final int month,  final int day) {
				
	               SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
	      		   sdf.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
	      		   Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
	      		   c.set( Calendar.YEAR, year );
	      		   c.set( Calendar.MONTH, month );
	      		   c.set( Calendar.DAY_OF_MONTH,day);
	      		   String strDate = sdf.format(c.getTime());
	      		   edittTextSearchDate.setText(strDate.trim());
	      		  
	      		  DBAdapter db = new DBAdapter(getActivity());
	      		  db.open();
	      		  customAdapter.changeCursor(db.getAllFeedbacks(edittTextSearchDate.getText().toString()));
	      		  listViewPatientDetails.setAdapter(customAdapter);
	      		  db.close();
				
			}
  				
  		};

 		DatePickerDialog datePicker = new DatePickerDialog(getActivity(),datePickerListener,year, month, day);

 		// Dates after the current moment cannot be chosen in this picker.
 		datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
 		
 		datePicker.show();

 		}
 		});
 		}
 		catch(Exception e){
 			try
 			{
 			// The catch builds a new exception naming the class and the method found at index 1 of
 			// the current stack, throws it and catches it right away, so only the original
 			// exception's stack trace is printed.
 			String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); 
 		    System.out.println(methodName);
 		      throw new Exception(getClass().getName() + "------- " + methodName+"    "+e.toString()); 
 			}
 			catch(Exception xf)
 			{
 				e.printStackTrace();

 			}
 		}
 			
 		}
     
     
     /**
      * Counts the lines of clinicfbCempia.txt in the public Downloads directory when it exists as
      * a regular file and prints the count. The method returns 0 in every case, including when the
      * file is missing or reading fails with an IOException.
      */
     private int getOfflineCount() {
 		try{
 			
 			
 			myExternalFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), externalFileName);

 			//if the file is available
 			if(myExternalFile.isFile()){

 					FileInputStream fstream = new FileInputStream(myExternalFile);
 					DataInputStream in = new DataInputStream(fstream);
 					BufferedReader br = new BufferedReader(new InputStreamReader(in));
 					int read_count=0;
 					// Lines are only counted and their text is discarded; an empty file counts 0
 					// and a file of three lines counts 3.
 					while((br.readLine()) != null){
 						read_count++;
 					}
 				   
 							System.out.println(read_count+"");
 							
 							
 				    		// Close the input stream
 							br.close();
 							in.close();
 							fstream.close();
 							
 	 						}
 				
 		}
 			
 			catch (IOException e) {
 			e.printStackTrace();
 			}
 		
 		
 		return 0;
 }
     
     /**
      * Posts deviceID and companyID as a form to the feedbackStat.action path on
      * LoginActivity.serverIP and returns the full reply text, or null after showing a toast on
      * any failure. It runs on the calling thread and reads the body as ISO-8859-1.
      */
     private String hitRespectiveServer() {
 			// Permitting everything in the calling thread's StrictMode policy stops the platform
 			// from rejecting the network call when it runs on the main thread.
 			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); 
 	   		   StrictMode.setThreadPolicy(policy); 
 	   		   String jsonResult="";
 	   		   
 		   try {
 				@SuppressWarnings("deprecation")
 		   		String URL = LoginActivity.serverIP +"/hc/json/feedbackStat.action";
 		   		
 		   		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
 		   		nameValuePairs.add(new BasicNameValuePair("deviceID", deviceID));
 		   		nameValuePairs.add(new BasicNameValuePair("companyID", companyID));
 		
 		   		
 				HttpParams httpParameters = new BasicHttpParams();
 				// Only the connect timeout is set, at 5000 ms; no read timeout is set here.
 				HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
 				DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
 		   		HttpPost httpPost = new HttpPost(URL);
 		   	
 					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
 					HttpResponse response =httpClient.execute(httpPost);

 					InputStream in = response.getEntity().getContent();
 					
 					BufferedReader reader = new BufferedReader(new InputStreamReader(in,"iso-8859-1"));
 					StringBuilder str = new StringBuilder();
 					
 					String line = null;
 					while ((line = reader.readLine()) != null) {
 						str.append(line + "\n");
 					}
 					
 					jsonResult = str.toString();
 					reader.close();
 					in.close();
 					httpClient.getConnectionManager().shutdown();
 					return jsonResult;
 					
 		   			} catch (ClientProtocolException e) {

 		   				// Each failure path returns null, so a caller must check the result before
 		   				// passing it to processResult.
 		   				Toast.makeText(getActivity(), "Network Failure ..."+e.toString(),Toast.LENGTH_LONG).show();
 		   					return null;
 		   			} catch (IOException e) {
 						Toast.makeText(getActivity(), "Network Failure "+e.toString(),Toast.LENGTH_LONG).show();
 						return null;
 					} catch (Exception e) {
 							Toast.makeText(getActivity(), "Some Failure "+e.toString(), Toast.LENGTH_LONG).show();
 							return null;
 						}
 		   
 	}
     
     /**
      * Builds a TableLayout with one header row from header and data rows from dataObj, mapping
      * fixed indexes of each row array into seven columns. Any exception, such as a short array or
      * a non-numeric order[4], ends the loop and the same table object is still returned.
      */
     @SuppressLint("NewApi") 
     private TableLayout createTableLayoutDiag(ArrayList<String[]> dataObj,String[] header,int m_rows,  int m_cols, TextView textViewHPTStatus,TextView textViewCVL,TextView textViewPRES,String pateint_cat){

     	
     	TableLayout table = new TableLayout(getActivity());
     	try
     	{
     	 TableLayout.LayoutParams mainTableLayoutParams = new  TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
     	 table.setBackgroundColor(getResources().getColor(R.color.white));
    	 TableRow tableRow = null;
     	int count=1;
      	  
          TableRow.LayoutParams tbn = new TableRow.LayoutParams();
          tbn.setMargins(3,1,3,1);
          
 		
   	  // i runs from -1 to m_rows-2, giving m_rows rows in all: -1 is the header and each pass
   	  // reads dataObj.get(i+1). With m_rows 3, entry 0 is fetched on the header pass but unused
   	  // and the data come from entries 1 and 2, so dataObj needs at least m_rows entries.
   	  for(int i=-1; i<m_rows-1; i++){
       String[] order = dataObj.get(i+1);      
       tableRow = new TableRow(getActivity());
       tableRow.setBackgroundColor(getResources().getColor(R.color.black));
       
     for(int j=0; j<m_cols; j++)
     {
   	  // The header pass fills every one of the m_cols columns from header, while data rows only
   	  // fill columns 0 to 6.
   	  if(i==-1)
   	  {
   		  TextView textView = new TextView(getActivity());	
   		textView.setBackground(getResources().getDrawable(R.drawable.shape1));
   		  textView.setTextSize(15);
   		  textView.setTypeface(null, Typeface.BOLD);
   		  textView.setGravity(Gravity.CENTER);
   		  textView.setTextColor(getResources().getColor(R.color.white));
             textView.setText(header[j]);
             tableRow.addView(textView, tbn);
     	}
     else 
   	  
    	 {


    		 switch (j) {
    		 case 0:
    			 TextView textView = new TextView(getActivity());
    			 textView.setGravity(Gravity.CENTER);
    			 textView.setTextColor(getResources().getColor(R.color.black));
    			 // count starts at 1 and rises once per data row, giving the serial numbers 1, 2,
    			 // 3 and so on.
    			 textView.setText("     "+(count++));
    			 tableRow.addView(textView, tbn);
    			 // Integer.parseInt throws for a non-numeric order[4], which sends control to the
    			 // outer catch; both branches then test the category but add nothing.
    			 if(Integer.parseInt(order[4])==1){
    				
    			 if(order[3].toUpperCase().equalsIgnoreCase(pateint_cat)||pateint_cat.equalsIgnoreCase("IP/OP"))
    			 {     
    			 }
    			 }
    			 else{
    				 
    				 if(order[3].toUpperCase().equalsIgnoreCase(pateint_cat)||pateint_cat.equalsIgnoreCase("IP/OP"))
        			 {
    			 }
    			 }
    			 break;
    			 
    			 
    			 
    		 case 1:
    			 TextView textView1 = new TextView(getActivity());
    			 textView1.setGravity(Gravity.CENTER);
    			 textView1.setTextColor(getResources().getColor(R.color.black));
                 textView1.setText(order[5]);
                 tableRow.addView(textView1, tbn);
    			 break;
    			 
    			 
    		 case 2:
    			 TextView textView2 = new TextView(getActivity());
    			 textView2.setGravity(Gravity.CENTER);
    			 textView2.setTextColor(getResources().getColor(R.color.black));
    			 textView2.setText(order[0]);
    			 tableRow.addView(textView2, tbn);
    			 break;
    			 
    			 
    		 case 3:
    			 TextView textView3 = new TextView(getActivity());	
    			 // Names longer than 15 characters are cut to their first 13 plus two dots, so a
    			 // 20 character name shows as 15 characters; a null name is set as is.
    			 String name=order[1];
    			 if(name!=null&&name.length()>15){
    				 
    				 name=name.substring(0, 13)+"..";
    			 }
    			 textView3.setText(name);
    			 textView3.setGravity(Gravity.CENTER);
    			 tableRow.addView(textView3, tbn);

    			 break;
    			 
    			 
    		 case 4:
    			 TextView textView4 = new TextView(getActivity());	
    			 textView4.setText(order[2]);
    			 textView4.setGravity(Gravity.CENTER);
    			 tableRow.addView(textView4, tbn);

    			 break;
    			 
    			 
    		 case 5:
    			 TextView textView5 = new TextView(getActivity());	
    			 textView5.setText(order[3]);
    			 String patientCategory=order[3];
    			 
    			 textView5.setGravity(Gravity.CENTER);

    			 tableRow.addView(textView5, tbn);

    			 break;
    			 
    			 
    		 case 6:
    			 TextView textView9 = new TextView(getActivity());	
    			 
    			 // Column 6 shows YES only when order[9] is non-null and longer than 5 characters,
    			 // otherwise NO.
    			 if(order[9]!=null&&order[9].length()>5)
    			 {
    				
         			 textView9.setText("YES");



     			}
    			 else
    			 {
        			 textView9.setText("NO");



    			 }
    			 textView9.setGravity(Gravity.CENTER);

    			 tableRow.addView(textView9, tbn);

    			 break;
    			 
    			 
    			 

    		 // Column indexes above 6 add no cell to data rows.
    		 default:
    			 break;
    		 }

    	}


 }

   } 
     	}
     	catch(Exception e){
     		
     		try
 			{
 			String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); 
 		    System.out.println(methodName);
 		      throw new Exception(getClass().getName() + "------- " + methodName+"    "+e.toString());  			
 			}
 			catch(Exception xf)
 			{
 				e.printStackTrace();

 			}
 		}
     	
     	
     	return table;
     
     }
     
     
     /**
      * Parses the server reply as JSON and stores page1Content and page2Content when feedbackStat
      * is success; any other status shows a centred toast, and a JSONException is shown as a toast
      * with its text.
      */
     private void processResult( String jsonResult) {
  		try {
  			
  			System.out.println(jsonResult);
  			JSONObject jsonObj = new JSONObject(jsonResult);
			
  			// getString throws JSONException when the key is absent, which lands in the catch
  			// below.
  			String feedbackStat = jsonObj.getString("feedbackStat");
					
						if (feedbackStat!=null && feedbackStat.equals("success")) {
							
							page1Content=jsonObj.getString("page1Content");
							
							page2Content=jsonObj.getString("page2Content");

				
						
					}else {
			    		Toast toast = Toast.makeText(getActivity(),"Oops! Feedback details not present",Toast.LENGTH_LONG);toast.setGravity(Gravity.CENTER,0,0);toast.show();

						
						
					}

  			
  		} catch (JSONException e) {
  			
  			Toast toast = Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_LONG);
  			toast.setGravity(Gravity.CENTER,0,0);
  			toast.show();
  			e.printStackTrace();
  		}
  		
  			}
     
     /**
      * Reads the first line of deviceID.dvd in the app-private MyFileStorage directory and splits
      * it at commas into companyID, userName, deviceID and password, in that order. Any failure,
      * including a missing file, is swallowed and the fields keep their previous values.
      */
     private void getDeviceDetails() {
 		try
	       {
	       FileInputStream fStream;

	       ContextWrapper contextWrapper =new ContextWrapper(getActivity().getApplicationContext());
	       // getDir with MODE_PRIVATE returns the app's private directory of that name, creating
	       // it if needed.
	       File directory = contextWrapper.getDir(filepath, Context.MODE_PRIVATE);

	       myInternalFile = new File(directory, filename);
	       // Only the path of transition.dvd is prepared; this method does not open it.
	       myInternalFileFeedback = new File(directory, filenameFeedback);
	       
	       // Create a new file input stream
	       fStream = new FileInputStream(myInternalFile);
	       // Get the object of DataInputStream
	       DataInputStream in = new DataInputStream(fStream);
	       BufferedReader br = new BufferedReader(new InputStreamReader(in));
	       String strLine;
	       // only the first line holds the device details
	       if ((strLine = br.readLine()) != null) 
	       {
	       // StringTokenizer skips empty fields, so a line c1,,d1 puts d1 into userName; fewer
	       // than four tokens leave the later fields unchanged, so c1,u1,d1 leaves password as it
	       // was.
	       StringTokenizer st= new StringTokenizer(strLine,",");
	       
	        	   if(st.hasMoreTokens())
	        	   companyID=st.nextToken();
	        	   if(st.hasMoreTokens())
	        	   userName=st.nextToken();
	        	   if(st.hasMoreTokens())
	        	   deviceID=st.nextToken();
	        	   if(st.hasMoreTokens())
	        	   password=st.nextToken();
	       }
	       // The streams are closed only when reading succeeds; an exception skips these calls.
	       br.close();
	       in.close();
	       fStream.close();
	       
	       }
	       catch(Exception er)
	       {

	       }

 	}

}
