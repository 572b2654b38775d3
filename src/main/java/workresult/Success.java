package workresult;

/**
 * The work was done.
 */
public final class Success extends WorkResult {
}
