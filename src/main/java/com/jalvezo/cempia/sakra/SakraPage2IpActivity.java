/*
 * Shows four question panels one at a time in a single container, with a step counter that the
 * Next and Back buttons move. Steps 0 to 3 show the layouts service6, service15, service7 and
 * service8. Each panel is wrapped in a matching Service object and marked by one tab button in the
 * dark colour. On every step change the code calls getServiceValue on the outgoing wrapper, swaps
 * the view, raises that panel's flag, and then copies the typed text of every flagged panel into
 * the shared SignletonePrepareServiceData instance. Next past step 3 opens SakraPage3Activity, and
 * Back below step 0 saves and closes this page.
 */
package com.jalvezo.cempia.sakra;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvezo.cempia.common.SuperService;

/**
 * Acts as the click listener for its own four tab buttons and the two navigation buttons.
 */
public class SakraPage2IpActivity extends Activity implements View.OnClickListener {

	/**
	 * Tab order does not follow declaration order: tabButton1 marks step 0, tabButton4 step 1,
	 * tabButton2 step 2 and tabButton3 step 3.
	 */
	Button tabButton1, tabButton2, tabButton3, tabButton4;

	/**
	 * One slide-in animation instance, restarted on whichever panel view is shown next.
	 */
	Animation animation;

	String languageID = "1";

	String userName, name, branchID, patientNo, deviceID, phoneNo, formType = "op", companyID = "8";
	Intent intent = null;

	public View.OnLongClickListener longClickListner;

	Button btn_PTNext, btn_Back;

	private RelativeLayout questioncontainer;

	/**
	 * Panel views are inflated once and kept. A panel revisited through Next or Back is therefore
	 * the same view, still holding the text the user typed. service1 holds service6, service4
	 * holds service15, service2 holds service7 and service3 holds service8.
	 */
	private View service1, service2, service3, service4;

