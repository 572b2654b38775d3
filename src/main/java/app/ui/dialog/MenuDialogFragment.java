/*
 * Fragment that builds a full-width menu dialog from the dialog_menu binding. onCreateView
 * inflates and stores the binding. onViewCreated then attaches two view models, puts the binding
 * root into a FullWidthDialog, registers a dismiss listener, observes menuState and gives each of
 * the seven option views its own MenuClickListener. onDestroyView cancels the dialog if it is
 * showing. onViewCreated relies on the binding that onCreateView stored, so the two must run in
 * that order.
 */
package app.ui.dialog;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.fragment.BaseFragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.BindingInflater;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.MenuBinding;
import app.text.IntCallback;
import app.ui.common.ObserverAdapter;
import app.viewmodel.DialogEventsViewModel;
import app.viewmodel.DialogViewModel;
import app.viewmodel.ConnectionViewModel;

public final class MenuDialogFragment extends BaseFragment {
  public MenuBinding
    binding;

  public FullWidthDialog
    dialog;

  /**
   * ViewModelSupplier kinds 2, 0 and 1 yield DialogEventsViewModel, DialogViewModel and
   * ConnectionViewModel, matching the casts in onViewCreated. NONE mode has no locking, so these
   * should be read on one thread.
   */
  public final Lazy
    messageViewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE,
      new ViewModelSupplier(this, 2));

  public final Lazy
    configViewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new ViewModelSupplier(this, 0));

  public final Lazy
    menuViewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new ViewModelSupplier(this, 1));

  @Override
  public void onViewCreated(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    // Without a stored binding, no view models are attached and the method returns at the root
    // check below without storing a dialog.
    MenuBinding binding = this.binding;
    if (binding != null) {
      binding.setAssistantViewModel((DialogEventsViewModel) messageViewModel.getValue());
      binding.setDialogViewModel((DialogViewModel) configViewModel.getValue());
      binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    FullWidthDialog dialog = new FullWidthDialog(requireContext());

    MenuBinding vb = binding;
    if (vb == null) return;
    View layout = vb.root;
    if (layout == null) return;

    // The dialog is assigned to the field only after its content is set, so an early return leaves
    // this.dialog unchanged for onDestroyView.
    dialog.setContentView(layout);

    this.dialog = dialog;
    dialog.setOnDismissListener(new DismissListener(1, this));

    ((ConnectionViewModel)menuViewModel.getValue()).menuState.observe(
      getViewLifecycleOwner(), new ObserverAdapter(9, new IntCallback(4, this)));

    // Option views map to MenuClickListener indices 0 to 6, firstOption through seventhOption. A
    // missing view is skipped and does not shift the other indices.
    if (binding != null) {
      View btn = binding.firstOption;
      if (btn != null) {
        btn.setOnClickListener(new MenuClickListener(this, 0));
      }
    }

    if (binding != null) {
      View btn = binding.secondOption;
      if (btn != null) {
        btn.setOnClickListener(new MenuClickListener(this, 1));
      }
    }

    if (binding != null) {
      View btn = binding.thirdOption;
      if (btn != null) {
        btn.setOnClickListener(new MenuClickListener(this, 2));
      }
    }

    if (binding != null) {
      View btn = binding.fourthOption;
      if (btn != null) {
        btn.setOnClickListener(new MenuClickListener(this, 3));
      }
    }

    if (binding != null) {
      View btn = binding.fifthOption;
      if (btn != null) {
        btn.setOnClickListener(new MenuClickListener(this, 4));
      }
    }

    if (binding != null) {
      View btn = binding.sixthOption;
      if (btn != null) {
        btn.setOnClickListener(new MenuClickListener(this, 5));
      }
    }

    if (binding != null) {
      View btn = binding.seventhOption;
      if (btn != null) {
        btn.setOnClickListener(new MenuClickListener(this, 6));
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

    // The layout is inflated with no parent. The same root is returned as the fragment's view and,
    // in onViewCreated, becomes the dialog's content.
    MenuBinding vb =
      (MenuBinding) BindingInflater.inflate(
        layoutInflater,
        com.quatanix.pro.R.layout.dialog_menu,
        null
      );

    this.binding = vb;
    Intrinsics.checkNotNull(vb);

    View root = vb.root;
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

    return root;
  }

  @Override
  public void onDestroyView() {
    called = true;

    // Cancels only a dialog that was built and is still showing. If onViewCreated returned early,
    // dialog may be null and this does nothing.
    Dialog d = dialog;
    boolean isPresent = d != null && d.isShowing();

    if (isPresent) dialog.cancel();
  }

}
