package com.zentaria.iportal.bean;

/**
 * A reply with two text parts: part1 = IsOK, part2 = Msg.
 */
public class TwoPartRecord {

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
