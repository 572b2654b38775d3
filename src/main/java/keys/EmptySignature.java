/*
 * A Key that adds no bytes to a digest. EMPTY is the shared instance, and since equals is not
 * overridden, only identical references are equal.
 */
package keys;

import java.security.MessageDigest;

import image.load.Key;

public final class EmptySignature implements Key {
  public static final EmptySignature EMPTY = new EmptySignature();

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // no-op
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }

}
