/*
 * Robolectric tests of DetailsActivity. Each test builds the activity through open(), from an
 * intent that carries a "sender" string and an ICO that Gson parses from the ICO string. The tests
 * check the text fields and the cards hidden for a live ICO. They also check that the toolbar's up
 * button ends the activity, that the two link buttons open UrlActivity and how often the
 * interstitial shows. The interstitial test needs Utils.COUNT reset first, because that field is
 * static and keeps its value from one activity to the next.
 */
package evreria.myapplication.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import evreria.myapplication.R;
import evreria.myapplication.helper.Utils;
import evreria.myapplication.model.Finished;
import evreria.myapplication.model.Live;
import evreria.myapplication.model.Upcoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * Gson's fromJson reads leniently, so these single quotes parse. Keys a type lacks, such as
     * coin_symbol when the string is parsed as Upcoming or Live, are skipped, so one string serves
     * all three types.
     */
    private static final String ICO = "{'name':'Aurora Grid','start_time':'2017-09-01','end_time':'2017-10-15',"
            + "'website_link':'https://aurora.example/','icowatchlist_url':'https://watchlist.example/aurora',"
            + "'coin_symbol':'AUR','price_usd':'0.42','all_time_roi':'310%'}";

    /**
     * Passes the parsed ICO as a Serializable extra. setup() runs create, start, resume and
     * visible, so the views are filled before the test reads them.
     */
    private static DetailsActivity open(String sender, Class<? extends Serializable> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("sender", sender).putExtra("data", new Gson().fromJson(ICO, type));
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    @Test
    public void finishedIcoShowsItsCardsAndLiveOneHidesThem() {
        DetailsActivity activity = open("finished", Finished.class);
        assertEquals("Aurora Grid", ((TextView) activity.toolbar.findViewById(R.id.toolbar_title)).getText());
        assertEquals("Aurora Grid", activity.name.getText().toString());
        assertEquals("Starting: 2017-09-01", activity.startTime.getText().toString());
        assertEquals("Ending: 2017-10-15", activity.endTime.getText().toString());
        assertEquals("AUR", activity.coin_symbol.getText().toString());
        assertEquals("$0.42", activity.price.getText().toString());
        assertEquals("310%", activity.roi.getText().toString());
        assertEquals(View.VISIBLE, activity.priceCard.getVisibility());

        // The same data with a "live" sender must hide the three cards for finished ICOs, while
        // the end time still shows.
        DetailsActivity live = open("live", Live.class);
        assertEquals("Ending: 2017-10-15", live.endTime.getText().toString());
        assertEquals(View.GONE, live.symbolCard.getVisibility());
        assertEquals(View.GONE, live.priceCard.getVisibility());
        assertEquals(View.GONE, live.roiCard.getVisibility());

        // The toolbar's navigation button is an ImageButton child. Clicking every such child must
        // finish the activity.
        for (int i = 0; i < live.toolbar.getChildCount(); i++) {
            if (live.toolbar.getChildAt(i) instanceof ImageButton) {
                live.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(live.isFinishing());
    }

    @Test
    public void eachButtonOpensItsPageUnderTheIcoName() {
        // Each pair is a button's visible text and the URL that button must hand to UrlActivity. A
        // fresh activity per pair means getNextStartedActivity sees only that one click.
        String[][] pages = {{"Website", "https://aurora.example/"}, {"More details", "https://watchlist.example/aurora"}};
        for (String[] page : pages) {
            DetailsActivity activity = open("upcoming", Upcoming.class);
            ArrayList<View> buttons = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(buttons, page[0], View.FIND_VIEWS_WITH_TEXT);
            buttons.get(0).performClick();

            // Robolectric records the intent instead of launching it, so the test starts
            // UrlActivity from it. The WebView is the first child of the content frame, since
            // UrlActivity sets it as its whole content.
            Intent started = shadowOf(activity).getNextStartedActivity();
            UrlActivity url = Robolectric.buildActivity(UrlActivity.class, started).setup().get();
            WebView webView = (WebView) ((ViewGroup) url.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(page[1], shadowOf(webView).getLastLoadedUrl());
            assertEquals("Aurora Grid", url.getTitle().toString());
        }
    }

    @Test
    public void interstitialShowsOnEverySecondScreenBesideTheBanner() {
        // Reset because the counter is static and earlier tests may have opened DetailsActivity;
        // the expected [0, 1, 1, 2] assumes it starts at zero.
        Utils.COUNT = 0;
        int[] shown = new int[4];
        for (int screen = 0; screen < 4; screen++) {
            DetailsActivity activity = open("live", Live.class);
            // The stub writes one log line per show(), so shown[i] is the total shown once screen
            // i is open. The first opening shows none, the second shows one, the third none and
            // the fourth the second one. Every screen must also hold exactly one banner.
            shown[screen] = ShadowLog.getLogsForTag("InterstitialAd").size();
            assertEquals(1, ((LinearLayout) activity.findViewById(R.id.adView)).getChildCount());
        }
        assertEquals("[0, 1, 1, 2]", Arrays.toString(shown));
    }
}
