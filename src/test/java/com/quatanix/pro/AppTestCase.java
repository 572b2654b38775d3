package com.quatanix.pro;

import app.startup.AppInitializer;

import org.junit.After;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the Robolectric tests. Robolectric makes a new Application for every test but keeps the
 * app's static state, so what the Application started is reset after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @After
    public void resetStartup() {
        AppInitializer.sInstance = null;
        DefaultContextExtKt.stopKoin();
    }
}
