package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Book comments (GetBookCommentResult), or the reply to a comment or a praise:
 * part1 = IsOK, part2 = Msg.
 */
public class NestedCodeInfo {

    private String part1;
    private String part2;
    private List<FourPartInfo> items;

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

    public List<FourPartInfo> getItems() {
        return items;
    }

    public void setItems(List<FourPartInfo> items) {
        this.items = items;
    }
}
