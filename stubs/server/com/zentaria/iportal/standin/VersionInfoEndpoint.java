/*
 * Stand-in for the app's portal server (test code, not part of the app): GVICOM, the newest
 * version of the app (ServiceUrls.gviUrl, asked by AtyAbout and by AtyMain's UpdateChecker).
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.util.Properties;

/**
 * s4 = app id, s5 = "Android". Answers the release in its data file standin/version.properties:
 * VERSION_NO, VERSION_CODE, VERSION_DESC, and UPDATE_URL, the address of the package on this
 * server (PortalServer serves it).
 */
final class VersionInfoEndpoint implements Endpoint {

	static final String PATH = "appframe/AppFramecom.svc/GVICOM";
	static final String FILE = "/standin/version.properties";

	private final Properties release = new Properties();
	private final String serverUrl;

	VersionInfoEndpoint(String serverUrl) throws IOException {
		this.serverUrl = serverUrl;
	release.putAll(DataFile.load(FILE));
	}

	/** The path of the package below the server's base URL. */
	String packagePath() {
		return release.getProperty("package");
	}

	@Override
	public Json answer(Request request) {
		Json result = Json.object().put("UPDATE_URL", serverUrl + packagePath())
				.put("VERSION_NO", release.getProperty("versionNo"))
				.put("VERSION_CODE", release.getProperty("versionCode"))
				.put("VERSION_DESC", release.getProperty("versionDesc")).put("IsOK", "1").put("Msg", "");
		return Json.object().put("GetVersionInfoCOMResult", result);
	}
}
