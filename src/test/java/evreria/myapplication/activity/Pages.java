package evreria.myapplication.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import java.time.Duration;

import evreria.myapplication.R;

import static org.robolectric.Shadows.shadowOf;

/** What MainActivityTest and the start command share: waiting for the API, and a tab's list. */
class Pages {

    /** Gives the network a second, delivering what reaches the main looper meanwhile. */
    static void settle() throws InterruptedException {
        // Ten rounds of 100 ms. Sleeping lets OkHttp's threads answer, and idling runs what they
        // posted to the main looper.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The list of the fragment at this tab, which FragmentPagerAdapter tags by the pager's id. */
    static RecyclerView list(MainActivity activity, int tab) {
        // Both the fragment and getView() are null until the tab has been shown and settled, so
        // call this only after that.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab)
                .getView().findViewById(R.id.listView);
    }
}
