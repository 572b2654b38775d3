package initerrors;

import androidx.annotation.NonNull;

/**
 * Thrown by AppInitializer when a startup component cannot be found or initialized.
 */
public final class StartupException extends RuntimeException {
    public StartupException(@NonNull Throwable throwable) {
        super(throwable);
    }
}
