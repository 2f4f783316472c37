/*
 * One provider entry for the add-bill list. iconUrl, title and subType map to the JSON keys named
 * in the annotations, while the icon id, size flag, action class and pinned flag exist only in
 * code. The class extends the index library's pinyin bean, so its title is the text converted for
 * sorting and indexing. Pinned entries skip that conversion and the floating header.
 */
package com.altevia.cp.main.bill.add.menu.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class BillTypeBean extends BaseIndexPinyinBean {

    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;

    @Expose
    @SerializedName("bank_name")
    private String title;

    @Expose
    @SerializedName("subtype")
    private String subType;

    /**
     * 0 means no bundled image; the adapter then loads iconUrl.
     */
    private int iconId;

    private boolean large;

    private Class actionTO;

    private boolean isTop;

    public String getIconUrl() {
        return iconUrl;
    }

    public BillTypeBean() {
        this(null);
    }

    public BillTypeBean(String title) {
        this.title = title;
    }

    public BillTypeBean setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BillTypeBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isLarge() {
        return large;
    }

    public BillTypeBean setLarge(boolean large) {
        this.large = large;
        return this;
    }

    public int getIconId() {
        return iconId;
    }

    public BillTypeBean setIconId(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public String getSubType() {
        return subType;
    }

    public BillTypeBean setSubType(String subType) {
        this.subType = subType;
        return this;
    }

    public Class getActionTO() {
        return actionTO;
    }

    public BillTypeBean setActionTO(Class actionTO) {
        this.actionTO = actionTO;
        return this;
    }

    public boolean isTop() {
        return isTop;
    }

    public BillTypeBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public String toString() {
        return "BillTypeBean{" +
                "iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                ", subType='" + subType + '\'' +
                ", iconId=" + iconId +
                ", large=" + large +
                ", actionTO=" + actionTO +
                ", isTop=" + isTop +
                '}';
    }

    @Override
    public String getTarget() {
        return title;
    }

    @Override
    public boolean isNeedToPinyin() {
        // Pinned entries skip conversion because their index tag is set directly by the caller.
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    /**
     * type becomes the subtype sent to the bill page, and urlSub is only the logo file name placed
     * into the image URL.
     */
    public static BillTypeBean build(String title, String type, String urlSub) {
        return new BillTypeBean(title)
                .setSubType(type)
                .setIconUrl(String.format("https://app.service.example/images/fq-logos/%s@3x.png", urlSub));
    }

    /**
     * Uses the same string for both, for providers whose logo file name matches their subtype.
     */
    public static BillTypeBean build(String title, String type) {
        return build(title, type, type);
    }

}
