/*
 * An Android activity for the first page of a patient feedback form. It checks that a login
 * session exists, fills the form-type and language spinners, and loads doctor-name suggestions
 * from a bundled asset. A lookup by MR number or contact number fetches matching patients from the
 * HIS server as JSON and lists them in a dialog. The row the user picks is copied into the form
 * fields and into the activity's string fields, such as bed, ward, IP number and admission date.
 * The chosen form type is written to the shared SingletonePage1Data, and the Next button opens
 * Page2.
 */
package com.jalvezo.cempia.sakra;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and spinner listener, so onClick and onItemSelected switch on the
 * view id to tell which widget fired.
 */
public class SakraPage1Activity extends Activity implements OnClickListener,OnItemSelectedListener {
	Button buttonNext, btn_back, btn_clear, btn_SubmitHis, btn_CancelHis;
	ImageView img1a, img1b, img1c, img1d, img1e, img1f, img1g, img2a, img2b,
			img2c, img2d, img2e, img2f, img2g, img3a, img3b, img3c, img3d,
			img3e, img3f, img3g, img4a, img4b, img4c, img4d, img4e, img4f,
			img4g,yes,no,yes1,no1,pt1,pt2,pt3,pt4,pt5,pt6,pt7,pt8,pt9,pt10;
	ImageView imageViewDatepicker;
	ImageButton imgBtnSubPhoneNo, imgBtnSubPatId;
	/**
	 * Public counter that starts at 0; no method in this class reads or changes it.
	 */
	public int op_clicked = 0;
	int year, month, day;
	EditText editTextPTPatientNo, editTextPTPhone, editTextPTName,
			editTextDateofVisit, comm1, comm2, comm3, comm4, comm5, comm6,
			comm7, editTextEmail, editTextBedNumber;
	TextView patient,textViewptq1,textViewLastFeedback,textViewRepeatAdmission,textViewHCHeader;
	String patientid = "", patientname = "", patientphone = "";
	Spinner spinnerLanguage, spinnerTypeofForm, spinnerPTDept, spinnerAge,
			spinnerGender,spinnerFloorNo,spinnerTypeofAudience;
    
	Button textViewVeryPoor, textViewVeryHappy;
	String patientPhoneNumber = " ", departname = " ";
	/**
	 * Defaults of "" for gender and "0" for age are what setHISDetails falls back to when the
	 * server row leaves those values null or blank.
	 */
	String sakraHisFormType,patientGender = "",patientofAge = "0",name;
	/**
	 * Holds two entries, so spinnerLanguage only offers positions 0 and 1, and onCreate's
	 * setSelection(1) picks "English".
	 */
	String[] languageList = { "Select Language", "English" };

	/**
	 * The order matters: onItemSelected maps positions 0, 1 and 2 to the types "IP", "OP" and
	 * "HC", and configComponents maps the login form type back to the same positions.
	 */
	String[] typeofForm = { "In Patient Dept.", "Out Patient Dept.",
			"Preventive Health Check" };

	String[] agelist = { "Select age", "Children(0 - 17)",
			"Young Adult (18 - 35)", "Mature Adult (36 - 55)",
			"Senior Citizen (more than 55)" };

	/**
	 * The indexes line up with getGenderID, where 1 is "Male" and 2 is "Female", so its result can
	 * be passed straight to a spinner selection.
	 */
	String[] gender = { "Select Gender", "Male", "Female" };

	String[] department = { "Select Department", "Orthopaedics",
			"Neuro Sciences", "Cardiac Sciences", "Women and Child Health",
			"Dentistry", "Dermatology",
			"Digestive and HPB Sciences", "Renal Sciences",
			"Cancer and Blood Disorders", "Psychiatry",
			"ENT and Head Neck Surgery", "Internal Medicine",
			"Interventional Radiology and Imaging",
			"Endocrinology Diabetes Thyroid and Osteoporosis",
			"Rheumatology", "Respiratory Medicine", "Ophthalmology",
			"Plastic and Reconstructive Surgery" };

	/**
	 * A Unicode-escaped list with the same entry count as department, first entry included.
	 */
	String[] hindidepartment = {
			"\u0935\u093f\u092d\u093e\u0917 \u091a\u0941\u0928\u093f\u092f\u0947",
			"\u0911\u0930\u094d\u0925\u094b\u092a\u0947\u0921\u093f\u0915",
			"\u0928\u094d\u092f\u0942\u0930\u094b \u0938\u093e\u0907\u0902\u0938\u0947\u091c",
			"\u0915\u093e\u0930\u094d\u0921\u093f\u090f\u0915 \u0938\u093e\u0907\u0902\u0938\u0947\u091c ",
			"\u092e\u0939\u093f\u0932\u093e \u090f\u0935\u0902 \u092c\u093e\u0932 \u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f",
			"\u0926\u0902\u0924\u091a\u093f\u0915\u093f\u0924\u094d\u0938\u093e",
			"\u0924\u094d\u0935\u091a\u093e \u0935\u093f\u091c\u094d\u091e\u093e\u0928",
			"\u092a\u093e\u091a\u0928 \u0914\u0930 \u090f\u091a \u092a\u0940 \u092c\u0940 \u0935\u093f\u091c\u094d\u091e\u093e\u0928",
			"\u0917\u0941\u0930\u094d\u0926\u0947 \u0935\u093f\u091c\u094d\u091e\u093e\u0928",
			"\u0915\u0948\u0902\u0938\u0930 \u0914\u0930 \u0930\u0915\u094d\u0924 \u0935\u093f\u0915\u093e\u0930\u094b\u0902",
			"\u092e\u093e\u0928\u0938\u093f\u0915 \u0930\u094b\u0917\u094b\u0902 \u0915\u0940 \u091a\u093f\u0915\u093f\u0924\u094d\u0938\u093e",
			"\u0908\u090f\u0928\u091f\u0940 \u0914\u0930 \u0938\u093f\u0930 \u0917\u0930\u094d\u0926\u0928 \u0938\u0930\u094d\u091c\u0930\u0940",
			"\u0906\u0902\u0924\u0930\u093f\u0915 \u091a\u093f\u0915\u093f\u0924\u094d\u0938\u093e",
			"\u0907\u0902\u091f\u0930\u0935\u0947\u0902\u0936\u0928\u0932 \u0930\u0947\u0921\u093f\u092f\u094b\u0932\u0949\u091c\u0940 \u0914\u0930 \u0907\u092e\u0947\u091c\u093f\u0902\u0917",
			"\u092e\u0927\u0941\u092e\u0947\u0939 \u0925\u093e\u092f\u0930\u093e\u0907\u0921 \u0914\u0930 \u0911\u0938\u094d\u091f\u093f\u092f\u094b\u092a\u094b\u0930\u094b\u0938\u093f\u0938",
			"\u0938\u0902\u0927\u093f\u0935\u093e\u0924\u0940\u092f\u0936\u093e\u0938\u094d\u0924\u094d\u0930",
			"\u0936\u094d\u0935\u0938\u0928 \u091a\u093f\u0915\u093f\u0924\u094d\u0938\u093e",
			"\u0928\u0947\u0924\u094d\u0930 \u0935\u093f\u091c\u094d\u091e\u093e\u0928",
			"\u092a\u094d\u0932\u093e\u0938\u094d\u091f\u093f\u0915 \u0914\u0930 \u092a\u0941\u0928\u0930\u094d\u0928\u093f\u0930\u094d\u092e\u093e\u0923 \u0938\u0930\u094d\u091c\u0930\u0940" };

