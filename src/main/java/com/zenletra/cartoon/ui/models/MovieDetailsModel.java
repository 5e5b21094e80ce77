/*
 * Holds one movie's detail text: poster reference, release year, description, creator, cast and
 * video URL, as get/set pairs that store values unchanged, so any field stays null until set.
 */
package com.zenletra.cartoon.ui.models;

public class MovieDetailsModel {

    private String movieLargePoster;
    /**
     * Kept as a String, so no year format or range is checked here.
     */
    private String yearOfRelease;
    private String movieDetails;
    private String creator;
    private String starCast;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String videoURL;

    public String getMovieLargePoster() {
        return movieLargePoster;
    }

    public void setMovieLargePoster(String movieLargePoster) {
        this.movieLargePoster = movieLargePoster;
    }

    public String getYearOfRelease() {
        return yearOfRelease;
    }

    public void setYearOfRelease(String yearOfRelease) {
        this.yearOfRelease = yearOfRelease;
    }

    public String getMovieDetails() {
        return movieDetails;
    }

    public void setMovieDetails(String movieDetails) {
        this.movieDetails = movieDetails;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getStarCast() {
        return starCast;
    }

    public void setStarCast(String starCast) {
        this.starCast = starCast;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
