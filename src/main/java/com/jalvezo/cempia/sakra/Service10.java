/*
 * Runs a screen of six rated questions, each with four colour-coded option icons and an optional
 * comment field, and keeps the answers in the shared SignletonePrepareServiceData object. On
 * construction it binds the views and, only for the "HC" page type, re-highlights the stored
 * options and refills the stored comment texts. A tap on an icon goes through onClick: resetAll
 * un-highlights that question's four icons, the chosen option "1" to "4" is stored, and open_Edit
 * shows that question's comment layout for the first two options or hides every comment layout for
 * the last two. Since the data lives in singletons, a new instance built on a fresh view restores
 * what an earlier one recorded.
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

/**
 * Acts as the one click listener for the 24 option icons and six text fields registered in init,
 * so every tap on them is routed through onClick by view id.
 */
public class Service10 extends SuperService implements View.OnClickListener {
    /**
     * Root view that every findViewById call in init searches, so all the widgets below must live
     * inside it.
     */
    private View v;
    /**
     * A field named qNimgviewM is option M (1 to 4) of question group N (1 to 6); options 1 to 4
     * use the red, orange, light green and green icons, each with a plain and a highlighted "clk"
     * drawable.
     */
    private ImageView q1imgview1, q1imgview2, q1imgview3, q1imgview4, q2imgview1, q2imgview2, q2imgview3,
            q2imgview4, q3imgview1, q3imgview2, q3imgview3, q3imgview4, q4imgview1, q4imgview2,
            q4imgview3, q4imgview4, q5imgview1, q5imgview2, q5imgview3, q5imgview4, q6imgview1,
            q6imgview2, q6imgview3, q6imgview4;
    /**
     * Static, so the fields are shared by every instance: each construction of a Service10
     * overwrites them with the text fields of its own view, and any other code reading them sees
     * the views of the most recent instance.
     */
    public static EditText edit1, edit2, edit3, edit4, edit5, edit6;
    /**
     * Comment containers for groups 1 to 6, bound in init to the layouts q4, q5, q6, q8, q10 and
     * q12 in that order; edit_layoutN holds editN.
     */
    LinearLayout edit_layout1, edit_layout2, edit_layout3, edit_layout4, edit_layout5, edit_layout6;
    /**
     * Singleton that outlives this object; it holds the selected option of each group (service2q1
     * to service2q4, service3q1, service3q2) and the six comment strings (ServiveComm4 to
     * ServiveComm9).
     */
    private SignletonePrepareServiceData prepareServiceData;
    Button btn_reception, btn_reception2, btn_reception3;
    /**
     * Singleton whose type string decides whether the constructor restores earlier answers.
     */
    private SingletonePage1Data page1data;

