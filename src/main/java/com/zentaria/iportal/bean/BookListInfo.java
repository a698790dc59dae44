/*
 * Carries a BookInfo list beside two String fields with generic names, so readers must know which
 * part holds what. All three values are stored and returned by reference and stay null until set.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Books of one type (GetBooksByTypeDetailResult): part1 = IsOK, part2 = Msg.
 */
public class BookListInfo {

    private String part1;
    private String part2;
    private List<BookInfo> books;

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

    public List<BookInfo> getBooks() {
        return books;
    }

    public void setBooks(List<BookInfo> books) {
        this.books = books;
    }
}
