/*
 * Drives a feedback page with two rated questions, each a row of four faces, and a yes/no
 * recommendation, plus several other face rows that only change their highlight. Each choice is
 * written as a string code into the shared SingletonePage1Data object, which onCreate reads back
 * to restore earlier answers, which the Next button checks before opening SakraPage2IpActivity,
 * and which Back updates with the comment texts. A second path fetches patient records over HTTP
 * in getHISDetails and lists them in hisDetailDialog; setHISDetails then copies the chosen record
 * into views and fields. callPTSmiley packs those fields into one pipe-separated string for the
 * next page.
 */
package com.jalvezo.cempia.sakra;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.view.GestureDetectorCompat;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvezo.cempia.LoginActivity;
import com.jalvezo.cempia.common.SingleToneLoginProperties;
import com.jalvezo.cempia.common.SingletonePage1Data;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every click and spinner change itself, so onClick and onItemSelected tell views apart by
 * their resource id.
 */
public class Page2Activity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	// Declare
	Button btn_SubmitHis, btn_CancelHis, textViewVeryPoor, textViewVeryHappy,btn_back, btn_clear;
	/**
	 * Only null-checked in the dialog buttons, where it is re-enabled after the patient dialog
	 * closes.
	 */
	ImageButton imgBtnSubPatId,imgBtnSubPhoneNo;
	EditText editText1ip, editText2ip,editText3ip;
	/**
	 * Face images: the digit is the face position 1 to 4 from left to right, and the letter is the
	 * row, which reset(int) clears using 'a' = 1 through 'g' = 7.
	 */
	ImageView yes, no, img1a, img1b, img1c, img1d, img1e, img1f, img1g, img2a, img2b, img2c,
			img2d, img2e, img2f, img2g, img3a, img3b, img3c, img3d, img3e, img3f, img3g, img4a,
			img4b, img4c, img4d, img4e, img4f, img4g, pt1, pt2, pt3, pt4, pt5, pt6, pt7, pt8, pt9,
			pt10, imageViewDatepicker;
	/**
	 * ipq1 and ipq2 are the comment panels shown for a low evaluation or experience rating; yesip
	 * is the panel shown after a "no" recommendation.
	 */
	LinearLayout ipq1, ipq2, yesip;
	/**
	 * Both are sent on as intent extras by callPTSmiley, and branchID is also passed to
	 * getHISDetails.
	 */
	private String companyID,branchID;
	TextView textViewRepeatAdmission, textViewHCHeader, textViewptq1;
	TextView textViewLastFeedback;
	/**
	 * Process-wide holder of the answers; it keeps them after this activity finishes, which is how
	 * onCreate can restore them when the page is opened again.
	 */
	SingletonePage1Data page1data;
	EditText editTextPTName, editTextPTPhone, editTextPTPatientNo, editTextDateofVisit,
			editTextBedNumber, editTextEmail;
	Spinner spinnerLanguage, spinnerPTDept, spinnerTypeofAudience, spinnerTypeofForm,
			spinnerAge, spinnerGender, spinnerFloorNo;
	RadioButton radioYes, radioNo, rdBtnOnline, rdBtnOffline;
	private CheckBox chkBoxOpdConsult, chkBoxHealthCheck, chkBoxScanning, chkBoxDayCare, chkBoxPharmacy;
	String ratingSelected;
	private String deviceID, userName, password;
	private GestureDetectorCompat gestureDetectorCompat;
	ListView listViewPatientDetails;
	AutoCompleteTextView actLocation, actDoctorNames;
	/**
	 * The spinner position in this array becomes languageID in onItemSelected, so the order must
	 * match: positions 0 and 1 give "1", 2 gives "2", 3 gives "3".
	 */
	String languageList[] = { "Select Language", "English", "हिंदी", "ಕನ್ನಡ" };
	/**
	 * Positions map to formType "op", "ip" and "hp" in onItemSelected and to "OP", "IP" and "HC"
	 * in callPTSmiley.
	 */
	String typeofForm[] = { "Out patient", "In patient", "PHC" };
	/**
	 * A single space stands for "no value", so each slot in callPTSmiley's pipe-separated string
	 * holds at least one character; setHISDetails overwrites these from the chosen record.
	 */
	String languageID = "1", formType = "op", doa = " ", ipnumber = " ", bedNo = " ", wardno = " ";
	LinearLayout linearLayOutServiceRecently;
	TableLayout tableLayoutMainID;
	TableRow tableRow8, tableRowPurposeVist, tableRowDoctBed, tableRowPuposeVisitItems, tableRow3;

	String name, contactNo, mrNumber, sakraHisFormType;
	/**
	 * patientPhoneNumber keeps the unmasked phone number from the record, while the phone field
	 * shows a masked copy; callPTSmiley uses it whenever that field still contains '*'.
	 */
	String patientid = "", patientname = "", patientphone = "", patientPhoneNumber = " ",
			departname = " ", patientofAge = "0", patientGender = "";
	// Constants for Shared Preferences
	public static final String MyPREFERENCES = "MyPrefs";
	/**
	 * Preference keys used by Save to write the name, phone and patient number, and by
	 * configComponents to read them back.
	 */
	public static final String Name = "nameKey";
	public static final String Phone = "phoneKey";
	public static final String RatingSelected = "ratingSelectedKey";
	public static final String PatientId = "patientidKey";
	/**
	 * Opened in configComponents, so Save must not run before it.
	 */
	SharedPreferences sharedpreferences;
	LinearLayout op_lay, ip_lay, hc_lay;
	Calendar cal;
	int day, month, year;
	TextView myTitle;
	CustomHisDetail adapter;
	/**
	 * Replaced wholesale by hisDetailDialog and by getHISDetails; the dialog's adapter takes
	 * whichever list the field holds after the fetch.
	 */
	ArrayList<SakraHisModel> array_hisdetail = new ArrayList<SakraHisModel>();
	ArrayList<String> patientAge = new ArrayList<String>();
	JSONObject jsonObject = null;
	JSONArray sakraPatientDetails = null;
	SingleToneLoginProperties lp;
	ProgressDialog progressBar;
	private int progressBarStatus = 0;
	private Handler progressBarHandler = new Handler();
	private long fileSize = 0;
	File myInternalFile, myInternalFileFeedback;
	/**
	 * Names of files in internal storage; no method here opens them.
	 */
	private String filename = "deviceID.dvd";
	private String filenameFeedback = "transition.dvd";
	private String filepath = "MyFileStorage";

	RadioGroup radioGroupRepeat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_ticket_2);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		lp = SingleToneLoginProperties.getSingleToneLoginProperties();
		// A missing, blank or single-space device ID counts as an ended session and sends the user
		// to the login screen; onCreate keeps running after finish(), so the code below still
		// executes.
		if (lp.getDeviceID() == null || lp.getDeviceID().trim().length() <= 0
				|| lp.getDeviceID().equals(" ")) {
			Toast.makeText(this, "SESSION EXPIRED,\n PLEASE LOG IN AGAIN", Toast.LENGTH_LONG)
					.show();
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
		 // Must come before the restore block, which draws on img1c..img4d, yes, no and the three
		 // comment fields that configComponents looks up.
		 configComponents();
		 page1data = SingletonePage1Data.getSingletonePage1Data();
		 
		 // Restores an earlier visit to this page only when the stored form type is IP (case
		 // ignored). The values that mean "not chosen" are skipped: "0" for evaluation and
		 // experience, "1" for recommendation.
		 try{
		 if(page1data.getType().equalsIgnoreCase("IP")){
			 if(!page1data.getEvaluate().equals("0")){
				 showSelectedIP(page1data.getEvaluate(),"eve");
			 }
			 if(!page1data.getExperience().equals("0")){
				 showSelectedIP(page1data.getExperience(),"exper");
			 }
			 if(!page1data.getRecommend().equals("1")){
				 showSelectedIP(page1data.getRecommend(),"recom");
			 }
			 if(!page1data.getEvaluateComm().equals("")){
				 Log.e("evaluattttteeeee", page1data.getEvaluateComm());
				 showSelectedCommentsIP("eve");
				 Log.e("evaluattttteeeee2222", page1data.getEvaluateComm());
			 }
			 if(!page1data.getExperienceComm().equals("")){
				 showSelectedCommentsIP("exper");
			 }
			 if(!page1data.getRecommendComm().equals("")){
				 showSelectedCommentsIP("recom");
			 }
		}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		 
		 // Suggestions for the doctor-name box, read one per line from the app's assets; if the
		 // file cannot be read the list stays empty and the box offers nothing.
		 Vector<String> autoStrings = new Vector<String>();
		   // try-with-resources closes the reader on every path, including when reading fails.
		   try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				getAssets().open("sakradoclist.txt")))) {
			   String aString;
			// read the doctor names line by line until end of file
				aString = reader.readLine();
				while (aString != null) {
					autoStrings.add(aString);
				aString = reader.readLine();
				}
		} catch (IOException e) {
			e.printStackTrace();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.activity_customauto_txtview, R.id.customAutoTxtView,
				autoStrings);
		actDoctorNames = (AutoCompleteTextView) findViewById(R.id.autoCompleteDoctorName);
		// Suggestions start after a single typed character.
		actDoctorNames.setThreshold(1);
		actDoctorNames.setAdapter(adapter);
		actDoctorNames.setTextColor(Color.parseColor("#FFFFFF"));
		ActionBar actionbar = getActionBar();
		// OR-ing the custom-view flag into the existing options keeps the other display options
		// while allowing the logo set below.
		actionbar.setDisplayOptions(actionbar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);

		ImageView imageView = new ImageView(actionbar.getThemedContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setImageResource(R.drawable.logo_cempia);
		// Places the logo at the right end of the action bar, centred vertically, 40 px from the
		// edge.
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		layoutParams.rightMargin = 40;
		imageView.setLayoutParams(layoutParams);
		actionbar.setCustomView(imageView);
		actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e9eaf0")));

	}

	/**
	 * @Description : Configuring all Screen Content
	 */
	private void configComponents() {

		// Looks up the views, attaches listeners and fills in saved values; onCreate must call it
		// before anything reads these fields.
		editTextPTPhone = (EditText) findViewById(R.id.editTextPTPhone);
		editTextPTPhone.setOnClickListener(this);

		editTextPTName = (EditText) findViewById(R.id.editTextPTName);
		editTextPTName.setOnClickListener(this);

		editTextPTPatientNo = (EditText) findViewById(R.id.editTextPTPatientNo);
		editTextPTPatientNo.setOnClickListener(this);

		// sakra
		editText1ip = (EditText) findViewById(R.id.editText1ip);
		editText2ip = (EditText) findViewById(R.id.editText2ip);
		// editText3ip is bound to the view with id editText1hc and holds the recommendation
		// comment.
		editText3ip = (EditText) findViewById(R.id.editText1hc);
		// Each comment field gets a Done key on the soft keyboard and plain text input.
		editText1ip.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText1ip.setRawInputType(InputType.TYPE_CLASS_TEXT);
		editText3ip.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText3ip.setRawInputType(InputType.TYPE_CLASS_TEXT);
		editText2ip.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText2ip.setRawInputType(InputType.TYPE_CLASS_TEXT);
		 yes = (ImageView) findViewById(R.id.yesip);
		 no = (ImageView) findViewById(R.id.noip);
		ipq1 = (LinearLayout) findViewById(R.id.q1ip);
		ipq2 = (LinearLayout) findViewById(R.id.q2ip);
		 yesip = (LinearLayout) findViewById(R.id.q1no);
		img1a = (ImageView) findViewById(R.id.image1a);
		img2a = (ImageView) findViewById(R.id.image2a);
		img3a = (ImageView) findViewById(R.id.image3a);
		img4a = (ImageView) findViewById(R.id.image4a);
		img1b = (ImageView) findViewById(R.id.image1b);
		img2b = (ImageView) findViewById(R.id.image2b);
		img3b = (ImageView) findViewById(R.id.image3b);
		img4b = (ImageView) findViewById(R.id.image4b);
		img1c = (ImageView) findViewById(R.id.image1c);
		img2c = (ImageView) findViewById(R.id.image2c);
		img3c = (ImageView) findViewById(R.id.image3c);
		img4c = (ImageView) findViewById(R.id.image4c);
		img1d = (ImageView) findViewById(R.id.image1d);
		img2d = (ImageView) findViewById(R.id.image2d);
		img3d = (ImageView) findViewById(R.id.image3d);
		img4d = (ImageView) findViewById(R.id.image4d);
		img1e = (ImageView) findViewById(R.id.image1e);
		img2e = (ImageView) findViewById(R.id.image2e);
		img3e = (ImageView) findViewById(R.id.image3e);
		img4e = (ImageView) findViewById(R.id.image4e);
		img1f = (ImageView) findViewById(R.id.image1f);
		img2f = (ImageView) findViewById(R.id.image2f);
		img3f = (ImageView) findViewById(R.id.image3f);
		img4f = (ImageView) findViewById(R.id.image4f);
		img1g = (ImageView) findViewById(R.id.image1g);
		img2g = (ImageView) findViewById(R.id.image2g);
		img3g = (ImageView) findViewById(R.id.image3g);
		img4g = (ImageView) findViewById(R.id.image4g);
		btn_back = (Button) findViewById(R.id.btn_PTBack);
		img1a.setOnClickListener(this);
		img2a.setOnClickListener(this);
		img3a.setOnClickListener(this);
		img4a.setOnClickListener(this);
		img1b.setOnClickListener(this);
		img2b.setOnClickListener(this);
		img3b.setOnClickListener(this);
		img4b.setOnClickListener(this);
		img1c.setOnClickListener(this);
		img2c.setOnClickListener(this);
		img3c.setOnClickListener(this);
		img4c.setOnClickListener(this);
		img1d.setOnClickListener(this);
		img2d.setOnClickListener(this);
		img3d.setOnClickListener(this);
		img4d.setOnClickListener(this);
		img1e.setOnClickListener(this);
		img2e.setOnClickListener(this);
		img3e.setOnClickListener(this);
		img4e.setOnClickListener(this);
		img1f.setOnClickListener(this);
		img2f.setOnClickListener(this);
		img3f.setOnClickListener(this);
		img4f.setOnClickListener(this);
		img1g.setOnClickListener(this);
		img2g.setOnClickListener(this);
		img3g.setOnClickListener(this);
		img4g.setOnClickListener(this);
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		op_lay = (LinearLayout) findViewById(R.id.op_lay);
		ip_lay = (LinearLayout) findViewById(R.id.ip_lay);
		hc_lay = (LinearLayout) findViewById(R.id.hc_lay);

		// Fills the three patient fields with whatever Save last stored; a key that was never
		// written leaves its field as the layout defines it.
		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		if (sharedpreferences.contains(Name)) {
			editTextPTName.setText(sharedpreferences.getString(Name, ""));
		}
		if (sharedpreferences.contains(Phone)) {
			editTextPTPhone.setText(sharedpreferences.getString(Phone, ""));

		}
		if (sharedpreferences.contains(PatientId)) {
			editTextPTPatientNo.setText(sharedpreferences.getString(PatientId, ""));

		}
		spinnerLanguage = (Spinner) findViewById(R.id.spinnerLanguage);
		spinnerLanguage.setAdapter(new ArrayAdapter<String>(this,
				R.layout.activity_colortxtsp, R.id.colortxtsp, languageList));
		spinnerLanguage.setOnItemSelectedListener(this);
		// Choosing position 1 makes English the starting language; this fires onItemSelected,
		// which sets languageID to "1".
		spinnerLanguage.setSelection(1);
		spinnerTypeofForm = (Spinner) findViewById(R.id.spinnerTypeofForm);
		spinnerTypeofForm.setAdapter(new ArrayAdapter<String>(this,
				R.layout.activity_colortxtsp, R.id.colortxtsp, typeofForm));
		// Registering the listener makes the spinner's first selection (position 0) set formType
		// to "op" and show only the outpatient layout.
		spinnerTypeofForm.setOnItemSelectedListener(this);
		buttonNext = (Button) findViewById(R.id.btn_PTNext);
		buttonNext.setOnClickListener(this);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	
	Button buttonNext;

		@Override
		public void onClick(View view) {

			switch (view.getId()) {
			// A "no" stores recommendation code "0", hides both rating comment panels and shows
			// the panel for the recommendation comment.
			case R.id.noip:

				page1data.setRecommend(Integer.toString(0));
				if (ipq1.getVisibility() == View.VISIBLE) 
					ipq1.setVisibility(View.GONE);
				 if (ipq2.getVisibility() == View.VISIBLE) 
					 ipq2.setVisibility(View.GONE);
				 // The comment text is copied, upper-cased, only at the moment the panel changes
				 // from hidden to shown; a second "no" while it is open stores nothing.
				 if (yesip.getVisibility() == View.GONE) {
					 yesip.setVisibility(View.VISIBLE);
					 page1data.setRecommendComm(editText3ip.getText().toString().toUpperCase());
					 
				 }
				// Both recommendation images go back to their unselected look before the tapped
				// one is highlighted.
				reset(8);
				no.setImageResource(R.drawable.pt_noselected);
				break;
			case R.id.yesip:
				// A "yes" stores code "2", so the stored recommendation is "0" for no, "2" for yes
				// and "1" while nothing is chosen.
				page1data.setRecommend(Integer.toString(2));
				if (ipq1.getVisibility() == View.VISIBLE) 
					ipq1.setVisibility(View.GONE);
				 if (ipq2.getVisibility() == View.VISIBLE) 
					 ipq2.setVisibility(View.GONE);
				 if (yesip.getVisibility() == View.VISIBLE) 
					 yesip.setVisibility(View.GONE);
				reset(8);
				yes.setImageResource(R.drawable.pt_yes_selected);
				break;
			
			// Saves the three comment boxes before leaving, so they come back when the page is
			// opened again.
			case R.id.btn_PTBack:
				page1data.setEvaluateComm(editText1ip.getText().toString());
				page1data.setExperienceComm(editText2ip.getText().toString());
				page1data.setRecommendComm(editText3ip.getText().toString());

				// Calls the parent class's back handling directly, because this class's own
				// onBackPressed does nothing.
				super.onBackPressed();

				overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
				break;
			// Checks evaluation, then experience, then recommendation, and stops at the first one
			// still unset; break leaves the whole switch, so nothing is saved and no page opens.
			case R.id.btn_PTNext:
				try{
				if (page1data.getEvaluate().equals("0")) {
					Toast.makeText(getApplicationContext(), "Please select Evaluate rating",
							Toast.LENGTH_LONG).show();
					break;

				} else if (page1data.getExperience().equals("0")) {
					Toast.makeText(getApplicationContext(), "Please select Experience rating",
							Toast.LENGTH_LONG).show();
					break;
				} else if (page1data.getRecommend().equals("1")) {
					Toast.makeText(getApplicationContext(), "Please select Recommendation rating",
							Toast.LENGTH_LONG).show();
					break;
				}
				
				
					// Comments are read only after every rating is set, so a blocked Next leaves
					// the stored comments as they were.
					page1data.setEvaluateComm(editText1ip.getText().toString());
					page1data.setExperienceComm(editText2ip.getText().toString());
					page1data.setRecommendComm(editText3ip.getText().toString());
					Log.e("evaluateVALIP",page1data.getEvaluate()+"");
					Log.e("ExperienceVALIP",page1data.getExperience()+"");
					Log.e("RecommendVALIP",page1data.getRecommend()+"");
					Log.e("evaluateCommIP",page1data.getEvaluateComm()+"");
					Log.e("ExperienceCommIP",page1data.getExperienceComm()+"");
					Log.e("setRecommendCommVALIP",page1data.getRecommendComm()+"");
				startActivity(new Intent(this, SakraPage2IpActivity.class));

				overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
				break;

			// Rows a, b, e, f and g only change which face is highlighted; nothing is written to
			// page1data for them.
			case R.id.image1a:
				reset(1);
				img1a.setImageResource(R.drawable.pt_11);
				break;
			case R.id.image2a:
				reset(1);
				img2a.setImageResource(R.drawable.selected_2);
				break;
			case R.id.image3a:
				reset(1);
				img3a.setImageResource(R.drawable.selected_3);
				break;
			case R.id.image4a:

				reset(1);

				img4a.setImageResource(R.drawable.selected_4);
				break;
			case R.id.image1b:
				reset(2);

				img1b.setImageResource(R.drawable.pt_11);

				break;
			case R.id.image2b:

				reset(2);

				img2b.setImageResource(R.drawable.selected_2);

				break;
			case R.id.image3b:
				reset(2);

				img3b.setImageResource(R.drawable.selected_3);
				break;
			case R.id.image4b:
				reset(2);

				img4b.setImageResource(R.drawable.selected_4);

				break;
			// An evaluation of 1 or 2 opens the evaluation comment panel and closes the other two;
			// 3 or 4 closes all three. With a 2 chosen, then a 4, ipq1 appears and then hides
			// again.
			case R.id.image1c:
				if (ipq1.getVisibility() == View.GONE) 
					ipq1.setVisibility(View.VISIBLE);
				if (ipq2.getVisibility() == View.VISIBLE) 
					ipq2.setVisibility(View.GONE);
				if (yesip.getVisibility() == View.VISIBLE) 
					yesip.setVisibility(View.GONE);

				reset(3);
				img1c.setImageResource(R.drawable.redclk1);
				page1data.setEvaluate("1");
				// The recommendation comment is filled from the evaluation comment box here, and
				// only for a rating of 1.
				page1data.setRecommendComm(editText1ip.getText().toString().toUpperCase());
				break;
			case R.id.image2c:
				if (ipq1.getVisibility() == View.GONE) 
					ipq1.setVisibility(View.VISIBLE);
				if (ipq2.getVisibility() == View.VISIBLE) 
					ipq2.setVisibility(View.GONE);
				if (yesip.getVisibility() == View.VISIBLE) 
					yesip.setVisibility(View.GONE);

				reset(3);
				img2c.setImageResource(R.drawable.orangeclk);
				page1data.setEvaluate("2");
				break;
			case R.id.image3c:

				if (ipq1.getVisibility() == View.VISIBLE) 
					ipq1.setVisibility(View.GONE);
				if (ipq2.getVisibility() == View.VISIBLE) 
					ipq2.setVisibility(View.GONE);
				if (yesip.getVisibility() == View.VISIBLE) 
					yesip.setVisibility(View.GONE);

				reset(3);
				page1data.setEvaluate("3");
				img3c.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.image4c:
				if (ipq1.getVisibility() == View.VISIBLE) 
					ipq1.setVisibility(View.GONE);
				if (ipq2.getVisibility() == View.VISIBLE) 
					ipq2.setVisibility(View.GONE);
				if (yesip.getVisibility() == View.VISIBLE) 
					yesip.setVisibility(View.GONE);

				reset(3);
				page1data.setEvaluate("4");
				img4c.setImageResource(R.drawable.greenclk1);
				break;
			// Experience works like evaluation: 1 or 2 opens the experience comment panel (ipq2),
			// 3 or 4 closes it, and the code "1" to "4" is stored.
			case R.id.image1d:
				page1data.setExperience("1");
				if (ipq1.getVisibility() == View.VISIBLE) 
					ipq1.setVisibility(View.GONE);
				if (ipq2.getVisibility() == View.GONE) 
					ipq2.setVisibility(View.VISIBLE);
				if (yesip.getVisibility() == View.VISIBLE) 
					yesip.setVisibility(View.GONE);

				reset(4);
				img1d.setImageResource(R.drawable.redclk1);

				break;

			case R.id.image3d:
				page1data.setExperience("3");
				if (ipq1.getVisibility() == View.VISIBLE) 
					ipq1.setVisibility(View.GONE);
				if (ipq2.getVisibility() == View.VISIBLE) 
					ipq2.setVisibility(View.GONE);
				if (yesip.getVisibility() == View.VISIBLE) 
					yesip.setVisibility(View.GONE);

				reset(4);
				img3d.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.image2d:
				page1data.setExperience("2");
				if (ipq1.getVisibility() == View.VISIBLE) 
					ipq1.setVisibility(View.GONE);
				if (ipq2.getVisibility() == View.GONE) 
					ipq2.setVisibility(View.VISIBLE);
				if (yesip.getVisibility() == View.VISIBLE) 
					yesip.setVisibility(View.GONE);

				reset(4);
				img2d.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.image4d:
				page1data.setExperience("4");
				if (ipq1.getVisibility() == View.VISIBLE) 
					ipq1.setVisibility(View.GONE);
				if (ipq2.getVisibility() == View.VISIBLE) 
					ipq2.setVisibility(View.GONE);
				if (yesip.getVisibility() == View.VISIBLE) 
					yesip.setVisibility(View.GONE);

				reset(4);
				img4d.setImageResource(R.drawable.greenclk1);
				break;
			case R.id.image1e:
				reset(5);
				img1e.setImageResource(R.drawable.pt_11);
				break;
			case R.id.image2e:

				reset(5);

				img2e.setImageResource(R.drawable.selected_2);
				break;
			case R.id.image3e:
				reset(5);

				img3e.setImageResource(R.drawable.selected_3);
				break;
			case R.id.image4e:
				reset(5);

				img4e.setImageResource(R.drawable.selected_4);
				break;
			case R.id.image1f:
				reset(6);
				img1f.setImageResource(R.drawable.pt_11);
				break;
			case R.id.image2f:
				reset(6);
				img2f.setImageResource(R.drawable.selected_2);
				break;
			case R.id.image3f:
				reset(6);
				img3f.setImageResource(R.drawable.selected_3);

				break;
			case R.id.image4f:
				reset(6);
				img4f.setImageResource(R.drawable.selected_4);
				break;
			case R.id.image1g:
				reset(7);
				img1g.setImageResource(R.drawable.pt_11);
				break;
			case R.id.image2g:
				reset(7);
				img2g.setImageResource(R.drawable.selected_2);
				break;
			case R.id.image3g:
				reset(7);
				img3g.setImageResource(R.drawable.selected_3);
				break;
			case R.id.image4g:
				reset(7);

				img4g.setImageResource(R.drawable.selected_4);
				break;
			}

		}

	/**
	 * Redraws only the selected image of one question; value is the stored code. A code outside
	 * the cases listed, such as "1" for recommendation, draws nothing, and the other images keep
	 * their layout look.
	 */
	public void showSelectedIP(String value,String type) {

		switch (type) {
		case "eve":

			switch (value) {
			case "1":

				img1c.setImageResource(R.drawable.redclk1);
			
				break;

			case "2":
				img2c.setImageResource(R.drawable.orangeclk);
				
				break;

			case "3":
				img3c.setImageResource(R.drawable.lightgreenclk);

				break;

			case "4":
				img4c.setImageResource(R.drawable.greenclk1);
	
				break;
			}

			break;

		case "exper":
			switch (value) {
			case "1":
				img1d.setImageResource(R.drawable.redclk1);

				break;

			case "2":
				img2d.setImageResource(R.drawable.orangeclk);
			
				break;

			case "3":
				img3d.setImageResource(R.drawable.lightgreenclk);
		
				break;

			case "4":
				img4d.setImageResource(R.drawable.greenclk1);
		
				break;
			}

			break;
		case "recom":
			switch (value) {
			case "2":
				yes.setImageResource(R.drawable.pt_yes_selected);

				break;
			case "0":
				no.setImageResource(R.drawable.pt_noselected);
		
				break;
			}

		}
	}

	/**
	 * Puts the stored comment for one question back into its text box; the type keys are the same
	 * as in showSelectedIP.
	 */
	public void showSelectedCommentsIP(String type){
	
		switch (type) {
		case "eve":
			Log.e("evaluattttt111111111", page1data.getEvaluateComm());
			editText1ip.setText(page1data.getEvaluateComm());
			Log.e("evaluatttee33333333333333", page1data.getEvaluateComm());
		
			break;
		case "exper":
			editText2ip.setText(page1data.getExperienceComm());
			
			break;
		case "recom":
			editText3ip.setText(page1data.getRecommendComm());
			
			break;

		}
	}
	
	/**
	 * @Description : Clears the field icons of empty patient fields when language 3 is selected
	 */
	private void validateComponent() {
		// Acts only while the third language is chosen, and then removes the icons from each
		// patient field that is empty or holds only spaces.
		if (languageID.equals("3")) {

			if (editTextPTName.getText().toString().trim().length() == 0) {

				editTextPTName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			if (editTextPTPhone.getText().toString().trim().length() == 0) {

				editTextPTPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			if (editTextPTPatientNo.getText().toString().trim().length() == 0) {

				editTextPTPatientNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		}

	}

	/**
	 * @Description : To get the Keyboard for feedback comments
	 * @param v
	 */
	public void showKeyboard(View v) {
		// Makes an implicit show request for each of the three patient fields.
		InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Each call asks the keyboard to show for that field; SHOW_IMPLICIT leaves it to the
		// system whether it opens.
		keyboard.showSoftInput(editTextPTPhone, InputMethodManager.SHOW_IMPLICIT);
		keyboard.showSoftInput(editTextPTName, InputMethodManager.SHOW_IMPLICIT);
		keyboard.showSoftInput(editTextPTPatientNo, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * @Description : To hide the Keyboard after the comments
	 * @param v
	 */
	public void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard however it was opened.
		imm.hideSoftInputFromWindow(tableLayoutMainID.getWindowToken(), 0);

	}

	/**
	 * @Description : To reset the all images to 10 different images of smiley
	 */
	private void resetRating() {

		// Gives each of the ten face images its own picture and bounds of 100 on both sides.
		pt1.setImageResource(R.drawable.pt_1);

		pt1.setMaxHeight(100);
		pt1.setMinimumHeight(100);
		pt1.setMaxWidth(100);
		pt1.setMinimumWidth(100);

		pt2.setImageResource(R.drawable.pt_2);

		pt2.setMaxHeight(100);
		pt2.setMinimumHeight(100);
		pt2.setMaxWidth(100);
		pt2.setMinimumWidth(100);
		pt3.setImageResource(R.drawable.pt_3);

		pt3.setMaxHeight(100);
		pt3.setMinimumHeight(100);
		pt3.setMaxWidth(100);
		pt3.setMinimumWidth(100);

		pt4.setImageResource(R.drawable.pt_4);
		pt4.setMaxHeight(100);
		pt4.setMinimumHeight(100);

		pt4.setMaxWidth(100);

		pt4.setMinimumWidth(100);

		pt5.setImageResource(R.drawable.pt_5);

		pt5.setMaxHeight(100);
		pt5.setMinimumHeight(100);

		pt5.setMaxWidth(100);

		pt5.setMinimumWidth(100);

		pt6.setImageResource(R.drawable.pt_6);

		pt6.setMaxHeight(100);
		pt6.setMinimumHeight(100);

		pt6.setMaxWidth(100);

		pt6.setMinimumWidth(100);

		pt7.setImageResource(R.drawable.pt_7);

		pt7.setMaxHeight(100);
		pt7.setMinimumHeight(100);

		pt7.setMaxWidth(100);

		pt7.setMinimumWidth(100);

		pt8.setImageResource(R.drawable.pt_8);

		pt8.setMaxHeight(100);
		pt8.setMinimumHeight(100);

		pt8.setMaxWidth(100);

		pt8.setMinimumWidth(100);

		pt9.setImageResource(R.drawable.pt_9);

		pt9.setMaxHeight(100);
		pt9.setMinimumHeight(100);

		pt9.setMaxWidth(100);

		pt9.setMinimumWidth(100);

		pt10.setImageResource(R.drawable.pt_10);

		pt10.setMaxHeight(100);
		pt10.setMinimumHeight(100);

		pt10.setMaxWidth(100);

		pt10.setMinimumWidth(100);

	}

	/**
	 * @Description : Dialog to show the Sakra-His-Details
	 * @param mrNumber
	 * @param contactNo
	 */
	private void hisDetailDialog(String mrNumber, String contactNo) {

		// A fresh list is set before the fetch so that, if the fetch fails, the dialog shows an
		// empty list rather than an earlier result.
		array_hisdetail = new ArrayList<SakraHisModel>();
		final AlertDialog alert = new AlertDialog.Builder(this).create();
		myTitle = new TextView(this);
		myTitle.setText(Html
				.fromHtml("<font color='#0A0C07'><b>Please select the right option </b></font>"));
		myTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		myTitle.setTextSize(20);
		alert.setCustomTitle(myTitle);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.activity_care_his_detail, null);
		// Runs the network request in place and blocks until it finishes or times out; the dialog
		// is built only afterwards.
		getHISDetails(mrNumber, contactNo, branchID, sakraHisFormType);
		/*
		 * SHOWS THE PARTICULAR PATIENT DETAILS
		 */
		alert.setView(view);

		// The adapter must be created after getHISDetails, since on success that method points
		// array_hisdetail at a new list.
		adapter = new CustomHisDetail(this, array_hisdetail);

		listViewPatientDetails = (ListView) view.findViewById(R.id.listViewPatientDetails);
		listViewPatientDetails.setClickable(true);
		listViewPatientDetails.setAdapter(adapter);

		btn_SubmitHis = (Button) view.findViewById(R.id.btn_SubmitHis);
		btn_SubmitHis.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// the patient row selected in the list
				SakraHisModel smodel = adapter.getPatientDetails();

				// With no row chosen the dialog stays open; otherwise the record fills the form
				// and the dialog closes.
				if (smodel == null) {
					Toast.makeText(Page2Activity.this, "Please Select Patient Information",
							Toast.LENGTH_LONG).show();
				} else {
					setHISDetails(smodel);
					alert.cancel();
					if (imgBtnSubPatId != null) imgBtnSubPatId.setEnabled(true);
				}
			}
		});

		btn_CancelHis = (Button) view.findViewById(R.id.btn_CancelHis);
		btn_CancelHis.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				alert.cancel();
				if (imgBtnSubPatId != null) imgBtnSubPatId.setEnabled(true);
			}
		});

		
		alert.show();
		// The size is set after show(), once the dialog's window is in use; 1200 by 800 is in
		// pixels.
		alert.getWindow().setLayout(1200, 800);

	}

	/**
	 * Writes the three patient fields under the preference keys; commit() writes synchronously, so
	 * configComponents can read them on the next create.
	 */
	public void Save(View view) {
		String n = editTextPTName.getText().toString();
		String ph = editTextPTPhone.getText().toString();
		String pn = editTextPTPatientNo.getText().toString();

		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString(Name, n);
		editor.putString(Phone, ph);
		editor.putString(PatientId, pn);
		editor.commit();
	}

	/**
	 * @Description : Collects all the values of the form and opens the next feedback page
	 */
	public void callPTSmiley() {

		// Each text field is trimmed and its line breaks turned into spaces (or removed for the
		// phone); an empty result becomes a single space so no slot in page1content is blank.
		String patientname = editTextPTName.getText().toString().trim();
		if (patientname.replaceAll("\n", " ").length() == 0)
			patientname = " ";
		else
			patientname = patientname.replaceAll("\n", " ");

		String gatePhoneNumber = editTextPTPhone.getText().toString().trim().replaceAll("\n", "");
		if (gatePhoneNumber.length() == 0) {
			gatePhoneNumber = " ";
		}

		String patientID = editTextPTPatientNo.getText().toString().trim();
		if (patientID.replaceAll("\n", " ").length() == 0)
			patientID = " ";
		else
			patientID = patientID.replaceAll("\n", " ");

		String emailTxt = editTextEmail.getText().toString().trim();
		if (emailTxt.replaceAll("\n", " ").length() == 0)
			emailTxt = " ";
		else
			emailTxt = emailTxt.replaceAll("\n", " ");

		bedNo = editTextBedNumber.getText().toString().trim();
		if (bedNo.replaceAll("\n", " ").length() == 0)
			bedNo = " ";
		else
			bedNo = bedNo.replaceAll("\n", " ");

		// PHONE number
		String tempPhone = editTextPTPhone.getText().toString().trim();
		String phoneNumber;

		// A phone still showing '*' is the masked number from setHISDetails, so the stored full
		// number is sent instead. A typed value of ten or more characters wins; anything shorter
		// also falls back to the stored number.
		if (tempPhone.contains("*"))
			phoneNumber = patientPhoneNumber;
		else if (editTextPTPhone.getText().toString().trim().length() >= 10)
			phoneNumber = gatePhoneNumber;
		else
			phoneNumber = patientPhoneNumber;

		String DOV = editTextDateofVisit.getText().toString().trim();
		if (DOV.replaceAll("\n", " ").length() == 0)
			DOV = " ";
		else
			DOV = DOV.replaceAll("\n", " ");

		String location = actLocation.getText().toString().trim();
		if (location.replaceAll("\n", " ").length() == 0)
			location = " ";
		else
			location = location.replaceAll("\n", " ");

		System.out.println("the location is-------->" + location);
		String doctName = actDoctorNames.getText().toString().trim();
		if (doctName.replaceAll("\n", " ").length() == 0)
			doctName = " ";
		else
			doctName = doctName.replaceAll("\n", " ");
		
		System.out.println("the doctor Name is-------->" + doctName);

		// The selected item id equals the position for an ArrayAdapter, so positions 0, 1 and 2
		// give OP, IP and HC; any other value leaves a single space.
		int typeofFormID = (int) spinnerTypeofForm.getSelectedItemId();
		String typeofFormSelected = " ";

		if (typeofFormID == 0) {
			typeofFormSelected = "OP";
		} else if (typeofFormID == 1) {
			typeofFormSelected = "IP";
		} else if (typeofFormID == 2) {
			typeofFormSelected = "HC";
		}

		int typeofAudience = (int) spinnerTypeofAudience.getSelectedItemId();
		String typeofAudienceSelected = "NA";
		// Positions 0 to 2 give P, A and V; any other value leaves "NA".
		if (typeofAudience == 0) {
			typeofAudienceSelected = "P";
		} else if (typeofAudience == 1) {
			typeofAudienceSelected = "A";
		} else if (typeofAudience == 2) {
			typeofAudienceSelected = "V";
		}

		// "-" when neither button is checked.
		String isRepeatAdm = "-";
		if (radioYes.isChecked()) {
			isRepeatAdm = "Yes";
		} else if (radioNo.isChecked()) {
			isRepeatAdm = "No";
		}
		System.out.println("Repeat Admission:" + isRepeatAdm);

		int spinnerAgeSelection = (int) spinnerAge.getSelectedItemId();
		// Position becomes an age: 1 to 15, 2 to 25, 3 to 45, 4 to 65; position 0 or anything else
		// keeps the position number.
		switch (spinnerAgeSelection) {
		case 1:
			spinnerAgeSelection = 15;
			break;

		case 2:
			spinnerAgeSelection = 25;
			break;
		case 3:
			spinnerAgeSelection = 45;
			break;

		case 4:
			spinnerAgeSelection = 65;
			break;

		}
		System.out.println("spinnerAge is" + spinnerAgeSelection);

		int spinnerGenreSelection = (int) spinnerGender.getSelectedItemId();
		int spinnerFloorNumber = (int) spinnerFloorNo.getSelectedItemId();
		String gender = " ";
		// Position 1 gives Male and 2 Female; anything else leaves a single space.
		switch (spinnerGenreSelection) {
		case 0:
			gender = " ";
			break;
		case 1:
			gender = "Male";
			break;

		case 2:
			gender = "Female";
			break;

		}
		System.out.println("spinner gender is" + spinnerGenreSelection);
		
		int scanning=0;
		int dayCare=0;
		int healthCheck=0;
		int opdConsult=0; 
		int pharmacy=0;
		
    	// Each ticked box holds its own code from 1 to 5 and an unticked one 0, so the next page
    	// can read every service on its own; ticking the scanning and pharmacy boxes gives 3 and
    	// 5.
    	opdConsult = (chkBoxOpdConsult.isChecked())?1:0;
    	healthCheck = (chkBoxHealthCheck.isChecked())?2:0;
    	scanning = (chkBoxScanning.isChecked())?3:0;
    	dayCare = (chkBoxDayCare.isChecked())?4:0;
    	pharmacy = (chkBoxPharmacy.isChecked())?5:0;
    	spinnerPTDept.getSelectedItemId();
    	
		// Twenty fields in a fixed order joined by '|'; the reader of this string depends on that
		// order, so a field added or moved here must be changed there too.
		String page1content = companyID + "|" + languageID + "|" + typeofFormSelected + "|"
				+ patientname + "|" + patientID + "|" + ratingSelected + "|" + phoneNumber + "|"
				+ isRepeatAdm + "|" + patientofAge + "|" + gender + "|" + emailTxt + "|" + doa
				+ "|" + typeofAudienceSelected + "|" + spinnerFloorNumber + "|" + bedNo + "|"
				+ ipnumber + "|" + wardno + "|" + deviceID + "|" + doctName+ "|" + departname;

		System.out.println("page1Content----------->" + page1content);

		Intent intentPage = null;
		// The spinner's formType picks the next page; for a value outside "op", "ip" and "hp" no
		// Intent is made.
		if (formType.equals("op"))
			intentPage = new Intent(this, SakraPage2OpActivity.class);
		else if (formType.equals("ip"))
			intentPage = new Intent(this, SakraPage2IpActivity.class);
		else if (formType.equals("hp"))
			intentPage = new Intent(this, SakraPage2HpActivity.class);
		
		
		intentPage.putExtra("page1Content", page1content);
		intentPage.putExtra("languageID", languageID);
		intentPage.putExtra("formType", formType);
		intentPage.putExtra("location", location);
		intentPage.putExtra("name", patientname);
		intentPage.putExtra("phoneNo", gatePhoneNumber);
		intentPage.putExtra("patientNo", patientID);
		intentPage.putExtra("companyID", companyID);
		intentPage.putExtra("userName", userName);
		intentPage.putExtra("deviceID", deviceID);
		intentPage.putExtra("branchID", branchID);
		intentPage.putExtra("opdConsultion", opdConsult);
		intentPage.putExtra("healthCheck", healthCheck);
		intentPage.putExtra("scanning", scanning);
		intentPage.putExtra("dayCare", dayCare);
		intentPage.putExtra("pharmacy", pharmacy);
		startActivity(intentPage);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
	}

	/**
	 * @Description : Fills the form with the selected HIS record
	 * @param hisModel
	 */
	public void setHISDetails(SakraHisModel hisModel) {

		// Each field is copied in its own try block, so a missing or null value in the record only
		// skips that field and the rest are still filled.
		try{
		editTextPTName.setText((hisModel.getPatientName().trim()));
		}catch(Exception e){
			e.printStackTrace();
		}
		try {
		editTextPTPatientNo.setText(hisModel.getPatientId().trim());
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Reset before reading so that, if the getter throws, no value from an earlier record
		// remains.
		departname = " ";
		try {
		departname = hisModel.getDeptid();
		if(departname==null || departname.trim().length()<=0)
			departname = " ";
		} catch (Exception e) {
			e.printStackTrace();

		}
		
		patientofAge = "0";
		try {
			patientofAge = hisModel.getAge();
		if(patientofAge==null || patientofAge.trim().length()<=0)
			patientofAge = "0";
		} catch (Exception e) {
			e.printStackTrace();

		}
		
		patientGender = "";
		try {
		patientGender = hisModel.getGender();
		if(patientGender==null || patientGender.trim().length()<=0)
			patientGender = "";
		} catch (Exception e) {
			e.printStackTrace();

		}
		
		try {

		// Masks every word character that has at least four more word characters after it, so only
		// the last four stay visible: "9876543210" becomes "******3210".
		editTextPTPhone.setText(hisModel.getPatientphone().trim()
				.replaceAll("\\w(?=\\w{4})", "*"));
		} catch (Exception e) {
			e.printStackTrace();

		}
		try {
		if(hisModel.getDoctorname()!=null && hisModel.getDoctorname().trim().length()>0){
			
		actDoctorNames.setText(hisModel.getDoctorname().trim());
		
		}} catch (Exception e) {
			e.printStackTrace();

		}
		try {
		
		editTextBedNumber.setText(hisModel.getBedno().trim());
		} catch (Exception e) {
			e.printStackTrace();

		}
		
		
		try {
			String ageno = hisModel.getAge();
			// The age text is used directly as the spinner position; text that is not a number is
			// caught and the selection stays.
			if (spinnerAge != null) spinnerAge.setSelection(Integer.parseInt(ageno));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		bedNo = " ";
		try {
			bedNo = hisModel.getBedno();
			if (bedNo == null || bedNo.trim().length() <= 0)
				bedNo = " ";
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		patientPhoneNumber = " ";
		try {
			// The full number is kept here while the field shows the masked copy; callPTSmiley
			// falls back to this value.
			patientPhoneNumber = hisModel.getPatientphone().trim();
			if (patientPhoneNumber == null || patientPhoneNumber.trim().length() <= 0)
				patientPhoneNumber = " ";
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		ipnumber = " ";
		try {
			ipnumber = hisModel.getIpNumber();
			if (ipnumber == null || ipnumber.trim().length() <= 0)
				ipnumber = " ";
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		wardno = " ";
		try {
			wardno = hisModel.getWardno();
			if (wardno == null || wardno.trim().length() <= 0)
				wardno = " ";
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Appointment date
		doa = " ";
		try {
			doa = hisModel.getDate();
			// Parsing and formatting with the same pattern gives the date a fixed layout; if
			// parsing fails doa keeps the raw text from the server.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				// Setting the Date
				doa = sdf.format(sdf.parse(doa));
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (java.text.ParseException e) {
				e.printStackTrace();
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// Store the value of Displaying last date of Feedback Given.
		try {
		if(hisModel.getFeedbackdate()!=null && hisModel.getFeedbackdate().trim().length()>0)
			textViewLastFeedback.setText(hisModel.getFeedbackdate());
		} catch (Exception e) {
			e.printStackTrace();

		}
		int selectGender = 0;
		try {
			// Maps the record's gender text to a spinner position, 0 when it is not known.
			selectGender = getGenderID(hisModel.getGender());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if (spinnerGender != null) spinnerGender.setSelection(selectGender);

		try {

			// "Y" checks yes, "N" checks no, and a single space clears both; any other value
			// leaves the buttons as they were.
			if (hisModel.getRepeatPatient() != null
					&& hisModel.getRepeatPatient().equals("Y")) {
				radioYes.setChecked(true);
			} else if (hisModel.getRepeatPatient() != null
					&& hisModel.getRepeatPatient().equals("N")) {
				radioNo.setChecked(true);
			}

			else if ((hisModel.getRepeatPatient() != null) && hisModel.getRepeatPatient().equals(" ")) {
				radioNo.setChecked(false);
				radioYes.setChecked(false);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		
		int selectdept = 0;
		try {
			selectdept = getDeptID(hisModel.getDeptid());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if (spinnerPTDept != null) spinnerPTDept.setSelection(selectdept);

		
			
			try {
			if(hisModel.getEmail()!=null && hisModel.getEmail().trim().length()>0)
			editTextEmail.setText(hisModel.getEmail());
			
		} catch (Exception e) {
			e.printStackTrace();

		}
		
	}

	/**
	 * Match is exact and case-sensitive: "MALE" gives 1 and "FEMALE" 2. "Male" or null finds no
	 * entry, Integer.parseInt(null) throws NumberFormatException, and 0 is returned.
	 */
	private int getGenderID(String genderText) {
		int ret = 0;
		try {

			final Map<String, String> genders = new HashMap<String, String>();
			genders.put("MALE", "1");
			genders.put("FEMALE", "2");
			ret = Integer.parseInt(genders.get(genderText));
		} catch (NumberFormatException e) {
			return 0;
		}

		return ret;
	}

	
	/**
	 * @Description : Fetching the data from server with PatientID and Contact
	 *              number
	 * @param mrNumber1
	 * @param contactNo1
	 * @param branchId
	 * @param sakraHisFormType1
	 */
	public void getHISDetails(String mrNumber1, String contactNo1, String branchId,
			String sakraHisFormType1) {
		// The MR and contact numbers are encoded; spaces in the rest are replaced, as %20, below.
		String urlString = LoginActivity.serverIP + "/hc/json/pullSakraPatientDetails.action"
				+ "?" + "mrNumber" + "=" + Uri.encode(mrNumber1) + "&" + "contactNo" + "=" + Uri.encode(contactNo1) + "&"
				+ "type" + "=" + sakraHisFormType1;

		// permitAll lets the blocking HTTP call below run on the calling thread, here the UI
		// thread, without a StrictMode network error.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		String targetURL = urlString.replace(" ", "%20");
		System.out.println("targetURL=====>" + targetURL);
		String line = "";
		String result = "";
		StringBuilder builder = new StringBuilder();
		HttpClient httpClient = null;

		try {
			BasicHttpParams httpParams = new BasicHttpParams();

			// The connect step is limited to 5000 ms, each wait for the response to 15000 ms.
			HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
			HttpConnectionParams.setSoTimeout(httpParams, 15000);
			httpClient = new DefaultHttpClient(httpParams);

			HttpPost post = new HttpPost(targetURL);
			HttpResponse respose = httpClient.execute(post);
			HttpEntity entity = respose.getEntity();
			InputStream is = entity.getContent();

			// Reading the Content
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"));
			while ((line = reader.readLine()) != null)
				builder.append(line + "\n");

			result = builder.toString();
			reader.close();
			is.close();

		} catch (ClientProtocolException e) {
			
			Toast.makeText(this, "Data not available.", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			return;

		} catch (IOException e) {
			
			Toast.makeText(this, "Data not available..", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			return;
		} catch (Exception e) {
			
			Toast.makeText(this, "Data not available...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			return;
		} finally {
			// on every path, so that a failed call does not keep its connection
			if (httpClient != null)
				httpClient.getConnectionManager().shutdown();
		}

		try {

			System.out.println("json output is " + result);
			// Expects an object whose "sakraPatientDetails" entry is an array of rows, each row
			// itself an array of strings.
			jsonObject = new JSONObject(result);
			sakraPatientDetails = jsonObject.getJSONArray("sakraPatientDetails");
			JSONArray[] his_details = new JSONArray[sakraPatientDetails.length()];
			// The field points at a new list only once the JSON parses; a JSONException later on
			// leaves that list holding the rows read before the error.
			array_hisdetail = new ArrayList<SakraHisModel>();
			// Positions in a row: 2 id, 3 name, 4 age, 5 gender, 6 email, 7 phone, 8 doctor, 9
			// date, 10 IP number, 11 bed, 12 ward, 13 department, 14 repeat flag. A row needs at
			// least 15 entries.
			for (int i = 0; i < his_details.length; i++) {
				SakraHisModel hisdetail = new SakraHisModel();
				his_details[i] = sakraPatientDetails.getJSONArray(i);

				System.out.println("hello strting" + his_details[i]);
				String ary_hisdetails[] = new String[his_details[i].length()];

				for (int j = 0; j < his_details[i].length(); j++) {
					ary_hisdetails[j] = his_details[i].getString(j);
					System.out.println("hello1 " + ary_hisdetails[j]);
				}

				hisdetail.setPatientId((ary_hisdetails[2]));
				hisdetail.setPatientName((ary_hisdetails[3]));

				hisdetail.setEmail((ary_hisdetails[6]));

				hisdetail.setAge((ary_hisdetails[4]));

				hisdetail.setGender((ary_hisdetails[5]));
				hisdetail.setDoctorname((ary_hisdetails[8]));
				hisdetail.setDeptid((ary_hisdetails[13]));
				hisdetail.setPatientphone((ary_hisdetails[7]));
				hisdetail.setBedno((ary_hisdetails[11]));
				hisdetail.setDate((ary_hisdetails[9]));
				
				hisdetail.setRepeatPatient(ary_hisdetails[14]);
				hisdetail.setIpNumber(ary_hisdetails[10]);
				hisdetail.setWardno(ary_hisdetails[12]);

				array_hisdetail.add(hisdetail);
			}
		} catch (JSONException e) {

			e.printStackTrace();

			Toast toast = Toast.makeText(this, "Unable to get HIS data:",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		}

		

	}

	/**
	 * Restores the unselected images of one question before a new choice is drawn: 1 to 7 are face
	 * rows a to g, 8 is the yes/no pair. Any other number changes nothing.
	 */
	public void reset(int c) {
		switch (c) {
		case 1:
			img1a.setImageResource(R.drawable.red1);
			img2a.setImageResource(R.drawable.orange);
			img3a.setImageResource(R.drawable.lightgreen);
			img4a.setImageResource(R.drawable.green1);
			break;
		case 2:
			img1b.setImageResource(R.drawable.red1);
			img2b.setImageResource(R.drawable.orange);
			img3b.setImageResource(R.drawable.lightgreen);
			img4b.setImageResource(R.drawable.green1);
			break;
		case 3:
			img1c.setImageResource(R.drawable.red1);
			img2c.setImageResource(R.drawable.orange);
			img3c.setImageResource(R.drawable.lightgreen);
			img4c.setImageResource(R.drawable.green1);
			break;
		case 4:
			img1d.setImageResource(R.drawable.red1);
			img2d.setImageResource(R.drawable.orange);
			img3d.setImageResource(R.drawable.lightgreen);
			img4d.setImageResource(R.drawable.green1);
			break;
		case 5:
			img1e.setImageResource(R.drawable.red1);
			img2e.setImageResource(R.drawable.orange);
			img3e.setImageResource(R.drawable.lightgreen);
			img4e.setImageResource(R.drawable.green1);
			break;
		case 6:
			img1f.setImageResource(R.drawable.red1);
			img2f.setImageResource(R.drawable.orange);
			img3f.setImageResource(R.drawable.lightgreen);
			img4f.setImageResource(R.drawable.green1);
			break;
		case 7:
			img1g.setImageResource(R.drawable.red1);
			img2g.setImageResource(R.drawable.orange);
			img3g.setImageResource(R.drawable.lightgreen);
			img4g.setImageResource(R.drawable.green1);
			break;
		case 8:
			yes.setImageResource(R.drawable.yes_smily);
			no.setImageResource(R.drawable.pt_yes);

		}
	}

	/**
	 * Maps a department name from the record to a spinner position; an exact, case-sensitive match
	 * is needed, and a name not listed gives 0 by the same NumberFormatException route as
	 * getGenderID.
	 */
	private int getDeptID(String deptDESC) {
		int ret = 0;
		try {

			final Map<String, String> department = new HashMap<String, String>();
			/*CARDIOLOGY*/department.put("CARDIOLOGY","1");
			/*CARDIO THORACIC SURGERY*/department.put("CARDIO THORACIC SURGERY","2");
			/*INTERNAL MEDICINE*/department.put("INTERNAL MEDICINE","3");
			/*NEUROLOGY*/department.put("NEUROLOGY","4");
			/*CRITICAL CARE*/department.put("CRITICAL CARE","5");
			/*PULMONOLOGY*/department.put("PULMONOLOGY","6");
			/*GASTROENTEROLOGY*/department.put("GASTROENTEROLOGY","7");
			/*PSYCHIATRY*/department.put("PSYCHIATRY","8");
			/*NEURO SURGERY*/department.put("NEURO SURGERY","9");
			/*DERMATOLOGY*/department.put("DERMATOLOGY","10");
			/*ENDOCRINOLOGY*/department.put("ENDOCRINOLOGY","11");
			/*GENERAL MEDICINE*/department.put("GENERAL MEDICINE","12");
			/*GENERAL SURGERY*/department.put("GENERAL SURGERY","13");
			/*NUCLEAR MEDICINE*/department.put("NUCLEAR MEDICINE","14");
			/*PHYSIOTHERAPY*/department.put("PHYSIOTHERAPY","15");
			/*DENTAL*/department.put("DENTAL","16");
			/*RHEUMATOLOGY */department.put("RHEUMATOLOGY ","17");
			/*AUDIOLOGY*/department.put("AUDIOLOGY","18");
			/*MARS*/department.put("MARS","19");
			/*GERIATRIC MEDICINE*/department.put("GERIATRIC MEDICINE","20");
			/*PAEDIATRICS*/department.put("PAEDIATRICS","21");
			/*GEN.SURG. & SURGICAL G.E.*/department.put("GEN.SURG. & SURGICAL G.E.","22");
			/*E N T*/department.put("E N T","23");
			/*ORTHOPEDICS*/department.put("ORTHOPEDICS","24");
			/*UROLOGY*/department.put("UROLOGY","25");
			/*NEPHROLOGY*/department.put("NEPHROLOGY","26");
			/*SURGICAL GASTRO ENTROLOGY*/department.put("SURGICAL GASTRO ENTROLOGY","27");
			/*PLASTIC SURGERY*/department.put("PLASTIC SURGERY","28");
			/*GYNAECOLOGY*/department.put("GYNAECOLOGY","29");
			/*SURGICAL ONCOLOGY*/department.put("SURGICAL ONCOLOGY","30");
			/*ANAESTHESIA*/department.put("ANAESTHESIA","31");
			/*RADIOLOGY*/department.put("RADIOLOGY","32");
			/*EMR/CASUALITY*/department.put("EMR/CASUALITY","33");
			/*PAEDIATRICS SURGERY*/department.put("PAEDIATRICS SURGERY","34");
			/*PAEDIATRIC CARDIOLOGY*/department.put("PAEDIATRIC CARDIOLOGY","35");
			/*PEDIATRIC CARDIAC SURGERY*/department.put("PEDIATRIC CARDIAC SURGERY","36");
			/*PSYCHOTHERAPHY*/department.put("PSYCHOTHERAPHY","37");
			/*IM & PULMONARY/CRITICAL CARE 1*/department.put("IM & PULMONARY/CRITICAL CARE 1","38");
			/*HPB SURGERY & LIVER TRANSPLANT*/department.put("HPB SURGERY & LIVER TRANSPLANT","39");
			/*YOGA THERAPHY*/department.put("YOGA THERAPHY","40");
			/*VASCULAR SURGERY*/department.put("VASCULAR SURGERY","41");
			/*ONCOLOGY/HEMATOLOGY*/department.put("ONCOLOGY/HEMATOLOGY","42");
			/*OPHTHALMOLOGY*/department.put("OPHTHALMOLOGY","43");
			/*DEPT. OF EMERGENCY MEDICINE*/department.put("DEPT. OF EMERGENCY MEDICINE","43");
			
			
			// A name missing from the map returns null here, and parseInt(null) throws
			// NumberFormatException, giving 0.
			ret = Integer.parseInt(department.get(deptDESC));
		} catch (NumberFormatException e) {
			return 0;
		}

		return ret;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		switch (parent.getId()) {
		case R.id.spinnerLanguage:
			// Position 0 is the "Select Language" prompt and is treated as English.
			if (position == 1 || position == 0) {
				languageID = "1"; // ENG
			}
			if (position == 2) {

				languageID = "2"; // HIND
			}
			if (position == 3) {
				languageID = "3"; // KAN
			}
			break;
		case R.id.spinnerTypeofForm:

			// Each position sets formType and leaves exactly one of the three form layouts
			// visible; position 1 shows ip_lay and hides op_lay and hc_lay.
			if (position == 0) {
				formType = "op";
				if (op_lay.getVisibility() == View.GONE) {
					op_lay.setVisibility(View.VISIBLE);
				}
				if (ip_lay.getVisibility() == View.VISIBLE) {
					ip_lay.setVisibility(View.GONE);
				}
				if (hc_lay.getVisibility() == View.VISIBLE) {
					hc_lay.setVisibility(View.GONE);
				}
			}
			if (position == 1) {
				formType = "ip";
				if (op_lay.getVisibility() == View.VISIBLE) {
					op_lay.setVisibility(View.GONE);
				}
				if (ip_lay.getVisibility() == View.GONE) {
					ip_lay.setVisibility(View.VISIBLE);
				}
				if (hc_lay.getVisibility() == View.VISIBLE) {
					hc_lay.setVisibility(View.GONE);
				}
			}
			if (position == 2) {
				formType = "hp";
				if (op_lay.getVisibility() == View.VISIBLE) {
					op_lay.setVisibility(View.GONE);
				}
				if (ip_lay.getVisibility() == View.VISIBLE) {
					ip_lay.setVisibility(View.GONE);
				}
				if (hc_lay.getVisibility() == View.GONE) {
					hc_lay.setVisibility(View.VISIBLE);
				}
			}
			break;

		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// Starts the picker at the year, month and day fields; the dialog id is ignored, so every
		// requested dialog is this date picker.
		return new DatePickerDialog(this, datePickerListener, year, month, day);
	}

	/**
	 * DatePicker months count from 0, hence the +1; month and day are not zero-padded, so a
	 * single-digit month is written with one digit.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			// set selected date into textview
			editTextDateofVisit.setText(selectedYear + "-" + (selectedMonth + 1) + "-"
					+ selectedDay);
		}
	};

	@Override
	public void onBackPressed() {
		// hardware back is ignored; btn_PTBack handles going back
	}
	

}
