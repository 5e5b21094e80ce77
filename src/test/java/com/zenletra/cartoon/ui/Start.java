package com.zenletra.cartoon.ui;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenletra.cartoon.ui.ui.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would and does the host's part: runs the main looper until the first
 * page is shown, prints what the screen shows and saves a picture of it to target/screen.png.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /** Lets the main looper run until done holds or seconds pass. */
    public static void waitFor(int seconds, Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.fab_recycler_view);
        waitFor(30, () -> grid.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
        // Picasso delivers the thumbnails through the main looper a little later,
        waitFor(10, () -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.movie_thumbnail)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        // and fades them in over 200 ms of the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        System.out.println("Title: " + ((Toolbar) activity.findViewById(R.id.fab_toolbar)).getTitle());
        if (grid.getAdapter() == null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Shown: " + ((TextView) grid.getChildAt(i).findViewById(R.id.movie_name)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
