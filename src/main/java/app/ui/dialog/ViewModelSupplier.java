/*
 * Function0 that a fragment hands to a kotlin lazy to fetch a view model from
 * Session.getViewModel, scoped to the given owner fragment. The kind number picks the view model
 * class.
 */
package app.ui.dialog;

import androidx.lifecycle.ViewModel;

import app.fragment.BaseFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.startup.Session;
import app.viewmodel.DialogEventsViewModel;
import app.viewmodel.DialogViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ConnectionViewModel;

public final class ViewModelSupplier extends Lambda implements Function0 {
  public final int
    kind;

  public final BaseFragment
    owner;

  public ViewModelSupplier(BaseFragment owner, int kind) {
    // super(0) declares an arity of zero, matching the no-argument invoke.
    super(0);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    // Each call asks Session again; the Lazy that holds this supplier is what ensures it runs once
    // per field.
    return createViewModel();
  }

  public final ViewModel createViewModel() {
    int kind = this.kind;
    BaseFragment owner = this.owner;
    // 0, 3 and 7 give DialogViewModel; 1 and 4 give ConnectionViewModel; 2, 6 and 8 give
    // DialogEventsViewModel; 5 gives ProfileViewModel. Unknown kinds also give DialogViewModel.
    return switch (kind) {
      case 0, 3, 7 -> Session.getViewModel(owner,
        null,
        Reflection.getOrCreateKotlinClass(DialogViewModel.class),
        null
      );

      case 1, 4 -> Session.getViewModel(owner,
        null,
        Reflection.getOrCreateKotlinClass(ConnectionViewModel.class),
        null
      );

      case 2, 6, 8 -> Session.getViewModel(owner,
        null,
        Reflection.getOrCreateKotlinClass(DialogEventsViewModel.class),
        null
      );

      case 5 -> Session.getViewModel(owner,
        null,
        Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
        null
      );

      default -> Session.getViewModel(owner,
        null,
        Reflection.getOrCreateKotlinClass(DialogViewModel.class),
        null
      );
    };
  }

}
