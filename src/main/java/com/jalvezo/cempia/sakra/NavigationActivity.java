/*
 * Runs the screen shown after login: with no device ID held it sends the user back to
 * LoginActivity, and otherwise swaps the content of main between the namaste panel and a feedback
 * statistics panel picked from the options menu. The statistics panel reads the shared field
 * cases, a status code that the Server_Api reply handlers set to 0 to 3 and goToServer sets to 4
 * when there is no network. That code decides whether Sync can be used and which status text
 * shows. DesignTable and createTableLayoutDiag build the table from the local feedback rows of one
 * date, filtered by the spinner's type, and fill the online, offline and total counters in the
 * same pass. Sync hands offline rows to the database helper, and the logout dialog stores the user
 * name before returning to LoginActivity.
 */
package com.jalvezo.cempia.sakra;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.jalvezo.cempia.LoginActivity;
import com.jalvezo.cempia.common.DB_Helper_New;
import com.jalvezo.cempia.common.Server_Api;
import com.jalvezo.cempia.common.SingleToneLoginProperties;
import com.jalvezo.cempia.common.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

// ========== Using this for MENU =========== //
public class NavigationActivity extends Activity implements OnClickListener {

	// ========== Declaration ============ //
	int cases;
	private Vibrator vb;
	/**
	 * fragment_statitics is inflated once in onCreate with no parent and reused on every visit;
	 * its getParent() tells Loaderhandler1 whether the statistics screen is currently on display.
	 */
	private View fragment_statitics, fragment_audio, logview;
	/**
	 * The menu and Loaderhandler empty main and then put one of namaste or fragment_statitics into
	 * it, so these two screens replace each other rather than stack.
	 */
	private RelativeLayout main, namaste;
	public static String formtype;
	private LinearLayout.LayoutParams rightGravityParams;
	/**
	 * One transition is shared by every swap of main; onCreate turns off its DISAPPEARING type, so
	 * the screen being removed is not animated out.
	 */
	private LayoutTransition lt;
	private Button start;
	private ImageView imageView1;
	boolean recordingstart ;

	RequestParams params = new RequestParams();
	String encodedString;

	String audioFilename = null;
	
