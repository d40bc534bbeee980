/*
 * Shows three rating questions, each with four tappable images and a comment box, and records the
 * answers in a shared singleton. The constructor fetches the two singletons, binds the views
 * through init, and then, for type "OP", redraws any ratings and comments already stored. This
 * order matters because the restore helpers use the views that init binds. A tap on an image
 * clears that question's row, stores the rating string "1" to "4", shows or hides the comment
 * boxes, and then highlights the chosen image.
 */
package com.jalvezo.cempia.sakra;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvezo.cempia.common.SingletonePage1Data;
import com.jalvezo.cempia.common.SuperService;

public class Service1 extends SuperService implements View.OnClickListener{

    /**
     * Static fields are shared by every instance, so each new Service1 points them at the
     * EditTexts of its own view.
     */
    @SuppressLint("StaticFieldLeak")
    public static EditText edit1;
    @SuppressLint("StaticFieldLeak")
    public static EditText edit2;
    @SuppressLint("StaticFieldLeak")
    public static EditText edit3;
	private View v;

    /**
     * Holds four images per question: q1 are imgview1-4, q2 are imgview5-8 and q3 are imgview9-12.
     */
    @SuppressLint("StaticFieldLeak")
    private ImageView q1imgview1,q1imgview2,q1imgview3,q1imgview4,q2imgview1,q2imgview2,q2imgview3,q2imgview4,q3imgview1,q3imgview2,q3imgview3,q3imgview4;

	/**
	 * A shared singleton that holds each question's rating string and each comment; the
	 * constructor treats "0" as no rating and "" as no comment.
	 */
	private SignletonePrepareServiceData prepareServiceData;
	SingletonePage1Data page1data;
	
	LinearLayout edit_layout1,edit_layout2,edit_layout3;
	
	Button btn_reception,btn_reception2,btn_reception3;

	public Service1(View view) {
		this.v = view;
		prepareServiceData = SignletonePrepareServiceData.getSignletonePrepareServiceData();
        page1data = SingletonePage1Data.getSingletonePage1Data();
		init();
		
		// for OP case: restore previously saved selections and comments

        try{

            // The catch sits outside every check, so the first null from getType's value or any
            // getter ends all the remaining restores. Restoring only sets images and text and
            // never calls open_Edit, so the comment boxes keep their visibility from the layout.
            if (page1data.getType() != null){
                if (page1data.getType().equalsIgnoreCase("OP")){

                    if (!(prepareServiceData.getService1q1().equals("0"))){
                        showSelectedServiceOPone("1", prepareServiceData.getService1q1());
                    }

                    if (!(prepareServiceData.getService1q2().equals("0"))){
                        showSelectedServiceOPone("2", prepareServiceData.getService1q2());
                    }

                    if (!(prepareServiceData.getService1q3().equals("0"))){
                        showSelectedServiceOPone("3", prepareServiceData.getService1q3());
                    }

                    if (!(prepareServiceData.getServiveComm1().equals(""))){
                        showSelctedServiceOneCommentOP("1");
                    }

                    if (!(prepareServiceData.getServiveComm2().equals(""))){
                        showSelctedServiceOneCommentOP("2");
                    }

                    if (!(prepareServiceData.getServiveComm3().equals(""))){
                        showSelctedServiceOneCommentOP("3");
                    }

                }
            }


        }catch (NullPointerException npe){
            npe.printStackTrace();
        }


	}

