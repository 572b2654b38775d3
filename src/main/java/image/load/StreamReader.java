/*
 * Adapts an InputStream to ByteReader, reading big-endian values and raising EndOfFileException
 * when bytes run out.
 */
package image.load;

import java.io.IOException;
import java.io.InputStream;

import reading.ByteReader;
import reading.EndOfFileException;

/**
 * A class for reading data from an {@link InputStream}.
 */
public final class StreamReader implements ByteReader {
    public final InputStream stream;

    public StreamReader(InputStream is) {
        stream = is;
    }

    @Override
    public long skip(long skipAmount) throws IOException {
        if (skipAmount < 0) {
            return 0;
        }

        long toSkip = skipAmount;
        // skip may advance less than asked, or not at all; when it skips nothing, one byte is read
        // to tell the end of the stream from a stall. For example, skipping 10 on a 4-byte stream
        // returns 4.
        while (toSkip > 0) {
            long skipped = stream.skip(toSkip);
            if (skipped > 0) {
                toSkip -= skipped;
            } else {
                int testEofByte = stream.read();
                if (testEofByte == -1) {
                    break; // EOF
                } else {
                    toSkip--;
                }
            }
        }

        return skipAmount - toSkip;
    }

    @Override
    public int getUInt16() throws IOException {
        // Java evaluates operands left to right, so the first byte read becomes the high byte.
        return (getUInt8() << 8) | getUInt8();
    }

    @Override
    public int read(int length, byte[] data) throws IOException {
        int numRead = 0;
        int read = 0;
        while (numRead < length
                && (read = stream.read(data, numRead, length - numRead)) != -1) {
            numRead += read;
        }

        // A partial read returns its count, and only a read that got nothing before EOF throws. A
        // length of 0 returns 0.
        if (numRead == 0 && read == -1) {
            throw new EndOfFileException();
        }

        return numRead;
    }

    @Override
    public short getUInt8() throws IOException {
        int nextByte = stream.read();
        if (nextByte == -1) {
            throw new EndOfFileException();
        }
        return (short) (nextByte & 0xFF);
    }
}
