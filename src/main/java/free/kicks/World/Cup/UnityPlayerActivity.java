/*
 * Runs a Unity player as the activity's whole content view and layers ads and dialogs over it.
 * onCreate starts the player, begins loading two AdMob interstitials, shows a game-info dialog
 * from a bundled HTML asset and starts XTAD, whose load callback sets a static flag. The public
 * methods overwc, startwc, exitwc, morewc and pausewc ignore their level argument; each posts work
 * to the UI thread to show an interstitial, the XTAD dialog, a rate prompt, a store search or a
 * top banner. Whether the rate prompt appears depends on a boolean kept in private
 * SharedPreferences. Lifecycle, focus, configuration and input events are all forwarded to the
 * UnityPlayer.
 */
package free.kicks.World.Cup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.xt.ads.game.XTAD;

public class UnityPlayerActivity extends Activity {
    /**
     * Created in onCreate; every lifecycle and input override dereferences it, so they rely on
     * onCreate having run first.
     */
    protected UnityPlayer mUnityPlayer;
    
    UnityPlayerActivity m_activity;
    private static Handler mHandler = new Handler();
    private static boolean mShowSignInDialog = false;
    
    /**
     * Stays null until the first addbanner call, and that null check is what keeps the banner to a
     * single instance.
     */
    private AdView adView;
    private RelativeLayout parentLayout;
	/**
	 * Two interstitial slots: showadmob shows the first if it is ready, otherwise the second, and
	 * reloads whichever one it showed.
	 */
	private InterstitialAd mInterstitial01;
	private InterstitialAd mInterstitial02;
	
	XTAD xtad;
	/**
	 * Static, so the value outlives this activity instance for as long as the process lives.
	 */
	private static boolean xtadisok=false;
	String jfnew = "http://ads.example/api/a.php?cid=007004";
	String jfall = "http://ads.example/api/a.php?cid=007004";
	
	/**
	 * Assigned in onCreate; showRateDialog reads it and Rate writes it.
	 */
	SharedPreferences mShared1 = null;
	/**
	 * Stores true once Rate has run; it defaults to false when absent.
	 */
	public static final String KEY_IF_RATING = "rating";
	public static final String SHARED_MAIN = "main";
	public static final String SHARED_MAIN_XML = "main.xml";
	
    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
    	// Android requires window features to be requested before content is set, so this comes
    	// ahead of setContentView.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGB_565);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus goes to the player so that key events reach it.
        mUnityPlayer.requestFocus();
        
        mShared1 = getSharedPreferences(SHARED_MAIN, MODE_PRIVATE);
        
        // Both interstitials start loading here so that isLoaded can already be true by the first
        // showadmob call.
        mInterstitial01 = new InterstitialAd(this);
        mInterstitial01.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXX1");
		// Create ad request.
		AdRequest adRequest0 = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		mInterstitial01.loadAd(adRequest0);
		
