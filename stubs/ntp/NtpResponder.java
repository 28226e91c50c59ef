// A stand-in NTP server for tests on 127.0.0.1 (written for this project): a UDP socket on a free port that answers
// client packets with the server time it is given: at most 20 packets, ends after a minute of silence or when closed.
package ntp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class NtpResponder implements AutoCloseable {
    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private static final int MAX_ANSWERS = 20;
    private final DatagramSocket socket;
    private final long serverTimeMillis;
    private volatile int answered;

    /** Starts answering on 127.0.0.1 with the given server time (ms since 1970). */
    public NtpResponder(long serverTimeMillis) throws SocketException {
        this.serverTimeMillis = serverTimeMillis;
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        socket.setSoTimeout(60_000);
        Thread t = new Thread(this::serve, "NtpResponder");
        t.setDaemon(true);
        t.start();
    }

    /** "127.0.0.1:port", the form sntp takes. */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    public int answered() {
        return answered;
    }

    private void serve() {
        byte[] buf = new byte[48];
        try {
            while (answered < MAX_ANSWERS) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                if (p.getLength() < 48 || (buf[0] & 7) != 3) {
                    continue; // not a client packet
                }
                System.arraycopy(buf, 40, buf, 24, 8); // originate = the client's transmit time stamp
                buf[0] = 0x1C; // LI 0, version 3, mode 4 (server)
                buf[1] = 1; // stratum 1
                long seconds = serverTimeMillis / 1000 + SECONDS_1900_TO_1970;
                long fraction = (serverTimeMillis % 1000) * 0x100000000L / 1000;
                put(buf, 32, seconds, fraction);
                put(buf, 40, seconds, fraction);
                socket.send(new DatagramPacket(buf, 48, p.getSocketAddress()));
                answered++;
            }
        } catch (java.io.IOException e) {
            // closed
        } finally {
            socket.close();
        }
    }

    private static void put(byte[] b, int i, long seconds, long fraction) {
        for (int k = 0; k < 4; k++) {
            b[i + k] = (byte) (seconds >>> (24 - 8 * k));
            b[i + 4 + k] = (byte) (fraction >>> (24 - 8 * k));
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
