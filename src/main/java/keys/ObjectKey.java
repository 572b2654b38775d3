/*
 * A Key wrapping a non-null object: equals and hashCode delegate to that object, and the digest
 * receives the object's toString bytes in CHARSET.
 */
package keys;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import image.load.Key;

public final class ObjectKey implements Key {

  public final Object
    object;

  public ObjectKey(Object object) {
    Preconditions.checkNotNull(object);
    this.object = object;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Two objects with equal toString output but unequal equals feed the same bytes into the
    // digest, yet compare as different keys.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof ObjectKey) {
      ObjectKey objectKey = (ObjectKey) other;
      return object.equals(objectKey.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
        "object=" + object +
        '}';
  }

}
