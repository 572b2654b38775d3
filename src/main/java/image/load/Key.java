package image.load;

/**
 * A key that identifies some data: equal keys write equal bytes into a digest.
 */
public interface Key extends DigestKey {
}
