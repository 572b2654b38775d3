/*
 * Discovers startup components named in a metadata Bundle and creates each one after its
 * dependencies, keeping one shared instance per process. discoverAndInitialize collects classes
 * into discovered, then initializeComponent builds each one through its no-argument constructor,
 * recursing into dependencies() before calling create(appContext). Results are memoized in
 * initialized, so a component reached from several paths is created once, and the initializing set
 * passed down the recursion detects cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatanix.pro.R;

import initerrors.StartupException;

import tracing.TraceUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Discovers the startup components listed in manifest metadata and initializes them together
 * with their dependencies. Components implement {@link ComponentInitializer}.
 * <p>
 * Call {@link #getInstance(Context)} to obtain the shared instance of this class.
 */
public final class AppInitializer {
    /**
     * Volatile so that the double-checked read in getInstance sees a fully constructed instance.
     */
    public static volatile AppInitializer sInstance;

    public static final Object lock = new Object();

    public final Context appContext;

    public final HashSet<Class<?>> discovered;

    public final HashMap<Class<?>, Object> initialized;

    public AppInitializer(@NonNull Context context) {
        // Only the application context is kept, so the shared instance holds no shorter-lived
        // context.
        appContext = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    /**
     * @param context the application context.
     * @return An instance of the {@link AppInitializer}.
     */
    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // The context of the first caller fixes appContext, and contexts passed by later callers
        // are ignored.
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public void discoverAndInitialize(@Nullable Bundle metadata) {
        String providerName = appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet<Class<?>> components = new HashSet<>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    // A key is taken only when its string value equals the androidx_startup
                    // resource string and its class implements ComponentInitializer; all other
                    // entries are skipped.
                    if (providerName.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        if (ComponentInitializer.class.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }
                for (Class<?> component : discovered) {
                    initializeComponent(component, components);
                }
            } catch (ClassNotFoundException exception) {
                // An unloadable class name aborts discovery as a StartupException, while
                // components already created stay in initialized.
                throw new StartupException(exception);
            }
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Object initializeComponent(@NonNull Class<?> component,
                                      @NonNull HashSet<Class<?>> initializing) {
        boolean traceEnabled = TraceUtil.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(TraceUtil.sectionName(component.getSimpleName()));
            }
            // Cycle check: with A depending on B and B on A, the set grows to {A, B}, then the
            // nested call for A finds A and throws. The enclosing call wraps that exception in
            // StartupException.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            Object result;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Class<?> clazz = component;
                    ComponentInitializer initializer =
                            (ComponentInitializer) clazz.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> clazzIn : (List<Class<?>>) dependencies) {
                            if (!initialized.containsKey(clazzIn)) {
                                initializeComponent(clazzIn, initializing);
                            }
                        }
                    }
                    result = initializer.create(appContext);
                    // The component leaves the in-progress set only after create succeeds, and its
                    // recorded result lets later requests return it without creating it again.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
