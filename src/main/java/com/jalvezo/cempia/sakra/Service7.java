package com.jalvezo.cempia.sakra;

import android.view.View;
import android.widget.EditText;

/**
 * The IP survey's third panel (layout service7), built like Service6: three questions, each a row
 * of four image buttons whose values "1".."4" are stored in SignletonePrepareServiceData as
 * Service3q2, Service3q3 and Service4q1. Value "1" or "2" opens that question's comment field,
 * "3" or "4" closes all comment fields. When the type is IP the stored answers and comments 9-11
 * are shown again.
 */
public class Service7 extends ThreeQuestionPanel {
	/**
	 * Static, so the comment fields stay reachable from other classes, and each new Service7
	 * replaces them with the views of its own layout.
	 */
	public static EditText edit1, edit2, edit3;

	/**
	 * The static fields are set after super() has found the views. Each new panel replaces the
	 * views of the one before.
	 */
	public Service7(View v) {
		super(v, "IP");
		edit1 = edits[0];
		edit2 = edits[1];
		edit3 = edits[2];
	}

	@Override
	String[] answers() {
		// The order must follow the button rows: imgview1-4, imgview5-8, then imgview9-12.
		return new String[] { prepareServiceData.getService3q2(), prepareServiceData.getService3q3(),
				prepareServiceData.getService4q1() };
	}

	@Override
	String[] comments() {
		// None of these may be null when the type is IP, because the panel calls equals on each of
		// them.
		return new String[] { prepareServiceData.getServiveComm9(), prepareServiceData.getServiveComm10(),
				prepareServiceData.getServiveComm11() };
	}

	@Override
	void store(int question, String value) {
		// Question indexes run from 0 to 2. Anything other than 0 or 1 is stored as Service4q1.
		if (question == 0)
			prepareServiceData.setService3q2(value);
		else if (question == 1)
			prepareServiceData.setService3q3(value);
		else
			prepareServiceData.setService4q1(value);
	}
}
