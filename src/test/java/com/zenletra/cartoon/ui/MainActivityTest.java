package com.zenletra.cartoon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenletra.cartoon.ui.ui.Controller;
import com.zenletra.cartoon.ui.ui.MainActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's screens, started as Android starts them, against a videos endpoint of the test's own
 * that answers each requested id with the title "Title <id>".
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<List<String>> requests = new CopyOnWriteArrayList<>();
    private boolean answerNothing;
    private volatile CountDownLatch hold = new CountDownLatch(0);
    private HttpServer server;
    private MainActivity activity;
    private RecyclerView grid;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/youtube/v3/videos", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            List<String> ids = Arrays.asList(query.replaceAll(".*id=([^&]*).*", "$1").split(","));
            requests.add(ids);
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            StringBuilder json = new StringBuilder("{\"items\":[");
            for (String id : answerNothing ? Arrays.<String>asList() : ids) {
                json.append(json.length() > 10 ? "," : "")
                        .append("{\"id\":\"").append(id).append("\",\"snippet\":{\"title\":\"Title ").append(id).append("\"}}");
            }
            byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("youtube.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/");
    }

    @After
    public void stopServer() {
        System.clearProperty("youtube.api");
        server.stop(0);
    }

    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.fab_recycler_view);
        Start.waitFor(20, () -> grid.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
    }

    private static List<String> ids(String[] channel, int from) {
        return Arrays.asList(channel).subList(from, from + 15);
    }

    private String toolbarTitle() {
        return ((Toolbar) activity.findViewById(R.id.fab_toolbar)).getTitle().toString();
    }

    @Test
    public void startShowsTheFirstPageOfTomAndJerry() throws Exception {
        start();
        assertEquals("Tom & Jerry", toolbarTitle());
        assertEquals(Arrays.asList(ids(Controller.tomAndJerryVideoListArr, 0)), requests);
        assertEquals(15, grid.getAdapter().getItemCount());
        assertEquals("Title dCR0-eLAyNU", ((TextView) grid.getChildAt(0).findViewById(R.id.movie_name)).getText());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        start();
        grid.scrollToPosition(14);
        Start.waitFor(20, () -> grid.getAdapter().getItemCount() == 30);
        assertEquals(ids(Controller.tomAndJerryVideoListArr, 15), requests.get(1));
        assertEquals(30, grid.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyFirstPageShowsAToastAndNoGrid() throws Exception {
        answerNothing = true;
        start();
        assertEquals("Please try again later.", ShadowToast.getTextOfLatestToast());
        assertNull(grid.getAdapter());
    }

    @Test
    public void leavingTheScreenWhileTheFirstPageLoadsShowsNoToast() throws Exception {
        answerNothing = true;
        hold = new CountDownLatch(1);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ProgressBar progressBar = (ProgressBar) screen.get().findViewById(R.id.progress_bar);
        screen.pause().stop().destroy();
        hold.countDown();
        Start.waitFor(20, () -> progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, progressBar.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingDonaldDuckInTheDrawerShowsItsChannel() throws Exception {
        start();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_donald_duck, 0);
        Start.waitFor(20, () -> requests.size() == 2 && ((RecyclerView) activity.findViewById(R.id.fab_recycler_view)).getAdapter() != null);
        assertEquals("Donald Duck", toolbarTitle());
        assertEquals(ids(Controller.donaldDuckVideoListArr, 0), requests.get(1));

        // A channel whose first page can't be fetched shows the toast, not the last channel's videos.
        server.stop(0);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_walt_disney_goofy, 0);
        Start.waitFor(20, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Walt Disney: Goofy", toolbarTitle());
        assertEquals("Please try again later.", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.fab_recycler_view)).getAdapter());
    }

    @Test
    public void tappingAVideoOpensItsWatchPage() throws Exception {
        start();
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=Rd3bkUqoJ6k", intent.getDataString());
    }
}
