package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * An activity of a banner: its picture, title and page.
 */
public class ActivetInfo implements Serializable {
    private String imgUrl;
    private String title;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
