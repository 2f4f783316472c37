package com.altevia.cp.main.lifepay;

/**
 * The extras of the life-pay screens.
 */
public class LifePayExtras {
    public static String getTitleKey() {
        return "string_title";
    }

    public static String getTypeKey() {
        return "order_type";
    }
}
