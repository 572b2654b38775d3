/*
 * Checks that AppInitializer starts components named in a metadata Bundle. A component is picked
 * up only when its entry's value equals the androidx_startup string resource. The test expects
 * each selected ComponentInitializer to be created after its dependencies and only once, with its
 * create result stored in `initialized` under its class. A dependency cycle or a picked-up class
 * name that cannot be resolved should end in StartupException. The last test checks the shared
 * instance the application itself set up from the manifest metadata.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import initerrors.StartupException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import com.quatanix.pro.AppTestCase;

public class AppInitializerTest extends AppTestCase {
    /**
     * Records creation order across all initializer instances. It is static because the
     * initializer builds these classes from their names, not from objects the test hands over, so
     * setUp must clear it before each test.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements ComponentInitializer<String> {
        @Override
        public String create(Context context) {
            created.add("Base");
            return "base";
        }

        @Override
        public List<Class<? extends ComponentInitializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    /**
     * Lists Base as a dependency, so Base must be created before Top, whatever order the Bundle
     * gives.
     */
    public static class Top implements ComponentInitializer<String> {
        @Override
        public String create(Context context) {
            created.add("Top");
            return "top";
        }

        @Override
        public List<Class<? extends ComponentInitializer<?>>> dependencies() {
            return List.of(Base.class);
        }
    }

    /**
     * Names itself as its own dependency, forming a one-class cycle.
     */
    public static class Loop implements ComponentInitializer<String> {
        @Override
        public String create(Context context) {
            return "loop";
        }

        @Override
        public List<Class<? extends ComponentInitializer<?>>> dependencies() {
            return List.of(Loop.class);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The value a metadata entry must carry for its key to be treated as a component.
     */
    private String marker;

    @Before
    public void setUp() {
        created.clear();
        marker = context.getString(com.quatanix.pro.R.string.androidx_startup);
    }

    @Test
    public void componentsStartAfterTheirDependenciesAndOnce() {
        Bundle metadata = new Bundle();
        // Top is put in before Base, so the expected order Base then Top can only come from the
        // dependency list.
        metadata.putString(Top.class.getName(), marker);
        metadata.putString(Base.class.getName(), marker);
        // Carries the marker but is not a ComponentInitializer; the expected creation list shows
        // it is skipped without an error.
        metadata.putString(String.class.getName(), marker);
        // Has a non-marker value, so it is ignored even though no such class exists. With the
        // marker, the same kind of name throws, as the next test shows.
        metadata.putString("not.a.Component", "other");
        AppInitializer initializer = new AppInitializer(context);
        initializer.discoverAndInitialize(metadata);
        // Base appears once even though it is reached both as a listed entry and as Top's
        // dependency.
        assertEquals(List.of("Base", "Top"), created);
        assertEquals("top", initializer.initialized.get(Top.class));
    }

    @Test
    public void aCycleOrAnUnknownClassEndsInStartupException() {
        Bundle cycle = new Bundle();
        cycle.putString(Loop.class.getName(), marker);
        assertThrows(StartupException.class, () -> new AppInitializer(context).discoverAndInitialize(cycle));
        Bundle unknown = new Bundle();
        unknown.putString("no.such.Component", marker);
        assertThrows(StartupException.class, () -> new AppInitializer(context).discoverAndInitialize(unknown));
    }

    @Test
    public void theApplicationRunsTheInitializerOverTheManifestMetaData() {
        // Application startup has already run the initializer over the manifest, so sInstance
        // exists, holds the application context and has the Koin initializer's result.
        assertSame(context, AppInitializer.sInstance.appContext);
        assertTrue(AppInitializer.sInstance.initialized.containsKey(com.quatanix.pro.KoinInitializer.class));
    }
}
