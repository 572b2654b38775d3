package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A component that AppInitializer starts at launch, after the components it depends on.
 *
 * @param <T> the type of the component's result.
 */
public interface ComponentInitializer<T> {
    /**
     * Starts the component and returns its result, which AppInitializer keeps.
     */
    @NonNull
    T create(@NonNull Context context);

    /**
     * The components that must be initialized before this one; empty when there are none.
     */
    @NonNull
    List<Class<? extends ComponentInitializer<?>>> dependencies();
}
