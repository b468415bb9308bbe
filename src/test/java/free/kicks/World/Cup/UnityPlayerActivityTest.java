/*
 * Drives UnityPlayerActivity under Robolectric, with the ad SDK, the Unity player and XTAD
 * replaced by stubs, and checks the dialogs, views, intents, toasts and logged engine calls that
 * its public methods and lifecycle produce. Each test builds a fresh activity from the package's
 * launch intent. The stub ads and XTAD finish loading one second later on the main looper, so
 * tests idle the looper for a second before expecting an ad. Shown dialogs accumulate within a
 * test, starting with the launch's Game Info dialog, so counts are compared against a baseline
 * taken after launch.
 */
package free.kicks.World.Cup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    /**
     * Resolving the manifest's launch intent, not naming the class directly, lets the first test
     * also prove that the launcher entry points at UnityPlayerActivity.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("free.kicks.World.Cup");
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so anything shown during startup
     * is already on screen when a test begins.
     */
    private ActivityController<UnityPlayerActivity> launch() {
        return Robolectric.buildActivity(UnityPlayerActivity.class, launcher()).setup();
    }

    /**
     * AlertDialog has no public getter for its message, so the message is read through the
     * Robolectric shadow.
     */
    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /**
     * Engine calls are traced through the stub player's log tag, so only calls made on a
     * UnityPlayer appear here.
     */
    private static List<String> unityCalls() {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            // Keeps the first word of each entry: "configurationChanged {…}" becomes
            // "configurationChanged", and "windowFocusChanged false" becomes "windowFocusChanged".
            calls.add(item.msg.split(" ")[0]);
        }
        return calls;
    }

    @Test
    public void launchShowsUnityAndGameInfo() throws Exception {
        assertEquals(UnityPlayerActivity.class.getName(), launcher().getComponent().getClassName());
        UnityPlayerActivity activity = launch().get();

        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(content.getChildAt(0).hasFocus());

        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Game Info", shadowOf(info).getTitle().toString());
        WebView webView = info.findViewById(R.id.webview);
        assertEquals("file:///android_asset/fkwc.html", shadowOf(webView).getLastLoadedUrl());
        activity.getAssets().open("fkwc.html").close();
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(info.isShowing());
    }

    @Test
    public void startwcShowsXtadOnlyAfterItsLoadFinished() throws Exception {
        // xtadisok is static, as the null receiver shows, so it is forced to false before launch
        // to start from the not-yet-loaded state.
        Field ready = UnityPlayerActivity.class.getDeclaredField("xtadisok");
        ready.setAccessible(true);
        ready.setBoolean(null, false);
        UnityPlayerActivity activity = launch().get();
        // The baseline already counts the Game Info dialog that the launch shows.
        int shown = ShadowDialog.getShownDialogs().size();

        // The stub's load callback has not run yet, so startwc must show nothing.
        activity.startwc(1);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Running the posted loadFinsh callback is what lets the next startwc show the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.startwc(1);
        // The stub shows the first URL given to its constructor, so this also proves that jfnew is
        // passed as that argument.
        assertEquals("Ad list: " + activity.jfnew, message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void overwcShowsWhicheverInterstitialIsLoaded() {
        UnityPlayerActivity activity = launch().get();
        int shown = ShadowDialog.getShownDialogs().size();
        // Before the one-second stub load completes, neither interstitial is loaded, so nothing is
        // shown.
        activity.overwc(1);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The stub marks an ad unloaded once it is shown, so each call moves on: unit 1, then unit
        // 2, then nothing.
        activity.overwc(1);
        assertEquals("Interstitial ad ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXX1",
                message(ShadowAlertDialog.getLatestAlertDialog()));
        activity.overwc(1);
        assertEquals("Interstitial ad ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXX2",
                message(ShadowAlertDialog.getLatestAlertDialog()));
        activity.overwc(1);
        // Only two more dialogs: the third call finds both interstitials spent.
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Unit 1 shows again after another second, so it must have been asked to load again after
        // being shown.
        activity.overwc(1);
        assertEquals("Interstitial ad ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXX1",
                message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void pausewcShowsInterstitialAndTopBanner() {
        UnityPlayerActivity activity = launch().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.pausewc(1);

        assertEquals("Interstitial ad ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXX1",
                message(ShadowAlertDialog.getLatestAlertDialog()));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The banner sits in a RelativeLayout added as the second child of the content view,
        // beside the UnityPlayer.
        AdView banner = (AdView) ((RelativeLayout) content.getChildAt(1)).getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        // The stub sets its text only in loadAd, so this proves the banner was loaded with unit 3.
        assertEquals("Banner ad ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXX3", banner.getText().toString());

        activity.pausewc(1);
        // A second pausewc must not add another banner layout: the content view still has exactly
        // two children.
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void exitwcAsksForRatingUntilRated() {
        // All three launches share the "main" preferences, so the answer given to one launch
        // decides what the next launch does.
        UnityPlayerActivity later = launch().get();
        later.exitwc(1);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Me", shadowOf(rate).getTitle().toString());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(later.isFinishing());
        // The positive button only finishes the activity and leaves "rating" unset.
        assertFalse(later.getSharedPreferences("main", 0).getBoolean("rating", false));

        UnityPlayerActivity rating = launch().get();
        rating.exitwc(1);
        // The negative button opens the store page for this package, stores rating=true and
        // finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(rating).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=free.kicks.World.Cup", store.getDataString());
        assertTrue(rating.getSharedPreferences("main", 0).getBoolean("rating", false));
        assertTrue(rating.isFinishing());

        UnityPlayerActivity rated = launch().get();
        int shown = ShadowDialog.getShownDialogs().size();
        // With rating already true, exitwc finishes at once and shows no dialog.
        rated.exitwc(1);
        assertTrue(rated.isFinishing());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void morewcOpensPublisherSearch() {
        UnityPlayerActivity activity = launch().get();
        activity.morewc(1);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The search is made by publisher name, not by package id.
        assertEquals("market://search?q=pub:Example Games", store.getDataString());
    }

    @Test
    public void testShowsShortToast() {
        launch().get().Test();
        assertEquals("-----------------", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void lifecycleAndInputReachUnity() {
        ActivityController<UnityPlayerActivity> controller = launch();
        UnityPlayerActivity activity = controller.get();
        // Clears the "created" entry logged during launch, so the list begins with the calls made
        // below.
        ShadowLog.clear();

        controller.pause().resume();
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        activity.onWindowFocusChanged(false);
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // This constructor builds an ACTION_MULTIPLE event carrying the characters "ab"; it must
        // reach the engine like the single key events.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
        // stop adds no entry to the expected list; destroy is what makes the activity call quit.
        controller.pause().stop().destroy();

        // Five input events give five injectEvent entries, and each dispatch call returned the
        // stub's true.
        assertEquals(List.of("pause", "resume", "configurationChanged", "windowFocusChanged", "injectEvent",
                "injectEvent", "injectEvent", "injectEvent", "injectEvent", "pause", "quit"), unityCalls());
    }
}
