/*
 * Wraps a status, a message and a BookInfo list in the same shape as BookCollectionResult. Each
 * value is kept by reference and stays null until its setter is called.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Book ranking (GetBooksByRankResult): status, message and the books.
 */
public class BookListResult {

    private String isOk;
    private String msg;
    private List<BookInfo> books;

    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BookInfo> getBooks() {
        return books;
    }

    public void setBooks(List<BookInfo> books) {
        this.books = books;
    }
}
