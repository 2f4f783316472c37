package com.altevia.cp.main.discover.discount.entities;

import java.io.Serializable;

/**
 * An offer: the shop and its picture, the offer, its category, bank, days, distance and whether it is new (0).
 */
public class Promo implements Serializable {
    private String promoImg;
    private String name;
    private String title;
    private String parentType;
    private String bank;
    private String week;
    private String distance;
    private String url;
    private int isNew;

    public String getPromoImg() {
        return promoImg;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getParentType() {
        return parentType;
    }

    public String getBank() {
        return bank;
    }

    public String getWeek() {
        return week;
    }

    public String getDistance() {
        return distance;
    }

    public String getUrl() {
        return url;
    }

    public int isNew() {
        return isNew;
    }
}
