/*
 * Groups books under one type id and name, and BookCategoryResult holds a list of these. The book
 * list is stored and returned by reference, so a null or empty list reaches the caller unchanged.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * A book type with its books.
 */
public class BookTypeInfo {

    private String typeId;
    private String typeName;
    private List<BookInfo> bookCategoryList;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<BookInfo> getBookCategoryList() {
        return bookCategoryList;
    }

    public void setBookCategoryList(List<BookInfo> bookCategoryList) {
        this.bookCategoryList = bookCategoryList;
    }
}
