package com.zentaria.iportal.bean;

/**
 * A recommended picture shown by view.TestFragment; its sort order is the drawable it shows.
 */
public class RecommandBean {

	private int sortOrder;

	public int getSortOrder() {
		return sortOrder;
	}
}
