/*
 * Carries a reply's status and message with its list of BookTypeInfo groups, each holding its own
 * books, which gives a two-level structure of types and then books. The list is stored and
 * returned by reference.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Books by type (GetBooksByTypeTotalResult): status, message and the types.
 */
public class BookCategoryResult {

    private String isOk;
    private String msg;
    private List<BookTypeInfo> bookTypeInfoList;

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

    public List<BookTypeInfo> getBookTypeInfoList() {
        return bookTypeInfoList;
    }

    public void setBookTypeInfoList(List<BookTypeInfo> bookTypeInfoList) {
        this.bookTypeInfoList = bookTypeInfoList;
    }
}
