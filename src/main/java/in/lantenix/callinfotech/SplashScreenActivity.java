package in.lantenix.callinfotech;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.onesignal.OneSignal;

/**
 * The first screen: after a fixed delay it shows a loading dialog and an interstitial, then moves
 * on to StartActivity.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * In milliseconds: 3000 ms means the ad request starts three seconds after onCreate.
     */
    private static int SPLASH_TIME_OUT = 3000;
    private ProgressDialog dialog;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Remove notification bar

        setContentView(R.layout.activity_splash_screen);

        AdSettings.addTestDevice("4dc7450a-79d3-4dfa-9ae1-f75b9218e161");

        dialog = new ProgressDialog(this);
        dialog.setTitle("Loading Advertisement");
        dialog.setMessage("Please Wait...");

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // The handler is tied to the main looper. If the activity is closed during the delay, the
        // runnable still runs, so it returns without showing the dialog or requesting the ad.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.show();
                showInterstitial();
            }
        }, SPLASH_TIME_OUT);

}
    /**
     * The ad is only requested at this point, so the user waits behind the dialog for the whole
     * load time.
     */
    private void showInterstitial() {

        interstitialAd = new InterstitialAd(this, getString(R.string.inter));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            // Moving on happens only in dismissed or onError; if neither is called, the user stays
            // on this screen. The splash is never finished, so pressing back returns to it.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                startActivity(new Intent(getApplicationContext(), StartActivity.class));
                dialog.dismiss();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                startActivity(new Intent(getApplicationContext(), StartActivity.class));
                dialog.dismiss();
            }

            // Shows the ad as soon as it loads, which leads on to the dismissed callback.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();
    }
}
