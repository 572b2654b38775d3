/*
 * Runs a foreground service that holds a Limiter and its timer while showing an ongoing, localized
 * notification. Each start command promotes the service to the foreground. It registers a
 * non-exported LimiterReceiver for "DT_ACTION_ACTIVITY" broadcasts once, then sends
 * MSG_REGISTER_CLIENT. stop() cancels the timer, unregisters that receiver and ends the service.
 * Collaborators come from lazily built dependencies, each created once under a lock on first use.
 */
package com.quatanix.framework.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;
import androidx.core.app.ServiceCompat;

import compat.NotificationBuilder;

import core.CoreUtils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import limiter.Limiter;

import messaging.ClientMessage;

import metrics.LimitTimer;

import notification.NotificationHelper;

import scheduler.BackgroundDispatcher;

import scope.ServiceScope;

import servicehelper.DependencyProvider;
import servicehelper.LimiterReceiver;

import strings.StringsProvider;

import timing.TimerJob;

public final class LimiterAndroidService extends Service {
  /**
   * The limiter owns the LimitTimer whose cancelled flag and job stop() manipulates directly.
   */
  public final Limiter limiter = new Limiter(new LimitTimer());

  public final ServiceScope scope = CoreUtils.scopeOf(BackgroundDispatcher.INSTANCE);
  public final Lazy localizer = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 1));
  public final Lazy vpnController = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 2));
  public final Lazy settingsStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 3));
  public final Lazy notificationHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 4));

  public LimiterReceiver receiver;

  /**
   * Marks the timer cancelled before cancelling its job, if one was ever scheduled. Unregistering
   * fails when no receiver is registered, for example when stop() runs twice. That failure is
   * passed to CoreUtils.failure instead of aborting the rest of the shutdown. Clearing the field
   * lets a later start register a fresh receiver.
   */
  public final void stop() {
    LimitTimer timer = limiter.timer;
    timer.cancelled = true;
    TimerJob handle = timer.job;
    if (handle != null) handle.cancel();
    try {
      unregisterReceiver(this.receiver);
    } catch (Throwable error) {
      CoreUtils.failure(error);
    }
    this.receiver = null;
    stopSelf();
    stopForeground(true);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String title = String.valueOf(
      ((StringsProvider) localizer.getValue()).current().text("LBL_VALIDATING_ACCESS", "Validando seu acesso...").value()
    );
    NotificationBuilder notification = NotificationHelper.builder(this, title, "", null, intent);
    notification.setFlag(Notification.FLAG_AUTO_CANCEL, false);
    notification.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
    notification.setFlag(Notification.FLAG_ONGOING_EVENT, true);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      // The service's hashCode serves as the notification id, so repeated starts update the same
      // notification. On API 34 and up, the foreground type is taken from the manifest declaration
      // through ServiceCompat.
      ServiceCompat.startForeground(this, hashCode(), notification.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    } else {
      startForeground(hashCode(), notification.build());
    }
    // A second start keeps the receiver already registered, the one that stop() unregisters.
    if (this.receiver == null) try {
      this.receiver = new LimiterReceiver(this);
      IntentFilter filter = new IntentFilter("DT_ACTION_ACTIVITY");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // From API 34, context-registered receivers must declare whether they are exported. Here
        // only the app itself can deliver "DT_ACTION_ACTIVITY".
        ContextCompat.registerReceiver(this, this.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
      } else {
        registerReceiver(this.receiver, filter);
      }
    } catch (Throwable error) {
      CoreUtils.failure(error);
    }
    ClientMessage.MSG_REGISTER_CLIENT.send(this.getApplicationContext());
    // Not sticky: if the system kills the service, it is not recreated until something starts it
    // again.
    return START_NOT_STICKY;
  }
}
