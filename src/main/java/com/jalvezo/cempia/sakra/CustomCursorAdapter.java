/*
 * Shows database rows as list items built from the feedback-record layout. newView inflates a row,
 * and bindView fills its text views from fixed cursor column positions. Long patient ids and names
 * are shortened. Numeric status and rating codes are turned into readable labels.
 */
package com.jalvezo.cempia.sakra;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomCursorAdapter extends CursorAdapter {

	public CustomCursorAdapter(Context context, Cursor c) {
		super(context, c);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// when the view will be created for first time,
		// we need to tell the adapters, how each item will look
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Passing parent while leaving attachToRoot false gives the row its layout params without
		// adding it, since the list view adds it itself.
		return inflater.inflate(R.layout.activity_feedback_record, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// here we are setting our data
		// that means, take the data from the cursor and put it in views

		TextView textViewSerialNo = (TextView)view.findViewById(R.id.textViewSerialNo);
		TextView textViewRtrveDate = (TextView)view.findViewById(R.id.textViewRtrveDate);
		TextView textViewRtrveFormType = (TextView)view.findViewById(R.id.textViewRtrveFormType);
		
		TextView textViewRtrvePatientId = (TextView)view.findViewById(R.id.textViewRtrvePatientId);
		TextView textViewRtrvePatientName = (TextView)view.findViewById(R.id.textViewRtrvePatientName);
		TextView textViewRtrvePatientPhone = (TextView)view.findViewById(R.id.textViewRtrvePatientPhone);
		TextView textViewRtrveRating = (TextView)view.findViewById(R.id.textViewRtrveRating);
		TextView textViewRtrveStatus = (TextView)view.findViewById(R.id.textViewRtrveStatus);

		// Columns are read by position, so the query must keep this order: 0 serial, 11 date, 3
		// form type, 8 patient id, 6 name, 7 phone, 12 status, 5 rating.
		textViewSerialNo.setText(cursor.getString(0));
		textViewRtrveDate.setText(cursor.getString(11));
		textViewRtrveFormType.setText(cursor.getString(3));
		
		String patientid = cursor.getString(8);
		Log.e("PATIENTIDONSTATS", patientid+"");
		// A value over 15 characters is cut to its first 13 plus "..", so a 20-character id shows
		// as 15 characters; 14 or 15 characters are shown whole.
		if (patientid != null && patientid.length() > 15) {
			patientid = patientid.substring(0, 13) + "..";
		}
		
		textViewRtrvePatientId.setText(patientid);
		
		String patientName = cursor.getString(6);
		
		Log.e("PATIENTNameONSTATS", patientName+"");
		if (patientName != null && patientName.length() > 15) {
			patientName = patientName.substring(0, 13) + "..";
		}

		textViewRtrvePatientName.setText(patientName);
	
		textViewRtrvePatientPhone.setText(cursor.getString(7));
		
		// Only "1" and "0" set a label; any other code leaves the view's text as it was from its
		// previous binding.
		String statusId=cursor.getString(12);
		if (statusId.equals("1")) {
			textViewRtrveStatus.setText("Online");
		}else if (statusId.equals("0")) {
			textViewRtrveStatus.setText("Offline");
		}
		
		String rating=cursor.getString(5);
		// Rating codes map as 2 to Yes, 1 to Not Sure and 0 to No, with other codes leaving the
		// text unchanged.
		if (rating.equals("2")) {
			textViewRtrveRating.setText("Yes");
		}else if (rating.equals("1")) {
			textViewRtrveRating.setText("Not Sure");
		}else if (rating.equals("0")) {
			textViewRtrveRating.setText("No");
		}
	}
}
