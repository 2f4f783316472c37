/*
 * A city with its district names. The list starts empty, and toString returns the name, so pickers
 * that print items show the city.
 */
package com.altevia.cp.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A city one can pick.
 */
public class CityInfoBean implements Serializable {
    private String name;
    private List<String> areas = new ArrayList<>();

    public String getName() {
        return name;
    }

    /** Its districts. */
    public List<String> getAreas() {
        return areas;
    }

    @Override
    public String toString() {
        return name;
    }
}
