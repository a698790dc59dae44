/*
 * Holds one book's attributes as Strings, filled through setters and read through getters, with
 * nothing parsed or validated. Three extra getters expose existing fields under other names:
 * getLinkType returns styleFlag, getLinkUrl returns webUrl and getDeleteFlag returns bookIsFix, so
 * each pair always yields the same value. The same class serves list entries and the detail reply,
 * which is why it also carries status and message fields.
 */
package com.zentaria.iportal.bean;

/**
 * A book, as the shelf, the book lists and the book detail (GetBookDetail2Result)
 * return it.
 */
public class BookInfo {

    private String bookId;
    private String bookCoverUrl;
    /**
     * Written by setBookIsFix and read only through getDeleteFlag, because this field has no
     * getter of its own.
     */
    private String bookIsFix;
    private String bookType;
    private String title;
    private String styleFlag;
    private String webUrl;
    /**
     * Size, price and the counters are kept as unparsed text. A caller doing arithmetic or sorting
     * must parse them and handle null or non-numeric values, since string order puts "10" before
     * "9".
     */
    private String size;
    private String price;
    private String summary;
    private String briefInfo;
    private String author;
    private String publishTime;
    private String upTiems;
    private String lookTimes;
    /**
     * Status and message live on the book itself here, while list replies such as BookListResult
     * keep theirs in the wrapper instead.
     */
    private String isOK;
    private String msg;
    /**
     * Flag fields are Strings too, so tests on them are text comparisons. Writing checks as
     * "1".equals(isOnline) avoids a NullPointerException while the flag is unset.
     */
    private String isOnline;
    private String isDown;
    private String downTimes;
    private String bookName;
    private String bookPage;
    private String isAddSheet;
    private String hasPraise;
    private String showSize;
    private String isNew;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookCoverUrl() {
        return bookCoverUrl;
    }

    public void setBookCoverUrl(String bookCoverUrl) {
        this.bookCoverUrl = bookCoverUrl;
    }

    public void setBookIsFix(String bookIsFix) {
        this.bookIsFix = bookIsFix;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyleFlag() {
        return styleFlag;
    }

    public void setStyleFlag(String styleFlag) {
        this.styleFlag = styleFlag;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBriefInfo() {
        return briefInfo;
    }

    public void setBriefInfo(String briefInfo) {
        this.briefInfo = briefInfo;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getUpTiems() {
        return upTiems;
    }

    public void setUpTiems(String upTiems) {
        this.upTiems = upTiems;
    }

    public String getLookTimes() {
        return lookTimes;
    }

    public void setLookTimes(String lookTimes) {
        this.lookTimes = lookTimes;
    }

    public String getIsOK() {
        return isOK;
    }

    public void setIsOK(String isOK) {
        this.isOK = isOK;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getIsDown() {
        return isDown;
    }

    public void setIsDown(String isDown) {
        this.isDown = isDown;
    }

    public String getDownTimes() {
        return downTimes;
    }

    public void setDownTimes(String downTimes) {
        this.downTimes = downTimes;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookPage() {
        return bookPage;
    }

    public void setBookPage(String bookPage) {
        this.bookPage = bookPage;
    }

    public String getIsAddSheet() {
        return isAddSheet;
    }

    public void setIsAddSheet(String isAddSheet) {
        this.isAddSheet = isAddSheet;
    }

    public String getHasPraise() {
        return hasPraise;
    }

    public void setHasPraise(String hasPraise) {
        this.hasPraise = hasPraise;
    }

    public String getShowSize() {
        return showSize;
    }

    public void setShowSize(String showSize) {
        this.showSize = showSize;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    /**
     * The shelf reads STYLE_FLAG under this name: "2" opens linkUrl in a web view.
     */
    public String getLinkType() {
        // Same field as getStyleFlag, so setStyleFlag changes the result of both.
        return styleFlag;
    }

    /**
     * The shelf reads WEB_URL under this name.
     */
    public String getLinkUrl() {
        // Same field as getWebUrl, so setWebUrl changes the result of both.
        return webUrl;
    }

    /**
     * The shelf reads IS_FIX under this name: only "0" (not fixed) may be deleted.
     */
    public String getDeleteFlag() {
        // Null until setBookIsFix runs. A check written as "0".equals(getDeleteFlag()) treats an
        // unset flag as not deletable instead of throwing.
        return bookIsFix;
    }
}
