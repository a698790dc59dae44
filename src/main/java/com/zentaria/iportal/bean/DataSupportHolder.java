package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * One synced row for the offline database: the bean filled from the row, and its UpdateType
 * value (1 replace, 2 delete, 3 insert).
 */
public class DataSupportHolder {

	private DataSupport dataSupport;
	private int value;

	public DataSupport getDataSupport() {
		return dataSupport;
	}

	public void setDataSupport(DataSupport dataSupport) {
		this.dataSupport = dataSupport;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
