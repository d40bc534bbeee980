/*
 * Runs a page of three rating questions, each answered by tapping one of four colored images, with
 * one free-text comment box per question. The constructor finds the views, registers itself as
 * their click listener and, when the shared page-one data has type "OP", redraws earlier ratings
 * and comments taken from the shared prepare-service singleton. Each tap clears that question's
 * images, stores a rating code "1" to "4" in the singleton, opens that question's comment box for
 * codes "1" and "2" or closes every box for "3" and "4", then draws the tapped image as selected.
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

public class Service4 extends SuperService implements View.OnClickListener {

	Button btn_reception, btn_reception2, btn_reception3;

	/**
	 * Static, so each new instance overwrites them in init, and any outside reader sees the boxes
	 * of the most recently built page.
	 */
	public static EditText edit1, edit2, edit3;
	LinearLayout edit_layout1, edit_layout2, edit_layout3;

	/**
	 * Shared store for the three rating codes and three comments; the constructor treats "0" as an
	 * unanswered question and "" as no comment.
	 */
	private SignletonePrepareServiceData prepareServiceData;
	private View v;

	private ImageView q1imgview1, q1imgview2, q1imgview3, q1imgview4,
			q2imgview1, q2imgview2, q2imgview3, q2imgview4, q3imgview1,
			q3imgview2, q3imgview3, q3imgview4, q4imgview1, q4imgview2,
			q4imgview3, q4imgview4;

	SingletonePage1Data page1data;

	/**
	 * init must run before the restore step, because the restore calls draw into the views init
	 * looks up.
	 */
	public Service4(View view) {
		this.v = view;
		prepareServiceData = SignletonePrepareServiceData.getSignletonePrepareServiceData();
		page1data=SingletonePage1Data.getSingletonePage1Data();
		init();
		try{
		// The null check comes first so a missing type skips the restore; equalsIgnoreCase means
		// "op" also matches.
		if((page1data.getType()!=null)&&(page1data.getType().equalsIgnoreCase("OP"))){
			// A restored rating only redraws the chosen image; it does not open the comment box a
			// tap would open.
			if(!prepareServiceData.getService4q1().equals("0"))
			showSelectedServiceOPfour("1",prepareServiceData.getService4q1());
			if(!prepareServiceData.getService4q2().equals("0"))
			showSelectedServiceOPfour("2",prepareServiceData.getService4q2());
			if(!prepareServiceData.getService4q3().equals("0"))
			showSelectedServiceOPfour("3",prepareServiceData.getService4q3());
			if(!prepareServiceData.getServiveComm11().equals(""))
			showSelctedServicefourCommentOP("1");
			if(!prepareServiceData.getServiveComm12().equals(""))
			showSelctedServicefourCommentOP("2");
			if(!prepareServiceData.getServiveComm13().equals(""))
			showSelctedServicefourCommentOP("3");

		}
		}catch(NullPointerException nullexception){
			// If any getter returns null, the equals call throws here and every restore step after
			// it is skipped.
			nullexception.printStackTrace();
		}
	}

	/**
	 * Looks up twelve rating images, numbered 1-4 for question one, 5-8 for question two and 9-12
	 * for question three, plus three comment boxes and their layouts.
	 */
	private void init(){
		
		try{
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

		// Each box gets a Done action key and a plain text input class.
		edit1.setImeOptions(EditorInfo.IME_ACTION_DONE);
		edit1.setRawInputType(InputType.TYPE_CLASS_TEXT);

		edit2.setImeOptions(EditorInfo.IME_ACTION_DONE);
		edit2.setRawInputType(InputType.TYPE_CLASS_TEXT);

		edit3.setImeOptions(EditorInfo.IME_ACTION_DONE);
		edit3.setRawInputType(InputType.TYPE_CLASS_TEXT);

		edit_layout1 = (LinearLayout) v.findViewById(R.id.q4);
		edit_layout2 = (LinearLayout) v.findViewById(R.id.q5);
		edit_layout3 = (LinearLayout) v.findViewById(R.id.q6);

		// Every image and box routes its clicks to onClick below, which tells them apart by view
		// id.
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
		}
		catch (Exception e) {
			// The rebuilt exception is caught at once, so only the method name and the original
			// stack trace are printed; a failure part way leaves later fields unset and later
			// listeners unregistered.
			try {
				String method=Thread.currentThread().getStackTrace()[1].getMethodName();
				System.out.println(method);
				throw new Exception(this.getClass().getName()+"------- "+method+ "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}
	}

	/* for click listener */

	@Override
	public void onClick(View v) {

		try{
		// Boxes have no case here, so tapping one falls to default and changes nothing.
		switch (v.getId()) {

		case R.id.imgview1:
			// The reset must run before the selected image is set, or it would overwrite that
			// image with the unselected one.
			resetAll(1);
			prepareServiceData.setService4q1("1");
			open_Edit(1);
			q1imgview1.setImageResource(R.drawable.redclk1);

			break;

		case R.id.imgview2:
			resetAll(1);
			prepareServiceData.setService4q1("2");
			open_Edit(1);
			q1imgview2.setImageResource(R.drawable.orangeclk);

			break;

		case R.id.imgview3:
			resetAll(1);
			// Codes "3" and "4" close every comment box; calling it before or after the setter
			// makes no difference.
			open_Edit(4);
			prepareServiceData.setService4q1("3");
			q1imgview3.setImageResource(R.drawable.lightgreenclk);

			break;

		case R.id.imgview4:
			resetAll(1);
			open_Edit(4);
			prepareServiceData.setService4q1("4");
			q1imgview4.setImageResource(R.drawable.greenclk1);

			break;

		case R.id.imgview5:
			resetAll(2);
			prepareServiceData.setService4q2("1");
			open_Edit(2);
			q2imgview1.setImageResource(R.drawable.redclk1);

			break;

		case R.id.imgview6:
			resetAll(2);
			prepareServiceData.setService4q2("2");
			open_Edit(2);
			q2imgview2.setImageResource(R.drawable.orangeclk);

			break;

		case R.id.imgview7:
			resetAll(2);
			open_Edit(4);
			prepareServiceData.setService4q2("3");
			q2imgview3.setImageResource(R.drawable.lightgreenclk);

			break;

		case R.id.imgview8:
			resetAll(2);
			open_Edit(4);
			prepareServiceData.setService4q2("4");
			q2imgview4.setImageResource(R.drawable.greenclk1);

			break;

		case R.id.imgview9:
			resetAll(3);
			prepareServiceData.setService4q3("1");
			open_Edit(3);
			q3imgview1.setImageResource(R.drawable.redclk1);

			break;

		case R.id.imgview10:
			resetAll(3);
			prepareServiceData.setService4q3("2");
			open_Edit(3);
			q3imgview2.setImageResource(R.drawable.orangeclk);

			break;

		case R.id.imgview11:
			resetAll(3);
			open_Edit(4);
			prepareServiceData.setService4q3("3");
			q3imgview3.setImageResource(R.drawable.lightgreenclk);

			break;

		case R.id.imgview12:
			resetAll(3);
			open_Edit(4);
			prepareServiceData.setService4q3("4");
			q3imgview4.setImageResource(R.drawable.greenclk1);

			break;

		default:
			break;
		}
		}catch (Exception e) {
			try {
				String method=Thread.currentThread().getStackTrace()[1].getMethodName();
				System.out.println(method);
				throw new Exception(this.getClass().getName()+"------- "+method+ "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Values 1 to 3 show that question's box and hide the other two, so at most one box is visible
	 * after the call; 4 hides all; other values do nothing.
	 */
	private void open_Edit(int i) {

		switch (i) {

		case 1:
			// A box only changes between GONE and VISIBLE; one left INVISIBLE is not touched, so
			// open_Edit(1) would not show an INVISIBLE first box.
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

		/* q6 comment box open */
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

		/* comment box close */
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

		default:
			break;
		}

	}

	/**
	 * Restores the unselected image for all four buttons of question (1 to 3). The left-to-right
	 * order is red, orange, light green, green, matching rating codes "1" to "4".
	 */
	private void resetAll(int question) {

		int orange = R.drawable.orange;
		int lightGreen = R.drawable.lightgreen;
		int green = R.drawable.green1;
		int red = R.drawable.red1;

		// Any question outside 1 to 3 leaves every image unchanged.
		switch (question) {
		case 1:

			q1imgview1.setImageResource(red);
			q1imgview2.setImageResource(orange);
			q1imgview3.setImageResource(lightGreen);
			q1imgview4.setImageResource(green);

			break;

		case 2:
			q2imgview1.setImageResource(red);
			q2imgview2.setImageResource(orange);
			q2imgview3.setImageResource(lightGreen);
			q2imgview4.setImageResource(green);
			break;

		case 3:
			q3imgview1.setImageResource(red);
			q3imgview2.setImageResource(orange);
			q3imgview3.setImageResource(lightGreen);
			q3imgview4.setImageResource(green);
			break;

		default:
			break;
		}

	}
	
	@Override
	public void getServiceValue() {
		
		
	}

	@Override
	public void setServiceValues() {
		
		
	}
	
	/**
	 * Only draws the selected image; it neither clears the other three images, opens a comment box
	 * nor writes to the singleton. For example, ("2", "3") draws the third image of question two
	 * in selected light green, and an unknown question or rating does nothing.
	 */
	public void showSelectedServiceOPfour(String question,String rating) {

	    switch (question) {
	    case "1":
	switch(rating){
		case "1":q1imgview1.setImageResource(R.drawable.redclk1);
			         break;
			case "2":q1imgview2.setImageResource(R.drawable.orangeclk);
			         break;
			case "3":q1imgview3.setImageResource(R.drawable.lightgreenclk);
			         break;
			case "4":q1imgview4.setImageResource(R.drawable.greenclk1);
			         break;
	     default:
	    	 break;
	     }
	     break;

	    case "2": switch(rating){
		case "1": q2imgview1.setImageResource(R.drawable.redclk1);
		         break;
		case "2": q2imgview2.setImageResource(R.drawable.orangeclk);
		         break;
		case "3": q2imgview3.setImageResource(R.drawable.lightgreenclk);
		         break;
		case "4": q2imgview4.setImageResource(R.drawable.greenclk1);
		         break;
        default:
        	break;
     }
     break;

	    case "3": switch(rating){
		case "1": q3imgview1.setImageResource(R.drawable.redclk1);
		         break;
		case "2": q3imgview2.setImageResource(R.drawable.orangeclk);
		         break;
		case "3": q3imgview3.setImageResource(R.drawable.lightgreenclk);
		         break;
		case "4": q3imgview4.setImageResource(R.drawable.greenclk1);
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
		 * Copies the stored comment into the matching box; it does not check for an empty comment,
		 * so the constructor checks before calling it.
		 */
		public void showSelctedServicefourCommentOP(String question) {
			
			switch(question){
			case "1":edit1.setText(prepareServiceData.getServiveComm11());
			         break;
			case "2":edit2.setText(prepareServiceData.getServiveComm12());
					 break;
			case "3":edit3.setText(prepareServiceData.getServiveComm13());
	                 break;
		default:
			break;
			
			}
			
		}

}
