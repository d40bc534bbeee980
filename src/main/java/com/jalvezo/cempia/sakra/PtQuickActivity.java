/*
 * Collects a one-to-ten rating, a three-way smiley choice and optional free-text name, phone,
 * comments and referral details, then posts them to a remote endpoint. At start the screen reads
 * company, user, device and password values from a comma-separated file in the app's private
 * directory. On submit, onClick checks that both choices are made, then hides the inputs and hands
 * three pipe-delimited strings to the InsertData background task. That task posts the strings, and
 * if the reply is anything other than "success" or the request throws, it appends them to an
 * offline file. After a successful post it sends that whole file as one batch, then renames it or
 * deletes it. A five-second timer, or the reset button, then opens NavigationActivity.
 */
package com.jalvezo.cempia.sakra;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Registers itself as the click listener for every tappable view, so onClick dispatches on the
 * view id; ratingSelected and smileySelected stay null until the user taps a choice, and submit
 * will not go ahead while either is null.
 */
public class PtQuickActivity extends Activity implements View.OnClickListener {
    EditText editTextName, editTextPhone, editTextComments,
        editTextRefName, editTextRefPhone;
    ImageView imageButtonPT01, imageButtonPT02, imageButtonPT03, imageButtonPT04, imageButtonPT05, imageButtonPT06,
            imageButtonPT07, imageButtonPT08, imageButtonPT09, imageButtonPT10, imageViewGreenSmiley, imageViewRedSmiley, imageViewYellowSmiley;
    /**
     * Holds "0" for red, "1" for yellow or "2" for green; it is set in onClick and read by
     * disableComponents and the third payload string.
     */
    String smileySelected;
    Button btnSubmit, btnReset, textViewVeryHappy, textViewVeryPoor,
            textViewLikely, textViewUnLikely;
    TextView textViewRatingHeader, textViewRecommendSmiley;
    /**
     * Filled by getDeviceDetails from the first line of the device file; a value it cannot read
     * stays null, and Java string concatenation then puts the text "null" into the submitted
     * payload.
     */
    private String deviceID, companyID, userName, password, branchID;
    /**
     * Created only when a submission passes validation; resetComponents cancels it.
     */
    CountDownTimer countDownTimer;
    LinearLayout linearLayoutId, linearLayoutRating;
    Space spaceId1, spaceId2;
    TableRow tableRowLeadGenerate;
    /**
     * Holds "1" to "10" as text because it is concatenated straight into the first payload string.
     */
    String ratingSelected;
    /**
     * Both paths are built in getDeviceDetails inside the private directory named by filepath.
     */
    File myInternalFile, myInternalFileFeedback;
    /**
     * Name of the offline queue file; storeData appends failed submissions to it, and
     * uploadPreData sends it, then renames or deletes it.
     */
    String externalFileName = "clinicfbVendor.txt";
    private String filename = "deviceID.dvd";
    private String filenameFeedback = "transition.dvd";
    /**
     * Sent as the second field of the first payload string.
     */
    String languageID = "1";
    /**
     * Passed to getDir, which creates this directory on first use under the app's private data.
     */
    private String filepath = "MyFileStorage";
    /**
     * Every POST in InsertData goes here, both the single submission and the offline batch.
     */
    String url = "http://www.feedback-host.example/healthcare/feedback.action";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before configComponents, because each findViewById there
        // searches this layout and would return null otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_quick);
        configComponents();
        getDeviceDetails();
    }

    /*
	 * Following method initializes components
	 */
    private void configComponents() {

        // Each cast must match the widget type in the layout, or a ClassCastException is thrown
        // when the screen starts.
        editTextName = (EditText) findViewById(R.id.editTextName);
        editTextPhone = (EditText) findViewById(R.id.editTextPhone);
        editTextComments = (EditText) findViewById(R.id.editTextComments);

        textViewRatingHeader = (TextView) findViewById(R.id.textViewRatingHeader);
        textViewRecommendSmiley = (TextView) findViewById(R.id.textViewRecommendSmiley);
        imageButtonPT01 = (ImageView) findViewById(R.id.imageButtonPT01);
        imageButtonPT02 = (ImageView) findViewById(R.id.imageButtonPT02);
        imageButtonPT03 = (ImageView) findViewById(R.id.imageButtonPT03);
        imageButtonPT04 = (ImageView) findViewById(R.id.imageButtonPT04);
        imageButtonPT05 = (ImageView) findViewById(R.id.imageButtonPT05);
        imageButtonPT06 = (ImageView) findViewById(R.id.imageButtonPT06);
        imageButtonPT07 = (ImageView) findViewById(R.id.imageButtonPT07);
        imageButtonPT08 = (ImageView) findViewById(R.id.imageButtonPT08);
        imageButtonPT09 = (ImageView) findViewById(R.id.imageButtonPT09);
        imageButtonPT10 = (ImageView) findViewById(R.id.imageButtonPT10);


        // All ten rating images and the three smileys send their taps to this activity's onClick.
        imageButtonPT01.setOnClickListener(this);
        imageButtonPT02.setOnClickListener(this);
        imageButtonPT03.setOnClickListener(this);
        imageButtonPT04.setOnClickListener(this);
        imageButtonPT05.setOnClickListener(this);
        imageButtonPT06.setOnClickListener(this);
        imageButtonPT07.setOnClickListener(this);
        imageButtonPT08.setOnClickListener(this);
        imageButtonPT09.setOnClickListener(this);
        imageButtonPT10.setOnClickListener(this);

        imageViewGreenSmiley = (ImageView) findViewById(R.id.imageViewGreenSmiley);
        imageViewYellowSmiley = (ImageView) findViewById(R.id.imageViewYellowSmiley);
        imageViewRedSmiley = (ImageView) findViewById(R.id.imageViewRedSmiley);

        imageViewGreenSmiley.setOnClickListener(this);
        imageViewYellowSmiley.setOnClickListener(this);
        imageViewRedSmiley.setOnClickListener(this);

        linearLayoutId = (LinearLayout) findViewById(R.id.linearLayoutId);
        linearLayoutRating = (LinearLayout) findViewById(R.id.linearLayoutRating);
        spaceId1 = (Space) findViewById(R.id.spaceId1);
        spaceId2 = (Space) findViewById(R.id.spaceId2);
        tableRowLeadGenerate = (TableRow) findViewById(R.id.tableRowLeadGenerate);

        editTextRefName = (EditText) findViewById(R.id.editTextRefName);
        editTextRefPhone = (EditText) findViewById(R.id.editTextRefPhone);
        // These four are looked up only so that disableComponents can hide them; no click listener
        // is attached.
        textViewVeryPoor = (Button) findViewById(R.id.textViewVeryPoor);
        textViewVeryHappy = (Button) findViewById(R.id.textViewVeryHappy);
        textViewLikely = (Button) findViewById(R.id.textViewLikely);
        textViewUnLikely = (Button) findViewById(R.id.textViewUnLikely);

        btnReset = (Button) findViewById(R.id.btnReset);
        btnReset.setOnClickListener(this);

        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        // Stops the soft keyboard from opening on its own when an EditText gets focus as the
        // screen starts.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /*
        * Following method reads companyID, userName, deviceID and password
        * from the internal storage file "deviceID.dvd" and stores them in fields
        * */
    private void getDeviceDetails() {
        try {
            // Uses the same filepath directory that InsertData later writes to, so the device file
            // and the offline queue sit side by side.
            ContextWrapper c = new ContextWrapper(getApplicationContext());
            File directory = c.getDir(filepath, Context.MODE_PRIVATE);
            myInternalFile = new File(directory, filename);
            myInternalFileFeedback = new File(directory, filenameFeedback);

            // A missing file throws FileNotFoundException, which is an IOException, so the first
            // toast appears and all four fields stay null.
            FileInputStream fis = new FileInputStream(myInternalFile);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine;
            // Only the first line is read. "C1,user,D7,pw" gives companyID C1, userName user,
            // deviceID D7 and password pw. StringTokenizer merges consecutive commas, so "C1,,D7"
            // gives userName D7 and leaves deviceID null.
            if ((strLine = br.readLine()) != null) {
                StringTokenizer stringTokenizer = new StringTokenizer(strLine,
                        ",");
                if (stringTokenizer.hasMoreTokens()) {
                    companyID = stringTokenizer.nextToken();
                }

                if (stringTokenizer.hasMoreTokens()) {
                    userName = stringTokenizer.nextToken();
                }

                if (stringTokenizer.hasMoreTokens()) {
                    deviceID = stringTokenizer.nextToken();
                }
                if (stringTokenizer.hasMoreTokens()) {
                    password = stringTokenizer.nextToken();
                }
            }
            br.close();
            in.close();
            fis.close();
        } catch (IOException e) {
            Toast.makeText(
                    PtQuickActivity.this,
                    "Reading Device ID from Internal stoarage IO ERROR"
                            + e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Catches any other runtime failure during the read and reports it the same way, so
            // the screen still opens.
            Toast.makeText(
                    PtQuickActivity.this,
                    "Reading Device ID from Internal stoarage ERROR"
                            + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onClick(View v) {
        // Ten rating images, three smileys, reset and submit are the only ids handled; a tap on
        // any other view does nothing.
        switch (v.getId()) {
            case R.id.imageButtonPT01:
                // resetRating runs first and shrinks all ten images, so only the tapped one ends
                // up enlarged. For example, tapping 4 after 7 turns 7 back to pt_7 at 100 and sets
                // 4 to pt_44 at 140.
                resetRating();
                imageButtonPT01.setImageResource(R.drawable.pt_11);
                // These sizes are in pixels, since ImageView's max and minimum setters take pixel
                // values.
                imageButtonPT01.setMaxHeight(140);
                imageButtonPT01.setMinimumHeight(140);
                imageButtonPT01.setMaxWidth(140);
                imageButtonPT01.setMinimumWidth(140);
                ratingSelected = "1";
                hideKeyboard(v);
                break;
            case R.id.imageButtonPT02:
                resetRating();
                imageButtonPT02.setImageResource(R.drawable.pt_22);
                imageButtonPT02.setMaxHeight(140);
                imageButtonPT02.setMinimumHeight(140);
                imageButtonPT02.setMaxWidth(140);
                imageButtonPT02.setMinimumWidth(140);
                ratingSelected = "2";
                hideKeyboard(v);
                break;
            case R.id.imageButtonPT03:
                resetRating();
                imageButtonPT03.setImageResource(R.drawable.pt_33);
                imageButtonPT03.setMaxHeight(140);
                imageButtonPT03.setMinimumHeight(140);
                imageButtonPT03.setMaxWidth(140);
                imageButtonPT03.setMinimumWidth(140);
                ratingSelected = "3";
                hideKeyboard(v);
                break;
            case R.id.imageButtonPT04:
                resetRating();
                imageButtonPT04.setImageResource(R.drawable.pt_44);
                imageButtonPT04.setMaxHeight(140);
                imageButtonPT04.setMinimumHeight(140);
                imageButtonPT04.setMaxWidth(140);
                imageButtonPT04.setMinimumWidth(140);
                ratingSelected = "4";
                hideKeyboard(v);
                break;
            case R.id.imageButtonPT05:
                resetRating();
                imageButtonPT05.setImageResource(R.drawable.pt_55);
                imageButtonPT05.setMaxHeight(140);
                imageButtonPT05.setMinimumHeight(140);
                imageButtonPT05.setMaxWidth(140);
                imageButtonPT05.setMinimumWidth(140);
                ratingSelected = "5";
                hideKeyboard(v);
                break;
            case R.id.imageButtonPT06:
                resetRating();
                imageButtonPT06.setImageResource(R.drawable.pt_66);
                imageButtonPT06.setMaxHeight(140);
                imageButtonPT06.setMinimumHeight(140);
                imageButtonPT06.setMaxWidth(140);
                imageButtonPT06.setMinimumWidth(140);
                ratingSelected = "6";
                hideKeyboard(v);
                break;
            case R.id.imageButtonPT07:
                resetRating();
                imageButtonPT07.setImageResource(R.drawable.pt_77);
                imageButtonPT07.setMaxHeight(140);
                imageButtonPT07.setMinimumHeight(140);
                imageButtonPT07.setMaxWidth(140);
                imageButtonPT07.setMinimumWidth(140);
                ratingSelected = "7";
                hideKeyboard(v);
                break;
            case R.id.imageButtonPT08:
                resetRating();
                imageButtonPT08.setImageResource(R.drawable.pt_88);
                imageButtonPT08.setMaxHeight(140);
                imageButtonPT08.setMinimumHeight(140);
                imageButtonPT08.setMaxWidth(140);
                imageButtonPT08.setMinimumWidth(140);
                ratingSelected = "8";
                hideKeyboard(v);
                break;
            case R.id.imageButtonPT09:
                resetRating();
                imageButtonPT09.setImageResource(R.drawable.pt_99);
                imageButtonPT09.setMaxHeight(140);
                imageButtonPT09.setMinimumHeight(140);
                imageButtonPT09.setMaxWidth(140);
                imageButtonPT09.setMinimumWidth(140);
                ratingSelected = "9";
                break;
            case R.id.imageButtonPT10:
                resetRating();
                imageButtonPT10.setImageResource(R.drawable.pt_00);
                imageButtonPT10.setMaxHeight(140);
                imageButtonPT10.setMinimumHeight(140);
                imageButtonPT10.setMaxWidth(140);
                imageButtonPT10.setMinimumWidth(140);
                ratingSelected = "10";
                hideKeyboard(v);
                break;

            // Red records "0" and hides the row with the referral fields, while yellow and green
            // show it. Hiding does not clear those EditTexts, so any referral text typed earlier
            // is still read at submit.
            case R.id.imageViewRedSmiley:
                imageViewGreenSmiley.setImageResource(R.drawable.green);
                imageViewYellowSmiley.setImageResource(R.drawable.yellow);
                imageViewRedSmiley.setImageResource(R.drawable.redclk);
                smileySelected = "0";
                tableRowLeadGenerate.setVisibility(View.GONE);
                break;

            case R.id.imageViewYellowSmiley:
                imageViewGreenSmiley.setImageResource(R.drawable.green);
                imageViewYellowSmiley.setImageResource(R.drawable.yellowclk);
                imageViewRedSmiley.setImageResource(R.drawable.red);
                smileySelected = "1";
                tableRowLeadGenerate.setVisibility(View.VISIBLE);
                break;
            case R.id.imageViewGreenSmiley:
                imageViewGreenSmiley.setImageResource(R.drawable.greenclk);
                imageViewYellowSmiley.setImageResource(R.drawable.yellow);
                imageViewRedSmiley.setImageResource(R.drawable.red);
                smileySelected = "2";
                tableRowLeadGenerate.setVisibility(View.VISIBLE);
                break;

            case R.id.btnReset:
                resetComponents();
                break;
            case R.id.btnSubmit:
                // Rating is checked before the smiley, so with neither chosen only the rating
                // toast appears.
                if (ratingSelected == null) {
                    Toast.makeText(PtQuickActivity.this, "Please choose rating",
                            Toast.LENGTH_LONG).show();
                } else if (smileySelected == null) {
                    Toast.makeText(PtQuickActivity.this, R.string.pt_feedback_smiley_Validation,
                            Toast.LENGTH_LONG).show();
                } else {
                    // Called only after both null checks pass, which disableComponents depends on
                    // when it calls smileySelected.equals.
                    disableComponents();

                    hideKeyboard(v);
                    // Newlines and pipes become spaces because "|" separates fields and storeData
                    // writes one submission per line. A stray pipe in the text would move every
                    // later field along by one.
                    String consultantName = editTextName
                            .getText()
                            .toString()
                            .trim()
                            .replaceAll("\n", " ").replace("|", " ");
                    // An empty field becomes a single space, so each slot between two separators
                    // holds at least one character.
                    if (consultantName.length() == 0) {
                        consultantName = " ";
                    }
                    // Unlike the other inputs, newlines here are removed rather than replaced, so
                    // "98\n76" becomes "9876".
                    String consultantContact = editTextPhone.getText()
                            .toString().trim().replaceAll("\n", "").replace("|", " ");
                    if (consultantContact.length() == 0) {
                        consultantContact = " ";
                    }

                    // Sending the feedback to the server
                    InsertData newDetails = new InsertData();
                /*
                    * Following lines read the system time
					 * and format it in IST (UTC +5.30)
					 */
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    String dateTime = sdf.format(new Date());
                    String inputCallFeedback = editTextComments
                            .getText()
                            .toString()
                            .trim()
                            .replaceAll(
                                    "\n",
                                    " ").replace("|", " ");

                    if (inputCallFeedback.length() == 0) {
                        inputCallFeedback = " ";
                    }
                    String referralName = editTextRefName
                            .getText()
                            .toString()
                            .trim()
                            .replaceAll(
                                    "\n",
                                    " ").replace("|", " ");

                    if (referralName.length() == 0) {
                        referralName = " ";
                    }
                    String referralContact = editTextRefPhone
                            .getText()
                            .toString()
                            .trim()
                            .replaceAll(
                                    "\n",
                                    " ").replace("|", " ");

                    if (referralContact.length() == 0) {
                        referralContact = " ";
                    }

                    // The three strings become params[0], params[1] and params[2] in
                    // doInBackground. With companyID C1, name Ann, rating 7, an empty phone and
                    // deviceID D7, the first string is "C1|1|OP|Ann| |7| |0|NA|0|0| | |NA|0|D7".
                    // The middle string is a fixed run of zero fields.
                    newDetails.execute(
                            companyID + "|" + languageID + "|OP|" + consultantName + "| |" + ratingSelected + "|" + consultantContact + "|0|NA|0|0| | |NA|0|"
                                    + deviceID,
                            "0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0",
                            "0|0|0|0|0|0|0|0|" + smileySelected + "|" + inputCallFeedback + "| | | |" + referralName + "|" + referralContact + "| |" + dateTime
                    );
                    // Runs for 5000 ms with 1000 ms ticks, then onFinish navigates away. The
                    // network task runs at the same time and is not waited for, so the screen can
                    // leave before the post finishes.
                    countDownTimer = new CountDownTimer(5000, 1000) {
                        // onTick have not been used here because
                        // it is just timer
                        public void onTick(long arg0) {

                        }

                        @Override
                        public void onFinish() {

                            // calling NavigationActivity
                            resetComponents();

                        }
                    }.start();
                }
                break;
        }
    }

    /*
      * Following method redirects back to Navigation Activity
      * */
    private void resetComponents() {
        // Cancelling stops a pending timer, so a manual reset within the five seconds does not
        // start NavigationActivity a second time when the timer ends. The activity is not finished
        // here, so it stays on the back stack.
        countDownTimer.cancel();
        Intent intent = new Intent(PtQuickActivity.this,
                NavigationActivity.class);
        startActivity(intent);

    }

    /*
    * Following method hides the input components on the quick feedback screen
    * */
    private void disableComponents() {
        // Turns the form into a confirmation view: inputs and submit are hidden, reset is shown,
        // and the header text is replaced.
        linearLayoutRating.setVisibility(View.GONE);
        editTextComments.setVisibility(View.GONE);
        editTextName.setVisibility(View.GONE);
        editTextPhone.setVisibility(View.GONE);
        textViewRecommendSmiley.setVisibility(View.GONE);
        btnReset.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
        textViewVeryPoor.setVisibility(View.GONE);
        textViewVeryHappy.setVisibility(View.GONE);
        textViewLikely.setVisibility(View.GONE);
        textViewUnLikely.setVisibility(View.GONE);
        textViewRatingHeader.setText("Thank you for your feedback");
        spaceId1.setVisibility(View.GONE);
        spaceId2.setVisibility(View.GONE);
        tableRowLeadGenerate.setVisibility(View.GONE);
        // Only the chosen smiley stays visible. For example, "1" hides green and red and leaves
        // yellow showing.
        if (smileySelected.equals("2")) {
            imageViewYellowSmiley.setVisibility(View.GONE);
            imageViewRedSmiley.setVisibility(View.GONE);
        } else if (smileySelected.equals("1")) {
            imageViewGreenSmiley.setVisibility(View.GONE);
            imageViewRedSmiley.setVisibility(View.GONE);
        } else if (smileySelected.equals("0")) {
            imageViewGreenSmiley.setVisibility(View.GONE);
            imageViewYellowSmiley.setVisibility(View.GONE);
        }

    }

    /**
     * Does the network and file work on a background thread. The myExternalFile and fos fields are
     * shared by storeData and uploadPreData and are reassigned on each call.
     */
    private class InsertData extends AsyncTask<String, Void, Boolean> {
        File myExternalFile;
        FileOutputStream fos;

        @Override
        protected Boolean doInBackground(String... params) {
            // The order of params is fixed by the execute call in onClick.
            String completeData = params[0], feedback = params[1], surveyData = params[2];
            String msg = "", responseStr = "";
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // Each payload string goes in its own form field, and all three go in a single POST.
            nameValuePairs.add(new BasicNameValuePair("page1Content",
                    completeData));
            nameValuePairs.add(new BasicNameValuePair("drilldownData", feedback));
            nameValuePairs.add(new BasicNameValuePair("page3Content",
                    surveyData));
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(url);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                InputStream is = entity.getContent();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(is, "iso-8859-1"));
                // Lines are joined with no separator, so a body of "success\n" becomes "success"
                // and matches, while "Success" or " success" does not.
                while ((msg = reader.readLine()) != null) {
                    responseStr += msg;
                }
                reader.close();
                is.close();
                httpclient.getConnectionManager().shutdown();
                System.out.println("json data =>" + responseStr);
                // Any other body counts as a failure: the three strings are queued to the offline
                // file and false is returned.
                if (!responseStr.equals("success")) {
                    System.out.println(" json is not success so store it");
                    storeData(params);
                    return false;
                } else {

                    System.out.println(" json is success now lets upload");
                    // On success the queued backlog is sent here, and uploadPreData is reached
                    // once more after the try block.
                    uploadPreData();
                }
            } catch (ClientProtocolException e) {
                // Protocol, I/O and any other exception all queue the same three strings, so a
                // submission made offline is kept for a later batch.
                storeData(params);
                return false;
            } catch (IOException e) {
                storeData(params);
                return false;
            } catch (Exception e) {
                storeData(params);
                return false;
            }
            uploadPreData();
            return true;
        }

        /*
        * Following method appends the data to the offline file in the app's private storage directory
        * */
        private void storeData(String... params) {
            // Writes only when the external storage state is mounted, even though the file is in
            // the private getDir directory; otherwise nothing is written.
            if (isExternalStorageWritable()) {
                try {
                    myExternalFile = new File(
                            getDir(filepath, Context.MODE_PRIVATE),
                            externalFileName);
                    // One submission per line, with its three strings joined by "|". This is why
                    // onClick strips newlines and pipes from user text.
                    String data = params[0] + "|" + params[1] + "|" + params[2] + "\n";
                    // Append mode keeps the lines already queued; the file is created if it does
                    // not exist.
                    fos = new FileOutputStream(myExternalFile, true);
                    // getBytes uses the platform default charset.
                    fos.write(data.getBytes());
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /*
        * Following method uploads the offline file to the server and, once the server replies success,
        * renames it with a time stamp
        * */
        private boolean uploadPreData() {
            // Applies the same mounted check as storeData; when it fails, the method skips
            // everything and returns true.
            if (isExternalStorageWritable()) {
                try {
                    String dataLine = "", completeOfflineData = "";
                    myExternalFile = new File(
                            getDir(filepath, Context.MODE_PRIVATE),
                            externalFileName);
                    // With no queue file there is nothing to send, so it returns false.
                    if (myExternalFile.isFile()) {

                        FileInputStream fis = new FileInputStream(myExternalFile);
                        DataInputStream in = new DataInputStream(fis);
                        BufferedReader br = new BufferedReader(new InputStreamReader(
                                in));
                        // readLine strips line endings, so "\n" is added back and each queued
                        // submission stays on its own line in the batch.
                        while ((dataLine = br.readLine()) != null) {
                            completeOfflineData += dataLine + "\n";
                        }
                        br.close();
                        in.close();
                        fis.close();
                        // code to upload the completeOfflineData
                        String msg = "", responseStr = "";
                        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                        // The whole backlog is sent in one form field, so a failed post leaves
                        // every line queued for the next attempt.
                        nameValuePairs.add(new BasicNameValuePair(
                                "completeOfflineData", completeOfflineData));
                        try {
                            HttpClient httpclient = new DefaultHttpClient();
                            HttpPost httppost = new HttpPost(url);
                            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                            HttpResponse response = httpclient.execute(httppost);
                            HttpEntity entity = response.getEntity();
                            InputStream is = entity.getContent();
                            BufferedReader reader = new BufferedReader(
                                    new InputStreamReader(is, "iso-8859-1"));
                            while ((msg = reader.readLine()) != null) {
                                responseStr += msg;
                            }
                            System.out.println("jsond data =>" + responseStr);
                            // The file is renamed to a timestamped name only on an exact
                            // "success", so the next storeData starts a fresh queue and these
                            // lines are not sent again. If the rename fails, the file is deleted
                            // instead.
                            if (responseStr.equals("success")) {
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm:ss");
                                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                                String dateTime = sdf.format(new Date());
                                File newName = new File(
                                        getDir(filepath, Context.MODE_PRIVATE),
                                        "clinicfbVendor_" + dateTime + ".txt");
                                if (myExternalFile.renameTo(newName)) {

                                } else {
                                    boolean deleteTmpFile = myExternalFile.delete();
                                    System.out.println("deleted" + deleteTmpFile);
                                }
                            }
                            reader.close();
                            is.close();
                            httpclient.getConnectionManager().shutdown();
                            // Any other reply returns false and leaves the queue file where it is,
                            // to be sent after the next successful submission.
                            if (!responseStr.equals("success")) {
                                return false;
                            }
                        } catch (ClientProtocolException e) {
                            return false;
                        } catch (IOException e) {
                            return false;
                        } catch (Exception e) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                    // storing the file with time stamp
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    String dateTime = sdf.format(new Date());
                    File newName = new File(
                            getDir(filepath, Context.MODE_PRIVATE),
                            "clinicfbVendor_" + dateTime + ".txt");
                    // renameTo does not change the File object, so this step acts again on the
                    // original queue path.
                    if (myExternalFile.renameTo(newName)) {

                    } else {
                        boolean deleteTmpFile = myExternalFile.delete();
                        System.out.println("deleted" + deleteTmpFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Also returned when storage is not mounted or when an IOException while reading the
            // queue is caught and printed.
            return true;
        }

        /**
         * True only when the state equals MEDIA_MOUNTED; a read-only mount or a missing medium
         * returns false.
         */
        public boolean isExternalStorageWritable() {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                return true;
            }
            return false;
        }

    }

    /**
     * Restores the base drawable and 100-pixel size on all ten rating images, so onClick can then
     * enlarge just the one that was tapped.
     */
    private void resetRating() {
        imageButtonPT01.setImageResource(R.drawable.pt_1);
        imageButtonPT01.setMaxHeight(100);
        imageButtonPT01.setMinimumHeight(100);
        imageButtonPT01.setMaxWidth(100);
        imageButtonPT01.setMinimumWidth(100);

        imageButtonPT02.setImageResource(R.drawable.pt_2);
        imageButtonPT02.setMaxHeight(100);
        imageButtonPT02.setMinimumHeight(100);
        imageButtonPT02.setMaxWidth(100);
        imageButtonPT02.setMinimumWidth(100);

        imageButtonPT03.setImageResource(R.drawable.pt_3);
        imageButtonPT03.setMaxHeight(100);
        imageButtonPT03.setMinimumHeight(100);
        imageButtonPT03.setMaxWidth(100);
        imageButtonPT03.setMinimumWidth(100);

        imageButtonPT04.setImageResource(R.drawable.pt_4);
        imageButtonPT04.setMaxHeight(100);
        imageButtonPT04.setMinimumHeight(100);
        imageButtonPT04.setMaxWidth(100);
        imageButtonPT04.setMinimumWidth(100);

        imageButtonPT05.setImageResource(R.drawable.pt_5);
        imageButtonPT05.setMaxHeight(100);
        imageButtonPT05.setMinimumHeight(100);
        imageButtonPT05.setMaxWidth(100);
        imageButtonPT05.setMinimumWidth(100);

        imageButtonPT06.setImageResource(R.drawable.pt_6);
        imageButtonPT06.setMaxHeight(100);
        imageButtonPT06.setMinimumHeight(100);
        imageButtonPT06.setMaxWidth(100);
        imageButtonPT06.setMinimumWidth(100);

        imageButtonPT07.setImageResource(R.drawable.pt_7);
        imageButtonPT07.setMaxHeight(100);
        imageButtonPT07.setMinimumHeight(100);
        imageButtonPT07.setMaxWidth(100);
        imageButtonPT07.setMinimumWidth(100);

        imageButtonPT08.setImageResource(R.drawable.pt_8);
        imageButtonPT08.setMaxHeight(100);
        imageButtonPT08.setMinimumHeight(100);
        imageButtonPT08.setMaxWidth(100);
        imageButtonPT08.setMinimumWidth(100);

        imageButtonPT09.setImageResource(R.drawable.pt_9);
        imageButtonPT09.setMaxHeight(100);
        imageButtonPT09.setMinimumHeight(100);
        imageButtonPT09.setMaxWidth(100);
        imageButtonPT09.setMinimumWidth(100);

        imageButtonPT10.setImageResource(R.drawable.pt_10);
        imageButtonPT10.setMaxHeight(100);
        imageButtonPT10.setMinimumHeight(100);
        imageButtonPT10.setMaxWidth(100);
        imageButtonPT10.setMinimumWidth(100);
    }

    /**
     * Hides the soft keyboard using the window token of linearLayoutId, which closes it for the
     * whole window whichever field had focus.
     */
    public void hideKeyboard(View e) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(linearLayoutId.getWindowToken(), 0);
    }
}
