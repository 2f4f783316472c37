package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * The part every server reply has: whether it worked and the message to show.
 */
public class ResultInfo implements Serializable {
    private boolean operationResult;
    private String displayInfo;

    public boolean isOperationResult() {
        return operationResult;
    }

    public String getDisplayInfo() {
        return displayInfo;
    }
}
