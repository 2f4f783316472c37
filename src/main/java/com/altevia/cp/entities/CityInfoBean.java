package com.altevia.cp.entities;

import java.io.Serializable;

/**
 * A city one can pick.
 */
public class CityInfoBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
