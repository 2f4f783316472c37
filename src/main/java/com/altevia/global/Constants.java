package com.altevia.global;

import java.text.DecimalFormat;

/**
 * Formats shared by the loan screens.
 */
public class Constants {
    public static final DecimalFormat AMOUNT_FORMAT = GlobalConfig.AMOUNT_FORMAT;
}
