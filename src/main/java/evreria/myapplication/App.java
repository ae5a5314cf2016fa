package evreria.myapplication;

import android.app.Application;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the interstitial once when the app starts, for DetailsActivity to show, and hands banners
 * to the screens that ask for one.
 */
public class App extends Application {

    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Public so DetailsActivity can show it. Application.onCreate runs before any activity, so
     * this is set by the time a screen reads it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTERSTITIAL_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts a new banner into the layout, in place of any banner it held.
     */
    public void loadAd(LinearLayout layout) {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        // Clearing first keeps one banner per layout even when a screen calls this again, which
        // DetailsActivityTest checks.
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
