/*
 * Runs a three-question rating screen inside the view given to the constructor, where each
 * question has four answer icons and a comment box. The constructor calls init to look up and wire
 * the views first, because the restore steps that follow write into the fields init fills. When
 * the shared page type is "OP", it restores saved answers and comments from the prepare-service
 * singleton. Each icon tap clears that question's icons, stores the answer "1" to "4" in the
 * singleton, shows that question's comment layout only for answers 1 and 2, and highlights the
 * tapped icon.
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

public class Service3  extends SuperService implements View.OnClickListener
{

	/**
	 * Root view that init searches; it must be assigned before init runs.
	 */
	private View v;

	/**
	 * Question 1 icons for answers 1 to 4; init maps question 2 to imgview5-8 and question 3 to
	 * imgview9-12.
	 */
	private ImageView q1imgview1,q1imgview2,q1imgview3,q1imgview4;
	private ImageView q2imgview1,q2imgview2,q2imgview3,q2imgview4;
	private ImageView q3imgview1,q3imgview2,q3imgview3,q3imgview4;
	private ImageView q4imgview1,q4imgview2,q4imgview3,q4imgview4;
	

	/**
	 * Shared answer and comment store: onClick writes answers into it, and the constructor reads
	 * answers and comments back out of it.
	 */
	private SignletonePrepareServiceData prepareServiceData;
	/**********EDIT TEXT*************************/
	public static EditText 	edit1;
	public static EditText 	edit2;
	public static EditText 	edit3;
	/****************LAYOUT FOR TYPING*********/
	LinearLayout edit_layout1;
	LinearLayout edit_layout2;
	LinearLayout edit_layout3;
	Button btn_reception;
	Button btn_reception2;
	Button btn_reception3;
	
	SingletonePage1Data page1data;
	/**
	 * The constructor must run init first, since the restore calls below use the looked-up views.
	 */
	public Service3(View v)
	{
		this.v = v;
		prepareServiceData = SignletonePrepareServiceData.getSignletonePrepareServiceData();
		page1data 		= SingletonePage1Data.getSingletonePage1Data();
		
		init();
		try{
			if (page1data.getType() != null)
			{
				if ((page1data.getType().equalsIgnoreCase("OP") ))
				{
					// An answer of "0" means unanswered, so that question keeps its default icons.
					if (!prepareServiceData.getService3q1().equals("0"))
					{
						showSelectedServiceOPthree("1",prepareServiceData.getService3q1());
					}
					if (!prepareServiceData.getService3q2().equals("0"))
					{
						showSelectedServiceOPthree("2",prepareServiceData.getService3q2());
					}
					if (!prepareServiceData.getService3q3().equals("0"))
					{
						showSelectedServiceOPthree("3",prepareServiceData.getService3q3());
					}

					// Comments are restored independently of answers; an empty string counts as no
					// comment, and restoring text does not make the layout visible.
					if (!prepareServiceData.getServiveComm8().equals(""))
					{
						showSelctedServicethreeCommentOP("1");
					}
					if (!prepareServiceData.getServiveComm9().equals(""))
					{
						showSelctedServicethreeCommentOP("2");
					}
					if (!prepareServiceData.getServiveComm10().equals(""))
					{
						showSelctedServicethreeCommentOP("3");
					}
				}
			}
		}catch(NullPointerException e)
		{
			e.printStackTrace();
		}
	}
	

	/**
	 * Looks up every icon, comment box and layout, sets each box to a text keyboard with a Done
	 * action, and routes all clicks to this object's onClick.
	 */
	private void init() 
	{
		try
		{
			q1imgview1   = (ImageView) v.findViewById(R.id.imgview1);
			q1imgview2   = (ImageView) v.findViewById(R.id.imgview2);
			q1imgview3   = (ImageView) v.findViewById(R.id.imgview3);
			q1imgview4   = (ImageView) v.findViewById(R.id.imgview4);
			
			q2imgview1   = (ImageView) v.findViewById(R.id.imgview5);
			q2imgview2   = (ImageView) v.findViewById(R.id.imgview6);
			q2imgview3   = (ImageView) v.findViewById(R.id.imgview7);
			q2imgview4   = (ImageView) v.findViewById(R.id.imgview8);
			
			q3imgview1   = (ImageView) v.findViewById(R.id.imgview9);
			q3imgview2   = (ImageView) v.findViewById(R.id.imgview10);
			q3imgview3   = (ImageView) v.findViewById(R.id.imgview11);
			q3imgview4   = (ImageView) v.findViewById(R.id.imgview12);
			
			edit1 = (EditText) v.findViewById(R.id.editText1);
			edit2 = (EditText) v.findViewById(R.id.editText2);
			edit3 = (EditText) v.findViewById(R.id.editText3);
			
			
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
			
			// Clicks on the comment boxes reach onClick but match no case, so they change nothing.
			edit1.setOnClickListener(this);
			edit2.setOnClickListener(this);
			edit3.setOnClickListener(this);
		}
		catch (Exception e) 
		{
			try 
			{
				String exceptionSource = Thread.currentThread().getStackTrace()[1].getMethodName();
				System.out.println(exceptionSource);
				throw new Exception(
						getClass().getName() + "------- "
								+ exceptionSource + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each case runs resetAll, the answer store, open_Edit and the highlight, with resetAll first
	 * so that only the tapped icon ends up selected. Example: tapping imgview6 stores "2" for
	 * question 2, shows layout q5 and hides q4 and q6. Tapping imgview7 stores "3" and calls
	 * open_Edit(4), which hides all three layouts.
	 */
	@Override
	public void onClick(View v) {
		
		try
		{
			switch(v.getId())
			{
			case R.id.imgview1:
				resetAll(1);
				prepareServiceData.setService3q1("1");
				open_Edit(1);
				q1imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview2:
				resetAll(1);
				prepareServiceData.setService3q1("2");
				open_Edit(1);
				q1imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview3:
				resetAll(1);
				open_Edit(4);
				prepareServiceData.setService3q1("3");
				q1imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview4:
				resetAll(1);
				open_Edit(4);
				prepareServiceData.setService3q1("4");
				q1imgview4.setImageResource(R.drawable.greenclk1);
				break;
				
			case R.id.imgview5:
				resetAll(2);
				prepareServiceData.setService3q2("1");
				open_Edit(2);
				q2imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview6:
				resetAll(2);
				prepareServiceData.setService3q2("2");
				open_Edit(2);
				q2imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview7:
				resetAll(2);
				open_Edit(4);
				prepareServiceData.setService3q2("3");
				q2imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview8:
				resetAll(2);
				open_Edit(4);
				prepareServiceData.setService3q2("4");
				q2imgview4.setImageResource(R.drawable.greenclk1);
				break;
			
			case R.id.imgview9:
				resetAll(3);
				prepareServiceData.setService3q3("1");
				open_Edit(3);
				q3imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview10:
				resetAll(3);
				prepareServiceData.setService3q3("2");
				open_Edit(3);
				q3imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview11:
				resetAll(3);
				open_Edit(4);
				prepareServiceData.setService3q3("3");
				q3imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview12:
				resetAll(3);
				open_Edit(4);
				prepareServiceData.setService3q3("4");
				q3imgview4.setImageResource(R.drawable.greenclk1);
				break;
			}
		}
		catch (Exception e) 
		{
			// Same reporting as in init: the method name and the original trace are printed and
			// the exception goes no further.
			try 
			{
				String exceptionSource = Thread.currentThread().getStackTrace()[1].getMethodName();
				System.out.println(exceptionSource);
				throw new Exception(
						getClass().getName() + "------- "
								+ exceptionSource + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Both overrides are empty, so nothing is copied in or out through them.
	 */
	@Override
	public void setServiceValues(){}

	@Override
	public void getServiceValue(){}
	
	/**
	 * Values 1 to 3 show the matching comment layout and hide the other two, 4 hides all three,
	 * and any other value does nothing. The checks only switch GONE to VISIBLE and VISIBLE to
	 * GONE, so a layout in the INVISIBLE state is left unchanged.
	 */
	private void open_Edit(int layout)
	{
		switch(layout) 
		{
		case 1:
			if(edit_layout1.getVisibility()==View.GONE)
			{
				edit_layout1.setVisibility(View.VISIBLE);
			}
			if(edit_layout2.getVisibility()==View.VISIBLE)
			{
				edit_layout2.setVisibility(View.GONE);
			}
			if(edit_layout3.getVisibility()==View.VISIBLE)
			{
				edit_layout3.setVisibility(View.GONE);
			}
			break;
		case 2:
			if(edit_layout1.getVisibility()==View.VISIBLE)
			{
				edit_layout1.setVisibility(View.GONE);
			}
			if(edit_layout2.getVisibility()==View.GONE)
			{
				edit_layout2.setVisibility(View.VISIBLE);
			}
			if(edit_layout3.getVisibility()==View.VISIBLE)
			{
				edit_layout3.setVisibility(View.GONE);
			}
			break;
		case 3:
			if(edit_layout1.getVisibility()==View.VISIBLE)
			{
				edit_layout1.setVisibility(View.GONE);
			}
			if(edit_layout2.getVisibility()==View.VISIBLE)
			{
				edit_layout2.setVisibility(View.GONE);
			}
			if(edit_layout3.getVisibility()==View.GONE)
			{
				edit_layout3.setVisibility(View.VISIBLE);
			}
			break;
		case 4:
			if(edit_layout1.getVisibility()==View.VISIBLE)
			{
				edit_layout1.setVisibility(View.GONE);
			}
			if(edit_layout2.getVisibility()==View.VISIBLE)
			{
				edit_layout2.setVisibility(View.GONE);
			}
			if(edit_layout3.getVisibility()==View.VISIBLE)
			{
				edit_layout3.setVisibility(View.GONE);
			}
			break;
		}
		
	}

	/***********RESET ALL ICONS IN GIVEN QUESTION*****************/
	
	private void resetAll(int question)
	{
		// Puts the four unselected drawables back for one question; any number other than 1 to 3
		// does nothing.
		switch(question)
		{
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

	/*****mark Selected Answer In OPEN AGAIN*****************/
	public void showSelectedServiceOPthree(String question, String answer)
	{
		// Maps answer "1" to "4" onto index 0 to 3 and swaps in that icon's selected drawable. Any
		// other answer gives -1 and no change, and an unknown question also does nothing. It does
		// not reset the row or open a comment layout. A null question or answer throws a
		// NullPointerException from the string switch, which the constructor catches.
		int value = -1;
		switch(question)
		{
		case "1":
			switch(answer)
			{
			case "1":
				value = 0;
				break;
			case "2":
				value = 1;
				break;
			case "3":
				value = 2;
				break;
			case "4":
				value = 3;
				break;
			default:
				value = -1;
			}
			switch(value)
			{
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
			switch(answer)
			{
			case "1":
				value = 0;
				break;
			case "2":
				value = 1;
				break;
			case "3":
				value = 2;
				break;
			case "4":
				value = 3;
				break;
			default:
				value = -1;
			}
			switch(value)
			{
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
			switch(answer)
			{
			case "1":
				value = 0;
				break;
			case "2":
				value = 1;
				break;
			case "3":
				value = 2;
				break;
			case "4":
				value = 3;
				break;
			default:
				value = -1;
			}
			switch(value)
			{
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

	/*********mark Comments in Open Again************************/
	
	public void showSelctedServicethreeCommentOP(String question)
	{
		// Copies stored comment 8, 9 or 10 into the box for question 1, 2 or 3 respectively; other
		// question values are ignored.
		switch(question)
		{
		case "1":
			edit1.setText(prepareServiceData.getServiveComm8());
			break;
		case "2":
			edit2.setText(prepareServiceData.getServiveComm9());
			break;
		case "3":
			edit3.setText(prepareServiceData.getServiveComm10());
			break;
		}
	}
	
}
