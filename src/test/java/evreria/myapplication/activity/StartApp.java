/*
 * Finds the launcher activity through the package manager instead of naming it. For each page the
 * adapter reports, it selects the tab, waits through Pages.settle and prints one "name |
 * description | time" line per laid-out row. It then draws the whole window into a bitmap and
 * saves it as target/<title>.png. The NATIVE graphics mode makes draw() render real pixels.
 */
package evreria.myapplication.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import evreria.myapplication.R;

/**
 * Runs the app for the README's start command (plain mvn test leaves it out): starts the launcher
 * activity against the API that the "ico.api.url" property names, prints each tab's rows and
 * writes a screenshot of each tab to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName and asSubclass throw if the manifest's launcher class cannot be loaded or
        // is not an Activity.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast throws ClassCastException when the launcher is some activity other than
        // MainActivity.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(main, launcher).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
            pager.setCurrentItem(tab);
            Pages.settle();
            CharSequence title = pager.getAdapter().getPageTitle(tab);
            System.out.println("== " + title);
            RecyclerView list = Pages.list(activity, tab);
            // getChildCount counts only the rows the RecyclerView has laid out, so a long list
            // prints just the rows that fit on the screen.
            for (int row = 0; row < list.getChildCount(); row++) {
                View item = list.getChildAt(row);
                System.out.println(text(item, R.id.name_tv) + " | " + text(item, R.id.description_tv) + " | " + text(item, R.id.time_tv));
            }
            View screen = activity.getWindow().getDecorView();
            // The decor view has a size only because setup() laid it out; a zero width or height
            // would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The title names the file, so the Live tab gives target/Live.png. The target/ folder
            // must already exist, and try-with-resources closes the stream even if compress fails.
            try (FileOutputStream out = new FileOutputStream("target/" + title + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static CharSequence text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText();
    }
}
