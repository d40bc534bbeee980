package com.jalvezo.cempia.sakra;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvezo.cempia.common.SingletonePage1Data;
import com.jalvezo.cempia.common.SuperService;

import java.util.Arrays;

/**
 * The HC survey's first panel (layout service13), built like Service11: three questions, each a row
 * of four image buttons whose values "1".."4" are stored in SignletonePrepareServiceData as
 * Service1q1, Service1q2 and Service1q3. Value "1" or "2" opens that question's comment field and
 * keeps its text as comment 1-3, "3" or "4" closes all comment fields. When the type is HC the
 * stored answers and comments 1-3 are shown again.
 */
public class Service9 extends SuperService implements View.OnClickListener {
	private static final int[] IMAGES = { R.id.imgview1, R.id.imgview2, R.id.imgview3, R.id.imgview4,
			R.id.imgview5, R.id.imgview6, R.id.imgview7, R.id.imgview8, R.id.imgview9, R.id.imgview10,
			R.id.imgview11, R.id.imgview12 };
	private static final int[] UNSELECTED = { R.drawable.red1, R.drawable.orange, R.drawable.lightgreen,
			R.drawable.green1 };
	private static final int[] SELECTED = { R.drawable.redclk1, R.drawable.orangeclk, R.drawable.lightgreenclk,
			R.drawable.greenclk1 };
	private final ImageView[] images = new ImageView[12];
	private final LinearLayout[] edit_layouts = new LinearLayout[3];
	private SignletonePrepareServiceData prepareServiceData;
	/**
	 * Static, so the comment fields stay reachable from other classes, and each new Service9
	 * replaces them with the views of its own layout.
	 */
	public static EditText edit1, edit2, edit3;

	public Service9(View v) {
		prepareServiceData = SignletonePrepareServiceData.getSignletonePrepareServiceData();
		for (int i = 0; i < IMAGES.length; i++) {
			images[i] = (ImageView) v.findViewById(IMAGES[i]);
			images[i].setOnClickListener(this);
		}
		edit_layouts[0] = (LinearLayout) v.findViewById(R.id.q4);
		edit_layouts[1] = (LinearLayout) v.findViewById(R.id.q5);
		edit_layouts[2] = (LinearLayout) v.findViewById(R.id.q6);
		edit1 = (EditText) v.findViewById(R.id.editText1);
		edit2 = (EditText) v.findViewById(R.id.editText2);
		edit3 = (EditText) v.findViewById(R.id.editText3);
		for (EditText edit : new EditText[] { edit1, edit2, edit3 }) {
			edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit.setRawInputType(InputType.TYPE_CLASS_TEXT);
		}
		String type = SingletonePage1Data.getSingletonePage1Data().getType();
		if (type != null && type.equalsIgnoreCase("HC")) {
			String[] answers = { prepareServiceData.getService1q1(), prepareServiceData.getService1q2(),
					prepareServiceData.getService1q3() };
			for (int question = 0; question < 3; question++) {
				int choice = Arrays.asList("1", "2", "3", "4").indexOf(answers[question]);
				if (choice >= 0)
					images[question * 4 + choice].setImageResource(SELECTED[choice]);
			}
			String[] comments = { prepareServiceData.getServiveComm1(), prepareServiceData.getServiveComm2(),
					prepareServiceData.getServiveComm3() };
			EditText[] edits = { edit1, edit2, edit3 };
			for (int question = 0; question < 3; question++)
				if (!comments[question].equals(""))
					edits[question].setText(comments[question]);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < images.length; i++) {
			if (images[i] != v)
				continue;
			int question = i / 4, choice = i % 4;
			for (int j = 0; j < 4; j++)
				images[question * 4 + j].setImageResource(UNSELECTED[j]);
			images[i].setImageResource(SELECTED[choice]);
			String value = String.valueOf(choice + 1);
			if (question == 0)
				prepareServiceData.setService1q1(value);
			else if (question == 1)
				prepareServiceData.setService1q2(value);
			else
				prepareServiceData.setService1q3(value);
			// a low rating opens its question's comment field, a high one closes them all;
			// the comment is kept when its field opens
			for (int q = 0; q < 3; q++) {
				boolean open = choice < 2 && q == question;
				if (open && edit_layouts[q].getVisibility() == View.GONE)
					keepComment(q);
				edit_layouts[q].setVisibility(open ? View.VISIBLE : View.GONE);
			}
		}
	}

	private void keepComment(int question) {
		if (question == 0)
			prepareServiceData.setServiveComm1(edit1.getText().toString());
		else if (question == 1)
			prepareServiceData.setServiveComm2(edit2.getText().toString());
		else
			prepareServiceData.setServiveComm3(edit3.getText().toString());
	}
}
