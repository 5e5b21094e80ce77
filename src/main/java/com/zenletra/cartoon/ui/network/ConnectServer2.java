/*
 * Scrapes a list page and a detail page with OkHttp and maps them to movie models with jsoup.
 * connect fetches with a fixed User-Agent and passes the body to parseMovieListResponse, which
 * asks the shared Controller to drop restricted titles. getMovieDetails fetches a full URL and
 * passes the body to parseMovieDetails. Both fetches block the calling thread and return the
 * parsed body whatever the HTTP status.
 */
package com.zenletra.cartoon.ui.network;

import com.zenletra.cartoon.ui.models.MovieDetailsModel;
import com.zenletra.cartoon.ui.models.MovieItemModel;
import com.zenletra.cartoon.ui.ui.Controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ConnectServer2 {

    /**
     * serviceURL must be a complete URL, since no host is prefixed here.
     */
    public ArrayList<MovieItemModel> connect(String serviceURL) throws IOException {
        Request request = new Request.Builder()
                .url(serviceURL)
                .get()
                .addHeader("User-Agent","Dalvik/2.1.0(Linux; U Android 6.0; Lenovo A7000-a Build/MRA58K)")
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        Response response = client.newCall(request).execute();
        String responses = response.body().string();

        return parseMovieListResponse(responses);
    }

    /**
     * Makes one item per div.item, minus restricted titles. Missing fields become empty strings
     * rather than null.
     */
    public ArrayList<MovieItemModel> parseMovieListResponse(String input) {

        Document doc = Jsoup.parse(input);
        Elements moviesListElements = doc.select("div.item");
        ArrayList<MovieItemModel> movieList = new ArrayList<>();

        for (Element movieListElement : moviesListElements) {
            String movieUrl = movieListElement.select("a[href]").attr("href");
            String posterURL = movieListElement.select("img[src]").attr("src");
            String rate = movieListElement.select("span.imdb").text();


            String movieName = movieListElement.select("span.ttps").text();
            String year = movieListElement.select("span.ytps").text();
            String movieNameH2 = movieListElement.select("h2").text();

            MovieItemModel movieItemModel = new MovieItemModel();
            movieItemModel.setMovieUrl(movieUrl);
            movieItemModel.setPosterUrl(posterURL);
            movieItemModel.setRateText(rate);
            movieItemModel.setYearText(year);

            // The title comes from span.ttps, or from the h2 when that span is empty. The
            // restriction check runs on the full text before trimming, so the restricted list must
            // hold names exactly as the page shows them, including anything in parentheses.
            if (!movieName.equals("")) {
                if (Controller.getController().isRestricted(movieName)) continue;
                // Cuts from the first "(" to the end but keeps the space before it, so "Cars
                // (2006)" becomes "Cars ".
                movieName = movieName.replaceAll("\\(.*?$", "");
                movieItemModel.setMovieName(movieName);
            } else {
                if (Controller.getController().isRestricted(movieNameH2)) continue;
                movieNameH2 = movieNameH2.replaceAll("\\(.*?$", "");
                movieItemModel.setMovieName(movieNameH2);
            }

            movieList.add(movieItemModel);
        }

        return movieList;
    }

    /**
     * serviceURL is used as a full URL, with no host prefix and no extra headers.
     */
    public MovieDetailsModel getMovieDetails(String serviceURL)throws IOException {
        Request request = new Request.Builder()
                .url(serviceURL)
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

    public MovieDetailsModel parseMovieDetails(String input) {

        MovieDetailsModel movieDetailsModel = new MovieDetailsModel();
        Document doc = Jsoup.parse(input);

        // Takes the src of the first iframe that has one as the video URL, or an empty string when
        // there is none.
        String oloadUrl = doc.select("iframe[src]").attr("src");
        String descText = doc.select("div.entry-content").select("p").text();

        movieDetailsModel.setVideoURL(oloadUrl);
        movieDetailsModel.setMovieDetails(descText);

        Elements creatorElements = doc.select("p.meta_dd");
        // select on an element also matches that element itself, so articleString is this
        // paragraph's own full text. Paragraphs without link text are skipped. Text with a comma,
        // such as "A, B", is taken as the cast, and any other text as the creator. Later
        // paragraphs overwrite earlier ones.
        for (Element article : creatorElements) {
            if(!article.select("a[href]").text().isEmpty()){
                String articleString = article.select("p.meta_dd").text();
                if(articleString.contains(",")) movieDetailsModel.setStarCast(articleString);
                else movieDetailsModel.setCreator(articleString);
            }
        }
        return movieDetailsModel;
    }
}
