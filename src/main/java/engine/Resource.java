package engine;

/**
 * A decoded or transformed resource.
 */
public interface Resource {
}