	String[] hindiForm = { "\u092c\u093e\u0939\u0930 \u092e\u0930\u0940\u091c",
			"\u092d\u0930\u094d\u0924\u0940 \u092e\u0930\u0940\u091c",
			"\u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f \u091c\u093e\u0902\u091a" };

	String[] hindiagelist = { "\u091a\u092f\u0928 \u0909\u092e\u094d\u0930", "\u092c\u091a\u094d\u091a\u0947(0 - 17)",
			"\u092f\u0941\u0935\u093e \u0935\u092f\u0938\u094d\u0915(18 - 35)",
			"\u092a\u0930\u093f\u092a\u0915\u094d\u0935 \u0935\u092f\u0938\u094d\u0915(36 - 55)",
			"\u0935\u0930\u093f\u0937\u094d\u0920 \u0928\u093e\u0917\u0930\u093f\u0915 (\u0907\u0938\u0938\u0947 \u0905\u0927\u093f\u0915 55)" };

	String[] hindigender = { "\u0932\u093f\u0902\u0917 \u091a\u0941\u0928\u0947\u0902",
			"\u092a\u0941\u0938\u094d\u0930\u094d\u0937", "\u092e\u0939\u093f\u0932\u093e" };
	
    String[] kannadadepartment = {
			"\u0c87\u0cb2\u0cbe\u0c96\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0c86\u0caf\u0ccd\u0c95\u0cc6 \u0cae\u0cbe\u0ca1\u0cbf ",
			"\u0c86\u0cb0\u0ccd\u0ca5\u0cc6\u0cc2\u0cd5\u0caa\u0cc6\u0ca1\u0cbf\u0c95\u0ccd\u0cb8\u0ccd",
			"\u0ca8\u0cb0 \u0cb5\u0cbf\u0c9c\u0ccd\u0c9e\u0cbe\u0ca8\u0c97\u0cb3\u0cc1",
			"\u0cb9\u0cc3\u0ca6\u0caf \u0cb5\u0cbf\u0c9c\u0ccd\u0c9e\u0cbe\u0ca8",
			"\u0cae\u0cb9\u0cbf\u0cb3\u0cbe \u0cae\u0ca4\u0ccd\u0ca4\u0cc1 \u0cae\u0c95\u0ccd\u0c95\u0cb3 \u0c86\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0ccd\u0caf",
			"\u0ca1\u0cc6\u0c82\u0c9f\u0cbf\u0cb8\u0ccd\u0c9f\u0ccd\u0cb0\u0cbf",
			"\u0c9a\u0cb0\u0ccd\u0cae\u0cb6\u0cbe\u0cb8\u0ccd\u0ca4\u0ccd\u0cb0",
			"\u0ca1\u0cc6\u0cd6\u0c9c\u0cc6\u0cb8\u0ccd\u0c9f\u0cbf\u0cb5\u0ccd \u0cae\u0ca4\u0ccd\u0ca4\u0cc1 \u0cb9\u0cc6\u0c9a\u0ccd \u0caa\u0cbf \u0cac\u0cbf \u0cb5\u0cbf\u0c9c\u0ccd\u0c9e\u0cbe\u0ca8",
			"\u0cae\u0cc2\u0ca4\u0ccd\u0cb0\u0caa\u0cbf\u0c82\u0ca1 \u0cb5\u0cbf\u0c9c\u0ccd\u0c9e\u0cbe\u0ca8",
			"\u0c95\u0ccd\u0caf\u0cbe\u0ca8\u0ccd\u0cb8\u0cb0\u0ccd \u0cae\u0ca4\u0ccd\u0ca4\u0cc1 \u0cb0\u0c95\u0ccd\u0ca4\u0ca6 \u0c95\u0cbe\u0caf\u0cbf\u0cb2\u0cc6",
			"\u0cae\u0ca8\u0ccb\u0cb0\u0ccb\u0c97 \u0c9a\u0cbf\u0c95\u0cbf\u0ca4\u0ccd\u0cb8\u0cc6",
			"\u0c87 \u0c8f\u0ca8\u0ccd \u0c9f\u0cbf  \u0cae\u0ca4\u0ccd\u0ca4\u0cc1  \u0ca4\u0cb2\u0cc6  \u0c95\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0c97\u0cc6  \u0cb6\u0cb8\u0ccd\u0ca4\u0ccd\u0cb0 \u0c9a\u0cbf\u0c95\u0cbf\u0ca4\u0ccd\u0cb8\u0cc6",
			"\u0c86\u0c82\u0ca4\u0cb0\u0cbf\u0c95 \u0c94\u0cb7\u0ca7",
			"\u0cb6\u0cb8\u0ccd\u0ca4\u0ccd\u0cb0\u0c9a\u0cbf\u0c95\u0cbf\u0ca4\u0ccd\u0cb8\u0cc6\u0caf \u0cb5\u0cbf\u0c95\u0cbf\u0cb0\u0ca3\u0cb6\u0cbe\u0cb8\u0ccd\u0ca4\u0ccd\u0cb0 \u0cae\u0ca4\u0ccd\u0ca4\u0cc1 \u0c87\u0cae\u0cc6\u0cd5\u0c9c\u0cbf\u0c82\u0c97\u0ccd",
			"\u0c8e\u0c82\u0ca1\u0cc6\u0cc2\u0cd5\u0c95\u0ccd\u0cb0\u0cc6\u0cd6\u0ca8\u0cbe\u0cb2\u0c9c\u0cbf  \u0cae\u0ca7\u0cc1\u0cae\u0cc6\u0cd5\u0cb9  \u0ca5\u0cc6\u0cd6\u0cb0\u0cbe\u0caf\u0ccd\u0ca1\u0ccd  \u0cae\u0ca4\u0ccd\u0ca4\u0cc1  \u0c86\u0cb8\u0ccd\u0c9f\u0cbf\u0caf\u0cc6\u0cc2\u0caa\u0cc6\u0cc2\u0cb0\u0cc6\u0cc2\u0cd5\u0cb8\u0cbf\u0cb8\u0ccd",
			"\u0cb0\u0cc2\u0cae\u0c9f\u0cbe\u0cb2\u0c9c\u0cbf",
			"\u0cb6\u0ccd\u0cb5\u0cbe\u0cb8\u0c95  \u0c94\u0cb7\u0ca7",
			"\u0ca8\u0cc7\u0ca4\u0ccd\u0cb0\u0cb6\u0cbe\u0cb8\u0ccd\u0ca4\u0ccd\u0cb0",
			"\u0caa\u0ccd\u0cb2\u0cbe\u0cb8\u0ccd\u0c9f\u0cbf\u0c95\u0ccd \u0cae\u0ca4\u0ccd\u0ca4\u0cc1 \u0caa\u0cc1\u0ca8\u0cb0\u0ccd\u0ca8\u0cbf\u0cb0\u0ccd\u0cae\u0cbe\u0ca3\u0ca6 \u0cb8\u0cb0\u0ccd\u0c9c\u0cb0\u0cbf" };
	

