package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Limited spikes (GetLimitedSpikeResult): status, message and the spikes.
 */
public class NoticeList {

    private String isOk;
    private String msg;
    private List<SpikeList> notices;

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<SpikeList> getNotices() {
        return notices;
    }

    public void setNotices(List<SpikeList> notices) {
        this.notices = notices;
    }

    /**
     * Same field as the one setIsOk writes, under the name LimitedSpikeLoadTask reads.
     */
    public String getStatus() {
        return isOk;
    }

    /**
     * Same field as the one setMsg writes.
     */
    public String getMessage() {
        return msg;
    }
}
