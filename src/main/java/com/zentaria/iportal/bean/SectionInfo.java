/*
 * Top level of a three-tier structure: SectionInfo holds SectionRows, and each row holds
 * TripleString items. The code and title are plain strings, and rows stays null until setRows is
 * called.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * 带编码和标题的分组，包含多行
 */
public class SectionInfo {
    private String code;
    private String title;
    private List<SectionRows> rows;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRows(List<SectionRows> rows) {
        this.rows = rows;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SectionRows> getRows() {
        return rows;
    }
}
