/*
 * A mutable record with a numeric id, an integer level and eight text fields: name, title,
 * summary, url, icon, hint, color and caption. Each field is exposed through a plain getter and
 * setter with no validation.
 */
package com.zentaria.iportal.data.entity;

public class DataRecord {
	
	/**
	 * Defaults to 0 until set; nothing here enforces uniqueness.
	 */
	private long recordId;
	
	private String name;
	
	private String title;
	
	private String summary;
	
	private String url;
	
	private String icon;
	
	private String hint;
	
	/**
	 * Defaults to 0 until set; no range is checked.
	 */
	private int level;
	
	/**
	 * Kept as plain text; no colour format is parsed or checked here.
	 */
	private String color;
	
	private String caption;
	
	public long getRecordId() {
		return recordId;
	}

	public void setRecordId(long recordId) {
		this.recordId = recordId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}
	
}
