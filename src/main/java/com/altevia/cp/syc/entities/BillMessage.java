/*
 * Holds the bill a sync task runs for, as three strings: an order id, an order type and a task id.
 * It can be serialized, and its plain accessors do no checks, so any field may stay null.
 */
package com.altevia.cp.syc.entities;

import java.io.Serializable;

/**
 * The bill a sync task runs for.
 */
public class BillMessage implements Serializable {
    private String orderId;
    private String orderType;
    private String taskId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