    public Service10(View v) {
        this.v = v;
        // Both singletons are fetched before init so that nothing later in the constructor meets a
        // null holder.
        prepareServiceData = SignletonePrepareServiceData.getSignletonePrepareServiceData();
        page1data = SingletonePage1Data.getSingletonePage1Data();
        // init must run before the restore block, because showSelectedServiceHCtwo and
        // showSelctedServiceTwoCommentHC write to the fields init assigns.
        init();

        try {
            // A null type skips restoring entirely; the match against "HC" ignores case, so "hc"
            // or "Hc" also restore.
            if (page1data.getType() != null) {
                if (page1data.getType().equalsIgnoreCase("HC")) {
                    // A stored "0" is skipped; any other value goes to showSelectedServiceHCtwo,
                    // which ignores values outside "1" to "4". Example: service2q1 holding "2"
                    // highlights q1imgview2 with the orange clicked icon.
                    if (!prepareServiceData.getService2q1().equals("0")) {
                        showSelectedServiceHCtwo("1", prepareServiceData.getService2q1());
                    }
                    if (!prepareServiceData.getService2q2().equals("0")) {
                        showSelectedServiceHCtwo("2", prepareServiceData.getService2q2());
                    }
                    if (!prepareServiceData.getService2q3().equals("0")) {
                        showSelectedServiceHCtwo("3", prepareServiceData.getService2q3());
                    }
                    if (!prepareServiceData.getService2q4().equals("0")) {
                        showSelectedServiceHCtwo("4", prepareServiceData.getService2q4());
                    }
                    // Groups 5 and 6 read from the service3 fields, while groups 1 to 4 read from
                    // the service2 fields.
                    if (!prepareServiceData.getService3q1().equals("0")) {
                        showSelectedServiceHCtwo("5", prepareServiceData.getService3q1());
                    }
                    if (!prepareServiceData.getService3q2().equals("0")) {
                        showSelectedServiceHCtwo("6", prepareServiceData.getService3q2());
                    }
                    // Comment N+3 refills text field N, so ServiveComm4 goes to edit1 and
                    // ServiveComm9 to edit6. Only the text is set here; the comment layouts keep
                    // whatever visibility the inflated view gave them.
                    if (!prepareServiceData.getServiveComm4().equals("")) {
                        showSelctedServiceTwoCommentHC("1");
                    }
                    if (!prepareServiceData.getServiveComm5().equals("")) {
                        showSelctedServiceTwoCommentHC("2");
                    }
                    if (!prepareServiceData.getServiveComm6().equals("")) {
                        showSelctedServiceTwoCommentHC("3");
                    }
                    if (!prepareServiceData.getServiveComm7().equals("")) {
                        showSelctedServiceTwoCommentHC("4");
                    }
                    if (!prepareServiceData.getServiveComm8().equals("")) {
                        showSelctedServiceTwoCommentHC("5");
                    }
                    if (!prepareServiceData.getServiveComm9().equals("")) {
                        showSelctedServiceTwoCommentHC("6");
                    }
                }
            }
        } catch (  NullPointerException e) {
            // Calling equals on a null getter result throws here, so restoring stops at that point
            // and the groups and comments after it stay as the layout inflated them, while the
            // object is still built.
            e.printStackTrace();
        }
    }

    @Override
    public void getServiceValue() {

    }

    @Override
    public void setServiceValues() {
    }

