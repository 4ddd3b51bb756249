/*
 * Launches the app the way a launcher would, lets its data arrive, and prints what the home screen
 * shows: slide titles, then the Popular, Trending and Categories rows, then a screenshot. The
 * activity class comes from the package manager's launch intent rather than a fixed name. Native
 * graphics mode lets the window be drawn into a real bitmap. If drawing fails, the run still
 * completes and just reports why.
 */
package com.calberen.tamilsongsfreedownload;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start in its host: Android's part, played by Robolectric. Run with
 * mvn -q test -Dtest=StartApp (its name keeps it out of a plain mvn test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calberen.tamilsongsfreedownload");
        // The launch intent's class is loaded by name and checked to be an Activity before
        // Robolectric builds it.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // MainActivity's thumbnail spins forever: frames come only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        // 30 rounds of 100 ms looper time plus a 50 ms real sleep, 3 s and 1.5 s in total. This
        // gives background loads time to post their results to the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        PagerAdapter slides = ((ViewPager) activity.findViewById(R.id.slide_pager)).getAdapter();
        StringBuilder line = new StringBuilder("Slides (" + slides.getCount() + "):");
        for (int i = 0; i < slides.getCount(); i++) {
            // Each page is instantiated into a throwaway FrameLayout rather than read from the
            // pager, so every slide prints, not only the pages the pager has built.
            View page = (View) slides.instantiateItem(new FrameLayout(activity), i);
            line.append(" [").append(((TextView) page.findViewById(R.id.slide_tittle)).getText()).append(']');
        }
        System.out.println(line);
        print(activity, "Popular", R.id.popularList_recycle, R.id.famous_name);
        print(activity, "Trending", R.id.trending_recycler, R.id.famous_name);
        print(activity, "Categories", R.id.categery_recycle, R.id.categery_name);
        View window = activity.getWindow().getDecorView();
        try {
            // The bitmap is sized from the decor view. A zero width or height makes createBitmap
            // throw IllegalArgumentException, which the catch below reports.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, the project root when run
            // through Maven.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved as target/start.png");
        } catch (RuntimeException | LinkageError e) {
            System.out.println("No screenshot: " + e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void print(Activity activity, String title, int list, int text) {
        RecyclerView recycler = activity.findViewById(list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = recycler.getAdapter();
        StringBuilder line = new StringBuilder(title + " (" + rows.getItemCount() + "):");
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Each row gets a fresh holder bound through the adapter itself, so rows outside the
            // laid-out area print too.
            RecyclerView.ViewHolder holder = rows.createViewHolder(recycler, rows.getItemViewType(i));
            rows.bindViewHolder(holder, i);
            line.append(" [").append(((TextView) holder.itemView.findViewById(text)).getText()).append(']');
        }
        System.out.println(line);
    }
}
