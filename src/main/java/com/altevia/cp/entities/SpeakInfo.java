package com.altevia.cp.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of news from creditManual/queryList.
 */
public class SpeakInfo extends ResultInfo {
    private List<NewsInfo> bodyList = new ArrayList<>();

    public List<NewsInfo> getBodyList() {
        return bodyList;
    }
}
