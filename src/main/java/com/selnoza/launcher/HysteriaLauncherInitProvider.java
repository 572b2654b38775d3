package com.selnoza.launcher;

import provider.BaseInitProvider;

public final class HysteriaLauncherInitProvider extends BaseInitProvider {
    /**
     * Only triggers class initialization while state isn't a compile-time constant.
     */
    @Override
    public final void initialize() {
        // Reading the static field forces the bootstrap class to initialize
        int state = bootstrap.Bootstrap.state;
    }

}
