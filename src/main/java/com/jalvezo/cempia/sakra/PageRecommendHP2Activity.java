/*
 * Collects four ratings (evaluate, commitment, experience and a yes/no recommendation) plus
 * free-text comments. It keeps them in the object returned by getSingletonePage1Data and opens
 * SakraPage2HpActivity once all four are chosen. onCreate restores earlier choices from that
 * object, so leaving with Back and coming back shows the same highlights and comments. Tapping a
 * rating image resets its group through reset, highlights the tapped image, stores the value and
 * opens or hides the comment panel for that question. A separate path fetches patient rows over
 * HTTP in getHISDetails, lists them in a dialog, and copies the chosen row into the form through
 * setHISDetails.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
 * Handles view clicks and spinner selections itself, so onClick and onItemSelected dispatch on
 * view ids; every listener set in configComponents points back to this instance.
 */
public class PageRecommendHP2Activity extends Activity implements
		OnClickListener, AdapterView.OnItemSelectedListener {

	ImageButton imgBtnSubPatId,imgBtnSubPhoneNo;
	Button btn_SubmitHis,btn_CancelHis;
	EditText editTextPTPhone, editTextPTName,
	editTextPTPatientNo, editText1ip, editText2ip, editText3ip,
	editText4ip,editTextEmail,editTextDateofVisit;

	ImageView yes, no, img1a, img2a, img3a, img4a, img1b, img2b, img3b, img4b,
	img1c, img2c, img3c, img4c, img1x, img2x, img3x, img4x, img1d,
	img2d, img3d, img4d, img1e, img2e, img3e, img4e, img1g, img2g,
	img3g, img4g, img1f, img2f, img3f, img4f, pt1, pt2, pt3, pt4,
	pt5, pt6, pt7, pt8, pt9, pt10;

	TextView textViewLastFeedback;
	Button textViewVeryHappy, textViewVeryPoor;
	ImageView imageViewDatepicker;
	Button btn_back, buttonNext,btn_clear;
	/**
	 * Preference file and keys that Save writes and configComponents reads back to prefill the
	 * name, phone and patient-number fields.
	 */
	public static final String MyPREFERENCES = "MyPrefs";
	public static final String Name = "nameKey";
	public static final String Phone = "phoneKey";
	public static final String PatientId = "patientidKey";
	public static final String RatingSelected = "ratingSelectedKey";
	SharedPreferences sharedpreferences;
	SingleToneLoginProperties lp;
	/**
	 * Instance returned by getSingletonePage1Data; this activity reads it in onCreate and writes
	 * to it on rating taps, Back and Next. An unset rating holds "0", an unset recommendation
	 * holds "1".
	 */
	SingletonePage1Data page1data;
	EditText editTextBedNumber;
	AutoCompleteTextView actDoctorNames,actLocation;
	int year,month,day;
	Calendar cal;
	Spinner spinnerGender,spinnerTypeofAudience,spinnerLanguage,spinnerTypeofForm,spinnerFloorNo,spinnerPTDept,spinnerAge;
	/**
	 * Index 0 is a prompt; onItemSelected maps positions 0 and 1 to languageID "1", position 2 to
	 * "2" and position 3 to "3".
	 */
	String[] languageList = new String[] {"Select Language","English","हिंदी","ಕನ್ನಡ"};
	/**
	 * Positions 0, 1 and 2 map in onItemSelected to formType "op", "ip" and "hp" and to the
	 * layouts op_lay, ip_lay and hc_lay.
	 */
	String[] typeofForm = new String[]{"Out patient","In patient","PHC"};
	String patientPhoneNumber=" ";
	/**
	 * Overwritten by setHISDetails, which falls back to a single space for the department, "0" for
	 * age and an empty string for gender when the row has no value.
	 */
	String departname=" ",patientofAge="0",patientGender = "";
	LinearLayout op_lay,ip_lay,hc_lay,linearLayOutServiceRecently;
	LinearLayout yesip;
	TableRow tableRowPurposeVist,tableRowPuposeVisitItems;
	private String userName,companyID,branchID,deviceID,password;
	private CheckBox chkBoxDayCare,chkBoxOpdConsult,chkBoxScanning,chkBoxPharmacy,chkBoxHealthCheck;
	private GestureDetectorCompat gestureDetectorCompat;
	TableLayout tableLayoutMainID;
	CustomHisDetail adapter;
	String sakraHisFormType;
	TableRow tableRow3,tableRowDoctBed,tableRow8;
	ListView listViewPatientDetails;
	/**
	 * Rows parsed by getHISDetails; hisDetailDialog builds its CustomHisDetail from whatever list
	 * this field holds once the fetch has returned.
	 */
	ArrayList<SakraHisModel> array_hisdetail = new ArrayList<SakraHisModel>();
	ArrayList<String> patientAge = new ArrayList<String>();
	ProgressDialog progressBar;
	/**
	 * Last response object and its sakraPatientDetails array from getHISDetails, kept as fields
	 * after each call.
	 */
	JSONObject jsonObject = null;
	JSONArray sakraPatientDetails = null;
	private int progressBarStatus = 0;
	private Handler progressBarHandler = new Handler();
	private long fileSize = 0;
	File myInternalFile,myInternalFileFeedback;
	
	/**
	 * Defaults used until onItemSelected or setHISDetails overwrite them; setHISDetails falls back
	 * to a single space rather than null for doa, ipnumber, bedNo and wardno.
	 */
	String languageID="1",formType="op",doa=" ",ipnumber=" ",bedNo = " ",wardno=" ";
	LinearLayout ipq1,ipq2,ipq3;
	RadioButton rdBtnOnline,rdBtnOffline,radioYes,radioNo;
	private String filename = "deviceID.dvd";
	String mrNumber,name,contactNo;
	private String filenameFeedback = "transition.dvd";
	private String filepath = "MyFileStorage";
	String ratingSelected;

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() 
	{
		public void onDateSet(DatePicker view, int selectedYear,
		int selectedMonth, int selectedDay) {
			// DatePicker months start at 0, hence the +1. Parts are not zero-padded, so month
			// index 2 and day 5 give "<year>-3-5".
			editTextDateofVisit.setText(selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pagerecommend2hp);
		// Pans the window so a focused field stays visible above the keyboard; configComponents
		// replaces this mode later in the same call.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		lp = SingleToneLoginProperties.getSingleToneLoginProperties();

		// A null, empty or whitespace-only device id is treated as an expired session. finish()
		// only schedules the close, so configComponents and the rest of onCreate still run in this
		// call.
		if(lp.getDeviceID()==null || lp.getDeviceID().trim().length() <=0 || lp.getDeviceID().equals(" ")){
			Toast.makeText(this, "SESSION EXPIRED," +"\n PLEASE LOG IN AGAIN", Toast.LENGTH_LONG).show();
			startActivity(new Intent(PageRecommendHP2Activity.this, LoginActivity.class));
			finish();
		}
		// Views must be bound before the restore step below, because showSelectedHC and
		// showSelectedCommentsHC draw into them.
		configComponents();
		
		// Assigned after configComponents. No click can be delivered before onCreate returns, so
		// the click listeners registered there see it set.
		page1data = SingletonePage1Data.getSingletonePage1Data();
		
		// Restore previously chosen ratings and comments for the HC form
		try
		{
			// Only a page whose type is "HC", in any case, restores its state. If getType or a
			// later getter returns null, the NullPointerException skips the remaining restores and
			// is caught below. A rating of "0", or "1" for the recommendation, counts as unset and
			// is not redrawn.
			if(page1data.getType().equalsIgnoreCase("HC"))
			{
				if(!(page1data.getEvaluate().equals("0")))
					showSelectedHC(page1data.getEvaluate(),"eve");
				if(!(page1data.getExperience().equals("0")))
					showSelectedHC(page1data.getExperience(),"exper"); 
				if(!(page1data.getCommitment().equals("0")))
					showSelectedHC(page1data.getCommitment(),"comm");
				if(!(page1data.getRecommend().equals("1")))
					showSelectedHC(page1data.getRecommend(),"recom");
				if(!(page1data.getEvaluateComm().equals("")))
				{
					Log.e("evaluattttteeeee", page1data.getEvaluateComm());
					showSelectedCommentsHC("eve");
					Log.e("evaluattttteeeee2222", page1data.getEvaluateComm());
				}
				if(!(page1data.getCommittmentComm().equals("")))
					showSelectedCommentsHC("comm");
				if(!(page1data.getExperienceComm().equals("")))
					showSelectedCommentsHC("exper");
				if(!(page1data.getRecommendComm().equals("")))
					showSelectedCommentsHC("recom");
			}
		}
		catch(NullPointerException n)
		{
			n.printStackTrace();
		}	
		
		
			
			// Each line of the asset becomes one suggestion. An IOException keeps whatever lines
			// were read before it, possibly none, and the page still opens.
			Vector <String> doctorNames = new Vector<String>();
			
			String line;
			try (BufferedReader reader = new BufferedReader(new InputStreamReader((
						getAssets().open("sakradoclist.txt"))))) {
				line = reader.readLine(); while (line != null)
			   {
					doctorNames.add(line);
					line = reader.readLine();
			    }
				
		 	 
			} catch (IOException e) {
			
			e.printStackTrace(); }
			
				// This local adapter shadows the CustomHisDetail field of the same name, which is
				// left unchanged here.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>
		    (this,R.layout.activity_customauto_txtview,R.id.customAutoTxtView,doctorNames);    
			
			actDoctorNames =
			(AutoCompleteTextView)findViewById(R.id.autoCompleteDoctorName);
			// Suggestions appear from the first typed character.
			actDoctorNames.setThreshold(1);
			actDoctorNames.setAdapter(adapter); 
			actDoctorNames.setTextColor(Color.parseColor("#FFFFFF"));
		
		
		ActionBar actionbar = getActionBar();
 		
		// OR-ing keeps the existing display options and adds custom-view display, which the
		// setCustomView call below needs in order to be shown.
		actionbar.setDisplayOptions(actionbar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
		
		ImageView imageview = new ImageView(actionbar.getThemedContext());
		imageview.setScaleType(ImageView.ScaleType.CENTER);
		imageview.setImageResource(R.drawable.logo_cempia);
		  
		// The logo is right-aligned and vertically centred, with a 40-pixel right margin.
		ActionBar.LayoutParams layoutparam = new ActionBar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		layoutparam.rightMargin = 40;
		imageview.setLayoutParams(layoutparam);
		
		actionbar.setCustomView(imageview);
		actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e9eaf0")));	
		
	}

	/**
	 * Binds views and listeners. Fields such as imgBtnSubPatId, editTextBedNumber, spinnerGender,
	 * spinnerAge, spinnerPTDept, radioYes, radioNo, editTextEmail and textViewLastFeedback are not
	 * found here and stay null; the patient dialog and setHISDetails skip them.
	 */
	private void configComponents()
	{

		// The name, phone and patient-number fields send taps to onClick, whose switch has no case
		// for their ids, so such a tap does nothing beyond the field's own handling.
		editTextPTPhone = (EditText) findViewById(R.id.editTextPTPhone);
		editTextPTPhone.setOnClickListener(this);
		editTextPTName = (EditText) findViewById(R.id.editTextPTName);
		
		editTextPTName.setOnClickListener(this);

		

		editTextPTPatientNo = (EditText) findViewById(R.id.editTextPTPatientNo);
		editTextPTPatientNo.setOnClickListener(this);

	
		// The four comment fields; editText3ip is bound to the view whose id is editText1hc. Their
		// numbering matches showSelectedCommentsHC and the Back and Next handlers: 1 evaluate, 2
		// experience, 3 recommend, 4 commitment.
		editText1ip = (EditText) findViewById(R.id.editText1ip);
		editText2ip = (EditText) findViewById(R.id.editText2ip);
		editText3ip=(EditText) findViewById(R.id.editText1hc);
		editText4ip=(EditText) findViewById(R.id.editText6ip);
		// The Done action plus a raw TYPE_CLASS_TEXT type without the multi-line flag makes the
		// keyboard offer Done instead of a newline key. The view's own layout is kept.
		editText1ip.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText1ip.setRawInputType(InputType.TYPE_CLASS_TEXT);
		editText3ip.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText3ip.setRawInputType(InputType.TYPE_CLASS_TEXT);
		editText2ip.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText2ip.setRawInputType(InputType.TYPE_CLASS_TEXT);
		editText4ip.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText4ip.setRawInputType(InputType.TYPE_CLASS_TEXT);
		// yes and no form the recommendation pair. onClick shows ipq1, ipq2 and ipq3 for low
		// evaluate, experience and commitment ratings, and yesip for a no answer.
		yes = (ImageView) findViewById(R.id.yesip);
		no = (ImageView) findViewById(R.id.noip);
		ipq1=(LinearLayout) findViewById(R.id.q1ip);
		ipq2=(LinearLayout) findViewById(R.id.q2ip);
		ipq3=(LinearLayout) findViewById(R.id.q6ip);
		yesip = (LinearLayout) findViewById(R.id.q1no);

		// Each letter is one group of four rating images, numbered 1 to 4 from the lowest rating;
		// onClick passes the group to reset by number.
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

		img4x = (ImageView) findViewById(R.id.image4x);
		img3x = (ImageView) findViewById(R.id.image3x);
		img2x = (ImageView) findViewById(R.id.image2x);
		img1x = (ImageView) findViewById(R.id.image1x);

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
		
		// Every rating image and the yes/no pair report to onClick, which tells them apart by view
		// id.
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

		img1x.setOnClickListener(this);
		img2x.setOnClickListener(this);
		img3x.setOnClickListener(this);
		img4x.setOnClickListener(this);
		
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
		
		op_lay=(LinearLayout) findViewById(R.id.op_lay);

		ip_lay=(LinearLayout) findViewById(R.id.ip_lay);
		
		hc_lay=(LinearLayout) findViewById(R.id.hc_lay);

		

		// MODE_PRIVATE keeps the file to this app. Keys absent from it leave the fields as the
		// layout defines them.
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
		// Selecting position 1 up front makes English the shown language; onItemSelected still
		// receives the spinner's selection after layout and sets languageID from it.
		spinnerLanguage=(Spinner) findViewById(R.id.spinnerLanguage);
        ArrayAdapter<String> langadapter = new ArrayAdapter<String>(this, R.layout.activity_colortxtsp, R.id.colortxtsp,languageList);
        spinnerLanguage.setAdapter(langadapter);
        spinnerLanguage.setOnItemSelectedListener(this);
        spinnerLanguage.setSelection(1);
		// No explicit selection is made, so position 0 is shown; once it is reported to
		// onItemSelected, it sets formType to "op" and shows op_lay.
		spinnerTypeofForm=(Spinner) findViewById(R.id.spinnerTypeofForm);
        ArrayAdapter<String> formAdapter = new ArrayAdapter<String>(this, R.layout.activity_colortxtsp, R.id.colortxtsp,typeofForm);
        spinnerTypeofForm.setAdapter(formAdapter);
        spinnerTypeofForm.setOnItemSelectedListener(this);
		buttonNext = (Button) findViewById(R.id.btn_PTNext);

		buttonNext.setOnClickListener(this);
		
		// setSoftInputMode replaces the whole mode, so from here the keyboard starts hidden and
		// the ADJUST_PAN set in onCreate no longer applies.
		getWindow().setSoftInputMode(
		WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	/**
	 * Dispatches by view id. Taps on the c, x and d groups and on yes/no store a value in
	 * page1data and decide which comment panel is open; after such a tap at most one of ipq1,
	 * ipq2, ipq3 and yesip is visible. Taps on the a, b, e, f and g groups only redraw images
	 * through reset and store nothing.
	 */
	public void onClick(View targetView) {

		switch (targetView.getId()) {

		case R.id.yesip:
				// A yes is stored as "2" and a no as "0"; "1" means unanswered, and that is the
				// value the Next check rejects.
				page1data.setRecommend(Integer.toString(2));
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				
				if(ipq3.getVisibility()==LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);
				}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){

					yesip.setVisibility(LinearLayout.GONE);

				} 
				// reset(8) restores both images of the pair before the chosen one is highlighted,
				// so only one of yes and no looks selected.
				reset(8);				
				yes.setImageResource(R.drawable.pt_yes_selected);				

				break;
			case R.id.noip:
				page1data.setRecommend(Integer.toString(0));
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				if(ipq3.getVisibility()==LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);
				}
				// The panel is made visible only if it was hidden, and only then is the
				// upper-cased text of editText3ip copied to the recommend comment; Back and Next
				// later overwrite it with the field's raw text.
				if(yesip.getVisibility() == LinearLayout.GONE){
					yesip.setVisibility(LinearLayout.VISIBLE);	
					page1data.setRecommendComm(editText3ip.getText().toString().toUpperCase());
				}
				reset(8);				
				no.setImageResource(R.drawable.pt_noselected);
			break;
			
			// For the groups that store nothing, reset clears the group first so the tapped image
			// is the only highlighted one; pt_11 and selected_2 to selected_4 are the highlighted
			// images for positions 1 to 4.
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

			

			// Ratings 1 and 2 open the question's comment panel, and ratings 3 and 4 close every
			// panel. Evaluate uses ipq1, experience uses ipq2 and commitment uses ipq3.
			case R.id.image1c:
				if(ipq1.getVisibility() == LinearLayout.GONE){
					ipq1.setVisibility(LinearLayout.VISIBLE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				if(ipq3.getVisibility() == LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);  
					}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){
					yesip.setVisibility(LinearLayout.GONE);  
					}
			reset(3);
			img1c.setImageResource(R.drawable.redclk1);
				page1data.setEvaluate("1");
				page1data.setRecommendComm(editText1ip.getText().toString().toUpperCase());
			break;
			
			case R.id.image2c:
				if(ipq1.getVisibility() == LinearLayout.GONE){
					ipq1.setVisibility(LinearLayout.VISIBLE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				if(ipq3.getVisibility() == LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);  
					}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){
					yesip.setVisibility(LinearLayout.GONE);  
					}
			reset(3);
			img2c.setImageResource(R.drawable.orangeclk);
				page1data.setEvaluate("2");
			break;
			
			
			case R.id.image3c:
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				if(ipq3.getVisibility() == LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);  
					}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){
					yesip.setVisibility(LinearLayout.GONE);  
					}
			reset(3);
				page1data.setEvaluate("3");
			img3c.setImageResource(R.drawable.lightgreenclk);
			break;
			
			case R.id.image4c:
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				if(ipq3.getVisibility() == LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);  
					}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){
					yesip.setVisibility(LinearLayout.GONE);  
					}
			reset(3);
				page1data.setEvaluate("4");
			img4c.setImageResource(R.drawable.greenclk1);
			break;

			// Commitment uses reset group 9 and the same red, orange, light-green and green
			// highlights as evaluate and experience, which showSelectedHC redraws on restore.
			case R.id.image1x:
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				if(ipq3.getVisibility() == LinearLayout.GONE){
					ipq3.setVisibility(LinearLayout.VISIBLE);  
					}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){
					yesip.setVisibility(LinearLayout.GONE);  
					}
			reset(9);
				page1data.setCommitment("1");
			img1x.setImageResource(R.drawable.redclk1);
			break;
			case R.id.image2x:
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				if(ipq3.getVisibility() == LinearLayout.GONE){
					ipq3.setVisibility(LinearLayout.VISIBLE);  
					}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){
					yesip.setVisibility(LinearLayout.GONE);  
					}
			reset(9);
				page1data.setCommitment("2");
			img2x.setImageResource(R.drawable.orangeclk);
			break;
			case R.id.image3x:
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				if(ipq3.getVisibility() == LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);  
					}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){
					yesip.setVisibility(LinearLayout.GONE);  
					}
			reset(9);
				page1data.setCommitment("3");
			img3x.setImageResource(R.drawable.lightgreenclk);
			break;
			case R.id.image4x:
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				if(ipq3.getVisibility() == LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);  
					}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){
					yesip.setVisibility(LinearLayout.GONE);  
					}
			reset(9);
				page1data.setCommitment("4");
			img4x.setImageResource(R.drawable.greenclk1);
			break;

			// Experience stores its value before redrawing, unlike evaluate and commitment. The
			// order does not matter here, since reset and setImageResource touch only views.
			case R.id.image1d:
				page1data.setExperience("1");
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.GONE){
					ipq2.setVisibility(LinearLayout.VISIBLE);  
					}
				if(ipq3.getVisibility()==LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);
				}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){

					yesip.setVisibility(LinearLayout.GONE);

				} 
				reset(4);
				img1d.setImageResource(R.drawable.redclk1);
			break;
			
			case R.id.image2d:
				page1data.setExperience("2");
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq3.getVisibility() == LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.GONE){
					ipq2.setVisibility(LinearLayout.VISIBLE);  
					}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){
					yesip.setVisibility(LinearLayout.GONE);  
					}
			reset(4);
				img2d.setImageResource(R.drawable.orangeclk);
			break;
			
			case R.id.image3d:
				page1data.setExperience("3");
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){
					yesip.setVisibility(LinearLayout.GONE);  
					}	
				if(ipq3.getVisibility() == LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);  
					}
			reset(4);
				img3d.setImageResource(R.drawable.lightgreenclk);
			break;
			
			case R.id.image4d:
				page1data.setExperience("4");
				if(ipq1.getVisibility() == LinearLayout.VISIBLE){
					ipq1.setVisibility(LinearLayout.GONE);  
					}
				if(ipq2.getVisibility() == LinearLayout.VISIBLE){
					ipq2.setVisibility(LinearLayout.GONE);  
					}
				if(yesip.getVisibility() == LinearLayout.VISIBLE){
					yesip.setVisibility(LinearLayout.GONE);  
					}	
				if(ipq3.getVisibility() == LinearLayout.VISIBLE){
					ipq3.setVisibility(LinearLayout.GONE);  
					}
			reset(4);
				img4d.setImageResource(R.drawable.greenclk1);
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

			// Saves all four comments as typed, without changing case, so onCreate can restore
			// them. It then calls the superclass back handling directly, because this class's
			// onBackPressed ignores the hardware key.
			case R.id.btn_PTBack:
			page1data.setEvaluateComm(editText1ip.getText().toString());
			page1data.setExperienceComm(editText2ip.getText().toString());
			page1data.setRecommendComm(editText3ip.getText().toString());
			page1data.setCommittmentComm(editText4ip.getText().toString());
			PageRecommendHP2Activity.super.onBackPressed();
			// Called straight after leaving so that the slide animation replaces the default
			// transition.
			overridePendingTransition(R.anim.slideinleft,R.anim.slideoutleft);

			break;
			case R.id.btn_PTNext:
			try{
					// Checks run in the order evaluate, commitment, experience, recommendation,
					// and only the first missing one is reported. For example, with evaluate "3"
					// and commitment "0" the toast asks for commitment, and no comment is saved.
					if(page1data.getEvaluate().equals("0"))
						Toast.makeText(getApplicationContext(),
								"Please select Evaluate rating", Toast.LENGTH_LONG).show();
					else if(page1data.getCommitment().equals("0"))
						Toast.makeText(getApplicationContext(),
								"Please select Commitment rating", Toast.LENGTH_LONG).show();
					else if(page1data.getExperience().equals("0"))
						Toast.makeText(getApplicationContext(),
								"Please select Experience rating", Toast.LENGTH_LONG).show();
					else if(page1data.getRecommend().equals("1"))
						Toast.makeText(getApplicationContext(),
								"Please select Recommendation rating", Toast.LENGTH_LONG).show();
					else{
			
									// Comments are written to page1data only after every rating
									// passes, and before the next activity is started.
									page1data.setEvaluateComm(editText1ip.getText().toString());
									page1data.setExperienceComm(editText2ip.getText().toString());
									page1data.setRecommendComm(editText3ip.getText().toString());
									page1data.setCommittmentComm(editText4ip.getText().toString());

									
									Log.e("evaluateVALHP", ""+page1data.getEvaluate());
									Log.e("ExperienceVALHP", ""+page1data.getExperience());
									Log.e("RecommendVALHP", ""+page1data.getRecommend());
									Log.e("CommitmentHP", ""+page1data.getCommitment());
									Log.e("evaluateCommHP", ""+page1data.getEvaluateComm());
									Log.e("ExperienceCommHP", ""+page1data.getExperienceComm());
									Log.e("setRecommendCommVALHP", ""+page1data.getRecommendComm());
									// This activity is not finished, so it stays on the back stack
									// beneath SakraPage2HpActivity.
									startActivity(new Intent(
											PageRecommendHP2Activity.this,
											SakraPage2HpActivity.class));
									overridePendingTransition(R.anim.slideinleft,R.anim.slideoutleft);
									
								}
							}
							catch(NullPointerException e)
							{
								// A null getter value ends up here: no toast is shown, no
								// navigation happens and the page stays as it is.
								e.printStackTrace();
							}
			
			break;
			
			
		}
	}

	
	/**
	 * Redraws only the highlight for a saved rating and writes nothing back to page1data. which
	 * picks the group ("eve", "comm", "exper" or "recom") and rating picks the position "1" to
	 * "4". For "recom" only "2" (yes) and "0" (no) draw anything, and any other combination is
	 * ignored.
	 */
	public void showSelectedHC(String rating,String which)
	{
		switch(which)
		{
			case "eve":
				switch(rating)
				{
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
			case "comm":
				switch(rating)
				{
					case "1":
						img1x.setImageResource(R.drawable.redclk1);
						break;
					case "2":
						img2x.setImageResource(R.drawable.orangeclk);
						break;
					case "3":
						img3x.setImageResource(R.drawable.lightgreenclk);
						break;
					case "4":
						img4x.setImageResource(R.drawable.greenclk1);
						break;
				}
				break;
			case "exper":
				switch(rating)
				{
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
			switch(rating)
			{
			case "2":
					yes.setImageResource(R.drawable.pt_yes_selected);
					break;
				case "0":
					no.setImageResource(R.drawable.pt_noselected);
					break;
				
			}
			break;
		}
	}

	/**
	 * Copies a saved comment back into its field, using the same field-to-comment mapping that the
	 * Back and Next handlers use to save; an unrecognised key does nothing.
	 */
	public void showSelectedCommentsHC(String which)
	{
		
		switch(which)
		{
			case "eve":
				Log.e("evaluattttt111111111", page1data.getEvaluateComm());
				editText1ip.setText(page1data.getEvaluateComm());
				Log.e("evaluatt33333333333333", page1data.getEvaluateComm());

				break;
			case "exper":
				editText2ip.setText(page1data.getExperienceComm());
				break;
			case "recom":
				editText3ip.setText(page1data.getRecommendComm());
				
				break;
			case "comm":
				editText4ip.setText(page1data.getCommittmentComm());
				break;
		}
	}
	
	/**
	 * Acts only when languageID is "3": each of the name, phone and patient-number fields that is
	 * blank after trimming loses all of its compound drawables. Other languages leave the fields
	 * as they are.
	 */
	private void validateComponent() {

		if (languageID.equals("3")) {

			if (editTextPTName.getText().toString().trim().length() == 0) {

				editTextPTName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
				0);

			}
			if (editTextPTPhone.getText().toString().trim().length() == 0) {

				editTextPTPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
				0);
			}

			if (editTextPTPatientNo.getText().toString().trim().length() == 0) {

				editTextPTPatientNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
				0);
			}
		}

	}
	
	/**
	 * Fetches rows synchronously, then shows them in a list dialog. Resetting array_hisdetail
	 * first means that a failed fetch, which returns before replacing the list, leaves an empty
	 * list rather than rows from an earlier call.
	 */
	private void hisDetailDialog(String mrNumber,String contactnum){
		array_hisdetail = new ArrayList<SakraHisModel>();
		final AlertDialog alert = new AlertDialog.Builder(this).create();
		final TextView title = new TextView(this);
		title.setText(Html.fromHtml("<font color='#0A0C07'><b>Please select the right option </b></font>"));
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		title.setTextSize(20);
		alert.setCustomTitle(title);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.activity_care_his_detail, null);
		// Must run before the adapter is created, since getHISDetails assigns a new list to
		// array_hisdetail and the adapter below is built from the field's value at that point.
		getHISDetails(mrNumber,contactnum,branchID,sakraHisFormType); 
		alert.setView(view);  
		adapter = new CustomHisDetail(this,array_hisdetail);
		listViewPatientDetails = (ListView) view.findViewById(R.id.listViewPatientDetails);
		listViewPatientDetails.setClickable(true); 
		listViewPatientDetails.setAdapter(adapter); 
		btn_SubmitHis = (Button) view.findViewById(R.id.btn_SubmitHis);
		btn_SubmitHis.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					SakraHisModel patdetails = adapter.getPatientDetails();
					// Without a chosen row the dialog stays open so that one can still be picked.
					if(patdetails==null){
						Toast.makeText(PageRecommendHP2Activity.this, "Please Select Patient Information", Toast.LENGTH_LONG).show();
					}else{
						setHISDetails(patdetails);
						alert.cancel();
						// imgBtnSubPatId is re-enabled on both submit and cancel; this layout has
						// no such button, so it stays null here and is skipped.
						if(imgBtnSubPatId != null) imgBtnSubPatId.setEnabled(true);
					}
			}
		});
		btn_CancelHis = (Button) view.findViewById(R.id.btn_CancelHis);
		btn_CancelHis.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.cancel();
				if(imgBtnSubPatId != null) imgBtnSubPatId.setEnabled(true);
			}
		});
		alert.show();
		// A fixed size in pixels, applied to the dialog window after show().
		alert.getWindow().setLayout(1200,800);
	}

