package workresult;

/**
 * There was nothing to do.
 */
public final class Skipped extends WorkResult {
}
