/*
 * Builds a service request URL from a base URL that JniManager supplies once, when the class
 * loads. It appends the fixed query values s1 to s4, then the json and the signature, each
 * AES-encrypted and URL-encoded, as s5 and s6.
 */
package com.zentaria.iportal.api;

import com.zentaria.iportal.jni.JniManager;

import java.net.URLEncoder;

public class ServiceUrlBuilder {
	static JniManager jniManager = JniManager.getInstance();
	private static final String commonUrl = jniManager.getCommonUrl();

	private static final String serviceUrl = commonUrl + "AppFrame/AppFrame.svc/";

	public static String buildServiceUrl(String json, String signature) {
		StringBuilder urlbuilder = new StringBuilder(serviceUrl);

		try {

			urlbuilder.append("USD");
			urlbuilder.append("?s1=");
			urlbuilder.append(3);
			urlbuilder.append("&s2=");
			urlbuilder.append("PZFRAME");
			urlbuilder.append("&s3=");
			urlbuilder.append("APP_KEY_PLACEHOLDER");
			urlbuilder.append("&s4=");
			urlbuilder.append("Android");
			urlbuilder.append("&s5=");
			urlbuilder.append(URLEncoder.encode(AesUtil.encrypt(json)));
			urlbuilder.append("&s6=");
			urlbuilder.append(URLEncoder.encode(AesUtil.encrypt(signature)));
		}
		catch (Exception e) {
			e.printStackTrace();
			AppLog.debug(ServiceUrlBuilder.class, e.getMessage());
		}

		return urlbuilder.toString();

	}

}