    /**
     * Binds every widget and registers this object as click listener. Views are looked up by id in
     * v, so the layout passed in must contain all of them.
     */
    private void init() {
        try {
            // Icon ids run in blocks of four: imgview1 to imgview4 are group 1, imgview5 to
            // imgview8 group 2, and so on up to imgview21 to imgview24 for group 6.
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
            q4imgview1 = (ImageView) v.findViewById(R.id.imgview13);
            q4imgview2 = (ImageView) v.findViewById(R.id.imgview14);
            q4imgview3 = (ImageView) v.findViewById(R.id.imgview15);
            q4imgview4 = (ImageView) v.findViewById(R.id.imgview16);
            q5imgview1 = (ImageView) v.findViewById(R.id.imgview17);
            q5imgview2 = (ImageView) v.findViewById(R.id.imgview18);
            q5imgview3 = (ImageView) v.findViewById(R.id.imgview19);
            q5imgview4 = (ImageView) v.findViewById(R.id.imgview20);
            q6imgview1 = (ImageView) v.findViewById(R.id.imgview21);
            q6imgview2 = (ImageView) v.findViewById(R.id.imgview22);
            q6imgview3 = (ImageView) v.findViewById(R.id.imgview23);
            q6imgview4 = (ImageView) v.findViewById(R.id.imgview24);
            // If any lookup returns null, the first call on that field throws, the catch below
            // takes over, and every field assigned after that point stays null.
            edit1 = (EditText) v.findViewById(R.id.editText1);
            edit2 = (EditText) v.findViewById(R.id.editText2);
            edit3 = (EditText) v.findViewById(R.id.editText3);
            edit4 = (EditText) v.findViewById(R.id.editText4);
            edit5 = (EditText) v.findViewById(R.id.editText5);
            edit6 = (EditText) v.findViewById(R.id.editText6);
            // Each field gets a Done action key. setRawInputType sets only the input type reported
            // to the keyboard and leaves the view's own key listener and transformation method as
            // they are.
            edit1.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edit1.setRawInputType(InputType.TYPE_CLASS_TEXT);
            edit2.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edit2.setRawInputType(InputType.TYPE_CLASS_TEXT);
            edit3.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edit3.setRawInputType(InputType.TYPE_CLASS_TEXT);
            edit4.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edit4.setRawInputType(InputType.TYPE_CLASS_TEXT);
            edit5.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edit5.setRawInputType(InputType.TYPE_CLASS_TEXT);
            edit6.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edit6.setRawInputType(InputType.TYPE_CLASS_TEXT);
            // The layout ids are not consecutive; this list is the only place that ties each
            // comment field to its container.
            edit_layout1 = (LinearLayout) v.findViewById(R.id.q4);
            edit_layout2 = (LinearLayout) v.findViewById(R.id.q5);
            edit_layout3 = (LinearLayout) v.findViewById(R.id.q6);
            edit_layout4 = (LinearLayout) v.findViewById(R.id.q8);
            edit_layout5 = (LinearLayout) v.findViewById(R.id.q10);
            edit_layout6 = (LinearLayout) v.findViewById(R.id.q12);
            // All icons share this one listener; onClick tells them apart by view id.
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
            q4imgview1.setOnClickListener(this);
            q4imgview2.setOnClickListener(this);
            q4imgview3.setOnClickListener(this);
            q4imgview4.setOnClickListener(this);
            q5imgview1.setOnClickListener(this);
            q5imgview2.setOnClickListener(this);
            q5imgview3.setOnClickListener(this);
            q5imgview4.setOnClickListener(this);
            q6imgview1.setOnClickListener(this);
            q6imgview2.setOnClickListener(this);
            q6imgview3.setOnClickListener(this);
            q6imgview4.setOnClickListener(this);
            // The text fields get the same listener, but onClick has no case for their ids, so a
            // tap on one reaches the default branch and changes nothing.
            edit1.setOnClickListener(this);
            edit2.setOnClickListener(this);
            edit3.setOnClickListener(this);
            edit4.setOnClickListener(this);
            edit5.setOnClickListener(this);
            edit6.setOnClickListener(this);
        } catch (
                Exception e) {
            // The new Exception is thrown and caught at once by the inner catch, so the net effect
            // is that a method name from the current stack trace is printed to standard output and
            // the first failure's stack trace is printed, with nothing passed to the caller.
            try {
                // Index 1 picks a frame near the top of the current thread's stack; which method
                // that frame names depends on how the runtime builds the trace.
                String msg = Thread.currentThread().getStackTrace()[1].getMethodName();
                System.out.println(msg);
                throw new Exception(this.getClass().getName() + "------- " + msg + "    " + e.toString());
            } catch (Exception ee) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every icon case follows one pattern: reset the group's four icons, store the option
        // number, open or close comment layouts, then highlight the tapped icon. The highlight
        // must come after resetAll, or resetAll would overwrite it.
        try {
            switch (view.getId()) {
                // Example: tapping imgview1 leaves only q1imgview1 highlighted, stores "1" in
                // service2q1, and open_Edit(1) shows edit_layout1 and hides the other five.
                case R.id.imgview1:
                    resetAll(1);
                    prepareServiceData.setService2q1("1");
                    open_Edit(1);
                    q1imgview1.setImageResource(R.drawable.redclk1);
                    break;
                case R.id.imgview2:
                    resetAll(1);
                    prepareServiceData.setService2q1("2");
                    open_Edit(1);
                    q1imgview2.setImageResource(R.drawable.orangeclk);
                    break;
                // For options 3 and 4, open_Edit(7) hides every comment layout. The stored comment
                // for the group is left as it was, not cleared.
                case R.id.imgview3:
                    resetAll(1);
                    open_Edit(7);
                    prepareServiceData.setService2q1("3");
                    q1imgview3.setImageResource(R.drawable.lightgreenclk);
                    break;
                case R.id.imgview4:
                    resetAll(1);
                    open_Edit(7);
                    prepareServiceData.setService2q1("4");
                    q1imgview4.setImageResource(R.drawable.greenclk1);
                    break;
                // Group 2 works like group 1 but writes service2q2 and opens edit_layout2.
                // Example: tapping imgview6 stores "2" and highlights q2imgview2 in orange.
                case R.id.imgview5:
                    resetAll(2);
                    prepareServiceData.setService2q2("1");
                    open_Edit(2);
                    q2imgview1.setImageResource(R.drawable.redclk1);
                    break;
                case R.id.imgview6:
                    resetAll(2);
                    prepareServiceData.setService2q2("2");
                    open_Edit(2);
                    q2imgview2.setImageResource(R.drawable.orangeclk);
                    break;
                case R.id.imgview7:
                    resetAll(2);
                    open_Edit(7);
                    prepareServiceData.setService2q2("3");
                    q2imgview3.setImageResource(R.drawable.lightgreenclk);
                    break;
                case R.id.imgview8:
                    resetAll(2);
                    open_Edit(7);
                    prepareServiceData.setService2q2("4");
                    q2imgview4.setImageResource(R.drawable.greenclk1);
                    break;
                case R.id.imgview9:
                    resetAll(3);
                    prepareServiceData.setService2q3("1");
                    open_Edit(3);
                    q3imgview1.setImageResource(R.drawable.redclk1);
                    break;
                case R.id.imgview10:
                    resetAll(3);
                    prepareServiceData.setService2q3("2");
                    open_Edit(3);
                    q3imgview2.setImageResource(R.drawable.orangeclk);
                    break;
                case R.id.imgview11:
                    resetAll(3);
                    open_Edit(7);
                    prepareServiceData.setService2q3("3");
                    q3imgview3.setImageResource(R.drawable.lightgreenclk);
                    break;
                case R.id.imgview12:
                    resetAll(3);
                    open_Edit(7);
                    prepareServiceData.setService2q3("4");
                    q3imgview4.setImageResource(R.drawable.greenclk1);
                    break;
                // Here open_Edit comes before the setter; the two steps touch different data,
                // since open_Edit writes only comment strings, so their order does not change the
                // outcome.
                case R.id.imgview13:
                    resetAll(4);
                    open_Edit(4);
                    prepareServiceData.setService2q4("1");
                    q4imgview1.setImageResource(R.drawable.redclk1);
                    break;
                case R.id.imgview14:
                    resetAll(4);
                    open_Edit(4);
                    prepareServiceData.setService2q4("2");
                    q4imgview2.setImageResource(R.drawable.orangeclk);
                    break;
                case R.id.imgview15:
                    resetAll(4);
                    open_Edit(7);
                    prepareServiceData.setService2q4("3");
                    q4imgview3.setImageResource(R.drawable.lightgreenclk);
                    break;
                case R.id.imgview16:
                    resetAll(4);
                    open_Edit(7);
                    prepareServiceData.setService2q4("4");
                    q4imgview4.setImageResource(R.drawable.greenclk1);
                    break;
                // Group 5 stores into service3q1 rather than a service2 field, matching the
                // constructor, which restores group 5 from service3q1.
                case R.id.imgview17:
                    resetAll(5);
                    prepareServiceData.setService3q1("1");
                    open_Edit(5);
                    q5imgview1.setImageResource(R.drawable.redclk1);
                    break;
                case R.id.imgview18:
                    resetAll(5);
                    prepareServiceData.setService3q1("2");
                    open_Edit(5);
                    q5imgview2.setImageResource(R.drawable.orangeclk);
                    break;
                case R.id.imgview19:
                    resetAll(5);
                    open_Edit(7);
                    prepareServiceData.setService3q1("3");
                    q5imgview3.setImageResource(R.drawable.lightgreenclk);
                    break;
                case R.id.imgview20:
                    resetAll(5);
                    open_Edit(7);
                    prepareServiceData.setService3q1("4");
                    q5imgview4.setImageResource(R.drawable.greenclk1);
                    break;
                // Group 6 stores into service3q2 and opens edit_layout6 for options 1 and 2.
                case R.id.imgview21:
                    resetAll(6);
                    open_Edit(6);
                    prepareServiceData.setService3q2("1");
                    q6imgview1.setImageResource(R.drawable.redclk1);
                    break;
                case R.id.imgview22:
                    resetAll(6);
                    open_Edit(6);
                    prepareServiceData.setService3q2("2");
                    q6imgview2.setImageResource(R.drawable.orangeclk);
                    break;
                case R.id.imgview23:
                    resetAll(6);
                    open_Edit(7);
                    prepareServiceData.setService3q2("3");
                    q6imgview3.setImageResource(R.drawable.lightgreenclk);
                    break;
                case R.id.imgview24:
                    resetAll(6);
                    open_Edit(7);
                    prepareServiceData.setService3q2("4");
                    q6imgview4.setImageResource(R.drawable.greenclk1);
                    break;
                // Ids with no case, including the six text fields, fall through here without
                // touching stored data or icons.
                default:
                    break;
            }
        } catch (
                Exception e) {
            // Same handling as in init: a method name from the stack is printed, the wrapped
            // exception is caught at once, and only the first failure's trace is printed.
            try {
                String msg = Thread.currentThread().getStackTrace()[1].getMethodName();
                System.out.println(msg);
                throw new Exception(this.getClass().getName() + "------- " + msg + "    " + e.toString());
            } catch (Exception ee) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For i from 1 to 6, leaves comment layout i as the only visible one among the six; 7 hides
     * them all; any other value does nothing. Only GONE counts as hidden and only VISIBLE counts
     * as shown, so a layout set to INVISIBLE is neither opened nor closed here.
     */
    private void open_Edit(int i) {
        switch (i) {
            case 1:
                // The field's text is copied into the stored comment only when the layout goes
                // from GONE to VISIBLE. If it is already visible, nothing is copied, and this
                // method never saves text typed after the layout opens.
                if (edit_layout1.getVisibility() == View.GONE) {
                    edit_layout1.setVisibility(View.VISIBLE);
                    prepareServiceData.setServiveComm4(edit1.getText().toString());
                }
                // The other five layouts are closed so that only one comment field is open at a
                // time.
                if (edit_layout2.getVisibility() == View.VISIBLE) {
                    edit_layout2.setVisibility(View.GONE);
                }
                if (edit_layout3.getVisibility() == View.VISIBLE) {
                    edit_layout3.setVisibility(View.GONE);
                }
                if (edit_layout4.getVisibility() == View.VISIBLE) {
                    edit_layout4.setVisibility(View.GONE);
                }
                if (edit_layout5.getVisibility() == View.VISIBLE) {
                    edit_layout5.setVisibility(View.GONE);
                }
                if (edit_layout6.getVisibility() == View.VISIBLE) {
                    edit_layout6.setVisibility(View.GONE);
                }
                break;

            // Group 2: opens edit_layout2 and, if it was GONE, copies edit2 into ServiveComm5.
            case 2:
                if (edit_layout1.getVisibility() == View.VISIBLE) {
                    edit_layout1.setVisibility(View.GONE);
                }

                if (edit_layout2.getVisibility() == View.GONE) {
                    edit_layout2.setVisibility(View.VISIBLE);
                    prepareServiceData.setServiveComm5(edit2.getText().toString());
                }

                if (edit_layout3.getVisibility() == View.VISIBLE) {
                    edit_layout3.setVisibility(View.GONE);
                }
                if (edit_layout4.getVisibility() == View.VISIBLE) {
                    edit_layout4.setVisibility(View.GONE);
                }
                if (edit_layout5.getVisibility() == View.VISIBLE) {
                    edit_layout5.setVisibility(View.GONE);
                }
                if (edit_layout6.getVisibility() == View.VISIBLE) {
                    edit_layout6.setVisibility(View.GONE);
                }
                break;

            // Group 3: opens edit_layout3 and, if it was GONE, copies edit3 into ServiveComm6.
            case 3:
                if (edit_layout1.getVisibility() == View.VISIBLE) {
                    edit_layout1.setVisibility(View.GONE);
                }
                if (edit_layout2.getVisibility() == View.VISIBLE) {
                    edit_layout2.setVisibility(View.GONE);
                }
                if (edit_layout3.getVisibility() == View.GONE) {
                    edit_layout3.setVisibility(View.VISIBLE);
                    prepareServiceData.setServiveComm6(edit3.getText().toString());
                }

                if (edit_layout4.getVisibility() == View.VISIBLE) {
                    edit_layout4.setVisibility(View.GONE);
                }
                if (edit_layout5.getVisibility() == View.VISIBLE) {
                    edit_layout5.setVisibility(View.GONE);
                }
                if (edit_layout6.getVisibility() == View.VISIBLE) {
                    edit_layout6.setVisibility(View.GONE);
                }
                break;

            // Group 4: opens edit_layout4 and, if it was GONE, copies edit4 into ServiveComm7.
            case 4:
                if (edit_layout1.getVisibility() == View.VISIBLE) {
                    edit_layout1.setVisibility(View.GONE);
                }

                if (edit_layout2.getVisibility() == View.VISIBLE) {
                    edit_layout2.setVisibility(View.GONE);
                }

                if (edit_layout3.getVisibility() == View.VISIBLE) {
                    edit_layout3.setVisibility(View.GONE);
                }
                if (edit_layout4.getVisibility() == View.GONE) {
                    edit_layout4.setVisibility(View.VISIBLE);
                    prepareServiceData.setServiveComm7(edit4.getText().toString());
                }

                if (edit_layout5.getVisibility() == View.VISIBLE) {
                    edit_layout5.setVisibility(View.GONE);
                }
                if (edit_layout6.getVisibility() == View.VISIBLE) {
                    edit_layout6.setVisibility(View.GONE);
                }
                break;

            // Group 5: opens edit_layout5 and, if it was GONE, copies edit5 into ServiveComm8.
            case 5:
                if (edit_layout1.getVisibility() == View.VISIBLE) {
                    edit_layout1.setVisibility(View.GONE);
                }
                if (edit_layout2.getVisibility() == View.VISIBLE) {
                    edit_layout2.setVisibility(View.GONE);
                }

                if (edit_layout3.getVisibility() == View.VISIBLE) {
                    edit_layout3.setVisibility(View.GONE);
                }
                if (edit_layout4.getVisibility() == View.VISIBLE) {
                    edit_layout4.setVisibility(View.GONE);
                }

                if (edit_layout5.getVisibility() == View.GONE) {
                    edit_layout5.setVisibility(View.VISIBLE);
                    prepareServiceData.setServiveComm8(edit5.getText().toString());
                }

                if (edit_layout6.getVisibility() == View.VISIBLE) {
                    edit_layout6.setVisibility(View.GONE);
                }
                break;

            // Group 6: opens edit_layout6 and, if it was GONE, copies edit6 into ServiveComm9.
            case 6:
                if (edit_layout1.getVisibility() == View.VISIBLE) {
                    edit_layout1.setVisibility(View.GONE);
                }

                if (edit_layout2.getVisibility() == View.VISIBLE) {
                    edit_layout2.setVisibility(View.GONE);
                }

                if (edit_layout3.getVisibility() == View.VISIBLE) {
                    edit_layout3.setVisibility(View.GONE);
                }

                if (edit_layout4.getVisibility() == View.VISIBLE) {
                    edit_layout4.setVisibility(View.GONE);
                }

                if (edit_layout5.getVisibility() == View.VISIBLE) {
                    edit_layout5.setVisibility(View.GONE);
                }
                if (edit_layout6.getVisibility() == View.GONE) {
                    edit_layout6.setVisibility(View.VISIBLE);
                    prepareServiceData.setServiveComm9(edit6.getText().toString());
                }
                break;

            // Used by onClick for options 3 and 4 of every group; it closes all six layouts and
            // writes no stored comment.
            case 7:
                if (edit_layout1.getVisibility() == View.VISIBLE) {
                    edit_layout1.setVisibility(View.GONE);
                }
                if (edit_layout2.getVisibility() == View.VISIBLE) {
                    edit_layout2.setVisibility(View.GONE);
                }
                if (edit_layout3.getVisibility() == View.VISIBLE) {
                    edit_layout3.setVisibility(View.GONE);
                }
                if (edit_layout4.getVisibility() == View.VISIBLE) {
                    edit_layout4.setVisibility(View.GONE);
                }
                if (edit_layout5.getVisibility() == View.VISIBLE) {
                    edit_layout5.setVisibility(View.GONE);
                }
                if (edit_layout6.getVisibility() == View.VISIBLE) {
                    edit_layout6.setVisibility(View.GONE);
                }
                break;

            // Values other than 1 to 7 leave every layout unchanged.
            default:
                break;
        }
    }

    /**
     * Sets the four icons of group i back to their plain drawables, undoing any highlight, so that
     * onClick can then highlight just the tapped option. It does not touch the stored option or
     * the comment layouts; an unknown i changes nothing.
     */
    private void resetAll(int i) {
        switch (i) {
            case 1:
                // The plain drawables mirror the highlighted ones option by option: red1, orange,
                // lightgreen, green1 against redclk1, orangeclk, lightgreenclk, greenclk1.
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
            case 4:
                q4imgview1.setImageResource(R.drawable.red1);
                q4imgview2.setImageResource(R.drawable.orange);
                q4imgview3.setImageResource(R.drawable.lightgreen);
                q4imgview4.setImageResource(R.drawable.green1);
                break;
            case 5:
                q5imgview1.setImageResource(R.drawable.red1);
                q5imgview2.setImageResource(R.drawable.orange);
                q5imgview3.setImageResource(R.drawable.lightgreen);
                q5imgview4.setImageResource(R.drawable.green1);
                break;
            case 6:
                q6imgview1.setImageResource(R.drawable.red1);
                q6imgview2.setImageResource(R.drawable.orange);
                q6imgview3.setImageResource(R.drawable.lightgreen);
                q6imgview4.setImageResource(R.drawable.green1);
                break;
            default:
                break;
        }
    }


    /**
     * Highlights the saved option for question group ("1" to "6") without resetting the
     * other icons in that group. It is meant for a freshly inflated screen where none is
     * highlighted yet. The stored data and comment visibility are not changed.
     */
    public void showSelectedServiceHCtwo(String group, String optionSelected) {
        // An unknown group or option, such as "0" or "7", matches no case and leaves every icon
        // unchanged; group has no default branch, so it simply falls out of the switch.
        switch (group) {
            case "1":
                switch (optionSelected) {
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
                    default:
                        break;
                }
                break;

            case "2":
                switch (optionSelected) {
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
                    default:
                        break;
                }
                break;

            case "3":
                switch (optionSelected) {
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
                    default:
                        break;
                }
                break;


            case "4":
                switch (optionSelected) {
                    case "1":
                        q4imgview1.setImageResource(R.drawable.redclk1);
                        break;
                    case "2":
                        q4imgview2.setImageResource(R.drawable.orangeclk);
                        break;
                    case "3":
                        q4imgview3.setImageResource(R.drawable.lightgreenclk);
                        break;
                    case "4":
                        q4imgview4.setImageResource(R.drawable.greenclk1);
                        break;
                    default:
                        break;
                }
                break;

            case "5":
                switch (optionSelected) {
                    case "1":
                        q5imgview1.setImageResource(R.drawable.redclk1);
                        break;
                    case "2":
                        q5imgview2.setImageResource(R.drawable.orangeclk);
                        break;
                    case "3":
                        q5imgview3.setImageResource(R.drawable.lightgreenclk);
                        break;
                    case "4":
                        q5imgview4.setImageResource(R.drawable.greenclk1);
                        break;
                    default:
                        break;
                }
                break;

            case "6":
                switch (optionSelected) {
                    case "1":
                        q6imgview1.setImageResource(R.drawable.redclk1);
                        break;
                    case "2":
                        q6imgview2.setImageResource(R.drawable.orangeclk);
                        break;
                    case "3":
                        q6imgview3.setImageResource(R.drawable.lightgreenclk);
                        break;
                    case "4":
                        q6imgview4.setImageResource(R.drawable.greenclk1);
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    /**
     * Copies stored comment N+3 into text field N for index "1" to "6"; for example "3" sets edit3
     * from ServiveComm6. The layout's visibility is not changed, and any other index does nothing.
     */
    public void showSelctedServiceTwoCommentHC(String index) {
        switch (index) {
            case "1":
                // setText replaces whatever the field held, so calling this after the user has
                // typed would discard that text.
                edit1.setText(prepareServiceData.getServiveComm4());
                break;
            case "2":
                edit2.setText(prepareServiceData.getServiveComm5());
                break;
            case "3":
                edit3.setText(prepareServiceData.getServiveComm6());
                break;
            case "4":
                edit4.setText(prepareServiceData.getServiveComm7());
                break;
            case "5":
                edit5.setText(prepareServiceData.getServiveComm8());
                break;
            case "6":
                edit6.setText(prepareServiceData.getServiveComm9());
                break;
            // An index outside "1" to "6" leaves all six text fields as they are.
            default:
                break;
        }
    }
}
