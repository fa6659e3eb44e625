/*
 * Static helpers with no shared state. Only poly1305Mac has internal structure: it reads key and
 * chunk bytes as unsigned 32-bit little-endian words through readLittleEndianInt. It keeps the
 * accumulator in five 26-bit limbs held in longs and writes the 16-byte tag through
 * writeLittleEndianLong.
 */
package app.vision.support;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import app.tasks.Task;
import app.tasks.TaskQueue;
import app.tasks.TaskRunner;
import java.util.Arrays;

/*
 * Task logging, Poly1305, hex codecs, coroutine context helpers and
 * duration formatting.
 */
public abstract class CryptoUtils {

    /**
     * The message is left-justified in 22 characters but never cut, so a longer message pushes the
     * task name further right.
     */
    public static final void logTagged(Task record, TaskQueue owner, String message) {
        TaskRunner.logger.fine(owner.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + record.name);
    }

    /**
     * Key bytes 0 to 15 give r after clamping, and bytes 16 to 31 give s, which is added at the
     * end modulo 2^128. Empty data skips the loop, so the tag is s itself.
     */
    public static byte[] poly1305Mac(byte[] key, byte[] data) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // Clamped key half r, split into 26-bit limbs.
        long r0 = readLittleEndianInt(0, key) & 67108863;
        // Limb k reads the word at byte 3k shifted right by 2k bits, so limbs start 26 bits apart;
        // the narrower masks also apply Poly1305 clamping.
        long r1 = (readLittleEndianInt(3, key) >> 2) & 67108611;
        long r2 = (readLittleEndianInt(6, key) >> 4) & 67092735;
        long r3 = (readLittleEndianInt(9, key) >> 6) & 66076671;
        long r4 = (readLittleEndianInt(12, key) >> 8) & 1048575;
        // Because 2^130 is congruent to 5 modulo 2^130 - 5, products that overflow the top limb
        // wrap back multiplied by 5.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;
        byte[] block = new byte[17];
        long h1 = 0;
        int i = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        long h0 = 0;
        while (i < data.length) {
            int min = Math.min(16, data.length - i);
            System.arraycopy(data, i, block, 0, min);
            block[min] = 1;
            // Only a short final chunk gets here. Clearing from min+1 drops stale bytes from the
            // previous pass and keeps block[16] at 0; for example, a 5-byte tail sets block[5]=1
            // and zeroes bytes 6 to 16.
            if (min != 16) {
                min++;
                Arrays.fill(block, min, 17, (byte) 0);
            }
            long t0 = h0 + (readLittleEndianInt(0, block) & 67108863);
            long t1 = h1 + ((readLittleEndianInt(3, block) >> 2) & 67108863);
            long t2 = h2 + ((readLittleEndianInt(6, block) >> 4) & 67108863);
            long t3 = h3 + ((readLittleEndianInt(9, block) >> 6) & 67108863);
            long t4 = h4 + (((readLittleEndianInt(12, block) >> 8) & 67108863) | (block[16] << 24));
            // Multiplies h by r modulo 2^130 - 5, using s1 to s4 for terms past the top limb and
            // carrying each row into the next.
            long d0 = (t4 * s1) + ((t3 * s2) + ((t2 * s3) + ((t1 * s4) + (t0 * r0))));
            long d1 = (t4 * s2) + ((t3 * s3) + ((t2 * s4) + ((t1 * r0) + (t0 * r1)))) + (d0 >> 26);
            long d2 = (t4 * s3) + ((t3 * s4) + ((t2 * r0) + ((t1 * r1) + (t0 * r2)))) + (d1 >> 26);
            long d3 = (t4 * s4) + ((t3 * r0) + ((t2 * r1) + ((t1 * r2) + (t0 * r3)))) + (d2 >> 26);
            long d4 = (t4 * r0) + ((t3 * r1) + ((t2 * r2) + ((t1 * r3) + (t0 * r4)))) + (d3 >> 26);
            h4 = d4 & 67108863;
            // The carry out of d4 is worth 2^130, so it re-enters limb 0 multiplied by 5.
            long carry = ((d4 >> 26) * 5) + (d0 & 67108863);
            h1 = (d1 & 67108863) + (carry >> 26);
            i += 16;
            h2 = d2 & 67108863;
            h3 = d3 & 67108863;
            h0 = carry & 67108863;
        }
        // Propagates the remaining carries after the last chunk, again wrapping the top carry into
        // limb 0 multiplied by 5.
        long c2 = h2 + (h1 >> 26);
        long g2 = c2 & 67108863;
        long c3 = h3 + (c2 >> 26);
        long g3 = c3 & 67108863;
        long c4 = h4 + (c3 >> 26);
        long g4 = c4 & 67108863;
        long c0 = ((c4 >> 26) * 5) + h0;
        long g0 = c0 & 67108863;
        long g1 = (h1 & 67108863) + (c0 >> 26);
        // Compute h + 5 - 2^130 and keep it only if it did not go negative.
        long m0 = g0 + 5;
        long m1 = g1 + (m0 >> 26);
        long m2 = g2 + (m1 >> 26);
        long m3 = g3 + (m2 >> 26);
        // Taking 2^26 from the top limb removes 2^130 overall, so m is h minus the prime.
        long m4 = (g4 + (m3 >> 26)) - 67108864;
        // The arithmetic shift makes mask all ones when m4 is negative, which selects g, and all
        // zeros otherwise, which selects m, with no branch.
        long mask = m4 >> 63;
        long notMask = ~mask;
        long o1 = (g1 & mask) | (m1 & 67108863 & notMask);
        long o2 = (g2 & mask) | (m2 & 67108863 & notMask);
        long o3 = (g3 & mask) | (m3 & 67108863 & notMask);
        // Repacks the limbs into 32-bit words at bit boundaries 26, 52, 78 and 104 while adding s.
        // Bits above 32 carry into the next word, and the last carry is masked off.
        long w0 = readLittleEndianInt(16, key) + (((g0 & mask) | (m0 & 67108863 & notMask) | (o1 << 26)) & 4294967295L);
        long w1 = readLittleEndianInt(20, key) + (((o1 >> 6) | (o2 << 20)) & 4294967295L) + (w0 >> 32);
        long w2 = readLittleEndianInt(24, key) + (((o2 >> 12) | (o3 << 14)) & 4294967295L) + (w1 >> 32);
        long w3 = (readLittleEndianInt(28, key) + (((((m4 & notMask) | (g4 & mask)) << 8) | (o3 >> 18)) & 4294967295L) + (w2 >> 32)) & 4294967295L;
        byte[] mac = new byte[16];
        writeLittleEndianLong(mac, w0 & 4294967295L, 0);
        writeLittleEndianLong(mac, w1 & 4294967295L, 4);
        writeLittleEndianLong(mac, w2 & 4294967295L, 8);
        writeLittleEndianLong(mac, w3, 12);
        return mac;
    }

    /**
     * The first digit is the high nibble, and either case is accepted: "ff" gives 15*16+15 = 255,
     * stored as byte -1. Empty input gives an empty array.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int pos = i * 2;
            int high = Character.digit(hex.charAt(pos), 16);
            int low = Character.digit(hex.charAt(pos + 1), 16);
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            bytes[i] = (byte) (low + (high * 16));
        }
        return bytes;
    }

    /**
     * Masking with 255 reads each byte as unsigned, so -1 prints as "ff".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int value = b & 255;
            builder.append("0123456789abcdef".charAt(value / 16));
            builder.append("0123456789abcdef".charAt(value % 16));
        }
        return builder.toString();
    }

    /**
     * Rounds half away from zero to µs, ms or s and right-aligns the result to six characters.
     * Each threshold sits half a unit early, so 999,499 ns prints "999 µs" but 999,500 ns prints "
     * 1 ms".
     */
    public static final String formatDuration(long nanos) {
        String format;
        // Negative branches subtract half a unit because integer division truncates toward zero;
        // zero lands here and prints "0 µs".
        if (nanos <= -999500000) {
            format = ((nanos - 500000000) / 1000000000) + " s ";
        } else if (nanos <= -999500) {
            format = ((nanos - 500000) / 1000000) + " ms";
        } else if (nanos <= 0) {
            format = ((nanos - 500) / 1000) + " µs";
        } else if (nanos < 999500) {
            format = ((nanos + 500) / 1000) + " µs";
        } else if (nanos < 999500000) {
            format = ((nanos + 500000) / 1000000) + " ms";
        } else {
            format = ((nanos + 500000000) / 1000000000) + " s ";
        }
        return String.format("%6s", Arrays.copyOf(new Object[]{format}, 1));
    }

    public static CoroutineContext.Element filterByKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return !Intrinsics.areEqual(element.getKey(), key) ? null : element;
    }

    /**
     * Masking to 32 bits keeps a set top bit from making the long negative; offset + 3 must be
     * within the array.
     */
    public static long readLittleEndianInt(int offset, byte[] bytes) {
        return (((bytes[offset + 3] & 255) << 24) | (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16)) & 4294967295L;
    }

    /**
     * A matching key removes the element, which leaves the empty context.
     */
    public static CoroutineContext replaceIfKeyMatches(CoroutineContext.Element element, CoroutineContext.Key key) {
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static CoroutineContext resolveWithContext(CoroutineContext.Element element, CoroutineContext context) {
        return element.plus(context);
    }

    /**
     * Any state other than CompletedExceptionally, null included, passes through unchanged.
     */
    public static final Object unwrapValue(Object state) {
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }

    /**
     * Writes only the low four bytes, least significant first: 0x01020304 becomes 04 03 02 01.
     */
    public static void writeLittleEndianLong(byte[] out, long value, int offset) {
        for (int index = 0; index < 4; index++) {
            out[offset + index] = (byte) (255 & value);
            value >>= 8;
        }
    }
}
