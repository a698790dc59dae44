package com.zentaria.iportal.service;

import com.zentaria.iportal.api.CodecUtil;

import java.nio.ByteBuffer;

/**
 * Push connection for OnlineService. The overrides report network state and release the service's
 * wake lock.
 */
public class PushClient extends org.a.a.b.a.a.b {
	final OnlineService service;

	public PushClient(OnlineService service, byte[] clientId, int keepAliveTime,
			String pushServerIPAddress, int pushServerPort) {
		super(clientId, keepAliveTime, pushServerIPAddress, pushServerPort, 10);
		this.service = service;
	}

	@Override
	public boolean a() {
		return CodecUtil.isNetworkAvailable(service);
	}

	@Override
	public void b() {
		this.service.releaseWakeLock();
	}

	/**
	 * Handles one message. Null or empty bodies are ignored. Types 16 and 17 post a notification
	 * directly. Type 32 is handed to handlePushMessage. After any non-empty message the service
	 * reads the client's packet counters (readPushCounters); the client stays connected.
	 */
	@Override
	public void a(org.a.a.b.a.a.a_2 pushStream) {
		if (pushStream == null) {
			return;
		}
		if (pushStream.d() == null || pushStream.d().length == 0) {
			return;
		}
		if (pushStream.b() == 16) {
			service.showNotification(16, "\u611b\u53e3\u888b\u901a\u7528\u63a8\u9001\u4fe1\u606f",
					"\u6642\u9593\uff1a" + org.a.a.a.a_2.a(), "\u6536\u5230\u901a\u7528\u63a8\u9001\u4fe1\u606f");
		}
		if (pushStream.b() == 17) {
			// Reads the 8 bytes from offset 5 as a long, in ByteBuffer's default big-endian order.
			long subGroup = ByteBuffer.wrap(pushStream.d(), 5, 8).getLong();
			service.showNotification(17, "\u611b\u53e3\u888b\u5206\u7d44\u63a8\u9001\u4fe1\u606f", "" + subGroup,
					"\u6536\u5230\u901a\u7528\u63a8\u9001\u4fe1\u606f");
		}
		if (pushStream.b() == 32) {
			String payload = null;
			try {
				payload = new String(pushStream.d(), 5, pushStream.a(), "UTF-8");
			} catch (Exception e) {
				// Fallback used only if the UTF-8 decode throws.
				payload = CodecUtil.toHexString(pushStream.d(), 5, pushStream.a());
			}
			service.handlePushMessage(32, payload);

		}
		service.readPushCounters();
	}
}
