/*
 * Turns a JSON response with an "items" array into VideoItemModel objects, reading each item's id,
 * snippet title and four thumbnail URLs. Results are kept in static fields, so every instance
 * shares them and each call replaces the previous list.
 */
package com.zenletra.cartoon.ui.network;

import com.zenletra.cartoon.ui.models.VideoItemModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseResponse {

    static JSONArray vidArray = null;
    static ArrayList<VideoItemModel> channelList;

    public ArrayList<VideoItemModel> parseDubsVideos(String response) {
        VideoItemModel item;
        try {
            // The list is created before parsing, so a response that is not JSON or lacks "items"
            // returns an empty list rather than an older one.
            channelList = new ArrayList<>();
            JSONObject responseObject = new JSONObject(response);
            vidArray = responseObject.getJSONArray("items");

            for (int i = 0; i < vidArray.length(); i++) {
                item = null;
                try {
                    // Fields are read in this order: id, title, then the default, medium, high and
                    // standard thumbnails. The first missing key ends reading for that item, so a
                    // missing "medium" also leaves high and standard unset.
                    item = new VideoItemModel();

                    String videoId = vidArray.getJSONObject(i).getString("id");

                    item.setVideoId(videoId);

                    JSONObject snippetObject = vidArray.getJSONObject(i).getJSONObject("snippet");

                    String title = snippetObject.getString("title");

                    item.setTitle(title);

                    JSONObject thumbnailsObj = snippetObject.getJSONObject("thumbnails");
                    JSONObject defaultObj = thumbnailsObj.getJSONObject("default");
                    String defaultImageUrl = defaultObj.getString("url");
                    item.setDefImageUrl(defaultImageUrl);

                    JSONObject mediumObj = thumbnailsObj.getJSONObject("medium");
                    String mediumImageUrl = mediumObj.getString("url");
                    item.setMedImageUrl(mediumImageUrl);

                    JSONObject highObj = thumbnailsObj.getJSONObject("high");
                    String highImageUrl = highObj.getString("url");
                    item.setHighImageUrl(highImageUrl);

                    JSONObject standard = thumbnailsObj.getJSONObject("standard");
                    String standardImageUrl = standard.getString("url");
                    item.setStandardImageUrl(standardImageUrl);

                } catch (Exception e) {
                }

                // Partially parsed items are still added
                channelList.add(item);

            }


        } catch (Exception e) {
            // Errors are only printed, and the caller gets whatever list was built up to the
            // failure.
            e.printStackTrace();
        }
        return channelList;
    }
}
