/*
 * Stand-in for the app's portal server (test code, not part of the app): GBICOM, the banners of
 * the carousels (ServiceUrls.gbiUrl, read by ApiService.getBannerList).
 */
package com.zentaria.iportal.standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;

/**
 * s4 = 3, s5 = E(employee number). A known user gets IsOK 1 and every banner: a page banner's
 * LINK_URL below the server's base URL, and a function banner's FUNCTION_NAME as the IAER request
 * that enrolls this user (with the user's phone) in the banner's activity item, whose reply key
 * is FUN_RETURN_NAME. An unknown user gets IsOK 0 and no banners.
 */
final class BannerListEndpoint implements Endpoint {

	static final String PATH = "appframe/AppFramecom.svc/GBICOM";

	private final PortalData data;
	private final NoticeBoard board;
	private final String baseUrl;
	private final ParamCipher cipher;

	BannerListEndpoint(PortalData data, NoticeBoard board, String baseUrl, ParamCipher cipher) {
		this.data = data;
		this.board = board;
		this.baseUrl = baseUrl;
		this.cipher = cipher;
	}

	@Override
	public Json answer(Request request) {
		User user = data.user(request.secret("s5"));
		Json banners = Json.array();
		if (user != null) {
			for (NoticeBoard.Banner banner : board.banners) {
				boolean page = "2".equals(banner.type);
				boolean function = banner.enroll != null;
				banners.add(Json.object().put("TYPE", banner.type).put("PIC_URL", "")
						.put("LINK_URL", page ? baseUrl + banner.link : banner.link)
						.put("FUNCTION_NAME", function ? enrollUrl(user, DataFile.list(banner.enroll)) : "")
						.put("IS_JUMPIN", banner.jumpin)
						.put("FUN_RETURN_NAME", function ? ActivityEnrollEndpoint.RESULT : "")
						.put("Key", banner.key));
			}
		}
		Json result = Json.object().put("IsOK", user == null ? "0" : "1")
				.put("Msg", user == null ? "查無此員工。" : "").put("BannerDetail", banners);
		return Json.object().put("GetBannerInfoCOMResult", result);
	}

	private String enrollUrl(User user, List<String> activityAndItem) {
		try {
			return baseUrl + ActivityEnrollEndpoint.PATH + "?s1=3&s2=PZFRAME&s3=ECCBC87E4B&s4="
					+ URLEncoder.encode(cipher.encrypt(user.getEmpNo()), StandardCharsets.UTF_8) + "&s5="
					+ activityAndItem.get(0) + "&s6=" + activityAndItem.get(1) + "&s7="
					+ URLEncoder.encode(cipher.encrypt(user.getPhone()), StandardCharsets.UTF_8) + "&s8=3";
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
