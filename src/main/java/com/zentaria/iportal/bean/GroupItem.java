/*
 * Holds one card record as two strings, both null until their setters run. The time and position
 * are not parsed or checked here.
 */
package com.zentaria.iportal.bean;

/**
 * A card record: part1 = Card_TIME, part2 = CARD_POSITION.
 */
public class GroupItem {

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
