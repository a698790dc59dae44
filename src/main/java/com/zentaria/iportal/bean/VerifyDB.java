/*
 * Record kept by LitePal with vCode, vId and two time fields, all strings.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 验证码数据库
 */
public class VerifyDB extends DataSupport {
	private String vCode;

	private String vId;

	/**
	 * Time values are text with no format enforced here, so comparing two of them orders them
	 * correctly only if both use the same fixed-width layout.
	 */
	private String lastcheckTime;

	private String lastmodifyTime;

	public String getLastcheckTime() {
		return lastcheckTime;
	}

	public String getLastmodifyTime() {
		return lastmodifyTime;
	}

	public String getvCode() {
		return vCode;
	}

	public String getvId() {
		return vId;
	}

	public void setLastcheckTime(String lastcheckTime) {
		this.lastcheckTime = lastcheckTime;
	}

	public void setLastmodifyTime(String lastmodifyTime) {
		this.lastmodifyTime = lastmodifyTime;
	}

	public void setvCode(String vCode) {
		this.vCode = vCode;
	}

	public void setvId(String vId) {
		this.vId = vId;
	}
}