/**
 * commit() writes synchronously and blocks until the preferences are on disk.
 */
public void Save(View view)
{
	
	// Fields are stored exactly as typed, empty strings included, and configComponents puts them
	// back on the next create.
	String name = editTextPTName.getText().toString();
	String phoneNo = editTextPTPhone.getText().toString();
	String patientNo = editTextPTPatientNo.getText().toString();
	
	
	// Commit the edits!
	SharedPreferences.Editor editor = sharedpreferences.edit();
	editor.putString(Name, name);
	editor.putString(Phone, phoneNo);
	editor.putString(PatientId, patientNo);
	editor.commit();
}
	/**
	 * Copies one fetched row into the form and into the strings kept for later use. Most steps
	 * have their own try, so a failing getter or an unbound view skips only that step.
	 */
	public void setHISDetails(SakraHisModel patdetails){
		
		try{
			editTextPTName.setText(patdetails.getPatientName().trim());
		  }catch(Exception e){e.printStackTrace();}
			
		try{
			editTextPTPatientNo.setText(patdetails.getPatientId().trim());
	      }catch(Exception e){e.printStackTrace();}
			
		departname=" ";
		try{
			departname = patdetails.getDeptid();
			if(departname ==null || departname.trim().length() <=0){departname = " ";}
		  }catch(Exception e){e.printStackTrace();}

		patientofAge="0";
		try{
			patientofAge = patdetails.getAge();
			if(patientofAge ==null || patientofAge.trim().length() <=0){patientofAge = "0";}
		  }catch(Exception e){e.printStackTrace();}
		patientGender="";
		try{
			patientGender = patdetails.getGender();
			if(patientGender ==null || patientGender.trim().length() <=0){patientGender = "";}
		  }catch(Exception e){e.printStackTrace();}
		
		// Mask all but the last four characters of the phone number
		try{
			// \w matches letters, digits and underscore, and each such character followed by four
			// more is starred. So "12345678" becomes "****5678", while a separator such as "-" is
			// kept and restarts the count.
			editTextPTPhone.setText(patdetails.getPatientphone().trim().replaceAll("\\w(?=\\w{4})", "*"));
	      }catch(Exception e){e.printStackTrace();}
		try{
			if(patdetails.getDoctorname() != null && patdetails.getDoctorname().trim().length() >0){
				actDoctorNames.setText(patdetails.getDoctorname().trim()); 
			  }
	      }catch(Exception e){e.printStackTrace();}
		
		try{
			editTextBedNumber.setText(patdetails.getBedno().trim());
	      }catch(Exception e){e.printStackTrace();}
		try{
			// The parsed age is used directly as a spinner position, so age 45 selects the 46th
			// entry. A non-numeric age throws NumberFormatException and leaves the spinner alone.
			int age = Integer.parseInt(patdetails.getAge());
			if(spinnerAge != null) spinnerAge.setSelection(age);
		  }catch(NumberFormatException ex){ ex.printStackTrace(); }
		bedNo=" ";
		try{
			bedNo = patdetails.getBedno();
			if(bedNo ==null || bedNo.trim().length() <=0){bedNo = " ";}
		  }catch(NumberFormatException ex){ ex.printStackTrace(); }
	    
		patientPhoneNumber=" ";
		try{
			patientPhoneNumber = patdetails.getPatientphone().trim();
			if(patientPhoneNumber ==null || patientPhoneNumber.trim().length() <=0){patientPhoneNumber = " ";}
		  }catch(NumberFormatException ex){ ex.printStackTrace(); }
		
		ipnumber=" ";
		try{
			ipnumber = patdetails.getIpNumber();
			if(ipnumber ==null || ipnumber.trim().length() <=0){ipnumber= " ";}
		  }catch(NumberFormatException ex){ ex.printStackTrace(); }
		
		wardno=" ";
		try{
			wardno = patdetails.getWardno();
			if(wardno ==null || wardno.trim().length() <=0){wardno= " ";}
		  }catch(NumberFormatException ex){ ex.printStackTrace(); }
		
		doa=" ";
		try{
			doa = patdetails.getDate();
			// Parsing and re-formatting with the same pattern normalises the text, padding
			// single-digit fields with zeros and dropping anything after the seconds, such as a
			// trailing ".0". If parsing fails, doa keeps the string as received.
			SimpleDateFormat dateFormat = 
		    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			java.util.Date date = null;
			try {
				date = dateFormat.parse(doa);
				doa = dateFormat.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (java.text.ParseException e) { 
				e.printStackTrace();
			}
		  }catch(NumberFormatException ex){ ex.printStackTrace(); }
		
		try{
			if(patdetails.getFeedbackdate()!= null && patdetails.getFeedbackdate().trim().length() >0){
				textViewLastFeedback.setText(patdetails.getFeedbackdate()); 
			  }
	      }catch(Exception e){e.printStackTrace();}
		
	  
		int genderId = 0;
		try{
			// Gender text becomes the spinner position: "MALE" gives 1, "FEMALE" gives 2, and
			// anything else gives 0.
			genderId = getGenderID(patdetails.getGender());
		 }catch(NumberFormatException ex){ ex.printStackTrace(); }
		if(spinnerGender != null) spinnerGender.setSelection(genderId);
		
		try{
			// "Y" checks radioYes, "N" checks radioNo, and a single space clears both; null or any
			// other value leaves the buttons unchanged.
			if(patdetails.getRepeatPatient() != null && patdetails.getRepeatPatient().equals("Y")){
				radioYes.setChecked(true);
			}else if(patdetails.getRepeatPatient() != null && patdetails.getRepeatPatient().equals("N")){
				radioNo.setChecked(true);
			}else if(patdetails.getRepeatPatient() != null && patdetails.getRepeatPatient().equals(" ")){
				radioNo.setChecked(false);
				radioYes.setChecked(false);
				}
			  }catch(Exception e){e.printStackTrace();}
		
		
		int deptid = 0;
		try{
			// The department name becomes a spinner position through getDeptID, and 0 is used when
			// the name is not found.
			deptid = getDeptID(patdetails.getDeptid());
		  }catch(NumberFormatException ex){ ex.printStackTrace(); }
		if(spinnerPTDept != null) spinnerPTDept.setSelection(deptid);
		
		try{
			if(patdetails.getEmail() != null && patdetails.getEmail().trim().length() >0){
				editTextEmail.setText(patdetails.getEmail()); 
				}
	      }catch(Exception e){e.printStackTrace();}
		
	}
	
	public void getHISDetails(String mrNumber,String contactNo,String branchId,String sakraHisFormType){
		String url="";
		// Only mrNumber and contactNo are percent-encoded; the form type is appended raw. The
		// request is a POST whose parameters all travel in the query string.
		url=LoginActivity.serverIP+"/hc/json/pullSakraPatientDetails.action?mrNumber="+Uri.encode(mrNumber)+"&contactNo="+Uri.encode(contactNo)+"&type="+sakraHisFormType;
		
		 // Allows network access on the calling thread. hisDetailDialog calls this on the UI
		 // thread, so the screen waits until the request finishes or times out.
		 StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		 StrictMode.setThreadPolicy(policy); 
		  // mrNumber and contactNo are encoded above; this escapes spaces in the rest.
		  String targetURL=url.replace(" ", "%20" );
	      System.out.println("targetURL=====>"+targetURL);
	      String response = ""; 
	      HttpClient httpClient = null;
	      try{
	    		BasicHttpParams httpParameters = new BasicHttpParams();
	    		// 5000 ms for the connect, 15000 ms for each wait for the reply.
	    		HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
	    		HttpConnectionParams.setSoTimeout(httpParameters, 15000);
	    		httpClient = new DefaultHttpClient(httpParameters);
	    	    HttpPost httpPost = new HttpPost(targetURL);
	    	    HttpResponse httpResponse = httpClient.execute(httpPost);
	    	    HttpEntity httpEntity = httpResponse.getEntity();
	    	    InputStream inputStream = httpEntity.getContent();
	    	    // The body is decoded as ISO-8859-1 and rebuilt line by line, with each line
	    	    // ending in "\n".
	    	    BufferedReader bReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));
	    	    String line = null;
	    	    while ((line = bReader.readLine()) != null) {
	    	        response += line + "\n";
	    	    }
	    	           bReader.close();
	    	        inputStream.close();
	          }catch (ClientProtocolException e) {
	        	  // Each failure shows a toast and returns before parsing, leaving array_hisdetail
	        	  // as it was; the messages differ only in their one, two or three trailing dots.
	        	  Toast.makeText(this, "Data not available.", Toast.LENGTH_LONG).show();
	        	  e.printStackTrace();   
	        	  return;
	          } catch (IOException e) {
	        	  Toast.makeText(this, "Data not available..", Toast.LENGTH_LONG).show();
	        	  e.printStackTrace(); 
	        	  return;
	          }catch (Exception e) {
	        	  Toast.makeText(this, "Data not available...", Toast.LENGTH_LONG).show();
	        	  e.printStackTrace();
	        	  return;
	          }finally{
	        	  // on every path, so that a failed call does not keep its connection
	        	  if(httpClient != null) httpClient.getConnectionManager().shutdown();
	          }
	    
	    try {
	        System.out.println("json output is " + response);
	        // Expects an object whose sakraPatientDetails member is an array of rows, each row
	        // itself an array.
	        jsonObject = new JSONObject(response);
	        sakraPatientDetails = jsonObject.getJSONArray("sakraPatientDetails");
			JSONArray array[] = new JSONArray[sakraPatientDetails.length()];
			// Reassigned only after the array is found, so a JSONException in a later row leaves
			// the rows parsed before it in the list.
			array_hisdetail = new ArrayList<SakraHisModel>();

				// Each row is a positional array of patient fields
				for(int i = 0;i<array.length;i++)
				{
					SakraHisModel patdetails = new SakraHisModel();
				    array[i]=sakraPatientDetails.getJSONArray(i);
		
				    System.out.println("hello strting"+""+array[i]);
					String[] values = new String[array[i].length()];
					for(int j=0;j<array[i].length();j++)
					{
							// getString returns numbers and other values in their string form.
							values[j]=array[i].getString(j);
							System.out.println("hello1 "+""+values[j]);
						}
					// Fixed positions: 2 id, 3 name, 4 age, 5 gender, 6 email, 7 phone, 8 doctor,
					// 9 date, 10 ip number, 11 bed, 12 ward, 13 department, 14 repeat flag.
					// Positions 0 and 1 are not read, and every row needs at least 15 entries.
					patdetails.setPatientId(values[2]);
					patdetails.setPatientName(values[3]);
					patdetails.setEmail(values[6]);
					patdetails.setAge(values[4]);
					patdetails.setGender(values[5]);   
					patdetails.setDoctorname(values[8]);
					patdetails.setDeptid(values[13]);
					patdetails.setPatientphone(values[7]);
					
					patdetails.setBedno(values[11]);
					patdetails.setDate(values[9]);
					patdetails.setRepeatPatient(values[14]);
					patdetails.setIpNumber(values[10]);
					patdetails.setWardno(values[12]);
					array_hisdetail.add(patdetails);
				}
	              
	    	} catch (JSONException e) {
	        e.printStackTrace();
	        Toast toast = Toast.makeText(PageRecommendHP2Activity.this,"Unable to get HIS data:",Toast.LENGTH_LONG);
	        toast.setGravity(Gravity.CENTER,0, 0);
	        toast.show();   
	    }
	}

	private int getGenderID(String data){
		int inum = 0;
		try{
			Map<String,String> map = new HashMap<String,String>();
			map.put("MALE","1");
			map.put("FEMALE","2");
			// Matching is exact and case-sensitive, so "FEMALE" gives 2, while "Female" or " MALE"
			// with a leading space gives 0.
			inum = Integer.parseInt(map.get(data));
		}catch(NumberFormatException ex){
			// unknown gender keeps 0
		}
		return inum;
	}
	
	/**
	 * Puts one group back to its unselected images: a is 1, b 2, c 3, d 4, e 5, f 6, g 7, x 9, and
	 * the yes/no pair 8; any other number changes nothing. Callers then draw the highlight on the
	 * tapped image.
	 */
	public void reset(int ch)
	{
		switch(ch)
		{
			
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
			case 9:

				img1x.setImageResource(R.drawable.red1);
				img2x.setImageResource(R.drawable.orange);
				img3x.setImageResource(R.drawable.lightgreen);
				img4x.setImageResource(R.drawable.green1);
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
				// Unselected, yes shows yes_smily and no shows pt_yes; the selected forms are
				// pt_yes_selected and pt_noselected.
				yes.setImageResource(R.drawable.yes_smily);
				no.setImageResource(R.drawable.pt_yes);
				break;

		}

	}

	/**
	 * Maps an exact department string to the position used for spinnerPTDept; for example
	 * "NEUROLOGY" gives 4, while "Neurology" finds no key and gives 0.
	 */
	private int getDeptID(String data){
		int inum=0;
		try{
			Map<String,String> map = new HashMap<String,String>();
			map.put("CARDIOLOGY","1"); 
			map.put("CARDIO THORACIC SURGERY","2");
			map.put("INTERNAL MEDICINE","3");
			map.put("NEUROLOGY","4");
			map.put("CRITICAL CARE","5");
			map.put("PULMONOLOGY","6");
			map.put("GASTROENTEROLOGY","7");
			map.put("PSYCHIATRY","8");
			map.put("NEURO SURGERY","9");
			map.put("DERMATOLOGY","10");
			map.put("ENDOCRINOLOGY","11");
			map.put("GENERAL MEDICINE","12");
			map.put("GENERAL SURGERY","13");
			map.put("NUCLEAR MEDICINE","14");
			map.put("PHYSIOTHERAPY","15");
			map.put("DENTAL","16"); 
			map.put("RHEUMATOLOGY ","17");
			map.put("AUDIOLOGY","18");
			map.put("MARS","19");
			map.put("GERIATRIC MEDICINE","20");
			map.put("PAEDIATRICS","21");
			map.put("GEN.SURG. & SURGICAL G.E.","22");
			map.put("E N T","23");
			map.put("ORTHOPEDICS","24");
			map.put("UROLOGY","25");
			map.put("NEPHROLOGY","26");
			map.put("SURGICAL GASTRO ENTROLOGY","27");
			map.put("PLASTIC SURGERY","28");
			map.put("GYNAECOLOGY","29");
			map.put("SURGICAL ONCOLOGY","30");
			map.put("ANAESTHESIA","31");
			map.put("RADIOLOGY","32");
			map.put("EMR/CASUALITY","33");
			map.put("PAEDIATRICS SURGERY","34");
			map.put("PAEDIATRIC CARDIOLOGY","35");
			map.put("PEDIATRIC CARDIAC SURGERY","36");
			map.put("PSYCHOTHERAPHY","37");
			map.put("IM & PULMONARY/CRITICAL CARE 1","38");
			map.put("HPB SURGERY & LIVER TRANSPLANT","39");
			map.put("YOGA THERAPHY","40");
			map.put("VASCULAR SURGERY","41");
			map.put("ONCOLOGY/HEMATOLOGY","42");
			map.put("OPHTHALMOLOGY","43");
			map.put("DEPT. OF EMERGENCY MEDICINE","43");
			// A missing key makes map.get return null, which parseInt rejects with
			// NumberFormatException; that is how unknown departments reach 0.
			inum = Integer.parseInt(map.get(data));
		}catch(NumberFormatException ex){
			// unknown department keeps 0
		}
		return inum;
	}

	@Override
	public void onBackPressed() {
		// Hardware back is ignored; btn_PTBack handles navigation
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Both spinners share this listener and are told apart by id.
		switch (parent.getId()) {
		case R.id.spinnerLanguage:
			// The prompt at position 0 is treated the same as English.
			if(position == 1 || position == 0){
				languageID="1";
			}
			if(position == 2){
				languageID="2";
			}
			if(position == 3){
				languageID="3";
			}
			break;
		case R.id.spinnerTypeofForm:
			// Each position shows one of op_lay, ip_lay and hc_lay and hides the other two; the
			// visibility checks only skip setting a value that is already in place.
			if(position == 0){
				formType="op";
				if(op_lay.getVisibility() == LinearLayout.GONE){
					op_lay.setVisibility(LinearLayout.VISIBLE);  
					}
				if(ip_lay.getVisibility() == LinearLayout.VISIBLE){
					ip_lay.setVisibility(LinearLayout.GONE);  
					}
				if(hc_lay.getVisibility() == LinearLayout.VISIBLE){
					hc_lay.setVisibility(LinearLayout.GONE);  
					}
			}
			if(position == 1){
				formType="ip";
				if(op_lay.getVisibility() == LinearLayout.VISIBLE){
					op_lay.setVisibility(LinearLayout.GONE);  
					}
				if(ip_lay.getVisibility() == LinearLayout.GONE){
					ip_lay.setVisibility(LinearLayout.VISIBLE);  
					}
				if(hc_lay.getVisibility() == LinearLayout.VISIBLE){
					hc_lay.setVisibility(LinearLayout.GONE);  
					}
			}
			if(position == 2){
				formType="hp";
				if(op_lay.getVisibility() == LinearLayout.VISIBLE){
					op_lay.setVisibility(LinearLayout.GONE);  
					}
				if(ip_lay.getVisibility() == LinearLayout.VISIBLE){
					ip_lay.setVisibility(LinearLayout.GONE);  
					}
				if(hc_lay.getVisibility() == LinearLayout.GONE){
					hc_lay.setVisibility(LinearLayout.VISIBLE);  
					}
			}
			break;
		}
	}

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		// Used by the deprecated showDialog path. The year, month and day fields give the initial
		// date, and datePickerListener writes the choice into editTextDateofVisit.
		return new DatePickerDialog(this, datePickerListener, year, month, day);
	}

	/**
	 * Leaves languageID and formType at their last values when a spinner reports no selection.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
