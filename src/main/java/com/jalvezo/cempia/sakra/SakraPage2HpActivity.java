/*
 * Runs a four-step comment form. One of four inflated page layouts sits in questioncontainer at a
 * time, and btn_PTNext and btn_PTBack move between them by stepping the counter counthp and
 * highlighting the matching tab button. Each switch first calls getServiceValue() on the current
 * SuperService wrapper, then swaps the view and wraps the new page in a Service9, Service10,
 * Service11 or Service12 object. It then calls saveHPServiceComments, which copies the static text
 * fields of every page shown so far into the shared SignletonePrepareServiceData. Stepping past
 * the fourth page starts SakraPage3Activity, and stepping back from the first finishes this
 * activity; saveDataHP copies the store back into the fields, and two inner ScaleAnimation
 * subclasses collapse or expand a panel by animating its bottom margin.
 */
package com.jalvezo.cempia.sakra;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvezo.cempia.common.SuperService;

/**
 * A single OnClickListener serves every button: onCreate registers this activity on the Next, Back
 * and four tab buttons, and onClick dispatches on the clicked view's id.
 */
public class SakraPage2HpActivity extends Activity implements View.OnClickListener {
	/**
	 * Panels that hideThemAll compares against openLayout to decide which one to collapse.
	 */
	LinearLayout panel1;
	LinearLayout panel2;

	LinearLayout panel3;

	LinearLayout panel4;

	LinearLayout panel5;

	LinearLayout panel6;

	LinearLayout panel7;

	/**
	 * Panel currently expanded. The ScaleAnimToShow constructor sets it to the panel it animates,
	 * and the ScaleAnimToHide constructor sets it to null, so at most one panel is tracked as open
	 * at a time.
	 */
	View openLayout;

	/**
	 * Page views. service1 is inflated in onCreate; the others are inflated the first time their
	 * page is shown and then reused on later visits rather than inflated again.
	 */
	private View service1, service2, service3, service4;

	Button text1, text2, text3, text4, text5, text6, text7, text8;

	/**
	 * Wrapper for the page now on screen. Its getServiceValue() is called just before that page is
	 * removed, and then it is replaced by a new wrapper for the incoming page.
	 */
	private SuperService superservice;

	/**
	 * Step indicators: the tab for the current page is coloured theme_bluedark, and resetColor
	 * sets the rest to theme_bluelight.
	 */
	Button tabButton1, tabButton2, tabButton3, tabButton4;
	ImageView imgBtnNHp1op1, imgBtnNHp1op2, imgBtnNHp1op3, imgBtnNHp1op4,
			imgBtnNHp1op5, imgBtnNHp1op6;
	TextView textViewVeryGood, textViewGood, textViewAverage, textViewPoor,
			textViewExcellent;

	/**
	 * Slide-in animation, loaded once in onCreate and started on each page view as it is added to
	 * the container.
	 */
	Animation animation;

	/**
	 * Rating choices kept per panel and question, each held as a string that starts at "0".
	 */
	String ratingSelectedP1Q1 = "0", ratingSelectedP1Q2 = "0",
			ratingSelectedP1Q3 = "0", ratingSelectedP1Q4 = "0",
			ratingSelectedP1Q5 = "0", ratingSelectedP1Q6 = "0",
			ratingSelectedP1Q7 = "0";

	String ratingSelectedP2Q1 = "0", ratingSelectedP2Q2 = "0",
			ratingSelectedP2Q3 = "0", ratingSelectedP2Q4 = "0",
			ratingSelectedP2Q5 = "0", ratingSelectedP2Q6 = "0",
			ratingSelectedP2Q7 = "0", ratingSelectedP2Q8 = "0",
			ratingSelectedP2Q9 = "0";

	String ratingSelectedP3Q1 = "0", ratingSelectedP3Q2 = "0",
			ratingSelectedP3Q3 = "0", ratingSelectedP3Q4 = "0",
			ratingSelectedP3Q5 = "0";

	String ratingSelectedP4Q1 = "0", ratingSelectedP4Q2 = "0",
			ratingSelectedP4Q3 = "0", ratingSelectedP4Q4 = "0",
			ratingSelectedP4Q5 = "0";

	String ratingSelectedP5Q1 = "0", ratingSelectedP5Q2 = "0",
			ratingSelectedP5Q3 = "0", ratingSelectedP5Q4 = "0",
			ratingSelectedP5Q5 = "0";

	String ratingSelectedP6Q1 = "0", ratingSelectedP6Q2 = "0",
			ratingSelectedP6Q3 = "0", ratingSelectedP6Q4 = "0",
			ratingSelectedP6Q5 = "0", ratingSelectedP6Q6 = "0",
			ratingSelectedP6Q7 = "0", ratingSelectedP6Q8 = "0",
			ratingSelectedP6Q9 = "0";

	String ratingSelectedP7Q1 = "0", ratingSelectedP7Q2 = "0",
			ratingSelectedP7Q3 = "0";

	String ratingSelectedP8Q1 = "0";

	String languageID = "1", formType = "op", companyID = "8";
	private RelativeLayout questioncontainer;

	/**
	 * Shared store returned by getSignletonePrepareServiceData. Comment text is written to it by
	 * saveHPServiceComments and read back from it by saveDataHP.
	 */
	private SignletonePrepareServiceData prepareServiceData;

