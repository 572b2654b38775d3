package reading;

import java.io.IOException;

/**
 * Reads unsigned values and byte runs from some data, big-endian.
 */
public interface ByteReader {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    long skip(long total) throws IOException;

    int read(int byteCount, byte[] buffer) throws IOException;
}
