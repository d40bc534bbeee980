/*
 * Keeps patient feedback records and user accounts in a local SQLite database and sends feedback
 * that has not yet been uploaded to the server. insertRecord stores a row with STATUS 0. It then
 * reloads every STATUS 0 row into data_list through getAllOFFLINE_ALLFEEDBACK and posts message 2
 * to a Loaderhandler, which starts one IP_API upload per row. When the server's reply contains
 * "succ", IP_API calls updateFeedBack to set that row's STATUS to 1. data_list is a single list
 * shared by the query methods and the handler: each query clears and refills it, and callers get
 * that same list back.
 */
package com.jalvezo.cempia.common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DB_Helper_New extends SQLiteOpenHelper {

	/**
	 * uploadCount is raised once for each upload task the handler starts, and is only read for
	 * logging.
	 */
	private int uploadCount = 0, temp_fid = 0;
	/**
	 * Starts as "1". getAll_ALL_FEEDBACKSTATITICS overwrites it with the text after the last '|'
	 * in the page-1 data of each sent row it reads, so the last such row wins. The handler appends
	 * it to records whose own device id is a single space.
	 */
	private String device_id = "1";
	/**
	 * Shared result buffer. The layout of its rows depends on which query filled it last, and
	 * Loaderhandler reads it later, when its message is handled.
	 */
	private ArrayList<String[]> data_list = new ArrayList<String[]>();
	/**
	 * The constructor's context cast to Activity. It is used for shared preferences and
	 * connectivity, and as the owner of the IP_API progress dialog, so the constructor throws
	 * ClassCastException for any other Context.
	 */
	private Activity act;
	public static final String DATABASE_NAME = "FEEDBACK_DB";
	public static final String TABLE_NAME = "FEEDBACK_TBL";
	private final String COLUMN_ID = "FID";
	private final String COLUMN_PATIENT_ID = "PATIENT_ID";
	private final String COLUMN_PATIENT_CONTACT = "PATIENT_CONTACT";
	private final String COLUMN_PATIENT_NAME = "PATIENT_NAME";
	private final String COLUMN_TYPE = "TYPE";
	private final String COLUMN_PAGE1_DATA = "PAGE1_DATA";
	private final String COLUMN_PAGE2_DATA = "PAGE2_DATA";
	private final String COLUMN_PAGE3_DATA = "PAGE3_DATA";
	private final String COLUMN_STATUS = "STATUS";
	private final String COLUMN_CREATED = "CREATED";
	/**
	 * onCreate does not create this column. onUpgrade adds it, and insertRecord triggers that once
	 * per install.
	 */
	private final String COLUMN_PAGE3_COMMENTS = "AUDIOFILE_NAME";
	/**
	 * Supplies the username and password sent with every upload request.
	 */
	SingleToneLoginProperties lp = SingleToneLoginProperties
			.getSingleToneLoginProperties();

	public DB_Helper_New(Context context) {
		super(context, DATABASE_NAME, null, 1);
		act = (Activity) context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// FID is the record id that the handler passes to IP_API and that updateFeedBack matches
		// to mark a row as sent.
		db.execSQL("create table  " + TABLE_NAME + "(" + COLUMN_ID
				+ " INTEGER PRIMARY KEY   AUTOINCREMENT," + COLUMN_PATIENT_ID
				+ " INTEGER  UNIC," + COLUMN_PATIENT_CONTACT + " INTEGER UNIC,"
				+ COLUMN_PATIENT_NAME + " INTEGER UNIC," + COLUMN_TYPE
				+ " text," + COLUMN_PAGE1_DATA + " text," + COLUMN_PAGE2_DATA
				+ " text," + COLUMN_PAGE3_DATA + " text," + COLUMN_STATUS
				+ " text," + COLUMN_CREATED + " text)");

		Log.d("ggggggggggggggggg", "00000000000000000000000");

		db.execSQL("create table USERS (USERID INTEGER PRIMARY KEY   AUTOINCREMENT,USERNAME text UNIC,PASSWORD text ,MODIFIED text,BRANCHID text,COMPANYID text,DEVICEID text,FORMTYPE text,VERSION text,VERSIONINFO text,branchName text,clusterID text,clusterName text,countryID text,countryName text)");

		Log.d("hhhhhhhhhhhhhhhhhhhh", "00000000000000000000000");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs the same ALTER whatever the version numbers are. SQLite rejects adding a column
		// that already exists, so insertRecord calls this only while its preference flag is unset.
		db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN "
				+ COLUMN_PAGE3_COMMENTS + " text");

	}

	/**
	 * Expects values[0..6] as patient id, contact, name, type and the three page data strings,
	 * with values[9] as the AUDIOFILE_NAME value; values[7] and values[8] are not read. Fewer than
	 * 7 entries throws from the first log line. Fewer than 10 is caught and returns false.
	 */
	public boolean insertRecord(String[] values) {

		Log.e("-------------", "-.................." + values[6]);
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			/**
			 * OnUpgrade Code
			 */
			
			SharedPreferences pref = act.getSharedPreferences("DBVERSION",
					Context.MODE_PRIVATE);
			String version_db = pref.getString("VERSION_DB", null);
			Log.e("DB UPGRADE", "DbHelper Opening Version: " + version_db);
			// The first insert finds no VERSION_DB. The flag is committed before onUpgrade runs,
			// so a failing ALTER is only printed by the catch, and the flag stays set.
			if (version_db == null) {
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("VERSION_DB", "1");
				editor.commit();
				onUpgrade(db, 1, 1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			Log.e("PAGE1 DATA ", values[4]);
			Log.e("DRILLDOWN DATA ", values[5]);
			Log.e("PAGE3 DATA ", values[6]);
			ContentValues contentValues = new ContentValues();
			contentValues.put(COLUMN_PATIENT_ID, values[0]);
			contentValues.put(COLUMN_PATIENT_CONTACT, values[1]);
			contentValues.put(COLUMN_PATIENT_NAME, values[2]);
			contentValues.put(COLUMN_TYPE, values[3]);
			contentValues.put(COLUMN_PAGE1_DATA, values[4]);
			contentValues.put(COLUMN_PAGE2_DATA, values[5]);
			contentValues.put(COLUMN_PAGE3_DATA, values[6]);
			// STATUS 0 marks the row as not yet uploaded. getAllOFFLINE_ALLFEEDBACK selects on
			// this value, and updateFeedBack changes it to 1.
			contentValues.put(COLUMN_STATUS, 0 + "");
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date now = new Date();
			String strDate = sdf.format(now);
			// Because CREATED is stored as text in this format, passing the yyyy-MM-dd part to
			// getAll_ALL_FEEDBACKSTATITICS selects that day's rows through LIKE.
			contentValues.put(COLUMN_CREATED, strDate);
			contentValues.put(COLUMN_PAGE3_COMMENTS, values[9]);
			db.insert(TABLE_NAME, null, contentValues);

			Log.e("DATA INSERTED-----", ""
					+ SingletonePage1Data.getSingletonePage1Data().toString());
			SingletonePage1Data.page1_data = null;
			// Refills data_list with every unsent row, including this new one, before the handler
			// reads it. The no-argument Handler binds to the calling thread's Looper, so this
			// method must run on a thread that has one. The message is handled after this method
			// returns.
			getAllOFFLINE_ALLFEEDBACK();
			Loaderhandler handle = new Loaderhandler();
			handle.sendEmptyMessage(2);

		} catch (Exception e) {
			try {

				// The exception built here is caught at once, so the net effect is a printed stack
				// trace followed by the return of false.
				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
				e.printStackTrace();
			}
			return false;
		} finally {
			db.close();
		}
		return true;
	}

	/**
	 * Returns an open cursor over zero or one row. The caller must close it, and the database is
	 * left open. fid is an int, so only a number reaches the SQL.
	 */
	public Cursor getFeedback(int fid) {
		SQLiteDatabase db = this.getReadableDatabase();
		return db.rawQuery("select * from " + TABLE_NAME + " where "
				+ COLUMN_ID + "=" + fid, null);
	}

	/**
	 * Counts all feedback rows, sent and unsent.
	 */
	public int numberOfRows() {
		SQLiteDatabase db = this.getReadableDatabase();
		return (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);
	}

	/**
	 * Sets STATUS to 1 for the row whose FID equals id. Returns true only when at least one row
	 * changed, so an unknown id gives false.
	 */
	public boolean updateFeedBack(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("STATUS", 1 + "");
		int c = db.update(TABLE_NAME, contentValues, "FID = ? ",
				new String[] { id });
		Log.d("UPDATE STATUS", "" + c);
		if (c > -1) {
			db.close();
		}
		return c > 0;
	}

	/**
	 * A null date returns every row, newest FID first. Otherwise it returns rows whose CREATED
	 * contains date, in unspecified order. Index 0 is a 9-element row of empty strings, followed
	 * by one 10-element row per record; here [1] is the name and [2] the contact. For example, 3
	 * matches give a list of 4.
	 */
	public ArrayList<String[]> getAll_ALL_FEEDBACKSTATITICS(String date) {
		Log.d("INSIDE DBSELECT", "CALLED DB SELECT" + date);

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = null;
		data_list.clear();
		try {
			if (date == null)
				res = db.rawQuery("select * from " + TABLE_NAME
						+ "  order by " + COLUMN_ID + " desc", null);
			else
				res = db.rawQuery("select * from " + TABLE_NAME + " where "
						+ COLUMN_CREATED + " like ?",
						new String[] { "%" + date + "%" });
			// On an empty result, moveToFirst leaves the cursor after the last row, so the loop
			// body does not run.
			res.moveToFirst();
			int rowCount = 0;
			// First entry is an empty header row
			String[] values = { "", "", "", "", "", "", "", "", "" };
			data_list.add(values);

			while (res.isAfterLast() == false) {
				rowCount = rowCount + 1;
				String[] values_ = new String[10];
				values_[0] = res
						.getString(res.getColumnIndex(COLUMN_PATIENT_ID));
				values_[2] = res
						.getString(res.getColumnIndex(COLUMN_PATIENT_CONTACT));
				values_[1] = res
						.getString(res.getColumnIndex(COLUMN_PATIENT_NAME));
				values_[3] = res.getString(res.getColumnIndex(COLUMN_TYPE));
				values_[4] = res.getString(res.getColumnIndex(COLUMN_STATUS));
				values_[5] = res.getString(res.getColumnIndex(COLUMN_CREATED));
				values_[6] = res
						.getString(res.getColumnIndex(COLUMN_PAGE1_DATA));
				values_[7] = res
						.getString(res.getColumnIndex(COLUMN_PAGE2_DATA));
				values_[8] = res
						.getString(res.getColumnIndex(COLUMN_PAGE3_DATA));
				values_[9] = res
						.getString(res.getColumnIndex(COLUMN_PAGE3_COMMENTS));
				 System.out.println("-------------cccccccccccccccccc----------------"
				 + values_[9]);

				// Sent records carry the device id after the last '|'
				if (Integer.parseInt(values_[4]) == 1) {
					String page1Data = (values_[6]);
					device_id = (page1Data.substring(
							page1Data.lastIndexOf("|") + 1,
							page1Data.length()));
				}
				data_list.add(values_);
				Log.d("INSIDE DBSELECT ALLRECORD", rowCount + "");
				res.moveToNext();
			}

			// Drops the header row when nothing matched, so callers see an empty list instead of a
			// lone header.
			if (rowCount == 0) {
				data_list.clear();
			}
		} catch (Exception e) {
			try {

				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
				e.printStackTrace();
			}
		} finally {
			if (res != null)
				res.close();
			db.close();
		}
		return data_list;
	}

	/**
	 * Returns unsent rows newest first, with no header row. Each 9-element row holds FID, patient
	 * id, contact, name, type, the three page data strings and AUDIOFILE_NAME. Loaderhandler reads
	 * these positions: [0] as the id and [5] to [8] as form fields.
	 */
	public ArrayList<String[]> getAllOFFLINE_ALLFEEDBACK() {
		SQLiteDatabase db = null;
		try {
			Cursor res = null;
			data_list.clear();
			db = this.getReadableDatabase();
			res = db.rawQuery("select * from " + TABLE_NAME + " where "						
							+ COLUMN_STATUS + " =0" 
							+ " order by "
							+ COLUMN_ID + " DESC", null);					
			res.moveToFirst();
			int rowCount = 0;

			while (res.isAfterLast() == false) {
				rowCount = rowCount + 1;
				String[] values_ = new String[9];
				values_[0] = (res.getString(res
						.getColumnIndex(COLUMN_ID)));
				values_[1] = (res.getString(res
						.getColumnIndex(COLUMN_PATIENT_ID)));
				values_[2] = (res.getString(res
						.getColumnIndex(COLUMN_PATIENT_CONTACT)));
				values_[3] = (res.getString(res
						.getColumnIndex(COLUMN_PATIENT_NAME)));
				values_[4] = (res.getString(res
						.getColumnIndex(COLUMN_TYPE)));
				values_[5] = (res.getString(res
						.getColumnIndex(COLUMN_PAGE1_DATA)));
				values_[6] = (res.getString(res
						.getColumnIndex(COLUMN_PAGE2_DATA)));
				values_[7] = (res.getString(res
						.getColumnIndex(COLUMN_PAGE3_DATA)));
				values_[8] = (res.getString(res
						.getColumnIndex(COLUMN_PAGE3_COMMENTS)));
				data_list.add(values_);
				Log.e("INSIDEDBSELECTOFFLINE>>", rowCount + "");
				res.moveToNext();
			}
			res.close();

		} catch (Exception e) {
			try {

				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
				e.printStackTrace();
			}
		} finally {
			db.close();
		}
		return data_list;
	}

	/**
	 * The empty where clause deletes every feedback row. Returns the number deleted, or 0 after a
	 * caught error. data_list is cleared first, so the shared list is empty whatever the outcome.
	 */
	public int deleteAllrecord() {

		SQLiteDatabase db = this.getReadableDatabase();
		data_list.clear();
		try {
			return db.delete(TABLE_NAME, "", null);
		} catch (Exception e) {
			try {

				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
		} finally {
			db.close();
		}
		return 0;
	}

	/**
	 * Handles message 2 by starting one IP_API per row of data_list, which
	 * getAllOFFLINE_ALLFEEDBACK is expected to have filled. IP_API reports failures with message
	 * 0; no case handles it, so only the first log line runs.
	 */
	public class Loaderhandler extends Handler {
		public Loaderhandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			Log.d("INSIDE CALL HANDLER", "123");
			String[] record=null;
			switch (msg.what) {
			case 2:
				Log.d("INSIDE CALL HANDLER", "2");
				try {
					System.out.println(data_list.size() + "------------dovan-----------"+ uploadCount);
					for (int i = 0; i < data_list.size(); i++) {
						System.out.println(data_list.size()+ "-----------------------" + i);											
						// record[0] is the row's FID. The task carries it so that a successful
						// reply marks only this row as sent.
						record = data_list.get(i);
						String page1_Str =record[5] ;
						ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
						pairs.add(new BasicNameValuePair("appDevice", "app"));
						pairs.add(new BasicNameValuePair("userName", lp.getUsername()));
						pairs.add(new BasicNameValuePair("password", lp.getPassword()));
						// Takes the text after the last '|'. If there is no '|', lastIndexOf gives
						// -1 and the whole string is taken.
						String deviceId = page1_Str.substring(
								page1_Str.lastIndexOf("|") + 1,
								page1_Str.length());

						// Fill in a device id when the record has none
						if (deviceId == null || deviceId.equals(" ")) {
							page1_Str = page1_Str.substring(0,
									page1_Str.lastIndexOf("|") + 1);
							page1_Str += (device_id != null && !device_id.equals(" ")) ? device_id
									: "13";
						}
						pairs.add(new BasicNameValuePair("page1Content", page1_Str));						
						pairs.add(new BasicNameValuePair("drilldownData",
								record[6]));
											
						pairs.add(new BasicNameValuePair("page3Content", record[7]));
						pairs.add(new BasicNameValuePair("page3Comments", record[8]));
						Log.d("INSIDE PAGE1",record[5]);
						Log.e("INSIDE PAGE1",""+page1_Str);
						Log.e("INSIDE drilldown", "" + Arrays.toString(new String[] { record[6] }));
						Log.e("INSIDE PAGE3Content", "" + Arrays.toString(new String[] { record[7] }));
					    Log.e("INSIDE PAGE3Comment", "" + Arrays.toString(new String[] { record[8] }));
						// This handler receives IP_API's failure messages, and the helper is
						// needed for the status update on success.
						IP_API ip = new IP_API(this, act, pairs, record[0],DB_Helper_New.this);
						ip.execute();
						
						Log.d("INSIDE CALL API", "" + (uploadCount));
						uploadCount = uploadCount + 1;
						
				}

				} catch (Exception e) {
					try {

						String methodName = Thread.currentThread()
								.getStackTrace()[1].getMethodName();
						System.out.println(methodName);
						throw new Exception(this.getClass().getName()
								+ "------- " + methodName + "    "
								+ e.toString());
					} catch (Exception e1) {
						e.printStackTrace();
					}
				}

				break;
			}
		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager conn = (ConnectivityManager) act
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		// True only when an active network exists and reports itself connected.
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Maps data[0..12] to USERNAME, PASSWORD, BRANCHID, COMPANYID, DEVICEID, FORMTYPE, VERSION,
	 * VERSIONINFO, branchName, clusterID, clusterName, countryID and countryName, and sets
	 * MODIFIED to now. The password is stored only as hashPassword's output. A caught exception,
	 * such as fewer than 13 entries, returns false.
	 */
	public boolean insertUSER(String[] data) {

		SQLiteDatabase db = this.getWritableDatabase();
		try {

			ContentValues c = new ContentValues();
			c.put("USERNAME", data[0]);
			c.put("PASSWORD", hashPassword(data[1]));
			SimpleDateFormat df = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date current_date = new Date();
			String date = df.format(current_date);
			c.put("MODIFIED", date);
			c.put("BRANCHID", data[2]);
			c.put("COMPANYID", data[3]);
			c.put("DEVICEID", data[4]);
			c.put("FORMTYPE", data[5]);
			c.put("VERSION", data[6]);
			c.put("VERSIONINFO", data[7]);
			c.put("branchName", data[8]);
			c.put("clusterID", data[9]);
			c.put("clusterName", data[10]);
			c.put("countryID", data[11]);
			c.put("countryName", data[12]);
			String status = db.insert("USERS", null, c) + "";
			Log.d("STRING S", status + "  INSERTED");

		} catch (Exception e) {
			try {

				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
				e.printStackTrace();
			}
			return false;
		} finally {
			db.close();
		}
		return true;
	}

	/**
	 * Returns 15 values in table column order: USERID first, then the columns from USERNAME to
	 * countryName. With no match every entry stays null. If several rows share the username, the
	 * last one read fills the array. vals[2] is the stored salt:hash, to be checked with
	 * passwordMatches.
	 */
	public String[] getUSER(String username) {

		String[] vals = new String[15];
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = null;
		try {

			res = db.rawQuery("select * from USERS where USERNAME = ?",
					new String[] { String.valueOf(username) });

			res.moveToFirst();
			while (res.isAfterLast() == false) {
				vals[0] = res.getString(res.getColumnIndex("USERID"));
				vals[1] = res.getString(res.getColumnIndex("USERNAME"));
				vals[2] = res.getString(res.getColumnIndex("PASSWORD"));
				vals[3] = res.getString(res.getColumnIndex("MODIFIED"));
				vals[4] = res.getString(res.getColumnIndex("BRANCHID"));
				vals[5] = res.getString(res.getColumnIndex("COMPANYID"));
				vals[6] = res.getString(res.getColumnIndex("DEVICEID"));
				vals[7] = res.getString(res.getColumnIndex("FORMTYPE"));
				vals[8] = res.getString(res.getColumnIndex("VERSION"));
				vals[9] = res.getString(res.getColumnIndex("VERSIONINFO"));
				vals[10]= res.getString(res.getColumnIndex("branchName"));
				vals[11] = res.getString(res.getColumnIndex("clusterID"));
				vals[12] = res.getString(res.getColumnIndex("clusterName"));
				vals[13] = res.getString(res.getColumnIndex("countryID"));
				vals[14] = res.getString(res.getColumnIndex("countryName"));
				Log.d(
						"INSIDE USER SELECT",
						res.getString(res
								.getColumnIndex("COMPANYID"))
								+ "           "
								+ res.getString(res
										.getColumnIndex("BRANCHID")));
				res.moveToNext();
			}
		} catch (Exception e) {
			try {

				String methodName = Thread.currentThread().getStackTrace()[1]
						.getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}
		if (res != null)
			res.close();
		db.close();
		return vals;
	}

	/**
	 * Stores a fresh salted hash of password and a new MODIFIED time for the row whose USERID
	 * equals userId. Returns true only when a row changed.
	 */
	public boolean updateUSER(String username, String password, String userId) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues c = new ContentValues();
		c.put("PASSWORD", hashPassword(password));
		SimpleDateFormat df = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date current_date = new Date();
		String date = df.format(current_date);
		c.put("MODIFIED", date);
		int c_ = db.update("USERS", c, "USERID = ? ",
				new String[] { userId });
		Log.d("UPDATE STATUS", "" + c_);
		if (c_ > -1) {
			db.close();
		}
		return c_ > 0;
	}

	/** The USERS table keeps a password as "salt:hash" (PBKDF2, both in Base64), never as typed. */
	public static String hashPassword(String password) {
		// Each call draws a new 16-byte salt, so one password gives a different stored string
		// every time. Compare with passwordMatches, not with string equality. The salt encodes to
		// 24 Base64 characters.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + pbkdf2(password, salt);
	}

	/** Whether the typed password is the one kept by {@link #hashPassword}. */
	public static boolean passwordMatches(String stored, String password) {
		// The Base64 alphabet has no ':', so a well-formed value splits into exactly two parts;
		// anything else gives false. The hash is recomputed with the stored salt, and
		// MessageDigest.isEqual compares it with the stored one in time that does not depend on
		// where they differ.
		String[] parts = stored.split(":");
		return parts.length == 2 && MessageDigest.isEqual(parts[1].getBytes(),
				pbkdf2(password, Base64.decode(parts[0], Base64.NO_WRAP)).getBytes());
	}

	private static String pbkdf2(String password, byte[] salt) {
		try {
			// 10000 iterations with a 256-bit key give 32 bytes, which encode to 44 Base64
			// characters. Changing the algorithm, iteration count or length stops every stored
			// password from matching.
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
			return Base64.encodeToString(hash, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

}
