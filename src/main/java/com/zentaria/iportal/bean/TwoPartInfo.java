/*
 * Holds one title news item as two strings and is Serializable so it can be passed on whole.
 */
package com.zentaria.iportal.bean;

import java.io.Serializable;

/**
 * A title news of GetAPPNewsResult: part1 = NewsContent, part2 = NewsModuleID.
 */
public class TwoPartInfo implements Serializable {

    /**
     * A fixed version id keeps serialized copies compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private String part1;
    private String part2;

    public String getPart1() {
        return part1;
    }

    public void setPart1(String part1) {
        this.part1 = part1;
    }

    public String getPart2() {
        return part2;
    }

    public void setPart2(String part2) {
        this.part2 = part2;
    }
}
