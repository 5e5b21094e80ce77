/*
 * Holds app-wide state through a lazily created singleton and static fields: fixed lists of video
 * id strings keyed by channel name, a restricted-title list, and the last parsed channel list.
 * init must run before the first getController call. It fills the map only while no instance
 * exists and never creates one, so after getController it does nothing, and getChannelListArray
 * then throws. parseChannelList sends a JSON response through ParseResponse, and getChannelList
 * hands back the result.
 */
package com.zenletra.cartoon.ui.ui;

import android.graphics.Typeface;
import android.util.Log;

import com.zenletra.cartoon.ui.models.VideoItemModel;
import com.zenletra.cartoon.ui.network.ParseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.xmlpull.v1.XmlPullParser;

public class Controller {
    /**
     * Fixed id strings returned by getChannelListArray for the first map key, and also for any
     * name the map does not hold.
     */
    public static final String[] tomAndJerryVideoListArr = {
            "dCR0-eLAyNU",
            "Rd3bkUqoJ6k",
            "YlgkhRSYUVI",
            "nwBp_OW_wkg",
            "7iKHatHnLnk",
            "MhiOlFHg7Mk",
            "UnMTJ0cwTwc",
            "aYfG_7ow9ng",
            "o9zPcmUySYM",
            "L5TkeshVRhg",
            "azmrcm13ksw",
            "jXtnl4X4vXY",
            "82-aB_D0ZoI",
            "ZY-UkZrVnAw",
            "n0qxt4AlXN4",
            "-L1QON_ol7c",
            "1Wj7nKz3w1w",
            "2EZo17XagVQ",
            "TSCBo2hzdCo",
            "E9tW8i9eq5c",
            "VrCCui1AKdg",
            "Lcp2lrZhC6E",
            "NCRh77r4g0M",
            "7lGzTnfE8aw",
            "OOWyJOGbX5k",
            "LmzMXtKI5UQ",
            "RS-L1X9n1xE",
            "mwo7k124scE",
            "np65quFsxbo",
            "o5rEqjOeKp0",
            "R_Mc2iJnE8Y",
            "isFkFWxu21c",
            "s0p1FlqM76g",
            "1NoWIO0fdpU",
            "qXOr9QFG7FY",
            "9w2DJYdechg",
            "KLffnFeC75c",
            "QGMpHVyz62Y",
            "SseGw3tZ2VU",
            "SutNQdefmUM",
            "8CFMFPa1kVU",
            "7A_ovYw6pYk",
            "RFvFiJQtgm4",
            "7CC5c1f-RDc",
            "WiaL0oD2LK8",
            "xCRolcrHv-Q",
            "g11JjVF618g",
            "ivag0CfOcNc",
            "aQch7s56BQI",
            "YzFPBuRt57c",
            "5uwcSf6ip7Q",
            "F6qGc9zAw8E",
            "BEYzwfMuKiM",
            "n4OFVR3V6G8",
            "n1gs_zh8zuM",
            "0iaz95hm8HU",
            "ePQNyVChOMk",
            "9MoTWtuwpV4",
            "TUWhcKiBb8k",
            "7SH73PotCY8",
            "W4bokcTVzkw",
            "_KxK374rWzI",
            "MYNZjrWszT0",
            "dAZFeVQ9iJY",
            "Oy_CXDYrHTQ",
            "zXKVgQZFUfA",
            "WsiRg76p2Sk",
            "HrdaQTgmXVc",
            "Prilntor_lk",
            "2ba-JE8oPZ4",
            "ISvW4q-QG_g",
            "akZUK5SG1TU",
            "re7iwiLLEEI",
            "7lDpCPsLcQg",
            "cPkGC6jjeXM",
            "t2VYfy5dMuA",
            "mj5tBzSZ9m8",
            "zxXKoMMxiRo",
            "JHnU3W0j-ws",
            "km5Nr5eB3YE",
            "qyd0-I0NV14",
            "XnTkXWSohcA",
            "BhTnKnBFa60",
            "ua4CrmCdVfk",
            "6vPC3gHIUN0",
            "aVL888UxL6Q",
            "6HWLUP099hc",
            "jBaHM5_unV8",
            "7mNu1DaTVDY",
            "ylvsWT34Bvk",
            "ynOP6t7dndU",
            "tMqRaPTQhjU",
            "Pb3xlnwZSJs",
            "ltQosGnQwTA",
            "9AzK6_7UPvU",
            "UgxTmw5fMSQ",
            "4Lgutm-yNi4",
            "eOTQzNKmjs8",
            "NBYt2G19Cn0"

    };


    /**
     * Returned by getChannelListArray for the second map key.
     */
    public static final String[] donaldDuckVideoListArr = {
            "LNDtGfUmZ4s",
            "_RUugC7QsBY",
            "XCeQo8ZK7Jw",
            "cx90kr5IAJo",
            "YkfkFLyUrNs",
            "55gd1f647FY",
            "hsCPxLUuVpA",
            "gUJMfDvAhJg",
            "kdFFOKnOJwQ",
            "OcIHcnetvdk",
            "vusS5STWPrs",
            "Gpm8KF6SHcg",
            "2rTmfUT3vuc",
            "l9Nu1-y4t0c",
            "8YQO1fuzcyU",
            "fkxT6bG1zHk",
            "eugv70BCPx8",
            "1qxAAZq5XWM",
            "IeymF6DwICI",
            "p13Ic0krUPo",
            "h4etbIc-Eac",
            "67_vpYMludQ",
            "KCO0gNGddSc",
            "qrTSQrhSHM0",
            "KlTVJi5FVtw",
            "UesaNbzFJYE",
            "vtyabbKAZw",
            "FOPSqjtH-9E",
            "S5X22XrXOMA",
            "Y01f_zMQdB4",
            "6tj6AkL4Rzs",
            "C5g7qjMy9Sk",
            "pXBGYuMwn7o",
            "mBOOPRvOc24",
            "pP8gCldzLY8",
            "gbnADFD2p9E",
            "iys3JGQ7PdI",
            "UNtjsja0ASM",
            "yRSPtkhCgaw",
            "KRS_JirCxok",
            "lx7HM7nkvok",
            "oCuU-FqeByg",
            "Xs6sWMrZ8Ac",
            "N8nYw5YNW_Y",
            "tYQRuBfyikc",
            "mDGao4DJ5hk"

    };

