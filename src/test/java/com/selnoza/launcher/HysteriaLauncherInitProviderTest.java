/*
 * Checks that when `HysteriaLauncherInitProvider` is set up, as Android does at startup, it
 * receives a context and `Bootstrap.state` reads 1, the value `Bootstrap`'s static initializer
 * sets.
 */
package com.selnoza.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatanix.pro.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import bootstrap.Bootstrap;

public class HysteriaLauncherInitProviderTest extends AppTestCase {
    @Test
    public void createdAtStartItInitializesTheBootstrap() {
        HysteriaLauncherInitProvider provider = Robolectric.setupContentProvider(HysteriaLauncherInitProvider.class);
        assertTrue(provider.getContext() != null);
        assertEquals(1, Bootstrap.state);
    }
}
