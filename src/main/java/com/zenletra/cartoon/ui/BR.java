/*
 * Integer ids for binding variables; setVariable compares incoming ids against these constants.
 */
package com.zenletra.cartoon.ui;

public class BR {
    public static final int _all = 0;

    public static final int transition3Sample = 1;
}
