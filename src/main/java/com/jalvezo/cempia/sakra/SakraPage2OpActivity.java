/*
 * Runs a five-page form inside one screen: a step counter chooses which of five inflated pages
 * sits in the question container, and Next and Back move that counter. Each page view is inflated
 * once and reused, wrapped in a fresh page object on every visit, and its tab button is
 * highlighted after all five are reset to the light colour. A per-page flag is set on first visit
 * and never cleared here; it decides which pages' text fields saveOPServiceComments copies into a
 * shared singleton with sixteen comment slots, and which ones saveDataCommentsOp fills back from
 * it. Stepping past page five saves, restores and opens the next activity, while stepping before
 * page one saves, restores and finishes.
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

import com.jalvezo.cempia.common.SingletonePage1Data;
import com.jalvezo.cempia.common.SuperService;

/**
 * Registers itself as the click listener for all five tab buttons and for the Next and Back
 * buttons, so every click on this screen arrives at onClick.
 */
public class SakraPage2OpActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Tab buttons, one per page; the button for the page on show gets the dark theme colour and
	 * the rest get the light one.
	 */
	Button b1,b2,b3,b4,b5;
	/**
	 * Page views are inflated the first time they are needed and kept, so showing a page again
	 * reattaches the same view with whatever text it already holds.
	 */
	private View service1,service2,service3,service4,service5;
	/**
	 * Wrapper for the page on show; every move calls getServiceValue on the outgoing wrapper and
	 * then replaces it with a new wrapper for the incoming view.
	 */
	private SuperService superservice;
	/**
	 * Each flag is 0 or 1 and is set to 1 the first time its page is shown; nothing here resets
	 * them, so after visiting pages 1 to 3 and going back to page 1 the flags are still 1,1,1,0,0.
	 */
	public int service1Selected=0,service2Selected=0,service3Selected=0,service4Selected=0,service5Selected=0;
	String languageID="1",formType="op",companyID="8",deviceID,patientNo,branchID,name,phoneNo,userName;
	/**
	 * Zero-based index of the page on show, 0 to 4; it is 5 or -1 only for the moment it takes
	 * onClick to leave the screen, and it is reset before the handler returns.
	 */
	int countop=0;
	private RelativeLayout questioncontainer;
	/**
	 * One slide-in animation shared by all five pages.
	 */
	Animation animation;
	Button btn_PTNext,btn_Back;
	/**
	 * Shared holder of the sixteen comment strings that the two copy methods write to and read
	 * from.
	 */
	private SignletonePrepareServiceData prepareServiceData;
	SingletonePage1Data page1data;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The layout must provide the five tab buttons, Next, Back and the question container,
	        // because configComponents looks all of them up by id.
	        setContentView(R.layout.my_ticket);
	        getWindow().setSoftInputMode(
	                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

	        // Loaded before configComponents because that method starts this animation on the
	        // first page.
	        animation = AnimationUtils.loadAnimation(getApplicationContext(),
	                R.anim.slideinleft);
	       
	        configComponents();
	        // Fetched after configComponents, which does not read it; onClick and both copy
	        // methods rely on it being set by the time a click arrives.
	        prepareServiceData = SignletonePrepareServiceData.getSignletonePrepareServiceData();
	        page1data = SingletonePage1Data.getSingletonePage1Data();
	        
	        // Assumes the theme provides an action bar; getActionBar returns null otherwise, and
	        // the next line would then throw.
	        ActionBar actionBar = getActionBar();
	        // ORing with the current options adds the custom-view flag and keeps the others, such
	        // as the title setting.
	        actionBar.setDisplayOptions(actionBar.getDisplayOptions()
	                | ActionBar.DISPLAY_SHOW_CUSTOM);
	        ImageView imageView = new ImageView(actionBar.getThemedContext());
	        imageView.setScaleType(ImageView.ScaleType.CENTER);
	        imageView.setImageResource(R.drawable.logo_cempia);
	        // Places the logo at the right end, centred vertically; the 40 set below is a right
	        // margin in pixels.
	        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
	                ActionBar.LayoutParams.WRAP_CONTENT,
	                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT
	                | Gravity.CENTER_VERTICAL);
	        layoutParams.rightMargin = 40;
	        imageView.setLayoutParams(layoutParams);
	        actionBar.setCustomView(imageView);
	        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e9eaf0")));
	 }
	 
	 /**
	  * Looks up the views, shows page 1 as the starting state to match countop 0, and wires the
	  * click listeners.
	  */
	 private void configComponents() {
		 
		 b1 = (Button)findViewById(R.id.button11);
		 b2 = (Button)findViewById(R.id.button12);
		 b3 = (Button)findViewById(R.id.button13);
		 b4 = (Button)findViewById(R.id.button14);
		 b5 = (Button)findViewById(R.id.button15);
		 
		 btn_PTNext = (Button) findViewById(R.id.btn_PTNext);
		 btn_Back = (Button) findViewById(R.id.btn_PTBack);

		 questioncontainer = (RelativeLayout)findViewById(R.id.questioncontainer);
			
		 // Inflated without a parent and then added, so the container gives the page default
		 // layout params when it is attached.
		 service1 = getLayoutInflater().inflate(R.layout.service1,null);
		 questioncontainer.addView(service1);
		 superservice=new Service1(service1);
		 // Page 1 counts as visited from the start, so its three fields take part in every save
		 // and restore.
		 service1Selected=1;
		 service1.startAnimation(animation);
		 b1.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
		 
		 // The tab buttons are wired to onClick, but onClick has cases only for the Next and Back
		 // ids, so a tab click falls to the default branch.
		 b1.setOnClickListener(this);
		 b2.setOnClickListener(this);
		 b3.setOnClickListener(this);
		 b4.setOnClickListener(this);
		 b5.setOnClickListener(this);
		 btn_PTNext.setOnClickListener(this);
		 btn_Back.setOnClickListener(this);
	 }

	/**
	 * Changes countop first and then runs the block whose value matches it. Each block resets the
	 * tab colours, lets the outgoing wrapper run getServiceValue, empties the container,
	 * highlights one tab, reuses or inflates the page, animates and attaches it, marks it visited,
	 * wraps it and saves every visited page's fields.
	 */
	@Override
	public void onClick(View v) {
		 
		// Any exception thrown while switching pages is printed and swallowed; countop has already
		// been changed by then, so a step that fails part way leaves the counter moved.
		try{
		switch(v.getId()){
		
		case R.id.btn_PTBack:
			 // Debug output to standard out before and after the decrement.
			 System.out.println("count1111_back_without_decrement"+ countop);
			 // Decrements before choosing the page. Back on page 3 (countop 2) gives 1, so the
			 // countop == 1 block shows page 2. Back never produces 4, because countop never stays
			 // above 4.
			 countop=countop-1;
			 System.out.println("count1111_back"+ countop);
			 
			 // The blocks are separate ifs rather than else-ifs, but at most one matches, because
			 // none of them changes countop except the -1 block, which is last.
			 if(countop == 3){
					resetColor();
					if(superservice!=null){
						// The outgoing page's wrapper is asked for its value before its view is
						// removed and before superservice is replaced by the next page's wrapper.
						superservice.getServiceValue();
					}
						// Clears the container so that it holds exactly one page at a time.
						questioncontainer.removeAllViews();
						b4.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
						// Reuses the view inflated on an earlier visit so that its typed text is
						// kept.
						if(service4==null){
							service4 = getLayoutInflater().inflate(R.layout.service4,null);
						}
						service4.startAnimation(animation);
						questioncontainer.addView(service4);
						service4Selected=1;
						superservice=new Service4(service4);
						// Runs after the new page is attached and flagged, so the new page's
						// fields are copied along with those of every other visited page.
						saveOPServiceComments();
					}
					
			 if(countop == 2){
					resetColor();
					if(superservice!=null){
						superservice.getServiceValue();
					}
						questioncontainer.removeAllViews();
						b3.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
						if(service3==null){
							service3 = getLayoutInflater().inflate(R.layout.service3,null);
						}
						service3.startAnimation(animation);
						questioncontainer.addView(service3);
						service3Selected=1;
						superservice=new Service3(service3);
						saveOPServiceComments();
					}
			 if(countop == 1){
					resetColor();
					if(superservice!=null){
						superservice.getServiceValue();
					}
						questioncontainer.removeAllViews();
						b2.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
						if(service2==null){
							service2 = getLayoutInflater().inflate(R.layout.service2,null);
						}
						service2.startAnimation(animation);
						questioncontainer.addView(service2);
						service2Selected=1;
						superservice=new Service2(service2);
						saveOPServiceComments();
					}
			 if(countop == 0){
					resetColor();
					if(superservice!=null){
						superservice.getServiceValue();
					}
						questioncontainer.removeAllViews();
						b1.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
						if(service1==null){
							service1 = getLayoutInflater().inflate(R.layout.service1,null);
						}
						service1.startAnimation(animation);
						questioncontainer.addView(service1);
						service1Selected=1;
						superservice=new Service1(service1);
						saveOPServiceComments();
					}
			 // Back pressed on page 1 (countop 0 becomes -1): the fields are copied into the
			 // holder, copied back, and the activity is finished.
			 if(countop == -1){
				 saveOPServiceComments();
				 saveDataCommentsOp();
				 finish();
				 // onBackPressed is overridden below with an empty body, so this call does
				 // nothing; finish() on the line above is what closes the screen.
				 onBackPressed();
				 // Returns countop to 0 so that it never holds -1 after the handler.
				 countop=0;
			 }
			
			break;
		case R.id.btn_PTNext:
			
			System.out.println("count1111_next_withoutincrement"+ countop);
			// Increments before choosing the page. Next on page 2 (countop 1) gives 2, so the
			// countop == 2 block shows page 3.
			countop=countop+1;
			System.out.println("count1111_next"+ countop);
			if(countop == 0){
				resetColor();
				if(superservice!=null){
					superservice.getServiceValue();
				}
					questioncontainer.removeAllViews();
					b1.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
					if(service1==null){
						service1 = getLayoutInflater().inflate(R.layout.service1,null);
					}
					service1.startAnimation(animation);
					questioncontainer.addView(service1);
					service1Selected=1;
					superservice=new Service1(service1);
					saveOPServiceComments();
				}
			
		if(countop == 1){
			resetColor();
			if(superservice!=null){
				superservice.getServiceValue();
			}
				questioncontainer.removeAllViews();
				b2.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if(service2==null){
					service2 = getLayoutInflater().inflate(R.layout.service2,null);
				}
				service2.startAnimation(animation);
				questioncontainer.addView(service2);
				service2Selected=1;
				superservice=new Service2(service2);
				saveOPServiceComments();
			}
		
		if(countop == 2){
			resetColor();
			if(superservice!=null){
				superservice.getServiceValue();
			}
				questioncontainer.removeAllViews();
				b3.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if(service3==null){
					service3 = getLayoutInflater().inflate(R.layout.service3,null);
				}
				service3.startAnimation(animation);
				questioncontainer.addView(service3);
				service3Selected=1;
				superservice=new Service3(service3);
				saveOPServiceComments();
			}
		if(countop == 3){
			resetColor();
			if(superservice!=null){
				superservice.getServiceValue();
			}
				questioncontainer.removeAllViews();
				b4.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if(service4==null){
					service4 = getLayoutInflater().inflate(R.layout.service4,null);
				}
				service4.startAnimation(animation);
				questioncontainer.addView(service4);
				service4Selected=1;
				superservice=new Service4(service4);
				saveOPServiceComments();
			}
		
		// Last page: the fifth tab and view, wrapped in Service5.
		if(countop == 4){
			resetColor();
			if(superservice!=null){
				superservice.getServiceValue();
			}
				questioncontainer.removeAllViews();
				b5.setBackgroundColor(getResources().getColor(R.color.theme_bluedark));
				if(service5==null){
					service5 = getLayoutInflater().inflate(R.layout.service5,null);
				}
				service5.startAnimation(animation);
				questioncontainer.addView(service5);
				service5Selected=1;
				superservice=new Service5(service5);
				saveOPServiceComments();
			}
		
		// Next pressed on page 5 (countop 4 becomes 5): the fields are saved and restored, then
		// the next screen is opened while this activity stays on the back stack.
		if(countop == 5){
			Intent intent=new Intent(SakraPage2OpActivity.this,SakraPage3Activity.class);
			saveOPServiceComments();
			saveDataCommentsOp();
			startActivity(intent);
			// Slide transition for the move to the next screen, using the same slide-in animation
			// as the pages plus a slide-out.
			overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
			// Set back to 4 so that on return page 5 is still current; the next Next press reaches
			// 5 and leaves again, and Back gives 3, which shows page 4.
			countop=4;
			}
		
		break;
		
		
			// Any other view id, the tab buttons included, ends up here and changes nothing.
			default:
				break;
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets all five tabs to the light colour; callers then darken exactly one, so only the current
	 * page's tab stands out.
	 */
	public void resetColor(){
		
		b1.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));
		b2.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));
		b3.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));
		b4.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));
		b5.setBackgroundColor(getResources().getColor(R.color.theme_bluelight));
		 
	}
	
	
	/**
	 * Copies stored strings from the holder back into the static text fields of each visited page:
	 * page 1 fields get slots 1 to 3, page 2 slots 4 to 7, page 3 slots 8 to 10, page 4 slots 11
	 * to 13 and page 5 slots 14 to 16. onClick calls it right after saveOPServiceComments, on both
	 * exits.
	 */
	public void saveDataCommentsOp(){
		
		
		
		
		
		// Five outer blocks, one per flag; each one fills its own page and then every other
		// visited page. With pages 1 and 2 visited, both outer blocks run and each page's fields
		// are set twice.
		if(service1Selected==1){
			
			Log.e("servicecomm", ""+prepareServiceData.getServiveComm1());
			String comment1 = prepareServiceData.getServiveComm1();
			String comment2 = prepareServiceData.getServiveComm2();
			String comment3 = prepareServiceData.getServiveComm3();
			
			// Writes through static fields on the page classes, so it relies on them being set
			// whenever the page's flag is 1; a null field throws, and onClick catches and prints
			// the exception.
			Service1.edit1.setText(comment1);
			Service1.edit2.setText(comment2);
			Service1.edit3.setText(comment3);
			
			if(service2Selected==1){
				
				Log.e("servicecomm", ""+prepareServiceData.getServiveComm4());
				String comment4 = prepareServiceData.getServiveComm4();
				String comment5 = prepareServiceData.getServiveComm5();
				String comment6 = prepareServiceData.getServiveComm6();
				String comment7 = prepareServiceData.getServiveComm7();
				
				Service2.edit1.setText(comment4);
				Service2.edit2.setText(comment5);
				Service2.edit3.setText(comment6);
				Service2.edit4.setText(comment7);
	

			}
			
			if(service3Selected==1){
				
				String comment8 = prepareServiceData.getServiveComm8();
				String comment9 = prepareServiceData.getServiveComm9();
				String comment10 = prepareServiceData.getServiveComm10();
				
				Service3.edit1.setText(comment8);
				Service3.edit2.setText(comment9);
				Service3.edit3.setText(comment10);
				
			}
			
			if(service4Selected==1){
				
				String comment11 = prepareServiceData.getServiveComm11();
				String comment12 = prepareServiceData.getServiveComm12();
				String comment13 = prepareServiceData.getServiveComm13();
				
				Service4.edit1.setText(comment11);
				Service4.edit2.setText(comment12);
				Service4.edit3.setText(comment13);
				
			}
			

			if(service5Selected==1){
				
				String comment14 = prepareServiceData.getServiveComm14();
				String comment15 = prepareServiceData.getServiveComm15();
				String comment16 = prepareServiceData.getServiveComm16();
				
				Service5.edit1.setText(comment14);
				Service5.edit2.setText(comment15);
				Service5.edit3.setText(comment16);
				
			}
			
			
		}
			
		// Second outer block: page 2 first (its four fields take slots 4 to 7), then every other
		// visited page.
		if(service2Selected==1){
			
			Log.e("servicecomm", ""+prepareServiceData.getServiveComm4());
			String comment4 = prepareServiceData.getServiveComm4();
			String comment5 = prepareServiceData.getServiveComm5();
			String comment6 = prepareServiceData.getServiveComm6();
			String comment7 = prepareServiceData.getServiveComm7();
			
			Service2.edit1.setText(comment4);
			Service2.edit2.setText(comment5);
			Service2.edit3.setText(comment6);
			Service2.edit4.setText(comment7);
			
			if(service1Selected==1){
				
				Log.e("servicecomm", ""+prepareServiceData.getServiveComm1());
				String comment1 = prepareServiceData.getServiveComm1();
				String comment2 = prepareServiceData.getServiveComm2();
				String comment3 = prepareServiceData.getServiveComm3();
				
				Service1.edit1.setText(comment1);
				Service1.edit2.setText(comment2);
				Service1.edit3.setText(comment3);

			}
			
			if(service3Selected==1){
				
				String comment8 = prepareServiceData.getServiveComm8();
				String comment9 = prepareServiceData.getServiveComm9();
				String comment10 = prepareServiceData.getServiveComm10();
				
				Service3.edit1.setText(comment8);
				Service3.edit2.setText(comment9);
				Service3.edit3.setText(comment10);
				
			}
			
			if(service4Selected==1){
				
				String comment11 = prepareServiceData.getServiveComm11();
				String comment12 = prepareServiceData.getServiveComm12();
				String comment13 = prepareServiceData.getServiveComm13();
				
				Service4.edit1.setText(comment11);
				Service4.edit2.setText(comment12);
				Service4.edit3.setText(comment13);
				
			}
			

			if(service5Selected==1){
				
				String comment14 = prepareServiceData.getServiveComm14();
				String comment15 = prepareServiceData.getServiveComm15();
				String comment16 = prepareServiceData.getServiveComm16();
				
				Service5.edit1.setText(comment14);
				Service5.edit2.setText(comment15);
				Service5.edit3.setText(comment16);
				
			}
			

		}
		
		
			// Third outer block: page 3 first (slots 8 to 10), then every other visited page.
			if(service3Selected==1){
			
				String comment8 = prepareServiceData.getServiveComm8();
				String comment9 = prepareServiceData.getServiveComm9();
				String comment10 = prepareServiceData.getServiveComm10();
				
				Service3.edit1.setText(comment8);
				Service3.edit2.setText(comment9);
				Service3.edit3.setText(comment10);
				
				if(service1Selected==1){
					
					Log.e("servicecomm", ""+prepareServiceData.getServiveComm1());
					String comment1 = prepareServiceData.getServiveComm1();
					String comment2 = prepareServiceData.getServiveComm2();
					String comment3 = prepareServiceData.getServiveComm3();
					
					Service1.edit1.setText(comment1);
					Service1.edit2.setText(comment2);
					Service1.edit3.setText(comment3);

				}
				
				if(service2Selected==1){
					
					Log.e("servicecomm", ""+prepareServiceData.getServiveComm4());
					String comment4 = prepareServiceData.getServiveComm4();
					String comment5 = prepareServiceData.getServiveComm5();
					String comment6 = prepareServiceData.getServiveComm6();
					String comment7 = prepareServiceData.getServiveComm7();
					
					Service2.edit1.setText(comment4);
					Service2.edit2.setText(comment5);
					Service2.edit3.setText(comment6);
					Service2.edit4.setText(comment7);

				}
				
				if(service4Selected==1){
					
					String comment11 = prepareServiceData.getServiveComm11();
					String comment12 = prepareServiceData.getServiveComm12();
					String comment13 = prepareServiceData.getServiveComm13();
					
					Service4.edit1.setText(comment11);
					Service4.edit2.setText(comment12);
					Service4.edit3.setText(comment13);
					
				}
				

				if(service5Selected==1){
					
					String comment14 = prepareServiceData.getServiveComm14();
					String comment15 = prepareServiceData.getServiveComm15();
					String comment16 = prepareServiceData.getServiveComm16();
					
					Service5.edit1.setText(comment14);
					Service5.edit2.setText(comment15);
					Service5.edit3.setText(comment16);
					
				}
			}
			
			// Fourth outer block: page 4 first (slots 11 to 13), then every other visited page.
			if(service4Selected==1){
				
				String comment11 = prepareServiceData.getServiveComm11();
				String comment12 = prepareServiceData.getServiveComm12();
				String comment13 = prepareServiceData.getServiveComm13();
				
				Service4.edit1.setText(comment11);
				Service4.edit2.setText(comment12);
				Service4.edit3.setText(comment13);
				
				if(service1Selected==1){
					
					Log.e("servicecomm", ""+prepareServiceData.getServiveComm1());
					String comment1 = prepareServiceData.getServiveComm1();
					String comment2 = prepareServiceData.getServiveComm2();
					String comment3 = prepareServiceData.getServiveComm3();
					
					Service1.edit1.setText(comment1);
					Service1.edit2.setText(comment2);
					Service1.edit3.setText(comment3);

				}
				
				if(service2Selected==1){
					
					Log.e("servicecomm", ""+prepareServiceData.getServiveComm4());
					String comment4 = prepareServiceData.getServiveComm4();
					String comment5 = prepareServiceData.getServiveComm5();
					String comment6 = prepareServiceData.getServiveComm6();
					String comment7 = prepareServiceData.getServiveComm7();
					
					Service2.edit1.setText(comment4);
					Service2.edit2.setText(comment5);
					Service2.edit3.setText(comment6);
					Service2.edit4.setText(comment7);

				}
				
				if(service3Selected==1){
					
					String comment8 = prepareServiceData.getServiveComm8();
					String comment9 = prepareServiceData.getServiveComm9();
					String comment10 = prepareServiceData.getServiveComm10();
					
					Service3.edit1.setText(comment8);
					Service3.edit2.setText(comment9);
					Service3.edit3.setText(comment10);
					
				}
				

				if(service5Selected==1){
					
					String comment14 = prepareServiceData.getServiveComm14();
					String comment15 = prepareServiceData.getServiveComm15();
					String comment16 = prepareServiceData.getServiveComm16();
					
					Service5.edit1.setText(comment14);
					Service5.edit2.setText(comment15);
					Service5.edit3.setText(comment16);
					
				}
			}
			
			// Fifth outer block: page 5 first (slots 14 to 16), then every other visited page.
			if(service5Selected==1){
				
				String comment14 = prepareServiceData.getServiveComm14();
				String comment15 = prepareServiceData.getServiveComm15();
				String comment16 = prepareServiceData.getServiveComm16();
				
				Service5.edit1.setText(comment14);
				Service5.edit2.setText(comment15);
				Service5.edit3.setText(comment16);
				
				if(service1Selected==1){
					
					Log.e("servicecomm", ""+prepareServiceData.getServiveComm1());
					String comment1 = prepareServiceData.getServiveComm1();
					String comment2 = prepareServiceData.getServiveComm2();
					String comment3 = prepareServiceData.getServiveComm3();
					
					Service1.edit1.setText(comment1);
					Service1.edit2.setText(comment2);
					Service1.edit3.setText(comment3);

				}
				
				if(service2Selected==1){
					
					Log.e("servicecomm", ""+prepareServiceData.getServiveComm4());
					String comment4 = prepareServiceData.getServiveComm4();
					String comment5 = prepareServiceData.getServiveComm5();
					String comment6 = prepareServiceData.getServiveComm6();
					String comment7 = prepareServiceData.getServiveComm7();
					
					Service2.edit1.setText(comment4);
					Service2.edit2.setText(comment5);
					Service2.edit3.setText(comment6);
					Service2.edit4.setText(comment7);

				}
				
				if(service3Selected==1){
					
					String comment8 = prepareServiceData.getServiveComm8();
					String comment9 = prepareServiceData.getServiveComm9();
					String comment10 = prepareServiceData.getServiveComm10();
					
					Service3.edit1.setText(comment8);
					Service3.edit2.setText(comment9);
					Service3.edit3.setText(comment10);
					
				}
				

				if(service4Selected==1){
					
					String comment11 = prepareServiceData.getServiveComm11();
					String comment12 = prepareServiceData.getServiveComm12();
					String comment13 = prepareServiceData.getServiveComm13();
					
					Service4.edit1.setText(comment11);
					Service4.edit2.setText(comment12);
					Service4.edit3.setText(comment13);
					
				}
			}
	}
	
	
	/**
	 * Copies the current text of every visited page's static fields into the holder's sixteen
	 * slots, with the same page-to-slot mapping as saveDataCommentsOp. It runs on every page
	 * change and before each exit, so the holder always reflects all pages seen so far.
	 */
	public void saveOPServiceComments(){
		
		// Same five-block nesting as saveDataCommentsOp: with k pages flagged, each flagged page
		// is copied k times. The fields are only read between the copies, so the slots end up the
		// same as after a single pass.
		if(service1Selected==1){
			
		prepareServiceData.setServiveComm1(Service1.edit1.getText().toString());
		prepareServiceData.setServiveComm2(Service1.edit2.getText().toString());
		prepareServiceData.setServiveComm3(Service1.edit3.getText().toString());
		
		if(service2Selected==1){
		
			// The second page is the only one with four fields, so it fills slots 4 to 7 and
			// shifts every later page's slots by one.
			prepareServiceData.setServiveComm4(Service2.edit1.getText().toString());
			prepareServiceData.setServiveComm5(Service2.edit2.getText().toString());
			prepareServiceData.setServiveComm6(Service2.edit3.getText().toString());
			prepareServiceData.setServiveComm7(Service2.edit4.getText().toString());
		}
		if(service3Selected==1){
			prepareServiceData.setServiveComm8(Service3.edit1.getText().toString());
			prepareServiceData.setServiveComm9(Service3.edit2.getText().toString());
			prepareServiceData.setServiveComm10(Service3.edit3.getText().toString());
		}
		if(service4Selected==1){
			prepareServiceData.setServiveComm11(Service4.edit1.getText().toString());
			prepareServiceData.setServiveComm12(Service4.edit2.getText().toString());
			prepareServiceData.setServiveComm13(Service4.edit3.getText().toString());
		}
		
		if(service5Selected==1){
			prepareServiceData.setServiveComm14(Service5.edit1.getText().toString());
			prepareServiceData.setServiveComm15(Service5.edit2.getText().toString());
			prepareServiceData.setServiveComm16(Service5.edit3.getText().toString());
		}
		
		
		}
		
		// Second outer block: page 2 first, then every other visited page.
		if(service2Selected==1){
		prepareServiceData.setServiveComm4(Service2.edit1.getText().toString());
		prepareServiceData.setServiveComm5(Service2.edit2.getText().toString());
		prepareServiceData.setServiveComm6(Service2.edit3.getText().toString());
		prepareServiceData.setServiveComm7(Service2.edit4.getText().toString());
		
		if(service1Selected==1){
			
			prepareServiceData.setServiveComm1(Service1.edit1.getText().toString());
			prepareServiceData.setServiveComm2(Service1.edit2.getText().toString());
			prepareServiceData.setServiveComm3(Service1.edit3.getText().toString());
		}
		if(service3Selected==1){
			prepareServiceData.setServiveComm8(Service3.edit1.getText().toString());
			prepareServiceData.setServiveComm9(Service3.edit2.getText().toString());
			prepareServiceData.setServiveComm10(Service3.edit3.getText().toString());
		}
		if(service4Selected==1){
			prepareServiceData.setServiveComm11(Service4.edit1.getText().toString());
			prepareServiceData.setServiveComm12(Service4.edit2.getText().toString());
			prepareServiceData.setServiveComm13(Service4.edit3.getText().toString());
		}
		
		if(service5Selected==1){
			prepareServiceData.setServiveComm14(Service5.edit1.getText().toString());
			prepareServiceData.setServiveComm15(Service5.edit2.getText().toString());
			prepareServiceData.setServiveComm16(Service5.edit3.getText().toString());
		}
		
		}
		
		// Third outer block: page 3 first, then every other visited page.
		if(service3Selected==1){
		
			prepareServiceData.setServiveComm8(Service3.edit1.getText().toString());
			prepareServiceData.setServiveComm9(Service3.edit2.getText().toString());
			prepareServiceData.setServiveComm10(Service3.edit3.getText().toString());
		
			if(service1Selected==1){
				
				prepareServiceData.setServiveComm1(Service1.edit1.getText().toString());
				prepareServiceData.setServiveComm2(Service1.edit2.getText().toString());
				prepareServiceData.setServiveComm3(Service1.edit3.getText().toString());
			}
			if(service2Selected==1){
			prepareServiceData.setServiveComm4(Service2.edit1.getText().toString());
			prepareServiceData.setServiveComm5(Service2.edit2.getText().toString());
			prepareServiceData.setServiveComm6(Service2.edit3.getText().toString());
			prepareServiceData.setServiveComm7(Service2.edit4.getText().toString());
			}
			
			if(service4Selected==1){
				prepareServiceData.setServiveComm11(Service4.edit1.getText().toString());
				prepareServiceData.setServiveComm12(Service4.edit2.getText().toString());
				prepareServiceData.setServiveComm13(Service4.edit3.getText().toString());
			}
			
			if(service5Selected==1){
				prepareServiceData.setServiveComm14(Service5.edit1.getText().toString());
				prepareServiceData.setServiveComm15(Service5.edit2.getText().toString());
				prepareServiceData.setServiveComm16(Service5.edit3.getText().toString());
			}
			
			}
		
		
		// Fourth outer block: page 4 first, then every other visited page.
		if(service4Selected==1){
			
			prepareServiceData.setServiveComm11(Service4.edit1.getText().toString());
			prepareServiceData.setServiveComm12(Service4.edit2.getText().toString());
			prepareServiceData.setServiveComm13(Service4.edit3.getText().toString());
		
			if(service1Selected==1){
				
				prepareServiceData.setServiveComm1(Service1.edit1.getText().toString());
				prepareServiceData.setServiveComm2(Service1.edit2.getText().toString());
				prepareServiceData.setServiveComm3(Service1.edit3.getText().toString());
			}
			if(service2Selected==1){
			prepareServiceData.setServiveComm4(Service2.edit1.getText().toString());
			prepareServiceData.setServiveComm5(Service2.edit2.getText().toString());
			prepareServiceData.setServiveComm6(Service2.edit3.getText().toString());
			prepareServiceData.setServiveComm7(Service2.edit4.getText().toString());
			}
			
			if(service3Selected==1){
				prepareServiceData.setServiveComm8(Service3.edit1.getText().toString());
				prepareServiceData.setServiveComm9(Service3.edit2.getText().toString());
				prepareServiceData.setServiveComm10(Service3.edit3.getText().toString());
			}
			
			if(service5Selected==1){
				prepareServiceData.setServiveComm14(Service5.edit1.getText().toString());
				prepareServiceData.setServiveComm15(Service5.edit2.getText().toString());
				prepareServiceData.setServiveComm16(Service5.edit3.getText().toString());
			}
			
			}
		
		
		// Fifth outer block: page 5 first, then every other visited page.
		if(service5Selected==1){
			
			prepareServiceData.setServiveComm14(Service5.edit1.getText().toString());
			prepareServiceData.setServiveComm15(Service5.edit2.getText().toString());
			prepareServiceData.setServiveComm16(Service5.edit3.getText().toString());
		
			if(service1Selected==1){
				
				prepareServiceData.setServiveComm1(Service1.edit1.getText().toString());
				prepareServiceData.setServiveComm2(Service1.edit2.getText().toString());
				prepareServiceData.setServiveComm3(Service1.edit3.getText().toString());
			}
			if(service2Selected==1){
			prepareServiceData.setServiveComm4(Service2.edit1.getText().toString());
			prepareServiceData.setServiveComm5(Service2.edit2.getText().toString());
			prepareServiceData.setServiveComm6(Service2.edit3.getText().toString());
			prepareServiceData.setServiveComm7(Service2.edit4.getText().toString());
			}
			
			if(service3Selected==1){
				prepareServiceData.setServiveComm8(Service3.edit1.getText().toString());
				prepareServiceData.setServiveComm9(Service3.edit2.getText().toString());
				prepareServiceData.setServiveComm10(Service3.edit3.getText().toString());
			}
			
			if(service4Selected==1){
				prepareServiceData.setServiveComm11(Service4.edit1.getText().toString());
				prepareServiceData.setServiveComm12(Service4.edit2.getText().toString());
				prepareServiceData.setServiveComm13(Service4.edit3.getText().toString());
			}
			
			}
	}
	
	
	 /**
	  * Empty override: the system Back key does nothing on this screen, so leaving backwards goes
	  * only through the on-screen Back button and its countop == -1 path.
	  */
	 @Override
	    public void onBackPressed() {
		 
	    	
	    }
   
}