	ImageView imgBtnNHp2op1, imgBtnNHp2op2, imgBtnNHp2op3, imgBtnNHp2op4,
			imgBtnNHp2op5, imgBtnNHp2op6, imgBtnNHp5op1, imgBtnNHp5op2,
			imgBtnNHp5op3, imgBtnNHp5op4, imgBtnNHp5op5, imgBtnNHp5op6,
			imgBtnNHp3op1, imgBtnNHp3op2, imgBtnNHp3op3, imgBtnNHp3op4,
			imgBtnNHp3op5, imgBtnNHp3op6, imgBtnNHp4op1, imgBtnNHp4op2,
			imgBtnNHp4op3, imgBtnNHp4op4, imgBtnNHp4op5, imgBtnNHp4op6,
			imgBtnNHp6op1, imgBtnNHp6op2, imgBtnNHp6op3, imgBtnNHp6op4,
			imgBtnNHp6op5, imgBtnNHp6op6, imgBtnNHp7op1, imgBtnNHp7op2,
			imgBtnNHp7op3, imgBtnNHp7op4, imgBtnNHp7op5, imgBtnNHp7op6;

	ImageView imgBtnNHp1q101, imgBtnNHp1q102, imgBtnNHp1q103, imgBtnNHp1q104,
			imgBtnNHp1q105, imgBtnNHp1q106, imgBtnNHp1q201, imgBtnNHp1q202,
			imgBtnNHp1q203, imgBtnNHp1q204, imgBtnNHp1q205, imgBtnNHp1q206,
			imgBtnNHp1q301, imgBtnNHp1q302, imgBtnNHp1q303, imgBtnNHp1q304,
			imgBtnNHp1q305, imgBtnNHp1q306, imgBtnNHp1q401, imgBtnNHp1q402,
			imgBtnNHp1q403, imgBtnNHp1q404, imgBtnNHp1q405, imgBtnNHp1q406,
			imgBtnNHp1q501, imgBtnNHp1q502, imgBtnNHp1q503, imgBtnNHp1q504,
			imgBtnNHp1q505, imgBtnNHp1q506, imgBtnNHp1q601, imgBtnNHp1q602,
			imgBtnNHp1q603, imgBtnNHp1q604, imgBtnNHp1q605, imgBtnNHp1q606,
			imgBtnNHp1q701, imgBtnNHp1q702, imgBtnNHp1q703, imgBtnNHp1q704,
			imgBtnNHp1q705, imgBtnNHp1q706;

	ImageView imgBtnNHp2q101, imgBtnNHp2q102, imgBtnNHp2q103, imgBtnNHp2q104,
			imgBtnNHp2q105, imgBtnNHp2q106, imgBtnNHp2q201, imgBtnNHp2q202,
			imgBtnNHp2q203, imgBtnNHp2q204, imgBtnNHp2q205, imgBtnNHp2q206,
			imgBtnNHp2q301, imgBtnNHp2q302, imgBtnNHp2q303, imgBtnNHp2q304,
			imgBtnNHp2q305, imgBtnNHp2q306, imgBtnNHp2q401, imgBtnNHp2q402,
			imgBtnNHp2q403, imgBtnNHp2q404, imgBtnNHp2q405, imgBtnNHp2q406,
			imgBtnNHp2q501, imgBtnNHp2q502, imgBtnNHp2q503, imgBtnNHp2q504,
			imgBtnNHp2q505, imgBtnNHp2q506, imgBtnNHp2q601, imgBtnNHp2q602,
			imgBtnNHp2q603, imgBtnNHp2q604, imgBtnNHp2q605, imgBtnNHp2q606,
			imgBtnNHp2q701, imgBtnNHp2q702, imgBtnNHp2q703, imgBtnNHp2q704,
			imgBtnNHp2q705, imgBtnNHp2q706, imgBtnNHp2q801, imgBtnNHp2q802,
			imgBtnNHp2q803, imgBtnNHp2q804, imgBtnNHp2q805, imgBtnNHp2q806,
			imgBtnNHp2q901, imgBtnNHp2q902, imgBtnNHp2q903, imgBtnNHp2q904,
			imgBtnNHp2q905, imgBtnNHp2q906;

	ImageView imgBtnNHp3q101, imgBtnNHp3q102, imgBtnNHp3q103, imgBtnNHp3q104,
			imgBtnNHp3q105, imgBtnNHp3q106, imgBtnNHp3q201, imgBtnNHp3q202,
			imgBtnNHp3q203, imgBtnNHp3q204, imgBtnNHp3q205, imgBtnNHp3q206,
			imgBtnNHp3q301, imgBtnNHp3q302, imgBtnNHp3q303, imgBtnNHp3q304,
			imgBtnNHp3q305, imgBtnNHp3q306, imgBtnNHp3q401, imgBtnNHp3q402,
			imgBtnNHp3q403, imgBtnNHp3q404, imgBtnNHp3q405, imgBtnNHp3q406,
			imgBtnNHp3q501, imgBtnNHp3q502, imgBtnNHp3q503, imgBtnNHp3q504,
			imgBtnNHp3q505, imgBtnNHp3q506;

	ImageView imgBtnNHp4q101, imgBtnNHp4q102, imgBtnNHp4q103, imgBtnNHp4q104,
			imgBtnNHp4q105, imgBtnNHp4q106, imgBtnNHp4q201, imgBtnNHp4q202,
			imgBtnNHp4q203, imgBtnNHp4q204, imgBtnNHp4q205, imgBtnNHp4q206,
			imgBtnNHp4q301, imgBtnNHp4q302, imgBtnNHp4q303, imgBtnNHp4q304,
			imgBtnNHp4q305, imgBtnNHp4q306, imgBtnNHp4q401, imgBtnNHp4q402,
			imgBtnNHp4q403, imgBtnNHp4q404, imgBtnNHp4q405, imgBtnNHp4q406,
			imgBtnNHp4q501, imgBtnNHp4q502, imgBtnNHp4q503, imgBtnNHp4q504,
			imgBtnNHp4q505, imgBtnNHp4q506;

