package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * Stand-in for the index-bar library, which no registry serves (see IndexBar): an item's index
 * letter.
 */
public abstract class BaseIndexBean {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public boolean isNeedToPinyin() {
        return true;
    }

    public boolean isShowSuspension() {
        return true;
    }
}
