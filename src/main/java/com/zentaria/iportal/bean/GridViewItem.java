/*
 * Carries one menu entry's display data and its navigation target as plain mutable state. Callers
 * set the fields one at a time, and nothing in the class ties intentClass, actionUrl and viewUrl
 * together or checks that any of them is set. Because the class is Serializable, the whole item,
 * including the Class reference, can be written with standard Java serialization.
 */
package com.zentaria.iportal.bean;

import java.io.Serializable;

/**
 * A menu item: icon, title, target activity or URL and its badge count.
 */
public class GridViewItem implements Serializable {

    /**
     * An explicit version id, so the serialized form does not depend on one computed from the
     * class; change it when the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Drawable resource id of the item's icon.
     */
    private int id;
    private String title;
    private String subtitle;
    private Class<?> intentClass;
    private String actionUrl;
    private String viewUrl;
    /**
     * The int and boolean fields start at 0 and false until set, while the strings and the class
     * reference start at null.
     */
    private int flag;
    private int msgCount;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Class<?> getIntentClass() {
        return intentClass;
    }

    public void setIntentClass(Class<?> intentClass) {
        this.intentClass = intentClass;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
