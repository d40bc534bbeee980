/*
 * Runs the patient-information screen. The user types a patient's UHID, name and phone, or looks
 * them up from the server by UHID or phone and picks one row in a dialog. Next copies the form and
 * the looked-up values into the shared SingletonePage1Data, then opens the IP, OP or HC follow-up
 * screen. It picks that screen from the type the form-type spinner stored in page1data. The lookup
 * builds a pullSakraPatientDetails URL, posts it on the calling UI thread, and turns each returned
 * JSON row into a SakraHisModel for the dialog's list. setHISDetails then pushes the chosen row
 * into the fields and into instance fields that Next reads.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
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
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick serves the Next button and both lookup buttons by view id; onItemSelected serves both
 * the language and the form-type spinners by parent id.
 */
public class Page2 extends Activity implements OnClickListener,
		OnItemSelectedListener {
	EditText editTextPTName, editTextPTPatientNo, editTextPTPhone;
	AutoCompleteTextView actDoctorNames, actLocation;

	CustomHisDetail adapter;
	TextView myTitle;
	/**
	 * sakraHisFormType holds page1data's type at the moment of a lookup and is sent unencoded as
	 * the type query parameter.
	 */
	String mrNumber, sakraHisFormType;
	/**
	 * patientEmail, patientid and patientDepartment start empty and are set only by setHISDetails,
	 * so Next copies empty strings when no lookup row was chosen.
	 */
	String patientEmail = "";
	String patientid = "";
	String patientDepartment = "";
	public static final String RatingSelected = "ratingSelectedKey";
	public static final String MyPREFERENCES = "MyPrefs";
	public static final String Name = "nameKey";
	public static final String Phone = "phoneKey";
	public static final String PatientId = "patientidKey";

	public int op_clicked = 0;

	private String filename = "deviceID.dvd";
	private String filenameFeedback = "transition.dvd";
	private String filepath = "MyFileStorage";
	File myInternalFile, myInternalFileFeedback;

	LinearLayout op_lay, ip_lay;
	LinearLayout edit_layout1, edit_layout2, edit_layout3, edit_layoutnohc;
	LinearLayout edit_layout1hc, edit_layout2hc, edit_layout3hc;
	LinearLayout hc_lay;

	ListView listViewPatientDetails;

	Spinner spinnerLanguage, spinnerTypeofForm;
	Spinner spinnerPTDept, spinnerAge, spinnerGender;
	Spinner spinnerTypeofAudience;
	Spinner spinnerFloorNo;

	private CheckBox chkBoxOpdConsult, chkBoxHealthCheck, chkBoxPharmacy,
			chkBoxDayCare, chkBoxScanning;
	Button buttonNext, btn_back;

	RadioButton rdBtnOnline, rdBtnOffline;
	RadioGroup radioGroupRepeat;
	RadioButton radioYes, radioNo;
	TableLayout tableLayoutMainID;
	ImageView imageViewDatepicker;
	ImageView img1a, img1b, img1c, img1d, img1e, img1f, img1g;
	ImageView img2a, img2b, img2c, img2d, img2e, img2f, img2g;
	ImageView img3a, img3b, img3c, img3d, img3e, img3f, img3g;
	ImageView img4a, img4b, img4c, img4d, img4e, img4f, img4g;
	ImageView pt1, pt2, pt3, pt4, pt5, pt6, pt7, pt8, pt9, pt10;
	ImageView yes, no, yes1, no1;
	ImageButton imgBtnSubPatId, imgBtnSubPhoneNo;
	TextView textViewRepeatAdmission, textViewHCHeader, textViewptq1,
			textViewLastFeedback;
	public CheckBox c1, c2, c3, c4, c5, c6;
	LinearLayout linearLayOutServiceRecently;

	EditText editTextEmail;
	Button btn_SubmitHis, btn_CancelHis, btn_clear;
	Button textViewVeryPoor, textViewVeryHappy;
	EditText comm1, comm2, comm3, comm4, comm5, comm6, comm7;
	TableRow tableRowPurposeVist, tableRow3, tableRowDoctBed, tableRow8,
			tableRowPuposeVisitItems;
	String name, contactNo;
	EditText editTextDateofVisit, editTextBedNumber;

	private String deviceID, userName, branchID, password, companyID;
	String ratingSelected;
	SingleToneLoginProperties lp;
	TextView patient;
	SharedPreferences sharedpreferences;
	SingletonePage1Data page1data;
	private int progressBarStatus = 0;
	private Handler progressBarHandler = new Handler();
	ProgressDialog mProgressDialog, progressBar;
	private long fileSize = 0;
	/**
	 * languageID is "1" until onItemSelected changes it; validateComponent acts only when it is
	 * "3".
	 */
	String languageID = "1";
	String formType = "op";
	/**
	 * These single-space defaults stay until setHISDetails replaces them, and Next copies them
	 * into page1data as they are, so a form filled by hand sends a single space for date, IP
	 * number, bed and ward.
	 */
	String doa = " ";
	String ipnumber = " ";
	String bedNo = " ";
	String wardno = " ";

	Calendar cal;
	int year, month, day;
	String mrnostring = null;
	String phonestring = null;
	/**
	 * patientPhone stays empty until a lookup row is chosen; Next uses it instead of the phone
	 * field whenever it is non-empty, because the field then shows a masked number.
	 */
	String patientPhoneNumber = " ", departname = " ", patientofAge = "0",
			patientGender = "", repeatPatient = "", patientPhone = "";
	ArrayList<String> patientAge = new ArrayList<String>();

	/**
	 * Holds two entries; configComponents preselects position 1, and onItemSelected maps both
	 * positions to language "1".
	 */
	String[] languageList = { "Select Language", "English" };
	/**
	 * The order here is the contract for onItemSelected and configComponents: position 0 is type
	 * IP, 1 is OP and 2 is HC, so reordering this array changes which follow-up screen Next opens.
	 */
	String[] typeofForm = { "In Patient Dept.", "Out Patient Dept.",
			"Preventive Health Check" };

	/**
	 * Position 0 in each of these option arrays is a prompt entry rather than a real choice.
	 */
	String[] agelist = { "Select age", "Children(0 - 17)",
			"Young Adult (18 - 35)", "Mature Adult (36 - 55)",
			"Senior Citizen (more than 55)" };
	String[] gender = { "Select Gender", "Male", "Female" };
	String[] department = { "Select Department", "Orthopaedics",
			"Neuro Sciences", "Cardiac Sciences", "Women and Child Health",
			"Dentistry", "Dermatology", "Digestive and HPB Sciences",
			"Renal Sciences", "Cancer and Blood Disorders",
			"Psychiatry", "ENT and Head Neck Surgery",
			"Internal Medicine", "Interventional Radiology and Imaging",
			"Endocrinology Diabetes Thyroid and Osteoporosis",
			"Rheumatology", "Respiratory Medicine", "Ophthalmology",
			"Plastic and Reconstructive Surgery" };

	String[] hindidepartment = { "\u0935\u093f\u092d\u093e\u0917 \u091a\u0941\u0928\u093f\u092f\u0947",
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
			"\u0cb0\u0cc2\u0cae\u0c9f\u0cbe\u0cb2\u0c9c\u0cbf", "\u0cb6\u0ccd\u0cb5\u0cbe\u0cb8\u0c95  \u0c94\u0cb7\u0ca7", "\u0ca8\u0cc7\u0ca4\u0ccd\u0cb0\u0cb6\u0cbe\u0cb8\u0ccd\u0ca4\u0ccd\u0cb0",
			"\u0caa\u0ccd\u0cb2\u0cbe\u0cb8\u0ccd\u0c9f\u0cbf\u0c95\u0ccd \u0cae\u0ca4\u0ccd\u0ca4\u0cc1 \u0caa\u0cc1\u0ca8\u0cb0\u0ccd\u0ca8\u0cbf\u0cb0\u0ccd\u0cae\u0cbe\u0ca3\u0ca6 \u0cb8\u0cb0\u0ccd\u0c9c\u0cb0\u0cbf" };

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

	String[] floorno = { "Select Floor", "1st floor", "2nd floor", "3rd floor",
			"4th floor", "5th floor", "6th floor", "7th floor", "8th floor",
			"9th floor", "10th floor" };

	String[] audienceType = { "Patient", "Attender", "Visitor" };
	String[] hindiAudienType = { " \u092e\u0930\u0940\u091c", "\u092a\u0930\u093f\u091a\u0930",
			"\u092e\u0941\u0932\u093e\u0915\u093c\u093e\u0924\u0940" };
	String[] kannadaaudienceType = { "\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0cbf",
			"\u0caa\u0cb0\u0cbf\u0c9a\u0cbe\u0cb0\u0c95", "\u0cad\u0cc7\u0c9f\u0cbf\u0c97\u0cbe\u0cb0" };

	String[] hindiForm = { "\u092c\u093e\u0939\u0930 \u092e\u0930\u0940\u091c",
			"\u092d\u0930\u094d\u0924\u0940 \u092e\u0930\u0940\u091c",
			"\u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f \u091c\u093e\u0902\u091a" };
	String[] kannadaForm = { "\u0cb9\u0cc6\u0cc2\u0cb0\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0cbf",
			"\u0c92\u0cb3\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0cbf",
			"\u0c86\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0ccd\u0caf \u0ca4\u0caa\u0cbe\u0cb8\u0ca3\u0cc6" };

	String[] kannadagender = { "\u0cb2\u0cbf\u0c82\u0c97 ", "\u0caa\u0cc1\u0cb0\u0cc1\u0cb7 ",
			"\u0cb8\u0ccd\u0ca4\u0ccd\u0cb0\u0cbf\u0cd5 " };
	String[] hindigender = { "\u0932\u093f\u0902\u0917 \u091a\u0941\u0928\u0947\u0902",
			"\u092a\u0941\u0938\u094d\u0930\u094d\u0937", "\u092e\u0939\u093f\u0932\u093e" };

	String[] kannadaagelist = { "\u0cb5\u0caf\u0cb8\u0ca8\u0ccd\u0ca8\u0cc1  \u0c86\u0caf\u0ccd\u0c95\u0cc6 \u0cae\u0cbe\u0ca1\u0cbf  ",
			"\u0cae\u0c95\u0ccd\u0c95\u0cb3\u0cc1(0 - 17)", "\u0caf\u0cc1\u0cb5 \u0cb5\u0caf\u0cb8\u0ccd\u0c95\u0cb0\u0cc1(18 - 35)",
			"\u0caa\u0ccd\u0cb0\u0ccc\u0ca2(36 - 55)",
			"\u0cb9\u0cbf\u0cb0\u0cbf\u0caf \u0ca8\u0cbe\u0c97\u0cb0\u0cbf\u0c95\u0cb0\u0cc1  (55\u0cb0   \u0cae\u0cc7\u0cb2\u0ccd\u0caa\u0c9f\u0ccd\u0c9f\u0cc1 )" };
	String[] hindiagelist = { "\u091a\u092f\u0928 \u0909\u092e\u094d\u0930", "\u092c\u091a\u094d\u091a\u0947(0 - 17)",
			"\u092f\u0941\u0935\u093e \u0935\u092f\u0938\u094d\u0915(18 - 35)",
			"\u092a\u0930\u093f\u092a\u0915\u094d\u0935 \u0935\u092f\u0938\u094d\u0915(36 - 55)",
			"\u0935\u0930\u093f\u0937\u094d\u0920 \u0928\u093e\u0917\u0930\u093f\u0915 (\u0907\u0938\u0938\u0947 \u0905\u0927\u093f\u0915 55)" };
	private GestureDetectorCompat gestureDetectorCompat;

	/**
	 * Runs in this order: the session check, the view wiring in configComponents, the doctor-name
	 * suggestions from an asset file, the page1data singleton, and finally the action-bar logo.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_2);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		lp = SingleToneLoginProperties.getSingleToneLoginProperties();
		try {
			// A missing, blank or single-space device ID means no logged-in session, so the user
			// is sent back to LoginActivity.
			if (lp.getDeviceID() == null || lp.getDeviceID().trim().length() <= 0 || lp.getDeviceID().equals(" ")) {
				Toast.makeText(this, "SESSION EXPIRED,\n PLEASE LOG IN AGAIN",
						Toast.LENGTH_LONG).show();
				startActivity(new Intent(this,LoginActivity.class));
				// finish() does not stop onCreate, so the rest of the method still runs after the
				// redirect; the catch covers lp or its device ID lookup throwing a
				// NullPointerException.
				finish();
			}

		}catch(NullPointerException ex){
			ex.printStackTrace();
		}
		

		configComponents();
		// Each line of the asset file becomes one suggestion; if reading fails, the vector keeps
		// the lines read so far (possibly none) and the field still works without suggestions.
		Vector<String> v = new Vector<String>();
		try (BufferedReader dbr = new BufferedReader(new InputStreamReader(
				getAssets().open("sakradoclist.txt")))) {
			String str = dbr.readLine();
			while (str != null) {
				v.add(str);
				str = dbr.readLine();
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
		// This local adapter shadows the CustomHisDetail field of the same name; it only feeds the
		// doctor-name suggestions.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.activity_customauto_txtview, R.id.customAutoTxtView, v);
		page1data = SingletonePage1Data.getSingletonePage1Data();
		actDoctorNames = (AutoCompleteTextView) findViewById(R.id.autoCompleteDoctorName);
		// A threshold of 1 starts suggesting after the first typed character.
		actDoctorNames.setThreshold(1);
		actDoctorNames.setAdapter(adapter);
		actDoctorNames.setTextColor(Color.parseColor("#FFFFFF"));

		patient = (TextView) findViewById(R.id.patient);

		ActionBar actionBar = getActionBar();
		// ORing DISPLAY_SHOW_CUSTOM into the current options keeps the existing display flags
		// while enabling the custom logo view.
		actionBar.setDisplayOptions((actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM));
		ImageView logo = new ImageView(actionBar.getThemedContext());
		logo.setScaleType(ScaleType.CENTER);
		logo.setImageResource(R.drawable.logo_cempia);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		// ActionBar layout margins are in pixels, so this 40 px gap varies in physical size with
		// screen density.
		layout.rightMargin = 40;
		logo.setLayoutParams(layout);
		actionBar.setCustomView(logo);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#e9eaf0")));
	}

	/*
	 * 
	 * Method to configure the components for Patient information screen
	 */
	private void configComponents() {
		// Wires the three text fields and both lookup buttons to this class's onClick, fills the
		// two spinners, presets the form type from the login properties and hides the keyboard on
		// entry.
		editTextPTPhone = (EditText) findViewById(R.id.editTextPTPhone);
		editTextPTPhone.setOnClickListener(this);

		editTextPTName = (EditText) findViewById(R.id.editTextPTName);
		editTextPTName.setOnClickListener(this);

		editTextPTPatientNo = (EditText) findViewById(R.id.editTextPTPatientNo);
		editTextPTPatientNo.setOnClickListener(this);
		btn_back = (Button) findViewById(R.id.btn_PTBack);

		imgBtnSubPatId = (ImageButton) findViewById(R.id.imgBtnSubPatId);
		imgBtnSubPhoneNo = (ImageButton) findViewById(R.id.imgBtnSubPhoneNo);
		imgBtnSubPatId.setOnClickListener(this);
		imgBtnSubPhoneNo.setOnClickListener(this);
		c1 = (CheckBox) findViewById(R.id.check1);
		c2 = (CheckBox) findViewById(R.id.check2);
		c3 = (CheckBox) findViewById(R.id.check3);
		c4 = (CheckBox) findViewById(R.id.check4);
		c5 = (CheckBox) findViewById(R.id.check5);
		c6 = (CheckBox) findViewById(R.id.check6);

		// finish() closes the screen; onBackPressed is overridden as a no-op, so only the
		// slide-out animation follows.
		btn_back.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				finish();
				onBackPressed();
				overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
			}
		});

		ip_lay = (LinearLayout) findViewById(R.id.ip_lay);
		spinnerLanguage = (Spinner) findViewById(R.id.spinnerLanguage);
		spinnerLanguage.setAdapter(new ArrayAdapter<String>(this,
				R.layout.activity_colortxtsp, R.id.colortxtsp,
				this.languageList));

		spinnerLanguage.setOnItemSelectedListener(this);
		// Position 1 is "English"; selecting it here keeps the prompt entry from showing.
		spinnerLanguage.setSelection(1);
		spinnerTypeofForm = (Spinner) findViewById(R.id.spinnerTypeofForm);
		spinnerTypeofForm.setAdapter(new ArrayAdapter<String>(this,
				R.layout.activity_colortxtsp, R.id.colortxtsp, this.typeofForm));

		try {
			// The preset runs only with a live session and maps the login form type IP, OP or HC,
			// compared without case, to spinner positions 0, 1 and 2, mirroring onItemSelected.
			// Any other value leaves position 0. A null form type throws inside equalsIgnoreCase,
			// and the catch below also leaves position 0.
			if (lp.getDeviceID() != null && lp.getDeviceID().trim().length() > 0) {
				if (lp.getFormType().equalsIgnoreCase("IP")) {

					this.spinnerTypeofForm.setSelection(0);
				} else if (lp.getFormType().equalsIgnoreCase("OP")) {
					this.spinnerTypeofForm.setSelection(1);
				} else if (lp.getFormType().equalsIgnoreCase("HC")) {
					this.spinnerTypeofForm.setSelection(2);
				}
			}
		}catch(NullPointerException ex){
			ex.printStackTrace();
		}
		spinnerTypeofForm.setOnItemSelectedListener(this);
		buttonNext = (Button) findViewById(R.id.btn_PTNext);
		buttonNext.setOnClickListener(this);
		// SOFT_INPUT_STATE_ALWAYS_HIDDEN replaces the ADJUST_PAN mode set in onCreate for this
		// window, so the keyboard stays closed when the screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	/**
	 * Next validates and forwards the form; the two lookup buttons validate just the key they
	 * search by, but both pass UHID and phone to hisDetailDialog.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_PTNext:
			// Checks run in order UHID, name, phone, and only the first failure is reported. The
			// phone must be longer than 7 characters: 8 digits pass, 7 show "Please enter Contact
			// Number". A masked phone from setHISDetails keeps its length, so it passes too.
			if (editTextPTPatientNo.getText().toString().length() > 0) {
				if (editTextPTName.getText().toString().length() > 0) {
					if (editTextPTPhone.getText().toString().length() > 7) {
						page1data.setMrno(editTextPTPatientNo.getText()
								.toString().toUpperCase());
						page1data.setName(editTextPTName.getText().toString()
								.toUpperCase());
						// After a lookup the field holds a masked number such as "******3210", so
						// the raw number kept in patientPhone is stored instead.
						if (!patientPhone.isEmpty()) {
							page1data.setMobile(patientPhone);
						} else {
							page1data.setMobile(editTextPTPhone.getText()
									.toString().toUpperCase());
						}

						page1data.setDoctorName(actDoctorNames.getText()
								.toString().toUpperCase());
						page1data.setAge(patientofAge);
						page1data.setGender(patientGender);
						page1data.setPatientid(patientid);
						page1data.setPatientemail(patientEmail);
						page1data.setBedno(bedNo);
						page1data.setRegisteredDate(doa);
						page1data.setRepeatpatient(repeatPatient);
						page1data.setIpnumber(ipnumber);
						page1data.setWardno(wardno);
						page1data.setDepartmentid(patientDepartment);
						// The type was set by the form-type spinner; IP, OP and HC each open their
						// own screen, and any other type falls back to NavigationActivity.
						if (page1data.getType().equalsIgnoreCase("IP")) {
							startActivity(new Intent(Page2.this,
									Page2Activity.class));
						} else if (page1data.getType().equalsIgnoreCase("OP")) {
							startActivity(new Intent(Page2.this,
									PageRecommendOP2Activity.class));
						} else if (page1data.getType().equalsIgnoreCase("HC")) {
							startActivity(new Intent(Page2.this,
									PageRecommendHP2Activity.class));
						} else {
							startActivity(new Intent(Page2.this,
									NavigationActivity.class));
						}
						overridePendingTransition(R.anim.push_up_in,
								R.anim.push_up_out);
					} else {
						Toast.makeText(Page2.this,
								"Please enter Contact Number",
								Toast.LENGTH_LONG).show();

					}
				} else {
					Toast.makeText(Page2.this, "Please enter Patient Name",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(Page2.this, "Please enter UHID",
						Toast.LENGTH_LONG).show();

			}
			break;

		case R.id.imgBtnSubPatId:
			// Both the UHID and the phone are read here and sent to hisDetailDialog even though
			// only the UHID is checked.
			this.mrnostring = editTextPTPatientNo.getText().toString();
			this.phonestring = editTextPTPhone.getText().toString();
			System.out.print("phonestring" + phonestring.length());
			System.out.print("mrnostring" + mrnostring.length());

			if (mrnostring.isEmpty()) {

				Toast.makeText(getApplicationContext(),
						"Please Enter UHID", Toast.LENGTH_LONG).show();

			} else if (mrnostring.length() < 4) {

				Toast.makeText(getApplicationContext(),
						"Please Enter Valid UHID", Toast.LENGTH_LONG).show();

			} else {
				hisDetailDialog(mrnostring, phonestring);
			}
			break;

		case R.id.imgBtnSubPhoneNo:
			this.mrnostring = editTextPTPatientNo.getText().toString();
			this.phonestring = editTextPTPhone.getText().toString();
			System.out.print("phonestring" + phonestring.length());
			System.out.print("mrnostring" + mrnostring.length());

			if (phonestring.isEmpty()) {

				Toast.makeText(getApplicationContext(),
						"Please Enter Contact Number", Toast.LENGTH_LONG)
						.show();

			} else if (phonestring.length() <= 7) {
				Toast.makeText(getApplicationContext(),
						"Please Enter Valid Contact Number",
						Toast.LENGTH_LONG).show();

			} else {
				hisDetailDialog(mrnostring, phonestring);
			}
			break;

		default:
			break;
		}

	}

	/*
	 * 
	 * Method to validate the components
	 */
	private void validateComponent() {
		if (this.languageID.equals("3")) {

			if (editTextPTName.getText().toString().trim().length() == 0) {
				editTextPTName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
						0);
			}

			if (editTextPTPhone.getText().toString().trim().length() == 0) {
				editTextPTPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}

			if (editTextPTPatientNo.getText().toString().trim().length() == 0) {
				editTextPTPatientNo.setCompoundDrawablesWithIntrinsicBounds(0,
						0, 0, 0);
			}

		}
	}

	/**
	 * Requests the soft keyboard for the phone, name and UHID fields in that order, using only
	 * implicit requests.
	 */
	public void showKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editTextPTPhone, InputMethodManager.SHOW_IMPLICIT);
		imm.showSoftInput(editTextPTName, InputMethodManager.SHOW_IMPLICIT);
		imm.showSoftInput(editTextPTPatientNo, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Hides whatever keyboard is attached to the window holding tableLayoutMainID.
	 */
	public void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(tableLayoutMainID.getWindowToken(), 0);
	}

	/**
	 * Puts the default image pt_1 to pt_10 back on each of the ten rating images and pins each to
	 * 100 by 100 pixels through both its minimum and maximum bounds.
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
	 * The list is shared: hisDetailDialog resets it, getHISDetails replaces and fills it, and the
	 * CustomHisDetail adapter shows it.
	 */
	ArrayList<SakraHisModel> array_hisdetail = new ArrayList<SakraHisModel>();

	/**
	 * The lookup in getHISDetails runs before the adapter is built; it replaces array_hisdetail
	 * with a new list, so building the adapter first would leave it showing the old empty list. On
	 * any failure the dialog still opens, with an empty list.
	 */
	private void hisDetailDialog(String MR_Number, String ContactNumber) {
		// Starts from an empty list so a failed lookup cannot show rows from an earlier search.
		array_hisdetail = new ArrayList<SakraHisModel>();
		final AlertDialog alert = new AlertDialog.Builder(this).create();

		myTitle = new TextView(this);
		myTitle.setText(Html
				.fromHtml("<font color='#0A0C07'><b>Please select the right option </b></font>"));
		myTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		myTitle.setTextSize(20);
		alert.setCustomTitle(myTitle);
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final View view = inflater.inflate(
				R.layout.activity_care_his_detail, null);
		// The current form type goes with the lookup, so results depend on the spinner choice made
		// before tapping the button.
		sakraHisFormType = page1data.getType();
		System.out.println("sakraformtypehis" + sakraHisFormType);

		System.out.println("mrnumberhis" + MR_Number);
		System.out.println("contacthis" + ContactNumber);
		this.getHISDetails(MR_Number, ContactNumber,sakraHisFormType);
		


		alert.setView(view);
		adapter = new CustomHisDetail(this, array_hisdetail);
		listViewPatientDetails = (ListView) view
				.findViewById(R.id.listViewPatientDetails);
		listViewPatientDetails.setClickable(true);
		listViewPatientDetails.setAdapter(adapter);

		btn_SubmitHis = (Button) view
				.findViewById(R.id.btn_SubmitHis);
		btn_SubmitHis.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// The adapter returns the row the user picked, or null when none was picked, which
				// keeps the dialog open with a hint.
				SakraHisModel hisModel = adapter.getPatientDetails();
				if (hisModel == null) {
					Toast.makeText(Page2.this,
							"Please Select Patient Information",
							Toast.LENGTH_SHORT).show();
				} else {
					setHISDetails(hisModel);
					alert.cancel();
					// Both exits re-enable the two lookup buttons.
					imgBtnSubPatId.setEnabled(true);
					imgBtnSubPhoneNo.setEnabled(true);
				}

			}
		});

		btn_CancelHis = (Button) view
				.findViewById(R.id.btn_CancelHis);
		btn_CancelHis.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				alert.cancel();
				imgBtnSubPatId.setEnabled(true);
				imgBtnSubPhoneNo.setEnabled(true);

			}
		});

		// Inside this method lp is a window LayoutParams that shadows the login-properties field.
		// It is copied from the dialog's own attributes, so only width and height change.
		LayoutParams lp = new LayoutParams();

		lp.copyFrom(alert.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The full-width size is applied to the window after show().
		alert.show();
		alert.getWindow().setAttributes(lp);

	}

	/**
	 * Each value sits in its own try so that one missing or bad field does not stop the rest from
	 * being filled. Values that come back null or blank are replaced by the same defaults the
	 * fields start with, so Next never copies null for them.
	 */
	public void setHISDetails(SakraHisModel hisModel) {

		/*
		 * Fill the registration page with the patient information
		 * chosen in the dialog
		 */
		try {
			// A null name throws on trim(); the catch then leaves the name field as it was.
			editTextPTName.setText(hisModel.getPatientName().trim());
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			editTextPTPatientNo.setText(hisModel.getPatientId().trim());
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			// Each block assigns the default first, reads the model, then restores the default if
			// the result is null or blank.
			departname = " ";
			departname = hisModel.getDeptid();
			if (departname == null
					|| departname.trim().length() <= 0) {
				departname = " ";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The age falls back to "0", the same default the field starts with.
			patientofAge = "0";
			patientofAge = hisModel.getAge();
			if (patientofAge == null
					|| patientofAge.trim().length() <= 0) {
				patientofAge = "0";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			patientEmail = "";
			patientEmail = hisModel.getEmail();
			if (patientEmail == null
					|| patientEmail.trim().length() <= 0) {
				patientEmail = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			patientid = "";
			patientid = hisModel.getPatientId();
			if (patientid == null || patientid.trim().length() <= 0) {
				patientid = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			patientGender = "";
			patientGender = (hisModel.getGender());
			if (patientGender == null
					|| patientGender.trim().length() <= 0) {
				patientGender = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			patientDepartment = "";
			patientDepartment = (hisModel.getDeptid());
			if (patientDepartment == null
					|| patientDepartment.trim().length() <= 0) {
				patientDepartment = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			repeatPatient = "";
			repeatPatient = (hisModel.getRepeatPatient());
			if (repeatPatient == null
					|| repeatPatient.trim().length() <= 0) {
				repeatPatient = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			patientPhone = "";
			// The raw number is kept for Next, while the field shows a masked copy. The regex
			// replaces every word character that has at least four more after it, so "9876543210"
			// becomes "******3210". A null phone throws on trim(), after patientPhone has already
			// been set to null.
			patientPhone = (hisModel.getPatientphone());
			if(editTextPTPhone !=null){
				// show only the last four characters of the phone number
				editTextPTPhone.setText(hisModel.getPatientphone().trim().replaceAll("\\w(?=\\w{4})", "*"));	
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The doctor name is overwritten only by a non-blank value, so a name typed earlier
			// survives a lookup row without one.
			if (hisModel.getDoctorname() != null
					&& hisModel.getDoctorname().trim().length() > 0) {
				actDoctorNames.setText(hisModel.getDoctorname().trim());
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			bedNo = " ";
			bedNo = hisModel.getBedno();
			if (bedNo == null || bedNo.trim().length() <= 0) {
				bedNo = " ";
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		try {
			patientPhoneNumber = " ";
			// trim() runs before the null check, so a null phone throws NullPointerException here;
			// that is not a NumberFormatException, so it leaves setHISDetails.
			patientPhoneNumber = hisModel.getPatientphone().trim();
			if (patientPhoneNumber == null
					|| patientPhoneNumber.trim().length() <= 0) {
				patientPhoneNumber = " ";
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		try {
			ipnumber = " ";
			ipnumber = hisModel.getIpNumber();
			if (ipnumber == null || ipnumber.trim().length() <= 0) {
				ipnumber = " ";
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		try {
			wardno = " ";
			wardno = hisModel.getWardno();
			if (wardno == null || wardno.trim().length() <= 0) {
				wardno = " ";
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		try {
			// The all-zero placeholder is replaced at once by the model's date, so a null date
			// leaves doa null.
			doa = "0000-00-00 00:00:00";
			doa = hisModel.getDate();
			if (doa != null) {
				// Parsing and then formatting with the same pattern gives a zero-padded timestamp;
				// a string that does not parse is kept unchanged.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					Date parsedDate = dateFormat.parse(doa);
					doa = dateFormat.format(parsedDate);

				} catch (ParseException e) {
					e.printStackTrace();

				} catch (java.text.ParseException e) {
					e.printStackTrace();
				}

			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		try {
			getGenderID(hisModel.getGender());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		try {
			if (hisModel.getRepeatPatient() != null
					&& hisModel.getRepeatPatient().equals("Y")) {
			} else if (hisModel.getRepeatPatient() != null
					&& hisModel.getRepeatPatient().equals("N")) {
			} else if (hisModel.getRepeatPatient() != null
					&& hisModel.getRepeatPatient().equals(" ")) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			getDeptID(hisModel.getDeptid());

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		try {
			if (hisModel.getEmail() != null
					&& hisModel.getEmail().trim().length() > 0) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	JSONObject jsonObject = null;
	JSONArray sakraPatientDetails = null;

	/**
	 * Runs the request on the calling thread, which is the UI thread from hisDetailDialog, so the
	 * screen waits until the reply arrives or the timeouts expire. It fills array_hisdetail and
	 * returns nothing; failures show a toast and leave the list as it stood.
	 */
	public void getHISDetails(String MR_Number, String ContactNumber,
			String sakraHisType) {

		// UHID and phone are URI-encoded, the type is appended as given, and all parameters travel
		// in the query string of a POST with no body.
		String targetURL = LoginActivity.serverIP
				+ "/json/pullSakraPatientDetails.action?"
				+ "mrNumber="
				+ Uri.encode(MR_Number)
				+ "&contactNo="
				+ Uri.encode(ContactNumber) + 
				"&type="+sakraHisType;

		// The policy permits everything, which lets the blocking network call below run on the UI
		// thread without a StrictMode violation.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();

		StrictMode.setThreadPolicy(policy);
		// The UHID and phone number are encoded above; this escapes spaces in the rest.
		targetURL = targetURL.replace(" ", "%20");
		System.out.println("targetURL=====>" + targetURL);

		String result = "";
		HttpClient httpclient = null;
		try {
			// 5000 ms bounds the connection attempt, 15000 ms each wait for the reply.
			int timeoutConnection = 5000;
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, 15000);
			httpclient = new DefaultHttpClient(httpParameters);
			HttpPost httppost = new HttpPost(targetURL);
			HttpResponse response = httpclient.execute(httppost);

			HttpEntity entity = response.getEntity();
			InputStream instream = entity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					instream, "iso-8859-1"));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			result = sb.toString();

			reader.close();
			instream.close();

		} catch (ClientProtocolException e) {
			Toast.makeText(this, "Data not available.",

			Toast.LENGTH_LONG).show();
			e.printStackTrace();
			return;
		} catch (IOException e1) {
			Toast.makeText(this, "Data not available..", Toast.LENGTH_LONG)
					.show();
			e1.printStackTrace();
			return;
		} catch (Exception e3) {
			Toast.makeText(this, "Data not available...", Toast.LENGTH_LONG)
					.show();
			e3.printStackTrace();
			return;
		} finally {
			// on every path, so that a failed call does not keep its connection
			if (httpclient != null)
				httpclient.getConnectionManager().shutdown();
		}

		// The reply must be a JSON object whose "sakraPatientDetails" array holds one inner array
		// per patient; a missing key or a non-array row throws JSONException, and rows parsed
		// before that point stay in the list.
		try {
			System.out.println("json output is " + result);
			jsonObject = new JSONObject(result);

			sakraPatientDetails = jsonObject
					.getJSONArray("sakraPatientDetails");
			// rows is only a holder for each inner array while it is read.
			JSONArray rows[] = new JSONArray[sakraPatientDetails.length()];
			array_hisdetail = new ArrayList<SakraHisModel>();
			for (int k = 0; k < rows.length; k++) {
				SakraHisModel model = new SakraHisModel();
				rows[k] = sakraPatientDetails.getJSONArray(k);
				// Every entry is read as a string, so numbers and other values arrive in their
				// text form.
				String[] fields = new String[rows[k].length()];
				for (int j = 0; j < rows[k].length(); j++) {
					fields[j] = rows[k].getString(j);
				}
				// Fields are positional, so each row needs at least 15 entries. Index 2 is the
				// patient id, 3 the name, 4 the age, 5 the gender, 6 the email, 7 the phone and 8
				// the doctor. Index 9 is the date, 10 the IP number, 11 the bed, 12 the ward, 13
				// the department and 14 the repeat flag; indexes 0 and 1 are not read.
				model.setPatientId(fields[2]);
				model.setPatientName(fields[3]);
				model.setEmail(fields[6]);
				model.setAge(fields[4]);
				model.setGender(fields[5]);
				model.setDoctorname(fields[8]);
				model.setDeptid(fields[13]);
				model.setPatientphone(fields[7]);
				model.setBedno(fields[11]);
				model.setDate(fields[9]);
				model.setRepeatPatient(fields[14]);
				model.setIpNumber(fields[10]);
				model.setWardno(fields[12]);

				array_hisdetail.add(model);

			}

		} catch (JSONException e) {
			e.printStackTrace();
			Toast toast = Toast.makeText(this,
					"Unable to get HIS data:", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

	}

	/**
	 * Exact, case-sensitive lookup: "MALE" gives 1 and "FEMALE" gives 2. Any other key, including
	 * "Male" or null, makes the map return null. Integer.parseInt(null) then throws
	 * NumberFormatException, which is caught, so the result is 0.
	 */
	private int getGenderID(String s) {
		int genderno = 0;
		try {
			Map<String, String> sampleMap = new HashMap<String, String>();
			sampleMap.put("MALE", "1");
			sampleMap.put("FEMALE", "2");
			genderno = Integer.parseInt(sampleMap.get(s));
		} catch (NumberFormatException e) {
		}
		return genderno;
	}

	/**
	 * Puts the default images back on one row of the face rating grid. Cases 1 to 7 pick the
	 * column letter a to g and set images 1 to 4 of that column to pt_1 to pt_4. Cases 8 and 9 put
	 * back the two yes/no pairs. Any other value does nothing.
	 */
	public void reset(int i) {
		switch (i) {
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
		default:
			break;
		}
	}

	/**
	 * Maps an exact, case-sensitive department name to its number in the same way as getGenderID:
	 * a name not in the map, or null, makes parseInt fail on null, and the method returns 0.
	 */
	private int getDeptID(String s) {
		int deptno = 0;
		try {
			Map<String, String> sampleMap = new HashMap<String, String>();
			sampleMap.put("CARDIOLOGY", "1");
			sampleMap.put("CARDIO THORACIC SURGERY", "2");
			sampleMap.put("INTERNAL MEDICINE", "3");
			sampleMap.put("NEUROLOGY", "4");
			sampleMap.put("CRITICAL CARE", "5");
			sampleMap.put("PULMONOLOGY", "6");
			sampleMap.put("GASTROENTEROLOGY", "7");
			sampleMap.put("PSYCHIATRY", "8");
			sampleMap.put("NEURO SURGERY", "9");
			sampleMap.put("DERMATOLOGY", "10");
			sampleMap.put("ENDOCRINOLOGY", "11");
			sampleMap.put("GENERAL MEDICINE", "12");
			sampleMap.put("GENERAL SURGERY", "13");
			sampleMap.put("NUCLEAR MEDICINE", "14");
			sampleMap.put("PHYSIOTHERAPY", "15");
			sampleMap.put("DENTAL", "16");
			sampleMap.put("RHEUMATOLOGY ", "17");
			sampleMap.put("AUDIOLOGY", "18");
			sampleMap.put("MARS", "19");
			sampleMap.put("GERIATRIC MEDICINE", "20");

			sampleMap.put("PAEDIATRICS", "21");
			sampleMap.put("GEN.SURG. & SURGICAL G.E.", "22");
			sampleMap.put("E N T", "23");
			sampleMap.put("ORTHOPEDICS", "24");
			sampleMap.put("UROLOGY", "25");
			sampleMap.put("NEPHROLOGY", "26");
			sampleMap.put("SURGICAL GASTRO ENTROLOGY", "27");
			sampleMap.put("PLASTIC SURGERY", "28");
			sampleMap.put("GYNAECOLOGY", "29");
			sampleMap.put("SURGICAL ONCOLOGY", "30");
			sampleMap.put("ANAESTHESIA", "31");
			sampleMap.put("RADIOLOGY", "32");
			sampleMap.put("EMR/CASUALITY", "33");

			sampleMap.put("PAEDIATRICS SURGERY", "34");
			sampleMap.put("PAEDIATRIC CARDIOLOGY", "35");
			sampleMap.put("PEDIATRIC CARDIAC SURGERY", "36");

			sampleMap.put("PSYCHOTHERAPHY", "37");
			sampleMap.put("IM & PULMONARY/CRITICAL CARE 1", "38");
			sampleMap.put("HPB SURGERY & LIVER TRANSPLANT", "39");
			sampleMap.put("YOGA THERAPHY", "40");

			sampleMap.put("VASCULAR SURGERY", "41");
			sampleMap.put("ONCOLOGY/HEMATOLOGY", "42");
			sampleMap.put("OPHTHALMOLOGY", "43");
			sampleMap.put("DEPT. OF EMERGENCY MEDICINE", "43");

			// HashMap.get with a key not present returns null, and Integer.parseInt(null) throws
			// the NumberFormatException that turns into the 0 result.
			deptno = Integer.parseInt(sampleMap.get(s));
		} catch (NumberFormatException e) {
		}
		return deptno;
	}

	/**
	 * Both spinners report here, told apart by parent id; the language spinner only sets
	 * languageID, while the form-type spinner writes the type into page1data that Next branches
	 * on.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.spinnerLanguage:
			// Positions 0 and 1 both give "1"; 2 and 3 give "2" and "3".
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
			// Positions follow the typeofForm array: 0 is IP, 1 OP, 2 HC.
			if (position == 0) {
				page1data.setType("IP");
			}
			if (position == 1) {
				page1data.setType("OP");
				// Only OP also sets the clicked-OP flag to "1"; choosing IP or HC afterwards does
				// not clear it.
				page1data.setClickedOP("1");
				Log.e("opclicked", "" + page1data.getClickedOP());
			}
			if (position == 2) {
				page1data.setType("HC");
			}
			break;
		}

	}

	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {

		return new DatePickerDialog(this, datePickerListener, year, month, day);

	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker datePicker, int selectedYear,
				int selectedMonth, int selectedDay) {

			// DatePicker months are zero-based, hence the +1. No zero padding is added, so
			// selectedMonth 2 and selectedDay 5 give text ending in "-3-5".
			editTextDateofVisit.setText(selectedYear + "-"
					+ (selectedMonth + 1) + "-" + selectedDay);

		}
	};

	/**
	 * Left empty so the system back key does nothing on this screen; the back button's handler is
	 * the way out, and its own call to this method has no effect.
	 */
	@Override
	public void onBackPressed() {

	}

}
