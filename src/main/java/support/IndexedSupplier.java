package support;

import org.koin.java.KoinJavaComponent;

import kotlin.jvm.functions.Function0;
import strings.StringsProvider;

/**
 * A lazy value by kind for a service; kind 3 is the label table's current localizer.
 */
public final class IndexedSupplier implements Function0<Object> {
    private final int kind;

    public IndexedSupplier(int kind, Object owner) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) return KoinJavaComponent.<StringsProvider>get(StringsProvider.class).current();
        throw new IllegalArgumentException("No value of kind " + kind);
    }
}
