package com.altevia.cp.main.discover.discount;

import org.jetbrains.annotations.NotNull;

/**
 * Intent extra keys and request code for the area picker.
 */
public final class FilterConstants {
    @NotNull
    public static final String KEY_AREA = "key_area";
    @NotNull
    public static final String KEY_SPE = "key_speNo";
    @NotNull
    public static final String KEY_CITY = "key_city";
    public static final int REQUEST_CODE_AREA = 113;
}
