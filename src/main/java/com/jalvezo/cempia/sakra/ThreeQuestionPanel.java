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
 * What Service7 and Service9 share: three questions, each a row of four image buttons (imgview1-12)
 * whose values "1".."4" the subclass stores, and a comment field per question (q4-q6 holding
 * editText1-3). Value "1" or "2" opens that question's comment field, "3" or "4" closes all comment
 * fields. When the survey's type is the panel's own, the stored answers and comments are shown again.
 */
abstract class ThreeQuestionPanel extends SuperService implements View.OnClickListener {
	/**
	 * Index i belongs to question i / 4 and choice i % 4. For example, imgview6 has index 5, which
	 * is question 1, choice 1, stored as "2".
	 */
	private static final int[] IMAGES = { R.id.imgview1, R.id.imgview2, R.id.imgview3, R.id.imgview4,
			R.id.imgview5, R.id.imgview6, R.id.imgview7, R.id.imgview8, R.id.imgview9, R.id.imgview10,
			R.id.imgview11, R.id.imgview12 };
	/**
	 * UNSELECTED and SELECTED are indexed by choice 0-3 and must keep the order of a row's four
	 * buttons.
	 */
	private static final int[] UNSELECTED = { R.drawable.red1, R.drawable.orange, R.drawable.lightgreen,
			R.drawable.green1 };
	private static final int[] SELECTED = { R.drawable.redclk1, R.drawable.orangeclk, R.drawable.lightgreenclk,
			R.drawable.greenclk1 };
	private final ImageView[] images = new ImageView[12];
	private final LinearLayout[] edit_layouts = new LinearLayout[3];
	protected final SignletonePrepareServiceData prepareServiceData = SignletonePrepareServiceData
			.getSignletonePrepareServiceData();
	/** The three comment fields, in question order. */
	protected final EditText[] edits = new EditText[3];

	/**
	 * Every id must exist in v's layout. A missing view gives null, and the first call made on it
	 * throws.
	 */
	ThreeQuestionPanel(View v, String type) {
		for (int i = 0; i < IMAGES.length; i++) {
			images[i] = (ImageView) v.findViewById(IMAGES[i]);
			images[i].setOnClickListener(this);
		}
		edit_layouts[0] = (LinearLayout) v.findViewById(R.id.q4);
		edit_layouts[1] = (LinearLayout) v.findViewById(R.id.q5);
		edit_layouts[2] = (LinearLayout) v.findViewById(R.id.q6);
		edits[0] = (EditText) v.findViewById(R.id.editText1);
		edits[1] = (EditText) v.findViewById(R.id.editText2);
		edits[2] = (EditText) v.findViewById(R.id.editText3);
		for (EditText edit : edits) {
			edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
			edit.setRawInputType(InputType.TYPE_CLASS_TEXT);
		}
		// A null type restores nothing.
		String surveyType = SingletonePage1Data.getSingletonePage1Data().getType();
		if (surveyType != null && surveyType.equalsIgnoreCase(type)) {
			String[] answers = answers();
			for (int question = 0; question < 3; question++) {
				// An answer outside "1".."4", such as null or "0", gives -1 and selects no image.
				int choice = Arrays.asList("1", "2", "3", "4").indexOf(answers[question]);
				if (choice >= 0)
					images[question * 4 + choice].setImageResource(SELECTED[choice]);
			}
			// An empty comment leaves the field's text as the layout set it.
			String[] comments = comments();
			for (int question = 0; question < 3; question++)
				if (!comments[question].equals(""))
					edits[question].setText(comments[question]);
		}
	}

	/** The stored answers of the three questions. */
	abstract String[] answers();

	/** The stored comments of the three questions. */
	abstract String[] comments();

	/** Stores a question's answer, "1".."4". */
	abstract void store(int question, String value);

	/** Called when a question's comment field opens; does nothing unless a panel overrides it. */
	void commentOpened(int question) {
	}

	@Override
	public void onClick(View v) {
		// Views are compared by identity. A click from a view that is not one of the twelve images
		// changes nothing.
		for (int i = 0; i < images.length; i++) {
			if (images[i] != v)
				continue;
			int question = i / 4, choice = i % 4;
			// The whole row is reset first so that only one choice per question shows as selected.
			// The other rows keep their state.
			for (int j = 0; j < 4; j++)
				images[question * 4 + j].setImageResource(UNSELECTED[j]);
			images[i].setImageResource(SELECTED[choice]);
			store(question, String.valueOf(choice + 1));
			// a low rating opens its question's comment field, a high one closes them all
			for (int q = 0; q < 3; q++) {
				boolean open = choice < 2 && q == question;
				// commentOpened runs only when a field goes from hidden to shown, so tapping a low
				// rating again on the same question does not call it a second time.
				if (open && edit_layouts[q].getVisibility() == View.GONE)
					commentOpened(q);
				edit_layouts[q].setVisibility(open ? View.VISIBLE : View.GONE);
			}
		}
	}
}
