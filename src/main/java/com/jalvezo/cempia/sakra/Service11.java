/*
 * Runs one Android form page with three rated questions, each answered by tapping one of four
 * coloured images, plus an optional comment box per question. Taps store the answer ("1" to "4")
 * in the shared SignletonePrepareServiceData singleton and swap that image to its highlighted
 * drawable after resetting the rest of its group. Answers 1 or 2 reveal that question's comment
 * layout, and answers 3 or 4 hide all three. On construction, init binds views and listeners
 * first; then, when SingletonePage1Data reports type "HC", stored answers and comments are redrawn
 * into the views.
 */
package com.jalvezo.cempia.sakra;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvezo.cempia.common.SingletonePage1Data;
import com.jalvezo.cempia.common.SuperService;

public class Service11 extends SuperService implements View.OnClickListener {

    /**
     * Answer images for question 1, bound to imgview1 to imgview4; the q2 set uses imgview5 to
     * imgview8 and the q3 set uses imgview9 to imgview12.
     */
    private ImageView q1imgview1;
    private ImageView q1imgview2;
    private ImageView q1imgview3;
    private ImageView q1imgview4;
    /**
     * Root view that init searches; the constructor must set it before init runs.
     */
    private View v;
    private ImageView q2imgview1;
    private ImageView q2imgview2;
    private ImageView q2imgview3;
    private ImageView q2imgview4;
    private ImageView q3imgview2;
    private ImageView q3imgview3;
    private ImageView q3imgview4;
    private ImageView q3imgview1;
    private ImageView q4imgview1;
    private ImageView q4imgview2;
    private ImageView q4imgview3;
    private ImageView q4imgview4;
    /**
     * Shared singleton holding the answers (service3q3, service4q1, service4q2) and the three
     * comments, so values outlive this page object.
     */
    private SignletonePrepareServiceData prepareServiceData;
    Button btn_reception, btn_reception2, btn_reception3;
    LinearLayout edit_layout1, edit_layout2, edit_layout3;
    /**
     * Static, so every Service11 instance shares these fields and each new construction rebinds
     * them to its own layout in init.
     */
    public static EditText edit1, edit2, edit3;
    private SingletonePage1Data page1data;

    public Service11(View v) {

        this.v = v;
        // Both lookups return shared singletons, so values written here are visible to any other
        // holder of them.
        prepareServiceData=SignletonePrepareServiceData.getSignletonePrepareServiceData();
        page1data = SingletonePage1Data.getSingletonePage1Data();
        // Must come before the restore below, because the restore writes into the views that init
        // binds.
        init();
        // Java throws a NullPointerException when equals is called on a null stored value; this
        // catch then ends the restore at that point, so later questions in this block are not
        // redrawn.
        try {

            if (page1data.getType() != null) {

                if (page1data.getType().equalsIgnoreCase("HC")) {

                    // "0" stands for no answer. Question 1 reads service3q3, question 2 reads
                    // service4q1 and question 3 reads service4q2, matching the setters in onClick.
                    if (!prepareServiceData.getService3q3().equals("0")) {

                        showSelectedServiceHCthree("1", prepareServiceData.getService3q3());
                    }
                    if (!prepareServiceData.getService4q1().equals("0")) {

                        showSelectedServiceHCthree("2", prepareServiceData.getService4q1());
                    }

                    if (!prepareServiceData.getService4q2().equals("0")) {

                        showSelectedServiceHCthree("3", prepareServiceData.getService4q2());
                    }

                    // An empty string stands for no comment. The restore fills the text only; it
                    // does not call open_Edit, so the comment layouts keep their layout-file
                    // visibility.
                    if (!prepareServiceData.getServiveComm10().equals("")) {
                        showSelctedServicethreeCommentHC("1");
                    }

                    if (!prepareServiceData.getServiveComm11().equals("")) {
                        showSelctedServicethreeCommentHC("2");
                    }

                    if (!prepareServiceData.getServiveComm12().equals("")) {
                        showSelctedServicethreeCommentHC("3");
                    }
                }
            }
        }
        catch (NullPointerException npe){
            npe.printStackTrace();
        }
    }

