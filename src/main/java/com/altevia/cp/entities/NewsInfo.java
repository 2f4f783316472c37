package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A news item: its title and the page it opens.
 */
public class NewsInfo implements Serializable {
    private String title;
    private String contentUrl;

    public String getTitle() {
        return title;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return title;
    }
}
