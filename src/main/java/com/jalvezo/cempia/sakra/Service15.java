/*
 * Drives a five-question rating screen in which each question offers four tappable images and some
 * options reveal a comment box. The constructor binds the views from the passed-in layout and
 * wires their clicks. When page1data's type is "IP", it then restores earlier answers and comments
 * from the shared prepareServiceData singleton. A tap resets that question's images to their plain
 * drawables, stores the option number "1" to "4" in the singleton, highlights the tapped image,
 * and calls open_Edit, which leaves at most one comment layout visible. Both data objects come
 * from singleton getters, so any other screen using those singletons reads and writes the same
 * answers.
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

public class Service15 extends SuperService implements View.OnClickListener{
	
	
	/**
	 * These buttons are declared but never looked up or wired in this class; only the image views
	 * and edit texts take part in the clicks.
	 */
	Button btn_reception,btn_reception2,btn_reception3,btn_reception4;
	Button btn_reception5;
	Button btn_reception6;
   
    /**
     * The five layouts wrap the comment boxes: layout1 to layout3 map to R.id.q4 to q6, and
     * layout4 and layout5 map to R.id.q9 and q10. open_Edit toggles them so that at most one is
     * visible.
     */
    LinearLayout edit_layout1,edit_layout2,edit_layout3,edit_layout4,edit_layout5;
    /**
     * The comment fields are static, so every instance shares them and the most recent init call
     * decides which views they point to; code outside this class can read them without holding an
     * instance.
     */
    public static EditText edit1;
    public static EditText edit2;
    public static EditText edit3;
    public static EditText edit4;
    public static EditText edit5;

	private View v;
	/**
	 * Holds page-one data; only its type is read here, to decide whether saved answers are
	 * restored.
	 */
	private SingletonePage1Data page1data;
	
	/**
	 * Each row of four image views is one question, and the suffix 1 to 4 is the option number
	 * written to prepareServiceData. For example, q3imgview2 stores "2" via setService2q3.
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
	/**
	 * Shared answer store; the five question values live in service2q1 to service2q4 and
	 * service3q1, and the comments in serviveComm4 to serviveComm8.
	 */
	private SignletonePrepareServiceData prepareServiceData;

	
	public Service15(View universalView) {
		this.v= universalView;
		prepareServiceData= SignletonePrepareServiceData.getSignletonePrepareServiceData();
		page1data =SingletonePage1Data.getSingletonePage1Data();
		// init must run before the restore block, because the restore code writes into the image
		// views and edit texts that init binds.
		this.init();
		
		/*******code for selected service*********/
		try{
			// The null check comes first, so a missing type skips restoring instead of throwing;
			// the comparison ignores case, so "ip" also matches.
			if((page1data.getType()!=null) && page1data.getType().equalsIgnoreCase("IP")){
				// A stored "0" means the question has no answer, and an empty string means no
				// comment. If any getter returns null, calling equals on it throws, and the catch
				// below skips every restore step after that point.
				if( ! prepareServiceData.getService2q1().equals("0")){
					// Question numbers here are positions on the screen, not storage names: "5" is
					// the fifth row, whose value comes from getService3q1.
					showSelectedServiceIPtwo("1",prepareServiceData.getService2q1());
				}
				if(! prepareServiceData.getService2q2().equals("0")){
					showSelectedServiceIPtwo("2",prepareServiceData.getService2q2());
				}
				if(! prepareServiceData.getService2q3().equals("0")){
					showSelectedServiceIPtwo("3",prepareServiceData.getService2q3());
				}
				if(! prepareServiceData.getService2q4().equals("0")){
					showSelectedServiceIPtwo("4",prepareServiceData.getService2q4());
				}
				if(! prepareServiceData.getService3q1().equals("0")){
					showSelectedServiceIPtwo("5",prepareServiceData.getService3q1());
				}
				if(! prepareServiceData.getServiveComm4().equals("")){
					showSelctedServiceTwoCommentIP("1");
				}
				if(! prepareServiceData.getServiveComm5().equals("")){
					showSelctedServiceTwoCommentIP("2");
				}
				if(! prepareServiceData.getServiveComm6().equals("")){
					showSelctedServiceTwoCommentIP("3");
				}
				if(! prepareServiceData.getServiveComm7().equals("")){
					showSelctedServiceTwoCommentIP("4");
				}
				if(! prepareServiceData.getServiveComm8().equals("")){
					showSelctedServiceTwoCommentIP("5");
				}
			}
		}catch(NullPointerException nullpointerexcp){
			nullpointerexcp.printStackTrace();
		}
		/*******code for selected service ends*********/
		
		
	
	}

	
	/**
	 * Looks up all views in the layout passed to the constructor, sets each comment field's
	 * keyboard action, and makes this object the click listener for the twenty images and five
	 * edit texts.
	 */
	private void init(){
		
		try{
		q1imgview1 =(ImageView)v.findViewById(R.id.imgview1);
		q1imgview2 =(ImageView)v.findViewById(R.id.imgview2);
		q1imgview3 =(ImageView)v.findViewById(R.id.imgview3);
		q1imgview4 =(ImageView)v.findViewById(R.id.imgview4);
		
		q2imgview1 =(ImageView)v.findViewById(R.id.imgview5);
		q2imgview2 =(ImageView)v.findViewById(R.id.imgview6);
		q2imgview3 =(ImageView)v.findViewById(R.id.imgview7);
		q2imgview4 =(ImageView)v.findViewById(R.id.imgview8);
		
		q3imgview1 =(ImageView)v.findViewById(R.id.imgview9);
		q3imgview2 =(ImageView)v.findViewById(R.id.imgview10);
		q3imgview3 =(ImageView)v.findViewById(R.id.imgview11);
		q3imgview4 =(ImageView)v.findViewById(R.id.imgview12);
		
		q4imgview1 =(ImageView)v.findViewById(R.id.imgview13);
		q4imgview2 =(ImageView)v.findViewById(R.id.imgview14);
		q4imgview3 =(ImageView)v.findViewById(R.id.imgview15);
		q4imgview4 =(ImageView)v.findViewById(R.id.imgview16);
		
		q5imgview1 =(ImageView)v.findViewById(R.id.imgview17);
		q5imgview2 =(ImageView)v.findViewById(R.id.imgview18);
		q5imgview3 =(ImageView)v.findViewById(R.id.imgview19);
		q5imgview4 =(ImageView)v.findViewById(R.id.imgview20);
		
		edit1 =(EditText)v.findViewById(R.id.editText1);
		edit2 =(EditText)v.findViewById(R.id.editText2);
		edit3 =(EditText)v.findViewById(R.id.editText3);
		edit4 =(EditText)v.findViewById(R.id.editText4);
		edit5 =(EditText)v.findViewById(R.id.editText5);
		
		edit1.setImeOptions(EditorInfo.IME_ACTION_DONE);  
		// setRawInputType changes only what the keyboard is told, not the view's own line
		// handling, so the IME can show a Done action rather than an Enter key.
		edit1.setRawInputType(InputType.TYPE_CLASS_TEXT); 
		edit2.setImeOptions(EditorInfo.IME_ACTION_DONE);  
		edit2.setRawInputType(InputType.TYPE_CLASS_TEXT); 
		edit3.setImeOptions(EditorInfo.IME_ACTION_DONE);  
		edit3.setRawInputType(InputType.TYPE_CLASS_TEXT); 
		edit4.setImeOptions(EditorInfo.IME_ACTION_DONE);  
		edit4.setRawInputType(InputType.TYPE_CLASS_TEXT); 
		edit5.setImeOptions(EditorInfo.IME_ACTION_DONE);  
		edit5.setRawInputType(InputType.TYPE_CLASS_TEXT); 
		
		edit_layout1=(LinearLayout)v.findViewById(R.id.q4);
		edit_layout2=(LinearLayout)v.findViewById(R.id.q5);
		edit_layout3=(LinearLayout)v.findViewById(R.id.q6);
		
		edit_layout4=(LinearLayout)v.findViewById(R.id.q9);
		edit_layout5=(LinearLayout)v.findViewById(R.id.q10);
		
		
		// Registering this object is what sends every tap into onClick; an image left unregistered
		// would never store an answer.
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
		
		// The edit texts also get this listener, but onClick has no case for their ids, so tapping
		// them changes no state.
		edit1.setOnClickListener(this);
		edit2.setOnClickListener(this);
		edit3.setOnClickListener(this);
		edit4.setOnClickListener(this);
		edit5.setOnClickListener(this);
		
		}//end try
		catch (Exception e) {
			
			try{
				
				// If any lookup or cast fails, the method name is printed and wrapped in a new
				// exception that the inner catch takes at once. Only the original exception's
				// trace is printed, and init returns with whatever fields were bound before the
				// failure.
				String name = Thread.currentThread().getStackTrace()[1].getMethodName();
				System.out.println(name);
				throw new Exception(this.getClass().getName()+"------- "+name+"    " + e.toString());
			
				}
			catch(Exception e1){	e.printStackTrace();}
		}
		
	}

	@Override
	public void onClick(View view) {
		
		try{
		switch(view.getId()){
		
		// For example, tapping imgview1 resets row one, stores "1" in service2q1, shows
		// edit_layout1 (R.id.q4) while hiding the others, then sets redclk1 on that image.
		case R.id.imgview1:
			resetAll(1);
			prepareServiceData.setService2q1("1");
			open_Edit(1);
			q1imgview1.setImageResource(R.drawable.redclk1);
			break;
		
		case R.id.imgview2:
			resetAll(1);
			prepareServiceData.setService2q1("2");
			open_Edit(1);
			q1imgview2.setImageResource(R.drawable.orangeclk);
			break;	
			
		// Options 3 and 4 call open_Edit(4), which hides every comment layout, so only options 1
		// and 2 reveal a comment box.
		case R.id.imgview3:
			resetAll(1);
			open_Edit(4);
			prepareServiceData.setService2q1("3");
			q1imgview3.setImageResource(R.drawable.lightgreenclk);
			break;	
			
		case R.id.imgview4:
			resetAll(1);
			open_Edit(4);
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
			prepareServiceData.setService2q2("2");
			open_Edit(2);
			q2imgview2.setImageResource(R.drawable.orangeclk);
			break;	
			
		case R.id.imgview7:
			resetAll(2);
			open_Edit(4);
			prepareServiceData.setService2q2("3");
			q2imgview3.setImageResource(R.drawable.lightgreenclk);
			break;	
			
		case R.id.imgview8:
			resetAll(2);
			open_Edit(4);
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
			open_Edit(4);
			prepareServiceData.setService2q3("3");
			q3imgview3.setImageResource(R.drawable.lightgreenclk);
			break;	
			
		case R.id.imgview12:
			resetAll(3);
			open_Edit(4);
			prepareServiceData.setService2q3("4");
			q3imgview4.setImageResource(R.drawable.greenclk1);
			break;	
		
		// Question four opens case 5 of open_Edit, which shows edit_layout4 (R.id.q9), not a case
		// numbered after the question.
		case R.id.imgview13:
			resetAll(4);
			open_Edit(5);
			prepareServiceData.setService2q4("1");
			q4imgview1.setImageResource(R.drawable.redclk1);
			break;	
		
		case R.id.imgview14:
			resetAll(4);
			open_Edit(5);
			prepareServiceData.setService2q4("2");
			q4imgview2.setImageResource(R.drawable.orangeclk);
			break;	
				
		case R.id.imgview15:
			resetAll(4);
			open_Edit(4);
			prepareServiceData.setService2q4("3");
			q4imgview3.setImageResource(R.drawable.lightgreenclk);
			break;	
			
		case R.id.imgview16:
			resetAll(4);
			open_Edit(4);
			prepareServiceData.setService2q4("4");
			q4imgview4.setImageResource(R.drawable.greenclk1);
			break;	
			
		// Question five opens case 6, which shows edit_layout5 (R.id.q10).
		case R.id.imgview17:
			resetAll(5);
			open_Edit(6);
			prepareServiceData.setService3q1("1");
			q5imgview1.setImageResource(R.drawable.redclk1);
			break;	
			
		case R.id.imgview18:
			resetAll(5);
			open_Edit(6);
			prepareServiceData.setService3q1("2");
			q5imgview2.setImageResource(R.drawable.orangeclk);
			break;	
			
		case R.id.imgview19:
			resetAll(5);
			open_Edit(4);
			prepareServiceData.setService3q1("3");
			q5imgview3.setImageResource(R.drawable.lightgreenclk);
			break;	
			
		case R.id.imgview20:
			resetAll(5);
			open_Edit(4);
			prepareServiceData.setService3q1("4");
			q5imgview4.setImageResource(R.drawable.greenclk1);
			break;	
			
		}//end switch
		}//end try
		catch (Exception e) {
			
			try{
				
				// Any failure while switching is reported the same way as in init: the original
				// trace is printed, and the tap is otherwise ignored past the failing step.
				String name = Thread.currentThread().getStackTrace()[1].getMethodName();
				System.out.println(name);
				throw new Exception(this.getClass().getName()+"------- "+name+"    " + e.toString());
			
				}
			catch(Exception e1){	e.printStackTrace();}
		}
		
	}
	
	/**
	 * Cases 1, 2, 3, 5 and 6 each make one layout visible (1, 2, 3, 4 and 5 in that order) and
	 * hide the rest; case 4 hides all five. Each change is guarded by the current state, so a
	 * layout set to INVISIBLE elsewhere is neither shown nor hidden here. Any id without a case
	 * changes nothing.
	 */
	private void open_Edit(int id){
		switch(id){
	 case 1:
		 // Showing the target first and then hiding the others leaves exactly one comment box
		 // visible for a low rating on question one.
		 if(edit_layout1.getVisibility()==View.GONE){
		 edit_layout1.setVisibility(View.VISIBLE);
		 }
		if(edit_layout2.getVisibility()==View.VISIBLE){
			edit_layout2.setVisibility(View.GONE);
		}
		if(edit_layout3.getVisibility()==View.VISIBLE){
			edit_layout3.setVisibility(View.GONE);
		}
		if(edit_layout4.getVisibility()==View.VISIBLE){
			edit_layout4.setVisibility(View.GONE);
		}
		
		if(edit_layout5.getVisibility()==View.VISIBLE){
			edit_layout5.setVisibility(View.GONE);
		}
		 
		 
		 break;
	 case 2:
		 if(edit_layout1.getVisibility()==View.VISIBLE){
			 edit_layout1.setVisibility(View.GONE);
			 }
			if(edit_layout2.getVisibility()==View.GONE){
				edit_layout2.setVisibility(View.VISIBLE);
			}
			if(edit_layout3.getVisibility()==View.VISIBLE){
				edit_layout3.setVisibility(View.GONE);
			}
			if(edit_layout4.getVisibility()==View.VISIBLE){
				edit_layout4.setVisibility(View.GONE);
			}
			
			if(edit_layout5.getVisibility()==View.VISIBLE){
				edit_layout5.setVisibility(View.GONE);
			}
		 break;
		 
	 case 3:
		 if(edit_layout1.getVisibility()==View.VISIBLE){
			 edit_layout1.setVisibility(View.GONE);
			 }
		 if(edit_layout2.getVisibility()==View.VISIBLE){
			 edit_layout2.setVisibility(View.GONE);
			 }
			if(edit_layout3.getVisibility()==View.GONE){
				edit_layout3.setVisibility(View.VISIBLE);
			}
			if(edit_layout4.getVisibility()==View.VISIBLE){
				edit_layout4.setVisibility(View.GONE);
			}
			if(edit_layout5.getVisibility()==View.VISIBLE){
				edit_layout5.setVisibility(View.GONE);
			}
		 break;
		 
	 case 4:
		 if(edit_layout1.getVisibility()==View.VISIBLE){
			 edit_layout1.setVisibility(View.GONE);
			 }
		 if(edit_layout2.getVisibility()==View.VISIBLE){
			 edit_layout2.setVisibility(View.GONE);
			 }
		 if(edit_layout3.getVisibility()==View.VISIBLE){
				edit_layout3.setVisibility(View.GONE);
			}
			
			// Hiding layouts 4 and 5 as well means a positive option on any question also closes
			// comment boxes that belong to other questions.
			if(edit_layout4.getVisibility()==View.VISIBLE){
				edit_layout4.setVisibility(View.GONE);
			}
			
			if(edit_layout5.getVisibility()==View.VISIBLE){
				edit_layout5.setVisibility(View.GONE);
			}
		 break;
		 
	 case 5:
		 if(edit_layout1.getVisibility()==View.VISIBLE){
			 edit_layout1.setVisibility(View.GONE);
			 }
		 if(edit_layout2.getVisibility()==View.VISIBLE){
			 edit_layout2.setVisibility(View.GONE);
			 }
		 if(edit_layout3.getVisibility()==View.VISIBLE){
				edit_layout3.setVisibility(View.GONE);
			}
		 if(edit_layout4.getVisibility()==View.GONE){
				edit_layout4.setVisibility(View.VISIBLE);
			}
		 if(edit_layout5.getVisibility()==View.VISIBLE){
				edit_layout5.setVisibility(View.GONE);
			}
		 break;
		 
	 case 6:
		 if(edit_layout1.getVisibility()==View.VISIBLE){
			 edit_layout1.setVisibility(View.GONE);
			 }
		 if(edit_layout2.getVisibility()==View.VISIBLE){
			 edit_layout2.setVisibility(View.GONE);
			 }
		 if(edit_layout3.getVisibility()==View.VISIBLE){
				edit_layout3.setVisibility(View.GONE);
			}
		 if(edit_layout4.getVisibility()==View.VISIBLE){
				edit_layout4.setVisibility(View.GONE);
			}
		 if(edit_layout5.getVisibility()==View.GONE){
				edit_layout5.setVisibility(View.VISIBLE);
			}
		 
		 break;
	 case 7:
			 if(edit_layout1.getVisibility()==View.VISIBLE){
				 edit_layout1.setVisibility(View.GONE);
				 }
			 if(edit_layout2.getVisibility()==View.VISIBLE){
				 edit_layout2.setVisibility(View.GONE);
				 }
			 if(edit_layout3.getVisibility()==View.VISIBLE){
					edit_layout3.setVisibility(View.GONE);
				}
			 if(edit_layout4.getVisibility()==View.VISIBLE){
					edit_layout4.setVisibility(View.GONE);
				}
			 if(edit_layout5.getVisibility()==View.VISIBLE){
					edit_layout5.setVisibility(View.GONE);
				}
			 break;
			 
	}
}

	/**
	 * Restores the four plain drawables (red1, orange, lightgreen, green1) for one question, so
	 * that only one option per row looks selected. Numbers outside 1 to 5 change nothing.
	 */
	private void resetAll(int question){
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
			
		case 5:
			q5imgview1.setImageResource(R.drawable.red1);
			q5imgview2.setImageResource(R.drawable.orange);
			q5imgview3.setImageResource(R.drawable.lightgreen);
			q5imgview4.setImageResource(R.drawable.green1);
			
			break;
			
		
		}
	}


	@Override
	public void setServiceValues() {
		
	}


	@Override
	public void getServiceValue() {
		
	}
	/*************code for selected service*************/
	public void showSelectedServiceIPtwo(String questionNo, String value){
		switch (questionNo) {
		case "1":
			switch (value) {
			case "1":loadSelectedImageServiceIP(1,1);	break;
			case "2":loadSelectedImageServiceIP(1,2);	break;
			case "3":loadSelectedImageServiceIP(1,3);	break;
			case "4":loadSelectedImageServiceIP(1,4);	break;
			default:
				break;
			}
			
			break;
		case "2":
			switch (value) {
			case "1":loadSelectedImageServiceIP(2,1);	break;
			case "2":loadSelectedImageServiceIP(2,2);	break;
			case "3":loadSelectedImageServiceIP(2,3);	break;
			case "4":loadSelectedImageServiceIP(2,4);	break;
			default:
				break;
			}
			
			break;
		case "3":
			switch (value) {
			case "1":loadSelectedImageServiceIP(3,1);	break;
			case "2":loadSelectedImageServiceIP(3,2);	break;
			case "3":loadSelectedImageServiceIP(3,3);	break;
			case "4":loadSelectedImageServiceIP(3,4);	break;
			default:
				break;
			}
			
			break;
		case "4":
			switch (value) {
			case "1":loadSelectedImageServiceIP(4,1);	break;
			case "2":loadSelectedImageServiceIP(4,2);	break;
			case "3":loadSelectedImageServiceIP(4,3);	break;
			case "4":loadSelectedImageServiceIP(4,4);	break;
			default:
				break;
			}
			
			break;
		case "5":
			switch (value) {
			case "1":loadSelectedImageServiceIP(5,1);	break;
			case "2":loadSelectedImageServiceIP(5,2);	break;
			case "3":loadSelectedImageServiceIP(5,3);	break;
			case "4":loadSelectedImageServiceIP(5,4);	break;
			default:
				break;
			}
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only sets the selected drawable and never resets the row. It relies on the row still showing
	 * the images it was inflated with, as it does right after init in the constructor.
	 */
	private void loadSelectedImageServiceIP(int questionNo, int optionNo){
		switch (questionNo) {
		case 1:
			switch (optionNo) {
			case 1:
				q1imgview1.setImageResource(R.drawable.redclk1);
				break;
			case 2:
				q1imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case 3:
				q1imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case 4:
				q1imgview4.setImageResource(R.drawable.greenclk1);
				break;

			default:
				break;
			}
			break;
		case 2:
			switch (optionNo) {
			case 1:
				q2imgview1.setImageResource(R.drawable.redclk1);
				break;
			case 2:
				q2imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case 3:
				q2imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case 4:
				q2imgview4.setImageResource(R.drawable.greenclk1);
				break;

			default:
				break;
			}
			break;
		case 3:
			switch (optionNo) {
			case 1:
				q3imgview1.setImageResource(R.drawable.redclk1);
				break;
			case 2:
				q3imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case 3:
				q3imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case 4:
				q3imgview4.setImageResource(R.drawable.greenclk1);
				break;

			default:
				break;
			}
			break;
		case 4:
			switch (optionNo) {
			case 1:
				q4imgview1.setImageResource(R.drawable.redclk1);
				break;
			case 2:
				q4imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case 3:
				q4imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case 4:
				q4imgview4.setImageResource(R.drawable.greenclk1);
				break;

			default:
				break;
			}
			break;
		case 5:
			switch (optionNo) {
			case 1:
				q5imgview1.setImageResource(R.drawable.redclk1);
				break;
			case 2:
				q5imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case 3:
				q5imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case 4:
				q5imgview4.setImageResource(R.drawable.greenclk1);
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
	 * Comment slots are offset by three from the edit fields: "1" fills edit1 from serviveComm4,
	 * and so on through "5", which fills edit5 from serviveComm8. Other values leave all fields
	 * unchanged.
	 */
	public void showSelctedServiceTwoCommentIP(String questionNo){
		switch (questionNo) {
		case "1": edit1.setText(prepareServiceData.getServiveComm4());		break;
		case "2": edit2.setText(prepareServiceData.getServiveComm5());		break;
		case "3": edit3.setText(prepareServiceData.getServiveComm6());		break;
		case "4": edit4.setText(prepareServiceData.getServiveComm7());		break;
		case "5": edit5.setText(prepareServiceData.getServiveComm8());		break;

		default:
			break;
		}
	}
	/*************code for selected service ends*************/

}//end class
