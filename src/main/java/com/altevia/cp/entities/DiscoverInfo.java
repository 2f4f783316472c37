/*
 * The discover tab's data for a city. Banner activities and offers are lists that start empty.
 * adInfoList holds a single SpeakInfo, not a list, and is null when absent.
 */
package com.altevia.cp.entities;

import com.altevia.cp.entities.kotlin.Discount;
import java.util.ArrayList;
import java.util.List;

/**
 * The discover tab's content for a city: banners, offers and news.
 */
public class DiscoverInfo extends ResultInfo {
    private List<ActivetInfo> activList = new ArrayList<>();
    private List<Discount> promoList = new ArrayList<>();
    private SpeakInfo adInfoList;

    public List<ActivetInfo> getActivList() {
        return activList;
    }

    public List<Discount> getPromoList() {
        return promoList;
    }

    public SpeakInfo getAdInfoList() {
        return adInfoList;
    }
}