	String[] kannadaForm = { "\u0cb9\u0cc6\u0cc2\u0cb0\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0cbf",
			"\u0c92\u0cb3\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0cbf",
			"\u0c86\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0ccd\u0caf \u0ca4\u0caa\u0cbe\u0cb8\u0ca3\u0cc6" };

	String[] kannadaagelist = { "\u0cb5\u0caf\u0cb8\u0ca8\u0ccd\u0ca8\u0cc1  \u0c86\u0caf\u0ccd\u0c95\u0cc6 \u0cae\u0cbe\u0ca1\u0cbf  ",
			"\u0cae\u0c95\u0ccd\u0c95\u0cb3\u0cc1(0 - 17)",
			"\u0caf\u0cc1\u0cb5 \u0cb5\u0caf\u0cb8\u0ccd\u0c95\u0cb0\u0cc1(18 - 35)",
			"\u0caa\u0ccd\u0cb0\u0ccc\u0ca2(36 - 55)",
			"\u0cb9\u0cbf\u0cb0\u0cbf\u0caf \u0ca8\u0cbe\u0c97\u0cb0\u0cbf\u0c95\u0cb0\u0cc1  (55\u0cb0   \u0cae\u0cc7\u0cb2\u0ccd\u0caa\u0c9f\u0ccd\u0c9f\u0cc1 )" };

	String[] kannadagender = { "\u0cb2\u0cbf\u0c82\u0c97 ", "\u0caa\u0cc1\u0cb0\u0cc1\u0cb7 ",
			"\u0cb8\u0ccd\u0ca4\u0ccd\u0cb0\u0cbf\u0cd5 " };

	/**
	 * The three audience types, in the order their escaped counterparts below also use.
	 */
	String[] audienceType = { "Patient", "Attender", "Visitor" };
	String[] hindiAudienType = { " \u092e\u0930\u0940\u091c", "\u092a\u0930\u093f\u091a\u0930",
			"\u092e\u0941\u0932\u093e\u0915\u093c\u093e\u0924\u0940" };
	String[] kannadaaudienceType = { "\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0cbf",
			"\u0caa\u0cb0\u0cbf\u0c9a\u0cbe\u0cb0\u0c95", "\u0cad\u0cc7\u0c9f\u0cbf\u0c97\u0cbe\u0cb0" };
	/**
	 * Index 0 is the prompt entry, and index n is floor n for n from 1 to 10.
	 */
	String[] floorno = { "Select Floor", "1st floor", "2nd floor", "3rd floor",
			"4th floor", "5th floor", "6th floor", "7th floor", "8th floor",
			"9th floor", "10th floor" };
	String[] hindifloorno = { "\u092e\u0902\u091c\u093c\u093f\u0932 \u091a\u0941\u0928\u093f\u092f\u0947",
			"1 \u092e\u0902\u091c\u093c\u093f\u0932", "2 \u092e\u0902\u091c\u093c\u093f\u0932",
			"3 \u092e\u0902\u091c\u093c\u093f\u0932", "4 \u092e\u0902\u091c\u093c\u093f\u0932",
			"5 \u092e\u0902\u091c\u093c\u093f\u0932", "6 \u092e\u0902\u091c\u093c\u093f\u0932",
			"7 \u092e\u0902\u091c\u093c\u093f\u0932", "8 \u092e\u0902\u091c\u093c\u093f\u0932",
			"9 \u092e\u0902\u091c\u093c\u093f\u0932", "10 \u092e\u0902\u091c\u093c\u093f\u0932" };
	String[] kannadafloorno = { "\u0cae\u0cb9\u0ca1\u0cbf \u0caf\u0ca8\u0ccd\u0ca8\u0cc1  \u0c86\u0caf\u0ccd\u0c95\u0cc6 \u0cae\u0cbe\u0ca1\u0cbf",
			"1\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf", "2\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf",
			"3\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf", "4\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf",
			"5\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf", "6\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf",
			"7\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf", "8\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf",
			"9\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf", "10\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf" };

	ProgressDialog progressBar;
	String contactNo;
	private GestureDetectorCompat gestureDetectorCompat;

	String ratingSelected, mrNumber;
	/**
	 * Names of files and a folder in internal storage, together with the SharedPreferences file
	 * name and its keys below.
	 */
	private String filename = "deviceID.dvd";
	private String filenameFeedback = "transition.dvd";
	private String filepath = "MyFileStorage";
	// preferences
	public static final String MyPREFERENCES = "MyPrefs";
	/**
	 * Preference keys for name, selected rating, phone and patient id, all under the MyPREFERENCES
	 * file.
	 */
	public static final String Name = "nameKey", RatingSelected = "ratingSelectedKey",
			Phone = "phoneKey", PatientId = "patientidKey";
	
