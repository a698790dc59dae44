/*
 * Holds one assessment as three strings, set and read back unchanged, and is Serializable so it
 * can be passed on whole.
 */
package com.zentaria.iportal.bean;

import java.io.Serializable;

/**
 * An assessment of GetAssessInfoResult: id = YEAR_NO, name = YEAR_PERIOD,
 * color = ASSESS_LEVEL.
 */
public class TagItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * ASSESS_LEVEL is stored under the name color; it is the text as sent, not a parsed color
     * value.
     */
    private String color;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
