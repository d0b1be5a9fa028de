/*
 * Home screen started by the splash screen; it loads a native ad and a banner ad and wires four
 * buttons that open DrawerGridviewActivity, the store page, a text share sheet and a privacy page.
 * The ads SDK is initialized in onCreate before either ad is created. Pressing back does not leave
 * the screen; onBackPressed builds a dialog with its own native ad request and exit and later
 * buttons. onDestroy releases the banner, the first native ad and, if back was ever pressed, the
 * dialog's native ad.
 */
package in.lantenix.callinfotech;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class StartActivity extends AppCompatActivity {

    Button startButton;
    Button rateButton;
    Button shareButton;
    Button policyButton;
        private NativeAd nativeAd;
    /**
     * Set only in onBackPressed, so it stays null until back is first pressed; each press replaces
     * it.
     */
    private NativeAd nativeAd2;
    private LinearLayout nativeAdLayout;
    /**
     * Container inside the most recent back-press dialog; it is replaced on each press along with
     * nativeAd2.
     */
    private LinearLayout nativeAdLayout2;
    private ProgressDialog dialog;
    private final String TAG = StartActivity.class.getSimpleName();
    private AdView banner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        dialog = new ProgressDialog(this);
        dialog.setTitle("Loading Advertisement");
        dialog.setMessage("Please Wait...");

        AudienceNetworkAds.initialize(this);

        nativeAd = new NativeAd(this,getString(R.string.native_id));

        nativeAdLayout = findViewById(R.id.main_native_ad_container);
        RelativeLayout relativeLayout = findViewById(R.id.relayoutview);
        // Makes the ad area visible and raises the native container above its siblings, so the
        // rendered ad is not hidden under other views.
        relativeLayout.setVisibility(View.VISIBLE);
        nativeAdLayout.bringToFront();

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Renders the SDK's template view at the HEIGHT_300 size and appends it; there is
                // no identity check here because nativeAd is requested only once per onCreate.
                View adView = NativeAdView.render(StartActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                nativeAdLayout.addView(adView);




            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        nativeAd.setAdListener(nativeAdListener);

        nativeAd.loadAd();

        startButton = findViewById(R.id.btnstart);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens DrawerGridviewActivity on top; this screen is not finished, so back
                // returns to it.
                startActivity(new Intent(getApplicationContext(), DrawerGridviewActivity.class));
            }
        });

        rateButton = findViewById(R.id.btnrate);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Tries the store app's market scheme first; if no activity handles it, the
                    // web page for the same package id is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                }catch (ActivityNotFoundException e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }


            }
        });

        shareButton = findViewById(R.id.btnshare);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Shares a fixed plain-text message through the system chooser, so the user picks
                // the target app each time.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Good Morning" );
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
        });

        policyButton = findViewById(R.id.btnpolicy);

        policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/privacy-policy.html"));
                startActivity(browserIntent);
            }
        });

        // Instantiate an AdView view
        banner = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);


        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(banner);

        banner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(StartActivity.this, "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Request an ad
        banner.loadAd();
    }

    /**
     * Back does not close this screen directly; it opens a dialog where exit closes the whole task
     * and later replaces this screen with a new StartActivity.
     */
    @Override
    public void onBackPressed() {

        //custom dialog

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        View alertLayout = inflater.inflate(R.layout.dailog_backpress, null);
        // The button with id rateits acts as exit and ratelaters as later, as the listeners below
        // show.
        Button exit = alertLayout.findViewById(R.id.rateits);

        Button later = alertLayout.findViewById(R.id.ratelaters);
          // A new native ad is requested each time back is pressed; a later request replaces the
          // nativeAd2 field, and a replaced ad's callback is ignored.
          nativeAd2 = new NativeAd(this, getString(R.string.native_id));
        nativeAdLayout2 = alertLayout.findViewById(R.id.native_ad_contaier_main23);

        NativeAdListener nativeAdListener2 = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks from an earlier press's ad once a later press has replaced it in
                // nativeAd2.
                if (nativeAd2 != ad) {
                    return;
                }
                View adView = NativeAdView.render(StartActivity.this, nativeAd2, NativeAdView.Type.HEIGHT_300);
                // Adds the view to the container of the dialog built by the latest press, because
                // nativeAdLayout2 is read when the callback runs.
                nativeAdLayout2.addView(adView);




            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        nativeAd2.setAdListener(nativeAdListener2);

        nativeAd2.loadAd();



        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                finishAffinity();
            }
        });

        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This starts a new StartActivity and finishes the current one, which closes the
                // dialog with it.
                startActivity(new Intent(getApplicationContext(),StartActivity.class));
                finish();
            }
        });


        alert.setView(alertLayout);

        // This local dialog shadows the ProgressDialog field of the same name.
        final AlertDialog dialog = alert.create();

        // Showing a dialog on a finishing activity fails with a window token error, so the show is
        // skipped in that case.
        if (!this.isFinishing()) {
            dialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        banner.destroy();
        nativeAd.destroy();
        // The null check is needed because nativeAd2 exists only after back has been pressed.
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        super.onDestroy();
    }

}
