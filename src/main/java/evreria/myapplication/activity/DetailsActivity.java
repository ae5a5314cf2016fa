/*
 * Shows one ICO picked from a list. The adapters start this screen with the item under Utils.DATA
 * and a kind tag under Utils.SENDER. onCreate casts the item by that tag, keeps its website link,
 * watchlist link and name, and fills the views through the matching fill method. The two click
 * handlers open UrlActivity with one of the kept links and the name, so they rely on onCreate
 * having set them. A static counter in Utils rises once per screen and decides when the
 * interstitial shows, while the R.id.adView view goes to app.loadAd from onResume and from the
 * live and upcoming fill methods.
 */
package evreria.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import evreria.myapplication.App;
import evreria.myapplication.R;
import evreria.myapplication.helper.AutoResizeTextView;
import evreria.myapplication.helper.Utils;
import evreria.myapplication.model.Finished;
import evreria.myapplication.model.Live;
import evreria.myapplication.model.Upcoming;

public class DetailsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    AutoResizeTextView name;
    @BindView(R.id.description)
    AutoResizeTextView description;
    @BindView(R.id.start_time)
    AutoResizeTextView startTime;
    @BindView(R.id.end_time)
    AutoResizeTextView endTime;
    @BindView(R.id.symbol)
    AutoResizeTextView coin_symbol;
    @BindView(R.id.price)
    AutoResizeTextView price;
    @BindView(R.id.roi)
    AutoResizeTextView roi;
    @BindView(R.id.symbol_card)
    CardView symbolCard;
    @BindView(R.id.price_card)
    CardView priceCard;
    @BindView(R.id.roi_card)
    CardView roiCard;

    /**
     * Kind tag from the intent; it picks which model field is replaced and which fill method runs.
     */
    String sender;
    String more_details;
    String ico_url;
    String ico_name;
    /**
     * These default instances are replaced in onCreate by the deserialized item for the matching
     * kind; the other two are left as they are.
     */
    Live live = new Live();
    Finished finished = new Finished();
    Upcoming upcoming = new Upcoming();

    App app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Incremented before the ad check, so the first details screen gives 1 (no ad), the second
        // gives 2 (ad if one is loaded), and so on across screens.
        Utils.COUNT++;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Clears the default title; the ICO name goes into the custom toolbar_title view instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, so the up arrow acts like the back
                // key.
                DetailsActivity.super.onBackPressed();
            }
        });

        sender = getIntent().getStringExtra(Utils.SENDER);

        app = (App) getApplication();

        // show the interstitial on every second details screen
        if (Utils.COUNT % 2 ==0 && app.interstitialAd.isLoaded()){
            app.interstitialAd.show();
        }

        // Requires the SENDER extra, because a switch on a null String throws
        // NullPointerException. A tag that matches no case leaves the links and name null.
        switch (sender) {
            case Utils.LIVE:
                live = (Live) getIntent().getSerializableExtra(Utils.DATA);
                ico_url = live.getWebsiteLink();
                more_details = live.getIcowatchlistUrl();
                ico_name = live.getName();
                fillLiveData();
                break;
            case Utils.UPCOMING:
                upcoming = (Upcoming) getIntent().getSerializableExtra(Utils.DATA);
                ico_url = upcoming.getWebsiteLink();
                more_details = upcoming.getIcowatchlistUrl();
                ico_name = upcoming.getName();
                fillUpcomingData();
                break;
            case Utils.FINISHED:
                finished = (Finished) getIntent().getSerializableExtra(Utils.DATA);
                ico_url = finished.getWebsiteLink();
                more_details = finished.getIcowatchlistUrl();
                ico_name = finished.getName();
                fillFinishedData();
                break;
        }

        // Looked up after the switch because ico_name is only set inside it.
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(ico_name);

    }


    @Override
    protected void onResume() {
        super.onResume();
            // Loads the ad view each time the screen returns to the foreground, in addition to the
            // load done by the live and upcoming fill paths.
            app.loadAd(findViewById(R.id.adView));

    }

    /**
     * Loads the image with Picasso and shows the start and end times with clock icons. The symbol,
     * price and ROI cards are not touched here.
     */
    public void fillLiveData(){
        Picasso.with(this).load(live.getImage()).into(icon);
        name.setText(live.getName());
        description.setText(live.getDescription());
        startTime.setText("Starting: " + live.getStartTime());
        startTime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_clock_start),null,null,null);
        endTime.setText("Ending: " + live.getEndTime());
        endTime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_clock_end),null,null,null);
        app.loadAd(findViewById(R.id.adView));
    }

    public void fillUpcomingData(){
        Picasso.with(this).load(upcoming.getImage()).into(icon);
        name.setText(upcoming.getName());
        description.setText(upcoming.getDescription());
        startTime.setText("Starting: " + upcoming.getStartTime());
        startTime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_clock_start),null,null,null);
        endTime.setText("Ending: " + upcoming.getEndTime());
        endTime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_clock_end),null,null,null);
        app.loadAd(findViewById(R.id.adView));
    }
    public void fillFinishedData(){
        Picasso.with(this).load(finished.getImage()).into(icon);
        name.setText(finished.getName());
        description.setText(finished.getDescription());
        startTime.setText("Starting: " + finished.getStartTime());
        startTime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_clock_start),null,null,null);
        endTime.setText("Ending: " + finished.getEndTime());
        endTime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_clock_end),null,null,null);
        // This is the only path that makes the symbol, price and ROI cards visible and fills them.
        // The price is shown prefixed with a dollar sign.
        symbolCard.setVisibility(View.VISIBLE);
        priceCard.setVisibility(View.VISIBLE);
        roiCard.setVisibility(View.VISIBLE);
        coin_symbol.setText(finished.getCoinSymbol());
        price.setText("$"+finished.getPriceUsd());
        roi.setText(finished.getAllTimeRoi());
    }

    /**
     * Opens the ICO's own website in UrlActivity, titled with its name; ico_url stays null if
     * onCreate matched no kind.
     */
    public void icoOnClick(View view){
        startActivity(new Intent(this,UrlActivity.class).putExtra(Utils.URL, ico_url).putExtra(Utils.NAME, ico_name));
    }

    /**
     * Opens the watchlist page for the same ICO, using the link kept in onCreate.
     */
    public void moreDetailsOnClick(View view){
        startActivity(new Intent(this,UrlActivity.class).putExtra(Utils.URL, more_details).putExtra(Utils.NAME, ico_name));
    }
}
