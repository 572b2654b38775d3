package image.load;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Something that writes the bytes that identify it into a {@link MessageDigest}.
 */
public interface DigestKey {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDigest(@NonNull MessageDigest messageDigest);
}
