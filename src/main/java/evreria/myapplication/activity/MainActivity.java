/*
 * Builds the launcher screen around one ViewPager. Its adapter creates the Upcoming, Live and
 * Finished fragments by position, and TABS supplies both the page count and the titles.
 * setupWithViewPager then makes the TabLayout take its tabs from those titles, so tapping a tab
 * and swiping a page stay in step.
 */
package evreria.myapplication.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import evreria.myapplication.R;
import evreria.myapplication.fragment.FinishedFragment;
import evreria.myapplication.fragment.LiveFragment;
import evreria.myapplication.fragment.UpcomingFragment;

/**
 * The launcher: the app's name in the bar, and a tab for each list.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order must match getItem: the title at index i belongs to the fragment made for position
     * i, and the array length sets the number of pages.
     */
    private static final String[] TABS = {"Upcoming", "Live", "Finished"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 or 1 gives a FinishedFragment; getCount limits
                // positions to 0..2. FragmentPagerAdapter calls this only when it has no fragment
                // stored for the position, so a swipe back reuses the one already made.
                return position == 0 ? new UpcomingFragment() : position == 1 ? new LiveFragment() : new FinishedFragment();
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
