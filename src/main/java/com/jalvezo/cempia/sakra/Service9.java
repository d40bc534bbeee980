package com.jalvezo.cempia.sakra;

import android.view.View;
import android.widget.EditText;

/**
 * The HC survey's first panel (layout service13), built like Service11: three questions, each a row
 * of four image buttons whose values "1".."4" are stored in SignletonePrepareServiceData as
 * Service1q1, Service1q2 and Service1q3. Value "1" or "2" opens that question's comment field and
 * keeps its text as comment 1-3, "3" or "4" closes all comment fields. When the type is HC the
 * stored answers and comments 1-3 are shown again.
 */
public class Service9 extends ThreeQuestionPanel {
	/**
	 * Static, so the comment fields stay reachable from other classes, and each new Service9
	 * replaces them with the views of its own layout.
	 */
	public static EditText edit1, edit2, edit3;

	public Service9(View v) {
		// The stored answers are shown again only when the survey type is HC, compared without
		// regard to case.
		super(v, "HC");
		edit1 = edits[0];
		edit2 = edits[1];
		edit3 = edits[2];
	}

	@Override
	String[] answers() {
		// The order must follow the button rows: imgview1-4, imgview5-8, then imgview9-12.
		return new String[] { prepareServiceData.getService1q1(), prepareServiceData.getService1q2(),
				prepareServiceData.getService1q3() };
	}

	@Override
	String[] comments() {
		// None of these may be null when the type is HC, because the panel calls equals on each of
		// them.
		return new String[] { prepareServiceData.getServiveComm1(), prepareServiceData.getServiveComm2(),
				prepareServiceData.getServiveComm3() };
	}

	@Override
	void store(int question, String value) {
		if (question == 0)
			prepareServiceData.setService1q1(value);
		else if (question == 1)
			prepareServiceData.setService1q2(value);
		else
			prepareServiceData.setService1q3(value);
	}

	/** The comment is kept when its field opens. */
	@Override
	void commentOpened(int question) {
		// The text is taken at the moment the field opens. Anything typed after that is not stored
		// by this method.
		String text = edits[question].getText().toString();
		if (question == 0)
			prepareServiceData.setServiveComm1(text);
		else if (question == 1)
			prepareServiceData.setServiveComm2(text);
		else
			prepareServiceData.setServiveComm3(text);
	}
}