	private void init() {

		// If any lookup or cast fails, the fields assigned before the failure stay set and the
		// later ones stay null.
		try {
			
			
		q1imgview1 = (ImageView)v.findViewById(R.id.imgview1);
		q1imgview2 = (ImageView)v.findViewById(R.id.imgview2);
		q1imgview3 = (ImageView)v.findViewById(R.id.imgview3);
		q1imgview4 = (ImageView)v.findViewById(R.id.imgview4);
		
		q2imgview1 = (ImageView)v.findViewById(R.id.imgview5);
		q2imgview2 = (ImageView)v.findViewById(R.id.imgview6);
		q2imgview3 = (ImageView)v.findViewById(R.id.imgview7);
		q2imgview4 = (ImageView)v.findViewById(R.id.imgview8);
		
		q3imgview1 = (ImageView)v.findViewById(R.id.imgview9);
		q3imgview2 = (ImageView)v.findViewById(R.id.imgview10);
		q3imgview3 = (ImageView)v.findViewById(R.id.imgview11);
		q3imgview4 = (ImageView)v.findViewById(R.id.imgview12);
		
		//edit text
		edit1 = (EditText)v.findViewById(R.id.editText1);
		edit2 = (EditText)v.findViewById(R.id.editText2);
		edit3 = (EditText)v.findViewById(R.id.editText3);
		
		
		// IME_ACTION_DONE with a raw TYPE_CLASS_TEXT input type gives each comment box a Done key
		// while it keeps wrapping text.
		edit1.setImeOptions(EditorInfo.IME_ACTION_DONE);
		edit1.setRawInputType(InputType.TYPE_CLASS_TEXT);
		edit2.setImeOptions(EditorInfo.IME_ACTION_DONE);
		edit2.setRawInputType(InputType.TYPE_CLASS_TEXT);
		edit3.setImeOptions(EditorInfo.IME_ACTION_DONE);
		edit3.setRawInputType(InputType.TYPE_CLASS_TEXT);
		
		edit_layout1 = (LinearLayout)v.findViewById(R.id.q4);
		edit_layout2 = (LinearLayout)v.findViewById(R.id.q5);
		edit_layout3 = (LinearLayout)v.findViewById(R.id.q6);
		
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
		
		// onClick has no case for the EditText ids, so taps on the comment boxes fall to the
		// default branch and do nothing there.
		edit1.setOnClickListener(this);
		edit2.setOnClickListener(this);
		edit3.setOnClickListener(this);
		
		}
		 catch (Exception e) {
			// The wrapping exception is thrown and caught at once, so only the original trace is
			// printed and init returns normally.
			try {
				String methodName = java.lang.Thread.currentThread()
						.getStackTrace()[1].getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This required SuperService override does nothing in this class.
	 */
	@Override
	public void getServiceValue() {
		
	}

	@Override
	public void setServiceValues() {
		
	}

	@Override
	public void onClick(View v) {

		try {
			// For a given tap, each case runs the same four steps. resetAll must come before
			// setImageResource, or it would overwrite the new highlight. Example: tapping imgview6
			// restores row 2 to plain images, stores "2" in service1q2, shows layout q5, hides q4
			// and q6, and shows orangeclk on q2imgview2.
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
					prepareServiceData.setService1q1("3");
					// Ratings "3" and "4" call open_Edit(4), which hides every comment box, so
					// only ratings "1" and "2" ask for a comment.
					open_Edit(4);
					q1imgview3.setImageResource(R.drawable.lightgreenclk);

					break;
				case R.id.imgview4:
					resetAll(1);
					prepareServiceData.setService1q1("4");
					open_Edit(4);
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
					prepareServiceData.setService1q2("3");
					open_Edit(4);
					q2imgview3.setImageResource(R.drawable.lightgreenclk);

					break;
				case R.id.imgview8:
					resetAll(2);
					prepareServiceData.setService1q2("4");
					open_Edit(4);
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
					prepareServiceData.setService1q3("3");
					open_Edit(4);
					q3imgview3.setImageResource(R.drawable.lightgreenclk);

					break;
				case R.id.imgview12:
					resetAll(3);
					prepareServiceData.setService1q3("4");
					open_Edit(4);
					q3imgview4.setImageResource(R.drawable.greenclk1);

					break;

				default:
					break;
			}
		} catch (Exception e) {
			// Same handling as in init: a failed tap is logged and swallowed, so any steps run
			// before the failure stay applied.
			try {
				String methodName = java.lang.Thread.currentThread()
						.getStackTrace()[1].getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}
		
	}

	// shows the comment box of the given question (1-3) and hides the others; 4 hides all
	private void open_Edit(int i){
		// Each check changes a layout only when it is in the opposite state. A layout set to
		// INVISIBLE matches neither GONE nor VISIBLE here, so it stays as it is.
		switch (i) {
		case 1:
			if(edit_layout1.getVisibility()==View.GONE)	{				
				edit_layout1.setVisibility(View.VISIBLE);
			}
			
			if(edit_layout2.getVisibility()==View.VISIBLE){				
				edit_layout2.setVisibility(View.GONE);
			}
			
			if(edit_layout3.getVisibility()==View.VISIBLE){
				edit_layout3.setVisibility(View.GONE);
			}
			break;
			
		case 2:
			
			if(edit_layout1.getVisibility()==View.VISIBLE)	{				
				edit_layout1.setVisibility(View.GONE);
			}
			
			if(edit_layout2.getVisibility()==View.GONE){				
				edit_layout2.setVisibility(View.VISIBLE);
			}
			
			if(edit_layout3.getVisibility()==View.VISIBLE){
				edit_layout3.setVisibility(View.GONE);
			}
			break;
			
		case 3:
			
			if(edit_layout1.getVisibility()==View.VISIBLE)	{				
				edit_layout1.setVisibility(View.GONE);
			}
			
			if(edit_layout2.getVisibility()==View.VISIBLE){				
				edit_layout2.setVisibility(View.GONE);
			}
			
			if(edit_layout3.getVisibility()==View.GONE){
				edit_layout3.setVisibility(View.VISIBLE);
			}
			break;
			

		case 4:
			
			if(edit_layout1.getVisibility()==View.VISIBLE)	{				
				edit_layout1.setVisibility(View.GONE);
			}
			
			if(edit_layout2.getVisibility()==View.VISIBLE){				
				edit_layout2.setVisibility(View.GONE);
			}
			
			if(edit_layout3.getVisibility()==View.VISIBLE){
				edit_layout3.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sets one question's four images back to their plain drawables. Any value other than 1 to 3
	 * changes nothing.
	 */
	private void resetAll(int i){
		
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
	 * The question's row is not reset first, so the chosen highlight is drawn over whatever images
	 * the row already shows. Unknown question or rating strings change nothing. A null question
	 * makes the String switch throw a NullPointerException, which the constructor's catch absorbs.
	 */
	public void showSelectedServiceOPone(String question, String rating){

		switch (question){

			case "1":
				switch (rating){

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

				}
				break;

			case "2":

				switch (rating){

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
				}
				break;

			case "3":

				switch (rating){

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
				}
				break;
		}


	}

	/**
	 * Reads the comment again from the singleton instead of taking it as a parameter, and copies
	 * it into the matching static EditText. Values other than "1", "2" or "3" are ignored.
	 */
	public void showSelctedServiceOneCommentOP(String value){


		switch (value){

			case "1":
                edit1.setText(prepareServiceData.getServiveComm1());
				break;

			case "2":
                edit2.setText(prepareServiceData.getServiveComm2());
				break;

			case "3":
                edit3.setText(prepareServiceData.getServiveComm3());
				break;
		}



	}


}
