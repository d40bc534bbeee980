/*
 * Six questions, each answered by one of four colored image views and each with an optional
 * comment field, are bound to values stored in the shared prepareServiceData singleton. The
 * constructor finds the views in init(). For type "IP" only, it then restores earlier answers
 * through showSelectedServiceIPfour and earlier comments through showSelctedServicefourCommentIP.
 * Later taps reach onClick, which resets that group's four images with resetAll, records the
 * answer "1" to "4", highlights the tapped image and uses open_Edit to show at most one comment
 * layout. Group n (1 to 6) uses image ids imgview(4n-3) to imgview(4n), answer keys Service4q2,
 * Service4q3, Service5q1, Service5q2, Service5q3, Service6q1 and comment keys ServiveComm12 to
 * ServiveComm17.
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

public class Service8 extends SuperService implements View.OnClickListener {
	/**
	 * Root view passed to the constructor; every findViewById in init searches inside it.
	 */
	private View v;

	/**
	 * Four answer images per question group: qNimgview1 to qNimgview4 stand for answers "1" to "4"
	 * of group N.
	 */
	private ImageView q1imgview1;
	private ImageView q1imgview2;
	private ImageView q1imgview3;
	private ImageView q1imgview4;
	private ImageView q2imgview1;
	private ImageView q2imgview2;
	private ImageView q2imgview3;
	private ImageView q2imgview4;
	private ImageView q3imgview1;
	private ImageView q3imgview2;
	private ImageView q3imgview3;
	private ImageView q3imgview4;
	private ImageView q4imgview1;
	private ImageView q4imgview2;
	private ImageView q4imgview3;
	private ImageView q4imgview4;
	private ImageView q5imgview1;
	private ImageView q5imgview2;
	private ImageView q5imgview3;
	private ImageView q5imgview4;
	private ImageView q6imgview1;
	private ImageView q6imgview2;
	private ImageView q6imgview3;
	private ImageView q6imgview4;

	/**
	 * Static, so each new Service8 replaces these six fields, and any other code reading
	 * Service8.edit1 to edit6 sees the fields of the most recently built instance.
	 */
	public static EditText edit1;
	public static EditText edit2;
	public static EditText edit3;
	public static EditText edit4;
	public static EditText edit5;
	public static EditText edit6;

	Button btn_reception;
	Button btn_reception2;
	Button btn_reception3;
	Button btn_reception4;
	Button btn_reception5;
	Button btn_reception6;

	/**
	 * Comment layouts for groups 1 to 6, in that order; open_Edit switches their visibility.
	 */
	LinearLayout edit_layout1;
	LinearLayout edit_layout2;
	LinearLayout edit_layout3;
	LinearLayout edit_layout4;
	LinearLayout edit_layout5;
	LinearLayout edit_layout6;

	/**
	 * Shared answer store. onClick writes to it and the constructor reads it back, so answers
	 * outlive this object.
	 */
	private SignletonePrepareServiceData prepareServiceData;
	private SingletonePage1Data page1data;

	/**
	 * Setup order matters: both singletons must be fetched and init() must run before the restore
	 * block, because that block reads prepareServiceData and sets images on the views that init
	 * assigns.
	 */
	public Service8(View v) {
		this.v = v;
		prepareServiceData = SignletonePrepareServiceData
				.getSignletonePrepareServiceData();
		page1data=SingletonePage1Data.getSingletonePage1Data();
		init();
		try{
			// Earlier answers are restored only when the page 1 type equals "IP", ignoring case.
			// For any other type, or a null type, every image starts unselected and every field
			// starts empty.
			if(page1data.getType()!=null && page1data.getType().equalsIgnoreCase("IP")){
				// A stored "0" means the group has no answer yet, so nothing is highlighted. Any
				// other value is passed on, for example Service5q1 = "2" gives
				// showSelectedServiceIPfour("3", "2"), which highlights q3imgview2.
				if(!prepareServiceData.getService4q2().equals("0")){
					showSelectedServiceIPfour("1",prepareServiceData.getService4q2());
				}
				if(!prepareServiceData.getService4q3().equals("0")){
					showSelectedServiceIPfour("2",prepareServiceData.getService4q3());
				}
				if(!prepareServiceData.getService5q1().equals("0")){
					showSelectedServiceIPfour("3",prepareServiceData.getService5q1());
				}
				if(!prepareServiceData.getService5q2().equals("0")){
					showSelectedServiceIPfour("4",prepareServiceData.getService5q2());
				}
				if(!prepareServiceData.getService5q3().equals("0")){
					showSelectedServiceIPfour("5",prepareServiceData.getService5q3());
				}
				if(!prepareServiceData.getService6q1().equals("0")){
					showSelectedServiceIPfour("6",prepareServiceData.getService6q1());
				}
				// An empty string means no comment was saved. Text is put back into the field even
				// when its layout stays hidden, because the restore never calls open_Edit.
				if(!prepareServiceData.getServiveComm12().equals("")){
					showSelctedServicefourCommentIP("1");
				}
				if(!prepareServiceData.getServiveComm13().equals("")){
					showSelctedServicefourCommentIP("2");
				}
				if(!prepareServiceData.getServiveComm14().equals("")){
					showSelctedServicefourCommentIP("3");
				}
				if(!prepareServiceData.getServiveComm15().equals("")){
					showSelctedServicefourCommentIP("4");
				}
				if(!prepareServiceData.getServiveComm16().equals("")){
					showSelctedServicefourCommentIP("5");
				}
				if(!prepareServiceData.getServiveComm17().equals("")){
					showSelctedServicefourCommentIP("6");
				}
			
			}
			
		}catch(NullPointerException e){
			// A NullPointerException at any point in the restore ends it, so the groups and
			// comments after that point keep their defaults. The object is still constructed.
			e.printStackTrace();
		}
		

	}

	/**
	 * Looks up all views and registers this object as their click listener. If any exception
	 * occurs, the remaining lookups and registrations are skipped, and the fields after that point
	 * stay null.
	 */
	private void init() {
		try{
			// Image ids run in sequence: group n uses imgview(4n-3) to imgview(4n), so group 3
			// uses imgview9 to imgview12.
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

			q5imgview1 = (ImageView) v.findViewById(R.id.imgview17);
			q5imgview2 = (ImageView) v.findViewById(R.id.imgview18);
			q5imgview3 = (ImageView) v.findViewById(R.id.imgview19);
			q5imgview4 = (ImageView) v.findViewById(R.id.imgview20);

			q6imgview1 = (ImageView) v.findViewById(R.id.imgview21);
			q6imgview2 = (ImageView) v.findViewById(R.id.imgview22);
			q6imgview3 = (ImageView) v.findViewById(R.id.imgview23);
			q6imgview4 = (ImageView) v.findViewById(R.id.imgview24);

			edit1 = (EditText) v.findViewById(R.id.editText1);
			edit2 = (EditText) v.findViewById(R.id.editText2);
			edit3 = (EditText) v.findViewById(R.id.editText3);
			edit4 = (EditText) v.findViewById(R.id.editText4);
			edit5 = (EditText) v.findViewById(R.id.editText5);
			edit6 = (EditText) v.findViewById(R.id.editText6);

			// Each field gets the Done action, and setRawInputType sets only the input class the
			// keyboard sees, plain text here, as a raw value.
			edit1.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit1.setRawInputType(InputType.TYPE_CLASS_TEXT);

			edit2.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit2.setRawInputType(InputType.TYPE_CLASS_TEXT);

			edit3.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit3.setRawInputType(InputType.TYPE_CLASS_TEXT);

			edit4.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit4.setRawInputType(InputType.TYPE_CLASS_TEXT);

			edit5.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit5.setRawInputType(InputType.TYPE_CLASS_TEXT);

			edit6.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit6.setRawInputType(InputType.TYPE_CLASS_TEXT);

			// Layout ids are q4, q5, q6, q8, q10 and q12, in that order. They are not numbered
			// like the groups, so edit_layout4 belongs to group 4 even though its id is q8.
			edit_layout1 = (LinearLayout) v.findViewById(R.id.q4);
			edit_layout2 = (LinearLayout) v.findViewById(R.id.q5);
			edit_layout3 = (LinearLayout) v.findViewById(R.id.q6);
			edit_layout4 = (LinearLayout) v.findViewById(R.id.q8);
			edit_layout5 = (LinearLayout) v.findViewById(R.id.q10);
			edit_layout6 = (LinearLayout) v.findViewById(R.id.q12);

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
			q5imgview1.setOnClickListener(this);
			q5imgview2.setOnClickListener(this);
			q5imgview3.setOnClickListener(this);
			q5imgview4.setOnClickListener(this);
			q6imgview1.setOnClickListener(this);
			q6imgview2.setOnClickListener(this);
			q6imgview3.setOnClickListener(this);
			q6imgview4.setOnClickListener(this);
			// The text fields are registered too, but their ids match no case in onClick, so a tap
			// on them reaches the default branch and changes nothing.
			edit1.setOnClickListener(this);
			edit2.setOnClickListener(this);
			edit3.setOnClickListener(this);
			edit4.setOnClickListener(this);
			edit5.setOnClickListener(this);
			edit6.setOnClickListener(this);

		}catch(Exception e){
			// The wrapping Exception is thrown and caught at once by the inner catch. What ends up
			// printed is the current stack method name, then the stack trace of the original
			// exception e.
			try {
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				System.out.println(methodName);
				throw new Exception(Service8.this.getClass().getName()+"------- "+
						methodName +"    "+e.toString());
			} catch (Exception e1) {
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

	/**
	 * Handles a tap on any answer image. It clears the group's images, records the answer, sets
	 * the comment layout, then highlights the tapped image. Any exception is only printed and does
	 * not reach the caller.
	 */
	@Override
	public void onClick(View v) {
		try{
			switch (v.getId()) {
			case R.id.imgview1:
				// resetAll must run before the highlight is set; otherwise the group's previously
				// selected image would stay highlighted next to the new one.
				resetAll(1);
				
				prepareServiceData.setService4q2("1");
				open_Edit(1);
				q1imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview2:
				resetAll(1);
				
				// Answers are stored as the strings "1" to "4", which the constructor's "0" checks
				// and showSelectedServiceIPfour both expect.
				prepareServiceData.setService4q2("2");
				open_Edit(1);
				q1imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview3:
				resetAll(1);
				
				// Answers "3" and "4" call open_Edit(4), which hides every comment layout. Only
				// answers "1" and "2" open the comment field of their own group.
				open_Edit(4);
				prepareServiceData.setService4q2("3");
				q1imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview4:
				resetAll(1);
				
				open_Edit(4);
				prepareServiceData.setService4q2("4");
				q1imgview4.setImageResource(R.drawable.greenclk1);
				break;
			case R.id.imgview5:
				resetAll(2);
				
				prepareServiceData.setService4q3("1");
				open_Edit(2);
				q2imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview6:
				resetAll(2);
				
				prepareServiceData.setService4q3("2");
				open_Edit(2);
				q2imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview7:
				resetAll(2);
				
				open_Edit(4);
				prepareServiceData.setService4q3("3");
				q2imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview8:
				resetAll(2);
				
				open_Edit(4);
				prepareServiceData.setService4q3("4");
				q2imgview4.setImageResource(R.drawable.greenclk1);
				break;
			case R.id.imgview9:
				resetAll(3);
				
				prepareServiceData.setService5q1("1");
				open_Edit(3);
				q3imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview10:
				resetAll(3);
				
				prepareServiceData.setService5q1("2");
				open_Edit(3);
				q3imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview11:
				resetAll(3);
				
				open_Edit(4);
				prepareServiceData.setService5q1("3");
				q3imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview12:
				resetAll(3);
				
				open_Edit(4);
				prepareServiceData.setService5q1("4");
				q3imgview4.setImageResource(R.drawable.greenclk1);
				break;
			case R.id.imgview13:
				resetAll(4);
				
				// From group 4 on, the open_Edit number is one higher than the group because 4
				// means hide all: group 4 uses 5, group 5 uses 6 and group 6 uses 7.
				open_Edit(5);
				prepareServiceData.setService5q2("1");
				q4imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview14:
				resetAll(4);
				
				open_Edit(5);
				prepareServiceData.setService5q2("2");
				q4imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview15:
				resetAll(4);
				
				
				open_Edit(4);
				prepareServiceData.setService5q2("3");
				q4imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview16:
				resetAll(4);
				
				open_Edit(4);
				prepareServiceData.setService5q2("4");
				q4imgview4.setImageResource(R.drawable.greenclk1);
				break;
			case R.id.imgview17:
				resetAll(5);
				
				open_Edit(6);
				prepareServiceData.setService5q3("1");
				q5imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview18:
				resetAll(5);
				
				open_Edit(6);
				prepareServiceData.setService5q3("2");
				q5imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview19:
				resetAll(5);
				
				open_Edit(4);
				prepareServiceData.setService5q3("3");
				q5imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview20:
				resetAll(5);
				
				open_Edit(4);
				prepareServiceData.setService5q3("4");
				q5imgview4.setImageResource(R.drawable.greenclk1);
				break;
			case R.id.imgview21:
				resetAll(6);
				
				open_Edit(7);
				prepareServiceData.setService6q1("1");
				q6imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview22:
				resetAll(6);
				
				open_Edit(7);
				prepareServiceData.setService6q1("2");
				q6imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview23:
				resetAll(6);
				
				open_Edit(4);
				prepareServiceData.setService6q1("3");
				q6imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview24:
				resetAll(6);
				
				open_Edit(4);
				prepareServiceData.setService6q1("4");
				q6imgview4.setImageResource(R.drawable.greenclk1);
				break;
			// Taps on any view whose id is not one of the 24 images, the text fields included, end
			// here with no change.
			default:
				break;
			}
		}catch(Exception e){
			// Same reporting as in init: the original exception is printed and the tap is
			// otherwise ignored.
			try {
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				System.out.println(methodName);
				throw new Exception(Service8.this.getClass().getName()+"------- "+
						methodName +"    "+e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}
	}

	/** Shows only the comment box of the given group; 4 hides all of them */
	private void open_Edit(int value) {

		// Mapping from value to the layout that is shown: 1 to edit_layout1, 2 to 2, 3 to 3, 5 to
		// 4, 6 to 5, 7 to 6. Any other value leaves everything unchanged.
		switch (value) {
		case 1:
			// Each check changes only GONE to VISIBLE or VISIBLE to GONE, so a layout that is
			// INVISIBLE is left as it is in every case.
			if (edit_layout1.getVisibility() == View.GONE)
				edit_layout1.setVisibility(View.VISIBLE);
			if (edit_layout2.getVisibility() == View.VISIBLE)
				edit_layout2.setVisibility(View.GONE);
			if (edit_layout3.getVisibility() == View.VISIBLE)
				edit_layout3.setVisibility(View.GONE);
			if (edit_layout4.getVisibility() == View.VISIBLE)
				edit_layout4.setVisibility(View.GONE);
			if (edit_layout5.getVisibility() == View.VISIBLE)
				edit_layout5.setVisibility(View.GONE);
			if (edit_layout6.getVisibility() == View.VISIBLE)
				edit_layout6.setVisibility(View.GONE);
			break;
		case 2:

			if (edit_layout1.getVisibility() == View.VISIBLE)
				edit_layout1.setVisibility(View.GONE);

			if (edit_layout2.getVisibility() == View.GONE)
				edit_layout2.setVisibility(View.VISIBLE);
			if (edit_layout3.getVisibility() == View.VISIBLE)
				edit_layout3.setVisibility(View.GONE);
			if (edit_layout4.getVisibility() == View.VISIBLE)
				edit_layout4.setVisibility(View.GONE);
			if (edit_layout5.getVisibility() == View.VISIBLE)
				edit_layout5.setVisibility(View.GONE);
			if (edit_layout6.getVisibility() == View.VISIBLE)
				edit_layout6.setVisibility(View.GONE);
			break;
		case 3:
			if (edit_layout1.getVisibility() == View.VISIBLE)
				edit_layout1.setVisibility(View.GONE);
			if (edit_layout2.getVisibility() == View.VISIBLE)
				edit_layout2.setVisibility(View.GONE);

			if (edit_layout3.getVisibility() == View.GONE)
				edit_layout3.setVisibility(View.VISIBLE);

			if (edit_layout4.getVisibility() == View.VISIBLE)
				edit_layout4.setVisibility(View.GONE);
			if (edit_layout5.getVisibility() == View.VISIBLE)
				edit_layout5.setVisibility(View.GONE);
			if (edit_layout6.getVisibility() == View.VISIBLE)
				edit_layout6.setVisibility(View.GONE);
			break;
		// Hides all six layouts; onClick uses this for answers "3" and "4" in every group.
		case 4:
			if (edit_layout1.getVisibility() == View.VISIBLE)
				edit_layout1.setVisibility(View.GONE);
			if (edit_layout2.getVisibility() == View.VISIBLE)
				edit_layout2.setVisibility(View.GONE);
			if (edit_layout3.getVisibility() == View.VISIBLE)
				edit_layout3.setVisibility(View.GONE);
			if (edit_layout4.getVisibility() == View.VISIBLE)
				edit_layout4.setVisibility(View.GONE);
			if (edit_layout5.getVisibility() == View.VISIBLE)
				edit_layout5.setVisibility(View.GONE);
			if (edit_layout6.getVisibility() == View.VISIBLE)
				edit_layout6.setVisibility(View.GONE);
			break;
		case 5:
			if (edit_layout1.getVisibility() == View.VISIBLE)
				edit_layout1.setVisibility(View.GONE);
			if (edit_layout2.getVisibility() == View.VISIBLE)
				edit_layout2.setVisibility(View.GONE);
			if (edit_layout3.getVisibility() == View.VISIBLE)
				edit_layout3.setVisibility(View.GONE);
			if (edit_layout4.getVisibility() == View.GONE)
				edit_layout4.setVisibility(View.VISIBLE);
			if (edit_layout5.getVisibility() == View.VISIBLE)
				edit_layout5.setVisibility(View.GONE);
			if (edit_layout6.getVisibility() == View.VISIBLE)
				edit_layout6.setVisibility(View.GONE);
			break;
		case 6:
			if (edit_layout1.getVisibility() == View.VISIBLE)
				edit_layout1.setVisibility(View.GONE);
			if (edit_layout2.getVisibility() == View.VISIBLE)
				edit_layout2.setVisibility(View.GONE);
			if (edit_layout3.getVisibility() == View.VISIBLE)
				edit_layout3.setVisibility(View.GONE);
			if (edit_layout4.getVisibility() == View.VISIBLE)
				edit_layout4.setVisibility(View.GONE);
			if (edit_layout5.getVisibility() == View.GONE)
				edit_layout5.setVisibility(View.VISIBLE);
			if (edit_layout6.getVisibility() == View.VISIBLE)
				edit_layout6.setVisibility(View.GONE);
			break;
		case 7:
			if (edit_layout1.getVisibility() == View.VISIBLE)
				edit_layout1.setVisibility(View.GONE);
			if (edit_layout2.getVisibility() == View.VISIBLE)
				edit_layout2.setVisibility(View.GONE);
			if (edit_layout3.getVisibility() == View.VISIBLE)
				edit_layout3.setVisibility(View.GONE);
			if (edit_layout4.getVisibility() == View.VISIBLE)
				edit_layout4.setVisibility(View.GONE);
			if (edit_layout5.getVisibility() == View.VISIBLE)
				edit_layout5.setVisibility(View.GONE);
			if (edit_layout6.getVisibility() == View.GONE)
				edit_layout6.setVisibility(View.VISIBLE);
		default:
			break;
		}

	}

	/** Resets the selection to default ones */
	private void resetAll(int item) {
		// Puts the four images of one group, 1 to 6, back to their unselected drawables. Any other
		// number does nothing. Only this group's images change; the stored answer is left alone.
		switch (item) {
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
		case 5:
			q5imgview1.setImageResource(R.drawable.red1);
			q5imgview2.setImageResource(R.drawable.orange);
			q5imgview3.setImageResource(R.drawable.lightgreen);
			q5imgview4.setImageResource(R.drawable.green1);
			break;
		case 6:
			q6imgview1.setImageResource(R.drawable.red1);
			q6imgview2.setImageResource(R.drawable.orange);
			q6imgview3.setImageResource(R.drawable.lightgreen);
			q6imgview4.setImageResource(R.drawable.green1);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Highlights one stored answer during the restore. Unlike onClick, it does not reset the
	 * group's other images or open a comment layout, so it relies on the images still being in
	 * their initial state. A null answer throws NullPointerException at answer.equals, and a null
	 * item throws it at the string switch; the constructor catches both.
	 */
	public void showSelectedServiceIPfour(String item,String answer){
		// The starting 3 is always overwritten. "1" to "4" become 0 to 3, the position of the
		// image within the group, and anything else, such as "0" or "5", becomes -1, which matches
		// no inner case, so no image changes.
		int choice=3;
		if(answer.equals("1"))
			choice=0;
		else if(answer.equals("2"))
			choice=1;
		else if(answer.equals("3"))
			choice=2;
		else if(answer.equals("4"))
			choice=3;
		else
			choice=-1;
		
		// item is the number "1" to "6". Any other value changes nothing.
		switch (item) {
		case "1":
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
		case "4":
			switch (choice) {
			case 0:
				q4imgview1.setImageResource(R.drawable.redclk1);
				break;
			case 1:
				q4imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case 2:
				q4imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case 3:
				q4imgview4.setImageResource(R.drawable.greenclk1);
				break;
			default:
				break;
			}

			break;
		case "5":
			switch (choice) {
			case 0:
				q5imgview1.setImageResource(R.drawable.redclk1);
				break;
			case 1:
				q5imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case 2:
				q5imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case 3:
				q5imgview4.setImageResource(R.drawable.greenclk1);
				break;
			default:
				break;
			}

			break;
		case "6":
			switch (choice) {
			case 0:
				q6imgview1.setImageResource(R.drawable.redclk1);
				break;
			case 1:
				q6imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case 2:
				q6imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case 3:
				q6imgview4.setImageResource(R.drawable.greenclk1);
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
	 * Copies one saved comment, chosen by "1" to "6", into the matching text field. It changes
	 * only the text, not the visibility of the comment layout, and it uses the static fields, so
	 * the field it writes to belongs to the most recently built instance.
	 */
	public void showSelctedServicefourCommentIP(String value){
		switch (value) {
		case "1":
			edit1.setText(prepareServiceData.getServiveComm12());
			break;
		case "2":
			edit2.setText(prepareServiceData.getServiveComm13());
			break;
		case "3":
			edit3.setText(prepareServiceData.getServiveComm14());
			break;
		case "4":
			edit4.setText(prepareServiceData.getServiveComm15());
			break;
		case "5":
			edit5.setText(prepareServiceData.getServiveComm16());
			break;
		case "6":
			edit6.setText(prepareServiceData.getServiveComm17());
			break;
		default:
			break;
		}
		
	}

}
