/*
 * Runs a patient feedback page where the user taps coloured images to rate a visit, answers a
 * yes/no recommendation and types comments before moving on to a second page. The chosen ratings
 * and comments live in the shared SingletonePage1Data object. onCreate reads it back to restore
 * earlier choices, and onClick writes to it on rating taps, on Back and on Next. onClick and reset
 * work as a pair: reset repaints a whole row to its plain drawables, then onClick paints the
 * tapped image as chosen. A second path looks up patient records with getHISDetails, lets the user
 * pick one in hisDetailDialog and copies it into the form with setHISDetails. callPTSmiley then
 * packs the form into a pipe-separated record for the next activity.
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
 * The activity is both the click listener and the spinner item listener for the views it wires in
 * configComponents, so onClick and onItemSelected tell their sources apart only by view id.
 */
public class PageRecommendOP2Activity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * editText1ip, editText2ip and editText3ip hold the evaluate, experience and recommend
	 * comments, in that order. editText3ip is bound to the view with id editText1hc.
	 */
	EditText editTextPTPhone,editTextPTName,editTextPTPatientNo,editText1ip,editText2ip,editText3ip;
	ImageView yes;
	ImageView no;
	/**
	 * Seven rows of four rating images: the letter a to g names the row and the digit 1 to 4 the
	 * position in it. Only in rows c and d is the position also stored as a rating, "1" to "4".
	 * reset(n) repaints row n, with 1 meaning row a and 7 meaning row g.
	 */
	ImageView img1a, img1b, img1c, img1d, img1e, img1f,img1g,img2a, img2b, img2c, img2d, img2e, img2f,img2g,img3a, img3b, img3c, img3d,img3e, img3f,img3g,img4a, img4b, img4c, img4d,img4e, img4f,img4g;
	/**
	 * These ten images are touched only by resetRating, which needs them already bound to views
	 * before it runs.
	 */
	ImageView pt1,pt2,pt3,pt4,pt5,pt6,pt7,pt8,pt9,pt10;

	private CheckBox chkBoxOpdConsult, chkBoxHealthCheck, chkBoxScanning, chkBoxDayCare, chkBoxPharmacy;
	
	/**
	 * The preference file and keys are shared by Save, which writes the three patient fields, and
	 * configComponents, which reads them back into the form whenever the screen is built.
	 */
	public static final String MyPREFERENCES = "MyPrefs" ;
	public static final String PatientId = "patientidKey";
	public static final String Name = "nameKey" ;
	public static final String Phone = "phoneKey" ;
	public static final String RatingSelected = "ratingSelectedKey" ;
 

	SharedPreferences sharedpreferences;
	
	Button btn_SubmitHis,btn_CancelHis,btn_back,btn_clear;
	
	ImageButton imgBtnSubPatId,imgBtnSubPhoneNo;
	
	Spinner spinnerLanguage,spinnerTypeofForm,spinnerTypeofAudience,spinnerPTDept,spinnerFloorNo,spinnerAge,spinnerGender;
	AutoCompleteTextView actLocation,actDoctorNames;
	
	TableLayout tableLayoutMainID;
	TableRow tableRow8,tableRowPuposeVisitItems,tableRowPurposeVist,tableRow3,tableRowDoctBed;

	LinearLayout op_lay, ip_lay, hc_lay,ipq1,ipq2,yesip,linearLayOutServiceRecently;
	
	Button textViewVeryHappy,textViewVeryPoor ;
	/**
	 * Static rating holders where "0" means nothing chosen. eva_op is set to "1" through "4" on
	 * evaluate taps. Because the fields are static, their values outlive any single instance of
	 * this activity.
	 */
	public static String  exp_op = "0";
	public static String recom_op = "0";
	public static String  eva_op = "0";
    /**
     * Index 0 is a prompt. configComponents selects index 1 at start, and onItemSelected maps
     * positions 0 and 1 to languageID "1", position 2 to "2" and position 3 to "3".
     */
    String[] languageList = {"Select Language", "English", "\u0939\u093f\u0902\u0926\u0940",
			"\u0c95\u0ca8\u0ccd\u0ca8\u0ca1"};
	/**
	 * onItemSelected and callPTSmiley rely on this position order: 0 gives formType "op" and
	 * record code "OP", 1 gives "ip" and "IP", and 2 gives "hp" and "HC".
	 */
	String[] typeofForm = {"Out patient", "In patient","PHC"};
	/**
	 * callPTSmiley turns positions 1 to 4 into 15, 25, 45 and 65, one age inside each listed band.
	 * For example, position 2 (18 to 35) becomes 25. Position 0, the prompt, stays 0.
	 */
	String[] agelist = {"Select age", "Children(0 - 17)", "Young Adult (18 - 35)",
			"Mature Adult (36 - 55)", "Senior Citizen (more than 55)"};
	/**
	 * Position order matches getGenderID and callPTSmiley: 1 is Male, 2 is Female, and 0 is the
	 * prompt, which callPTSmiley sends as a blank.
	 */
	String[] gender = {"Select Gender", "Male", "Female"};
	/**
	 * Index 0 is a prompt. hindidepartment and kannadadepartment below hold the same number of
	 * entries, 19, with their own prompt at index 0.
	 */
	String[] department = { "Select Department", "Orthopaedics",
			"Neuro Sciences", "Cardiac Sciences", "Women and Child Health",
			"Dentistry", "Dermatology", "Digestive and HPB Sciences",
			"Renal Sciences", "Cancer and Blood Disorders", "Psychiatry",
			"ENT and Head Neck Surgery", "Internal Medicine",
			"Interventional Radiology and Imaging", "Endocrinology Diabetes Thyroid and Osteoporosis", "Rheumatology", "Respiratory Medicine", "Ophthalmology", "Plastic and Reconstructive Surgery" };
	String[] hindidepartment = {"\u0935\u093f\u092d\u093e\u0917 \u091a\u0941\u0928\u093f\u092f\u0947",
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
			"\u092a\u094d\u0932\u093e\u0938\u094d\u091f\u093f\u0915 \u0914\u0930 \u092a\u0941\u0928\u0930\u094d\u0928\u093f\u0930\u094d\u092e\u093e\u0923 \u0938\u0930\u094d\u091c\u0930\u0940"};
	String[] kannadadepartment = {"\u0c87\u0cb2\u0cbe\u0c96\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0c86\u0caf\u0ccd\u0c95\u0cc6 \u0cae\u0cbe\u0ca1\u0cbf ",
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
			"\u0caa\u0ccd\u0cb2\u0cbe\u0cb8\u0ccd\u0c9f\u0cbf\u0c95\u0ccd \u0cae\u0ca4\u0ccd\u0ca4\u0cc1 \u0caa\u0cc1\u0ca8\u0cb0\u0ccd\u0ca8\u0cbf\u0cb0\u0ccd\u0cae\u0cbe\u0ca3\u0ca6 \u0cb8\u0cb0\u0ccd\u0c9c\u0cb0\u0cbf"};
	String[] hindiForm = {"\u092c\u093e\u0939\u0930 \u092e\u0930\u0940\u091c",
			"\u092d\u0930\u094d\u0924\u0940 \u092e\u0930\u0940\u091c",
			"\u0938\u094d\u0935\u093e\u0938\u094d\u0925\u094d\u092f \u091c\u093e\u0902\u091a"};
	String[] kannadaForm = {"\u0cb9\u0cc6\u0cc2\u0cb0\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0cbf",
			"\u0c92\u0cb3\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0cbf",
			"\u0c86\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0ccd\u0caf \u0ca4\u0caa\u0cbe\u0cb8\u0ca3\u0cc6"};
	String[] hindiagelist = {"\u091a\u092f\u0928 \u0909\u092e\u094d\u0930", "\u092c\u091a\u094d\u091a\u0947(0 - 17)",
			"\u092f\u0941\u0935\u093e \u0935\u092f\u0938\u094d\u0915(18 - 35)",
			"\u092a\u0930\u093f\u092a\u0915\u094d\u0935 \u0935\u092f\u0938\u094d\u0915(36 - 55)",
			"\u0935\u0930\u093f\u0937\u094d\u0920 \u0928\u093e\u0917\u0930\u093f\u0915 (\u0907\u0938\u0938\u0947 \u0905\u0927\u093f\u0915 55)"};
	String[] kannadaagelist = {"\u0cb5\u0caf\u0cb8\u0ca8\u0ccd\u0ca8\u0cc1  \u0c86\u0caf\u0ccd\u0c95\u0cc6 \u0cae\u0cbe\u0ca1\u0cbf  ",
			"\u0cae\u0c95\u0ccd\u0c95\u0cb3\u0cc1(0 - 17)",
			"\u0caf\u0cc1\u0cb5 \u0cb5\u0caf\u0cb8\u0ccd\u0c95\u0cb0\u0cc1(18 - 35)",
			"\u0caa\u0ccd\u0cb0\u0ccc\u0ca2(36 - 55)",
			"\u0cb9\u0cbf\u0cb0\u0cbf\u0caf \u0ca8\u0cbe\u0c97\u0cb0\u0cbf\u0c95\u0cb0\u0cc1  (55\u0cb0   \u0cae\u0cc7\u0cb2\u0ccd\u0caa\u0c9f\u0ccd\u0c9f\u0cc1 )"};
	String[] hindigender = {"\u0932\u093f\u0902\u0917 \u091a\u0941\u0928\u0947\u0902",
			"\u092a\u0941\u0938\u094d\u0930\u094d\u0937", "\u092e\u0939\u093f\u0932\u093e"};
	String[] kannadagender = {"\u0cb2\u0cbf\u0c82\u0c97 ", "\u0caa\u0cc1\u0cb0\u0cc1\u0cb7 ",
			"\u0cb8\u0ccd\u0ca4\u0ccd\u0cb0\u0cbf\u0cd5 "};
	/**
	 * Position order matches the audience codes in callPTSmiley: 0 gives "P", 1 gives "A", 2 gives
	 * "V". Any other selected id is sent as "NA".
	 */
	String[] audienceType = {"Patient", "Attender","Visitor"};
	String[] hindiAudienType = {" \u092e\u0930\u0940\u091c", "\u092a\u0930\u093f\u091a\u0930",
			"\u092e\u0941\u0932\u093e\u0915\u093c\u093e\u0924\u0940"};
	String[] kannadaaudienceType = {"\u0cb0\u0cc6\u0cc2\u0cd5\u0c97\u0cbf",
			"\u0caa\u0cb0\u0cbf\u0c9a\u0cbe\u0cb0\u0c95", "\u0cad\u0cc7\u0c9f\u0cbf\u0c97\u0cbe\u0cb0"};
	/**
	 * Position n stands for the nth floor and 0 for the prompt. callPTSmiley sends the raw
	 * position, so a 0 in the record means no floor was chosen.
	 */
	String[] floorno = {"Select Floor", "1st floor", "2nd floor", "3rd floor", "4th floor",
			"5th floor", "6th floor", "7th floor", "8th floor", "9th floor", "10th floor"};
	String[] hindifloorno = {"\u092e\u0902\u091c\u093c\u093f\u0932 \u091a\u0941\u0928\u093f\u092f\u0947",
			"1 \u092e\u0902\u091c\u093c\u093f\u0932", "2 \u092e\u0902\u091c\u093c\u093f\u0932",
			"3 \u092e\u0902\u091c\u093c\u093f\u0932", "4 \u092e\u0902\u091c\u093c\u093f\u0932",
			"5 \u092e\u0902\u091c\u093c\u093f\u0932", "6 \u092e\u0902\u091c\u093c\u093f\u0932",
			"7 \u092e\u0902\u091c\u093c\u093f\u0932", "8 \u092e\u0902\u091c\u093c\u093f\u0932",
			"9 \u092e\u0902\u091c\u093c\u093f\u0932", "10 \u092e\u0902\u091c\u093c\u093f\u0932"};
	String[] kannadafloorno = {"\u0cae\u0cb9\u0ca1\u0cbf \u0caf\u0ca8\u0ccd\u0ca8\u0cc1  \u0c86\u0caf\u0ccd\u0c95\u0cc6 \u0cae\u0cbe\u0ca1\u0cbf",
			"1\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf", "2\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf",
			"3\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf", "4\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf",
			"5\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf", "6\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf",
			"7\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf", "8\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf",
			"9\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf", "10\u0ca8\u0cc7 \u0cae\u0cb9\u0ca1\u0cbf"};
	
	RadioGroup radioGroupRepeat;
	RadioButton radioYes,radioNo;
	RadioButton rdBtnOnline,rdBtnOffline;
	
	private String companyID, branchID, deviceID;
	private String userName, password;
	Calendar cal;
	TextView myTitle;
	ProgressDialog progressBar;
	
	TextView textViewptq1,textViewHCHeader,textViewLastFeedback,textViewRepeatAdmission;
	EditText editTextDateofVisit,editTextBedNumber,editTextEmail;
	ImageView imageViewDatepicker;
	
	String mrNumber, contactNo,name;
	String ratingSelected;
	int year;
	int month;
	int day; 
	String patientid = "", patientname="", patientphone="";
	/**
	 * setHISDetails resets these to their placeholders before copying a record in. A single space
	 * rather than an empty string keeps every field of the callPTSmiley record non-empty between
	 * its pipes.
	 */
	String patientPhoneNumber=" ", departname=" ";
	/**
	 * patientofAge falls back to "0" and patientGender to an empty string when a record has no
	 * usable value.
	 */
	String patientofAge="0",patientGender="";
	/**
	 * Holds the last parsed server reply and its "sakraPatientDetails" array; each getHISDetails
	 * call that reaches parsing overwrites both.
	 */
	JSONObject jsonObject = null;
	JSONArray sakraPatientDetails = null;
	private GestureDetectorCompat gestureDetectorCompat;
	 
	File myInternalFile, myInternalFileFeedback;
	private String filename = "deviceID.dvd";
	private String filenameFeedback = "transition.dvd";
	private String filepath = "MyFileStorage";
	/**
	 * Holds the rows from the latest patient lookup. getHISDetails assigns a new list rather than
	 * clearing this one, so an adapter made before the lookup would keep showing the old list.
	 */
	ArrayList<SakraHisModel> array_hisdetail = new ArrayList<SakraHisModel>();
	ArrayList<String> patientAge = new ArrayList<String>();
	SingleToneLoginProperties lp;
	SingletonePage1Data page1data;
	CustomHisDetail adapter;
 	ListView listViewPatientDetails;
	private int progressBarStatus = 0;
	private Handler progressBarHandler = new Handler();
	private long fileSize = 0;
	/**
	 * callPTSmiley puts these values into its record. languageID and formType follow the two
	 * spinners; doa, ipnumber, bedNo and wardno are filled by setHISDetails and stay " " until a
	 * record is picked.
	 */
	String languageID = "1",formType = "op", doa=" ",ipnumber=" ",bedNo=" ",wardno=" ";
	/**
	 * Passed by hisDetailDialog to getHISDetails, which appends it to the URL as the type
	 * parameter without Uri encoding.
	 */
	String sakraHisFormType;
	Button buttonNext;
	/**
	 * Checks the login session, wires the views, restores earlier ratings and comments from the
	 * page singleton, loads the doctor-name suggestions and puts a logo in the action bar.
	 * configComponents must run before the restore step, because the restore writes into views
	 * bound there.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pagerecommend2op);
		 
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		lp = SingleToneLoginProperties.getSingleToneLoginProperties();

		// The session counts as expired when the device id in the login singleton is null, blank
		// after trimming, or a single space. In that case the user gets a toast and LoginActivity
		// is started while this activity finishes.
		if (lp.getDeviceID() == null || lp.getDeviceID().trim().length() <= 0
				|| lp.getDeviceID().equals(" ")) {
			Toast.makeText(PageRecommendOP2Activity.this,
					"SESSION EXPIRED,\n PLEASE LOG IN AGAIN", Toast.LENGTH_LONG)
					.show();
			Intent intent = new Intent(PageRecommendOP2Activity.this,
					LoginActivity.class);
			startActivity(intent);
			finish();
		}
		 configComponents();
		 
		 page1data = SingletonePage1Data.getSingletonePage1Data();
		 
		 // Earlier choices are restored only when the stored page type is "OP", compared ignoring
		 // case. Any null from the singleton's getters ends the whole restore block through the
		 // catch below.
		 try{ 
			 if (page1data.getType().equalsIgnoreCase("OP")) {
				 
					// Each question has its own "not chosen" sentinel. Evaluate and experience use
					// "0". Recommend uses "1", because "0" means No and "2" means Yes, so "0"
					// cannot double as unset.
					if(!page1data.getEvaluate().equals("0")){ 
						showSelectedOp(page1data.getEvaluate(),"eve");
					}
					if(!page1data.getExperience().equals("0")){ 
						showSelectedOp(page1data.getExperience(),"exper");
					}
					if(!page1data.getRecommend().equals("1")){ 
						showSelectedOp(page1data.getRecommend(),"recom");
					}
					// A comment is written back only when it is non-empty. An empty stored comment
					// leaves the box with the text it already has.
					if(!page1data.getEvaluateComm().equals("")){
						Log.e("evaluattttteeeee", page1data.getEvaluateComm());
						showSelectedComments("eve");
						Log.e("evaluattttteeeee2222", page1data.getEvaluateComm());
						
					}
					if(!page1data.getExperienceComm().equals("")){
						showSelectedComments("exper");
					}
					if(!page1data.getRecommendComm().equals("")){
						showSelectedComments("recom");
					}
			 }
		}catch(NullPointerException e){
			
			// A null type, rating or comment lands here and skips every restore step after the one
			// that failed, not just that step. The screen then shows whatever the earlier steps
			// already set.
			e.printStackTrace();
		}
		 
		 // Reads the bundled doctor list one name per line until readLine returns null. If an I/O
		 // error occurs, the names read so far are kept, possibly none, and the autocomplete
		 // simply offers fewer matches.
		 Vector<String> listDocNames = new Vector<String>();
			 
			 // try-with-resources closes the asset reader whether the loop ends normally or
			 // through the exception.
			 try (BufferedReader in = new BufferedReader(
							new InputStreamReader(getAssets().open(
									"sakradoclist.txt")))) {
					String line = in.readLine();
					while (line != null) {
						listDocNames.add(line);
						line = in.readLine();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			 
			 // Next - create the Adapter
			 ArrayAdapter<String> adapterDoctor = new ArrayAdapter<String>(this,R.layout.activity_customauto_txtview, R.id.customAutoTxtView , listDocNames);
			   
			   actDoctorNames = (AutoCompleteTextView) findViewById(R.id.autoCompleteDoctorName);
			   actDoctorNames.setThreshold(1);//will start working from first character
			   
			   actDoctorNames.setAdapter(adapterDoctor);
			   actDoctorNames.setTextColor(Color.parseColor("#FFFFFF"));
			   
			   
			
	    // The custom-view flag is ORed into the existing display options rather than replacing
	    // them, so the other options stay as configured. The logo image is placed on the right
	    // with a 40 px margin and the bar gets a light solid background.
	    ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(actionBar.getDisplayOptions()
				| ActionBar.DISPLAY_SHOW_CUSTOM);
		ImageView imageView = new ImageView(actionBar.getThemedContext());
		imageView.setScaleType(ScaleType.CENTER);
		imageView.setImageResource(R.drawable.logo_cempia);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		layoutParams.rightMargin = 40;
		imageView.setLayoutParams(layoutParams);
		actionBar.setCustomView(imageView);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e9eaf0")));
 		
	}
	
 
	/**
	 * Binds the fields and images, registers this activity as their listener, fills the three
	 * patient fields from preferences, and sets up the language and form-type spinners.
	 * showSelectedOp, showSelectedComments and reset all write into the views bound here, so they
	 * must not run earlier.
	 */
	private void configComponents()
	{
		
			editTextPTPhone = (EditText) findViewById(R.id.editTextPTPhone);
			editTextPTPhone.setOnClickListener(this);
			
			editTextPTName = (EditText) findViewById(R.id.editTextPTName);
			editTextPTName.setOnClickListener(this);
			
			editTextPTPatientNo = (EditText) findViewById(R.id.editTextPTPatientNo);
			editTextPTPatientNo.setOnClickListener(this);
			
			editText1ip = (EditText) findViewById(R.id.editText1ip);
			editText2ip = (EditText) findViewById(R.id.editText2ip);
			editText3ip = (EditText) findViewById(R.id.editText1hc);
			// Each comment box gets a Done action key, and its raw input type is set to plain text
			// with no multi-line flag. That combination lets the keyboard show Done instead of a
			// newline key.
			editText1ip.setImeOptions(EditorInfo.IME_ACTION_DONE);
			editText1ip.setRawInputType(InputType.TYPE_CLASS_TEXT);
			editText3ip.setImeOptions(EditorInfo.IME_ACTION_DONE);
			editText3ip.setRawInputType(InputType.TYPE_CLASS_TEXT);
			editText2ip.setImeOptions(EditorInfo.IME_ACTION_DONE);
			editText2ip.setRawInputType(InputType.TYPE_CLASS_TEXT);
			
			// yes and no are the recommendation images. ipq1, ipq2 and yesip are follow-up panels
			// that onClick shows or hides: ipq1 after a low evaluate rating, ipq2 after a low
			// experience rating, and yesip after No.
			yes = (ImageView) findViewById(R.id.yesip);
			no = (ImageView) findViewById(R.id.noip);
			
			ipq1 = (LinearLayout)findViewById(R.id.q1ip);
			ipq2 = (LinearLayout)findViewById(R.id.q2ip);
			yesip = (LinearLayout)findViewById(R.id.q1no);
			
			
			
			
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
			
			op_lay = (LinearLayout) findViewById(R.id. op_lay);
			ip_lay = (LinearLayout) findViewById(R.id. ip_lay);
			hc_lay = (LinearLayout) findViewById(R.id. hc_lay);
			
			// Preferences are opened in private mode. Each field is filled only if its key exists,
			// so on a first run the fields keep their layout text, and a stored empty string
			// clears a field.
			sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			if (sharedpreferences.contains(Name))
			{
			      editTextPTName.setText(sharedpreferences.getString(Name, ""));
			}
			if (sharedpreferences.contains(Phone))
			{
			      editTextPTPhone.setText(sharedpreferences.getString(Phone, ""));
			}
			if (sharedpreferences.contains(PatientId))
			{
			      editTextPTPatientNo.setText(sharedpreferences.getString(PatientId, ""));
			}
 			
			 
			spinnerLanguage = (Spinner) findViewById(R.id.spinnerLanguage);  
		    ArrayAdapter adapter1 = new ArrayAdapter(this, R.layout.activity_colortxtsp, R.id.colortxtsp, languageList);
		    spinnerLanguage.setAdapter(adapter1);
		    spinnerLanguage.setOnItemSelectedListener(this);
		    // Selecting position 1 here makes the spinner report that position to onItemSelected
		    // once it is laid out, which sets languageID to "1", its default value.
		    spinnerLanguage.setSelection(1);
		    
		    spinnerTypeofForm = (Spinner) findViewById(R.id.spinnerTypeofForm);  
		    ArrayAdapter adapter2 = new ArrayAdapter(this, R.layout.activity_colortxtsp, R.id.colortxtsp, typeofForm);
		    spinnerTypeofForm.setAdapter(adapter2);
		    // No selection is set, so the spinner starts at position 0. Its first onItemSelected
		    // call sets formType to "op" and shows op_lay while hiding the other two layouts.
		    spinnerTypeofForm.setOnItemSelectedListener(this);
		    
		    
	 		buttonNext = (Button) findViewById(R.id.btn_PTNext);
	 		buttonNext.setOnClickListener(this);
	 		
	 		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	
	
	/**
	 * Dispatches every tap by view id. A rating tap always calls reset for its row before painting
	 * the chosen image; in the reverse order, reset would repaint the choice back to plain. Ids
	 * not listed fall to default and are ignored.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Rows a and b, and rows e, f and g further down, only change images. No value from them
		// is stored in page1data or in any field, so their choice is lost when the screen is
		// rebuilt.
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
		case R.id.image1c:
			// Evaluate row: ratings 1 and 2 open ipq1 and close ipq2 and yesip, while ratings 3
			// and 4 close all three panels. Every rating stores "1" to "4" both in page1data and
			// in the static eva_op.
			if(ipq1.getVisibility() == View.GONE){				
				ipq1.setVisibility(View.VISIBLE);
			}
			if(ipq2.getVisibility() == View.VISIBLE){
				
				ipq2.setVisibility(View.GONE);
			}
			if(yesip.getVisibility() == View.VISIBLE){
				yesip.setVisibility(View.GONE);
			}
			reset(3);
			img1c.setImageResource(R.drawable.redclk1);
			
			page1data.setEvaluate("1");
			eva_op = "1";
			// Only the rating-1 case copies the upper-cased text of editText1ip into the stored
			// recommend comment. Back and Next later overwrite that comment with the text of
			// editText3ip.
			page1data.setRecommendComm(editText1ip.getText().toString().toUpperCase());
			
			break;
		case R.id.image2c:
			if(ipq1.getVisibility() == View.GONE){				
				ipq1.setVisibility(View.VISIBLE);
			}
			if(ipq2.getVisibility() == View.VISIBLE){
				
				ipq2.setVisibility(View.GONE);
			}
			if(yesip.getVisibility() == View.VISIBLE){
				yesip.setVisibility(View.GONE);
			}
			reset(3);
			img2c.setImageResource(R.drawable.orangeclk);
			
			page1data.setEvaluate("2");
			eva_op = "2";
			break;
		case R.id.image3c:
			if(ipq1.getVisibility() == View.VISIBLE){				
				ipq1.setVisibility(View.GONE);
			}
			if(ipq2.getVisibility() == View.VISIBLE){				
				ipq2.setVisibility(View.GONE);
			}
			if(yesip.getVisibility() == View.VISIBLE){
				yesip.setVisibility(View.GONE);
			}
			reset(3);
			page1data.setEvaluate("3");
			eva_op = "3";
			img3c.setImageResource(R.drawable.lightgreenclk);
			break;
		case R.id.image4c:
			if(ipq1.getVisibility() == View.VISIBLE){
				
				ipq1.setVisibility(View.GONE);
			}
			if(ipq2.getVisibility() == View.VISIBLE){
				
				ipq2.setVisibility(View.GONE);
			}
			if(yesip.getVisibility() == View.VISIBLE){
				yesip.setVisibility(View.GONE);
			}
			reset(3);
			page1data.setEvaluate("4");
			eva_op = "4";
			img4c.setImageResource(R.drawable.greenclk1);
			break;
		case R.id.image1d:
			// Experience row: it mirrors the evaluate row using ipq2. Ratings 1 and 2 open ipq2
			// and close the other panels, ratings 3 and 4 close all three, and each rating is
			// stored in page1data only.
			page1data.setExperience("1");
			if(ipq1.getVisibility() == View.VISIBLE){
				
				ipq1.setVisibility(View.GONE);
			}
			if(ipq2.getVisibility() == View.GONE){
				
				ipq2.setVisibility(View.VISIBLE);
			}
			if(yesip.getVisibility() == View.VISIBLE){
				yesip.setVisibility(View.GONE);
			}
			reset(4);
			img1d.setImageResource(R.drawable.redclk1);
			break;
		case R.id.image2d:
			page1data.setExperience("2");
			if(ipq1.getVisibility() == View.VISIBLE){
				
				ipq1.setVisibility(View.GONE);
			}
			if(ipq2.getVisibility() == View.GONE){
				
				ipq2.setVisibility(View.VISIBLE);
			}
			if(yesip.getVisibility() == View.VISIBLE){
				yesip.setVisibility(View.GONE);
			}
			reset(4);
			img2d.setImageResource(R.drawable.orangeclk);
			break;
		case R.id.image3d:
			page1data.setExperience("3");
			if(ipq1.getVisibility() == View.VISIBLE){
				
				ipq1.setVisibility(View.GONE);
			}
			if(ipq2.getVisibility() == View.VISIBLE){
				
				ipq2.setVisibility(View.GONE);
			}
			if(yesip.getVisibility() == View.VISIBLE){
				yesip.setVisibility(View.GONE);
			}
			reset(4);
			img3d.setImageResource(R.drawable.lightgreenclk);
			break;
		case R.id.image4d:
			page1data.setExperience("4");
			if(ipq1.getVisibility() == View.VISIBLE){
				
				ipq1.setVisibility(View.GONE);
			}
			if(ipq2.getVisibility() == View.VISIBLE){
				
				ipq2.setVisibility(View.GONE);
			}
			if(yesip.getVisibility() == View.VISIBLE){
				yesip.setVisibility(View.GONE);
			}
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
			
		case R.id.yesip:
			// Yes stores recommend "2" and hides every follow-up panel. "2" is distinct from the
			// "1" that Next treats as not chosen and the "0" used for No.
			page1data.setRecommend(Integer.toString(2));
			if(ipq1.getVisibility() == View.VISIBLE){
				
				ipq1.setVisibility(View.GONE);
			}
			if(ipq2.getVisibility() == View.VISIBLE){
				
				ipq2.setVisibility(View.GONE);
			}
			if(yesip.getVisibility() == View.VISIBLE){
				yesip.setVisibility(View.GONE);
			}
			reset(8);
			yes.setImageResource(R.drawable.pt_yes_selected);
			 break;
		case R.id.noip:
			// No stores recommend "0" and opens yesip. The comment copy runs only when yesip was
			// hidden, so a second No tap in a row leaves the stored comment as it was.
			page1data.setRecommend(Integer.toString(0));
			if(ipq1.getVisibility() == View.VISIBLE){
				
				ipq1.setVisibility(View.GONE);
			}
			if(ipq2.getVisibility() == View.VISIBLE){
				
				ipq2.setVisibility(View.GONE);
			}
			if(yesip.getVisibility() == View.GONE){
				yesip.setVisibility(View.VISIBLE);
				page1data.setRecommendComm(editText3ip.getText().toString().toUpperCase());
			}
			reset(8);
			no.setImageResource(R.drawable.pt_noselected);
			break;
		case R.id.btn_PTBack:
			// Saves all three comment boxes before leaving, so onCreate can restore them if the
			// user comes back to this page. It calls super.onBackPressed() directly because this
			// class overrides onBackPressed with an empty body.
			page1data.setEvaluateComm(editText1ip.getText().toString());
			page1data.setExperienceComm(editText2ip.getText().toString());
			page1data.setRecommendComm(editText3ip.getText().toString());
			super.onBackPressed();
			overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
			break;
		case R.id.btn_PTNext:
			 try {

				 // Checks evaluate, experience and recommend in that order and stops at the first
				 // one still at its sentinel, showing a single toast for it. Only when all three
				 // are set are the comments stored and SakraPage2OpActivity started.
				 if(page1data.getEvaluate().equals("0")){
						Toast.makeText(getApplicationContext(),"Please select Evaluate rating",Toast.LENGTH_LONG).show();
						

					}else{
						 if(page1data.getExperience().equals("0")){
								Toast.makeText(getApplicationContext(),"Please select Experience rating",Toast.LENGTH_LONG).show();
							}else{
								if(page1data.getRecommend().equals("1")){
									Toast.makeText(getApplicationContext(),"Please select Recommendation rating",Toast.LENGTH_LONG).show();
								}else{
									page1data.setEvaluateComm(editText1ip.getText().toString());
									page1data.setExperienceComm(editText2ip.getText().toString());
									page1data.setRecommendComm(editText3ip.getText().toString());
									Log.e("evaluateVALOP",""+page1data.getEvaluate());
									Log.e("ExperienceVALOP",""+page1data.getExperience());
									Log.e("RecommendVALOP",""+page1data.getRecommend());
									Log.e("evaluateCommOP",""+page1data.getEvaluateComm());
									Log.e("ExperienceCommOP",""+page1data.getExperienceComm());
									Log.e("setRecommendCommVALOP",""+page1data.getRecommendComm());
									this.startActivity(new Intent(PageRecommendOP2Activity.this, SakraPage2OpActivity.class));
									overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
								}
							}
					}
			 }catch(NullPointerException e){
				 
				 // A null rating in page1data ends up here, and the tap changes nothing the user
				 // can see.
				 e.printStackTrace();
			 }
			 
			break;
		

		default:
			break;
		}
	}
	
	/**
	 * Highlights the previously selected rating image for the given question type
	 * ("eve", "exper" or "recom").
	 */
	public void showSelectedOp(String rating, String type) {
		// Paints the chosen image without calling reset first, so the row must still show its
		// plain drawables. A rating string other than the listed ones leaves the row unchanged;
		// for "recom", only "2" and "0" paint anything.
		switch (type) {
		case "eve":
			switch (rating) {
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
			switch (rating) {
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
			switch (rating) {
			case "2":
				yes.setImageResource(R.drawable.pt_yes_selected);
				break;
			case "0":
				no.setImageResource(R.drawable.pt_noselected);
			}
			break;
		}
	}
	
	public void showSelectedComments(String type){
		// Copies one stored comment back into its box by type; an unknown type changes nothing.
		// The logging around the evaluate case writes the same text that is set.
		switch (type) {
		case "eve":
			Log.e("evaluattttteeeee111111111", page1data.getEvaluateComm());
			editText1ip.setText(page1data.getEvaluateComm());
			Log.e("evaluattttteeeee33333333333333", page1data.getEvaluateComm());			
		break;
		case "exper":
			editText2ip.setText(page1data.getExperienceComm());
			break;
		case "recom":
			editText3ip.setText(page1data.getRecommendComm());
			break;
		}
	}
	
	
	private void validateComponent() {
		// Acts only when languageID is "3". It clears the left, top, right and bottom drawables of
		// each patient field that is blank after trimming, and leaves filled fields untouched.
		if(languageID.equals("3")){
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
	 * Asks the input method to show the keyboard for each of the three patient fields in turn; the
	 * view argument is not read.
	 */
	public void showKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editTextPTPhone, InputMethodManager.SHOW_IMPLICIT);
		imm.showSoftInput(editTextPTName, InputMethodManager.SHOW_IMPLICIT);
		imm.showSoftInput(editTextPTPatientNo, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Hides the keyboard using the window token of tableLayoutMainID; the view argument is not
	 * read.
	 */
	public void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(tableLayoutMainID.getWindowToken(), 0);
	}
	
	
	 
	 /**
	  * Puts all ten pt images back to their default drawables and pins each to 100 by 100 px
	  * through the max and minimum height and width.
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
 * Runs the patient lookup on the calling thread, then lists the returned rows in a dialog. The
 * adapter is created only after getHISDetails returns, because that call assigns a new
 * array_hisdetail.
 */
private void hisDetailDialog(String mrNumber, String contactNo){
		
		
 		// Starts from an empty list. A failed lookup returns before assigning anything, so the
 		// dialog then shows no rows rather than the previous lookup's rows.
 		array_hisdetail = new ArrayList<SakraHisModel>();
		
		
		final AlertDialog alert = new AlertDialog.Builder(this).create();

		// Setting Dialog Title
		myTitle = new TextView(this);
		String colour = "#0A0C07";
		String text = 
			"<font color='" + colour + "'><b>"
			+"Please select the right option "
			+ "</b></font>";
		myTitle.setText(Html.fromHtml(text));
		myTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		myTitle.setTextSize(20f);
		alert.setCustomTitle(myTitle);
		
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.activity_care_his_detail, null);
		
		getHISDetails(mrNumber, contactNo, sakraHisFormType);
		
 		alert.setView(view);
		adapter = new CustomHisDetail(PageRecommendOP2Activity.this, array_hisdetail);
		
		listViewPatientDetails = (ListView) view.findViewById(R.id.listViewPatientDetails);
		listViewPatientDetails .setClickable(true);
		listViewPatientDetails.setAdapter(adapter);

		btn_SubmitHis = (Button) view.findViewById(R.id.btn_SubmitHis);
		btn_SubmitHis.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// patDetails is the row chosen in the list, or null when none is chosen. A null
				// keeps the dialog open and shows a toast.
				SakraHisModel patDetails = adapter.getPatientDetails();
				if (patDetails == null) {
					Toast.makeText(PageRecommendOP2Activity.this, "Please Select Patient Information", Toast.LENGTH_LONG).show();
				} else {
	 				 setHISDetails(patDetails);
					 alert.cancel();
					 // The patient-id lookup button, when it exists, is enabled again on both
					 // submit and cancel.
					 if (imgBtnSubPatId != null) imgBtnSubPatId.setEnabled(true);
				}
			}
		});

		btn_CancelHis = (Button) view.findViewById(R.id.btn_CancelHis);
		btn_CancelHis.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.cancel();
				if (imgBtnSubPatId != null) imgBtnSubPatId.setEnabled(true);
			}
		});

		alert.show();
		
		// Applies a fixed 1200 by 800 px window size after show(), replacing the default dialog
		// size.
		alert.getWindow().setLayout(1200, 800);
	}
	
