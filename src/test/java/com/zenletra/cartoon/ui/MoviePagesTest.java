package com.zenletra.cartoon.ui;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zenletra.cartoon.ui.models.MovieDetailsModel;
import com.zenletra.cartoon.ui.models.MovieItemModel;
import com.zenletra.cartoon.ui.network.BrowserInterceptor;
import com.zenletra.cartoon.ui.network.ConnectServer;
import com.zenletra.cartoon.ui.network.ConnectServer2;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The movie list and details pages, parsed from markup or fetched from a server of the test's own
 * that answers every path with the page in {@link #page}.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviePagesTest {
    private String page;
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("X-Page", "movie");
            exchange.sendResponseHeaders(201, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/movie/1";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void articleListGivesEachMovieInPageOrder() {
        List<MovieItemModel> movies = new ConnectServer().parseMovieListResponse(
                "<article><a href='/m/one'><div class='artwork' style='background:url(http://img/1.jpg)'></div>"
                        + "<p>One</p></a><div class='rating-overlay'>7.1</div></article>"
                        + "<article><a href='/m/two'><div class='artwork' style='background:url(http://img/2.jpg)'></div>"
                        + "<p>Two</p></a><div class='rating-overlay'>6.0</div></article>");
        assertEquals(2, movies.size());
        assertMovie(movies.get(0), "One", "/m/one", "http://img/1.jpg", "7.1", null);
        assertMovie(movies.get(1), "Two", "/m/two", "http://img/2.jpg", "6.0", null);
    }

    @Test
    public void itemListCutsTheTitleTailAndFallsBackToTheHeading() {
        List<MovieItemModel> movies = new ConnectServer2().parseMovieListResponse(
                "<div class='item'><a href='/a'><img src='a.jpg'></a><span class='ttps'>Cartoon (2001) HD</span>"
                        + "<span class='ytps'>2001</span><span class='imdb'>IMDb 7.5</span><h2>Ignored</h2></div>"
                        + "<div class='item'><a href='/b'><img src='b.jpg'></a><span class='ttps'></span>"
                        + "<span class='ytps'>1999</span><span class='imdb'>IMDb 6.2</span><h2>Heading (1999)</h2></div>");
        assertEquals(2, movies.size());
        assertMovie(movies.get(0), "Cartoon ", "/a", "a.jpg", "IMDb 7.5", "2001");
        assertMovie(movies.get(1), "Heading ", "/b", "b.jpg", "IMDb 6.2", "1999");
    }

    private static void assertMovie(MovieItemModel movie, String name, String url, String poster, String rate, String year) {
        assertEquals(name, movie.getMovieName());
        assertEquals(url, movie.getMovieUrl());
        assertEquals(poster, movie.getPosterUrl());
        assertEquals(rate, movie.getRateText());
        assertEquals(year, movie.getYearText());
    }

    @Test
    public void videoPageGivesItsDetailsAndTheOpenloadLink() {
        MovieDetailsModel details = new ConnectServer().parseMovieDetails(
                "<div class='video-page-container'><div class='row-fluid'><img src='big.jpg'>"
                        + "<span class='tv-small-details'>1950</span><p>A chase.</p>"
                        + "<div class='casts'>Fred Quimby</div><div class='cast_names'>Tom, Jerry</div></div>"
                        + "<script>var mov_id = 7; openloadLink = 'https://video/7';</script></div>");
        assertDetails(details, "big.jpg", "1950", "A chase.", "Fred Quimby", "Tom, Jerry", "https://video/7");
    }

    @Test
    public void detailsPageIsFetchedAndParsed() throws Exception {
        page = "<iframe src='https://video/9'></iframe><div class='entry-content'><p>Ducks.</p></div>"
                + "<p class='meta_dd'><a href='/c'>Jack King</a></p>"
                + "<p class='meta_dd'><a href='/s1'>Donald</a>, <a href='/s2'>Daisy</a></p>";
        MovieDetailsModel details = new ConnectServer2().getMovieDetails(url);
        assertDetails(details, null, null, "Ducks.", "Jack King", "Donald, Daisy", "https://video/9");
    }

    private static void assertDetails(MovieDetailsModel details, String poster, String year, String text,
                                      String creator, String cast, String video) {
        assertEquals(poster, details.getMovieLargePoster());
        assertEquals(year, details.getYearOfRelease());
        assertEquals(text, details.getMovieDetails());
        assertEquals(creator, details.getCreator());
        assertEquals(cast, details.getStarCast());
        assertEquals(video, details.getVideoURL());
    }

    @Test
    public void browserInterceptorPassesTheResponseThroughUnchanged() throws Exception {
        page = "unchanged body";
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BrowserInterceptor()).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(201, response.code());
            assertEquals("movie", response.header("X-Page"));
            assertEquals(url, response.request().url().toString());
            assertEquals("unchanged body", response.body().string());
        }
    }
}
