/*
 * Stand-in for the app's push server (test code, not part of the app): the UDP side that
 * OnlineService's PushClient reaches, in the wire format described at the top of the push client
 * base's stand-in, stubs/lib/org/a/a/b/a/a/b.java.
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each client that sends it a heartbeat (by its 16-byte id, at the address the heartbeat
 * came from), answers the heartbeat, and sends the client the oldest message queued for it until
 * the client acknowledges it; then the next one. Messages are custom pushes (command 32) whose
 * content is a JSON text.
 */
public final class PushServer {

	/** The port OnlineService connects to. */
	static final int PORT = 9967;
	static final int VERSION = 1;
	static final int CUSTOM = 32;

	private final String host;
	private DatagramSocket socket;
	private final Map<String, SocketAddress> clients = new HashMap<String, SocketAddress>();
	private final Map<String, Integer> appIds = new HashMap<String, Integer>();
	private final Map<String, Deque<String>> queued = new HashMap<String, Deque<String>>();
	private final List<String> delivered = new ArrayList<String>();

	PushServer(String host) {
		this.host = host;
	}

	public synchronized void start() throws IOException {
		if (socket != null) {
			return;
		}
		socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(host), PORT));
		Thread receiver = new Thread(this::receive, "push-server");
		receiver.setDaemon(true);
		receiver.start();
	}

	public synchronized void stop() {
		if (socket != null) {
			socket.close();
			socket = null;
		}
	}

	/** Queues a custom push for the client with this id, and sends it at once if it is the next. */
	public synchronized void queue(byte[] clientId, String message) {
		String id = hex(clientId);
		Deque<String> messages = queued.computeIfAbsent(id, k -> new ArrayDeque<String>());
		messages.add(message);
		if (messages.size() == 1) {
			sendNext(id);
		}
	}

	/** Whether a client with this id has sent a heartbeat. */
	public synchronized boolean knows(byte[] clientId) {
		return clients.containsKey(hex(clientId));
	}

	/** The messages the clients have acknowledged, oldest first. */
	public synchronized List<String> delivered() {
		return new ArrayList<String>(delivered);
	}

	private void receive() {
		DatagramSocket s;
		synchronized (this) {
			s = socket;
		}
		byte[] buffer = new byte[64];
		while (!s.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				s.receive(packet);
			} catch (IOException e) {
				continue;
			}
			if (packet.getLength() != 21 || buffer[0] != VERSION) {
				continue;
			}
			byte[] uuid = new byte[16];
			System.arraycopy(buffer, 3, uuid, 0, 16);
			received(hex(uuid), buffer[1] & 0xff, buffer[2] & 0xff, packet.getSocketAddress());
		}
	}

	private synchronized void received(String id, int appId, int command, SocketAddress from) {
		clients.put(id, from);
		appIds.put(id, appId);
		Deque<String> messages = queued.get(id);
		if (command == 0) {
			send(id, 0, new byte[0]);
			sendNext(id);
		} else if (command == CUSTOM && messages != null && !messages.isEmpty()) {
			delivered.add(messages.poll());
			sendNext(id);
		}
	}

	private void sendNext(String id) {
		Deque<String> messages = queued.get(id);
		if (messages != null && !messages.isEmpty()) {
			send(id, CUSTOM, messages.peek().getBytes(StandardCharsets.UTF_8));
		}
	}

	private void send(String id, int command, byte[] content) {
		SocketAddress to = clients.get(id);
		if (to == null || socket == null) {
			return;
		}
		ByteBuffer datagram = ByteBuffer.allocate(5 + content.length);
		datagram.put((byte) VERSION).put((byte) (int) appIds.get(id)).put((byte) command)
				.putShort((short) content.length).put(content);
		try {
			socket.send(new DatagramPacket(datagram.array(), datagram.capacity(), to));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static String hex(byte[] bytes) {
		StringBuilder text = new StringBuilder();
		for (byte b : bytes) {
			text.append(String.format("%02x", b & 0xff));
		}
		return text.toString();
	}
}