	SharedPreferences sharedpreferences;
	Calendar cal;
	LinearLayout hc_lay, ip_lay, op_lay, edit_layout1, edit_layout1hc,
			edit_layout2, edit_layout2hc, edit_layout3, edit_layout3hc,
			edit_layoutnohc,linearLayOutServiceRecently;
	RadioButton radioYes, radioNo, rdBtnOffline, rdBtnOnline;
	public CheckBox c1, c2, c3, c4, c5, c6;
	RadioGroup radioGroupRepeat;
	CustomHisDetail adapter;
	ListView listViewPatientDetails;
	AutoCompleteTextView actDoctorNames, actLocation;
	File myInternalFile, myInternalFileFeedback;
	TextView myTitle;
	/**
	 * Holds the rows from the most recent HIS lookup. getHISDetails replaces this list with a new
	 * object, so any adapter must be built after the fetch to see the new rows.
	 */
	ArrayList<SakraHisModel> array_hisdetail = new ArrayList<SakraHisModel>();
	ArrayList<String> patientAge = new ArrayList<String>();
	SingletonePage1Data page1data;
	private CheckBox chkBoxHealthCheck, chkBoxOpdConsult, chkBoxPharmacy,
			chkBoxScanning, chkBoxDayCare;
	SingleToneLoginProperties lp;
	private String branchID, companyID, deviceID, password, userName;
	TableLayout tableLayoutMainID;
	TableRow tableRow3, tableRow8, tableRowDoctBed, tableRowPuposeVisitItems,
			tableRowPurposeVist;
	private int progressBarStatus = 0;
	/**
	 * Created when the activity is constructed, so it is bound to the main thread's looper.
	 */
	private Handler progressBarHandler = new Handler();
	private long fileSize = 0;

