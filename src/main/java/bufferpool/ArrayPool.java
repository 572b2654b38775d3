package bufferpool;

/**
 * A pool of arrays that readers borrow while parsing.
 */
public interface ArrayPool {
}
