/*
 * Adds the record list to the common reply fields; the list starts empty, not null, so callers can
 * iterate it directly.
 */
package com.altevia.cp.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of bill/baitiao/queryRecord.
 */
public class WhiteQueryRecordResp extends ResultInfo {
    private List<DealHistory> baitiao = new ArrayList<>();

    public List<DealHistory> getBaitiao() {
        return baitiao;
    }
}