	/**
	 * Setup runs in this order: session check, widget wiring, the doctor-name asset, then the
	 * action bar. page1data is assigned after configComponents, but before any spinner callback
	 * can reach it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sakrapage1);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		lp = SingleToneLoginProperties.getSingleToneLoginProperties();
		// A null id, a blank id or a single space all count as "no session". The user then sees a
		// toast, is sent to LoginActivity, and this activity is finished.
		if (lp.getDeviceID() == null
				|| lp.getDeviceID().trim().length() <= 0
				|| lp.getDeviceID().equals(" ")) {
			Toast.makeText(SakraPage1Activity.this,
					"SESSION EXPIRED,\n PLEASE LOG IN AGAIN", Toast.LENGTH_LONG).show();
			startActivity(new Intent(SakraPage1Activity.this, LoginActivity.class));
			finish();
		}
		configComponents();
		Vector<String> doctorDeatails = new Vector<String>();
		// Reads the asset one line at a time, and each line becomes one suggestion. On an
		// IOException the list keeps whatever lines were read before the error, which may be none.
		// try-with-resources closes the reader on both paths.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(getAssets().open("sakradoclist.txt")))) {
		String    line = br.readLine();
		    while (line != null) {
		    		doctorDeatails.add(line);
		        line = br.readLine();
		    }
		} catch (IOException e) {			
			e.printStackTrace();
		}
	   ArrayAdapter<String>  adapter = new ArrayAdapter< String > (this, R.layout.activity_customauto_txtview, R.id.customAutoTxtView, doctorDeatails);
		page1data = SingletonePage1Data.getSingletonePage1Data();
		actDoctorNames = (AutoCompleteTextView) findViewById(R.id.autoCompleteDoctorName);
		// With a threshold of 1, suggestions appear as soon as the user types a single character.
		actDoctorNames.setThreshold(1);
		actDoctorNames.setAdapter(adapter);
		actDoctorNames.setTextColor(Color.parseColor("#FFFFFF"));
		patient = (TextView) findViewById(R.id.patient);
		// setting the Action bar for establishing Custom view
		final ActionBar actionBar = getActionBar();
		// OR-ing in DISPLAY_SHOW_CUSTOM keeps the existing display flags and also shows the custom
		// logo view set below.
		actionBar.setDisplayOptions(actionBar.getDisplayOptions()
				| ActionBar.DISPLAY_SHOW_CUSTOM);
		ImageView imageView = new ImageView(actionBar.getThemedContext());
		imageView.setScaleType(ScaleType.CENTER);
		imageView.setImageResource(R.drawable.logo_cempia);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		// A 40-pixel right margin keeps the logo off the right edge of the action bar.
		layoutParams.rightMargin = 40;
		imageView.setLayoutParams(layoutParams);
		actionBar.setCustomView(imageView);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e9eaf0")));
	}

	

	
	/**
	 * This method is used for configuring the widgets in the page 1 of SAKRA
	 */
	private void configComponents() {

		// The phone, name and patient-number fields send their clicks to this activity's onClick.
		// That method only acts on the Next button, so these clicks do nothing further.
		editTextPTPhone = (EditText) findViewById(R.id.editTextPTPhone);
		editTextPTPhone.setOnClickListener(this);
		editTextPTName = (EditText) findViewById(R.id.editTextPTName);
		editTextPTName.setOnClickListener(this);
		editTextPTPatientNo = (EditText) findViewById(R.id.editTextPTPatientNo);
		editTextPTPatientNo.setOnClickListener(this);
		btn_back = (Button) findViewById(R.id.btn_PTBack);
		
		
		c1 = (CheckBox) findViewById(R.id.check1);
		c2 = (CheckBox) findViewById(R.id.check2);
		c3 = (CheckBox) findViewById(R.id.check3);
		c4 = (CheckBox) findViewById(R.id.check4);
		c5 = (CheckBox) findViewById(R.id.check5);
		c6 = (CheckBox) findViewById(R.id.check6);
		
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// the activity's own onBackPressed is a no-op, so go to the framework one
				SakraPage1Activity.super.onBackPressed();
				finish();
				overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
			}
		});
		ip_lay = (LinearLayout) findViewById(R.id.ip_lay);
		

		// Initializing languageList drop down
		spinnerLanguage = (Spinner) findViewById(R.id.spinnerLanguage);
		ArrayAdapter<String> adaptor = new ArrayAdapter<String>(this,
				R.layout.activity_colortxtsp, R.id.colortxtsp, languageList);
		spinnerLanguage.setAdapter(adaptor);
		spinnerLanguage.setOnItemSelectedListener(this);
		// Selects "English" at startup. When the spinner reports this selection, onItemSelected
		// sets languageID to "1".
		spinnerLanguage.setSelection(1);

		spinnerTypeofForm = (Spinner) findViewById(R.id.spinnerTypeofForm);

		ArrayAdapter<String> adaptor2 = new ArrayAdapter<String>(this,
				R.layout.activity_colortxtsp, R.id.colortxtsp, typeofForm);
		spinnerTypeofForm.setAdapter(adaptor2);
		// Preselects the form type from the login properties. The match ignores case: IP gives 0,
		// OP gives 1 and HC gives 2. Any other value leaves the adapter's default position of 0.
		if (lp.getDeviceID() != null
				&& lp.getDeviceID().trim().length() > 0) {
			if (lp.getFormType().equalsIgnoreCase("IP")) {
				spinnerTypeofForm.setSelection(0);
			} else if (lp.getFormType().equalsIgnoreCase("OP")) {
				spinnerTypeofForm.setSelection(1);
			} else if (lp.getFormType().equalsIgnoreCase("HC")) {
				spinnerTypeofForm.setSelection(2);
			}  
		} 
		// The listener is attached after setSelection. Spinner reports its current selection once
		// it has been laid out, so page1data.setType still runs for the preselected form type.
		spinnerTypeofForm.setOnItemSelectedListener(this);

		
		buttonNext = (Button) findViewById(R.id.btn_PTNext);
		buttonNext.setOnClickListener(this);
			// Replaces the ADJUST_PAN mode set in onCreate with ALWAYS_HIDDEN, so the keyboard
			// does not open by itself when the page is shown.
			this.getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
	
	}

	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only the Next button has an action here: it opens Page2 and leaves this activity on the
		// back stack.
		if (id == R.id.btn_PTNext) {
			startActivity(new Intent(SakraPage1Activity.this,
					Page2.class));
		}

	}

	
	/**
	 * Only when languageID is "3" does it clear every compound drawable on the name, phone and
	 * patient-number fields that are empty after trimming. Fields that hold text are left alone.
	 */
	private void validateComponent() {

		if (languageID.equals("3")) {
			if (editTextPTName.getText().toString().trim().length() == 0) {
				editTextPTName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
						0);
			}
			if (editTextPTPhone.getText().toString().trim().length() == 0) {
				editTextPTPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						0, 0);
			}
			if (editTextPTPatientNo.getText().toString().trim().length() == 0) {
				editTextPTPatientNo.setCompoundDrawablesWithIntrinsicBounds(0,
						0, 0, 0);
			}
		}
	}

	/**
	 * Asks the input method to show the keyboard for the phone, name and patient-number fields, in
	 * that order, each with SHOW_IMPLICIT.
	 */
	public void showKeyboard(View v) {
		// get a reference to InputMethodManager
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(editTextPTPhone,
				InputMethodManager.SHOW_IMPLICIT);
		inputMethodManager.showSoftInput(editTextPTName,
				InputMethodManager.SHOW_IMPLICIT);
		inputMethodManager.showSoftInput(editTextPTPatientNo,
				InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Uses tableLayoutMainID's window token, so it hides the keyboard for the whole window
	 * whichever field has focus. tableLayoutMainID must already be assigned.
	 */
	public void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(tableLayoutMainID.getWindowToken(), 0);
	}

	/**
	 * Puts each of the ten rating images pt1 to pt10 back to its default drawable pt_1 to pt_10.
	 * Each one is bounded to 100 by 100 pixels through its max and min sizes.
	 */
	private void resetRating() {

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
	 * This method is used for initializing the alert dialog box. This sets the
	 * required properties to the dialog box.
	 * 
	 * @param mrNumber
	 *            MR number used to look up the patient
	 * @param contactNo
	 *            contact number used to look up the patient
	 */
	private void hisDetailDialog(String mrNumber, String contactNo) {
		// The list is cleared before the fetch. If the request fails and getHISDetails returns
		// early, the dialog opens with an empty list instead of the previous results.
		array_hisdetail = new ArrayList<SakraHisModel>();
		final AlertDialog alert = new AlertDialog.Builder(this).create();
		myTitle = new TextView(this);
		myTitle.setText(Html
				.fromHtml("<font color='#0A0C07'><b>Please select the right option </b></font>"));
		myTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		myTitle.setTextSize(20);
		alert.setCustomTitle(myTitle);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.activity_care_his_detail, null);
		// Runs the HTTP lookup on the calling thread and blocks until it returns. It has to come
		// before the adapter is created, because it swaps array_hisdetail for a new list.
		getHISDetails(mrNumber, contactNo, branchID, sakraHisFormType);
		alert.setView(layout);
		adapter = new CustomHisDetail(SakraPage1Activity.this,
				array_hisdetail);
		listViewPatientDetails = (ListView) layout
				.findViewById(R.id.listViewPatientDetails);
		listViewPatientDetails.setClickable(true);
		listViewPatientDetails.setAdapter(adapter);
		btn_SubmitHis = (Button) layout.findViewById(R.id.btn_SubmitHis);
		btn_SubmitHis.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SakraHisModel selectedPatientInfo = adapter
						.getPatientDetails();
				// With no row chosen, a toast is shown and the dialog stays open. Choosing a row
				// copies it into the form and closes the dialog.
				if (selectedPatientInfo == null) {
					Toast.makeText(
							SakraPage1Activity.this,
							"Please Select Patient Information",
							Toast.LENGTH_LONG).show();

				} else {
					setHISDetails(selectedPatientInfo);
					alert.cancel();
					// The null check allows this button to be unassigned. Both the Submit and
					// Cancel paths re-enable it once the dialog closes.
					if (imgBtnSubPatId != null) imgBtnSubPatId.setEnabled(true);
				}
			}

		});
		btn_CancelHis = (Button) layout.findViewById(R.id.btn_CancelHis);
		btn_CancelHis.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.cancel();
				if (imgBtnSubPatId != null) imgBtnSubPatId.setEnabled(true);
			}

		});
		alert.show();
		// The fixed size of 1200 by 800 pixels is applied after show(), to the window of the
		// dialog that is now showing.
		alert.getWindow().setLayout(1200, 800);
	}

	/**
	 * This method is used for configuring the values fetched HIS server. This
	 * set the required values through set methods and displays it in the page1
	 * fields.
	 * 
	 * @param mCarePatientModel
	 *            holds the values fetched from server for the selecetd user
	 *            through Id or phone No.
	 */
	public void setHISDetails(SakraHisModel mCarePatientModel) {

		// Each field sits in its own try block, so a null value from one getter (a
		// NullPointerException on trim) skips only that field and the rest are still copied.
		try {
			editTextPTName.setText(mCarePatientModel.getPatientName()
					.trim());
		} catch (Exception e) {
			e.printStackTrace();

		}
		try {
			editTextPTPatientNo.setText(mCarePatientModel.getPatientId().trim());
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Like the age and gender fields below, this is reset before it is read. A null or blank
		// value from the server becomes a fixed placeholder (" ", "0" or ""), so no value is left
		// over from a previously chosen patient.
		departname = " ";
		try {			
			departname = mCarePatientModel.getDeptid();
			if (departname == null || departname.trim().length() <= 0) {
			departname = " ";
			}
			} catch (Exception e) {
			e.printStackTrace();

		}
		patientofAge = "0";
		try {			
			patientofAge = mCarePatientModel.getAge();
			if (patientofAge == null || patientofAge.trim().length() <= 0) {
				patientofAge = "0";
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		patientGender = "";
		try {			
			patientGender = mCarePatientModel.getGender();
			if (patientGender == null || patientGender.trim().length() <= 0) {
				patientGender = "";

			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		try {
			// Masks every word character that is followed by at least four more word characters,
			// which keeps the last four visible. For example, "9876543210" becomes "******3210".
			// The full number is kept separately in patientPhoneNumber.
			editTextPTPhone.setText(mCarePatientModel.getPatientphone().trim().replaceAll("\\w(?=\\w{4})", "*"));
		} catch (Exception e) {
			e.printStackTrace();

		}
		try {
			if (mCarePatientModel.getDoctorname() != null
					&& mCarePatientModel.getDoctorname().trim().length() > 0) {
				actDoctorNames.setText(mCarePatientModel.getDoctorname().trim());

			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		try {
			editTextBedNumber.setText(mCarePatientModel.getBedno().trim());
		} catch (Exception e) {
			e.printStackTrace();

		}
		
		try {
			// The age string is used directly as the spinner index, so "2" selects the third
			// entry. A non-numeric or null age throws NumberFormatException, and the selection is
			// left unchanged.
			String age = mCarePatientModel.getAge();

			if (spinnerAge != null) spinnerAge.setSelection(Integer.parseInt(age));

		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();

		}

		bedNo = " ";
		try {
			bedNo = mCarePatientModel.getBedno();

			if (bedNo == null || bedNo.trim().length() <= 0) {
				bedNo = " ";

			}

		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();

		}

		patientPhoneNumber = " ";
		try {
			patientPhoneNumber = mCarePatientModel.getPatientphone().trim();

			if (patientPhoneNumber == null
					|| patientPhoneNumber.trim().length() <= 0) {
				patientPhoneNumber = " ";

			}

		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();

		}
		ipnumber = " ";
		try {
			ipnumber = mCarePatientModel.getIpNumber();

			if (ipnumber == null || ipnumber.trim().length() <= 0) {
				ipnumber = " ";

			}

		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();

		}

		wardno = " ";
		try {
			wardno = mCarePatientModel.getWardno();

			if (wardno == null || wardno.trim().length() <= 0) {
				wardno = " ";

			}

		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();

		}
		doa = " ";
		try {
			doa = mCarePatientModel.getDate();
			// Parses and then re-formats with the same pattern. This normalizes the text, for
			// example adding zero-padding to single-digit fields. If the parse fails, doa keeps
			// the raw server string, because it was assigned before the parse.
			SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
          try {
			Date date = dt.parse(doa);

			doa = dt.format(date);

		} catch (ParseException e) {
			e.printStackTrace();

		}
        } catch (java.text.ParseException e) {
		e.printStackTrace();

		}        catch (NumberFormatException nfe) {
			nfe.printStackTrace();

		}
		
		try {
			if (mCarePatientModel.getFeedbackdate() != null
					&& mCarePatientModel.getFeedbackdate().trim().length() > 0) {
				textViewLastFeedback.setText(mCarePatientModel
						.getFeedbackdate());
				
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		// getGenderID returns 0 for anything other than exactly "MALE" or "FEMALE", so in that
		// case the gender spinner goes to its prompt entry.
		int gen = 0;
		try {
			gen = getGenderID(mCarePatientModel.getGender());
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();

		}
		if (spinnerGender != null) spinnerGender.setSelection(gen);
		try {
			// "Y" checks Yes, "N" checks No, and a single space clears both. Any other value,
			// including null, leaves the radio buttons as they are.
			if (mCarePatientModel.getRepeatPatient() != null
					&& mCarePatientModel.getRepeatPatient().equals("Y")) {
				radioYes.setChecked(true);
			}else if (mCarePatientModel.getRepeatPatient() != null
					&& mCarePatientModel.getRepeatPatient().equals("N")) {
				radioNo.setChecked(true);
			}else if (mCarePatientModel.getRepeatPatient() != null && mCarePatientModel.getRepeatPatient().equals(" ")) {
				radioNo.setChecked(false);
				radioYes.setChecked(false);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	
		
		
		// getDeptID turns the server's department name into a spinner index, and unknown names map
		// to 0.
		int dpt = 0;
		try {
			dpt = getDeptID(mCarePatientModel.getDeptid());
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();

		}
		if (spinnerPTDept != null) spinnerPTDept.setSelection(dpt);
		try {
			if (mCarePatientModel.getEmail() != null
					&& mCarePatientModel.getEmail().trim().length() > 0) {
				editTextEmail.setText(mCarePatientModel.getEmail());
				
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		
		
	}
	

	/**
	 * This method is used to fetch the HIS details from the HIS server. This
	 * method sends the request across HIS server. Server returns the values in
	 * the form of JSON string which consists Patient details. This method
	 * retrieve all the patient details and stores them in array_hisdetail.
	 * 
	 * @param mrnumber
	 *            MR number of the patient.
	 * @param contactNo
	 *            contact number of the patient.
	 * @param branch
	 *            branch id (not sent with the request).
	 * @param type
	 *            form type sent with the request.
	 */
	JSONObject jsonObject = null;
	/**
	 * These keep the parsed response and its patient array from the most recent successful lookup.
	 */
	JSONArray sakraPatientDetails = null;

	public void getHISDetails(String mrnumber, String contactNo,
			String branch, String type) {

		// mrnumber and contactNo are URL-encoded. type is added raw, apart from the space
		// replacement below. The branch argument does not go into the URL.
		String targetURL = LoginActivity.serverIP + "/hc/json/pullSakraPatientDetails.action?mrNumber="
				+ Uri.encode(mrnumber) + "&contactNo=" + Uri.encode(contactNo) + "&type=" + type;

		// Allows network calls on the current thread, which is the UI thread when this is called
		// from hisDetailDialog.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// The MR and contact numbers are encoded above. Only spaces are escaped in the type, and
		// any other character in it goes into the query string as it is.
		targetURL = targetURL.replace(" ", "%20");
		System.out.println("targetURL=====>" + targetURL);
		StringBuffer response = new StringBuffer();
		HttpClient client = null;

		try {
			HttpParams httpParameters = new BasicHttpParams();
			// The connect timeout is 5000 ms, and each wait while reading the response 15000 ms.
			int timeoutConnection = 5000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, 15000);
			client = new DefaultHttpClient(httpParameters);

			HttpPost httppost = new HttpPost(targetURL);
			HttpResponse httpResponse = client.execute(httppost);

			// The body is read as ISO-8859-1, one line at a time, and rejoined with "\n" before
			// the JSON is parsed.
			InputStream in = httpResponse.getEntity().getContent();
			String line = null;
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					in, "iso-8859-1"));
			while ((line = reader.readLine()) != null) {
				response.append(line + "\n");
			}

			reader.close();
			in.close();
		} catch (ClientProtocolException e) {
			Toast.makeText(
					SakraPage1Activity.this,
					"Data not available.",
					Toast.LENGTH_LONG).show();

			e.printStackTrace();
			return;

		} catch (IOException e) {
			Toast.makeText(
					SakraPage1Activity.this,
					"Data not available..",
					Toast.LENGTH_LONG).show();

			e.printStackTrace();
			return;

		} catch (Exception pex) {
			Toast.makeText(
					SakraPage1Activity.this,
					"Data not available...",
					Toast.LENGTH_LONG).show();

			pex.printStackTrace();
			return;

		} finally {
			// on every path, so that a failed call does not keep its connection
			if (client != null)
				client.getConnectionManager().shutdown();
		}
		try {
			System.out.println("json output is " + response.toString());

			// Expects a top-level object whose "sakraPatientDetails" is an array of arrays, with
			// one inner array per patient. A missing key or invalid JSON ends in the JSONException
			// toast below.
			jsonObject = new JSONObject(response.toString());
			sakraPatientDetails = jsonObject
					.getJSONArray("sakraPatientDetails");
			JSONArray patients[] = new JSONArray[sakraPatientDetails.length()];
			// A new list is created before the loop. If a later row throws JSONException, the rows
			// already added are kept.
			array_hisdetail = new ArrayList<SakraHisModel>();

			for (int x = 0; x < patients.length; x++) {
				SakraHisModel patient = new SakraHisModel();
				patients[x] = sakraPatientDetails.getJSONArray(x);
				System.out.println("hello strting" + patients[x]);

				String[] patientDetailsArray = new String[patients[x].length()];
				
				// Copies every element of the row as a string, so the fields can then be read by
				// their fixed positions.
				for (int y = 0; y < patients[x].length(); y++) {
					patientDetailsArray[y] = patients[x].getString(y);
					System.out.println("hello1 " + patientDetailsArray[y]);
				}

				// Columns are positional: 2 id, 3 name, 4 age, 5 gender, 6 email, 7 phone, 8
				// doctor, 9 date, 10 IP number, 11 bed, 12 ward, 13 department, 14 repeat flag.
				// Each row must have at least 15 elements, and positions 0 and 1 are not read.
				patient.setPatientId(patientDetailsArray[2]);
				patient.setPatientName(patientDetailsArray[3]);
				patient.setEmail(patientDetailsArray[6]);
				patient.setAge(patientDetailsArray[4]);
				patient.setGender(patientDetailsArray[5]);
				patient.setDoctorname(patientDetailsArray[8]);
				patient.setDeptid(patientDetailsArray[13]);
				patient.setPatientphone(patientDetailsArray[7]);
				patient.setBedno(patientDetailsArray[11]);
				patient.setDate(patientDetailsArray[9]);
				patient.setRepeatPatient(patientDetailsArray[14]);
				patient.setIpNumber(patientDetailsArray[10]);
				patient.setWardno(patientDetailsArray[12]);
				array_hisdetail.add(patient);
			}

		} catch (JSONException e) {
			e.printStackTrace();

			Toast toast = Toast.makeText(SakraPage1Activity.this,
					"Unable to get HIS data:", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

	}
	

	/**
	 * This method is used for checking whether patient gender is male or
	 * female.
	 * 
	 * @param gender
	 * @return int value of gender "2" for Female and "1" for Male
	 */
	private int getGenderID(String gender) {
		// The lookup is exact and case-sensitive, so "Male" gives 0. An unknown or null gender
		// makes get return null, and Integer.parseInt(null) then throws NumberFormatException,
		// which leaves id at 0.
		int id = 0;

		try {
			HashMap hmap = new HashMap();
			hmap.put("MALE", "1");
			hmap.put("FEMALE", "2");

			id = Integer.parseInt(((String)hmap.get(gender)));
		} catch (NumberFormatException nfe) {
		}

		return id;
	}

	/**
	 * This method is used for resetting the images of one rating row.
	 * 
	 * @param index
	 *            holds the number of the row to reset.
	 */
	public void reset(int index) {
			// Index n from 1 to 7 resets the four images of row n, whose suffixes run from a to g;
			// for example, reset(3) restores img1c to img4c. Indexes 8 and 9 reset the yes/no and
			// yes1/no1 pairs. Any other index does nothing.
			switch (index) {
		case 1:
			img1a.setImageResource(R.drawable.pt_1);
			img2a.setImageResource(R.drawable.pt_2);
			img3a.setImageResource(R.drawable.pt_3);
			img4a.setImageResource(R.drawable.pt_4);
			break;
		case 2:
			img1b.setImageResource(R.drawable.pt_1);
			img2b.setImageResource(R.drawable.pt_2);
			img3b.setImageResource(R.drawable.pt_3);
			img4b.setImageResource(R.drawable.pt_4);
			break;
		case 3:
			img1c.setImageResource(R.drawable.pt_1);
			img2c.setImageResource(R.drawable.pt_2);
			img3c.setImageResource(R.drawable.pt_3);
			img4c.setImageResource(R.drawable.pt_4);
			break;
		case 4:
			img1d.setImageResource(R.drawable.pt_1);
			img2d.setImageResource(R.drawable.pt_2);
			img3d.setImageResource(R.drawable.pt_3);
			img4d.setImageResource(R.drawable.pt_4);
			break;
		case 5:
			img1e.setImageResource(R.drawable.pt_1);
			img2e.setImageResource(R.drawable.pt_2);
			img3e.setImageResource(R.drawable.pt_3);
			img4e.setImageResource(R.drawable.pt_4);
			break;
		case 6:
			img1f.setImageResource(R.drawable.pt_1);
			img2f.setImageResource(R.drawable.pt_2);
			img3f.setImageResource(R.drawable.pt_3);
			img4f.setImageResource(R.drawable.pt_4);
			break;
		case 7:
			img1g.setImageResource(R.drawable.pt_1);
			img2g.setImageResource(R.drawable.pt_2);
			img3g.setImageResource(R.drawable.pt_3);
			img4g.setImageResource(R.drawable.pt_4);
			break;
		case 8:
			
			yes.setImageResource(R.drawable.yes_smily);
			no.setImageResource(R.drawable.pt_yes);
			break;
		case 9:
			
			yes1.setImageResource(R.drawable.yes_smily);
			no1.setImageResource(R.drawable.pt_yes);
			break;
		
		}

	}

		
	/**
	 * This method is used for looking up the index of the patient department.
	 * 
	 * @param deptName
	 *            department name as sent by the HIS server
	 * @return int index of the department, 0 when unknown
	 */
	private int getDeptID(String deptName) {
		// The lookup is exact and case-sensitive, with the same null-to-0 fallback as getGenderID.
		// "RHEUMATOLOGY " is stored with a trailing space, so a name without that space gives 0.
		int id = 0;

		try {

			HashMap hmap = new HashMap();
			hmap.put("CARDIOLOGY", "1");
			hmap.put("CARDIO THORACIC SURGERY", "2");
			hmap.put("INTERNAL MEDICINE", "3");
			hmap.put("NEUROLOGY", "4");
			hmap.put("CRITICAL CARE", "5");
			hmap.put("PULMONOLOGY", "6");
			hmap.put("GASTROENTEROLOGY", "7");
			hmap.put("PSYCHIATRY", "8");
			hmap.put("NEURO SURGERY", "9");
			hmap.put("DERMATOLOGY", "10");
			hmap.put("ENDOCRINOLOGY", "11");
			hmap.put("GENERAL MEDICINE", "12");
			hmap.put("GENERAL SURGERY", "13");
			hmap.put("NUCLEAR MEDICINE", "14");
			hmap.put("PHYSIOTHERAPY", "15");
			hmap.put("DENTAL", "16");
			hmap.put("RHEUMATOLOGY ", "17");
			hmap.put("AUDIOLOGY", "18");
			hmap.put("MARS", "19");
			hmap.put("GERIATRIC MEDICINE", "20");
			hmap.put("PAEDIATRICS", "21");
			hmap.put("GEN.SURG. & SURGICAL G.E.", "22");
			hmap.put("E N T", "23");
			hmap.put("ORTHOPEDICS", "24");
			hmap.put("UROLOGY", "25");
			hmap.put("NEPHROLOGY", "26");
			hmap.put("SURGICAL GASTRO ENTROLOGY", "27");
			hmap.put("PLASTIC SURGERY", "28");
			hmap.put("GYNAECOLOGY", "29");
			hmap.put("SURGICAL ONCOLOGY", "30");
			hmap.put("ANAESTHESIA", "31");
			hmap.put("RADIOLOGY", "32");
			hmap.put("EMR/CASUALITY", "33");
			hmap.put("PAEDIATRICS SURGERY", "34");
			hmap.put("PAEDIATRIC CARDIOLOGY", "35");
			hmap.put("PEDIATRIC CARDIAC SURGERY", "36");
			hmap.put("PSYCHOTHERAPHY", "37");
			hmap.put("IM & PULMONARY/CRITICAL CARE 1", "38");
			hmap.put("HPB SURGERY & LIVER TRANSPLANT", "39");
			hmap.put("YOGA THERAPHY", "40");
			hmap.put("VASCULAR SURGERY", "41");
			hmap.put("ONCOLOGY/HEMATOLOGY", "42");
			hmap.put("OPHTHALMOLOGY", "43");
			// This key shares the value 43 with "OPHTHALMOLOGY", so both names select the same
			// spinner index.
			hmap.put("DEPT. OF EMERGENCY MEDICINE", "43");

			id = Integer.parseInt(((String)hmap.get(deptName)));
		} catch (NumberFormatException nfe) {

		}

		return id;
	}

	/**
	 * languageID is "1" by default and is replaced by the language spinner callback. The strings
	 * doa, ipnumber, bedNo and wardno hold " " until setHISDetails fills them from the selected
	 * patient.
	 */
	String languageID = "1";
	String formType = "op";
	String doa = " ", ipnumber = " ", bedNo = " ", wardno = " ";

	@Override
	public void onItemSelected(AdapterView<?> regAdapter, View view, int position,
			long arg3) {
		// Dispatches on the spinner's view id, so this one callback serves both the language
		// spinner and the form-type spinner.
		switch (regAdapter.getId()) {

		
		case R.id.spinnerLanguage:
			// Positions 0 and 1, the prompt and English, both map to language "1".
			if (position == 1 || position == 0) {
				languageID = "1";
			}

			
			if (position == 2) {
				languageID = "2";
			}
			if (position == 3) {
				languageID = "3";
			}
			break;
		case R.id.spinnerTypeofForm:
			// The form type goes into the shared page-1 data, where pages that come later in the
			// flow can read it.
			if (position == 0) {
				page1data.setType("IP");

			}
			if (position == 1) {
				page1data.setType("OP");

			}
			if (position == 2) {
				page1data.setType("HC");

			}
			
			break;
		}

	}

	/**
	 * This method is used for initiating the Date picker.
	 * 
	 * @param id
	 *            holds id of the date picker.
	 */
	@Deprecated
	@Override
	protected Dialog onCreateDialog(int id) {
		// Opens the picker on the year, month and day fields. The month is zero-based, as Calendar
		// uses it.
		return new DatePickerDialog(this, datePickerListener, year, month, day);
	}

	/**
	 * Listener that writes the picked date into the date of visit field.
	 */
	private OnDateSetListener datePickerListener = new OnDateSetListener() {

		/**
		 * This method captures the applied date.
		 * 
		 * @param view
		 *            holds view of the component.
		 * @param selectedYear
		 *            holds current year.
		 * @param selectedMonth
		 *            holds current month.
		 * @param selectedDay
		 *            holds current day.
		 */
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// Adds 1 to the zero-based month and does not pad. For example, selectedMonth 2 and
			// selectedDay 7 write "<year>-3-7".
			editTextDateofVisit.setText(selectedYear + "-"
					+ (selectedMonth + 1) + "-" + selectedDay);

		}
	};

	/**
	 * The empty body means the system back key does nothing on this page. Leaving the page goes
	 * through btn_back.
	 */
	@Override
	public void onBackPressed() {

	}


	/**
	 * Nothing is done when a spinner loses its selection, so languageID and the page-1 type keep
	 * their last values.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

}