        mInterstitial02 = new InterstitialAd(this);
        mInterstitial02.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXX2");
        // Create ad request.
		AdRequest adRequest1 = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		mInterstitial02.loadAd(adRequest1);
		// Shown on every onCreate, before XTAD is started.
		showGameInfoDialog();
	    xtad=new XTAD(UnityPlayerActivity.this,jfnew,jfnew);
	    xtad.setDownAllAtStart(false);
	    // The callback only sets the flag that showXtadDialog checks. Until it fires, startwc shows
	    // nothing.
	    xtad.setResultForDown(new XTAD.resultForDown(){
			@Override
			public void loadFinsh(){
				xtadisok=true;
			}
		});
	    xtad.start();
    }
    
    /**
     * The plain WebViewClient keeps link navigation inside the dialog's WebView instead of handing
     * it to another app.
     */
    public void showGameInfoDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("Game Info");
        LayoutInflater inflater=getLayoutInflater();
        final View layout=inflater.inflate(R.layout.main2, null);
        WebView webview=layout.findViewById(R.id.webview);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl("file:///android_asset/fkwc.html");
        builder.setView(layout); 
        
        // set Positive Button    
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){    
            public void onClick(DialogInterface dialog, int whichButton){    
                dialog.dismiss();    
            }    
        });   
        builder.show();
    }
    
    // Quit Unity
	@Override protected void onDestroy ()
	    {
	    // Unity is shut down before the Activity's own teardown.
	    mUnityPlayer.quit();
	    super.onDestroy();
	    }
	
	// Pause Unity
	@Override protected void onPause()
	    {
	    super.onPause();
	    mUnityPlayer.pause();
	    // The analytics session pause here is paired with the resume call in onResume.
	    MobclickAgent.onPause(this);
	    }
	
	// Resume Unity
	@Override protected void onResume()
	    {
	    super.onResume();
	    mUnityPlayer.resume();
	    MobclickAgent.onResume(this);
	    }
	
	// This ensures the layout will be correct.
	@Override public void onConfigurationChanged(Configuration newConfig)
	    {
	    super.onConfigurationChanged(newConfig);
	    mUnityPlayer.configurationChanged(newConfig);
	    }
	
	 public void overwc(int level)
   {
    showadsUI();
   }
	 
	 /**
	  * Shows nothing until XTAD has reported that it finished loading.
	  */
	 public void startwc(int level)
	   {
	    showXtadsUI();
	   }  
   
   /**
    * Either finishes right away or asks for a rating first; see showRateDialog.
    */
   public void exitwc(int level)
   {
	showRateDialog();
   }
   
   public void morewc(int level)
   {
	showMoreGamesUI();
   }
   
   /**
    * Shows an interstitial and adds the top banner.
    */
   public void pausewc(int level)
   {
	   showadsUI();
	   // The banner is laid over once; later calls keep the one already shown.
	   addbannerUI();
   }
   
	private void showRateDialog()
	{
		// The try covers only the posting of the Runnable; anything thrown inside run() is raised
		// later on the UI thread.
		try{
	    runOnUiThread(new Runnable(){
	    	@Override
	    	public void run() {
				// On a first exit the flag is false, so the prompt appears; after Rate has stored
				// true, exit calls finish directly.
				if(mShared1.getBoolean(KEY_IF_RATING, false)){
					//已评分
	    			finish();
				}else{
					//未评分
					MyshowDialog();
				}
	            
	    		}
	        });
		} catch (Exception localException) {
			Log.e("djjd", "error", localException);
		}
	    }
	
	
	public void showMoreGamesUI()
	{
		try{
	    runOnUiThread(new Runnable(){
	    	@Override
	    	public void run() {
	    			MorePublisher();
	    		}
	        });
		} catch (Exception localException) {
		}
	    }
	
	/**
	 * Posts a short toast of dashes on the UI thread.
	 */
	public void Test()
	{
		
		try{
		    // execute the task
		    runOnUiThread(new Runnable(){
		    	@Override
		    	public void run() {
		            Toast.makeText(UnityPlayerActivity.this, "-----------------", Toast.LENGTH_SHORT).show();
		    		}
		        });
	    } catch (Exception localException) {
	        Log.e("djjd", "error", localException);
	    }
	}
    
    /**
     * "Later" is the positive button and "Rate" the negative one; both finish the activity, but
     * only Rate records the flag, so choosing Later means the next exit prompts again.
     */
    public void MyshowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate Me");
        builder.setMessage("If you like FreeKicks World Cup,please rate me, thanks for U Support!");
        builder.setPositiveButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // finish the current activity
                finish();
            }
        });
        builder.setNegativeButton("Rate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	Rate();
                // finish the current activity
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    public void Rate(){
    	// The market scheme opens the store app; if nothing can handle it, the exception is logged
    	// and the method carries on.
    	Uri uri = Uri.parse("market://details?id=free.kicks.World.Cup");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException localException) {
            Log.e("djjd", "error", localException);
        }
        // The flag is saved even when the store could not be opened, so the prompt never appears
        // again; commit writes it synchronously.
        SharedPreferences.Editor editor=mShared1.edit();
        editor.putBoolean(KEY_IF_RATING, true);
        editor.commit();
    }

    public void MorePublisher(){
    	// Opens a store search filtered by publisher; a missing handler is only logged.
    	Uri uri = Uri.parse("market://search?q=pub:Example Games");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException localException) {
            Log.e("djjd", "error", localException);
        }
    }
	
	public void showadsUI()
    {
      try{
      runOnUiThread(new Runnable() {
         @Override
          public void run ()
          {
        	  // Math.random() is in [0,1), so this yields an integer from 1 to 10; for example,
        	  // 0.95 gives 9.5+1=10.5, which truncates to 10.
        	  int randomda = (int) (Math.random() * 10 + 1); 
        	  if (randomda < 8){
        		  showadmob();
        	  }else{
    			  showadmob();
        	  }
          }
      });
      }catch (Exception localException) {
          Log.e("djjd", "error", localException);
      }
    }
	
	private void showXtadsUI()
    {
		try{
		runOnUiThread(new Runnable()
        {
        	public void run ()
            {
				showXtadDialog();
            }
        });
		}catch (Exception localException) {
            Log.e("djjd", "error", localException);
        }
    }
	
	public void showXtadDialog(){
		// If XTAD has not loaded yet, the call does nothing and is not retried later.
		if(xtadisok){
			xtad.showDialog();
	    }
	}
	
	public void showadmob(){
		// If neither ad is loaded, nothing is shown. Each time an ad is shown, a fresh request for
		// that slot starts right away so it can be ready for the next call.
		if (mInterstitial01.isLoaded()) {
			mInterstitial01.show();
			AdRequest adRequest0 = new AdRequest.Builder().build();
			mInterstitial01.loadAd(adRequest0);
		} else if(!mInterstitial01.isLoaded()&&mInterstitial02.isLoaded()){
			mInterstitial02.show();
			AdRequest adRequest1 = new AdRequest.Builder().build();
			mInterstitial02.loadAd(adRequest1);
		}
	}
    
	@Override public void onWindowFocusChanged (boolean hasFocus)
	    {
	    super.onWindowFocusChanged(hasFocus);
	    mUnityPlayer.windowFocusChanged(hasFocus);
	    }

	@Override public boolean dispatchKeyEvent (KeyEvent event)
	    {
	    // ACTION_MULTIPLE events go straight to Unity; other key events go through super, which
	    // routes them to onKeyDown and onKeyUp below, and those forward them as well.
	    if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
	        return mUnityPlayer.injectEvent(event);
	    return super.dispatchKeyEvent(event);
	    }

	/**
	 * Unity's return value decides whether the event counts as consumed.
	 */
	@Override public boolean onKeyUp (int keyCode, KeyEvent event)      { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onKeyDown (int keyCode, KeyEvent event)    { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onTouchEvent (MotionEvent event)           { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onGenericMotionEvent (MotionEvent event)   { return mUnityPlayer.injectEvent(event); }
	

	public void addbanner() {
		if (adView != null) return;
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXX3");
		adView.setAdSize(AdSize.SMART_BANNER);
		// A full-screen RelativeLayout holds the banner at full width, wrapped height and aligned
		// to the top; addContentView lays it over the Unity view rather than replacing it.
		parentLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		parentLayout.addView(adView, layoutParams);
		addContentView(parentLayout, parentLayoutParams);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The request is made only after the view is attached to the window.
		adView.loadAd(adRequest);
		parentLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * addbanner creates views, so it is posted to the UI thread.
	 */
	public void addbannerUI() {
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					addbanner();
				}
			});
		} catch (Exception localException) {
			Log.e("djjd", "error", localException);
		}
	}
	
}
