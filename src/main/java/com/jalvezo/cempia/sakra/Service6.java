/*
 * Drives a three-question rating panel: each question has four image buttons, for answers "1" to
 * "4", and a comment field. The constructor binds the views from the given root view through init.
 * When the shared page data's type is "IP", ignoring case, it then restores earlier answers and
 * comment text from the shared SignletonePrepareServiceData singleton. onClick records each tap
 * into that same singleton, redraws the question's row through resetAll and shows or hides comment
 * layouts through open_Edit. init must run before any restore or click handling, because every
 * other method reads the view fields it fills.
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

public class Service6 extends SuperService implements View.OnClickListener {
	Button btn_reception,btn_reception2,btn_reception3;
	/**
	 * Button rows per question: q1 is bound to ids imgview1 to imgview4, q2 to imgview5 to
	 * imgview8, q3 to imgview9 to imgview12, and position 1 to 4 within a row stands for answer
	 * "1" to "4".
	 */
	private ImageView q1imgview1,q1imgview2,q1imgview3,q1imgview4,
	q2imgview1,q2imgview2,q2imgview3,q2imgview4,
	q3imgview1,q3imgview2,q3imgview3,q3imgview4,
	q4imgview1,q4imgview2,q4imgview3,q4imgview4;
	/**
	 * Layouts bound to ids q4, q5 and q6, which open_Edit shows for questions 1, 2 and 3
	 * respectively.
	 */
	LinearLayout edit_layout1,edit_layout2,edit_layout3;
	private View v;
	/**
	 * Shared answer store obtained as a singleton, so answers written by onClick are seen by every
	 * other holder of the same instance, and the constructor restores from it.
	 */
	private SignletonePrepareServiceData prepareServiceData;
	SingletonePage1Data page1data;
	/**
	 * Static, so constructing another Service6 rebinds them, and every reader of Service6.edit1 to
	 * edit3 then sees the newest view's fields.
	 */
	public static EditText edit1,edit2,edit3;
	public Service6(View v) {
		this.v = v;
		prepareServiceData = SignletonePrepareServiceData.getSignletonePrepareServiceData();
		page1data =  SingletonePage1Data.getSingletonePage1Data();
		// init has to come first: the restore steps below write into the views it binds.
		init();
		try {
			// Restore runs only for type "IP" in any case, and a null type skips it. A stored
			// answer of "0" means no choice yet, and an empty comment means there is nothing to
			// fill in.
			if (page1data.getType()!=null && page1data.getType().equalsIgnoreCase("IP")) {
				if (!prepareServiceData.getService1q1().equals("0")) {
					showSelectedServiceIPone("1",prepareServiceData.getService1q1());
				} 
				if (!prepareServiceData.getService1q2().equals("0")) {
					showSelectedServiceIPone("2",prepareServiceData.getService1q2());
				}
				if (!prepareServiceData.getService1q3().equals("0")) {
					showSelectedServiceIPone("3",prepareServiceData.getService1q3());
				}
				if (!prepareServiceData.getServiveComm1().equals("")) {
					showSelctedServiceOneCommentIP("1");
				}
				if (!prepareServiceData.getServiveComm2().equals("")) {
					showSelctedServiceOneCommentIP("2");
				}
				if (!prepareServiceData.getServiveComm3().equals("")) {
					showSelctedServiceOneCommentIP("3");
				}
			}
		} catch (NullPointerException e) {
			// A null stored value makes equals throw, so the remaining restore steps are skipped
			// and the panel stays as init left it.
			e.printStackTrace();
		}
	}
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
			edit1=(EditText) v.findViewById(R.id.editText1);
			edit2=(EditText) v.findViewById(R.id.editText2);
			edit3=(EditText) v.findViewById(R.id.editText3);
			edit_layout1=(LinearLayout) v.findViewById(R.id.q4);
			edit_layout2=(LinearLayout) v.findViewById(R.id.q5);	
			edit_layout3=(LinearLayout) v.findViewById(R.id.q6);
			// Each comment field gets a Done action key and a plain text input type;
			// setRawInputType changes only the reported input type and keeps the view's existing
			// key handling.
			edit1.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit1.setRawInputType(InputType.TYPE_CLASS_TEXT);
			edit2.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit2.setRawInputType(InputType.TYPE_CLASS_TEXT);
			edit3.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit3.setRawInputType(InputType.TYPE_CLASS_TEXT);
			
			// The twelve buttons and the three text fields share this object as listener. onClick
			// has cases only for the button ids, so taps on the text fields reach the default case
			// and do nothing.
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
			edit1.setOnClickListener(this);
			edit2.setOnClickListener(this);
			edit3.setOnClickListener(this);
		} catch (Exception e) {
			try {
                // Any failure stops binding at that step, leaving later fields null and later
                // listeners unset. The inner throw is caught at once, so the net effect is
                // printing the method name found at stack index 1 and the original trace, and
                // nothing reaches the caller.
                String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
                System.out.println(methodName);
                throw new Exception( this.getClass().getName() + "------- " + methodName + "    " + e.toString());
             }catch( Exception e1 ){
            	 e.printStackTrace();
             }
		}
	}
	
	@Override
	public void onClick(View v) {
		try {
			// Each case keeps one order: resetAll clears the row, then the answer goes into the
			// store and the comment layouts update, and the tapped button is highlighted last so
			// resetAll cannot overwrite it. Answers "1" and "2" open that question's comment
			// field; "3" and "4" hide all of them. For example, tapping imgview7 clears row 2,
			// hides every comment layout, stores "3" as service1q2 and highlights q2imgview3.
			switch (v.getId()) {
			case R.id.imgview1:
				resetAll(1);
				 prepareServiceData.setService1q1("1");
				open_Edit(1);
				q1imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview2:
				resetAll(1);
				prepareServiceData.setService1q1("2");
				open_Edit(1);
				q1imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview3:
				resetAll(1);
				open_Edit(4);
				prepareServiceData.setService1q1("3");
				q1imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview4:
				resetAll(1);
				open_Edit(4);
				prepareServiceData.setService1q1("4");
				q1imgview4.setImageResource(R.drawable.greenclk1);
				break;
				
			case R.id.imgview5:
				resetAll(2);
				prepareServiceData.setService1q2("1");
				open_Edit(2);
				q2imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview6:
				resetAll(2);
				prepareServiceData.setService1q2("2");
				open_Edit(2);
				q2imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview7:
				resetAll(2);
				open_Edit(4);
				prepareServiceData.setService1q2("3");
				q2imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview8:
				resetAll(2);
				open_Edit(4);
				prepareServiceData.setService1q2("4");
				q2imgview4.setImageResource(R.drawable.greenclk1);
				break;	
			case R.id.imgview9:
				resetAll(3);
				prepareServiceData.setService1q3("1");
				open_Edit(3);
				q3imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview10:
				resetAll(3);
				prepareServiceData.setService1q3("2");
				open_Edit(3);
				q3imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview11:
				resetAll(3);
				open_Edit(4);
				prepareServiceData.setService1q3("3");
				q3imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview12:
				resetAll(3);
				open_Edit(4);
				prepareServiceData.setService1q3("4");
				q3imgview4.setImageResource(R.drawable.greenclk1);
				break;	
			default:
				break;
			}
		} catch (Exception e) {
			try {
                // As in init, errors are only printed. A failure partway leaves the stored answer
                // and the images as far as the completed steps took them.
                String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
                System.out.println(methodName);
                throw new Exception( this.getClass().getName() + "------- " + methodName + "    " + e.toString());
             }catch( Exception e1 ){
            	 e.printStackTrace();
             }
		}
	}
	
	@Override
	public void setServiceValues() {
		
	}
	
	@Override
	public void getServiceValue() {
		
	}
	
	// Shows the comment field of question 1, 2 or 3 and hides the others; 4 hides them all.
	private void open_Edit(int i) {
		switch (i) {
		case 1:
			// Each layout changes only between GONE and VISIBLE; a layout left INVISIBLE is not
			// changed by any case.
			if(edit_layout1.getVisibility()== (View.GONE)){
				edit_layout1.setVisibility(View.VISIBLE);
			}
			if(edit_layout2.getVisibility()== (View.VISIBLE)){
				edit_layout2.setVisibility(View.GONE);
			}
			if(edit_layout3.getVisibility()== (View.VISIBLE)){
				edit_layout3.setVisibility(View.GONE);
			}
			break;
		case 2:
			if(edit_layout1.getVisibility()== (View.VISIBLE)){
				edit_layout1.setVisibility(View.GONE);
			}
			if(edit_layout2.getVisibility()== (View.GONE)){
				edit_layout2.setVisibility(View.VISIBLE);
			}
			if(edit_layout3.getVisibility()== (View.VISIBLE)){
				edit_layout3.setVisibility(View.GONE);
			}
			break;
		case 3:
			if(edit_layout1.getVisibility()== (View.VISIBLE)){
				edit_layout1.setVisibility(View.GONE);
			}
			if(edit_layout2.getVisibility()== (View.VISIBLE)){
				edit_layout2.setVisibility(View.GONE);
			}
			if(edit_layout3.getVisibility()== (View.GONE)){
				edit_layout3.setVisibility(View.VISIBLE);
			}
			break;
		case 4:
			if(edit_layout1.getVisibility()== (View.VISIBLE)){
				edit_layout1.setVisibility(View.GONE);
			}
			if(edit_layout2.getVisibility()== (View.VISIBLE)){
				edit_layout2.setVisibility(View.GONE);
			}
			if(edit_layout3.getVisibility()== (View.VISIBLE)){
				edit_layout3.setVisibility(View.GONE);
			}
			break;
		// Values other than 1 to 4 change nothing.
		default:
			break;
		}
		
	}
	/**
	 * Puts all four buttons of question i (1 to 3) back to their plain, unselected images. Other
	 * rows, and values outside 1 to 3, are left alone.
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
		default:
			break;
		}
		
	}
	/**
	 * Highlights the stored answer for question ("1".."3") after the layout is
	 * restored; answer "1".."4" picks the red, orange, light green or green button, e.g. ("2","3")
	 * lights q2imgview3.
	 */
	public void showSelectedServiceIPone(String question, String answer) {
		int choice=5;
		// A null question makes this string switch throw NullPointerException, which the
		// constructor's catch absorbs.
		switch (question) {
		case "1":
			switch (answer) {
			case "1":
				choice=0;
				break;
			case "2":
				choice=1;
				break;
			case "3":
				choice=2;
				break;
			case "4":
				choice=3;
				break;
			default:
				// An unknown answer leaves choice at 4 (5 minus 1), which matches no case below, so
				// nothing is highlighted; any value outside "1".."4" is ignored the same way.
				choice=choice-1;
				break;
			}
			// Unlike onClick, no resetAll runs first, so only the chosen button's image changes
			// and the comment layouts keep their visibility.
			switch (choice) {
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
			default:
				break;
			}
			break;
		case "2":
			switch (answer) {
			case "1":
				choice=0;
				break;
			case "2":
				choice=1;
				break;
			case "3":
				choice=2;
				break;
			case "4":
				choice=3;
				break;
			default:
				choice=choice-1;
				break;
			}
			switch (choice) {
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
			default:
				break;
			}
			break;
		case "3":
			switch (answer) {
			case "1":
				choice=0;
				break;
			case "2":
				choice=1;
				break;
			case "3":
				choice=2;
				break;
			case "4":
				choice=3;
				break;
			default:
				choice=choice-1;
				break;
			}
			switch (choice) {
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
			default:
				break;
			}
			break;
		// A question other than "1", "2" or "3" changes nothing.
		default:
			break;
		}
		
	}	
	/**
	 * Copies the stored comment for question "1", "2" or "3" into the matching static EditText.
	 * Only the text changes, not the layout's visibility, and any other question value is ignored.
	 */
	public void showSelctedServiceOneCommentIP(String question) {
		switch (question) {
		case "1":
			edit1.setText(prepareServiceData.getServiveComm1());
			break;
		case "2":
			edit2.setText(prepareServiceData.getServiveComm2());
			break;
		case "3":
			edit3.setText(prepareServiceData.getServiveComm3());
			break;
		default:
			break;
		}
		
	}
	
}
