/*
 * Menu entry kept by LitePal. MGID and MGPID let entries form a tree by pointing a child at its
 * parent's id, and MGORDER gives a sort key among entries; every field, these included, is a
 * string.
 */
package com.zentaria.iportal.bean;

import org.litepal.crud.DataSupport;

/**
 * 当前手机端显示的菜单
 */
public class TMenuGuide extends DataSupport {

	private String MGID;// ID
	private String MGNAME;// 菜单名称
	/**
	 * A parent id is only a string copied from another entry's MGID; nothing here checks that such
	 * an entry exists, and nothing prevents cycles.
	 */
	private String MGPID;// 父ID
	private String MGUIFLAG;
	/**
	 * Text ordering puts "10" before "2", so a numeric sort needs a conversion first.
	 */
	private String MGORDER;// 排序号
	private String MGICON;
	private String MGDESC;
	private String MGSNAME;
	private String MGISPLAN;
	private String MGBUBBLEID;

	public String getMGBUBBLEID() {
		return MGBUBBLEID;
	}

	public String getMGDESC() {
		return MGDESC;
	}

	public String getMGICON() {
		return MGICON;
	}

	public String getMGID() {
		return MGID;
	}

	public String getMGISPLAN() {
		return MGISPLAN;
	}

	public String getMGNAME() {
		return MGNAME;
	}

	public String getMGORDER() {
		return MGORDER;
	}

	public String getMGPID() {
		return MGPID;
	}

	public String getMGSNAME() {
		return MGSNAME;
	}

	public String getMGUIFLAG() {
		return MGUIFLAG;
	}

	public void setMGBUBBLEID(String MGBUBBLEID) {
		this.MGBUBBLEID = MGBUBBLEID;
	}

	public void setMGDESC(String MGDESC) {
		this.MGDESC = MGDESC;
	}

	public void setMGICON(String MGICON) {
		this.MGICON = MGICON;
	}

	public void setMGID(String MGID) {
		this.MGID = MGID;
	}

	public void setMGISPLAN(String MGISPLAN) {
		this.MGISPLAN = MGISPLAN;
	}

	public void setMGNAME(String MGNAME) {
		this.MGNAME = MGNAME;
	}

	public void setMGORDER(String MGORDER) {
		this.MGORDER = MGORDER;
	}

	public void setMGPID(String MGPID) {
		this.MGPID = MGPID;
	}

	public void setMGSNAME(String MGSNAME) {
		this.MGSNAME = MGSNAME;
	}

	public void setMGUIFLAG(String MGUIFLAG) {
		this.MGUIFLAG = MGUIFLAG;
	}

	
	
	/**
	 * Prints all ten fields in declaration order; null fields appear as null.
	 */
	@Override
	public String toString() {
		return "TMenuGuide [MGID=" + MGID + ", MGNAME=" + MGNAME + ", MGPID="
				+ MGPID + ", MGUIFLAG=" + MGUIFLAG + ", MGORDER=" + MGORDER
				+ ", MGICON=" + MGICON + ", MGDESC=" + MGDESC + ", MGSNAME="
				+ MGSNAME + ", MGISPLAN=" + MGISPLAN + ", MGBUBBLEID="
				+ MGBUBBLEID + "]";
	}

}