	ImageView imgBtnNHp5q101, imgBtnNHp5q102, imgBtnNHp5q103, imgBtnNHp5q104,
			imgBtnNHp5q105, imgBtnNHp5q106, imgBtnNHp5q201, imgBtnNHp5q202,
			imgBtnNHp5q203, imgBtnNHp5q204, imgBtnNHp5q205, imgBtnNHp5q206,
			imgBtnNHp5q301, imgBtnNHp5q302, imgBtnNHp5q303, imgBtnNHp5q304,
			imgBtnNHp5q305, imgBtnNHp5q306, imgBtnNHp5q401, imgBtnNHp5q402,
			imgBtnNHp5q403, imgBtnNHp5q404, imgBtnNHp5q405, imgBtnNHp5q406,
			imgBtnNHp5q501, imgBtnNHp5q502, imgBtnNHp5q503, imgBtnNHp5q504,
			imgBtnNHp5q505, imgBtnNHp5q506;
	ImageView imgBtnNHp6q101, imgBtnNHp6q102, imgBtnNHp6q103, imgBtnNHp6q104,
			imgBtnNHp6q105, imgBtnNHp6q106;
	ImageView imgBtnNHp7q101, imgBtnNHp7q102, imgBtnNHp7q103, imgBtnNHp7q104,
			imgBtnNHp7q105, imgBtnNHp7q106;

	TextView txtViewNHp1q1, txtViewNHp1q2, txtViewNHp1q3, txtViewNHp1q4,
			txtViewNHp1q5, txtViewNHp1q6, txtViewNHp1q7;

	TextView txtViewNHp2q1, txtViewNHp2q2, txtViewNHp2q3, txtViewNHp2q4,
			txtViewNHp2q5, txtViewNHp2q6, txtViewNHp2q7, txtViewNHp2q8,
			txtViewNHp2q9;

	TextView txtViewNHp3q1, txtViewNHp3q2, txtViewNHp3q3, txtViewNHp3q4,
			txtViewNHp3q5;

	TextView txtViewNHp4q1, txtViewNHp4q2, txtViewNHp4q3, txtViewNHp4q4,
			txtViewNHp4q5;

	TextView txtViewNHp5q1, txtViewNHp5q2, txtViewNHp5q3, txtViewNHp5q4,
			txtViewNHp5q5;

	TextView txtViewNHp6q1, txtViewNHp6q2, txtViewNHp6q3, txtViewNHp6q4,
			txtViewNHp6q5, txtViewNHp6q6, txtViewNHp6q7, txtViewNHp6q8,
			txtViewNHp6q9;

	TextView txtViewNHp7q1, txtViewNHp7q2, txtViewNHp7q3;

	TextView txtViewNHp8q1;

	LinearLayout linearID1, linearID2, linearID3, linearID4, linearID5,
			linearID6, linearID7;

	public View.OnLongClickListener longClickListner;
	Button btn_Back;

