package image.load;

import androidx.annotation.NonNull;

import bufferpool.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Parses information from image headers.
 */
public interface HeaderParser {

    /**
     * Returns the {@link ImageHeaderParser.ImageType} of the image data in the given buffer.
     *
     * @param byteBuffer A {@link ByteBuffer} containing the header of the file and some
     *                   additional data.
     */
    @NonNull
    ImageHeaderParser.ImageType getType(@NonNull ByteBuffer byteBuffer);

    /**
     * Returns the {@link ImageHeaderParser.ImageType} of the image data read from the given stream.
     */
    @NonNull
    ImageHeaderParser.ImageType getTypeFromStream(@NonNull InputStream is);

    /**
     * Returns the orientation read from the header in the given buffer.
     *
     * @param byteBuffer A {@link ByteBuffer} containing the header of the file and some
     *                   additional data.
     * @param byteArrayPool A pool of arrays used while reading.
     */
    int getOrientation(@NonNull ByteBuffer byteBuffer,
                       @NonNull ArrayPool byteArrayPool);

    /**
     * Returns the orientation read from the header in the given stream.
     *
     * @param is An {@link InputStream} containing the header of the file and some additional data.
     * @param byteArrayPool A pool of arrays used while reading.
     */
    int getOrientation(@NonNull InputStream is,
                       @NonNull ArrayPool byteArrayPool);
}
