/*
 * Robolectric tests that drive the app's screens and check their navigation, dialogs and toasts.
 * Each test builds activities on the simulated runtime, clicks their views, and reads what they
 * start through shadows. Delays are checked by advancing the paused main looper with idle, which
 * moves virtual time forward in exact steps. The helpers home and detail build fully set-up
 * StartActivity and SimCardDetailActivity screens, the latter with a "sim" extra like the one the
 * grid sends.
 */
package in.lantenix.callinfotech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Runs every main-looper task due within the given time. Calls add up within a test, so
     * idle(2900) followed by idle(100) reaches 3000 ms.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Removes and returns the oldest intent the activity started, or null if none is queued. Two
     * calls therefore never see the same intent.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static StartActivity home() {
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static SimCardDetailActivity detail(String sim) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimCardDetailActivity.class);
        return Robolectric.buildActivity(SimCardDetailActivity.class, intent.putExtra("sim", sim)).setup().get();
    }

    @Test
    public void launcherSplashShowsLoadingDialogThenOpensHomeWhenTheAdFails() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("in.lantenix.callinfotech");
        // The launcher intent comes from the manifest, so this checks that the splash screen is
        // the entry point.
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertNull(splash.getSupportActionBar());
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Together with idle(100) below, this brackets a 3000 ms delay: there is no dialog at 2900
        // ms and a showing dialog at 3000 ms.
        idle(2900);
        assertNull(ShadowDialog.getLatestDialog());
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(nextStarted(splash));

        // Two more seconds let the ad load end without an ad under the test runtime. The splash
        // screen then opens StartActivity and dismisses its dialog.
        idle(2000);
        assertEquals(StartActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leavingTheSplashDuringTheDelayShowsNoDialog() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        splash.get().finish();
        // The splash screen is finished and destroyed before its delay ends. Even after 5000 ms,
        // no dialog may appear.
        splash.pause().stop().destroy();
        idle(5000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeStartOpensTheOperatorGridAndTheBannerErrorShowsAToast() {
        StartActivity home = home();
        assertNotNull(home.findViewById(R.id.main_native_ad_container));
        LinearLayout banner = home.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        home.findViewById(R.id.btnstart).performClick();
        assertEquals(DrawerGridviewActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // This gives the banner load time to report its error, which the screen shows as a toast
        // starting with "Error: ".
        idle(2000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    }

    @Test
    public void rateOpensTheStoreAppsListing() {
        StartActivity home = home();
        home.findViewById(R.id.btnrate).performClick();
        Intent rate = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=in.lantenix.callinfotech"), rate.getData());
    }

    @Test
    public void rateFallsBackToTheWebListingWhenNoStoreAppIsThere() {
        StartActivity home = home();
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=in.lantenix.callinfotech");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the https store page resolves to an activity. The market: link from the previous
        // test does not.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With activity checking on, startActivity throws for any intent nothing resolves. The
        // market: link therefore fails, and the click must fall back to the web URI.
        shadowOf(home.getApplication()).checkActivities(true);

        home.findViewById(R.id.btnrate).performClick();
        assertEquals(web, nextStarted(home).getData());
    }

    @Test
    public void shareSendsTextThroughAChooser() {
        StartActivity home = home();
        home.findViewById(R.id.btnshare).performClick();
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT, so it is read from there
        // rather than from the intent that was started.
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Good Morning", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOpensThePolicyPage() {
        StartActivity home = home();
        home.findViewById(R.id.btnpolicy).performClick();
        Intent policy = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsReopenHomeOrEndTheTask() {
        StartActivity home = home();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertNotNull(exit.findViewById(R.id.native_ad_contaier_main23));

        // This button restarts StartActivity and finishes the current one.
        exit.findViewById(R.id.ratelaters).performClick();
        assertEquals(StartActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());

        // A fresh screen is built because the first one is already finishing.
        StartActivity other = home();
        other.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateits).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void eachOperatorInTheGridOpensItsSixCodes() {
        DrawerGridviewActivity grid = Robolectric.buildActivity(DrawerGridviewActivity.class).setup().get();
        GridView gridView = grid.findViewById(R.id.gridview);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < gridView.getCount(); i++) {
            // Item clicks go through the grid's click listener. Position and id are both i,
            // matching the adapter's ids.
            gridView.performItemClick(gridView.getChildAt(i), i, i);
            Intent intent = nextStarted(grid);
            keys.add(intent.getStringExtra("sim"));
            SimCardDetailActivity detail = Robolectric.buildActivity(SimCardDetailActivity.class, intent).setup().get();
            assertEquals(6, ((ListView) detail.findViewById(R.id.listviewsim)).getAdapter().getCount());
        }
        // The keys come out in grid order, which is the resource array's order, lower-cased.
        assertEquals(Arrays.asList("airtel", "aircel", "idea", "vodafone", "telenor/uninor", "tata docomo",
                "jio", "bsnl", "videocon"), keys);
    }

    @Test
    public void operatorRowsShowTitleAndCodeInOrder() {
        ListView list = detail("jio").findViewById(R.id.listviewsim);
        String[][] rows = {
                {"How To Recharge", "*135*2*(16 digits code)#"},
                {"Main Balance Enquiry", "*111#"},
                {"Message Balance Enquiry", "*111*1#"},
                {"Net Balance Enquiry", "*123*1#"},
                {"How to Know your number", "*580#"},
                {"Customer care number", "121"}};
        for (int i = 0; i < rows.length; i++) {
            // Passing null as convertView makes the adapter inflate a new row for every position,
            // so each row is checked on its own.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        }
    }

    @Test
    public void unknownOperatorShowsNoRows() {
        // An unknown key leaves the list without any adapter, not with an empty one.
        assertNull(((ListView) detail("unknown").findViewById(R.id.listviewsim)).getAdapter());
    }

    @Test
    public void detailBannerErrorShowsAToastAndALoadedNativeBannerIsDrawn() throws Exception {
        SimCardDetailActivity detail = detail("airtel");
        idle(2000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));

        // Reflection reaches the private field and method. No native ad loads under the test
        // runtime, so the drawing step is called directly with the activity's own ad object.
        Field field = SimCardDetailActivity.class.getDeclaredField("nativeBannerAd");
        field.setAccessible(true);
        Method inflateNativeBannerAd = SimCardDetailActivity.class.getDeclaredMethod("inflateNativeBannerAd", NativeBannerAd.class);
        inflateNativeBannerAd.setAccessible(true);
        inflateNativeBannerAd.invoke(detail, field.get(detail));
        NativeAdLayout container = detail.findViewById(R.id.native_banner_ad_container4);
        // The child of the container is the inflated native banner layout. Finding its
        // call-to-action view shows the layout was added.
        assertNotNull(container.getChildAt(0).findViewById(R.id.native_ad_call_to_action));
    }
}
