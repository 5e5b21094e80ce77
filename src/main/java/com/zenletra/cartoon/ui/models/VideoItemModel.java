/*
 * Carries one video entry: an id, a title, a count and five image URLs for different sizes, each
 * behind a plain getter and setter that store the value as given, null included, with no
 * validation or derivation.
 */
package com.zenletra.cartoon.ui.models;

public class VideoItemModel {

    /**
     * Identifier string for the video; nothing here enforces that it is non-empty or unique.
     */
    private String videoId;
    private String title;

    /**
     * The five image URL fields are independent: setting one never fills or changes another, so a
     * caller choosing a size must handle any that are still null.
     */
    private String defImageUrl;
    private String medImageUrl;
    private String highImageUrl;
    private String standardImageUrl;
    private String maxresImageUrl;
    /**
     * Held as text, so any numeric parsing or range check falls to the caller.
     */
    private String videoCount;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDefImageUrl() {
        return defImageUrl;
    }

    public void setDefImageUrl(String defImageUrl) {
        this.defImageUrl = defImageUrl;
    }

    public String getMedImageUrl() {
        return medImageUrl;
    }

    public void setMedImageUrl(String medImageUrl) {
        this.medImageUrl = medImageUrl;
    }

    public String getHighImageUrl() {
        return highImageUrl;
    }

    public void setHighImageUrl(String highImageUrl) {
        this.highImageUrl = highImageUrl;
    }

    public String getStandardImageUrl() {
        return standardImageUrl;
    }

    public void setStandardImageUrl(String standardImageUrl) {
        this.standardImageUrl = standardImageUrl;
    }

    public String getMaxresImageUrl() {
        return maxresImageUrl;
    }

    public void setMaxresImageUrl(String maxresImageUrl) {
        this.maxresImageUrl = maxresImageUrl;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }
}
