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
 * The IP survey's third panel (layout service7), built like Service6: three questions, each a row
 * of four image buttons whose values "1".."4" are stored in SignletonePrepareServiceData as
 * Service3q2, Service3q3 and Service4q1. Value "1" or "2" opens that question's comment field,
 * "3" or "4" closes all comment fields. When the type is IP the stored answers and comments 9-11
 * are shown again.
 */
public class Service7 extends SuperService implements View.OnClickListener {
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
	 * Static, so the comment fields stay reachable from other classes, and each new Service7
	 * replaces them with the views of its own layout.
	 */
	public static EditText edit1, edit2, edit3;

	public Service7(View v) {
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
		if (type != null && type.equalsIgnoreCase("IP")) {
			String[] answers = { prepareServiceData.getService3q2(), prepareServiceData.getService3q3(),
					prepareServiceData.getService4q1() };
			for (int question = 0; question < 3; question++) {
				int choice = Arrays.asList("1", "2", "3", "4").indexOf(answers[question]);
				if (choice >= 0)
					images[question * 4 + choice].setImageResource(SELECTED[choice]);
			}
			String[] comments = { prepareServiceData.getServiveComm9(), prepareServiceData.getServiveComm10(),
					prepareServiceData.getServiveComm11() };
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
				prepareServiceData.setService3q2(value);
			else if (question == 1)
				prepareServiceData.setService3q3(value);
			else
				prepareServiceData.setService4q1(value);
			// a low rating opens its question's comment field, a high one closes them all
			for (int q = 0; q < 3; q++)
				edit_layouts[q].setVisibility(choice < 2 && q == question ? View.VISIBLE : View.GONE);
		}
	}
}
