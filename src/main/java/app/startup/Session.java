package app.startup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.fragment.BaseFragment;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The signed-in session: the view models, one of each class for the hosting activity.
 */
public final class Session {
    /** The signed-in user's id, null until one is stored. */
    public static String userId;

    private Session() {
    }

    public static ViewModel getViewModel(BaseFragment owner, Object qualifier, KClass kclass, Function0 parameters) {
        return new ViewModelProvider((ViewModelStoreOwner) owner.requireActivity())
                .get((Class<ViewModel>) JvmClassMappingKt.getJavaClass(kclass));
    }
}
