/*
 * Binds a screen of three rating questions, each with four image buttons, to a shared singleton
 * that holds each question's chosen answer and comment text. The constructor fetches both
 * singletons and wires the widgets through init. Then, only when page1data's type equals "OP"
 * ignoring case, it redraws the stored answers and refills the stored comments. Each tap in
 * onClick resets that question's four images, writes the answer "1" to "4" into the singleton,
 * highlights the tapped image and toggles the comment layouts through open_Edit. getServiceValue
 * and setServiceValues do nothing.
 */
package com.jalvezo.cempia.sakra;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvezo.cempia.common.SingletonePage1Data;
import com.jalvezo.cempia.common.SuperService;

public class Service5 extends SuperService implements View.OnClickListener{
	private View v;
	private SignletonePrepareServiceData prepareServiceData;
	/**
	 * Static, so every new Service5 replaces these three boxes for all instances and for any
	 * outside code that reads them.
	 */
	public static EditText edit1, edit2, edit3;
	/**
	 * Toggled only by open_Edit; layout n pairs with question n (ids q4, q5, q6).
	 */
	LinearLayout edit_layout1, edit_layout2, edit_layout3;
	Button btn_reception, btn_reception2, btn_reception3;
	private ImageView q1imgview1, q1imgview2, q1imgview3, q1imgview4;
	private ImageView q2imgview1, q2imgview2, q2imgview3, q2imgview4;
	private ImageView q3imgview1, q3imgview2, q3imgview3, q3imgview4;
	private ImageView q4imgview1, q4imgview2, q4imgview3, q4imgview4;
	private SingletonePage1Data page1data;
	@SuppressWarnings("static-access")
	public Service5(View view) {
		v = view;
		prepareServiceData = SignletonePrepareServiceData
				.getSignletonePrepareServiceData();

		// Called through the field while it is still null; the static-access suppression above
		// marks this as a static call.
		page1data = page1data.getSingletonePage1Data();
		// Must run before the restore below, because showSelectedServiceOPfive and
		// showSelctedServicefiveCommentOP draw into the views that init looks up.
		init();
		// A null from any getter used here throws NullPointerException; it is caught and printed,
		// and every restore after that point is skipped.
		try{
			if (page1data.getType() != null) {
				if (page1data.getType().equalsIgnoreCase("OP")) {
					// "0" stands for no stored answer. For example, a stored "3" draws q1imgview3
					// as lightgreenclk.
					if (!prepareServiceData.getService5q1().equals("0"))
						showSelectedServiceOPfive("1",
								prepareServiceData.getService5q1());
					if (!prepareServiceData.getService5q2().equals("0"))
						showSelectedServiceOPfive("2",
								prepareServiceData.getService5q2());
					if (!prepareServiceData.getService5q3().equals("0"))
						showSelectedServiceOPfive("3",
								prepareServiceData.getService5q3());

					// Only a non-empty stored comment is copied back into its box.
					if (!prepareServiceData.getServiveComm14().equals(""))
						showSelctedServicefiveCommentOP("1");
					if (!prepareServiceData.getServiveComm15().equals(""))
						showSelctedServicefiveCommentOP("2");
					if (!prepareServiceData.getServiveComm16().equals(""))
						showSelctedServicefiveCommentOP("3");

				}
			}
		} catch ( NullPointerException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Looks up twelve images, three boxes and three layouts, then registers this object as their
	 * click listener. If a lookup returns null, the next call on it throws, wiring stops there,
	 * and the later fields stay null.
	 */
	private void init() {

		try {

			q1imgview1 = (ImageView) v.findViewById(R.id.imgview1);
			q1imgview2 = (ImageView) v.findViewById(R.id.imgview2);
			q1imgview3 = (ImageView) v.findViewById(R.id.imgview3);
			q1imgview4 = (ImageView) v.findViewById(R.id.imgview4);

			q2imgview1 = (ImageView) v.findViewById(R.id.imgview5);
			q2imgview2 = (ImageView) v.findViewById(R.id.imgview6);
			q2imgview3 = (ImageView) v.findViewById(R.id.imgview7);
			q2imgview4 = (ImageView) v.findViewById(R.id.imgview8);

			q3imgview1 = (ImageView) v.findViewById(R.id.imgview9);
			q3imgview2 = (ImageView) v.findViewById(R.id.imgview10);
			q3imgview3 = (ImageView) v.findViewById(R.id.imgview11);
			q3imgview4 = (ImageView) v.findViewById(R.id.imgview12);

			edit1 = (EditText) v.findViewById(R.id.editText1);
			edit2 = (EditText) v.findViewById(R.id.editText2);
			edit3 = (EditText) v.findViewById(R.id.editText3);

			
			// Together with the raw plain-text type, this makes the keyboard offer a Done action
			// instead of a newline key, while the box keeps the setup it got from the layout.
			edit1.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit1.setRawInputType(InputType.TYPE_CLASS_TEXT);
			edit2.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit2.setRawInputType(InputType.TYPE_CLASS_TEXT);
			edit3.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit3.setRawInputType(InputType.TYPE_CLASS_TEXT);

			edit_layout1 = (LinearLayout) v.findViewById(R.id.q4);
			edit_layout2 = (LinearLayout) v.findViewById(R.id.q5);
			edit_layout3 = (LinearLayout) v.findViewById(R.id.q6);

			q1imgview1.setOnClickListener(this);
			q1imgview2.setOnClickListener(this);
			q1imgview3.setOnClickListener(this);
			q1imgview4.setOnClickListener(this);

			q2imgview1.setOnClickListener(this);
			q2imgview2.setOnClickListener(this);
			q2imgview3.setOnClickListener(this);
			q2imgview4.setOnClickListener(this);

			q3imgview1.setOnClickListener(this);
			q3imgview2.setOnClickListener(this);
			q3imgview3.setOnClickListener(this);
			q3imgview4.setOnClickListener(this);
			
			// onClick has no case for these ids, so tapping a box only reaches the empty default.
			edit1.setOnClickListener(this);
			edit2.setOnClickListener(this);
			edit3.setOnClickListener(this);
			
		} catch (Exception e) {
			try {
				// Index 1 is the frame of init itself, since index 0 is getStackTrace. The wrapped
				// exception thrown below is caught at once, so only the name and the original
				// trace are printed.
				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- " + methodName
						+ "    " + e.toString());
			} catch (Exception ex) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Ids imgview1–4 belong to question 1, imgview5–8 to question 2 and imgview9–12 to question 3.
	 * Answers 1 and 2 show that question's comment layout, while 3 and 4 hide all three. For
	 * example, a tap on imgview6 resets q2, stores "2", shows edit_layout2, hides the other two
	 * layouts and draws orangeclk.
	 */
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.imgview1:

				// The reset comes first so that only one of the question's four images shows as
				// clicked.
				resetAll(1);
				prepareServiceData.setService5q1("1");
				open_Edit(1);

				q1imgview1.setImageResource(R.drawable.redclk1);

				break;

			case R.id.imgview2:
				resetAll(1);
				prepareServiceData.setService5q1("2");
				open_Edit(1);
				
				q1imgview2.setImageResource(R.drawable.orangeclk);

				break;
			case R.id.imgview3:
				resetAll(1);
				 open_Edit(4);
				prepareServiceData.setService5q1("3");
				q1imgview3.setImageResource(R.drawable.lightgreenclk);

				break;
			case R.id.imgview4:
				resetAll(1);
				 open_Edit(4);
				prepareServiceData.setService5q1("4");
				q1imgview4.setImageResource(R.drawable.greenclk1);

				break;

			case R.id.imgview5:
				resetAll(2);
				prepareServiceData.setService5q2("1");
				open_Edit(2);
				
				q2imgview1.setImageResource(R.drawable.redclk1);

				break;

			case R.id.imgview6:
				resetAll(2);
				prepareServiceData.setService5q2("2");
				open_Edit(2);
				
				q2imgview2.setImageResource(R.drawable.orangeclk);

				break;
			case R.id.imgview7:
				resetAll(2);
				 open_Edit(4);
				prepareServiceData.setService5q2("3");
				q2imgview3.setImageResource(R.drawable.lightgreenclk);

				break;
			case R.id.imgview8:
				resetAll(2);
				 open_Edit(4);
				prepareServiceData.setService5q2("4");
				q2imgview4.setImageResource(R.drawable.greenclk1);

				break;

			case R.id.imgview9:
				resetAll(3);
				prepareServiceData.setService5q3("1");
				open_Edit(3);
				
				q3imgview1.setImageResource(R.drawable.redclk1);

				break;

			case R.id.imgview10:
				resetAll(3);
				prepareServiceData.setService5q3("2");
				open_Edit(3);
				
				q3imgview2.setImageResource(R.drawable.orangeclk);

				break;
			case R.id.imgview11:
				resetAll(3);
				 open_Edit(4);
				prepareServiceData.setService5q3("3");
				q3imgview3.setImageResource(R.drawable.lightgreenclk);

				break;
			case R.id.imgview12:
				resetAll(3);
				 open_Edit(4);
				prepareServiceData.setService5q3("4");
				q3imgview4.setImageResource(R.drawable.greenclk1);

				break;
			}
		} catch (Exception e) {
			try {

				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- " + methodName
						+ "    " + e.toString());
			} catch (Exception ex) {
				e.printStackTrace();
			}

		}
	}

	// Shows only the comment box of question i; 4 hides all of them
	private void open_Edit(int i) {
		
		// Visibility changes only when it differs from the target. A layout that is INVISIBLE
		// rather than GONE is never shown by cases 1–3, and any i outside 1–4 does nothing.
		switch (i) {
		case 1:
			if (edit_layout1.getVisibility() == View.GONE) {
				edit_layout1.setVisibility(View.VISIBLE);
			}
			if (edit_layout2.getVisibility() == View.VISIBLE) {
				edit_layout2.setVisibility(View.GONE);
			}
			if (edit_layout3.getVisibility() == View.VISIBLE) {
				edit_layout3.setVisibility(View.GONE);
			}
			break;

		case 2:

			if (edit_layout1.getVisibility() == View.VISIBLE) {
				edit_layout1.setVisibility(View.GONE);
			}
			if (edit_layout2.getVisibility() == View.GONE) {
				edit_layout2.setVisibility(View.VISIBLE);
			}
			if (edit_layout3.getVisibility() == View.VISIBLE) {
				edit_layout3.setVisibility(View.GONE);
			}
			break;

		case 3:

			if (edit_layout1.getVisibility() == View.VISIBLE) {
				edit_layout1.setVisibility(View.GONE);
			}
			if (edit_layout2.getVisibility() == View.VISIBLE) {
				edit_layout2.setVisibility(View.GONE);
			}
			if (edit_layout3.getVisibility() == View.GONE) {
				edit_layout3.setVisibility(View.VISIBLE);
			}
			break;

		case 4:

			if (edit_layout1.getVisibility() == View.VISIBLE) {
				edit_layout1.setVisibility(View.GONE);
			}
			if (edit_layout2.getVisibility() == View.VISIBLE) {
				edit_layout2.setVisibility(View.GONE);
			}
			if (edit_layout3.getVisibility() == View.VISIBLE) {
				edit_layout3.setVisibility(View.GONE);
			}
			break;
		}
	}

	/**
	 * Puts question i's four images back to their unselected drawables. Any i outside 1–3 changes
	 * nothing.
	 */
	private void resetAll(int i) {
		switch (i) {
		case 1:
			q1imgview1.setImageResource(R.drawable.red1);
			q1imgview2.setImageResource(R.drawable.orange);
			q1imgview3.setImageResource(R.drawable.lightgreen);
			q1imgview4.setImageResource(R.drawable.green1);
			break;

		case 2:
			q2imgview1.setImageResource(R.drawable.red1);
			q2imgview2.setImageResource(R.drawable.orange);
			q2imgview3.setImageResource(R.drawable.lightgreen);
			q2imgview4.setImageResource(R.drawable.green1);
			break;

		case 3:
			q3imgview1.setImageResource(R.drawable.red1);
			q3imgview2.setImageResource(R.drawable.orange);
			q3imgview3.setImageResource(R.drawable.lightgreen);
			q3imgview4.setImageResource(R.drawable.green1);
			break;
		}
	}

	/**
	 * Maps answer "1"–"4" to indexes 0–3 and draws the matching clicked image. Any other answer
	 * gives -1, and any other question matches no case, so nothing is drawn. For example,
	 * ("2","4") gives ans 3, which sets q2imgview4 to greenclk1. Nothing is reset first, so the
	 * other images keep whatever they show. A null question or answer makes the string switch
	 * throw NullPointerException.
	 */
	public void showSelectedServiceOPfive(String question, String answer) {
		int ans;
		switch (question) {
		case "1":
			switch (answer) {
			case "1":
				ans = 0;
				break;
			case "2":
				ans = 1;
				break;
			case "3":
				ans = 2;
				break;
			case "4":
				ans = 3;
				break;
			default:
				ans = -1;
			}

			switch (ans) {
			case 0:
				q1imgview1.setImageResource(R.drawable.redclk1);
				break;
			case 1:
				q1imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case 2:
				q1imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case 3:
				q1imgview4.setImageResource(R.drawable.greenclk1);
				break;

			}
			break;
		case "2":
			switch (answer) {
			case "1":
				ans = 0;
				break;
			case "2":
				ans = 1;
				break;
			case "3":
				ans = 2;
				break;
			case "4":
				ans = 3;
				break;

			default:
				ans = -1;
			}

			switch (ans) {
			case 0:
				q2imgview1.setImageResource(R.drawable.redclk1);
				break;
			case 1:
				q2imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case 2:
				q2imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case 3:
				q2imgview4.setImageResource(R.drawable.greenclk1);
				break;
			}
			break;
		case "3":
			switch (answer) {
			case "1":
				ans = 0;
				break;
			case "2":
				ans = 1;
				break;
			case "3":
				ans = 2;
				break;
			case "4":
				ans = 3;
				break;
			default:
				ans = -1;
			}

			switch (ans) {
			case 0:
				q3imgview1.setImageResource(R.drawable.redclk1);
				break;
			case 1:
				q3imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case 2:
				q3imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case 3:
				q3imgview4.setImageResource(R.drawable.greenclk1);
				break;

			}
			break;
		}
	}

	/**
	 * Question "1", "2" and "3" load comments 14, 15 and 16 into edit1, edit2 and edit3. Other
	 * values change nothing, and null throws from the string switch.
	 */
	public void showSelctedServicefiveCommentOP(String question) {

		switch (question) {
		case "1":
			edit1.setText(prepareServiceData.getServiveComm14());
			break;
		case "2":
			edit2.setText(prepareServiceData.getServiveComm15());
			break;
		case "3":
			edit3.setText(prepareServiceData.getServiveComm16());
			break;
		
		}
	}
	
	/**
	 * Both overrides are empty, so they read and write neither the singleton nor the views.
	 */
	@Override
	public void getServiceValue() {
	}
	@Override
	public void setServiceValues() {
	}
}
