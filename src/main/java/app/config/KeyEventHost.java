/*
 * Exposes, through keyEventDispatcher, a value that a LambdaDispatcher given this host supplies to
 * a SynchronizedLazy. AppConfigFetcher reads that value on each fetch as its AppConfigServiceStub.
 */
package app.config;

import androidx.annotation.NonNull;

import contracts.HostContract;

import handlers.DefaultEventHandler;
import handlers.EventHandler;

import hosts.BaseHost;

import lambdas.LambdaDispatcher;

import lazy.SynchronizedLazy;

public final class KeyEventHost extends BaseHost implements HostContract {
    public final EventHandler handler;
    public final SynchronizedLazy keyEventDispatcher;

    public KeyEventHost(@NonNull DefaultEventHandler handler) {
        this.handler = handler;
        LambdaDispatcher callback = new LambdaDispatcher(6, this);
        keyEventDispatcher = new SynchronizedLazy(callback);
    }
}
