/*
 * Holds one message as six plain strings that the accessors store and return with no conversion.
 * Which field a value lands in depends only on which setter the parser calls, not on the field's
 * name.
 */
package com.zentaria.iportal.bean;

/**
 * A message: code = ANSWER, status = ANSWER_DATE, name = CONTENT, type =
 * QUESTION_DATE, remark = STATUS, id = SUBJECT.
 */
public class ItemDetail {

    private String code;
    /**
     * Both status and type carry date text, and nothing here parses or validates them.
     */
    private String status;
    private String name;
    private String type;
    private String remark;
    private String id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
