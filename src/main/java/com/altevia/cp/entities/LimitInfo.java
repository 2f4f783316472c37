/*
 * One step toward a credit limit, built in code by chaining setters that each return this, e.g.
 * new LimitInfo().setTitle(t).setInitStep(s).setComplete(true). A new step starts tappable, with
 * complete and overDate false. So a step needs only the setters that differ from those defaults.
 */
package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A step to finish for a credit limit: its title, state code (initStep) and whether it can be tapped.
 */
public class LimitInfo implements Serializable {
    private String title;
    private String subTitle;
    /**
     * A state code kept as a string; nothing here checks or changes it.
     */
    private String initStep;
    private boolean complete;
    private boolean overDate;
    /**
     * The only field whose default differs from Java's. A step can be tapped unless
     * setCanClick(false) is called.
     */
    private boolean canClick = true;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getInitStep() {
        return initStep;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isOverDate() {
        return overDate;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public LimitInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public LimitInfo setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public LimitInfo setInitStep(String initStep) {
        this.initStep = initStep;
        return this;
    }

    public LimitInfo setComplete(boolean complete) {
        this.complete = complete;
        return this;
    }

    public LimitInfo setOverDate(boolean overDate) {
        this.overDate = overDate;
        return this;
    }

    public LimitInfo setCanClick(boolean canClick) {
        this.canClick = canClick;
        return this;
    }
}
