/*
 * Checks the image loader's option keys and its stream reader. `Option` values fall back to their
 * defaults, and `Options` compares equal and writes the same bytes whatever the order its values
 * were put in. `ObjectKey` and `EmptySignature` write exactly their string bytes or nothing. Keys
 * are compared by the SHA-256 of what they write into a digest. `StreamReader` reads big-endian,
 * clamps skips and short reads to the bytes left, and throws `EndOfFileException` only when
 * nothing is left to read.
 */
package image.load;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;

import keys.EmptySignature;
import keys.ObjectKey;
import reading.EndOfFileException;

import org.junit.Test;
import com.quatanix.pro.AppTestCase;

public class OptionsTest extends AppTestCase {
    /**
     * Writes the key bytes and then the value's `toString` in `DigestKey.CHARSET`, so the value 41
     * contributes the bytes of "41".
     */
    private static final KeyUpdater WRITES_VALUE =
            (key, value, digest) -> { digest.update(key); digest.update(value.toString().getBytes(DigestKey.CHARSET)); };

    /**
     * A fresh SHA-256 per call, so two keys can be compared as byte arrays.
     */
    private static byte[] digestOf(DigestKey key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDigest(digest);
        return digest.digest();
    }

    @Test
    public void aSetValueWinsAndAnUnsetOptionGivesItsDefault() {
        Option<Integer> width = new Option<>("width", 100, WRITES_VALUE);
        // This option is never given a value, so its default, true, comes back.
        Option<?> cache = Option.disk("cache", true);
        Options options = new Options();
        options.values.put(width, 40);
        assertEquals(40, options.getValueOrDefault(width));
        assertEquals(true, options.getValueOrDefault(cache));
    }

    @Test
    public void equalKeysWriteEqualDigests() throws Exception {
        Options first = new Options();
        // The same two options are put in opposite orders here and below, so the equal digests
        // show that insertion order does not change what is written.
        first.values.put(new Option<>("quality", 1, WRITES_VALUE), 75);
        first.values.put(new Option<>("width", 1, WRITES_VALUE), 320);
        Options second = new Options();
        second.values.put(new Option<>("width", 1, WRITES_VALUE), 320);
        second.values.put(new Option<>("quality", 1, WRITES_VALUE), 75);
        assertEquals(first, second);
        byte[] firstDigest = digestOf(first);
        assertArrayEquals(firstDigest, digestOf(second));
        Options other = new Options();
        other.values.put(new Option<>("width", 1, WRITES_VALUE), 41);
        other.values.put(Option.disk("cache", true), false);

        // The expected bytes are only "width" and "41": the disk option's entry writes nothing
        // into the digest.
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("width".getBytes(DigestKey.CHARSET));
        expected.update("41".getBytes(DigestKey.CHARSET));
        assertArrayEquals(expected.digest(), digestOf(other));
        assertEquals(false, java.util.Arrays.equals(firstDigest, digestOf(other)));

        assertEquals(new ObjectKey("a"), new ObjectKey("a"));
        assertArrayEquals(digestOf(new ObjectKey("a")), digestOf(new ObjectKey("a")));
        // An `ObjectKey` writes just its string's bytes, so its digest equals hashing "a"
        // directly.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("a".getBytes(DigestKey.CHARSET)),
                digestOf(new ObjectKey("a")));
        // `EMPTY` writes nothing, so its digest is SHA-256 of empty input.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digestOf(EmptySignature.EMPTY));
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));
    }

    @Test
    public void streamReaderReadsBigEndianSkipsAndStopsAtTheEnd() throws Exception {
        // The first two bytes give 0x12 * 256 + 0x34 = 0x1234 (4660). The skip of -1 moves
        // nothing, skip(1) passes the 1, read(2) takes 2 and 3 (so `buffer[1]` is 3), and skip(10)
        // passes only the two bytes left, 4 and 5.
        StreamReader reader = new StreamReader(new ByteArrayInputStream(new byte[] {0x12, 0x34, 1, 2, 3, 4, 5}));
        assertEquals(0x1234, reader.getUInt16());
        assertEquals(0, reader.skip(-1));
        assertEquals(1, reader.skip(1));
        byte[] buffer = new byte[8];
        assertEquals(2, reader.read(2, buffer));
        assertEquals(3, buffer[1]);
        assertEquals(2, reader.skip(10));
        // With no bytes left, both a single-byte read and a buffer read throw.
        assertThrows(EndOfFileException.class, reader::getUInt8);
        assertThrows(EndOfFileException.class, () -> reader.read(1, buffer));

        StreamReader shortRead = new StreamReader(new ByteArrayInputStream(new byte[] {9, 8}));
        // A read asking for 4 bytes with only 2 available returns 2 instead of throwing; 8 lands
        // at index 1.
        assertEquals(2, shortRead.read(4, buffer));
        assertEquals(8, buffer[1]);
    }
}
