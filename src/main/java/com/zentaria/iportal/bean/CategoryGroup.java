/*
 * Carries a list of CategoryDetail items beside two generically named String fields. The list is
 * kept by reference, so this object and its caller share one list.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Notice list (RefreshNoticeListResult): name = IsOK, code = Msg.
 */
public class CategoryGroup {

    private String name;
    private String code;
    private List<CategoryDetail> categories;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null until setCategories is called, so callers must handle a missing list apart from
     * an empty one.
     */
    public List<CategoryDetail> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryDetail> categories) {
        this.categories = categories;
    }
}
