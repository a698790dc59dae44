/*
 * Holds the four string values of one book comment, filled through its setters by whoever reads
 * the reply. There is no constructor and no check, so each part stays null until its setter runs,
 * and each getter returns exactly what was stored.
 */
package com.zentaria.iportal.bean;

/**
 * A book comment: part1 = USER, part2 = CONTENT, part3 = UP_DOWN, part4 =
 * PUBLISH_TIME.
 */
public class FourPartInfo {

    private String part1;
    private String part2;
    private String part3;
    private String part4;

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

    public void setPart3(String part3) {
        this.part3 = part3;
    }

    public String getPart4() {
        return part4;
    }

    public void setPart4(String part4) {
        this.part4 = part4;
    }
}