    private void init() {
        try {

            q1imgview1 = (ImageView) v.findViewById(R.id.imgview1);
            q1imgview2 = (ImageView) v.findViewById(R.id.imgview2);
            q1imgview3 = (ImageView) v.findViewById(R.id.imgview3);
            q1imgview4 = (ImageView) v.findViewById(R.id.imgview4);

            q2imgview1 = (ImageView) v.findViewById(R.id.imgview5);
            q2imgview2 = (ImageView) v.findViewById(R.id.imgview6);
            q2imgview3 = (ImageView) v.findViewById(R.id.imgview7);
            q2imgview4 = (ImageView) v.findViewById(R.id.imgview8);

            q3imgview1 = (ImageView) v.findViewById(R.id.imgview9);
            q3imgview2 = (ImageView) v.findViewById(R.id.imgview10);
            q3imgview3 = (ImageView) v.findViewById(R.id.imgview11);
            q3imgview4 = (ImageView) v.findViewById(R.id.imgview12);

            // These fields are static; see their declaration.
            edit1 = (EditText) v.findViewById(R.id.editText1);
            edit2 = (EditText) v.findViewById(R.id.editText2);
            edit3 = (EditText) v.findViewById(R.id.editText3);

            // setRawInputType changes only the type reported to the keyboard, so the field is
            // offered a Done action while the view's own text handling is left as it is.
            edit1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edit1.setRawInputType(InputType.TYPE_CLASS_TEXT);

            edit2.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edit2.setRawInputType(InputType.TYPE_CLASS_TEXT);

            edit3.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edit3.setRawInputType(InputType.TYPE_CLASS_TEXT);

            // Containers q4, q5 and q6 wrap the comment fields of questions 1, 2 and 3; open_Edit
            // toggles them.
            edit_layout1 = (LinearLayout) v.findViewById(R.id.q4);
            edit_layout2 = (LinearLayout) v.findViewById(R.id.q5);
            edit_layout3 = (LinearLayout) v.findViewById(R.id.q6);

            q1imgview1.setOnClickListener(this);
            q1imgview2.setOnClickListener(this);
            q1imgview3.setOnClickListener(this);
            q1imgview4.setOnClickListener(this);

            q2imgview1.setOnClickListener(this);
            q2imgview2.setOnClickListener(this);
            q2imgview3.setOnClickListener(this);
            q2imgview4.setOnClickListener(this);

            q3imgview1.setOnClickListener(this);
            q3imgview2.setOnClickListener(this);
            q3imgview3.setOnClickListener(this);
            q3imgview4.setOnClickListener(this);

            // Taps on the comment fields reach onClick but match none of its cases, so they change
            // nothing.
            edit1.setOnClickListener(this);
            edit2.setOnClickListener(this);
            edit3.setOnClickListener(this);


        } catch (Exception e) {
            // The wrapped exception is thrown and caught at once, and only the original
            // exception's trace is printed. Any view after the failing step stays unbound, and
            // later calls that use it will throw.
            try {
                String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
                System.out.println(methodName);
                throw new Exception(this.getClass().getName() + "------- " + methodName + "    " + e.toString());
            }
            catch (Exception er)
            {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {
        try {

            // Each case follows the same order. resetAll clears the group, the answer is stored,
            // open_Edit sets the comment layouts, and the tapped image is highlighted last so the
            // reset cannot overwrite it. Example: tapping imgview6 resets group 2, sets service4q1
            // to "2", shows layout q5 while hiding q4 and q6, then draws orangeclk.
            switch (v.getId()) {

                case R.id.imgview1:
                    resetAll(1);
                    prepareServiceData.setService3q3("1");
                    open_Edit(1);
                    q1imgview1.setImageResource(R.drawable.redclk1);
                    break;
                case R.id.imgview2:
                    resetAll(1);
                    prepareServiceData.setService3q3("2");
                    open_Edit(1);
                    q1imgview2.setImageResource(R.drawable.orangeclk);
                    break;
                case R.id.imgview3:
                    resetAll(1);
                    prepareServiceData.setService3q3("3");
                    // Answers 3 and 4 pass group 4, which hides every comment layout, including
                    // the layout of another question that is still answered 1 or 2.
                    open_Edit(4);
                    q1imgview3.setImageResource(R.drawable.lightgreenclk);
                    break;
                case R.id.imgview4:
                    resetAll(1);
                    prepareServiceData.setService3q3("4");
                    open_Edit(4);
                    q1imgview4.setImageResource(R.drawable.greenclk1);
                    break;

                case R.id.imgview5:
                    resetAll(2);
                    prepareServiceData.setService4q1("1");
                    open_Edit(2);
                    q2imgview1.setImageResource(R.drawable.redclk1);
                    break;
                case R.id.imgview6:
                    resetAll(2);
                    prepareServiceData.setService4q1("2");
                    open_Edit(2);
                    q2imgview2.setImageResource(R.drawable.orangeclk);
                    break;
                case R.id.imgview7:
                    resetAll(2);
                    prepareServiceData.setService4q1("3");
                    open_Edit(4);
                    q2imgview3.setImageResource(R.drawable.lightgreenclk);
                    break;
                case R.id.imgview8:
                    resetAll(2);
                    prepareServiceData.setService4q1("4");
                    open_Edit(4);
                    q2imgview4.setImageResource(R.drawable.greenclk1);
                    break;


                case R.id.imgview9:
                    resetAll(3);
                    prepareServiceData.setService4q2("1");
                    open_Edit(3);
                    q3imgview1.setImageResource(R.drawable.redclk1);
                    break;
                case R.id.imgview10:
                    resetAll(3);
                    prepareServiceData.setService4q2("2");
                    open_Edit(3);
                    q3imgview2.setImageResource(R.drawable.orangeclk);
                    break;
                case R.id.imgview11:
                    resetAll(3);
                    prepareServiceData.setService4q2("3");
                    open_Edit(4);
                    q3imgview3.setImageResource(R.drawable.lightgreenclk);
                    break;
                case R.id.imgview12:
                    resetAll(3);
                    prepareServiceData.setService4q2("4");
                    open_Edit(4);
                    q3imgview4.setImageResource(R.drawable.greenclk1);
                    break;

            }
        } catch (Exception e) {
            try {
                String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
                System.out.println(methodName);
                throw new Exception(this.getClass().getName() + "------- " + methodName + "    " + e.toString());
            }
            catch (Exception er)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows at most one comment layout at a time. Group 1 to 3 shows that group's layout and hides
     * the other two; group 4 hides all three. A layout set to INVISIBLE matches neither check and
     * is left unchanged.
     */
    private void open_Edit(int group) {
        switch (group) {
            case 1:
                if (edit_layout1.getVisibility() == View.GONE) {
                    edit_layout1.setVisibility(View.VISIBLE);
                    // The field's current text is copied into the stored comment only when the
                    // layout goes from GONE to VISIBLE. Example: answering 2 after 1 on question 1
                    // finds the layout already visible and copies nothing.
                    prepareServiceData.setServiveComm10(edit1.getText().toString());
                }
                if (edit_layout2.getVisibility() == View.VISIBLE)
                    edit_layout2.setVisibility(View.GONE);
                if (edit_layout3.getVisibility() == View.VISIBLE)
                    edit_layout3.setVisibility(View.GONE);

                break;
            case 2:
                if (edit_layout1.getVisibility() == View.VISIBLE)
                    edit_layout1.setVisibility(View.GONE);
                if (edit_layout2.getVisibility() == View.GONE) {
                    edit_layout2.setVisibility(View.VISIBLE);
                    prepareServiceData.setServiveComm11(edit2.getText().toString());
                }
                if (edit_layout3.getVisibility() == View.VISIBLE)
                    edit_layout3.setVisibility(View.GONE);

                break;
            case 3:
                if (edit_layout1.getVisibility() == View.VISIBLE)
                    edit_layout1.setVisibility(View.GONE);
                if (edit_layout2.getVisibility() == View.VISIBLE)
                    edit_layout2.setVisibility(View.GONE);
                if (edit_layout3.getVisibility() == View.GONE) {
                    edit_layout3.setVisibility(View.VISIBLE);
                    prepareServiceData.setServiveComm12(edit3.getText().toString());
                }
                break;
            case 4:
                if (edit_layout1.getVisibility() == View.VISIBLE)
                    edit_layout1.setVisibility(View.GONE);
                if (edit_layout2.getVisibility() == View.VISIBLE)
                    edit_layout2.setVisibility(View.GONE);
                if (edit_layout3.getVisibility() == View.VISIBLE)
                    edit_layout3.setVisibility(View.GONE);

                break;

        }
    }

    /**
     * Puts the unselected drawables back on all four images of group 1, 2 or 3, so at most one
     * image per group looks selected after the caller highlights one. Any other number matches no
     * case and changes nothing.
     */
    private void resetAll(int group) {

        switch (group) {
            case 1:
                q1imgview1.setImageResource(R.drawable.red1);
                q1imgview2.setImageResource(R.drawable.orange);
                q1imgview3.setImageResource(R.drawable.lightgreen);
                q1imgview4.setImageResource(R.drawable.green1);
                break;
            case 2:
                q2imgview1.setImageResource(R.drawable.red1);
                q2imgview2.setImageResource(R.drawable.orange);
                q2imgview3.setImageResource(R.drawable.lightgreen);
                q2imgview4.setImageResource(R.drawable.green1);
                break;
            case 3:
                q3imgview1.setImageResource(R.drawable.red1);
                q3imgview2.setImageResource(R.drawable.orange);
                q3imgview3.setImageResource(R.drawable.lightgreen);
                q3imgview4.setImageResource(R.drawable.green1);
                break;
        }
    }

    /**
     * Both SuperService hooks have empty bodies here, so this page moves its values only through
     * prepareServiceData.
     */
    @Override
    public void getServiceValue() {

    }

    @Override
    public void setServiceValues() {

    }

    /**
     * Only highlights the image for the stored answer and never resets the other images, so it
     * relies on the layout's default drawables being in place. An answer outside "1" to "4", or a
     * question outside "1" to "3", changes nothing. A null answer makes the string switch throw a
     * NullPointerException, which the constructor's catch handles.
     */
    public void showSelectedServiceHCthree(String question, String answer) {
        switch (question) {
            case "1":
                switch (answer) {
                    case "1":
                        q1imgview1.setImageResource(R.drawable.redclk1);
                        break;
                    case "2":
                        q1imgview2.setImageResource(R.drawable.orangeclk);
                        break;
                    case "3":
                        q1imgview3.setImageResource(R.drawable.lightgreenclk);
                        break;
                    case "4":
                        q1imgview4.setImageResource(R.drawable.greenclk1);
                        break;
                }
                break;
            case "2":

                switch (answer) {
                    case "1":
                        q2imgview1.setImageResource(R.drawable.redclk1);
                        break;
                    case "2":
                        q2imgview2.setImageResource(R.drawable.orangeclk);
                        break;
                    case "3":
                        q2imgview3.setImageResource(R.drawable.lightgreenclk);
                        break;
                    case "4":
                        q2imgview4.setImageResource(R.drawable.greenclk1);
                        break;
                }
                break;

            case "3":
                switch (answer) {
                    case "1":
                        q3imgview1.setImageResource(R.drawable.redclk1);
                        break;
                    case "2":
                        q3imgview2.setImageResource(R.drawable.orangeclk);
                        break;
                    case "3":
                        q3imgview3.setImageResource(R.drawable.lightgreenclk);
                        break;
                    case "4":
                        q3imgview4.setImageResource(R.drawable.greenclk1);
                        break;
                }
                break;

        }
    }


    /**
     * Copies the stored comment for question "1", "2" or "3" back into the matching static field,
     * so the text lands in whichever layout was bound most recently. Other values change nothing.
     */
    public void showSelctedServicethreeCommentHC(String question) {

        switch (question) {
            case "1":

                edit1.setText( prepareServiceData.getServiveComm10());
                break;
            case "2":

                edit2.setText( prepareServiceData.getServiveComm11());
                break;
            case "3":

                edit3.setText( prepareServiceData.getServiveComm12());
                break;

        }
    }


}
