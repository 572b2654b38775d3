package servicehelper;

import org.koin.java.KoinJavaComponent;

import kotlin.jvm.functions.Function0;
import notification.NotificationHelper;
import repository.ProfileRepository;
import repository.SettingsStore;
import strings.StringsProvider;
import ui.VpnLauncher;

/**
 * A service's dependency by kind, resolved from Koin: 0 the PushHandler, 1 the strings provider, 2 the
 * VPN launcher, 3 and 6 the settings store, 4 the notification helper, 5 the profile repository.
 */
public final class DependencyProvider implements Function0<Object> {
    private final int kind;

    public DependencyProvider(Object owner, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return KoinJavaComponent.get(PushHandler.class);
            case 1:
                return KoinJavaComponent.get(StringsProvider.class);
            case 2:
                return KoinJavaComponent.get(VpnLauncher.class);
            case 3:
            case 6:
                return KoinJavaComponent.get(SettingsStore.class);
            case 4:
                return KoinJavaComponent.get(NotificationHelper.class);
            case 5:
                return KoinJavaComponent.get(ProfileRepository.class);
            default:
                throw new IllegalArgumentException("No dependency of kind " + kind);
        }
    }
}
