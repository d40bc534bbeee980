/*
 * Keeps login records in the users table of the same MyCempiaDB file that DBAdapter uses, and
 * checks a user id and password against them. A caller constructs DBUser, calls open(), then
 * updateUser to store an account's branch, form type, device and version details, and later
 * validateUser to read them back. The helper and database handle are static and shared by every
 * instance, so a new DBUser replaces the helper.
 */
package com.jalvezo.cempia.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBUser {
	
	public static final String KEY_ROWID = "rowId";
	public static final String KEY_COMPANYID = "companyId";
	public static final String KEY_BRANCHID = "branchID";
	public static final String KEY_FORMTYPE = "formType";
	public static final String KEY_USERID = "userid";
	public static final String KEY_PASSWORD = "password";
	public static final String KEY_DEVICEID = "deviceID";
	public static final String KEY_VERSION = "version";
	public static final String KEY_FORCE_UPDATE = "forceUpdate";
	public static final String KEY_VERSION_INFO = "versionInfo";
	
	private static final String TAG = "DBAdapter";
	private static final String DATABASE_NAME = "MyCempiaDB";
	private static final String DATABASE_TABLE = "users";
	private static final int DATABASE_VERSION = 1;
	
	/**
	 * No column is declared as a key, so nothing at the database level prevents several rows with
	 * the same userid or deviceID.
	 */
	private static final String DATABASE_CREATE = 
		"CREATE TABLE IF NOT EXISTS users (" +
		"companyId text not null, " +
		"branchID text not null, " +
		"formType text not null, " +
		"userid text not null," +
		"password text not null," +
		"deviceID text not null," +
		"version text not null," +
		"forceUpdate text not null," +
		"versionInfo text not null);";		
	
	private final Context context;	
	private static DatabaseHelper DBHelper;
	private static SQLiteDatabase db;
	public DBUser(Context ctx) 
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
	
	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context) 
		{

			// Shares the file and version with DBAdapter's helper, so this onCreate runs only if
			// DBUser opens MyCempiaDB first.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);			
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			
			try {
				db.execSQL(DATABASE_CREATE);
			} catch(SQLException e) {
				e.printStackTrace();
			}
		}
	
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			Log.w(TAG, "Upgrading database from version " + oldVersion 
					+ " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS users");
			onCreate(db);
		}
	}     

	//---opens the database---
	public DBUser open() throws SQLException 
	{
		db = DBHelper.getWritableDatabase();
		try 
		{
			// Needed because onCreate is skipped when DBAdapter created the file first, which
			// would otherwise leave the users table missing.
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
		// Also closes the shared db, so open() must run again before updateUser.
		DBHelper.close();
	}

	//---updates the user rows of the device, then inserts the user---	
	public void updateUser(String branchId, String formType, String userId, String password,
			String deviceId, String version, String forceUpdate, String versionInfo) 
	{		
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_COMPANYID, "18"); // hardcoded value
		initialValues.put(KEY_BRANCHID, branchId);
		initialValues.put(KEY_FORMTYPE, formType);
		initialValues.put(KEY_USERID, userId);
		initialValues.put(KEY_PASSWORD, password);
		initialValues.put(KEY_DEVICEID, deviceId);
		initialValues.put(KEY_VERSION, version);
		initialValues.put(KEY_FORCE_UPDATE, forceUpdate);
		initialValues.put(KEY_VERSION_INFO, versionInfo);
	
		// Overwrites every column of each row whose deviceID matches, with deviceId bound as an
		// argument.
		int updatedRows = db.update(DATABASE_TABLE, initialValues, KEY_DEVICEID + "=?", new String[] { String.valueOf(deviceId) });

		// A zero count only triggers logging; the password is removed from a copy so the stored
		// values keep it but the log line does not.
		if(updatedRows == 0) 
		{	ContentValues loggedValues = new ContentValues(initialValues);
			loggedValues.remove(KEY_PASSWORD);
			Log.e("USERS",""+loggedValues);
		}
		// Runs whatever the update returned, so after a matching update the table holds the
		// updated rows plus this new one.
		db.insert(DATABASE_TABLE, null, initialValues);
	}
	
	public String[] validateUser(String userid, String password) {
        String[] userData = null;        
        // Both user id and password are bound as arguments; the seven selected columns fix the
        // order of the returned array: company, branch, form type, device id, version, force
        // update, version info.
        String selectQuery = "SELECT "+KEY_COMPANYID+" , "+KEY_BRANCHID+" , "+KEY_FORMTYPE+" , "+KEY_DEVICEID+" , "+KEY_VERSION+" , "+KEY_FORCE_UPDATE+" , "+KEY_VERSION_INFO+" FROM " + DATABASE_TABLE + " WHERE "+KEY_USERID+"=? and "+KEY_PASSWORD+"=?" ;        
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(userid), String.valueOf(password) });
        // Only the first matching row is read; with no match userData stays null and null is
        // returned.
        if (cursor.moveToFirst()) {               
            userData = new String[] { 
            		cursor.getString(0), cursor.getString(1), cursor.getString(2), 
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)};
        }        
        cursor.close();
        return userData; 
    }
}
