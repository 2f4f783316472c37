/*
 * Adds an envelope list to the common reply fields; the list starts empty rather than null.
 */
package com.altevia.cp.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The red envelopes of redEnvelope/queryList.
 */
public class RedpaperEnvelop extends ResultInfo {
    private List<RedPaperInfo> redPaperInfos = new ArrayList<>();

    public List<RedPaperInfo> getRedPaperInfos() {
        return redPaperInfos;
    }
}
