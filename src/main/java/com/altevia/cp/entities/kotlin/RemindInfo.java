/*
 * Adds a message id and text to the order fields of BaseOrder; toString gives the text alone,
 * which may be null.
 */
package com.altevia.cp.entities.kotlin;

import com.altevia.cp.entities.BaseOrder;

/**
 * A repayment reminder of a bill.
 */
public class RemindInfo extends BaseOrder {
    private String msgId;
    private String content;

    public String getMsgId() {
        return msgId;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return content;
    }
}
