/*
 * Stand-in for the app's portal server (test code, not part of the app): GMTCOM, the message types
 * of customer service (ServiceUrls.gmtUrl, read by FrgCustomerService).
 */
package com.zentaria.iportal.standin;

/**
 * s4 = 3, s5 = "Android". Answers an array: each type's name (MType) and the address of its page
 * on this server (MessageURL).
 */
final class MessageTypesEndpoint implements Endpoint {

	static final String PATH = "appframe/AppFramecom.svc/GMTCOM";

	private final ServiceDesk desk;
	private final String serverUrl;

	MessageTypesEndpoint(ServiceDesk desk, String serverUrl) {
		this.desk = desk;
		this.serverUrl = serverUrl;
	}

	@Override
	public Json answer(Request request) {
		Json types = Json.array();
		for (String[] type : desk.types) {
			types.add(Json.object().put("IsOK", "1").put("MessageURL", serverUrl + type[1]).put("Msg", "")
					.put("MType", type[0]));
		}
		return Json.object().put("GetMessageTypeCOMResult", types);
	}
}
