/*
 * Shared intent-extra keys and the request code used when the filter dialog starts area selection.
 */
package com.altevia.cp.main.discover.discount;

public final class FilterConstants {
    public static final String KEY_AREA = "key_area";
    public static final String KEY_SPE = "key_speNo";
    public static final String KEY_CITY = "key_city";
    public static final int REQUEST_CODE_AREA = 113;
}
