/*
 * Lists patient history records, each row with a radio button for picking one record. getView
 * fills a row and points its button at clickEvent. clickEvent stores the picked record in
 * patientDetails and tracks the checked button in mCurrentlyCheckedRB, so that only one row shows
 * checked. Callers read the choice with getPatientDetails or preselect one with setPatientDetails.
 */
package com.jalvezo.cempia.sakra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomHisDetail extends BaseAdapter {
	/**
	 * Selected record; getView compares it by identity, so a preselected value must be the same
	 * object held in the list.
	 */
	private SakraHisModel patientDetails;
	ArrayList<SakraHisModel> array_hisdetail;
	Context context;
	private LinearLayout linearLayoutHisRecord;
	/**
	 * Button last checked, kept so a click on another row can uncheck it; rows are recycled, so
	 * this view may now show a different record.
	 */
	private RadioButton mCurrentlyCheckedRB;

	public CustomHisDetail(Context context,
			ArrayList<SakraHisModel> array_hisdetail) {
		this.array_hisdetail = array_hisdetail;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list is reported as zero rows rather than failing.
		if (array_hisdetail != null) {
			return array_hisdetail.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return array_hisdetail.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.activity_care_his_record,
					null);
		}

		TextView patientid = (TextView) convertView
				.findViewById(R.id.textViewRtrvePatientId);
		TextView patientname = (TextView) convertView
				.findViewById(R.id.textViewRtrvePatientName);
		TextView patientphone = (TextView) convertView
				.findViewById(R.id.textViewRtrvePatientPhone);
		TextView date = (TextView) convertView
				.findViewById(R.id.textViewRtrveDate);
		TextView doctorname = (TextView) convertView
				.findViewById(R.id.textViewRtrveDoctName);
		TextView bedno = (TextView) convertView
				.findViewById(R.id.textViewRtrveBedNo);
		RadioButton rdBtn = (RadioButton) convertView
				.findViewById(R.id.rdBtn_Patientid);

		final SakraHisModel sakraretrivedetail = array_hisdetail.get(position);
		
		// mask every character except the last four
		String maskedPhone = sakraretrivedetail.getPatientphone().replaceAll("\\w(?=\\w{4})", "*");

		patientid.setText(sakraretrivedetail.getPatientId());
		patientname.setText(sakraretrivedetail.getPatientName());
		patientphone.setText(maskedPhone);
		date.setText(sakraretrivedetail.getDate());
		doctorname.setText(sakraretrivedetail.getDoctorname());
		bedno.setText(sakraretrivedetail.getBedno());
		// A recycled row shows whether its current record is the chosen one, not its last state.
		rdBtn.setChecked(sakraretrivedetail == patientDetails);
		// Remembers the recycled button that now shows the selection so a later click unchecks it.
		if (rdBtn.isChecked())
			mCurrentlyCheckedRB = rdBtn;
		// A new listener is set on each bind so the click uses the record this row shows now.
		rdBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickEvent(v, sakraretrivedetail);
			}
		});

		return convertView;
	}

	private void clickEvent(View v, SakraHisModel sakraretrivedetail) {
		// The record is stored before buttons change; clicking the already-checked button
		// re-stores the same record and toggles nothing.
		this.patientDetails=sakraretrivedetail;
		// On the first click there is no earlier button to clear, so this one is simply checked
		// and remembered.
		if (mCurrentlyCheckedRB == null) {
			mCurrentlyCheckedRB = (RadioButton) v;
			mCurrentlyCheckedRB.setChecked(true);
		} else {
			if (mCurrentlyCheckedRB != v) {
				mCurrentlyCheckedRB.setChecked(false);
				RadioButton rb = (RadioButton) v;
				rb.setChecked(true);
				mCurrentlyCheckedRB = rb;

			}
		}
	}

	public SakraHisModel getPatientDetails() {
		return patientDetails;
	}

	public void setPatientDetails(SakraHisModel patientDetails) {
		this.patientDetails = patientDetails;
	}

}