	String branchID, deviceID;
	String name;
	String phoneNo;
	Button btn_PTNext;
	String userName;
	/**
	 * Each flag is set to 1 when its page is first shown and is never set back to 0 in this class.
	 * saveHPServiceComments and saveDataHP touch a page's static text fields only when its flag is
	 * 1, so pages never visited are neither read nor written.
	 */
	public int service1Selected = 0, service2Selected = 0,
			service3Selected = 0, service4Selected = 0;
	String patientNo;
	/**
	 * Index of the page on screen, from 0 to 3 between clicks. Next adds one and Back subtracts
	 * one; onClick then resets the value from 4 to 3 and from -1 to 0 after leaving the page
	 * range.
	 */
	int counthp = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sakra_page2_hp);
		// SOFT_INPUT_ADJUST_PAN makes the window pan to keep the focused text field visible when
		// the keyboard opens, instead of resizing the layout.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		animation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slideinleft);

		prepareServiceData = SignletonePrepareServiceData
				.getSignletonePrepareServiceData();

		tabButton1 = (Button) findViewById(R.id.button11p);
		tabButton2 = (Button) findViewById(R.id.button12p);
		tabButton3 = (Button) findViewById(R.id.button13p);
		tabButton4 = (Button) findViewById(R.id.button14p);

		questioncontainer = (RelativeLayout) findViewById(R.id.questioncontainer);

		// Because the page is inflated with a null parent, layout_* attributes on its root are not
		// applied when it is added to questioncontainer. The same holds for the other three pages.
		service1 = getLayoutInflater().inflate(R.layout.service13, null);

		btn_PTNext = (Button) findViewById(R.id.btn_PTNext);
		btn_Back = (Button) findViewById(R.id.btn_PTBack);

		// Page 1 is shown up front while counthp is still 0, so the counter and the screen agree
		// before the first click. Its flag is set so that the first save copies its fields.
		questioncontainer.addView(service1);
		service1Selected = 1;
		// Service9 wraps page 1, Service10 page 2, Service11 page 3 and Service12 page 4.
		// saveHPServiceComments and saveDataHP work on the static edit fields of these classes.
		superservice = new Service9(service1);

		service1.startAnimation(animation);
		tabButton1
				.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));

		btn_PTNext.setOnClickListener(this);
		btn_Back.setOnClickListener(this);

		tabButton1.setOnClickListener(this);
		tabButton2.setOnClickListener(this);
		tabButton3.setOnClickListener(this);
		tabButton4.setOnClickListener(this);

		// getActionBar returns null when the theme has no action bar, so the theme must supply one
		// or the calls below throw NullPointerException.
		ActionBar actionBar = getActionBar();

        // OR-ing DISPLAY_SHOW_CUSTOM into the current options keeps the existing flags while
        // enabling the custom logo view set below.
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);

		ImageView imageView = new ImageView(actionBar.getThemedContext());

		imageView.setScaleType(ImageView.ScaleType.CENTER);

		imageView.setImageResource(R.drawable.logo_cempia);

		// The logo sits at the right end of the action bar, centred vertically. rightMargin is
		// given in pixels, so the visible gap depends on screen density.
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(

		ActionBar.LayoutParams.WRAP_CONTENT,

		ActionBar.LayoutParams.WRAP_CONTENT,

		Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		layoutParams.rightMargin = 40;

		imageView.setLayoutParams(layoutParams);

		actionBar.setCustomView(imageView);

		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#e9eaf0")));

	}

	/**
	 * The body is empty, so the system back key does nothing here. The screen is left through
	 * btn_PTBack on the first page or by moving on to SakraPage3Activity.
	 */
	@Override
	public void onBackPressed() {

	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_PTBack:
			System.out.println("count1111_back_without_decrement" + counthp);
			// Back decrements first and then branches on the new value. From page 4 (counthp 3) it
			// lands on 2 and shows page 3. Because counthp is 0 to 3 before the click, only 2, 1,
			// 0 and -1 can arise here.
			counthp--;

			System.out.println("count1111_back" + counthp);
			if (counthp == 2) {

				resetColor();
				// The outgoing page's wrapper gets its getServiceValue() call before
				// removeAllViews detaches its view and before superservice is overwritten by the
				// new wrapper.
				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();

				tabButton3
						.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service3 == null) {
					service3 = getLayoutInflater().inflate(R.layout.service11,
							null);
				}

				service3.startAnimation(animation);

				questioncontainer.addView(service3);
				service3Selected = 1;
				superservice = new Service11(service3);
				// Saving after the new wrapper is built copies the fields of every page flagged so
				// far, including the page just left.
				saveHPServiceComments();
			} else if (counthp == 1) {

				resetColor();
				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();
				tabButton2
						.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service2 == null) {
					service2 = getLayoutInflater().inflate(R.layout.service10,
							null);
				}

				service2.startAnimation(animation);

				questioncontainer.addView(service2);
				service2Selected = 1;
				superservice = new Service10(service2);
				saveHPServiceComments();
			} else if (counthp == 0) {
				resetColor();
				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();

				tabButton1
						.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service1 == null) {
					service1 = getLayoutInflater().inflate(R.layout.service13,
							null);
				}

				service1.startAnimation(animation);

				questioncontainer.addView(service1);
				service1Selected = 1;
				superservice = new Service9(service1);
				saveHPServiceComments();
			} else if (counthp == -1) {
				saveHPServiceComments();
				finish();
				onBackPressed();
				counthp = 0;
			}

			break;
		case R.id.btn_PTNext:

			System.out.println("count1111_next_withoutincrement" + counthp);
			// Next follows the same pattern as Back, but uses separate if statements. At most one
			// matches per click, because the only later change to counthp, the reset to 3, happens
			// in the last check.
			counthp++;
			

			System.out.println("count1111_next" + counthp);
			if (counthp == 0) {
				resetColor();
				resetColor();
				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();

				tabButton1
						.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service1 == null) {
					service1 = getLayoutInflater().inflate(R.layout.service13,
							null);
				}

				service1.startAnimation(animation);

				questioncontainer.addView(service1);
				service1Selected = 1;
				superservice = new Service9(service1);
				saveHPServiceComments();
			}
			if (counthp == 1) {
				resetColor();
				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();
				tabButton2
						.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service2 == null) {
					service2 = getLayoutInflater().inflate(R.layout.service10,
							null);
				}

				service2.startAnimation(animation);

				questioncontainer.addView(service2);
				service2Selected = 1;
				superservice = new Service10(service2);
				saveHPServiceComments();
			}
			if (counthp == 2) {

				resetColor();
				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();

				tabButton3
						.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service3 == null) {
					service3 = getLayoutInflater().inflate(R.layout.service11,
							null);
				}

				service3.startAnimation(animation);

				questioncontainer.addView(service3);
				service3Selected = 1;
				superservice = new Service11(service3);
				saveHPServiceComments();
			}
			if (counthp == 3) {
				resetColor();
				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();

				tabButton4
						.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service4 == null) {
					service4 = getLayoutInflater().inflate(R.layout.service12,
							null);
				}

				service4.startAnimation(animation);

				questioncontainer.addView(service4);
				service4Selected = 1;
				superservice = new Service12(service4);
				saveHPServiceComments();

			}
			if (counthp == 4) {
				// counthp 4 means the user has stepped past the last page. The comments are saved,
				// SakraPage3Activity starts with a left slide, and counthp returns to 3 so that
				// page 4, still on screen, matches the counter when the user comes back.
				Intent intent = new Intent(this, SakraPage3Activity.class);
				saveHPServiceComments();
				startActivity(intent);
				overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
				counthp = 3;
			}

			break;

		}
	}

	/**
	 * Copies the text of each visited page's static edit fields into the store. Page 1 (Service9
	 * edit1-edit3) goes to comm1-comm3, page 2 (Service10 edit1-edit6) to comm4-comm9, page 3
	 * (Service11 edit1-edit3) to comm10-comm12, and page 4 (Service12 edit1-edit4) to
	 * comm13-comm16. Each of the four blocks copies its own page and then every other flagged
	 * page, so a flagged page is copied once per flagged block with the same values. For example,
	 * with pages 1 and 2 shown, comm1-comm3 and comm4-comm9 are each written twice.
	 */
	public void saveHPServiceComments() {
		if (service1Selected == 1) {
			prepareServiceData
					.setServiveComm1(Service9.edit1.getText().toString());

			Log.e("service9hp", "" + Service9.edit1.getText().toString());
			prepareServiceData
					.setServiveComm2(Service9.edit2.getText().toString());
			prepareServiceData
					.setServiveComm3(Service9.edit3.getText().toString());
			if (service2Selected == 1) {
				prepareServiceData
						.setServiveComm4(Service10.edit1.getText()
								.toString());
				prepareServiceData
						.setServiveComm5(Service10.edit2.getText()
								.toString());
				prepareServiceData
						.setServiveComm6(Service10.edit3.getText()
								.toString());
				prepareServiceData
						.setServiveComm7(Service10.edit4.getText()
								.toString());
				prepareServiceData
						.setServiveComm8(Service10.edit5.getText()
								.toString());
				prepareServiceData
						.setServiveComm9(Service10.edit6.getText()
								.toString());
			}
			if (service3Selected == 1) {
				prepareServiceData
						.setServiveComm10(Service11.edit1.getText().toString());
				prepareServiceData
						.setServiveComm11(Service11.edit2.getText().toString());
				prepareServiceData
						.setServiveComm12(Service11.edit3.getText().toString());
			}
			if (service4Selected == 1) {
				prepareServiceData
						.setServiveComm13(Service12.edit1.getText().toString());
				prepareServiceData
						.setServiveComm14(Service12.edit2.getText().toString());
				prepareServiceData
						.setServiveComm15(Service12.edit3.getText().toString());
				prepareServiceData
						.setServiveComm16(Service12.edit4.getText().toString());
			}

		}
		// This block repeats the copy with page 2 first. The end state of the store is the same
		// whichever block runs.
		if (service2Selected == 1) {

			prepareServiceData
					.setServiveComm4(Service10.edit1.getText().toString());
			prepareServiceData
					.setServiveComm5(Service10.edit2.getText().toString());
			prepareServiceData
					.setServiveComm6(Service10.edit3.getText().toString());
			prepareServiceData
					.setServiveComm7(Service10.edit4.getText().toString());
			prepareServiceData
					.setServiveComm8(Service10.edit5.getText().toString());
			prepareServiceData
					.setServiveComm9(Service10.edit6.getText().toString());

			if (service1Selected == 1) {
				prepareServiceData
						.setServiveComm1(Service9.edit1.getText().toString());
				Log.e("service9hp", "" + Service9.edit1.getText().toString());
				prepareServiceData
						.setServiveComm2(Service9.edit2.getText().toString());
				prepareServiceData
						.setServiveComm3(Service9.edit3.getText().toString());

			}
			if (service3Selected == 1) {
				prepareServiceData
						.setServiveComm10(Service11.edit1.getText().toString());
				prepareServiceData
						.setServiveComm11(Service11.edit2.getText().toString());
				prepareServiceData
						.setServiveComm12(Service11.edit3.getText().toString());
			}
			if (service4Selected == 1) {
				prepareServiceData
						.setServiveComm13(Service12.edit1.getText().toString());
				prepareServiceData
						.setServiveComm14(Service12.edit2.getText().toString());
				prepareServiceData
						.setServiveComm15(Service12.edit3.getText().toString());
				prepareServiceData
						.setServiveComm16(Service12.edit4.getText().toString());
			}

		}
		if (service3Selected == 1) {

			prepareServiceData
					.setServiveComm10(Service11.edit1.getText().toString());
			prepareServiceData
					.setServiveComm11(Service11.edit2.getText().toString());
			prepareServiceData
					.setServiveComm12(Service11.edit3.getText().toString());

			if (service2Selected == 1) {

				prepareServiceData
						.setServiveComm4(Service10.edit1.getText().toString());
				prepareServiceData
						.setServiveComm5(Service10.edit2.getText().toString());
				prepareServiceData
						.setServiveComm6(Service10.edit3.getText().toString());
				prepareServiceData
						.setServiveComm7(Service10.edit4.getText().toString());
				prepareServiceData
						.setServiveComm8(Service10.edit5.getText().toString());
				prepareServiceData
						.setServiveComm9(Service10.edit6.getText().toString());

			}
			if (service1Selected == 1) {
				prepareServiceData
						.setServiveComm1(Service9.edit1.getText().toString());
				prepareServiceData
						.setServiveComm2(Service9.edit2.getText().toString());
				prepareServiceData
						.setServiveComm3(Service9.edit3.getText().toString());

			}
			if (service4Selected == 1) {
				prepareServiceData
						.setServiveComm13(Service12.edit1.getText().toString());
				prepareServiceData
						.setServiveComm14(Service12.edit2.getText().toString());
				prepareServiceData
						.setServiveComm15(Service12.edit3.getText().toString());
				prepareServiceData
						.setServiveComm16(Service12.edit4.getText().toString());
			}
		}
		if (service4Selected == 1) {
			prepareServiceData
					.setServiveComm13(Service12.edit1.getText().toString());
			prepareServiceData
					.setServiveComm14(Service12.edit2.getText().toString());
			prepareServiceData
					.setServiveComm15(Service12.edit3.getText().toString());
			prepareServiceData
					.setServiveComm16(Service12.edit4.getText().toString());
			if (service2Selected == 1) {
				prepareServiceData
						.setServiveComm4(Service10.edit1.getText().toString());
				prepareServiceData
						.setServiveComm5(Service10.edit2.getText().toString());
				prepareServiceData
						.setServiveComm6(Service10.edit3.getText().toString());
				prepareServiceData
						.setServiveComm7(Service10.edit4.getText().toString());
				prepareServiceData
						.setServiveComm8(Service10.edit5.getText().toString());
				prepareServiceData
						.setServiveComm9(Service10.edit6.getText().toString());
			}
			if (service3Selected == 1) {

				prepareServiceData
						.setServiveComm10(Service11.edit1.getText().toString());
				prepareServiceData
						.setServiveComm11(Service11.edit2.getText().toString());
				prepareServiceData
						.setServiveComm12(Service11.edit3.getText().toString());

			}
			if (service1Selected == 1) {
				prepareServiceData
						.setServiveComm1(Service9.edit1.getText().toString());
				prepareServiceData
						.setServiveComm2(Service9.edit2.getText().toString());
				prepareServiceData
						.setServiveComm3(Service9.edit3.getText().toString());
			}
		}
	}

	/**
	 * Reverse of saveHPServiceComments: fills each flagged page's static edit fields from the
	 * store using the same comm-number mapping, so previously saved text reappears in the page
	 * fields. As in the save method, each flagged page is filled once per flagged block.
	 */
	public void saveDataHP() {
		if (service1Selected == 1) {
			String edit1 = prepareServiceData.getServiveComm1();
			String edit2 = prepareServiceData.getServiveComm2();
			String edit3 = prepareServiceData.getServiveComm3();

			Service9.edit1.setText(edit1);
			Service9.edit2.setText(edit2);
			Service9.edit3.setText(edit3);
			if (service2Selected == 1) {
				Log.e("servicecomm",
						"" + prepareServiceData.getServiveComm4());
				String edit4 = prepareServiceData.getServiveComm4();
				String edit5 = prepareServiceData.getServiveComm5();
				String edit6 = prepareServiceData.getServiveComm6();
				String edit7 = prepareServiceData.getServiveComm7();
				String edit8 = prepareServiceData.getServiveComm8();
				String edit9 = prepareServiceData.getServiveComm9();

				Service10.edit1.setText(edit4);
				Service10.edit2.setText(edit5);
				Service10.edit3.setText(edit6);
				Service10.edit4.setText(edit7);
				Service10.edit5.setText(edit8);
				Service10.edit6.setText(edit9);
			}
			if (service3Selected == 1) {
				String edit10 = prepareServiceData.getServiveComm10();
				String edit11 = prepareServiceData.getServiveComm11();
				String edit12 = prepareServiceData.getServiveComm12();

				Service11.edit1.setText(edit10);
				Service11.edit2.setText(edit11);
				Service11.edit3.setText(edit12);
			}
			if (service4Selected == 1) {
				String edit13 = prepareServiceData.getServiveComm13();
				String edit14 = prepareServiceData.getServiveComm14();
				String edit15 = prepareServiceData.getServiveComm15();
				String edit16 = prepareServiceData.getServiveComm16();

				Service12.edit1.setText(edit13);
				Service12.edit2.setText(edit14);
				Service12.edit3.setText(edit15);
				Service12.edit4.setText(edit16);
			}
		}
		if (service2Selected == 1) {
			String edit4 = prepareServiceData.getServiveComm4();
			String edit5 = prepareServiceData.getServiveComm5();
			String edit6 = prepareServiceData.getServiveComm6();
			String edit7 = prepareServiceData.getServiveComm7();
			String edit8 = prepareServiceData.getServiveComm8();
			String edit9 = prepareServiceData.getServiveComm9();

			Service10.edit1.setText(edit4);
			Service10.edit2.setText(edit5);
			Service10.edit3.setText(edit6);
			Service10.edit4.setText(edit7);
			Service10.edit5.setText(edit8);
			Service10.edit6.setText(edit9);

			if (service1Selected == 1) {
				String edit1 = prepareServiceData.getServiveComm1();
				String edit2 = prepareServiceData.getServiveComm2();
				String edit3 = prepareServiceData.getServiveComm3();

				Service9.edit1.setText(edit1);
				Service9.edit2.setText(edit2);
				Service9.edit3.setText(edit3);
			}
			if (service3Selected == 1) {
				String edit10 = prepareServiceData.getServiveComm10();
				String edit11 = prepareServiceData.getServiveComm11();
				String edit12 = prepareServiceData.getServiveComm12();

				Service11.edit1.setText(edit10);
				Service11.edit2.setText(edit11);
				Service11.edit3.setText(edit12);
			}
			if (service4Selected == 1) {
				String edit13 = prepareServiceData.getServiveComm13();
				String edit14 = prepareServiceData.getServiveComm14();
				String edit15 = prepareServiceData.getServiveComm15();
				String edit16 = prepareServiceData.getServiveComm16();

				Service12.edit1.setText(edit13);
				Service12.edit2.setText(edit14);
				Service12.edit3.setText(edit15);
				Service12.edit4.setText(edit16);
			}
		}
		if (service3Selected == 1) {
			String edit10 = prepareServiceData.getServiveComm10();
			String edit11 = prepareServiceData.getServiveComm11();
			String edit12 = prepareServiceData.getServiveComm12();

			Service11.edit1.setText(edit10);
			Service11.edit2.setText(edit11);
			Service11.edit3.setText(edit12);
			if (service2Selected == 1) {
				Log.e("servicecomm",
						"" + prepareServiceData.getServiveComm4());
				String edit4 = prepareServiceData.getServiveComm4();
				String edit5 = prepareServiceData.getServiveComm5();
				String edit6 = prepareServiceData.getServiveComm6();
				String edit7 = prepareServiceData.getServiveComm7();
				String edit8 = prepareServiceData.getServiveComm8();
				String edit9 = prepareServiceData.getServiveComm9();

				Service10.edit1.setText(edit4);
				Service10.edit2.setText(edit5);
				Service10.edit3.setText(edit6);
				Service10.edit4.setText(edit7);
				Service10.edit5.setText(edit8);
				Service10.edit6.setText(edit9);
			}
			if (service1Selected == 1) {
				String edit1 = prepareServiceData.getServiveComm1();
				String edit2 = prepareServiceData.getServiveComm2();
				String edit3 = prepareServiceData.getServiveComm3();

				Service9.edit1.setText(edit1);
				Service9.edit2.setText(edit2);
				Service9.edit3.setText(edit3);
			}
			if (service4Selected == 1) {
				String edit13 = prepareServiceData.getServiveComm13();
				String edit14 = prepareServiceData.getServiveComm14();
				String edit15 = prepareServiceData.getServiveComm15();
				String edit16 = prepareServiceData.getServiveComm16();

				Service12.edit1.setText(edit13);
				Service12.edit2.setText(edit14);
				Service12.edit3.setText(edit15);
				Service12.edit4.setText(edit16);
			}
		}
		if (service4Selected == 1) {

			String edit13 = prepareServiceData.getServiveComm13();
			String edit14 = prepareServiceData.getServiveComm14();
			String edit15 = prepareServiceData.getServiveComm15();
			String edit16 = prepareServiceData.getServiveComm16();

			Service12.edit1.setText(edit13);
			Service12.edit2.setText(edit14);
			Service12.edit3.setText(edit15);
			Service12.edit4.setText(edit16);

			if (service2Selected == 1) {
				Log.e("servicecomm",
						"" + prepareServiceData.getServiveComm4());
				String edit4 = prepareServiceData.getServiveComm4();
				String edit5 = prepareServiceData.getServiveComm5();
				String edit6 = prepareServiceData.getServiveComm6();
				String edit7 = prepareServiceData.getServiveComm7();
				String edit8 = prepareServiceData.getServiveComm8();
				String edit9 = prepareServiceData.getServiveComm9();

				Service10.edit1.setText(edit4);
				Service10.edit2.setText(edit5);
				Service10.edit3.setText(edit6);
				Service10.edit4.setText(edit7);
				Service10.edit5.setText(edit8);
				Service10.edit6.setText(edit9);
			}
			if (service3Selected == 1) {
				String edit10 = prepareServiceData.getServiveComm10();
				String edit11 = prepareServiceData.getServiveComm11();
				String edit12 = prepareServiceData.getServiveComm12();

				Service11.edit1.setText(edit10);
				Service11.edit2.setText(edit11);
				Service11.edit3.setText(edit12);
			}
			if (service1Selected == 1) {
				String edit1 = prepareServiceData.getServiveComm1();
				String edit2 = prepareServiceData.getServiveComm2();
				String edit3 = prepareServiceData.getServiveComm3();

				Service9.edit1.setText(edit1);
				Service9.edit2.setText(edit2);
				Service9.edit3.setText(edit3);
			}
		}

	}

	/**
	 * Collapses a panel. Besides scaling, each frame moves the view's bottom margin from
	 * mMarginBottomFromY towards mMarginBottomToY and re-lays out the parent, so the views below
	 * move up into the freed space. The view must carry LinearLayout.LayoutParams, or the cast in
	 * the constructor throws ClassCastException.
	 */
	public class ScaleAnimToHide extends ScaleAnimation {
		private View mView;

		private LinearLayout.LayoutParams mLayoutParams;

		private int mMarginBottomFromY, mMarginBottomToY;

		private boolean mVanishAfter = false;

		public ScaleAnimToHide(float fromX, float toX, float fromY, float toY,
				int duration, View v, boolean vanishAfter) {

			super(fromX, toX, fromY, toY);

			setDuration(duration);

			// Creating a hide animation clears the open-panel marker at once, before the animation
			// has run.
			openLayout = null;

			mView = v;

			mVanishAfter = vanishAfter;

			// getLayoutParams returns the view's own params object, so setMargins in
			// applyTransformation changes the params the layout actually uses.
			mLayoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();

			// getHeight gives the last laid-out height, which is 0 if the view has not been laid
			// out yet.
			int height = mView.getHeight();

			// With the arguments hideThemAll uses (fromY 1, toY 0), a height of 200 and a
			// bottomMargin of 0, the start is 200 + 0 - 200 = 0 and the end is (0 - (0 + 0)) - 200
			// = -200. The margin therefore runs from 0 down to minus the full height.
			mMarginBottomFromY = (int) (height * fromY)
					+ mLayoutParams.bottomMargin - height;

			mMarginBottomToY = (int) (0 - ((height * toY) + mLayoutParams.bottomMargin))
					- height;

			Log.v("CZ", "height..." + height + " , mMarginBottomFromY...."
					+ mMarginBottomFromY + " , mMarginBottomToY.."
					+ mMarginBottomToY);

		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {

			super.applyTransformation(interpolatedTime, t);

			// Frames before the end interpolate linearly: in the example above, at
			// interpolatedTime 0.5 the margin is 0 + (int)(-200 * 0.5) = -100. The final frame at
			// 1.0 sets no margin, so the view keeps the value from the last earlier frame.
			if (interpolatedTime < 1.0f) {

				int newMarginBottom = mMarginBottomFromY
						+ (int) ((mMarginBottomToY - mMarginBottomFromY) * interpolatedTime);

				mLayoutParams.setMargins(mLayoutParams.leftMargin,
						mLayoutParams.topMargin, mLayoutParams.rightMargin,
						newMarginBottom);

				// The parent must be asked for a new layout, because changing the margin fields
				// alone does not start a layout pass.
				mView.getParent().requestLayout();

			} else {

				// The view is hidden only at the end, and only when vanishAfter was passed as
				// true. Once GONE, it takes no space whatever its margin is.
				if (mVanishAfter) {

					mView.setVisibility(View.GONE);

				}
			}
		}
	}

	/**
	 * Expands a panel, as the counterpart of ScaleAnimToHide. The constructor makes the view
	 * visible and records it as openLayout, and each frame moves its bottom margin from minus its
	 * height towards 0.
	 */
	public class ScaleAnimToShow extends ScaleAnimation {
		private View mView;

		private LinearLayout.LayoutParams mLayoutParams;

		private int mMarginBottomFromY, mMarginBottomToY;

		private boolean mVanishAfter = false;

		/**
		 * The Y parameters are declared as toY and then fromY. The super call passes the fourth
		 * argument as the starting Y scale and the third as the ending Y scale.
		 */
		public ScaleAnimToShow(float fromX, float toX, float toY, float fromY,
				int duration, View v, boolean vanishAfter) {

			// the first two arguments are passed on in swapped order
			super(toX, fromX, fromY, toY);

			openLayout = v;

			setDuration(duration);

			mView = v;

			mVanishAfter = vanishAfter;

			mLayoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();

			// Visibility is set before the height is read. The height read here is whatever the
			// view last measured, or 0 if it has never been laid out.
			mView.setVisibility(View.VISIBLE);

			int dynamicPanelHeight = mView.getHeight();

			mMarginBottomFromY = 0;

			mMarginBottomToY = dynamicPanelHeight;

			Log.v("CZ", ".................height..." + mMarginBottomToY
					+ " , mMarginBottomFromY...." + mMarginBottomFromY
					+ " , mMarginBottomToY.." + mMarginBottomToY
					+ " , mVanishAfter.. " + mVanishAfter);

		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {

			super.applyTransformation(interpolatedTime, t);

			if (interpolatedTime < 1.0f) {

				// With a height of 200, the margin is 200*0 - 200 = -200 at interpolatedTime 0 and
				// 100 - 200 = -100 at 0.5, approaching 0 near 1. The frame at 1.0 is skipped, so
				// the margin stays at the last value reached below 1.0.
				int newMarginBottom = (int) ((mMarginBottomToY - mMarginBottomFromY)
						* interpolatedTime) - mMarginBottomToY;

				mLayoutParams.setMargins(mLayoutParams.leftMargin,
						mLayoutParams.topMargin, mLayoutParams.rightMargin,
						newMarginBottom);

				mView.getParent().requestLayout();
			}

		}
	}

	/**
	 * Sets all four tabs to the light colour. Callers then set the active tab dark, so this must
	 * run before that call or the highlight would be overwritten.
	 */
	public void resetColor() {
		tabButton1.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));
		tabButton2.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));
		tabButton3.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));
		tabButton4.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));

	}

	/**
	 * Collapses whichever panel is recorded in openLayout over 500 ms: X scale stays at 1, Y scale
	 * goes from 1 to 0, and the panel is set GONE at the end. Building each ScaleAnimToHide also
	 * clears openLayout, so the later comparisons in this method test against null.
	 */
	private void hideThemAll() {

		if (openLayout == panel1) {

			panel1.startAnimation(new ScaleAnimToHide(1f, 1f, 1f, 0f, 500,
					panel1, true));

		}
		if (openLayout == panel2) {

			panel2.startAnimation(new ScaleAnimToHide(1f, 1f, 1f, 0f, 500,
					panel2, true));

		}
		if (openLayout == panel3) {

			panel3.startAnimation(new ScaleAnimToHide(1f, 1f, 1f, 0f, 500,
					panel3, true));

		}
		if (openLayout == panel4) {

			panel4.startAnimation(new ScaleAnimToHide(1f, 1f, 1f, 0f, 500,
					panel4, true));

		}
		if (openLayout == panel5) {

			panel5.startAnimation(new ScaleAnimToHide(1f, 1f, 1f, 0f, 500,
					panel5, true));

		}
		if (openLayout == panel6) {

			panel6.startAnimation(new ScaleAnimToHide(1f, 1f, 1f, 0f, 500,
					panel6, true));

		}
		if (openLayout == panel7) {

			panel7.startAnimation(new ScaleAnimToHide(1f, 1f, 1f, 0f, 500,
					panel7, true));

		}

	}

}
