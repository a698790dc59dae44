/*
 * Holds one message type reply: a status, a message, a URL and a type code, all strings stored as
 * given.
 */
package com.zentaria.iportal.bean;

/**
 * A customer service message type (GetMessageTypeCOMResult).
 */
public class MessageTypeResult {

    private String isOk;
    private String messageUrl;
    private String msg;
    /**
     * The accessors use the capitalised name MType, so getMType and setMType pair with this field.
     */
    private String mType;

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }
}
