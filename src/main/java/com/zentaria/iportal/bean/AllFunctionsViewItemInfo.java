package com.zentaria.iportal.bean;

import java.util.List;

/**
 * A group on the all-functions page: its title, description, icon and menu items.
 */
public class AllFunctionsViewItemInfo {

    private String functionTag;
    private List<GridViewItem> list;
    private String fucntionContent;
    /**
     * Drawable resource id of the group icon (FrgAllFunctions passes R.drawable ids), not a count.
     */
    private int extraCount;
    /**
     * Number of menu rows in tList, as counted by PortalLocalDao.queryMenuGroups.
     */
    private int count;
    private List<TMenuGuide> tList;

    public String getFunctionTag() {
        return functionTag;
    }

    public void setFunctionTag(String functionTag) {
        this.functionTag = functionTag;
    }

    public List<GridViewItem> getList() {
        return list;
    }

    public void setList(List<GridViewItem> list) {
        this.list = list;
    }

    public String getFucntionContent() {
        return fucntionContent;
    }

    public void setFucntionContent(String fucntionContent) {
        this.fucntionContent = fucntionContent;
    }

    public int getExtraCount() {
        return extraCount;
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TMenuGuide> getTList() {
        return tList;
    }

    public void setTList(List<TMenuGuide> tList) {
        this.tList = tList;
    }
}
