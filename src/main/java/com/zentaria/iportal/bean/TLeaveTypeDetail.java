/*
 * Row kept by LitePal with an id LTDID, a name LTDNAME, a rank LRANK and an LRID, which is the
 * same field name TLeaveReason uses for its id.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 请假类型详情
 */
public class TLeaveTypeDetail extends DataSupport {
	private String LRANK;

	private String LRID;

	private String LTDID;

	private String LTDNAME;

	public String getLRANK() {
		return LRANK;
	}

	public String getLRID() {
		return LRID;
	}

	public String getLTDID() {
		return LTDID;
	}

	public String getLTDNAME() {
		return LTDNAME;
	}

	public void setLRANK(String LRANK) {
		this.LRANK = LRANK;
	}

	public void setLRID(String LRID) {
		this.LRID = LRID;
	}

	public void setLTDID(String LTDID) {
		this.LTDID = LTDID;
	}

	public void setLTDNAME(String LTDNAME) {
		this.LTDNAME = LTDNAME;
	}

	/**
	 * Lists LRID first and LRANK last, an order that differs from the field declarations; null
	 * fields print as null.
	 */
	@Override
	public String toString() {
		return "TLeaveTypeDetail [LRID=" + LRID + ", LTDID=" + LTDID
				+ ", LTDNAME=" + LTDNAME + ", LRANK=" + LRANK + "]";
	}

}
