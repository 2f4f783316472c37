package com.altevia.cp.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The adverts of the bills tab (homePageList) and of credit life (creditFaithList), from bill/adList.
 */
public class AdListResult extends ResultInfo {
    private List<AdvertInfo> homePageList = new ArrayList<>();
    private List<AdvertInfo> creditFaithList = new ArrayList<>();

    public List<AdvertInfo> getHomePageList() {
        return homePageList;
    }

    public List<AdvertInfo> getCreditFaithList() {
        return creditFaithList;
    }
}
