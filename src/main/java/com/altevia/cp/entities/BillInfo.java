/*
 * A bills-list row. On top of the order ids from BaseOrder it holds the server's display strings
 * and two fields the app can change after loading: the bill status and the sync task status. Only
 * these two have setters; the rest are read-only.
 */
package com.altevia.cp.entities;

import com.altevia.cp.syc.entities.SyncTaskResult.TaskStatus;

/**
 * A row of the bills list: the order, what it shows, and its sync progress.
 */
public class BillInfo extends BaseOrder {
    private String title;
    private String iconUrl;
    private String bankName;
    private String nameOnCard;
    private String amount;
    private String repayDate;
    private String updateMsg;
    private String billStatus;
    /**
     * Null until setTaskStatus is called or the parsed data supplies it, so readers must handle
     * the null case.
     */
    private TaskStatus taskStatus;

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public String getAmount() {
        return amount;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public TaskStatus getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(TaskStatus taskStatus) {
        this.taskStatus = taskStatus;
    }
}
