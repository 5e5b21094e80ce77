/*
 * Downloads web pages with OkHttp and turns their HTML into the app's movie models with jsoup.
 * connect returns a raw body as text. getMovieDetails fetches a detail page under a fixed host and
 * hands the body to parseMovieDetails. parseMovieListResponse works on any list-page string, and
 * the parsers keep no state between calls. Both fetches call execute, which blocks the calling
 * thread, so on Android they must run off the main thread.
 */
package com.zenletra.cartoon.ui.network;

import android.util.Log;

import com.zenletra.cartoon.ui.models.MovieDetailsModel;
import com.zenletra.cartoon.ui.models.MovieItemModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ConnectServer {

    /**
     * Builds a new client for each call and returns the whole body without checking the status
     * code, so an error page comes back as an ordinary string, while a failed connection or a
     * timeout surfaces as IOException.
     */
    public String connect(String serviceURL) throws IOException {
        Request request = new Request.Builder()
                .url(serviceURL)
                .get()
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        Response response = client.newCall(request).execute();
        return response.body().string();
    }

    /**
     * serviceURL is appended directly to the fixed host, so it needs a leading "/": "/m/1" yields
     * the host followed by "/m/1", while "m/1" would run into the host name.
     */
    public MovieDetailsModel getMovieDetails(String serviceURL)throws IOException {
        String url = "http://vumoo.li" + serviceURL;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        Response response = client.newCall(request).execute();
        String responses = response.body().string();

        return parseMovieDetails(responses);
    }

    /**
     * Reads fields only from div.row-fluid inside div.video-page-container. A selector that
     * matches nothing yields an empty string, not null, so a changed page layout gives a model
     * full of blanks rather than an exception.
     */
    public MovieDetailsModel parseMovieDetails(String input) {

        MovieDetailsModel movieDetailsModel = new MovieDetailsModel();
        Document doc = Jsoup.parse(input);
        Elements articles = doc.select("div.video-page-container");

        Elements rowFluid = articles.select("div.row-fluid");
        // attr returns the src of the first matched img that has one. text on the selections below
        // joins the text of every match with spaces, so two p tags become one description.
        String movieLargePoster = rowFluid.select("img").attr("src");
        movieDetailsModel.setMovieLargePoster(movieLargePoster);

        String yearOfRelease = rowFluid.select("span.tv-small-details").text();
        movieDetailsModel.setYearOfRelease(yearOfRelease);

        String movieDetails = rowFluid.select("p").text();
        movieDetailsModel.setMovieDetails(movieDetails);

        String creator = rowFluid.select("div.casts").text();
        movieDetailsModel.setCreator(creator);

        String starCast = rowFluid.select("div.cast_names").text();
        movieDetailsModel.setStarCast(starCast);


        Elements scriptElement = articles.select("script");

        for (Element element : scriptElement) {
            if (element.html().contains("mov_id")) {
                String eleHtmlText = element.html();
                String pattern1 = "openloadLink = '";
                String pattern2 = "';";
                // Pattern.quote makes both markers literal, and the lazy group stops at the first
                // "';" after the opening marker. Without DOTALL, a link that spans a line break is
                // not matched.
                Pattern p = Pattern.compile(Pattern.quote(pattern1) + "(.*?)" + Pattern.quote(pattern2));
                Matcher m = p.matcher(eleHtmlText);
                // Each match overwrites the video URL, so when several scripts or matches exist,
                // the last one wins. If nothing matches, the model's video URL is never set.
                while (m.find()) {
                    String movieURL = m.group(1);
                    System.out.println("=====>>>" + movieURL);
                    movieDetailsModel.setVideoURL(movieURL);
                }
            }
        }

        return movieDetailsModel;
    }

    /**
     * Makes one item per article element even when every field comes out empty, so the list size
     * always equals the number of articles.
     */
    public ArrayList<MovieItemModel> parseMovieListResponse(String input) {

        Document doc = Jsoup.parse(input);
        Elements articles = doc.select("article");
        ArrayList<MovieItemModel> movieList = new ArrayList<>();

        for (Element article : articles) {
            MovieItemModel movieItemModel = new MovieItemModel();
            String movieName = article.select("p").text();

            String movieUrl = article.select("a[href]").attr("href");

            Elements posterElement = article.select("div.artwork");
            // Keeps only what sits inside url(...), e.g. style="background:url(a.jpg)" gives
            // a.jpg. If there is no url(...), the markup is kept as it is. (?s) lets . cross
            // newlines, so the lines around url(...) go too.
            String posterUrl = posterElement.outerHtml().replaceAll("(?s).*url\\((.*?)\\).*", "$1");
            String rateText = article.select("div.rating-overlay").text();

            Log.v("movieName", "" + movieName);
            Log.d("movieUrl", "" + movieUrl);
            Log.e("posterUrl", "" + posterUrl);
            Log.e("rateText", "" + rateText);


            movieItemModel.setMovieName(movieName);
            movieItemModel.setMovieUrl(movieUrl);
            movieItemModel.setPosterUrl(posterUrl);
            movieItemModel.setRateText(rateText);

            movieList.add(movieItemModel);
        }

        return movieList;
    }
}
