/*
 * Shows a list of dial codes and service numbers for one mobile operator, picked by the "sim"
 * string extra of the launching intent, and places two ads from the ads SDK around that list.
 * onCreate first attaches and loads a banner ad, then starts a native banner request, and then
 * builds the list. Each operator branch fills the shared static simcard list with six SimCard
 * entries and hands it to a new MyAdapter on the ListView. The native banner is drawn later, when
 * its listener calls inflateNativeBannerAd, and onDestroy releases both ads.
 */
package in.lantenix.callinfotech;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner and nativeBannerAd fields are both assigned in onCreate before any other method uses
 * them, and onDestroy calls destroy on each of them, so onCreate must have run fully first.
 */
public class SimCardDetailActivity extends AppCompatActivity {
    ListView listView;
    /**
     * Static, so every instance of this activity shares it; each onCreate whose key matches a
     * branch replaces it with a new list, and a key that matches nothing leaves the earlier list
     * in place.
     */
    public  static ArrayList<SimCard> simcard;
  private LinearLayout nativeadlayout;
  /**
   * Holds the view inflated from native_banner_ad_unit; it is set only in inflateNativeBannerAd.
   */
  private LinearLayout adView;
  /**
   * The only ad whose onAdLoaded callback is accepted; the listener compares the loaded ad against
   * this field.
   */
  private NativeBannerAd nativeBannerAd;
  /**
   * Container that receives the inflated native banner view and is also passed to the AdChoices
   * view.
   */
  private NativeAdLayout mnativeAdLayout;
    /**
     * Fixed-height banner that is added to banner_container and loaded in onCreate, then destroyed
     * in onDestroy.
     */
    private AdView banner;

