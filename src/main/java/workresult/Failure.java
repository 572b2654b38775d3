package workresult;

/**
 * The work failed; it is not retried.
 */
public final class Failure extends WorkResult {
}
