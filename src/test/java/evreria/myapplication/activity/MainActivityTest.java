/*
 * Robolectric tests of MainActivity against a MockWebServer. They check that each tab loads its
 * list and that a downward pull reloads it. They also check that a dropped connection or a 500
 * hides the spinner and shows one toast per tab. Each test sets the server's dispatcher before
 * building MainActivity, since the requests can start as soon as the activity is set up.
 * Pages.settle then gives the requests time and runs the main looper, so their callbacks land
 * before the asserts.
 */
package evreria.myapplication.activity;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import evreria.myapplication.R;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // ApiClient keeps the Retrofit that it builds first, so every test here talks to this server.
    private static final MockWebServer SERVER = new MockWebServer();

    static {
        // A static initialiser runs when the class loads, so the property is set before any test
        // builds an activity.
        System.setProperty("ico.api.url", SERVER.url("/").toString());
    }

    /** Answers each list with one ICO named after the list and how often it was asked for. */
    private static void answerEachList() {
        // Counts requests per list. merge returns the new count, so the first request for
        // "upcoming" answers "upcoming 1" and the next "upcoming 2", which shows which request
        // filled the screen. The map is concurrent because MockWebServer calls dispatch on its own
        // threads.
        final Map<String, Integer> asked = new ConcurrentHashMap<>();
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A path such as "/upcoming/" becomes "upcoming", which is both the list's key in
                // the reply and the key counted in asked.
                String list = request.getPath().replace("/", "");
                String ico = "{'ico':{'" + list + "':[{'name':'" + list + " " + asked.merge(list, 1, Integer::sum)
                        + "','start_time':'S','end_time':'E'}]}}";
                // The reply is written with single quotes inside Java strings and turned into real
                // JSON here.
                return new MockResponse().setBody(ico.replace('\'', '"'));
            }
        });
    }

    /**
     * Reads one text view in the first row the tab's RecyclerView has laid out; getChildAt(0)
     * gives null if the list has no rows yet.
     */
    private static String firstRow(MainActivity activity, int tab, int id) {
        return ((TextView) Pages.list(activity, tab).getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabShowsItsList() throws Exception {
        answerEachList();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.pager);
        // For each tab: its title, the first ICO's name after one request, and the time line.
        // Upcoming shows the start time; Live and Finished show the end time under different
        // labels.
        String[][] expected = {{"Upcoming", "upcoming 1", "Starts: S"}, {"Live", "live 1", "Ending: E"},
                {"Finished", "finished 1", "Ended: E"}};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            Pages.settle();
            assertEquals(expected[tab][0], tabs.getTabAt(tab).getText());
            assertEquals(expected[tab][1], firstRow(activity, tab, R.id.name_tv));
            assertEquals(expected[tab][2], firstRow(activity, tab, R.id.time_tv));
        }
    }

    @Test
    public void pullingTheListDownReloadsIt() throws Exception {
        answerEachList();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Pages.settle();
        // The list's parent is the pull-to-refresh container, which receives the drag.
        View pull = (View) Pages.list(activity, 0).getParent();
        // The first request came from opening the tab, so the n-th pull must show "upcoming n+1",
        // starting at "upcoming 2".
        for (int pulls = 2; pulls <= 3; pulls++) {
            long now = SystemClock.uptimeMillis();
            // A down at y=10 and moves to 100 and 300 at x=50 make a 290-pixel downward drag. The
            // up ends the gesture, after which the list must have been requested again.
            int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 300},
                    {MotionEvent.ACTION_UP, 300}};
            for (int[] move : moves) {
                pull.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 50, move[1], 0));
            }
            Pages.settle();
            assertEquals("upcoming " + pulls, firstRow(activity, 0, R.id.name_tv));
        }
    }

    @Test
    public void noConnectionOrAServerErrorStopsTheSpinnerAndSaysSo() throws Exception {
        // Two failures in turn: the server drops the connection before replying, then it answers
        // with HTTP 500. Both must end the same way.
        for (final MockResponse failure : new MockResponse[] {
                new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START), new MockResponse().setResponseCode(500)}) {
            SERVER.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return failure;
                }
            });
            // Clears the toasts of the previous round, so the count below covers only this round.
            ShadowToast.reset();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager pager = activity.findViewById(R.id.pager);
            for (int tab = 0; tab < 3; tab++) {
                pager.setCurrentItem(tab);
                Pages.settle();
                ViewGroup pull = (ViewGroup) Pages.list(activity, tab).getParent();
                // Child 1 of the pull container is expected to be its spinner, after the list at
                // child 0.
                assertEquals(View.GONE, pull.getChildAt(1).getVisibility());
            }
            // One toast for each tab's failed load.
            assertEquals(3, ShadowToast.shownToastCount());
            assertEquals("Please Check you internet", ShadowToast.getTextOfLatestToast());
        }
    }
}
