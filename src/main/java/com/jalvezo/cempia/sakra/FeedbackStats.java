/*
 * Fragment whose view is the feedback_stats layout, inflated in onCreateView. It also holds fields
 * for login and device details, date parts, storage file names, sync state, a progress dialog and
 * a cursor adapter.
 */
package com.jalvezo.cempia.sakra;

import android.animation.AnimatorSet;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

public class FeedbackStats extends Fragment {

	private int year;
	private int month;
	private int day;

	private String userName;
	private String password;
	private String companyID;
	private String deviceID;

	TextView textViewLastFeedback;
	TextView textViewTodayFeedback;
	TextView textViewMonthFeedback;
	TextView textViewSyncDetails;
	EditText editTextInputSearch;
	TextView edittTextSearchDate;

	AnimatorSet set;

	Button btn_synch;
	Button btn_ok;
	Button btn_searchDetails;
	FileOutputStream outputStream;

	private String filename = "deviceID.dvd";
	private String filenameFeedback = "transition.dvd";

	int offline_counts;

	private String filepath = "MyFileStorage";
	private String page1Content;
	private String page2Content;
	private String page3Content;
	
	String successOrFailure;

	NetworkInfo networkInfo;

	/**
	 * Starts false, meaning the sync button has not been pressed for this fragment instance.
	 */
	boolean synchButtonClicked = false;

	TextView myTitle;
	ImageButton btn_datepick;

	ConnectivityManager ConnectionManager;

	private CustomCursorAdapter customAdapter;

	/**
	 * The eight headings match, in order, the eight values CustomCursorAdapter shows per row:
	 * serial, date, type, patient id, name, mobile, recommendation and status.
	 */
	private String[] column = { "SL NO.", "DATE", " TYPE ",
			"PATIENT ID", "PATIENT NAME", "PATIENT MOBILE",
			" RECOMMEND ", " STATUS " };

	ListView listViewPatientDetails;

	ProgressDialog progressBar;
	private int progressBarStatus = 0;
	/**
	 * Created when the field is initialised, so it posts to the looper of the thread that
	 * constructs the fragment.
	 */
	private Handler progressBarHandler = new Handler();

	File myExternalFile;
	File myInternalFile;
	File myInternalFileFeedback;

	String externalFileName = "clinicfbVendor.txt";

	static final int DATE_PICKER_ID = 1111;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment system adds the returned view to container
		// itself; attaching here would add it twice.
		return inflater.inflate(R.layout.feedback_stats, container, false);
	}
}
