package com.zentaria.iportal.bean;

/**
 * A session offered in a picker, shown by its id.
 */
public class SessionInfo {

    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
