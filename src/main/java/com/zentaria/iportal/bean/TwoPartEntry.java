package com.zentaria.iportal.bean;

/**
 * An exception total of GetEntranceGuardExceptionResult: part1 = Title,
 * part2 = Value.
 */
public class TwoPartEntry {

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
