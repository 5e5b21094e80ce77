package com.zenletra.cartoon.ui.ui;

/**
 * Type of MovieDetailsBinding's transition3Sample variable. The binding reads no member of it.
 */
public class Sample {
}
