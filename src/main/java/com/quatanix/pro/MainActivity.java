/*
 * Keeps its own ViewModelStore, so every ViewModelProvider built on this activity draws from one
 * set of view models, which lasts until onDestroy clears it. Each lifecycle call is passed to the
 * fragments in list order: create in onCreate, then onStart, activity results and destroy. The
 * receiver listens on ACTION_ACTIVITY from onCreate until onDestroy.
 */
package com.quatanix.pro;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import app.events.Resource;
import app.fragment.BaseFragment;
import app.ui.dialog.AssistantFragment;
import app.ui.dialog.CheckUserFragment;
import app.ui.dialog.MenuDialogFragment;
import app.ui.dialog.MessageFragment;
import app.ui.dialog.UserProfileFragment;
import app.ui.dialog.VpnPermissionFragment;
import app.viewmodel.ConnectionViewModel;
import messaging.ClientMessage;

/**
 * The app's start: hosts the dialog fragments, which share its view models, hands activity results
 * to their launchers and turns an alert notification from the clients' channel into a message
 * event.
 */
public final class MainActivity extends Activity implements ViewModelStoreOwner {
    /**
     * A plain field, so a recreated activity starts with new, empty view models.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();
    public final List<BaseFragment> fragments = List.of(new AssistantFragment(), new VpnPermissionFragment(),
            new MessageFragment(), new MenuDialogFragment(), new UserProfileFragment(), new CheckUserFragment());

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the alert notification message acts; a missing extra is null and simply fails
            // the match.
            if (ClientMessage.MSG_ALERT_NOTIFICATION.name().equals(intent.getStringExtra(ClientMessage.EXTRA_MESSAGE))) {
                // The provider returns the one ConnectionViewModel held in this activity's store.
                // setValue needs the main thread, which is where a receiver registered without a
                // handler runs.
                new ViewModelProvider(MainActivity.this).get(ConnectionViewModel.class).messageEvent.setValue(new Resource(null));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (BaseFragment fragment : fragments) {
            fragment.create(this);
        }
        IntentFilter filter = new IntentFilter(ClientMessage.ACTION_ACTIVITY);
        // Android 13 added the flag that marks a receiver as not exported; older versions take no
        // such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (BaseFragment fragment : fragments) {
            fragment.onStart();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseFragment fragment : fragments) {
            fragment.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so no alert arrives part way through. The store is cleared
        // only after every fragment's destroy, so view models stay alive while those calls run.
        unregisterReceiver(receiver);
        for (BaseFragment fragment : fragments) {
            fragment.destroy();
        }
        viewModelStore.clear();
        super.onDestroy();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
