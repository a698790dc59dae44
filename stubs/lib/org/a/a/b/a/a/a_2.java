// Stand-in for the UDP push library's server message, under its short name org.a.a.b.a.a.a_2: one
// datagram from the push server, as described in org.a.a.b.a.a.b (version, app id, command,
// content length, content from offset 5).
package org.a.a.b.a.a;

public final class a_2 {

	private final byte[] data;

	public a_2(byte[] data) {
		this.data = data;
	}

	/** Length of the content that starts at offset 5 (bytes 3-4, big-endian, unsigned). */
	public int a() {
		return ((data[3] & 0xff) << 8) | (data[4] & 0xff);
	}

	/** The command (byte 2): 0 heartbeat reply, 16 general, 17 group, 32 custom message. */
	public int b() {
		return data[2] & 0xff;
	}

	/** The whole datagram, header included. */
	public byte[] d() {
		return data;
	}
}
