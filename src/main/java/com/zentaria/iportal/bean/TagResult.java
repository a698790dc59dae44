/*
 * Holds an assessments reply, the two status strings and the list of assessments, and is
 * Serializable so it can be handed on whole.
 */
package com.zentaria.iportal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Performance assessments (GetAssessInfoResult): code = IsOK, msg = Msg.
 */
public class TagResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String msg;
    /**
     * For the whole result to serialize, the list and its items must be serializable; TagItem is.
     * The list kept is the caller's own, not a copy.
     */
    private List<TagItem> tags;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TagItem> getTags() {
        return tags;
    }

    public void setTags(List<TagItem> tags) {
        this.tags = tags;
    }
}
