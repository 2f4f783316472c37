package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * Stand-in for the index-bar library (see IndexBar): an item indexed by the pinyin of its target.
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