    /**
     * Returned by getChannelListArray for the third map key.
     */
    public static final String[] waltDisneyGoofyVideoListArr = {
            "8oZSdSbf5_Y",
            "si28ZcDCtGw",
            "A4N0K2aOWHE",
            "glb_X6xQn2A",
            "Hr4fsxIRj54",
            "0Kd21Y2SZpQ",
            "LRl-wNm5dac",
            "GAWi8NKrj50",
            "FHth3ZAP18M",
            "GUd60n8KyQk",
            "mpTb5hw_rss",
            "NG81qwANZn8",
            "g81Eu87G-Y4",
            "Oo7Q0Hg2uLc",
            "ljhs1ZFSBT0",
            "wGNdGMhTkKw",
            "4PSE9kUnbjA",
            "CkYcQ6FxAIg",
            "ObuSq6ukdmQ",
            "A0FFpvViyT0",
            "kVlf0Wu-zMA",
            "7ORcNfdC3EU",
            "BgdxJ3j8Zmk",
            "tMN5jo-_sbM",
            "RsZmU2WqQ6I",
            "OXdZpRawE6E",
            "ByaBh2A5BtU",
            "sgWHIDTAy3Q",
            "ptaE2uxsWos",
            "oJYA_FoU0Ew",
            "mOHUI26mFew",
            "tWHMpC4NyVc",
            "EA1pzz9ef7M",
            "LVtpCVDDswc",
            "kJ8cUIENifY",
            "-K0TSSZUcZA",
            "VYqNeOUQHw0",
            "xFqZdr_Tm8c",
            "MVysF9uk1-I",
            "QeDGD9tFHw4",
            "Z74D98Zg-nU",
            "WapzpMHZZuQ",
            "dM1V7hcGQTM",
            "Zxy9O9BQSgk",
            "aiik2cFf4rU"

    };
    /**
     * Created on the first getController call and kept from then on. init checks it but never sets
     * it.
     */
    private static Controller controller;
    /**
     * Raw map from channel name to id array, which stays null until init has run.
     */
    private static Map channelVideoListMapping;
    private static Map listImageMapping;
    static ArrayList<VideoItemModel> channelList;
    /**
     * While this is null, isRestricted returns false for every name.
     */
    private static ArrayList<String> restrictedList;
    private Typeface tf;
    private XmlPullParser filePullParser;
    /**
     * A new Timer is created by each init call made while no instance exists.
     */
    protected static Timer timer;

    /**
     * Repeated calls before the first getController rebuild the map and create another Timer each
     * time.
     */
    public static void init(MyApplication application) {
        if (controller == null) {
            timer = new Timer();
            channelVideoListMapping = new HashMap();
            // The key holds the HTML entity "&amp;" as written, so lookups must pass that exact
            // text, not "Tom & Jerry".
            channelVideoListMapping.put("Tom &amp; Jerry",
                    tomAndJerryVideoListArr);
            channelVideoListMapping.put("Donald Duck",
                    donaldDuckVideoListArr);
            channelVideoListMapping.put("Walt Disney: Goofy",
                    waltDisneyGoofyVideoListArr);
        }
    }


    public static Controller getController() {
        if (controller == null) {
            controller = new Controller();
        }
        return controller;
    }

    /**
     * Matching uses equals, so it is exact and case-sensitive: "Cars" and "cars" count as
     * different titles.
     */
    public boolean isRestricted(String movieName) {
        boolean restricted = false;
        if (restrictedList != null && restrictedList.contains(movieName)) {
            Log.e("Restricted movie", "" + movieName);
            restricted = true;
        }
        return restricted;
    }

    /**
     * Replaces the shared list with a fresh one on every call and copies the parser's items into
     * it, so this list is separate from the one the parser keeps. A response that is not JSON
     * leaves it empty.
     */
    public void parseChannelList(String response) {
        channelList = new ArrayList<>();

        ParseResponse parseResponse = new ParseResponse();
        channelList.addAll(parseResponse.parseDubsVideos(response));
    }

    /**
     * Returns null until parseChannelList has run. Each reparse builds a new list, so a caller
     * holding an earlier list does not see later results.
     */
    public ArrayList<VideoItemModel> getChannelList() {
        return channelList;
    }

    /**
     * Unknown names fall back to the Tom & Jerry list rather than null. If init has not run, the
     * map is null and this throws NullPointerException.
     */
    public String[] getChannelListArray(String channelName) {
        // The raw map needs the cast. The array returned is the shared static array, not a copy,
        // so changing its elements changes every later lookup.
        return channelVideoListMapping.containsKey(channelName) ?
                (String[]) channelVideoListMapping.get(channelName) : tomAndJerryVideoListArr;
    }
}
