package com.altevia.cp.main.bill.viewpagercards;

/**
 * A card of the bills tab's carousel: its picture and up to two button labels.
 */
public class PagerCardInfo {
    public final int bgRes;
    public final String leftBtn;
    public final String rightBtn;

    public PagerCardInfo(int bgRes) {
        this(bgRes, null, null);
    }

    public PagerCardInfo(int bgRes, String btn) {
        this(bgRes, btn, null);
    }

    public PagerCardInfo(int bgRes, String leftBtn, String rightBtn) {
        this.bgRes = bgRes;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
    }
}
