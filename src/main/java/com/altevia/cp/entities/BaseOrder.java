package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * An order the bills list and the detail screens share: its id, type and bill (detail) id.
 */
public class BaseOrder implements Serializable {
    private String orderId;
    private String orderType;
    private String orderDetailId;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }
}
