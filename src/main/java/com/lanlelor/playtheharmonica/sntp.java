package com.lanlelor.playtheharmonica;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import anywheresoftware.b4a.BA;

// SNTP client (class module): one query over UDP, NTP v3 client packet; the result raises complete(Boolean).
public class sntp {
    private BA ba;
    private String _server = "";
    private long _offset = 0L;

    public String _initialize(BA _ba) throws Exception {
        ba = _ba;
        return "";
    }

    // The setting (a system property) that, when set, names the server instead of the one the app asks for.
    public static final String SERVER_SETTING = "sntp.server";

    // "host" or "host:port" (port 123 by default)
    public void setServer(String server) {
        _server = System.getProperty(SERVER_SETTING, server);
    }

    // Starts the query and returns the sender that Wait For waits on; complete(success) is raised on the main thread.
    public Object _ntpsyncdone() {
        final Object sender = new Object();
        final String server = _server;
        new Thread(new Runnable() {
            public void run() {
                boolean ok = false;
                try {
                    _offset = query(server);
                    ok = true;
                } catch (Exception e) {
                    BA.LogInfo("sntp: " + e);
                }
                ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, new Object[] {ok});
            }
        }).start();
        return sender;
    }

    // Current time in ms by the server's clock (the local clock until a sync succeeds).
    public long _getntptime() {
        return System.currentTimeMillis() + _offset;
    }

    private static long query(String server) throws Exception {
        int colon = server.lastIndexOf(':');
        String host = colon < 0 ? server : server.substring(0, colon);
        int port = colon < 0 ? 123 : Integer.parseInt(server.substring(colon + 1));
        byte[] buf = new byte[48];
        buf[0] = 0x1B; // LI 0, version 3, mode 3 (client)
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(5000);
            long t0 = System.currentTimeMillis();
            socket.connect(InetAddress.getByName(host), port); // a closed port then fails at once
            socket.send(new DatagramPacket(buf, buf.length));
            DatagramPacket reply = new DatagramPacket(buf, buf.length);
            socket.receive(reply);
            long t3 = System.currentTimeMillis();
            if (reply.getLength() < 48 || (buf[0] & 7) != 4)
                throw new Exception("not an NTP server reply");
            // transmit timestamp: seconds since 1900 and a 32-bit fraction, at offset 40
            long seconds = readUInt32(buf, 40) - 2208988800L;
            long millis = seconds * 1000 + readUInt32(buf, 44) * 1000 / 0x100000000L;
            return millis + (t3 - t0) / 2 - t3;
        }
    }

    private static long readUInt32(byte[] b, int i) {
        return ((b[i] & 0xFFL) << 24) | ((b[i + 1] & 0xFFL) << 16) | ((b[i + 2] & 0xFFL) << 8) | (b[i + 3] & 0xFFL);
    }
}
