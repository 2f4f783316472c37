package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * An entry of a dictionary: the label shown (key) and the code sent (value).
 */
public class KeyValueEntity implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
