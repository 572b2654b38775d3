package com.quatanix.framework.worker;

/**
 * A worker's companion object; it has no members.
 */
public final class Companion {
    public Companion(int kind, int marker) {
    }
}
