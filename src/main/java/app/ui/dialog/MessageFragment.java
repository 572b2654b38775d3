/*
 * Fragment that owns one MessageDialog and fills it from two sources. The first is app messages in
 * the config LiveData, handled by MessageConfigHandler kind 0. The second is messages stored under
 * the EXTERNAL_ keys in the "message" preferences, shown by showPendingMessage on onStart and on
 * each messageEvent. onCreateView inflates the binding; onViewCreated builds the dialog, opens the
 * preferences and registers both observers; onDestroyView cancels a showing dialog. Both dialog
 * and sharedPreferences are set in onViewCreated, so showDialog and showPendingMessage throw if
 * called before it has run.
 */
package app.ui.dialog;

import app.fragment.BaseFragment;
import app.fragment.ViewOwner;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.DialogBinding;
import app.ui.common.ObserverAdapter;
import app.viewmodel.DialogEventsViewModel;
import app.viewmodel.ConnectionViewModel;

public final class MessageFragment extends BaseFragment {
  public MessageDialog
      dialog;

  public DialogBinding
      binding;

  /**
   * Set in onViewCreated. MessageConfigHandler kind 0 and showPendingMessage both read it and
   * throw the uninitialized-property error while it is null.
   */
  public SharedPreferences
      sharedPreferences;

  /**
   * NONE mode means no locking, so these lazies must only be read from the main thread. Kinds 0
   * and 1 yield DialogViewModel and ConnectionViewModel, matching the casts elsewhere.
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
  public void onStart() {
    // Shows any message stored while the fragment was not started. This throws if
    // sharedPreferences has not been set yet.
    called = true;
    showPendingMessage();
  }

  @Override
  public void onViewCreated(
    View view
  ) {
    Intrinsics.checkNotNullParameter(view, "view");

    Context context = requireContext();
    DialogBinding binding = this.binding;
    // onCreateView must already have stored the binding; if it is missing, this throws instead of
    // building a dialog.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    this.dialog = new MessageDialog(context, binding);

    MessageDialog dialog = this.dialog;
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialog");
      throw null;
    }
    dialog.showContentText();

    // Together with showContentText, this leaves only the text body visible, with secondaryContent
    // and extraSection both gone.
    dialog.binding.extraSection.setVisibility(View.GONE);

    binding.setViewModel(((DialogEventsViewModel) messageViewModel.getValue()));
    binding.setLifecycleOwner(getViewLifecycleOwner());

    // This private "message" file holds the repeat flags for WELCOME and INFO and the EXTERNAL_
    // entries.
    SharedPreferences sharedPreferences =
      requireContext()
        .getSharedPreferences("message",
          Context.MODE_PRIVATE
        );

    this.sharedPreferences = sharedPreferences;

    LiveData config =
      ((DialogEventsViewModel) messageViewModel
        .getValue())
          .config;

    ViewOwner configOwner = getViewLifecycleOwner();
    // Kind 0 evaluates each config value for an app message and its repeat rules.
    MessageConfigHandler configHandler = 
      new MessageConfigHandler(this,
        0);

    config.observe(configOwner,
      new ObserverAdapter(
        10,
        configHandler
      )
    );

    LiveData messageEvent =
      ((ConnectionViewModel) menuViewModel
        .getValue())
          .messageEvent;

    ViewOwner messageOwner = getViewLifecycleOwner();
    // Kind 1 ignores the event value and only triggers showPendingMessage.
    MessageConfigHandler messageHandler = 
      new MessageConfigHandler(this,
        1);


    messageEvent.observe(messageOwner,
      new ObserverAdapter(
        10,
        messageHandler
      )
    );
  }

  public final void showDialog(String title,
    String message, String imageUrl) {
    MessageDialog dialog = this.dialog;
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialog");
      throw null;
    }

    dialog.setTitle(title);
    dialog.setContentText(message);
    // A null or empty imageUrl hides the image view, and no load is started.
    dialog.setImageUrl(imageUrl);

    // The same dialog is reused, so a call while it is showing replaces its texts in place.
    dialog.show();
  }

  public final void showPendingMessage() {
    SharedPreferences prefs = this.sharedPreferences;
    if (prefs == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      throw null;
    }

    String title = prefs.getString("EXTERNAL_TITLE_KEY", null);
    String message = prefs.getString("EXTERNAL_MESSAGE_KEY", null);
    String imageUrl = prefs.getString("EXTERNAL_IMAGE_KEY", null);

    // Title and message are both required, and the image is optional. Example: title "T" with
    // message null shows nothing and keeps all three keys for a later call.
    if (title != null && message != null) {
      showDialog(title, message, imageUrl);
      // The keys are removed only after show is called, one apply per key, so a stored message is
      // shown once and not again on the next onStart.
      prefs.edit().remove("EXTERNAL_TITLE_KEY").apply();
      prefs.edit().remove("EXTERNAL_MESSAGE_KEY").apply();
      prefs.edit().remove("EXTERNAL_IMAGE_KEY").apply();
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container
  ) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    DialogBinding inflated = DialogBinding.inflate(inflater);
    this.binding = inflated;
    if (inflated == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    View root = inflated.root;
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

    return root;
  }

  @Override
  public void onDestroyView() {
    called = true;

    // Nothing is cancelled when onViewCreated never built a dialog, or when the dialog is not
    // showing.
    boolean present = dialog != null;
    if (!present) return;

    MessageDialog dialog = this.dialog;
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialog");
      throw null;
    }

    boolean hidden = !dialog.isShowing();
    if (hidden) return;

    dialog = this.dialog;
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialog");
      throw null;
    }

    dialog.cancel();
  }

}
