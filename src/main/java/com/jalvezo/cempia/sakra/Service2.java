/*
 * Runs a four-question rating screen in which each question has four answer images and a comment
 * box. The constructor finds the views in an inflated layout and calls init. When the page type is
 * "OP", it then restores answers and comments from the shared SignletonePrepareServiceData
 * singleton. A tap in onClick resets that question's row of images and adjusts the comment layouts
 * through open_Edit. It then stores the answer as "1" to "4" in the singleton and highlights the
 * tapped image. init must run before any other method, because every method uses the view fields
 * it sets.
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

public class Service2 extends SuperService implements View.OnClickListener {

	/**
	 * Sixteen answer images, four per question: the qN prefix is the question number, and the
	 * trailing digit is the answer code that onClick stores for that question.
	 */
	private ImageView q1imgview1, q1imgview2, q1imgview3, q1imgview4;
	private ImageView q2imgview1, q2imgview2, q2imgview3, q2imgview4;
	private ImageView q3imgview1, q3imgview2, q3imgview3, q3imgview4;
	private ImageView q4imgview1, q4imgview2, q4imgview3, q4imgview4;

	/**
	 * Comment boxes for questions 1 to 4. They are public and static, so each new Service2
	 * overwrites them for every instance, and other classes can reach them by class name.
	 */
	public static  EditText edit1, edit2, edit3, edit4;
	private View v;
	/**
	 * Shared answer store. An answer of "0" means the question is unanswered, and an empty comment
	 * means no comment, as the constructor's checks show.
	 */
	private SignletonePrepareServiceData prepareServiceData;
	SingletonePage1Data page1data;

	/**
	 * Containers q5 to q8 holding the comment boxes; open_Edit switches them between GONE and
	 * VISIBLE.
	 */
	LinearLayout edit_layout1, edit_layout2, edit_layout3, edit_layout4;
	Button btn_reception, btn_reception2, btn_reception3;

	public Service2(View inflatedView) {
		v = inflatedView;
		prepareServiceData = SignletonePrepareServiceData
				.getSignletonePrepareServiceData();
		page1data = SingletonePage1Data.getSingletonePage1Data();
		// init must run first, because the restore steps below call setImageResource and setText
		// on the fields it fills.
		init();
		// Only NullPointerException is caught, for example from a getter returning null or a
		// switch on a null string. It is printed, and any answers restored before the failing step
		// keep their highlighted images.
		try{
			// Restoring happens only when the type equals "OP", ignoring case; a null or different
			// type leaves the layout's default images and empty boxes.
			if(null != page1data.getType()){
		if (page1data.getType().equalsIgnoreCase("OP")) {
			// For example, getService2q3() returning "2" leads to showSelectedServiceOPtwo("3",
			// "2"), which gives q3imgview2 the orange selected drawable. Restoring never calls
			// open_Edit, so the comment layouts keep the visibility set by the layout.
			if (!prepareServiceData.getService2q1().equals("0")) {
				showSelectedServiceOPtwo("1",
						prepareServiceData.getService2q1());
			}
			if (!prepareServiceData.getService2q2().equals("0")) {
				showSelectedServiceOPtwo("2",
						prepareServiceData.getService2q2());
			}
			if (!prepareServiceData.getService2q3().equals("0")) {
				showSelectedServiceOPtwo("3",
						prepareServiceData.getService2q3());
			}
			if (!prepareServiceData.getService2q4().equals("0")) {
				showSelectedServiceOPtwo("4",
						prepareServiceData.getService2q4());
			}
			// Stored comments 4 to 7 belong to questions 1 to 4; each non-empty one is copied back
			// into its box.
			if (!prepareServiceData.getServiveComm4().equals("")) {
				showSelctedServiceTwoCommentOP("1");
			}
			if (!prepareServiceData.getServiveComm5().equals("")) {
				showSelctedServiceTwoCommentOP("2");
			}
			if (!prepareServiceData.getServiveComm6().equals("")) {
				showSelctedServiceTwoCommentOP("3");
			}
			if (!prepareServiceData.getServiveComm7().equals("")) {
				showSelctedServiceTwoCommentOP("4");
			}

		}
			}
		}catch (NullPointerException e) {
			e.printStackTrace();
		}

	}

	private void init() {
		try {

			// imgview1 to imgview16 map in order to questions 1 to 4, four per question, matching
			// the view ids that onClick switches on.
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

			q4imgview1 = (ImageView) v.findViewById(R.id.imgview13);
			q4imgview2 = (ImageView) v.findViewById(R.id.imgview14);
			q4imgview3 = (ImageView) v.findViewById(R.id.imgview15);
			q4imgview4 = (ImageView) v.findViewById(R.id.imgview16);

			edit1 = (EditText) v.findViewById(R.id.editText1);
			edit2 = (EditText) v.findViewById(R.id.editText2);
			edit3 = (EditText) v.findViewById(R.id.editText3);
			edit4 = (EditText) v.findViewById(R.id.editText4);

			// Each box shows a Done action on the keyboard. The input type is set raw, so the key
			// listener and text transformation set by the layout are left unchanged.
			edit1.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit1.setRawInputType(InputType.TYPE_CLASS_TEXT);
			edit2.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit2.setRawInputType(InputType.TYPE_CLASS_TEXT);
			edit3.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit3.setRawInputType(InputType.TYPE_CLASS_TEXT);
			edit4.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit4.setRawInputType(InputType.TYPE_CLASS_TEXT);

			edit_layout1 = (LinearLayout) v.findViewById(R.id.q5);
			edit_layout2 = (LinearLayout) v.findViewById(R.id.q6);
			edit_layout3 = (LinearLayout) v.findViewById(R.id.q7);
			edit_layout4 = (LinearLayout) v.findViewById(R.id.q8);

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
			q4imgview1.setOnClickListener(this);
			q4imgview2.setOnClickListener(this);
			q4imgview3.setOnClickListener(this);
			q4imgview4.setOnClickListener(this);

			edit1.setOnClickListener(this);
			edit2.setOnClickListener(this);
			edit3.setOnClickListener(this);

		} catch (Exception e) {
			try {
				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		try {

			// Every answer case does the same steps: reset the question's four images, adjust the
			// comment layouts, store the answer and highlight the tapped image. The reset must
			// come before the highlight, or the earlier choice would stay marked. Answers 1 and 2
			// open that question's comment layout, while answers 3 and 4 pass 5, which hides all
			// four. For example, tapping imgview7 stores "3" for question 2 and leaves no comment
			// box showing.
			switch (v.getId()) {
			case R.id.imgview1:
				resetAll(1);
				open_Edit(1);
				prepareServiceData.setService2q1("1");
				q1imgview1.setImageResource(R.drawable.redclk1);
				break;

			case R.id.imgview2:
				resetAll(1);
				open_Edit(1);
				prepareServiceData.setService2q1("2");
				q1imgview2.setImageResource(R.drawable.orangeclk);
				break;

			case R.id.imgview3:
				resetAll(1);
				open_Edit(5);
				prepareServiceData.setService2q1("3");
				q1imgview3.setImageResource(R.drawable.lightgreenclk);
				break;

			case R.id.imgview4:
				resetAll(1);
				open_Edit(5);
				prepareServiceData.setService2q1("4");
				q1imgview4.setImageResource(R.drawable.greenclk1);
				break;

			case R.id.imgview5:
				resetAll(2);
				prepareServiceData.setService2q2("1");
				open_Edit(2);
				q2imgview1.setImageResource(R.drawable.redclk1);
				break;

			case R.id.imgview6:
				resetAll(2);
				open_Edit(2);
				prepareServiceData.setService2q2("2");
				q2imgview2.setImageResource(R.drawable.orangeclk);
				break;

			case R.id.imgview7:
				resetAll(2);
				open_Edit(5);
				prepareServiceData.setService2q2("3");
				q2imgview3.setImageResource(R.drawable.lightgreenclk);
				break;

			case R.id.imgview8:
				resetAll(2);
				open_Edit(5);
				prepareServiceData.setService2q2("4");
				q2imgview4.setImageResource(R.drawable.greenclk1);
				break;

			case R.id.imgview9:
				resetAll(3);
				prepareServiceData.setService2q3("1");
				open_Edit(3);
				q3imgview1.setImageResource(R.drawable.redclk1);
				break;

			case R.id.imgview10:
				resetAll(3);
				prepareServiceData.setService2q3("2");
				open_Edit(3);
				q3imgview2.setImageResource(R.drawable.orangeclk);
				break;

			case R.id.imgview11:
				resetAll(3);
				open_Edit(5);
				prepareServiceData.setService2q3("3");
				q3imgview3.setImageResource(R.drawable.lightgreenclk);
				break;

			case R.id.imgview12:
				resetAll(3);
				open_Edit(5);
				prepareServiceData.setService2q3("4");
				q3imgview4.setImageResource(R.drawable.greenclk1);
				break;

			case R.id.imgview13:
				resetAll(4);
				prepareServiceData.setService2q4("1");
				open_Edit(4);
				q4imgview1.setImageResource(R.drawable.redclk1);
				break;

			case R.id.imgview14:
				resetAll(4);
				prepareServiceData.setService2q4("2");
				open_Edit(4);
				q4imgview2.setImageResource(R.drawable.orangeclk);
				break;

			case R.id.imgview15:
				resetAll(4);
				open_Edit(5);
				prepareServiceData.setService2q4("3");
				q4imgview3.setImageResource(R.drawable.lightgreenclk);
				break;

			case R.id.imgview16:
				resetAll(4);
				open_Edit(5);
				prepareServiceData.setService2q4("4");
				q4imgview4.setImageResource(R.drawable.greenclk1);
				break;

			// Any other id, including clicks on the edit boxes, changes nothing.
			default:
				break;
			}
		} catch (Exception e) {
			try {
				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows the comment layout for question 1 to 4 and hides the other three; 5 hides all four,
	 * and any other value does nothing. Only GONE layouts are shown and only VISIBLE ones hidden,
	 * so an INVISIBLE layout keeps its state. After a call, at most one of the four is VISIBLE.
	 */
	private void open_Edit(int question) {
		switch (question) {
		case 1:
			if (edit_layout1.getVisibility() == LinearLayout.GONE)
				edit_layout1.setVisibility(LinearLayout.VISIBLE);
			if (edit_layout2.getVisibility() == LinearLayout.VISIBLE)
				edit_layout2.setVisibility(LinearLayout.GONE);
			if (edit_layout3.getVisibility() == LinearLayout.VISIBLE)
				edit_layout3.setVisibility(LinearLayout.GONE);
			if (edit_layout4.getVisibility() == LinearLayout.VISIBLE)
				edit_layout4.setVisibility(LinearLayout.GONE);

			break;

		case 2:
			if (edit_layout1.getVisibility() == LinearLayout.VISIBLE)
				edit_layout1.setVisibility(LinearLayout.GONE);
			if (edit_layout2.getVisibility() == LinearLayout.GONE)
				edit_layout2.setVisibility(LinearLayout.VISIBLE);
			if (edit_layout3.getVisibility() == LinearLayout.VISIBLE)
				edit_layout3.setVisibility(LinearLayout.GONE);
			if (edit_layout4.getVisibility() == LinearLayout.VISIBLE)
				edit_layout4.setVisibility(LinearLayout.GONE);

			break;

		case 3:
			if (edit_layout1.getVisibility() == LinearLayout.VISIBLE)
				edit_layout1.setVisibility(LinearLayout.GONE);
			if (edit_layout2.getVisibility() == LinearLayout.VISIBLE)
				edit_layout2.setVisibility(LinearLayout.GONE);
			if (edit_layout3.getVisibility() == LinearLayout.GONE)
				edit_layout3.setVisibility(LinearLayout.VISIBLE);
			if (edit_layout4.getVisibility() == LinearLayout.VISIBLE)
				edit_layout4.setVisibility(LinearLayout.GONE);

			break;

		case 4:
			if (edit_layout1.getVisibility() == LinearLayout.VISIBLE)
				edit_layout1.setVisibility(LinearLayout.GONE);
			if (edit_layout2.getVisibility() == LinearLayout.VISIBLE)
				edit_layout2.setVisibility(LinearLayout.GONE);
			if (edit_layout3.getVisibility() == LinearLayout.VISIBLE)
				edit_layout3.setVisibility(LinearLayout.GONE);
			if (edit_layout4.getVisibility() == LinearLayout.GONE)
				edit_layout4.setVisibility(LinearLayout.VISIBLE);

			break;

		case 5:
			if (edit_layout1.getVisibility() == LinearLayout.VISIBLE)
				edit_layout1.setVisibility(LinearLayout.GONE);
			if (edit_layout2.getVisibility() == LinearLayout.VISIBLE)
				edit_layout2.setVisibility(LinearLayout.GONE);
			if (edit_layout3.getVisibility() == LinearLayout.VISIBLE)
				edit_layout3.setVisibility(LinearLayout.GONE);
			if (edit_layout4.getVisibility() == LinearLayout.VISIBLE)
				edit_layout4.setVisibility(LinearLayout.GONE);

			break;

		default:
			break;
		}
	}

	/**
	 * Left empty because answers reach the shared store as each image is tapped.
	 */
	@Override
	public void getServiceValue() {
	}

	@Override
	public void setServiceValues() {
	}

	/**
	 * Puts all four images of one question back to their unselected drawables without touching the
	 * stored answer. Numbers outside 1 to 4 change nothing.
	 */
	private void resetAll(int question) {
		switch (question) {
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
		case 4:
			q4imgview1.setImageResource(R.drawable.red1);
			q4imgview2.setImageResource(R.drawable.orange);
			q4imgview3.setImageResource(R.drawable.lightgreen);
			q4imgview4.setImageResource(R.drawable.green1);
			break;

		default:
			break;
		}
	}

	/**
	 * Highlights one answer image from string codes. It does not reset the row, write to the store
	 * or open a comment layout, so it relies on the row still showing unselected images, as it
	 * does right after init. Codes outside "1" to "4" are ignored, and a null question or answer
	 * throws an NPE from the string switch.
	 */
	public void showSelectedServiceOPtwo(String question, String answer) {
		switch (question) {
		case "1":
			switch (answer) {
			case "1":
				q1imgview1.setImageResource(R.drawable.redclk1);
				break;

			case "2":
				q1imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case "3":
				q1imgview3.setImageResource(R.drawable.lightgreenclk);
				break;

			case "4":
				q1imgview4.setImageResource(R.drawable.greenclk1);
				break;

			default:
				break;

			}
			break;

		case "2":
			switch (answer) {
			case "1":
				q2imgview1.setImageResource(R.drawable.redclk1);
				break;

			case "2":
				q2imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case "3":
				q2imgview3.setImageResource(R.drawable.lightgreenclk);
				break;

			case "4":
				q2imgview4.setImageResource(R.drawable.greenclk1);
				break;

			default:
				break;

			}
			break;

		case "3":
			switch (answer) {
			case "1":
				q3imgview1.setImageResource(R.drawable.redclk1);
				break;

			case "2":
				q3imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case "3":
				q3imgview3.setImageResource(R.drawable.lightgreenclk);
				break;

			case "4":
				q3imgview4.setImageResource(R.drawable.greenclk1);
				break;

			default:
				break;

			}
			break;

		case "4":
			switch (answer) {
			case "1":
				q4imgview1.setImageResource(R.drawable.redclk1);
				break;

			case "2":
				q4imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case "3":
				q4imgview3.setImageResource(R.drawable.lightgreenclk);
				break;

			case "4":
				q4imgview4.setImageResource(R.drawable.greenclk1);
				break;

			default:
				break;

			}
			break;

		default:
			break;

		}
	}

	/**
	 * Copies stored comments 4, 5, 6 and 7 into boxes 1, 2, 3 and 4; any other question code does
	 * nothing.
	 */
	public void showSelctedServiceTwoCommentOP(String question) {
		switch (question) {
		case "1":
			edit1.setText(prepareServiceData.getServiveComm4());
			break;

		case "2":
			edit2.setText(prepareServiceData.getServiveComm5());
			break;
		case "3":
			edit3.setText(prepareServiceData.getServiveComm6());
			break;
		case "4":
			edit4.setText(prepareServiceData.getServiveComm7());
			break;
		default:
			break;
		}
	}

}
