// Stand-in for the UDP push client base that the app ships under the short name org.a.a.b.a.a.b
// (service/PushClient extends it; OnlineService starts, stops and polls it). A small working UDP
// client: it registers with the push server by heartbeats and hands each pushed message to a(a_2).
//
// Wire format (one UDP datagram per message, numbers big-endian):
//   client -> server, 21 bytes:
//     [0] version = 1   [1] app id   [2] command   [3..18] client uuid (16 bytes)   [19..20] 0
//     command 0  = heartbeat: sent on start and then every heartbeat interval (a(int) seconds,
//                  default 50) while the server answers, every retry interval (constructor's last
//                  argument, seconds) while the last heartbeat is unanswered. The server learns
//                  the client's address and port from it.
//     command 16, 17 or 32 = acknowledgement of a received push of that command.
//   server -> client, 5 + n bytes:
//     [0] version = 1   [1] app id   [2] command   [3..4] content length n   [5..] content
//     command 0  = heartbeat reply, n = 0.
//     command 16 = general push (content may be empty).
//     command 17 = group push, content = the group id as an 8-byte long.
//     command 32 = custom push, content = UTF-8 JSON {"PushData":{"MODULE":..,"CONTENT":..,"TITLE":..}}.
//   Datagrams with another version or a length past their end are dropped.
package org.a.a.b.a.a;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public abstract class b {

	static final int VERSION = 1;
	static final int CLIENT_MESSAGE_LENGTH = 21;
	static final int SERVER_HEADER_LENGTH = 5;

	private final byte[] uuid;
	private final int appId;
	private final String host;
	private final int port;
	private final int retryInterval;
	private volatile int heartbeatInterval = 50;

	private DatagramSocket socket;
	private InetSocketAddress server;
	private volatile boolean running;
	private Thread worker;
	private final LinkedBlockingQueue<a_2> received = new LinkedBlockingQueue<a_2>();
	private volatile long lastHeartbeat;
	private volatile long lastReceived;
	private final AtomicLong sentPackets = new AtomicLong();
	private final AtomicLong receivedPackets = new AtomicLong();

	/**
	 * @param uuid the client's 16-byte id
	 * @param appId the application id sent in every datagram
	 * @param retryInterval seconds between heartbeats while the server has not answered
	 */
	public b(byte[] uuid, int appId, String host, int port, int retryInterval) {
		if (uuid == null || uuid.length != 16) {
			throw new IllegalArgumentException("uuid must be 16 bytes");
		}
		this.uuid = uuid;
		this.appId = appId;
		this.host = host;
		this.port = port;
		this.retryInterval = retryInterval;
	}

	/** Whether the device has a network connection; no heartbeat is sent without one. */
	public abstract boolean a();

	/** Called when the client has nothing left to do, so the device may sleep. */
	public abstract void b();

	/** Handles one pushed message (called on the client's worker thread). */
	public abstract void a(a_2 message);

	/** Sets the heartbeat interval in seconds. */
	public void a(int seconds) {
		heartbeatInterval = seconds;
	}

	/** Starts the client: opens its socket and starts its receiving and working threads. */
	public synchronized void e() throws Exception {
		if (running) {
			return;
		}
		server = new InetSocketAddress(host, port);
		socket = new DatagramSocket();
		running = true;
		lastHeartbeat = 0;
		Thread receiver = new Thread(this::receive, "push-receiver");
		receiver.setDaemon(true);
		receiver.start();
		worker = new Thread(this::work, "push-worker");
		worker.setDaemon(true);
		worker.start();
	}

	/** Stops the client and closes its socket. */
	public synchronized void f() throws Exception {
		running = false;
		if (socket != null) {
			socket.close();
		}
		if (worker != null) {
			worker.interrupt();
		}
		received.clear();
	}

	/** Number of datagrams sent. */
	public long g() {
		return sentPackets.get();
	}

	/** Number of valid datagrams received. */
	public long h() {
		return receivedPackets.get();
	}

	private void receive() {
		DatagramSocket s = socket;
		byte[] buffer = new byte[65535];
		while (running) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				s.receive(packet);
			} catch (IOException e) {
				if (s.isClosed()) {
					return;
				}
				continue;
			}
			byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
			if (data.length < SERVER_HEADER_LENGTH || data[0] != VERSION) {
				continue;
			}
			a_2 message = new a_2(data);
			if (SERVER_HEADER_LENGTH + message.a() > data.length) {
				continue;
			}
			receivedPackets.incrementAndGet();
			lastReceived = System.currentTimeMillis();
			if (message.b() != 0) {
				received.add(message);
			}
		}
	}

	private void work() {
		while (running) {
			try {
				a_2 message = received.poll(1, TimeUnit.SECONDS);
				if (message != null) {
					send(message.b());
					a(message);
				}
				long interval = (lastReceived >= lastHeartbeat ? heartbeatInterval : retryInterval) * 1000L;
				if (a() && System.currentTimeMillis() - lastHeartbeat >= interval) {
					lastHeartbeat = System.currentTimeMillis();
					send(0);
				}
				if (received.isEmpty()) {
					b();
				}
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				if (running) {
					e.printStackTrace();
				}
			}
		}
	}

	private void send(int command) throws IOException {
		ByteBuffer buffer = ByteBuffer.allocate(CLIENT_MESSAGE_LENGTH);
		buffer.put((byte) VERSION).put((byte) appId).put((byte) command).put(uuid).putShort((short) 0);
		socket.send(new DatagramPacket(buffer.array(), CLIENT_MESSAGE_LENGTH, server));
		sentPackets.incrementAndGet();
	}
}
