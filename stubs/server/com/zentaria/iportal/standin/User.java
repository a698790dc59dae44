/*
 * Stand-in for the app's portal server (test code, not part of the app): one employee in its data.
 */
package com.zentaria.iportal.standin;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * An employee: employee number, sign-in account and password (an initial one that HR gave must be
 * replaced at the first login; none at all means the user signs in by SMS code), mobile phone,
 * the devices (IMEIs) the user has logged in from with the time of the last login on each, the
 * devices (unique ids) the app has registered for the user's pushes,
 * whether the user agreed to the service terms, and the base-info fields (under the key names of
 * the GEBI reply).
 * PortalData changes it; read it through PortalData's lock when the server is running.
 */
public final class User {

	final String empNo;
	String account;
	String password;
	boolean initialPassword;
	String phone;
	final Set<String> devices = new LinkedHashSet<String>();
	final Map<String, String> lastLogins = new LinkedHashMap<String, String>();
	final Set<String> pushDevices = new LinkedHashSet<String>();
	boolean termsAgreed;
	final Map<String, String> info = new LinkedHashMap<String, String>();

	User(String empNo) {
		this.empNo = empNo;
	}

	public String getEmpNo() {
		return empNo;
	}

	public String getAccount() {
		return account;
	}

	public String getPassword() {
		return password;
	}

	public boolean isInitialPassword() {
		return initialPassword;
	}

	public String getPhone() {
		return phone;
	}

	public Set<String> getDevices() {
		return new LinkedHashSet<String>(devices);
	}

	public boolean isTermsAgreed() {
		return termsAgreed;
	}

	/** A base-info field, "" when the data file gives none. */
	public String info(String key) {
		String value = info.get(key);
		return value == null ? "" : value;
	}
}
