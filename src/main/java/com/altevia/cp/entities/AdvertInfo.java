package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * An advert: its picture and the page it opens.
 */
public class AdvertInfo implements Serializable {
    private String title;
    private String imageUrl;
    private String pageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
