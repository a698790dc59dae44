/*
 * Holds one user's basic profile as a flat set of String fields. Extending DataSupport lets
 * LitePal save and reload it as a table row, and implementing Serializable lets it be written with
 * Java serialization. Every field, dates, years and phone numbers included, is kept as text, so no
 * parsing or validation happens here. Field names become LitePal column names, so renaming a field
 * changes the stored schema.
 */
package com.zentaria.iportal.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * 获取用户基本信息查询结果
 */
public class UserBaseInfoResult extends DataSupport implements Serializable {

	/**
	 * Under Java serialization, an explicit value keeps older streams readable after compatible
	 * changes such as adding a field; a stream whose value differs fails with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String address;
	private String assiName;
	/**
	 * Starts with a capital letter, unlike most of its neighbors; because LitePal column names
	 * come from field names, renaming it changes the stored column.
	 */
	private String AssiNotes;
	private String assiTel;
	private String commitee;
	private String deptName;
	private String education;
	private String empNo;
	private String empName;
	/**
	 * Capitalized like AssiNotes and GroupEmail, so the same caution about renaming applies.
	 */
	private String ForTypeID;
	private String foreinType;
	private String GroupEmail;
	private String headShip;
	/**
	 * A string, so no date format is checked or parsed here; callers get back whatever text was
	 * set.
	 */
	private String inDate;
	/**
	 * A string rather than a number, so any arithmetic on it needs parsing first.
	 */
	private String inYears;
	private String isOk;
	private String liveStatus;
	private String mainCountry;
	private String mainWorkFactory;
	private String mobileTel;
	private String msg;
	private String officeTel;
	private String outType;
	private String postLevel;
	private String postRank;
	/**
	 * The underscore in this name carries into getServer_ip, setServer_ip and the toString label.
	 */
	private String server_ip;
	private String shortNo;

	public String getAddress() {
		return address;
	}

	public String getAssiName() {
		return assiName;
	}

	public String getAssiNotes() {
		return AssiNotes;
	}

	public String getAssiTel() {
		return assiTel;
	}

	public String getCommitee() {
		return commitee;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getEducation() {
		return education;
	}

	public String getEmpName() {
		return empName;
	}

	public String getEmpNo() {
		return empNo;
	}

	public String getForTypeID() {
		return ForTypeID;
	}

	public String getForeinType() {
		return foreinType;
	}

	public String getGroupEmail() {
		return GroupEmail;
	}

	public String getHeadShip() {
		return headShip;
	}

	public String getInDate() {
		return inDate;
	}

	public String getInYears() {
		return inYears;
	}

	public String getIsOk() {
		return isOk;
	}

	public String getLiveStatus() {
		return liveStatus;
	}

	public String getMainCountry() {
		return mainCountry;
	}

	public String getMainWorkFactory() {
		return mainWorkFactory;
	}

	public String getMobileTel() {
		return mobileTel;
	}

	public String getMsg() {
		return msg;
	}

	public String getOfficeTel() {
		return officeTel;
	}

	public String getOutType() {
		return outType;
	}

	public String getPostLevel() {
		return postLevel;
	}

	public String getPostRank() {
		return postRank;
	}

	public String getServer_ip() {
		return server_ip;
	}

	public String getShortNo() {
		return shortNo;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAssiName(String assiName) {
		this.assiName = assiName;
	}

	/**
	 * No this prefix is needed: the parameter assiNotes and the field AssiNotes differ in case, so
	 * the name resolves to the field.
	 */
	public void setAssiNotes(String assiNotes) {
		AssiNotes = assiNotes;
	}

	public void setAssiTel(String assiTel) {
		this.assiTel = assiTel;
	}

	public void setCommitee(String commitee) {
		this.commitee = commitee;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}

	public void setForTypeID(String forTypeID) {
		ForTypeID = forTypeID;
	}

	public void setForeinType(String foreinType) {
		this.foreinType = foreinType;
	}

	public void setGroupEmail(String groupEmail) {
		GroupEmail = groupEmail;
	}

	public void setHeadShip(String headShip) {
		this.headShip = headShip;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public void setInYears(String inYears) {
		this.inYears = inYears;
	}

	public void setIsOk(String isOk) {
		this.isOk = isOk;
	}

	public void setLiveStatus(String liveStatus) {
		this.liveStatus = liveStatus;
	}

	public void setMainCountry(String mainCountry) {
		this.mainCountry = mainCountry;
	}

	public void setMainWorkFactory(String mainWorkFactory) {
		this.mainWorkFactory = mainWorkFactory;
	}

	public void setMobileTel(String mobileTel) {
		this.mobileTel = mobileTel;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}

	public void setOutType(String outType) {
		this.outType = outType;
	}

	public void setPostLevel(String postLevel) {
		this.postLevel = postLevel;
	}

	public void setPostRank(String postRank) {
		this.postRank = postRank;
	}

	public void setServer_ip(String server_ip) {
		this.server_ip = server_ip;
	}

	public void setShortNo(String shortNo) {
		this.shortNo = shortNo;
	}

	/**
	 * Builds one string of the field values; ForTypeID is not included, empNo and shortNo are
	 * labeled empNO and shortNO, and null fields print as null.
	 */
	@Override
	public String toString() {
		return "UserBaseInfoResult [address=" + address + ", assiName="
				+ assiName + ", AssiNotes=" + AssiNotes + ", assiTel="
				+ assiTel + ", commitee=" + commitee + ", deptName=" + deptName
				+ ", education=" + education + ", empNO=" + empNo
				+ ", empName=" + empName + ", foreinType=" + foreinType
				+ ", GroupEmail=" + GroupEmail + ", headShip=" + headShip
				+ ", inDate=" + inDate + ", inYears=" + inYears + ", isOk="
				+ isOk + ", liveStatus=" + liveStatus + ", mainCountry="
				+ mainCountry + ", mainWorkFactory=" + mainWorkFactory
				+ ", mobileTel=" + mobileTel + ", msg=" + msg + ", officeTel="
				+ officeTel + ", outType=" + outType + ", postLevel="
				+ postLevel + ", postRank=" + postRank + ", server_ip="
				+ server_ip + ", shortNO=" + shortNo + "]";
	}

}
