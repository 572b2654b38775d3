package image.load;

/**
 * Marker for the parts that take part in loading a resource.
 */
public interface ResourceHandler {
}
