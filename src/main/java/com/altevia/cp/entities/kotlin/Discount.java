package com.altevia.cp.entities.kotlin;

import java.io.Serializable;

/**
 * An offer of the discover tab's strip: its picture, title and page.
 */
public class Discount implements Serializable {
    private String speNo;
    private String title;
    private String imgUrl;
    private String url;

    public String getSpeNo() {
        return speNo;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
