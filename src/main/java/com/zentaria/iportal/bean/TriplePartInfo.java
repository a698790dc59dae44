/*
 * Holds one chapter as three strings, each set and returned unchanged.
 */
package com.zentaria.iportal.bean;

/**
 * A chapter: part1 = CHAPTER_NUM, part2 = CHAPTER_TITLE, part3 = CHAPTER_URL.
 */
public class TriplePartInfo {

    /**
     * CHAPTER_NUM is text, so sorting chapters by it needs parsing: as strings, "10" sorts before
     * "2".
     */
    private String part1;
    private String part2;
    private String part3;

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

    public String getPart3() {
        return part3;
    }

    public void setPart3(String part3) {
        this.part3 = part3;
    }
}