/**
* This method saves the patient details entered in the 'Patient Name','Patient Phone No' and 'Patient Id' fields
* to the shared preferences.
*/	
	 
	public void Save(View v)
	{
	   String n  = editTextPTName.getText().toString();
	   String ph = editTextPTPhone.getText().toString();
	   String ptId = editTextPTPatientNo.getText().toString();
	    
	   SharedPreferences.Editor editor = sharedpreferences.edit();
	   editor.putString(Name, n);
	   editor.putString(Phone, ph);
	   editor.putString(PatientId, ptId);
	   // commit() writes synchronously, so the three values are on disk by the time the next
	   // configComponents reads them.
	   editor.commit();
	}
	/**
	 * Gathers every form value, turns blanks into a single space and builds a 20-field
	 * pipe-separated record. It then starts the page-two activity chosen by formType, passing the
	 * record plus separate extras for the language, names, ids and service codes.
	 */
	public void callPTSmiley(){
 		// Newlines become spaces in the name and patient number, but are removed from the phone,
 		// so a phone pasted over two lines joins into one string.
 		String patientName = editTextPTName.getText().toString().trim().replaceAll("\n", " ");
		if (patientName.length() == 0) {
			patientName = " ";
		}
		String patientPhoneNo = editTextPTPhone.getText().toString().trim().replaceAll("\n", "");
		if (patientPhoneNo.length() == 0) {
			patientPhoneNo = " ";
		}
		String patientNo = editTextPTPatientNo.getText().toString().trim().replaceAll("\n", " ");
		if (patientNo.length() == 0) {
			patientNo = " ";
		}
		String email = editTextEmail.getText().toString().trim().replaceAll("\n", " ");
		if (email.length() == 0) {
			email = " ";
		}
		 
		bedNo = editTextBedNumber.getText().toString().trim();
		bedNo = bedNo.replaceAll("\n", " ");
		if (bedNo.length() == 0) {
			bedNo = " ";
		}
	
		String savePatientNo="";
		// Chooses the phone for the record. Text containing "*" is the masked value from
		// setHISDetails, so the unmasked patientPhoneNumber is sent instead; typed text of 10 or
		// more characters is sent as typed. For example, "******3210" sends the stored full
		// number, while "98765" sends patientPhoneNumber, which is " " if no record was picked.
		if(editTextPTPhone.getText().toString().trim().contains("*")){
			savePatientNo=patientPhoneNumber;
		}else{
			if(editTextPTPhone.getText().toString().trim().length()>=10){
			savePatientNo=patientPhoneNo;}else{
	   savePatientNo=patientPhoneNumber;}
		}
		
		editTextDateofVisit.getText().toString().trim().replaceAll("\n", " ").length();
		
		String location = actLocation.getText().toString().trim().replaceAll("\n", " ");
		if (location.length() == 0) {
			location = " ";
		}
		System.out.println("the location is-------->"+location);
		
		
		String doctorName = actDoctorNames.getText().toString().trim().replaceAll("\n", " ");
		if (doctorName.length() == 0) {
			doctorName = " ";
		}
		System.out.println("the doctor Name is-------->"+doctorName);
 		

		// An ArrayAdapter's item id equals the position, so ids 0, 1 and 2 become OP, IP and HC;
		// any other id leaves " ".
		int pos = (int) spinnerTypeofForm.getSelectedItemId();
		String typeOfForm = " ";
		if (pos == 0) { typeOfForm = "OP"; }
		else if (pos == 1) { typeOfForm = "IP";}
		else if (pos == 2) { typeOfForm = "HC";}

		pos = (int) spinnerTypeofAudience.getSelectedItemId();
		String typeOfAudience = "NA";
		if (pos == 0) { typeOfAudience = "P"; }
		else if (pos == 1) { typeOfAudience = "A";}
		else if (pos == 2) { typeOfAudience = "V";}
	
		// "-" in the record means neither radio button is checked.
		String repeatadmission = "-";
		if (radioYes.isChecked() == true) {
			repeatadmission = "Yes";
		} else if (radioNo.isChecked() == true) {
			repeatadmission = "No";
		}
		System.out.println("Repeat Admission:" + repeatadmission);
		
		// Maps the age position to one age inside its band; for example, position 3, "36 - 55",
		// gives 45. Position 0 and any other id fall to default and keep their value.
		pos = (int) spinnerAge.getSelectedItemId();
		switch (pos) {
		case 1: pos = 15; break;
		case 2: pos = 25; break;
		case 3: pos = 45; break;
		case 4: pos = 65; break;
		default: break;
		}
		System.out.println("spinnerAge is"+ pos);
		pos = (int) spinnerGender.getSelectedItemId();
		String txtgender = " ";
		// floorpos keeps the raw spinner position, so the record carries 0 for the prompt and n
		// for the nth floor.
		int floorpos = (int) spinnerFloorNo.getSelectedItemId();
		if (pos == 0) { txtgender = " "; }
		else if (pos == 1) { txtgender = "Male";}
		else if (pos == 2) { txtgender = "Female";}
		System.out.println("spinner gender is"+ pos);
	
		
		// Each ticked service gets its own code from 1 to 5 and an unticked one gets 0, so any
		// extra on its own shows whether its box was ticked.
		int opdConsultSelected = 0;
		if (chkBoxOpdConsult.isChecked() == true) {
			opdConsultSelected = 1;
		}
		int healthCheckSelected = 0;
		if (chkBoxHealthCheck.isChecked() == true) {
			healthCheckSelected = 2;
		} 
		int scanningSelected = 0;
		if (chkBoxScanning.isChecked() == true) {
			scanningSelected = 3;
		} 
 		int dayCareSelected = 0;
		if (chkBoxDayCare.isChecked() == true) {
			dayCareSelected = 4;
		} 
		int pharmacySelected = 0;
		if (chkBoxPharmacy.isChecked() == true) {
			pharmacySelected = 5;
		} 
		
		pos = (int) spinnerPTDept.getSelectedItemId();
		
 		// Fields in order: company, language, form code, name, patient number, rating, phone,
 		// repeat admission, age, gender, email, admission date, audience, floor, bed, IP number,
 		// ward, device, doctor, department. Fields are separated but not named, so their position
 		// is the record's only key.
 		String page1Content = companyID + "|" + languageID + "|" + typeOfForm								
				+ "|" + patientName + "|" + patientNo + "|" + ratingSelected 
				+ "|" + savePatientNo + "|" + repeatadmission + "|" + patientofAge
				+ "|" + txtgender + "|" + email + "|" + doa + "|" + typeOfAudience
				+ "|" + floorpos + "|" + bedNo + "|" + ipnumber + "|" + wardno 
				+ "|" + deviceID + "|" + doctorName + "|" + departname; 

		System.out.println("page1Content----------->"+page1Content);
		
		Intent intent = null;

		// "op", "ip" and "hp" pick the page-two activity, and every target gets the same set of
		// extras.
		if (formType.equals("op") == true) {
			intent = new Intent(PageRecommendOP2Activity.this,SakraPage2OpActivity.class);
		} else if (formType.equals("ip") == true) {
			intent = new Intent(PageRecommendOP2Activity.this,SakraPage2IpActivity.class);
		} else if (formType.equals("hp") == true) {
			intent = new Intent(PageRecommendOP2Activity.this, SakraPage2HpActivity.class);
		}
		intent.putExtra("page1Content", page1Content);
		intent.putExtra("languageID", languageID);
		intent.putExtra("formType", formType);
		intent.putExtra("location", location);
		intent.putExtra("name", patientName);
		intent.putExtra("phoneNo",  patientPhoneNo);
		intent.putExtra("patientNo", patientNo);
		intent.putExtra("companyID", companyID);
		intent.putExtra("userName", userName);

		intent.putExtra("deviceID", deviceID);
		intent.putExtra("branchID", branchID);
		
		intent.putExtra("opdConsultion", opdConsultSelected);
		intent.putExtra("healthCheck", healthCheckSelected);
		intent.putExtra("scanning", scanningSelected);
		intent.putExtra("dayCare", dayCareSelected);
		intent.putExtra("pharmacy", pharmacySelected);

		startActivity(intent);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
	}
	
	
	/**
	 * Copies one chosen record into the form fields and into the record-backed fields that
	 * callPTSmiley sends. Each value is read in its own try block, so a value that throws skips
	 * only itself.
	 */
	public void setHISDetails(SakraHisModel detailPt) {

		try {
			editTextPTName.setText(detailPt.getPatientName().trim());

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			editTextPTPatientNo.setText(detailPt.getPatientId().trim());

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Each record-backed field is reset to its placeholder before the read. A null or blank
		// value in this record then yields the placeholder, not the previous record's value.
		departname = " ";
		try {
			departname = detailPt.getDeptid();
			if (departname == null || departname.trim().length() <= 0) {
				departname = " ";
			} 
 		} catch (Exception e1) {
			e1.printStackTrace();
		}

		patientofAge = "0";
		try {
			patientofAge = detailPt.getAge();
			if (patientofAge == null || patientofAge.trim().length() <= 0) {
				patientofAge = "0";
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		patientGender = "";
		try {
			patientGender = detailPt.getGender();
			if (patientGender == null || patientGender.trim().length() <= 0) {
				patientGender = "";
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Worked example: "9876543210" becomes "******3210", because every word character with at
		// least four more word characters after it is replaced. A number of four characters or
		// fewer shows unchanged. callPTSmiley looks for the resulting "*".
		try {
			// Masks all but the last four characters of the phone number
			editTextPTPhone.setText(detailPt.getPatientphone().trim().replaceAll("\\w(?=\\w{4})", "*"));

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			if (detailPt.getDoctorname() != null && detailPt.getDoctorname().trim().length() > 0) {

				actDoctorNames.setText(detailPt.getDoctorname().trim());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			editTextBedNumber.setText(detailPt.getBedno().trim());

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
			try {
				String age = detailPt.getAge();
				// The age string is used directly as the spinner position, so "4" selects position
				// 4. Text that is not a number throws NumberFormatException, is caught, and leaves
				// the selection as it was.
				if (spinnerAge != null) spinnerAge.setSelection(Integer.parseInt(age));
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}
			bedNo = " ";
			try {
				bedNo = detailPt.getBedno();
				if (bedNo == null || bedNo.trim().length() <= 0) {
					bedNo = " ";
				} 
		 
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}
			 
				// Keeps the unmasked phone so that callPTSmiley can send it while the field shows
				// the masked value.
				patientPhoneNumber = " ";
				try {
					patientPhoneNumber = detailPt.getPatientphone().trim();
					if (patientPhoneNumber == null || patientPhoneNumber.trim().length() <= 0) {
						patientPhoneNumber = " ";
					}
					
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				}
				ipnumber = " ";
				try {
					ipnumber = detailPt.getIpNumber();
					if (ipnumber == null || ipnumber.trim().length() <= 0) {
						ipnumber = " ";
					} 
			 
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				}
				wardno = " ";
				try {
					wardno = detailPt.getWardno();
					if (wardno == null || wardno.trim().length() <= 0) {
						wardno = " ";
					} 
			 
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				}
				doa = " ";
				try {
					doa = detailPt.getDate();
					 
					// Parsing and then formatting with the same pattern rewrites the server date
					// in a fixed form; a part given with one digit, for instance, comes back
					// zero-padded. If parsing fails, doa keeps the raw server text.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					// The short name ParseException refers to the imported org.apache.http class,
					// so the exception thrown by SimpleDateFormat.parse is caught by its full
					// java.text name.
					try {
						doa = simpleDateFormat.format(simpleDateFormat.parse(doa)); 
					} catch (ParseException e) {
						e.printStackTrace();
					} catch (java.text.ParseException e) { 
						e.printStackTrace();
					} 
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				}
				
			
				 try {
					if (detailPt.getFeedbackdate() != null && detailPt.getFeedbackdate().trim().length() > 0) {
						textViewLastFeedback.setText(detailPt.getFeedbackdate());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			 	

				// getGenderID matches only "MALE" and "FEMALE" exactly, so any other gender text,
				// including null, selects position 0.
				int genderPos = 0;
				try {
					genderPos = getGenderID(detailPt.getGender());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
 				
				if (spinnerGender != null) spinnerGender.setSelection(genderPos);
				
				try {
					// "Y" checks Yes, "N" checks No and a single space clears both. A null or any
					// other value leaves the radio buttons as they were.
					if (detailPt.getRepeatPatient() != null && detailPt.getRepeatPatient().equals("Y") ) {

						radioYes.setChecked(true);
					} else if (detailPt.getRepeatPatient() != null && detailPt.getRepeatPatient().equals("N") ) {

						radioNo.setChecked(true);
					} else if (detailPt.getRepeatPatient() != null && detailPt.getRepeatPatient().equals(" ") ) {

						radioNo.setChecked(false);
						radioYes.setChecked(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				int posdept = 0;
				try {
					// getDeptID turns the department name into a spinner position; an unknown name
					// or null gives position 0.
					posdept = getDeptID(detailPt.getDeptid());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}

				if (spinnerPTDept != null) spinnerPTDept.setSelection(posdept);
				
				try {
					if (detailPt.getEmail() != null && detailPt.getEmail().trim().length() > 0) {
						editTextEmail.setText(detailPt.getEmail());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
 		  
	}
	 

	/**
	 * Sends a blocking HTTP POST for the patient lookup and, on success, replaces array_hisdetail
	 * with one row per patient in the JSON reply. If the request fails, it shows a toast and
	 * returns before touching the list; a JSON error also shows a toast.
	 */
	public void getHISDetails(String mrNumber, String contactNo,String type) {
			String url = LoginActivity.serverIP + "/hc/json/pullSakraPatientDetails.action?mrNumber="+ Uri.encode(mrNumber) + "&contactNo=" + Uri.encode(contactNo) +"&type=" + type;
			// Allowing every operation lifts the main-thread network ban, since hisDetailDialog
			// calls this from the UI. The screen waits for the reply for as long as the connect
			// and read timeouts allow.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			// mrNumber and contactNo are encoded above; this escapes spaces in the rest.
			url = url.replace(" ", "%20");
			System.out.println("targetURL=====>"+url);
			InputStream inputStream = null;
 			String result = "";
			HttpClient httpclient = null;
			try {
				HttpParams httpParameters = new BasicHttpParams();
				// 5000 ms to connect, and 15000 ms for each wait on a server that accepts the
				// connection but does not answer.
				int timeoutConnection = 5000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,timeoutConnection);
				HttpConnectionParams.setSoTimeout(httpParameters, 15000);
				httpclient = new DefaultHttpClient(httpParameters);
 				HttpPost httppost = new HttpPost(url);
  				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();
 				inputStream = entity.getContent();
				// The body is decoded as ISO-8859-1 and joined line by line with newlines, which
				// the JSON parser treats as whitespace.
				BufferedReader bReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));
				String line = "";
				while ((line = bReader.readLine()) != null) {
					result += line + "\n";
				}
				bReader.close();
 
 				inputStream.close();
			} catch (ClientProtocolException e) {
				Toast.makeText(this, "Data not available.", Toast.LENGTH_LONG).show(); 

				e.printStackTrace();
				return;
			} catch (IOException e) {
 				Toast.makeText(this, "Data not available..", Toast.LENGTH_LONG).show(); 
				e.printStackTrace();
				return;
			} catch (Exception e) {
  
				Toast.makeText(PageRecommendOP2Activity.this, "Data not available...", Toast.LENGTH_LONG).show(); 
				e.printStackTrace();
				return;
			} finally {
				// on every path, so that a failed call does not keep its connection
				if (httpclient != null)
					httpclient.getConnectionManager().shutdown();
			}
  			try {
				System.out.println("json output is " + result);
				// The reply is an object whose "sakraPatientDetails" array holds one positional
				// array per patient. Indexes 0 and 1 are not read; 2 is the id, 3 name, 4 age, 5
				// gender, 6 email, 7 phone, 8 doctor, 9 date, 10 IP number, 11 bed, 12 ward, 13
				// department and 14 the repeat flag.
				jsonObject = new JSONObject(result);
				sakraPatientDetails = jsonObject.getJSONArray("sakraPatientDetails");

				// arrayContent only holds each inner array during the loop; its length is the
				// number of patient rows in the reply.
				JSONArray[] arrayContent = new JSONArray[sakraPatientDetails.length()];
 				array_hisdetail = new ArrayList<SakraHisModel>();
				 
				for (int i = 0; i < arrayContent.length; i++){
					SakraHisModel detailPt = new SakraHisModel();
  					arrayContent[i] = sakraPatientDetails.getJSONArray(i);
					System.out.println("hello strting" + arrayContent[i]);
  					String content[] = new String[arrayContent[i].length()];
					for (int j = 0; j < arrayContent[i].length(); j++) {
						// getString turns any JSON value into text, so numeric ids and ages arrive
						// as strings that setHISDetails can trim and parse.
						content[j] = arrayContent[i].getString(j);
						System.out.println("hello1 " + content[j]);
 					}
					detailPt.setPatientId(content[2]);
					detailPt.setPatientName(content[3]);
					detailPt.setEmail(content[6]);
					detailPt.setAge(content[4]);
					detailPt.setGender(content[5]);
					detailPt.setDoctorname(content[8]);
					detailPt.setDeptid(content[13]);
					detailPt.setPatientphone(content[7]);
					detailPt.setBedno(content[11]);
					detailPt.setDate(content[9]);
					detailPt.setRepeatPatient(content[14]);
					detailPt.setIpNumber(content[10]);
					detailPt.setWardno(content[12]);

					array_hisdetail.add(detailPt);

 				}
 				
 			} catch (JSONException e) {
				// On a JSON error, the rows already added stay in the list, because the new list
				// was assigned before the loop started.
				e.printStackTrace();
				Toast toast = Toast.makeText(this, "Unable to get HIS data:", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
 		  
	}
	
 	
	/**
	 * Returns 1 for "MALE" and 2 for "FEMALE". For any other key, including null or "Male", hm.get
	 * returns null and Integer.parseInt(null) throws NumberFormatException, which is caught here
	 * as 0.
	 */
	private int getGenderID(String gName) {
		int pos = 0;
		try {
			 
			Map<String, String> hm = new HashMap<String, String>();
			hm.put("MALE", "1");
			hm.put("FEMALE", "2");
 			
			pos = Integer.parseInt(hm.get(gName));
		} catch (NumberFormatException e) {
			pos = 0;
		}
		return pos;
	}
	
	 /**
	  * Puts row num back to its four plain drawables, where 1 to 7 are image rows a to g and 8 is
	  * the yes/no pair; any other number does nothing. onClick calls this just before painting the
	  * chosen image.
	  */
	 public void reset(int num)
	    {
	        switch (num) {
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
				break;
			default:
				break;
			}
	    }
	
	/**
	 * Converts a department name to a number by exact lookup, so case and spaces must match the
	 * keys. Like getGenderID, a name not in the map or null reaches parseInt as null and returns
	 * 0. Two names map to 43.
	 */
	private int getDeptID(String dName) {
		int pos = 0;
		try {
			Map<String, String> hm = new HashMap<String, String>();
			hm.put("CARDIOLOGY", "1");
			hm.put("CARDIO THORACIC SURGERY", "2");
			hm.put("INTERNAL MEDICINE", "3");
			hm.put("NEUROLOGY", "4");
			hm.put("CRITICAL CARE", "5");
			hm.put("PULMONOLOGY", "6");
			hm.put("GASTROENTEROLOGY", "7");
			hm.put("PSYCHIATRY", "8");
			hm.put("NEURO SURGERY", "9");
			hm.put("DERMATOLOGY", "10");
			hm.put("ENDOCRINOLOGY", "11");
			hm.put("GENERAL MEDICINE", "12");
			hm.put("GENERAL SURGERY", "13");
			hm.put("NUCLEAR MEDICINE", "14");
			hm.put("PHYSIOTHERAPY", "15");
			hm.put("DENTAL", "16");
			hm.put("RHEUMATOLOGY ", "17");
			hm.put("AUDIOLOGY", "18");
			hm.put("MARS", "19");
			hm.put("GERIATRIC MEDICINE", "20");
			hm.put("PAEDIATRICS", "21");
			hm.put("GEN.SURG. & SURGICAL G.E.", "22");
			hm.put("E N T", "23");
			hm.put("ORTHOPEDICS", "24");
			hm.put("UROLOGY", "25");
			hm.put("NEPHROLOGY", "26");
			hm.put("SURGICAL GASTRO ENTROLOGY", "27");
			hm.put("PLASTIC SURGERY", "28");
			hm.put("GYNAECOLOGY", "29");
			hm.put("SURGICAL ONCOLOGY", "30");
			hm.put("ANAESTHESIA", "31");
			hm.put("RADIOLOGY", "32");
			hm.put("EMR/CASUALITY", "33");
			hm.put("PAEDIATRICS SURGERY", "34");
			hm.put("PAEDIATRIC CARDIOLOGY", "35");
			hm.put("PEDIATRIC CARDIAC SURGERY", "36");
			hm.put("PSYCHOTHERAPHY", "37");
			hm.put("IM & PULMONARY/CRITICAL CARE 1", "38");
			hm.put("HPB SURGERY & LIVER TRANSPLANT", "39");
			hm.put("YOGA THERAPHY", "40");
			hm.put("VASCULAR SURGERY", "41");
			hm.put("ONCOLOGY/HEMATOLOGY", "42");
			hm.put("OPHTHALMOLOGY", "43");
			hm.put("DEPT. OF EMERGENCY MEDICINE", "43");

			pos = Integer.parseInt(hm.get(dName));
		} catch (NumberFormatException e) {
			pos = 0;
		}
		return pos;
	}

	/**
	 * Handles both spinners by parent id. In the language spinner, positions 0 and 1 both give
	 * "1".
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		switch (parent.getId()) {
		case R.id.spinnerLanguage:
			if (pos == 1 || pos == 0) {
				languageID = "1";
			} 
			if (pos == 2) {
				languageID = "2";
			}
			if (pos == 3) {
				languageID = "3";
			}
			break;
		// Each form type shows its own layout and hides the other two. Only the position-2 branch
		// breaks inside its if; positions 0 and 1 fall through to default, which only breaks.
		case R.id.spinnerTypeofForm:
			if (pos == 0) {
				formType = "op";
				if(op_lay.getVisibility() == View.GONE){
					
					op_lay.setVisibility(View.VISIBLE);
				}
				if(ip_lay.getVisibility() == View.VISIBLE){
					
					ip_lay.setVisibility(View.GONE);
				}
				if(hc_lay.getVisibility() == View.VISIBLE){
					
					hc_lay.setVisibility(View.GONE);
				}
			}
			if (pos == 1) {
				formType = "ip";
				if(op_lay.getVisibility() == View.VISIBLE){
					
					op_lay.setVisibility(View.GONE);
				}
				if(ip_lay.getVisibility() == View.GONE){
					
					ip_lay.setVisibility(View.VISIBLE);
				}
				if(hc_lay.getVisibility() == View.VISIBLE){
					
					hc_lay.setVisibility(View.GONE);
				}
			}
			if (pos == 2) {
				formType = "hp";
				if(op_lay.getVisibility() == View.VISIBLE){
					
					op_lay.setVisibility(View.GONE);
				}
				if(ip_lay.getVisibility() == View.VISIBLE){
					
					ip_lay.setVisibility(View.GONE);
				}
				if(hc_lay.getVisibility() == View.GONE){
					
					hc_lay.setVisibility(View.VISIBLE);
				}
				break;
			}
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Builds a date picker for every id, starting from the year, month and day fields.
	 */
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		return new DatePickerDialog(this, datePickerListener, year, month, day);
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// DatePicker months count from 0, hence the +1. Parts are not zero-padded, so
			// selectedMonth 2 and selectedDay 5 end in "-3-5".
			editTextDateofVisit.setText(selectedYear + "-"
					+ (selectedMonth + 1) + "-" + selectedDay);
		}
	};
	
	// The hardware back key is ignored; btn_PTBack handles backward navigation.
	@Override
    public void onBackPressed(){
    }
}
