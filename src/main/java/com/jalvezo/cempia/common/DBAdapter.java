/*
 * Stores patient feedback records in the feedbackdetails table of the MyCempiaDB SQLite database
 * and reads them back by day, by row id, by synch value, or as a newest-first list. A caller
 * constructs the adapter, calls open() to get the writable database, runs the insert, query,
 * update and delete methods, and calls close(). The helper and the open database handle are
 * static, so every instance shares them and each new DBAdapter replaces the helper. The synch and
 * attempt columns are written on insert and changed together by updateFeedback, and the offline
 * queries select rows whose synch is 0.
 */
package com.jalvezo.cempia.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DBAdapter {
	
	public static final String KEY_ROWID = "_id";
	public static final String KEY_COMPANYID = "companyId";
	public static final String KEY_BRANCHID = "branchId";
	public static final String KEY_FORMTYPE = "formType";
	public static final String KEY_FEEDBACKVALUE = "feedbackValue";
	public static final String KEY_RATING = "ratingSelected";
	public static final String KEY_NAME = "name";
	public static final String KEY_PHONE = "phone";
	public static final String KEY_PATIENTID = "patientId";
	public static final String KEY_RECOMMENDATION = "recommendSmiley";
	public static final String KEY_CREATED_BY = "createdBy";
	public static final String KEY_CREATED_DATE = "createdDate";
	public static final String KEY_SYNCH = "synch";
	public static final String KEY_ATTEMPT = "attempt";
	private static final String TAG = "DBAdapter";
	private static final String DATABASE_NAME = "MyCempiaDB";
	private static final String DATABASE_TABLE = "feedbackdetails";
	private static final int DATABASE_VERSION = 1;
	
	/**
	 * Every column except _id is not null, so insertFeedback needs a non-null value for each of
	 * its thirteen arguments; IF NOT EXISTS lets this statement run from both onCreate and open()
	 * without failing on an existing table.
	 */
	private static final String DATABASE_CREATE = 
		"CREATE TABLE IF NOT EXISTS feedbackdetails (_id integer primary key autoincrement, " +
		"companyId text not null, " +
		"branchId text not null, " +
		"formType text not null, " +
		"feedbackValue text not null," +
		"ratingSelected text not null," +
		"name text not null," +
		"phone text not null," +
		"patientId text not null," +
		"recommendSmiley text not null," +
		"createdBy text not null," +
		"createdDate text not null," +
		"synch text not null," +
		"attempt text not null);";
	
	private final Context context;	
	/**
	 * Static, so all DBAdapter instances share it: each constructor replaces the helper, and db
	 * keeps whatever handle open() or a count or date method last assigned.
	 */
	private static DatabaseHelper DBHelper;
	private static SQLiteDatabase db;
	public DBAdapter(Context ctx) 
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
	
	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context) 
		{

			// Same file name and version as DBUser's helper, so both classes work in one SQLite
			// file and SQLiteOpenHelper runs onCreate only for whichever helper first creates it.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			System.out.println("constructor is called");
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			
			System.out.println("onCreate method is called");
			try {
				// A failing statement is printed and swallowed, so the helper still finishes
				// creating the database without this table.
				db.execSQL(DATABASE_CREATE);
			} catch(SQLException e) {
				e.printStackTrace();
			}
			System.out.println("data base is created or opened");
		}
	
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			Log.w(TAG, "Upgrading database from version " + oldVersion 
					+ " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS feedbackdetails");
			onCreate(db);
		}
	}     

	//---opens the database---
	public DBAdapter open() throws SQLException 
	{
		System.out.println("open is called");
		// Most methods use the static db directly, so open() must run before insertFeedback,
		// deleteFeedback, updateFeedback or the cursor queries.
		db = DBHelper.getWritableDatabase();
		try 
		{
			// Repeated here because onCreate is skipped when DBUser created MyCempiaDB first;
			// without this, feedbackdetails would never exist in that file.
			db.execSQL(DATABASE_CREATE);
		} catch(SQLException e) 
		{
			e.printStackTrace();
		}
		return this;
	}
	
	//---closes the database---
	public void close() 
	{
		// Closing the helper also closes the shared db, so open() must be called again before the
		// methods that use db directly.
		DBHelper.close();
	}

	//---inserts a feedback into the database---
	
	public long insertFeedback(String companyId, String branchId, String formType, String feedbackValue, String ratingSelected, String name, String phone, String patientId, 
			String recommendation, String createdBy, String createdDate, String synch, String attempt) 
	{	
		System.out.println("inserting");
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_COMPANYID, companyId);
		initialValues.put(KEY_BRANCHID, branchId);
		initialValues.put(KEY_FORMTYPE, formType);
		initialValues.put(KEY_FEEDBACKVALUE, feedbackValue);
		initialValues.put(KEY_RATING, ratingSelected);
		initialValues.put(KEY_NAME, name);
		initialValues.put(KEY_PHONE, phone);
		initialValues.put(KEY_PATIENTID, patientId);
		initialValues.put(KEY_RECOMMENDATION, recommendation);     
		initialValues.put(KEY_CREATED_BY, createdBy);
		initialValues.put(KEY_CREATED_DATE, createdDate);     
		initialValues.put(KEY_SYNCH, synch);
		initialValues.put(KEY_ATTEMPT, attempt); 
		
		// Returns the new _id, or -1 when SQLite rejects the row, for example when a null argument
		// meets a not null column.
		return db.insert(DATABASE_TABLE, null, initialValues);
		
	}

	//---deletes a particular feedback---
	public boolean deleteFeedback(long rowId) 
	{
		// rowId is a long concatenated into the clause; the result is true when at least one row
		// was removed.
		return db.delete(DATABASE_TABLE, KEY_ROWID + 
				"=" + rowId, null) > 0;
	}

	//---retrieves all the feedbacks of a day---
	public Cursor getAllFeedbacks(String date) 
	{
		System.out.println("printing date======>"+date);
		// substr is 1-based, so the first ten characters of createdDate must equal date exactly
		// and anything after them is ignored; the cursor is returned unmoved for the caller to
		// iterate and close.
		return db.query(DATABASE_TABLE, new String[] {KEY_ROWID,
				KEY_COMPANYID,
				KEY_BRANCHID, 
                KEY_FORMTYPE, 
				KEY_FEEDBACKVALUE,
				KEY_RATING,
				KEY_NAME,
				KEY_PHONE,
				KEY_PATIENTID,
				KEY_RECOMMENDATION,
				KEY_CREATED_BY, 
                KEY_CREATED_DATE, 
                KEY_SYNCH, 
                KEY_ATTEMPT}, 
                "substr(createdDate,1,10)=?", new String[] { String.valueOf(date) }, null, null, null);
	}

	//---retrieves a particular feedback---
	public Cursor getFeedback(long rowId) throws SQLException 
	{
		// Distinct query on one row id that leaves out name, phone and patientId; the cursor is
		// moved to its first row, and for an unknown id it is empty and moveToFirst has returned
		// false.
		Cursor mCursor =
			db.query(true, DATABASE_TABLE, new String[] {
					KEY_ROWID,
					KEY_COMPANYID,
					KEY_BRANCHID, 
                    KEY_FORMTYPE, 
					KEY_FEEDBACKVALUE,
					KEY_RATING,
					KEY_RECOMMENDATION,
					KEY_CREATED_BY, 
                    KEY_CREATED_DATE, 
                    KEY_SYNCH,
                    KEY_ATTEMPT,}, 
                    KEY_ROWID + "=" + rowId, null,
                    null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	//---updates a feedback---
	public boolean updateFeedback(long rowId,  String synch, String attempt) 
	{
		ContentValues args = new ContentValues();
		args.put(KEY_SYNCH, synch);
		args.put(KEY_ATTEMPT, attempt);
		// Only synch and attempt change; true when the row with this id exists.
		return db.update(DATABASE_TABLE, args, 
				KEY_ROWID + "=" + rowId, null) > 0;
	}
	public int getFeedbackCount(long synch, String date)
	{
		// synch is concatenated into the SQL while date is bound, and the day match uses the same
		// ten-character prefix as getAllFeedbacks.
		String countQuery = "SELECT count(*) FROM " + DATABASE_TABLE+" WHERE "+KEY_SYNCH+"="+synch+" and substr("+KEY_CREATED_DATE+",1,10)=?";
        // Reassigns the shared db, so later calls on any instance use this handle.
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(date) });
        int count = 0;
        if(cursor.moveToFirst())
        	count = cursor.getInt(0);
       
        cursor.close();
        return count;
	}
	public int getTotalFeedbackCount(long synch)
	{
		// Counts every row with this synch value regardless of date.
		String countQuery = "SELECT count(*) FROM " + DATABASE_TABLE+" WHERE "+KEY_SYNCH+"="+synch;
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = 0;
        if(cursor.moveToFirst())
        	count = cursor.getInt(0);
       
        cursor.close();
        return count;
	}
	public String getLastFeedbackDate()
	{
		db = DBHelper.getReadableDatabase();
		// DESC LIMIT 1 picks the greatest createdDate by text comparison; an empty table keeps the
		// default "-".
		Cursor cursor = db.rawQuery("SELECT "+KEY_CREATED_DATE+" FROM "+DATABASE_TABLE+" ORDER BY "+KEY_CREATED_DATE+" DESC LIMIT "+1, null);
		String date = "-";
        if(cursor.moveToFirst())
        	date = cursor.getString(0);
       
        cursor.close();
        return date;
     
	}
	
	public Cursor getOfflineFeedback() {
         // Selects rows with synch 0, without name, phone and patientId, and returns the cursor on
         // its first row for the caller to read and close.
         Cursor mCursor = db.query(true, DATABASE_TABLE, new String[] { KEY_ROWID, KEY_COMPANYID, 
                 KEY_BRANCHID, KEY_FORMTYPE, KEY_FEEDBACKVALUE, KEY_RATING, KEY_RECOMMENDATION,
                 KEY_CREATED_BY, KEY_CREATED_DATE, KEY_SYNCH, KEY_ATTEMPT }, KEY_SYNCH + "=0", null,
                 null, null, null, null);
         if (mCursor != null) {
        	 mCursor.moveToFirst();
         }
         return mCursor;
   }
	public Cursor getOfflineFeedbackDates() 
	{
		 // With distinct set, each full createdDate string appears once, so several feedbacks
		 // saved with identical timestamp text yield a single row.
		 Cursor mCursor = db.query(true, DATABASE_TABLE, new String[] { KEY_CREATED_DATE }, KEY_SYNCH + "=0", null,
                 null, null, null, null);
		 if (mCursor != null) {
			 mCursor.moveToFirst();
		 }
		 return mCursor;
    }

	//---retrieves all feedbacks, newest first, as rows of
	// id, patient id, attempt, created date, phone, name, form type, feedback value---
	public ArrayList<String[]> getAllALLFEEDBACKFOREMAIL()
	{
		ArrayList<String[]> feedbackList = new ArrayList<String[]>();
		// Obtained through the helper rather than db, so this works even if open() was never
		// called.
		SQLiteDatabase readDb = DBHelper.getReadableDatabase();
		Cursor cursor = readDb.rawQuery("select * from  " + DATABASE_TABLE + "   order by _id DESC", null);
		cursor.moveToFirst();
		int rowCount = 0;
		// On an empty table isAfterLast is already true after moveToFirst, so the method returns
		// an empty list.
		while (!cursor.isAfterLast()) {
			rowCount++;
			feedbackList.add(new String[] {
					cursor.getString(cursor.getColumnIndex("_id")),
					cursor.getString(cursor.getColumnIndex(KEY_PATIENTID)),
					cursor.getString(cursor.getColumnIndex(KEY_ATTEMPT)),
					cursor.getString(cursor.getColumnIndex(KEY_CREATED_DATE)),
					cursor.getString(cursor.getColumnIndex(KEY_PHONE)),
					cursor.getString(cursor.getColumnIndex(KEY_NAME)),
					cursor.getString(cursor.getColumnIndex(KEY_FORMTYPE)),
					cursor.getString(cursor.getColumnIndex(KEY_FEEDBACKVALUE))});
			Log.e("INSIDE DBSELECT", ""+rowCount);
			cursor.moveToNext();
		}
		cursor.close(); // readDb is the adapter's shared database: it stays open
		return feedbackList;
	}
}
