package com.zenletra.cartoon.ui.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Constants {

    /**
     * Cuts ids, in order, into pages of size ids each. The last page holds the rest.
     */
    public static List<String[]> splitArray(int size, String[] ids) {
        List<String[]> pages = new ArrayList<>();
        for (int start = 0; start < ids.length; start += size) {
            pages.add(Arrays.copyOfRange(ids, start, Math.min(start + size, ids.length)));
        }
        return pages;
    }
}
