package servicehelper;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * Resolves a service's dependency of the given kind from Koin: 0, the PushHandler.
 */
public final class DependencyProvider implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public DependencyProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return KoinJavaComponent.get(PushHandler.class);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