	private static final String AUDIO_RECORDER_FILE_EXT_MP3 = ".mp3";
	String smileySelected;
	boolean flag;
	CountDownTimer countDownTimer;
	/**
	 * Offline row count from the most recent table build, copied there on each row pass.
	 */
	int offline_count = 0;
	private int temp_controller_flag = 0;
	// -------- end -------- //

	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome2);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		SingleToneLoginProperties toneLoginProperties = SingleToneLoginProperties
				.getSingleToneLoginProperties();

		// A null, empty or whitespace-only device ID is treated as a lost session: a toast,
		// LoginActivity, then finish(). The method does not return here, so the setup below still
		// runs.
		if (toneLoginProperties.getDeviceID() == null
				|| (toneLoginProperties.getDeviceID().trim().length() <= 0)
				|| (toneLoginProperties.getDeviceID().equals(" "))) {
			Toast.makeText(this, "SESSION EXPIRED,\n PLEASE LOG IN AGAIN",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(NavigationActivity.this,
					LoginActivity.class);
			startActivity(intent);
			finish();
		}
		ActionBar actionBar = getActionBar();
		// The user name is wrapped in a font tag and rendered through Html.fromHtml, so the title
		// shows in blue.
		actionBar.setTitle(Html.fromHtml("<font color=\"blue\">"
				+ toneLoginProperties.getUsername() + "</font>"));
		getActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));

		ColorDrawable colorDrawable = new ColorDrawable(
				Color.parseColor("#e9eaf0"));
		getActionBar().setBackgroundDrawable(colorDrawable);

		main = (RelativeLayout) this.findViewById(R.id.main);

		namaste = (RelativeLayout) this.findViewById(R.id.namaste);

		// Clicks on namaste reach onClick below, which has an empty body.
		namaste.setOnClickListener(this);

		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		fragment_statitics = li.inflate(R.layout.fragment_feedback_statitics,
				null);

		// Both screens that go into main fill it in width and height.
		rightGravityParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lt = new LayoutTransition();
		lt.disableTransitionType(LayoutTransition.DISAPPEARING);
		formtype = "";
		// Starts the first server check. With no network cases becomes 4 at once; otherwise
		// Loaderhandler1 sets it later and redraws only if the statistics screen is already shown.
		goToServer();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		// Menu1 puts the namaste panel back as the only content of main.
		case R.id.menu1:
			main.removeAllViews();
			main.setLayoutTransition(lt);
			main.addView(namaste, rightGravityParams);
		}

		// goToServer only starts the check, so the screen drawn just below shows the previous
		// state in cases until the reply redraws it.
		if (item.getItemId() == R.id.menu2) {
			goToServer();
			
			main.removeAllViews();
			main.setLayoutTransition(lt);
			main.addView(fragment_statitics, rightGravityParams);
			designStatitics();

		}
		if (item.getItemId() == R.id.menu3) {
			// LogOut only opens a confirmation dialog; nothing is cleared until the user answers
			// yes.
			LogOut();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * super is not called, so Back never leaves this screen; only the toast appears.
	 */
	public void onBackPressed() {
		Toast.makeText(this, "Back button not encouraged.", Toast.LENGTH_SHORT)
				.show();
	}

	// =====================================================================================================//
	@Override
	public void onClick(View view) {

	}

	/**
	 * Wires and refreshes the statistics screen held in fragment_statitics. It runs on each menu
	 * visit and on each server reply, and every run replaces the spinner adapter and click
	 * listeners set by the run before.
	 */
	@SuppressWarnings("deprecation")
	private void designStatitics() {

		try {

			final TextView textView_online = (TextView) fragment_statitics
					.findViewById(R.id.textView_online);
			final TextView textView_offline = (TextView) fragment_statitics
					.findViewById(R.id.textView_offline);
			final TextView textView_lastserver = (TextView) fragment_statitics
					.findViewById(R.id.textView_lastserver);
			final TextView textView_datechoose = (TextView) fragment_statitics
					.findViewById(R.id.textView_datechoose);

			final Button sync = (Button) fragment_statitics
					.findViewById(R.id.button1);
			final TextView textView_status = (TextView) fragment_statitics
					.findViewById(R.id.showTxt);
			final Spinner ipopspinner = (Spinner) fragment_statitics
					.findViewById(R.id.ipopspinner);
			
			final Button refresh = (Button) fragment_statitics
					.findViewById(R.id.button2);
			// Spinner entries come from R.array.typearr, each drawn with spinner_list_item and its
			// text placed in colortxtsp.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					NavigationActivity.this, R.layout.spinner_list_item,
					R.id.colortxtsp, getResources().getStringArray(
							R.array.typearr));
			ipopspinner.setAdapter(adapter);
			
			
			// Refresh starts a new check whose reply goes to Loaderhandler, which makes the
			// statistics screen the content of main and calls designStatitics again.
			refresh.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						
						// Without a network no check starts and the buttons stay as they are; only
						// the toast shows.
						if (Utils.isNetworkAvailable(NavigationActivity.this)) {
							
							Server_Api server_Api = new Server_Api(new Loaderhandler());
							server_Api.execute();
							
							
							// This switch runs as soon as the check is started, so it uses the
							// value cases held before the reply. The later redraw from
							// Loaderhandler shows the new code.
							switch (cases) {

							case 0:
sync.setEnabled(false);sync.setAlpha(0.6f);
								
								refresh.setVisibility(View.VISIBLE);refresh.setEnabled(true);
								
								textView_status.setTextColor(getResources().getColor(R.color.black));
								textView_status.setText("UNABLE TO CONNECT FROM CEMPIA SERVER PLEASE CONTACT IT TEAM");

								if (sync.getVisibility() == View.INVISIBLE) {
									sync.setVisibility(View.VISIBLE);
								}
								break;
							case 1:
								refresh.setVisibility(View.VISIBLE);refresh.setEnabled(true);
								sync.setEnabled(false);sync.setAlpha(0.6f);
								textView_status.setTextColor(getResources().getColor(R.color.black));
								
								Toast.makeText(NavigationActivity.this, "EXCEPTION IN CONNECTING WITH SERVER", Toast.LENGTH_SHORT).show();
								
								textView_status.setText("UNABLE TO CONNECT  WITH CEMPIA PLEASE CONTACT IT TEAM");
								if (sync.getVisibility() == View.INVISIBLE) {
									sync.setVisibility(View.VISIBLE);
								}
								break;
							case 2:

								textView_status.setText("TAB IS ONLINE");
								textView_status.setTextColor(getResources().getColor(R.color.green));
								refresh.setEnabled(false);refresh.setVisibility(View.GONE);
								if (sync.getVisibility() == View.INVISIBLE) {
									sync.setVisibility(View.VISIBLE);
								}
								sync.setEnabled(true);sync.setAlpha(1f);
								break;

							case 3:
								refresh.setVisibility(View.VISIBLE);refresh.setEnabled(true);
								sync.setEnabled(false);sync.setAlpha(0.6f);
								textView_status.setTextColor(getResources().getColor(R.color.black));

								Toast.makeText(NavigationActivity.this,
										"RETURNED FAILED FROM SERVER",
										Toast.LENGTH_SHORT).show();
								textView_status
										.setText(" PLEASE CONTACT IT TEAM FOR INTERNET");
								
								if (sync.getVisibility() == View.INVISIBLE) {
									sync.setVisibility(View.VISIBLE);
								}
								break;
								
								case 4:
								refresh.setVisibility(View.VISIBLE);refresh.setEnabled(true);
									sync.setEnabled(false);sync.setAlpha(0.6f);
									textView_status.setTextColor(getResources().getColor(R.color.black));

									textView_status.setText("INTERNET NOT AVAILABLE");
									if (sync.getVisibility() == View.INVISIBLE) {
										sync.setVisibility(View.VISIBLE);
									}
									break;
									
							default:
								sync.setEnabled(false);sync.setAlpha(0.6f);
								
								refresh.setVisibility(View.VISIBLE);refresh.setEnabled(true);
								break;
							}
						} else {
							Toast.makeText(NavigationActivity.this,
									"Please try when the internet is availble.",
									Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			
			

			// The status view comes from cases. Only code 2 enables Sync at full opacity and
			// removes Refresh. Codes 0, 1, 3 and 4, and any other value, disable Sync, dim it to
			// 0.6 and show Refresh. cases starts at 0, so before any reply the code-0 text shows.
			// Each branch makes Sync visible again if an earlier Sync press hid it.
			switch (cases) {

			case 0:
				sync.setEnabled(false);sync.setAlpha(0.6f);
				
				refresh.setVisibility(View.VISIBLE);refresh.setEnabled(true);
				
				textView_status.setTextColor(getResources().getColor(R.color.black));
				textView_status.setText("UNABLE TO CONNECT FROM CEMPIA SERVER PLEASE CONTACT IT TEAM");

				if (sync.getVisibility() == View.INVISIBLE) {
					sync.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				sync.setEnabled(false);sync.setAlpha(0.6f);
				textView_status.setTextColor(getResources().getColor(R.color.black));
				
				// This toast appears on every redraw while cases stays 1, for example on each
				// later menu visit.
				Toast.makeText(NavigationActivity.this, "EXCEPTION IN CONNECTING WITH SERVER", Toast.LENGTH_SHORT).show();
				
				textView_status.setText("UNABLE TO CONNECT  WITH CEMPIA PLEASE CONTACT IT TEAM");
				if (sync.getVisibility() == View.INVISIBLE) {
					sync.setVisibility(View.VISIBLE);
				}
				
				refresh.setVisibility(View.VISIBLE);refresh.setEnabled(true);
				
				break;
			case 2:

				textView_status.setText("TAB IS ONLINE");
				textView_status.setTextColor(getResources().getColor(R.color.green));
				refresh.setEnabled(false);refresh.setVisibility(View.GONE);
				if (sync.getVisibility() == View.INVISIBLE) {
					sync.setVisibility(View.VISIBLE);
				}
				sync.setEnabled(true);sync.setAlpha(1f);
				break;

			case 3:
				sync.setEnabled(false);sync.setAlpha(0.6f);
				textView_status.setTextColor(getResources().getColor(R.color.black));

				Toast.makeText(NavigationActivity.this,
						"RETURNED FAILED FROM SERVER",
						Toast.LENGTH_SHORT).show();
				textView_status
						.setText(" PLEASE CONTACT IT TEAM FOR INTERNET");
				
				if (sync.getVisibility() == View.INVISIBLE) {
					sync.setVisibility(View.VISIBLE);
				}
				
				refresh.setVisibility(View.VISIBLE);refresh.setEnabled(true);
				
				break;
				
				case 4:
					sync.setEnabled(false);sync.setAlpha(0.6f);
					textView_status.setTextColor(getResources().getColor(R.color.black));

					textView_status.setText("INTERNET NOT AVAILABLE");
					if (sync.getVisibility() == View.INVISIBLE) {
						sync.setVisibility(View.VISIBLE);
					}
					
					refresh.setVisibility(View.VISIBLE);refresh.setEnabled(true);
					
					break;
					
			default:sync.setEnabled(false);sync.setAlpha(0.6f);
				
				refresh.setVisibility(View.VISIBLE);refresh.setEnabled(true);
				break;
			}

			
			// Uses the same yyyy-MM-dd form the date picker writes, so DesignTable receives one
			// date format from either source.
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			setDateTimeField(textView_datechoose, textView_online,
					textView_offline, textView_lastserver, ipopspinner);
			textView_datechoose.setText(sdf.format(new Date()));

			// The first load is today with type IP/OP/HC, which createTableLayoutDiag treats as
			// showing and counting every type.
			DesignTable(sdf.format(new Date()), textView_online,
					textView_offline, textView_lastserver, "IP/OP/HC");

			ipopspinner
					.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {

							// Spinner changes reload the date shown in textView_datechoose.
							DesignTable(textView_datechoose.getText().toString(),
									textView_online, textView_offline,
									textView_lastserver, ipopspinner
											.getItemAtPosition(position)
											.toString());

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});

			// Sync checks the network first and then the count of offline rows; only when both
			// pass is the button hidden and the upload started.
			sync.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (Utils.isNetworkAvailable(NavigationActivity.this)) {
						// Upload runs only when the database holds unsent rows, whatever date or type
						// is shown. Sync is hidden so it cannot be pressed twice while the offline
						// feedback is being sent.
						if (new DB_Helper_New(NavigationActivity.this)
								.getAllOFFLINE_ALLFEEDBACK().size() > 0) {
							Toast.makeText(NavigationActivity.this,
									"Be Relax. It will take some time.",
									Toast.LENGTH_LONG).show();
							sync.setVisibility(View.INVISIBLE);
							DB_Helper_New db = new DB_Helper_New(
									NavigationActivity.this);
							db.getAllOFFLINE_ALLFEEDBACK();
							// The upload is started by posting message 2 to a handler created as
							// an inner instance of db.
							DB_Helper_New.Loaderhandler loaderhandler = db.new Loaderhandler();
							loaderhandler.sendEmptyMessage(2);
						} else {
							Toast.makeText(NavigationActivity.this,
									"No offline records.", Toast.LENGTH_LONG)
									.show();
						}
					} else {
						Toast.makeText(NavigationActivity.this,
								"Please Check your INTERNET CONNECTION.",
								Toast.LENGTH_LONG).show();
					}

				}
			});

		} catch (Exception e) {
			// The wrapping exception is thrown and caught at once, so the method name is printed
			// and the original stack trace is dumped, and nothing reaches the caller. The screen
			// keeps whatever was set before the failure.
			try {
				final String methodName = Thread.currentThread()
						.getStackTrace()[1].getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception ee) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Makes the date label open a picker that starts at today and allows no later day. A picked
	 * date is written to the label and reloads the table with the spinner's current type.
	 */
	private void setDateTimeField(final TextView textView_datechoose,
			final TextView textView_online, final TextView textView_offline,
			final TextView textView_lastserver, final Spinner searchtype) {

		try {
			textView_datechoose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					final Calendar c = Calendar.getInstance();
					c.setTimeInMillis(System.currentTimeMillis());
					final int year = c.get(Calendar.YEAR);
					final int month = c.get(Calendar.MONTH);
					final int day = c.get(Calendar.DAY_OF_MONTH);

					OnDateSetListener datesetlistern = new DatePickerDialog.OnDateSetListener() {

						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							String paddedMonth = "";
							// monthOfYear is zero-based, so March arrives as 2 and becomes "03",
							// November arrives as 10 and becomes "11", and day 5 becomes "05". The
							// result, for example year-03-05, matches the yyyy-MM-dd text set on
							// first load.
							paddedMonth = (monthOfYear + 1) < 10 ? "0"
									+ (monthOfYear + 1) : (monthOfYear + 1)
									+ "";
							String paddedDay = dayOfMonth < 10 ? "0"
									+ dayOfMonth : dayOfMonth + "";
							textView_datechoose.setText(year + "-" + paddedMonth + "-"
									+ paddedDay);
							DesignTable(year + "-" + paddedMonth + "-" + paddedDay,
									textView_online, textView_offline,
									textView_lastserver, searchtype
											.getSelectedItem().toString());
						}
					};
					DatePickerDialog mDateDatepicker;
					mDateDatepicker = new DatePickerDialog(
							NavigationActivity.this, datesetlistern, year,
							month, day);
					// The maximum is the current time, so future dates cannot be picked.
					mDateDatepicker.getDatePicker().setMaxDate(
							System.currentTimeMillis());
					mDateDatepicker.show();

				}
			});

		} catch (Exception e) {

			// Same print-only handling as in designStatitics; a failure here leaves the date label
			// without a click listener.
			try {
				final String methodName = Thread.currentThread()
						.getStackTrace()[1].getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception ee) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Resets the three counters to 0, reads all feedback rows for the date from DB_Helper_New, and
	 * replaces any earlier table in lean_layout_data with a new one inside a horizontal scroll. If
	 * the read returns no records, or fails, the counters keep the 0 set here.
	 */
	private void DesignTable(String date, TextView textView_online,
			TextView textView_offline, TextView textView_lastserver,
			String type) {

		try {
			textView_online.setText("Online Feedback Collected Today: 0");
			textView_offline.setText("Offline Feedback Collected Today: 0");
			textView_lastserver.setText("Total No of  Feedback: 0");
			final DB_Helper_New db = new DB_Helper_New(NavigationActivity.this);
			final ArrayList<String[]> dataarr = db
					.getAll_ALL_FEEDBACKSTATITICS(date);
			Log.d("       " + dataarr.size(), "CALLED...................");
			final LinearLayout lean_layout_data = (LinearLayout) fragment_statitics
					.findViewById(R.id.lean_layout_data);
			// Old content is removed first so that repeated loads for other dates or types do not
			// stack tables.
			if (lean_layout_data.getChildCount() > 0) {
				lean_layout_data.removeAllViews();
			}
			// dataarr.size() includes the leading row used for the header, and column.length gives
			// six cells per row.
			final TableLayout tableLayoutDiag = createTableLayoutDiag(dataarr,
					column, dataarr.size(), column.length, textView_online,
					textView_offline, textView_lastserver, type);
			HorizontalScrollView hscroll = new HorizontalScrollView(
					fragment_statitics.getContext());
			hscroll.addView(tableLayoutDiag);
			lean_layout_data.addView(hscroll);

		} catch (Exception e) {

			try {
				final String methodName = Thread.currentThread()
						.getStackTrace()[1].getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception ee) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Header order must match the cell index c in createTableLayoutDiag: serial, s[5], s[0], s[1],
	 * s[2], s[3].
	 */
	private String[] column = { "SL NO.", "DATE", "PATIENT ID",
			"PATIENT NAME", "PATIENT MOBILE", " TYPE ", };

	/**
	 * Builds a table whose first row holds the Column headers and whose other rows come from
	 * arrlist, and updates the counters during the same loop. With rowCount 0 the loop never runs
	 * and an empty table is returned; with rowCount 1 only the header row is built.
	 */
	@SuppressLint("NewApi")
	private TableLayout createTableLayoutDiag(ArrayList<String[]> arrlist,
			String[] Column, int rowCount, int columnCount,
			TextView textView_online, TextView textView_offline,
			TextView textView_lastserver, String type) {

		TableLayout tablelayout = new TableLayout(this);
		try {

			TableLayout.LayoutParams params = new TableLayout.LayoutParams(
					new TableLayout.LayoutParams(
							TableLayout.LayoutParams.MATCH_PARENT,
							TableLayout.LayoutParams.MATCH_PARENT));
			tablelayout.setBackgroundColor(getResources().getColor(
					R.color.theme_primary_color));
			TableRow.LayoutParams cellLayoutParams = new TableRow.LayoutParams();
			// The 3 by 1 margins leave gaps around each cell, through which the black row
			// background shows.
			cellLayoutParams.setMargins(3, 1, 3, 1);
			int headerRow = -1;
			TableRow tableRow;
			String rowType;
			int offlineCount = 0, onlineCount = 0;
			// The loop starts at -1 so the first pass builds the header row from arrlist.get(0),
			// the empty row that getAll_ALL_FEEDBACKSTATITICS puts first. Row indices run from 0
			// to rowCount-1, so every record (elements 1 to rowCount-1) is shown. With 3 records
			// (4 elements) this gives the header plus elements 1 to 3.
			for (int r = headerRow; r < (rowCount - 1); r++) {
				// row is both the index into arrlist and the serial number shown in the first
				// cell.
				final int row = r + 1;
				String s[] = arrlist.get(row);
				rowType = "";
				tableRow = new TableRow(this);
				tableRow.setBackgroundColor(getResources().getColor(
						R.color.black));
				for (int c = 0; c < columnCount; c++) {
					// Header row
					if (r == headerRow) {
						TextView tv = new TextView(this);
						tv.setBackground(getResources().getDrawable(
								R.drawable.shape1));
						tv.setTextSize(15);
						tv.setTypeface(null, Typeface.BOLD);
						tv.setGravity(Gravity.CENTER);
						tv.setTextColor(getResources().getColor(
								R.color.theme_primary_color));
						tv.setText(Column[c]);
						tableRow.addView(tv, cellLayoutParams);
					} else {

						switch (c) {
						case 0:
							TextView tv = new TextView(this);
							tv.setGravity(Gravity.CENTER);
							tv.setTextColor(getResources()
									.getColor(R.color.black));
							// The serial is the arrlist index, not the position among visible
							// rows, so a type filter leaves gaps: if only elements 1 and 3 match,
							// the rows show 1 and 3.
							tv.setText("     " + row);
							tableRow.addView(tv, cellLayoutParams);
							// s[4] equal to 1 marks an online row; any other number counts as
							// offline. A row is counted only when s[3] equals the chosen type
							// ignoring case, or the type is IP/OP/HC. A non-numeric s[4] throws,
							// and the catch below returns the table with the rows added so far.
							if (Integer.parseInt(s[4]) == 1) {// ONLINE
								tv.setBackground(getResources().getDrawable(
										R.drawable.table_cell_background));
								if (s[3].toUpperCase().equalsIgnoreCase(type)
										|| type.equalsIgnoreCase("IP/OP/HC")) {
									onlineCount++;
								}

							} else {
								tv.setBackground(getResources().getDrawable(
										R.drawable.table_cell_background_offline));
								if (s[3].toUpperCase().equalsIgnoreCase(type)
										|| type.equalsIgnoreCase("IP/OP/HC")) {
									offlineCount++;
								}

							}
							break;

						case 1:
							tv = new TextView(this);
							tv.setBackground(getResources().getDrawable(
									R.drawable.table_cell_background));
							tv.setGravity(Gravity.CENTER);
							tv.setTextColor(getResources()
									.getColor(R.color.black));
							tv.setText(s[5]);
							tableRow.addView(tv, cellLayoutParams);
							break;

						case 2:
							tv = new TextView(this);
							tv.setBackground(getResources().getDrawable(
									R.drawable.table_cell_background));
							tv.setGravity(Gravity.CENTER);
							tv.setTextColor(getResources()
									.getColor(R.color.black));
							tv.setText(s[0]);
							tableRow.addView(tv, cellLayoutParams);
							break;

						case 3:
							tv = new TextView(this);
							String patientName = s[1];

							if (patientName != null) {
								// Names longer than 15 characters are cut to 13 plus "..", so a
								// 20-character name shows as 15 characters. A name of exactly 15
								// characters stays whole.
								if (patientName.length() > 15) {
									patientName = (patientName.substring(0,
											13) + "..");
								}
							}
							tv.setText(patientName);
							tv.setGravity(Gravity.CENTER);
							tv.setBackground(getResources().getDrawable(
									R.drawable.table_cell_background));
							tableRow.addView(tv, cellLayoutParams);
							break;

						case 4:
							tv = new TextView(this);
							tv.setText(s[2]);
							tv.setBackground(getResources().getDrawable(
									R.drawable.table_cell_background));
							tv.setGravity(Gravity.CENTER);
							tableRow.addView(tv, cellLayoutParams);
							break;

						case 5:

							tv = new TextView(this);
							tv.setText(s[3]);
							// rowType is set only in this cell, so it stays empty for the header
							// row. The filter below relies on the header check for that case.
							rowType = s[3];
							tv.setBackground(getResources().getDrawable(
									R.drawable.table_cell_background));
							tv.setGravity(Gravity.CENTER);
							tableRow.addView(tv, cellLayoutParams);

							break;

						}
					}
				}
				// Rows of another type are built but not added. The header row (r == headerRow) is
				// always added.
				if (rowType.toUpperCase().equalsIgnoreCase(type)
						|| type.equalsIgnoreCase("IP/OP/HC") || r == headerRow) {
					tablelayout.addView(tableRow, params);
				}
				// The labels and offline_count are rewritten on every row, so they end with the
				// totals of the last row counted.
				textView_online.setText("Online Feedback Collected Today: "
						+ onlineCount);
				textView_offline.setText("Offline Feedback Collected Today: "
						+ offlineCount);
				offline_count = offlineCount;
				textView_lastserver.setText("Total No of  Feedback: "
						+ (offlineCount + onlineCount));
			}
		} catch (Exception e) {
			// Same print-only handling; the partly built table is still returned below.
			try {
				final String methodName = Thread.currentThread()
						.getStackTrace()[1].getMethodName();
				System.out.println(methodName);
				throw new Exception(this.getClass().getName() + "------- "
						+ methodName + "    " + e.toString());
			} catch (Exception ee) {
				e.printStackTrace();
			}
		}

		return tablelayout;
	}

	// =====================================================================================================//
	public void goToNextIP(View v) {
		// These handlers take a View, the form a layout onClick attribute needs. Each opens its
		// page with the push_up animations.
		Intent intent = new Intent(NavigationActivity.this,
				Page2.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

	public void goToNextOP(View v) {
		Intent intent = new Intent(NavigationActivity.this,
				SakraPage1Activity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

	/**
	 * Same target and no extras as goToNextOP.
	 */
	public void goToNextHC(View v) {
		Intent intent = new Intent(NavigationActivity.this,
				SakraPage1Activity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

	// =====================================================================================================//

	public void goToServer() {

		try {
			// The network check comes first, so cases becomes 4 without any server call. No redraw
			// happens here; menu2 draws the screen right after calling this.
			if(Utils.isNetworkAvailable(NavigationActivity.this)){
			// The reply updates cases and redraws the statistics screen if it is shown.
			Server_Api server_Api = new Server_Api(new Loaderhandler1());
			server_Api.execute();
			}else{
				cases=4;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Records the server result code (0 to 3) in cases and redraws the statistics screen when it
	 * is shown. Other codes leave cases as it was.
	 */
	public class Loaderhandler1 extends Handler {

		@Override
		public void handleMessage(Message msg) {
			try {
				// The log entry is written on every reply, whatever its code.
				Log.e("INSIDEFRAGMNENTHANDLER", "123");

				switch (msg.what) {

				case 0:
					cases = 0;

					break;

				case 1:
					cases = 1;

					break;

				case 2:
					cases = 2;

					break;

				case 3:
					cases = 3;
					break;

				default:
					break;
				}
				// getParent() is non-null only while fragment_statitics sits inside main, so a
				// reply that arrives on the namaste panel just updates cases.
				if (fragment_statitics.getParent() != null) {
					designStatitics();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Used by Refresh. For codes 0 to 3 it stores the code in cases, makes the statistics screen
	 * the only content of main and redraws it. Any other code changes nothing, not even cases.
	 */
	public class Loaderhandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			try {
				Log.e("INSIDEFRAGMNENTHANDLER", "123");

				switch (msg.what) {

				case 0:
					cases = 0;
					main.removeAllViews();
					main.setLayoutTransition(lt);
					main.addView(fragment_statitics, rightGravityParams);
					designStatitics();

					break;

				case 1:
					cases = 1;

					main.removeAllViews();
					main.setLayoutTransition(lt);
					main.addView(fragment_statitics, rightGravityParams);
					designStatitics();

					break;

				case 2:
					cases = 2;
					main.removeAllViews();
					main.setLayoutTransition(lt);
					main.addView(fragment_statitics, rightGravityParams);
					designStatitics();

					break;

				case 3:
					cases = 3;
					main.removeAllViews();
					main.setLayoutTransition(lt);
					main.addView(fragment_statitics, rightGravityParams);
					designStatitics();

					break;

				default:
					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	// ===================================================LOGOUT=============================================================//
	void LogOut() {
		// Only the positive button acts. The negative button has a null listener, so it just
		// closes the dialog.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				NavigationActivity.this);

		// Setting Dialog Title
		alertDialog.setTitle("Alert Message");

		// Setting Dialog Message
		alertDialog.setMessage("Do you really want to Logout ?");

		// On pressing yes button
		alertDialog.setPositiveButton(android.R.string.yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SingleToneLoginProperties properties = SingleToneLoginProperties
								.getSingleToneLoginProperties();
						// The current user name is stored under USERID in the USER_LOGIN
						// preferences. commit() writes synchronously, before LoginActivity starts.
						SharedPreferences sharedPreferences = getSharedPreferences(
								"USER_LOGIN", Context.MODE_PRIVATE);
						SharedPreferences.Editor edt = sharedPreferences.edit();

						edt.putString("USERID", properties.getUsername());

						edt.commit();
						Intent intent = new Intent(NavigationActivity.this,
								LoginActivity.class);
						// If LoginActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes
						// the activities above it, and finish() then closes this one.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
						Toast.makeText(NavigationActivity.this,
								"Successfully Logged Out.", Toast.LENGTH_SHORT)
								.show();

					}
				});
		// on pressing cancel button
		alertDialog.setNegativeButton(android.R.string.no, null);

		// Showing Alert Message
		alertDialog.show();
	}

}
