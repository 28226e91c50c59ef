// Stand-in for the ByteConverter library (replacement written for this project).
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class ByteConverter {
    // Upper-case hex, two digits per byte.
    public String HexFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    // Big-endian, 4 bytes per int; trailing bytes that don't fill an int are left out.
    public int[] IntsFromBytes(byte[] bytes) {
        IntBuffer ib = ByteBuffer.wrap(bytes).asIntBuffer();
        int[] out = new int[ib.remaining()];
        ib.get(out);
        return out;
    }
}