	/**
	 * Wrapper for the panel now on screen. It is replaced with a new object on every step change,
	 * built around the cached view.
	 */
	private SuperService superservice;
	private SignletonePrepareServiceData prepareServiceData;
	/**
	 * Each flag goes from 0 to 1 the first time its panel is shown and is never lowered in this
	 * class. service1Selected belongs to service6, service2Selected to service15, service3Selected
	 * to service7 and service4Selected to service8.
	 */
	public int service1Selected = 0, service2Selected = 0, service3Selected = 0, service4Selected = 0;
	/**
	 * Current step, normally 0 to 3. Next can briefly make it 4 and Back can make it -1; both edge
	 * values lead off the page and are then reset.
	 */
	int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sakra_page2_ip);

		animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slideinleft);

		prepareServiceData = SignletonePrepareServiceData.getSignletonePrepareServiceData();
		intent = new Intent(SakraPage2IpActivity.this, SakraPage3Activity.class);

		// Pans the window instead of resizing it when the keyboard opens, so the panel layout
		// keeps its size.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		tabButton1 = (Button) findViewById(R.id.button11i);
		tabButton2 = (Button) findViewById(R.id.button12i);
		tabButton3 = (Button) findViewById(R.id.button13i);
		tabButton4 = (Button) findViewById(R.id.button14i);
		questioncontainer = (RelativeLayout) findViewById(R.id.questioncontainer);
		// Inflated with no parent and added to the container by hand, so the same view can later
		// be removed and re-added on each step change.
		service1 = getLayoutInflater().inflate(R.layout.service6, null);
		questioncontainer.addView(service1);
		superservice = new Service6(service1);
		// Step 0 is shown before any click, so its flag is raised here. Because nothing lowers it,
		// the first block in saveIPServiceComments runs on every save.
		service1Selected = 1;
		service1.startAnimation(animation);

		// Initial highlight for step 0; later steps call resetColor before darkening their own
		// tab.
		tabButton1.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));

		btn_PTNext = (Button) findViewById(R.id.btn_PTNext);
		btn_Back = (Button) findViewById(R.id.btn_PTBack);

		tabButton1.setOnClickListener(this);
		tabButton2.setOnClickListener(this);
		tabButton3.setOnClickListener(this);
		tabButton4.setOnClickListener(this);

		btn_PTNext.setOnClickListener(this);
		btn_Back.setOnClickListener(this);

		final ActionBar actionBar = getActionBar();
		// ORs the custom-view flag into the existing options, so the bar keeps what it already
		// shows and adds the logo.
		actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
		final ImageView imageView = new ImageView(actionBar.getThemedContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setImageResource(R.drawable.logo_cempia);
		final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		// Layout-param margins are in pixels, so this gap does not scale with screen density.
		layoutParams.rightMargin = 40;

		imageView.setLayoutParams(layoutParams);
		actionBar.setCustomView(imageView);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e9eaf0")));

	}

	/**
	 * Because this does nothing, leaving the page goes through the on-screen Back at step 0 or
	 * Next at step 3.
	 */
	@Override
	public void onBackPressed() {
		// The hardware back key is ignored on this page
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btn_PTBack:
			System.out.println("count1111_back_without_decrement" + count);
			// Back lowers the counter before choosing a panel. Next never leaves it above 3, so
			// the highest value here is 2. From step 3, Back gives 2 and shows service7; from 2 it
			// gives 1 and shows service15; from 1 it gives 0 and shows service6.
			count--;
			System.out.println("count1111_back" + count);
			if (count == 2) {

				resetColor();

				// The outgoing wrapper is read before its view is removed; the returned value is
				// not kept here.
				if (superservice != null) {
					superservice.getServiceValue();
				}
				// Clears the container so only one panel is attached at a time.
				questioncontainer.removeAllViews();
				tabButton2.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service2 == null) {
					service2 = getLayoutInflater().inflate(R.layout.service7, null);
				}
				service2.startAnimation(animation);
				questioncontainer.addView(service2);
				// Same flag that Next raises for service7, so both directions pair each panel with
				// the same flag.
				service3Selected = 1;
				superservice = new Service7(service2);

				// Runs after the new wrapper is built, so the save covers the panel now on screen
				// and every panel shown earlier.
				saveIPServiceComments();
				break;
			} else if (count == 1) {
				resetColor();
				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();
				tabButton4.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service4 == null) {
					service4 = getLayoutInflater().inflate(R.layout.service15, null);
				}
				service4.startAnimation(animation);
				questioncontainer.addView(service4);
				service2Selected = 1;
				superservice = new Service15(service4);

				saveIPServiceComments();
				break;
			} else if (count == 0) {
				resetColor();

				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();
				tabButton1.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service1 == null) {
					service1 = getLayoutInflater().inflate(R.layout.service6, null);
				}
				service1.startAnimation(animation);
				questioncontainer.addView(service1);
				service1Selected = 1;
				superservice = new Service6(service1);

				saveIPServiceComments();
			}
			// Back on step 0 drops the counter to -1 and leaves after saving. The onBackPressed
			// call reaches this class's override, which does nothing, and the counter is then put
			// back to 0.
			if (count == -1) {
				// save the comments into the shared service data
				saveIPServiceComments();

				// leave this page
				finish();
				onBackPressed();
				count = 0;
			}

			break;
		case R.id.btn_PTNext:
			System.out.println("count1111_next_withoutincrement" + count);
			// Next raises the counter first, and the if blocks below test the new value; at most
			// one of them matches. For example, from step 1 the counter becomes 2 and the code
			// shows service7 under tabButton2.
			count++;
			System.out.println("count1111_next" + count);
			if (count == 0) {
				resetColor();

				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();
				tabButton1.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service1 == null) {
					service1 = getLayoutInflater().inflate(R.layout.service6, null);
				}
				service1.startAnimation(animation);
				questioncontainer.addView(service1);
				service1Selected = 1;
				superservice = new Service6(service1);

				saveIPServiceComments();
			}
			if (count == 1) {
				resetColor();
				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();
				tabButton4.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service4 == null) {
					service4 = getLayoutInflater().inflate(R.layout.service15, null);
				}
				service4.startAnimation(animation);
				questioncontainer.addView(service4);
				service2Selected = 1;
				superservice = new Service15(service4);

				saveIPServiceComments();
			}
			if (count == 2) {
				resetColor();

				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();
				tabButton2.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service2 == null) {
					service2 = getLayoutInflater().inflate(R.layout.service7, null);
				}
				service2.startAnimation(animation);
				questioncontainer.addView(service2);
				service3Selected = 1;
				superservice = new Service7(service2);
				saveIPServiceComments();
			}

			if (count == 3) {
				resetColor();
				if (superservice != null) {
					superservice.getServiceValue();
				}
				questioncontainer.removeAllViews();
				tabButton3.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if (service3 == null) {
					service3 = getLayoutInflater().inflate(R.layout.service8, null);
				}
				service3.startAnimation(animation);
				questioncontainer.addView(service3);
				service4Selected = 1;
				superservice = new Service8(service3);

				saveIPServiceComments();
			}
			// Step 4 has no panel of its own; it only saves and opens page 3.
			if (count == 4) {
				// Click Next to go Page3

				Intent intent = new Intent(SakraPage2IpActivity.this, SakraPage3Activity.class);
				saveIPServiceComments();
				startActivity(intent);
				overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
				// Pulls the counter back to 3, which matches the service8 panel still on screen.
				// After returning, Back gives 2 and shows service7, while Next reaches 4 and opens
				// page 3 again.
				count = 3;

			}

		// Next has no break, so it falls into default, which only breaks. The tab buttons have no
		// case of their own and land here too.
		default:
			break;

		}
	}

	/**
	 * Copies panel text into fixed comment slots: service6 fields fill slots 1 to 3, service15
	 * slots 4 to 8, service7 slots 9 to 11 and service8 slots 12 to 17. The text comes from static
	 * edit fields on each Service class and is read only while that panel's flag is 1, so slots of
	 * panels never shown are left untouched. Each of the four blocks writes the same flagged set,
	 * so a slot may be written several times with the same text.
	 */
	public void saveIPServiceComments() {

		// to check service1 is Selected
		if (service1Selected == 1) {

			prepareServiceData.setServiveComm1(Service6.edit1.getText().toString());
			Log.e("service2ip", "" + Service6.edit1.getText().toString());
			prepareServiceData.setServiveComm2(Service6.edit2.getText().toString());
			prepareServiceData.setServiveComm3(Service6.edit3.getText().toString());

			if (service2Selected == 1) {

				prepareServiceData.setServiveComm4(Service15.edit1.getText().toString());
				prepareServiceData.setServiveComm5(Service15.edit2.getText().toString());
				prepareServiceData.setServiveComm6(Service15.edit3.getText().toString());
				prepareServiceData.setServiveComm7(Service15.edit4.getText().toString());
				prepareServiceData.setServiveComm8(Service15.edit5.getText().toString());
				Log.e("service3ip", "" + Service15.edit1.getText().toString());
			}

			if (service3Selected == 1) {

				prepareServiceData.setServiveComm9(Service7.edit1.getText().toString());
				prepareServiceData.setServiveComm10(Service7.edit2.getText().toString());
				prepareServiceData.setServiveComm11(Service7.edit3.getText().toString());
			}

			if (service4Selected == 1) {

				prepareServiceData.setServiveComm12(Service8.edit1.getText().toString());
				prepareServiceData.setServiveComm13(Service8.edit2.getText().toString());
				prepareServiceData.setServiveComm14(Service8.edit3.getText().toString());
				prepareServiceData.setServiveComm15(Service8.edit4.getText().toString());
				prepareServiceData.setServiveComm16(Service8.edit5.getText().toString());
				prepareServiceData.setServiveComm17(Service8.edit6.getText().toString());
			}
		}

		// to check service2 is selected
		if (service2Selected == 1) {

			prepareServiceData.setServiveComm4(Service15.edit1.getText().toString());
			prepareServiceData.setServiveComm5(Service15.edit2.getText().toString());
			prepareServiceData.setServiveComm6(Service15.edit3.getText().toString());
			prepareServiceData.setServiveComm7(Service15.edit4.getText().toString());
			prepareServiceData.setServiveComm8(Service15.edit5.getText().toString());
			Log.e("service3ip", "" + Service15.edit1.getText().toString());

			if (service1Selected == 1) {

				prepareServiceData.setServiveComm1(Service6.edit1.getText().toString());
				Log.e("service2ip", "" + Service6.edit1.getText().toString());
				prepareServiceData.setServiveComm2(Service6.edit2.getText().toString());
				prepareServiceData.setServiveComm3(Service6.edit3.getText().toString());
			}

			if (service3Selected == 1) {

				prepareServiceData.setServiveComm9(Service7.edit1.getText().toString());
				prepareServiceData.setServiveComm10(Service7.edit2.getText().toString());
				prepareServiceData.setServiveComm11(Service7.edit3.getText().toString());
			}

			if (service4Selected == 1) {

				prepareServiceData.setServiveComm12(Service8.edit1.getText().toString());
				prepareServiceData.setServiveComm13(Service8.edit2.getText().toString());
				prepareServiceData.setServiveComm14(Service8.edit3.getText().toString());
				prepareServiceData.setServiveComm15(Service8.edit4.getText().toString());
				prepareServiceData.setServiveComm16(Service8.edit5.getText().toString());
				prepareServiceData.setServiveComm17(Service8.edit6.getText().toString());
			}

		}

		// to check service 3 whether its been picked or not
		if (service3Selected == 1) {

			prepareServiceData.setServiveComm9(Service7.edit1.getText().toString());
			prepareServiceData.setServiveComm10(Service7.edit2.getText().toString());
			prepareServiceData.setServiveComm11(Service7.edit3.getText().toString());

			if (service1Selected == 1) {

				prepareServiceData.setServiveComm1(Service6.edit1.getText().toString());
				Log.e("service2ip", "" + Service6.edit1.getText().toString());
				prepareServiceData.setServiveComm2(Service6.edit2.getText().toString());
				prepareServiceData.setServiveComm3(Service6.edit3.getText().toString());
			}

			if (service2Selected == 1) {

				prepareServiceData.setServiveComm4(Service15.edit1.getText().toString());
				prepareServiceData.setServiveComm5(Service15.edit2.getText().toString());
				prepareServiceData.setServiveComm6(Service15.edit3.getText().toString());
				prepareServiceData.setServiveComm7(Service15.edit4.getText().toString());
				prepareServiceData.setServiveComm8(Service15.edit5.getText().toString());
				Log.e("service3ip", "" + Service15.edit1.getText().toString());
			}

			if (service4Selected == 1) {

				prepareServiceData.setServiveComm12(Service8.edit1.getText().toString());
				prepareServiceData.setServiveComm13(Service8.edit2.getText().toString());
				prepareServiceData.setServiveComm14(Service8.edit3.getText().toString());
				prepareServiceData.setServiveComm15(Service8.edit4.getText().toString());
				prepareServiceData.setServiveComm16(Service8.edit5.getText().toString());
				prepareServiceData.setServiveComm17(Service8.edit6.getText().toString());
			}

		}

		// to check service 4 if Selected
		if (service4Selected == 1) {

			prepareServiceData.setServiveComm12(Service8.edit1.getText().toString());
			prepareServiceData.setServiveComm13(Service8.edit2.getText().toString());
			prepareServiceData.setServiveComm14(Service8.edit3.getText().toString());
			prepareServiceData.setServiveComm15(Service8.edit4.getText().toString());
			prepareServiceData.setServiveComm16(Service8.edit5.getText().toString());
			prepareServiceData.setServiveComm17(Service8.edit6.getText().toString());

			if (service1Selected == 1) {

				prepareServiceData.setServiveComm1(Service6.edit1.getText().toString());
				Log.e("service2ip", "" + Service6.edit1.getText().toString());
				prepareServiceData.setServiveComm2(Service6.edit2.getText().toString());
				prepareServiceData.setServiveComm3(Service6.edit3.getText().toString());
			}

			if (service2Selected == 1) {

				prepareServiceData.setServiveComm4(Service15.edit1.getText().toString());
				prepareServiceData.setServiveComm5(Service15.edit2.getText().toString());
				prepareServiceData.setServiveComm6(Service15.edit3.getText().toString());
				prepareServiceData.setServiveComm7(Service15.edit4.getText().toString());
				prepareServiceData.setServiveComm8(Service15.edit5.getText().toString());
				Log.e("service3ip", "" + Service15.edit1.getText().toString());
			}

			if (service3Selected == 1) {

				prepareServiceData.setServiveComm9(Service7.edit1.getText().toString());
				prepareServiceData.setServiveComm10(Service7.edit2.getText().toString());
				prepareServiceData.setServiveComm11(Service7.edit3.getText().toString());
			}

		}

	}

	/**
	 * Paints all four tabs in the light colour. Each caller then darkens the tab for its new step,
	 * so one tab stands out.
	 */
	public void resetColor() {
		tabButton1.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));
		tabButton2.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));
		tabButton3.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));
		tabButton4.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));

	}
}