    /**
     * Log tag, the simple class name, used by the native ad listener.
     */
    private final String TAG = SimCardDetailActivity.class.getSimpleName();
    private com.google.android.gms.ads.AdView bannerview;
    private com.google.android.gms.ads.AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_card_detail);

        // The banner is built from the banner_id string resource and added to the layout before
        // loadAd, so it already sits in the view tree when an ad arrives.
        banner = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);


        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(banner);

        // Only onError reacts, by showing a long toast with the SDK's error message; the other
        // three callbacks do nothing.
        banner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(SimCardDetailActivity.this, "Error: " + adError.getErrorMessage(),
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

        // Requested before the list is built; the ad arrives asynchronously and does not hold up
        // the list.
        loadNativeBannerAd();

        // The key must be present, since equals is called on it directly, and must match one of
        // the lowercase keys below exactly, spaces and slashes included; any other value sets no
        // adapter, so the ListView shows nothing.
        String name = getIntent().getStringExtra("sim");
        listView = findViewById(R.id.listviewsim);

        // Each branch repeats one pattern: a new list, six entries in a fixed order (recharge,
        // main balance, message balance, net balance, own number, customer care), then a new
        // adapter over that list. Only the operator label and the dial texts differ between
        // branches.
        if (name.equals("airtel")){
            simcard = new ArrayList<>();

            // The three arguments are an operator label, a task label and the text for that task;
            // the text is shown as written and may join several codes or add a spoken step.
            SimCard engWords = new SimCard("Airtel", "How To Recharge",  "*120*(16 digits code)#");

            simcard.add(engWords);

            engWords = new SimCard("Airtel", "Main Balance Enquiry",  "*123#");

            simcard.add(engWords);

            engWords = new SimCard("Airtel", "Message Balance Enquiry",  "*555#");

            simcard.add(engWords);

            engWords = new SimCard("Airtel", "Net Balance Enquiry",  "*123*10#/*123*11#");

            simcard.add(engWords);

            engWords = new SimCard("Airtel", "How to Know your number",  "*121*9#");

            simcard.add(engWords);

            engWords = new SimCard("Airtel", "Customer care number",  "121");

            simcard.add(engWords);

            // A new adapter is built for each branch; the ListView stays empty until setAdapter is
            // called.
            MyAdapter adaptor = new MyAdapter(simcard);

            listView.setAdapter(adaptor);

        }

      else  if (name.equals("aircel")){
            simcard = new ArrayList<>();

            SimCard engWords = new SimCard("Aircel", "How To Recharge",  "*120*(16 digits code)#");

            simcard.add(engWords);

            engWords = new SimCard("Aircel", "Main Balance Enquiry",  "*123#");

            simcard.add(engWords);

            engWords = new SimCard("Aircel", "Message Balance Enquiry",  "*555#");

            simcard.add(engWords);

            engWords = new SimCard("Aircel", "Net Balance Enquiry",  "*123*10#/*123*11#");

            simcard.add(engWords);

            engWords = new SimCard("Aircel", "How to Know your number",  "*121*9#");

            simcard.add(engWords);

            engWords = new SimCard("Aircel", "Customer care number",  "121");

            simcard.add(engWords);

            MyAdapter adaptor = new MyAdapter(simcard);

            listView.setAdapter(adaptor);

        }

      else   if (name.equals("idea")){
            simcard = new ArrayList<>();

            SimCard engWords = new SimCard("Idea", "How To Recharge",  "*124*(16 digits code)#");

            simcard.add(engWords);

            engWords = new SimCard("Idea", "Main Balance Enquiry",  "*125#");

            simcard.add(engWords);

            engWords = new SimCard("Idea", "Message Balance Enquiry",  "*111*5#and*111*12#");

            simcard.add(engWords);

            engWords = new SimCard("Idea", "Net Balance Enquiry",  "*123*1#");

            simcard.add(engWords);

            engWords = new SimCard("Idea", "How to Know your number",  "*1#");

            simcard.add(engWords);

            engWords = new SimCard("Idea", "Customer care number",  "121 or 198");

            simcard.add(engWords);

            MyAdapter adaptor = new MyAdapter(simcard);

            listView.setAdapter(adaptor);

        }

       else if (name.equals("vodafone")){
            simcard = new ArrayList<>();

            SimCard engWords = new SimCard("Vodafone", "How To Recharge",  "*124*(16 digits code)#");

            simcard.add(engWords);

            engWords = new SimCard("Vodafone", "Main Balance Enquiry",  "*111#");

            simcard.add(engWords);

            engWords = new SimCard("Vodafone", "Message Balance Enquiry",  "*167*3#");

            simcard.add(engWords);

            engWords = new SimCard("Vodafone", "Net Balance Enquiry",  "*125#");

            simcard.add(engWords);

            engWords = new SimCard("Vodafone", "How to Know your number",  "*1#");

            simcard.add(engWords);

            engWords = new SimCard("Vodafone", "Customer care number",  "12345");

            simcard.add(engWords);

            MyAdapter adaptor = new MyAdapter(simcard);

            listView.setAdapter(adaptor);

        }

    else  if (name.equals("telenor/uninor")){
            simcard = new ArrayList<>();

            SimCard engWords = new SimCard("Telenor/Uninor", "How To Recharge",  "*140*(16 digits code)#");

            simcard.add(engWords);

            engWords = new SimCard("Telenor/Uninor", "Main Balance Enquiry",  "*145# or *146#");

            simcard.add(engWords);

            engWords = new SimCard("Telenor/Uninor", "Message Balance Enquiry",  "*142#");

            simcard.add(engWords);

            engWords = new SimCard("Telenor/Uninor", "Net Balance Enquiry",  "*111*6# or *111*6*2#");

            simcard.add(engWords);

            engWords = new SimCard("Telenor/Uninor", "How to Know your number",  "*777*0#");

            simcard.add(engWords);

            engWords = new SimCard("Telenor/Uninor", "Customer care number",  "121 or 9885098850");

            simcard.add(engWords);

            MyAdapter adaptor = new MyAdapter(simcard);

            listView.setAdapter(adaptor);

        }

       else if (name.equals("tata docomo")){
            simcard = new ArrayList<>();

            SimCard engWords = new SimCard("Tata Docomo", "How To Recharge",  "*222*3*(16 digits code)#");

            simcard.add(engWords);

            engWords = new SimCard("Tata Docomo", "Main Balance Enquiry",  "*222*2#");

            simcard.add(engWords);

            engWords = new SimCard("Tata Docomo", "Message Balance Enquiry",  "*222*2#");

            simcard.add(engWords);

            engWords = new SimCard("Tata Docomo", "Net Balance Enquiry",  "*123#");

            simcard.add(engWords);

            engWords = new SimCard("Tata Docomo", "How to Know your number",  "*1#");

            simcard.add(engWords);

            engWords = new SimCard("Tata Docomo", "Customer care number",  "121 or 9059090590");

            simcard.add(engWords);

            MyAdapter adaptor = new MyAdapter(simcard);

            listView.setAdapter(adaptor);

        }

       else if (name.equals("jio")){
            simcard = new ArrayList<>();

            SimCard engWords = new SimCard("Jio", "How To Recharge",  "*135*2*(16 digits code)#");

            simcard.add(engWords);

            engWords = new SimCard("Jio", "Main Balance Enquiry",  "*111#");

            simcard.add(engWords);

            engWords = new SimCard("Jio", "Message Balance Enquiry",  "*111*1#");

            simcard.add(engWords);

            engWords = new SimCard("Jio", "Net Balance Enquiry",  "*123*1#");

            simcard.add(engWords);

            engWords = new SimCard("Jio", "How to Know your number",  "*580#");

            simcard.add(engWords);

            engWords = new SimCard("Jio", "Customer care number",  "121");

            simcard.add(engWords);

            MyAdapter adaptor = new MyAdapter(simcard);

            listView.setAdapter(adaptor);

        }

       else if (name.equals("bsnl")){
            simcard = new ArrayList<>();

            SimCard engWords = new SimCard("Bsnl", "How To Recharge",  "*123*(16 digits code)#");

            simcard.add(engWords);

            engWords = new SimCard("Bsnl", "Main Balance Enquiry",  "*123#");

            simcard.add(engWords);

            // Here the text is a code followed by a menu step, so the entry is an instruction
            // rather than a single code.
            engWords = new SimCard("Bsnl", "Message Balance Enquiry",  "*112# then press 3");

            simcard.add(engWords);

            engWords = new SimCard("Bsnl", "Net Balance Enquiry",  "*112# then press 2");

            simcard.add(engWords);

            engWords = new SimCard("Bsnl", "How to Know your number",  "*1#");

            simcard.add(engWords);

            engWords = new SimCard("Bsnl", "Customer care number",  "1503");

            simcard.add(engWords);

            MyAdapter adaptor = new MyAdapter(simcard);

            listView.setAdapter(adaptor);

        }

       else if (name.equals("videocon")){
            simcard = new ArrayList<>();

            // This recharge entry offers both a code with a placeholder and a call alternative in
            // one string.
            SimCard engWords = new SimCard("Videocon", "How To Recharge",  "*123*2*<16 digit number># or Call 1232");

            simcard.add(engWords);

            engWords = new SimCard("Videocon", "Main Balance Enquiry",  "*123#");

            simcard.add(engWords);

            engWords = new SimCard("Videocon", "Message Balance Enquiry",  "*141*9#");

            simcard.add(engWords);

            engWords = new SimCard("Videocon", "Net Balance Enquiry",  "*123#");

            simcard.add(engWords);

            engWords = new SimCard("Videocon", "How to Know your number",  "*1# or *1");

            simcard.add(engWords);

            engWords = new SimCard("Videocon", "Customer care number",  "*121");

            simcard.add(engWords);

            MyAdapter adaptor = new MyAdapter(simcard);

            listView.setAdapter(adaptor);

        }
    }

    /**
     * Requests one native banner ad; it is only drawn in onAdLoaded once the SDK says it is
     * ready.
     */
    private void loadNativeBannerAd() {
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        // Most callbacks only log; onAdLoaded is the only one that changes the screen.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // The request runs asynchronously, which is why the listener is set before this call.
        nativeBannerAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Both ads were created in onCreate and are released before the superclass call.
        banner.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * The parameter shadows the field of the same name; both refer to the same object, because
     * onAdLoaded calls this only when they match.
     */
    private void inflateNativeBannerAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Each call adds a new child to this container; since only one request is made per
        // activity, one unit is added.
        mnativeAdLayout = findViewById(R.id.native_banner_ad_container4);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without attaching to a parent (attachToRoot false), then added to the container
        // explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, this.nativeadlayout, false);
        mnativeAdLayout.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view is tied to this ad and container; clearing the holder first and
        // inserting at index 0 keeps a single AdChoices view at the front.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, mnativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action, so the row does not shift.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button react to clicks; the icon view is passed
        // separately for the ad's icon, and adView is the registered container.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }
}
