/*
 * Runs one screen of four rating questions, each offered as four tappable images, with a comment
 * box per question. The constructor looks up the views and routes their clicks to this object,
 * then for type "HC" repaints the choices and comments already stored in the shared
 * prepare-service singleton. A tap unhighlights its question's four images, stores the choice "1"
 * to "4" in the singleton, highlights the tapped image, and shows that question's comment layout
 * for choices 1 or 2 or hides every layout for 3 or 4. Choices and comments live in singletons
 * that other code can also read and write.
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

public class Service12 extends SuperService implements View.OnClickListener
{
	/**
	 * Public static, so every instance shares these four boxes and each new Service12 replaces
	 * them with the boxes of its own view.
	 */
	public static EditText edit1, edit2, edit3, edit4;
	/**
	 * qN is question N and imgviewK is choice K, mapped in order onto ids imgview1 to imgview16,
	 * so question q choice k is imgview(4*(q-1)+k); for example question 3 choice 2 is imgview10.
	 */
	private ImageView q1imgview1, q1imgview2, q1imgview3, q1imgview4,
			q2imgview1,
			q2imgview2, q2imgview3, q2imgview4, q3imgview1, q3imgview2,
			q3imgview3, q3imgview4, q4imgview1, q4imgview2, q4imgview3, q4imgview4;
	/**
	 * open_Edit treats layout1 to layout4 as the comment areas of questions 1 to 4, holding edit1
	 * to edit4.
	 */
	LinearLayout edit_layout1, edit_layout2, edit_layout3, edit_layout4;
	Button btn_reception, btn_reception2, btn_reception3;
	private View v;
	/**
	 * Question 1 to 4 choices are stored as Service4q3, Service5q1, Service5q2 and Service5q3, and
	 * their comments as ServiveComm13 to ServiveComm16.
	 */
	private SignletonePrepareServiceData prepareServiceData;
	private SingletonePage1Data page1data;

	public Service12(View view)
	{
		// Must be set before init, which finds every child view through it.
		v = view;
		prepareServiceData = SignletonePrepareServiceData
				.getSignletonePrepareServiceData();
		page1data = SingletonePage1Data.getSingletonePage1Data();
		// init has to run before the restore below, since the restore paints the image views and
		// fills the edit boxes that init looks up.
		init();

		try
		{
			// Restoring happens only when the page type is HC, ignoring case; a null type or any
			// other type leaves the default images and empty boxes.
			if (page1data.getType() != null
					&& page1data.getType().equalsIgnoreCase("HC"))
			{

				// "0" means no choice is stored for that question; a null value throws here and
				// the catch below skips every remaining restore step.
				if (!prepareServiceData.getService4q3().equals("0"))
				{
					showSelectedServiceHCfour("1",
							prepareServiceData.getService4q3());
				}
				if (!prepareServiceData.getService5q1().equals("0"))
				{
					showSelectedServiceHCfour("2",
							prepareServiceData.getService5q1());
				}
				if (!prepareServiceData.getService5q2().equals("0"))
				{
					showSelectedServiceHCfour("3",
							prepareServiceData.getService5q2());
				}
				if (!prepareServiceData.getService5q3().equals("0"))
				{
					showSelectedServiceHCfour("4",
							prepareServiceData.getService5q3());
				}
				// An empty comment means nothing was saved; restored text goes into the box, but
				// its layout keeps whatever visibility the layout file gives it.
				if (!prepareServiceData.getServiveComm13().equals(""))
				{
					showSelctedServicefourCommentHC("1");
				}
				if (!prepareServiceData.getServiveComm14().equals(""))
				{
					showSelctedServicefourCommentHC("2");
				}
				if (!prepareServiceData.getServiveComm15().equals(""))
				{
					showSelctedServicefourCommentHC("3");
				}
				if (!prepareServiceData.getServiveComm16().equals(""))
				{
					showSelctedServicefourCommentHC("4");
				}

			}
		}
		catch (NullPointerException e)
		{
			// Any NullPointerException ends the restore at that point, so the screen can show only
			// some of the stored values.
			e.printStackTrace();
		}
	}

	private void init()
	{
		try
		{
			// Each id is cast straight to its widget type; a missing id or wrong type lands in the
			// catch, leaving this and every later field unset.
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

			// -------------------------------- Edit text
			edit1 = (EditText) v.findViewById(R.id.editText1);
			edit2 = (EditText) v.findViewById(R.id.editText2);
			edit3 = (EditText) v.findViewById(R.id.editText3);
			edit4 = (EditText) v.findViewById(R.id.editText4);

			// Each box shows a Done key on the soft keyboard; setRawInputType changes the reported
			// input type without changing how the field displays its text.
			edit1.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit1.setRawInputType(InputType.TYPE_CLASS_TEXT);

			edit2.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit2.setRawInputType(InputType.TYPE_CLASS_TEXT);

			edit3.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit3.setRawInputType(InputType.TYPE_CLASS_TEXT);

			edit4.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit4.setRawInputType(InputType.TYPE_CLASS_TEXT);

			// ----------------------------------------------------- Edittext
			// layout1
			edit_layout1 = (LinearLayout) v.findViewById(R.id.q4);

			// ----------------------------------------------------- Edittext
			// layout2
			edit_layout2 = (LinearLayout) v.findViewById(R.id.q5);

			// ----------------------------------------------------- Edittext
			// layout 3
			edit_layout3 = (LinearLayout) v.findViewById(R.id.q6);

			// ----------------------------------------------------- Edittext
			// layout 4
			edit_layout4 = (LinearLayout) v.findViewById(R.id.q8);

			// All sixteen images and the four edit boxes share onClick; the edit box ids match no
			// case there, so tapping a box runs no case.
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
			edit4.setOnClickListener(this);
		}
		catch (Exception e)
		{
			// Prints a method name taken from the current stack trace, builds an exception
			// carrying it, throws it and catches it at once, so the net effect is printing the
			// original stack trace; init stops at the failing line.
			try
			{
				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			}
			catch (Exception ee)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// Every case follows the same order: reset the question's images, store the choice,
			// set the comment layouts, then highlight the tapped image.
			switch (v.getId())
			{
			case R.id.imgview1:
				// Resetting first matters: without it an image chosen earlier in the same question
				// would stay highlighted beside the new one.
				resetAll(1);
				prepareServiceData.setService4q3("1");
				open_Edit(1);
				q1imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview2:
				resetAll(1);
				prepareServiceData.setService4q3("2");
				open_Edit(1);

				q1imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview3:
				resetAll(1);
				prepareServiceData.setService4q3("3");
				// Choices 3 and 4 pass group 5, which hides every comment layout; the stored
				// comment text is left as it is.
				open_Edit(5);
				q1imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview4:
				resetAll(1);
				prepareServiceData.setService4q3("4");
				open_Edit(5);
				q1imgview4.setImageResource(R.drawable.greenclk1);
				break;
			case R.id.imgview5:
				resetAll(2);
				prepareServiceData.setService5q1("1");
				// Tapping imgview6 traces as: reset question 2, store "2" in Service5q1, show
				// layout 2 and hide the rest, paint the orange highlight.
				open_Edit(2);
				q2imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview6:
				resetAll(2);
				prepareServiceData.setService5q1("2");
				open_Edit(2);
				q2imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview7:
				resetAll(2);
				prepareServiceData.setService5q1("3");
				open_Edit(5);
				q2imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview8:
				resetAll(2);
				prepareServiceData.setService5q1("4");
				open_Edit(5);
				q2imgview4.setImageResource(R.drawable.greenclk1);
				break;
			case R.id.imgview9:
				resetAll(3);
				prepareServiceData.setService5q2("1");
				open_Edit(3);
				q3imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview10:
				resetAll(3);
				prepareServiceData.setService5q2("2");
				open_Edit(3);
				q3imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview11:
				resetAll(3);
				prepareServiceData.setService5q2("3");
				open_Edit(5);
				q3imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview12:
				resetAll(3);
				prepareServiceData.setService5q2("4");
				open_Edit(5);
				q3imgview4.setImageResource(R.drawable.greenclk1);
				break;
			case R.id.imgview13:
				resetAll(4);
				prepareServiceData.setService5q3("1");
				open_Edit(4);
				q4imgview1.setImageResource(R.drawable.redclk1);
				break;
			case R.id.imgview14:
				resetAll(4);
				prepareServiceData.setService5q3("2");
				open_Edit(4);
				q4imgview2.setImageResource(R.drawable.orangeclk);
				break;
			case R.id.imgview15:
				resetAll(4);
				prepareServiceData.setService5q3("3");
				open_Edit(5);
				q4imgview3.setImageResource(R.drawable.lightgreenclk);
				break;
			case R.id.imgview16:
				resetAll(4);
				prepareServiceData.setService5q3("4");
				open_Edit(5);
				q4imgview4.setImageResource(R.drawable.greenclk1);
				break;
			}
		}
		catch (Exception e)
		{
			try
			{
				// Same print-and-swallow pattern as in init, so a failure in one case only prints
				// a stack trace and the click is otherwise ignored.
				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			}
			catch (Exception ee)
			{
				e.printStackTrace();
			}
		}

	}

	/******************************************************************
	 * open_Edit function is used to open the particular Edittext layout
	 ******************************************************************/
	private void open_Edit(int group)
	{

		// Groups 1 to 4 show that question's layout and hide the other three, group 5 hides all
		// four, and any other value does nothing. The GONE and VISIBLE checks skip a layout that
		// is INVISIBLE, which is neither shown nor hidden.
		switch (group)
		{
		case 1:
			if (edit_layout1.getVisibility() == LinearLayout.GONE)
			{
				edit_layout1.setVisibility(View.VISIBLE);
				// The box text is copied into the singleton only when its layout goes from GONE to
				// VISIBLE; nothing in this class copies text typed afterwards, though the box
				// stays reachable through the public static field.
				prepareServiceData.setServiveComm13(edit1.getText().toString());
			}
			if (edit_layout2.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout2.setVisibility(View.GONE);
			}
			if (edit_layout3.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout3.setVisibility(View.GONE);
			}
			if (edit_layout4.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout4.setVisibility(View.GONE);
			}
			break;
		case 2:
			if (edit_layout1.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout1.setVisibility(View.GONE);
			}
			if (edit_layout2.getVisibility() == LinearLayout.GONE)
			{
				edit_layout2.setVisibility(View.VISIBLE);
				prepareServiceData.setServiveComm14(edit2.getText().toString());
			}
			if (edit_layout3.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout3.setVisibility(View.GONE);
			}
			if (edit_layout4.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout4.setVisibility(View.GONE);
			}
			break;
		case 3:
			if (edit_layout1.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout1.setVisibility(View.GONE);
			}
			if (edit_layout2.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout2.setVisibility(View.GONE);
			}
			if (edit_layout3.getVisibility() == LinearLayout.GONE)
			{
				edit_layout3.setVisibility(View.VISIBLE);
				prepareServiceData.setServiveComm15(edit3.getText().toString());
			}
			if (edit_layout4.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout4.setVisibility(View.GONE);
			}
			break;
		case 4:
			if (edit_layout1.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout1.setVisibility(View.GONE);
			}
			if (edit_layout2.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout2.setVisibility(View.GONE);
			}
			if (edit_layout3.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout3.setVisibility(View.GONE);
			}
			if (edit_layout4.getVisibility() == LinearLayout.GONE)
			{
				edit_layout4.setVisibility(View.VISIBLE);
				prepareServiceData.setServiveComm16(edit4.getText().toString());
			}
			break;
		// Hides the four layouts without touching the stored comments, so reopening a layout later
		// copies the box's current text again.
		case 5:
			if (edit_layout1.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout1.setVisibility(View.GONE);
			}
			if (edit_layout2.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout2.setVisibility(View.GONE);
			}
			if (edit_layout3.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout3.setVisibility(View.GONE);
			}
			if (edit_layout4.getVisibility() == LinearLayout.VISIBLE)
			{
				edit_layout4.setVisibility(View.GONE);
			}
			break;
		}
	}

	/**************************************************************
	 * resetAll function is used to reset the all imageview to default (dull).
	 **************************************************************/
	private void resetAll(int group)
	{
		// Paints the four unhighlighted drawables for one question, the highlighted versions being
		// the clk-named ones; a group outside 1 to 4 changes nothing.
		switch (group)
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
		case 4:
			q4imgview1.setImageResource(R.drawable.red1);
			q4imgview2.setImageResource(R.drawable.orange);
			q4imgview3.setImageResource(R.drawable.lightgreen);
			q4imgview4.setImageResource(R.drawable.green1);
			break;
		}

	}

	/**
	 * Paints the highlighted drawable for one stored choice, with section and choice both from "1"
	 * to "4". It resets no other images and opens no layout. Unmatched strings are ignored, and a
	 * null argument throws NullPointerException from the string switch, which the constructor
	 * catches.
	 */
	public void showSelectedServiceHCfour(String section, String choice)
	{
		switch (section)
		{
		case "1":
			switch (choice)
			{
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
			switch (choice)
			{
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
			switch (choice)
			{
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
		case "4":
			switch (choice)
			{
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
			}
			break;

		}
	}

	/* --------------------------------- After reload put the saved comments back into the edit texts -------------------------------------- */
	public void showSelctedServicefourCommentHC(String section)
	{
		// Copies one stored comment into its box; because the boxes are static fields, it writes
		// to the boxes of the most recently built instance.
		switch (section)
		{
		case "1":
			edit1.setText(prepareServiceData.getServiveComm13());
			break;
		case "2":
			edit2.setText(prepareServiceData.getServiveComm14());
			break;
		case "3":
			edit3.setText(prepareServiceData.getServiveComm15());
			break;
		case "4":
			edit4.setText(prepareServiceData.getServiveComm16());
			break;
		}
	}

	/**
	 * Left empty: onClick already writes each choice into the singleton at the moment it is
	 * tapped.
	 */
	@Override
	public void getServiceValue()
	{

	}

	/**
	 * Left empty: the constructor restores the stored choices and comments instead.
	 */
	@Override
	public void setServiceValues()
	{

	}

}
