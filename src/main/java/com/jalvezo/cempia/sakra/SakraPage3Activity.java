/*
 * Last page of the form: it collects one free-text comment and, on Submit, stores all the answers
 * as one database row. On start it sends the user to LoginActivity when the login singleton has no
 * usable device ID, then restores any comment kept earlier in SingletonePage1Data. Submit merges
 * page-one fields with drill-down data and comments from SignletonePrepareServiceData, inserts
 * them through DB_Helper_New, clears both singletons and opens ThankyouPage. Back keeps the typed
 * comment in the singleton and returns to the previous screen.
 */
package com.jalvezo.cempia.sakra;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalvezo.cempia.LoginActivity;
import com.jalvezo.cempia.common.DB_Helper_New;
import com.jalvezo.cempia.common.SingleToneLoginProperties;
import com.jalvezo.cempia.common.SingletonePage1Data;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SakraPage3Activity extends Activity implements View.OnClickListener {

	String languageID = "1";
	String userName, branchID, companyID = "8", formType = "ip";
	static String deviceID, patientNo, phoneNo, name;
	EditText comments;
	Button buttonSub, btn_back;

	SingleToneLoginProperties loginProperties;
	SingletonePage1Data page1data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sakra_page3);

		loginProperties = SingleToneLoginProperties.getSingleToneLoginProperties();

		// A null, empty or whitespace-only device ID counts as an ended session.
		if (loginProperties.getDeviceID() == null || loginProperties.getDeviceID().trim().length() <= 0
				|| loginProperties.getDeviceID().equals(" ")) {

			Toast.makeText(SakraPage3Activity.this, "SESSION EXPIRED,\n PLEASE LOG IN AGAIN", Toast.LENGTH_LONG).show();

			startActivity(new Intent(SakraPage3Activity.this, LoginActivity.class));
			// finish does not stop onCreate, so the setup below still runs for this closing
			// instance.
			finish();
		}

		page1data = SingletonePage1Data.getSingletonePage1Data();

		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
		final ImageView imageView = new ImageView(actionBar.getThemedContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setImageResource(R.drawable.logo_cempia);
		final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		layoutParams.rightMargin = 40;
		imageView.setLayoutParams(layoutParams);
		actionBar.setCustomView(imageView);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e9eaf0")));

		comments = (EditText) findViewById(R.id.ptComment);
		comments.setImeOptions(EditorInfo.IME_ACTION_DONE);
		comments.setRawInputType(InputType.TYPE_CLASS_TEXT);
		buttonSub = (Button) findViewById(R.id.btnpt_Submit);
		buttonSub.setOnClickListener(this);

		btn_back = (Button) findViewById(R.id.btnpt_back);
		btn_back.setOnClickListener(this);

		// A null stored comment makes equals throw, and the catch then leaves the field empty. An
		// empty string also leaves it empty.
		try {
			if (!page1data.getComm1Page3().equals("")) {
				comments.setText(page1data.getComm1Page3());
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// The hardware back key is ignored on this page
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.btnpt_Submit:
			SignletonePrepareServiceData signletonePrepareServiceData = SignletonePrepareServiceData
					.getSignletonePrepareServiceData();

			SingletonePage1Data singletonePage1Data = SingletonePage1Data.getSingletonePage1Data();

			// The comment and creation time go into the singleton before the insert. The insert
			// formats its own timestamp, which can differ from this one if the second rolls over
			// in between.
			page1data.setComm1Page3(comments.getText().toString());
			page1data.setCreatedDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

			// NOW SAVE THE RESULT IN DB
			Log.e(" Page1pattern>>>>>>>>", page1data.getPage1pattern());
			Log.e("DrillDownData>>>>>>", signletonePrepareServiceData.getDrillDownData());
			Log.e("Page3pattern>>>>>>", page1data.getPage3pattern());
			Log.e("Page3comment>>>>>>", signletonePrepareServiceData.getDrillDownComments());

			DB_Helper_New db = new DB_Helper_New(SakraPage3Activity.this);

			// Columns are matched by position: MRNO, mobile, name, type, page-one record,
			// drill-down record, page-three record, status, date and drill-down comments. Status
			// is written as "0" on every submit.
			db.insertRecord(new String[] { page1data.getMrno(), // MRNO
					page1data.getMobile(), // Mobile
					page1data.getName(), // Name
					page1data.getType(), // OP / IP / HC
					page1data.getPage1pattern(), // Record
					signletonePrepareServiceData.getDrillDownData(), // Record1
					page1data.getPage3pattern(), // Record2
					"0", // Status
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), // Date
					signletonePrepareServiceData.getDrillDownComments() });

			/* Submit Button Intent */
			Intent i = new Intent(SakraPage3Activity.this, ThankyouPage.class);
			// Both singletons are cleared only after their values have been copied into the
			// inserted row, so the next form starts empty.
			signletonePrepareServiceData.clearAll();
			singletonePage1Data.clearAll();
			startActivity(i);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			finish();
			break;

		case R.id.btnpt_back:
			// Only the types IP, OP and HC save the comment and go back; any other type leaves the
			// user on this page. super.onBackPressed is used because this class's own override
			// ignores the back key.
			if (page1data.getType().equals("IP")) {
				page1data.setComm1Page3(comments.getText().toString());
				super.onBackPressed();
				overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
			}

			else if (page1data.getType().equals("OP")) {
				page1data.setComm1Page3(comments.getText().toString());
				super.onBackPressed();
				overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
			}

			else if (page1data.getType().equals("HC")) {
				page1data.setComm1Page3(comments.getText().toString());
				super.onBackPressed();
				overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);

			}

		default:
			break;
		}
	}
}
