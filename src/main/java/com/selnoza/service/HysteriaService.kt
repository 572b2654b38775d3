/*
 * Runs one VPN tunnel at a time, driven by start commands that carry a stop or restart action or
 * the fields of a profile. A profile intent is checked field by field and passed to startTunnel.
 * startTunnel starts the core, publishes a connecting status and hands the profile to
 * TunnelLauncher. The running, currentProfile and state fields are shared by every path:
 * startTunnel sets them first, and stopTunnel acts only while running is true, then clears them
 * and stops the service.
 */
package com.selnoza.service

import android.content.Intent
import android.net.VpnService

import domain.ProfileReader

import control.ServiceAction
import control.TunnelManager

import core.HysteriaCore

import errors.InvalidProfileException

import launcher.TunnelLauncher

import logging.Logger

import model.ConnectionState

import notification.ConnectionNotifier
import notification.NotificationCleanup
import notification.StatusLabels

import profile.Profile

import status.StatusStore
import status.TunnelStatus
import status.TunnelStatuses

import tasks.Background

import text.LocalizedString
import text.Localizer
import text.Strings

import ui.Notifier

import validation.ProfileFields

/**
 * VPN service that starts and stops a Hysteria tunnel for a profile.
 */
class HysteriaService : VpnService() {

    /**
     * Built on first use rather than at construction; onDestroy uses connector even when no tunnel
     * ever started, so the cleanup may be what creates it.
     */
    private val connector: ConnectionNotifier by lazy { ConnectionNotifier(this) }
    private val core: HysteriaCore by lazy { HysteriaCore(this) }
    private val statusStore: StatusStore by lazy { StatusStore(this) }
    private val notifier = Notifier()
    private val logger = Logger(HysteriaService::class.java)

    /**
     * Created in onCreate and set to null by stopTunnel; it stays null for the rest of this
     * instance, because onCreate runs once.
     */
    private var tunnelManager: TunnelManager? = null
    /**
     * While false, stopTunnel returns at once, so stop requests from several paths tear down only
     * once.
     */
    private var running = false
    private var currentProfile: Profile? = null
    private var state = ConnectionState.Disconnected

    /* -------------------------------------------------------------- */
    /* Lifecycle                                                       */
    /* -------------------------------------------------------------- */

    override fun onCreate() {
        super.onCreate()
        // The lambdas read the fields on each call, so the manager sees later changes made by
        // startTunnel and stopTunnel.
        TunnelManager({ running }, { currentProfile })
            .also { tunnelManager = it }
            .attach(this)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        if (ServiceAction.fromAction(intent?.action) == ServiceAction.Stop) {
            stopTunnel()
            return START_NOT_STICKY
        }

        // Restart calls stopAllTasks instead of stopTunnel, so the service keeps running and
        // currentProfile survives into startTunnel; with no stored profile, nothing is done.
        if (ServiceAction.fromAction(intent?.action) == ServiceAction.Restart) {
            val profile = currentProfile ?: return START_STICKY
            stopAllTasks()
            running = false
            startTunnel(profile)
            return START_STICKY
        }

        if (intent != null) {
            val profileData = ProfileReader.read(intent)
            if (profileData != null) try {
                val serverHost = ProfileFields.require(profileData.serverHost, "serverHost")
                val password = ProfileFields.require(profileData.password, "password")
                // Example: "443" gives port 443 and the address "h:443" for serverHost h; "abc"
                // fails toIntOrNull, and "0" or "70000" fail the range check, each with the same
                // exception.
                val port = ProfileFields.require(profileData.hyPort, "hyPort").toIntOrNull()
                    ?: throw InvalidProfileException("Invalid hyPort")
                if (port !in 1..65535) {
                    throw InvalidProfileException("Invalid hyPort")
                }
                // A tunnel already running (another profile) is stopped first, as on a restart.
                if (running) stopAllTasks()
                // An absent obfs or sni becomes an empty string, while a missing name throws like
                // the other required fields.
                startTunnel(
                    Profile(
                        ProfileFields.require(profileData.name, "name"),
                        "$serverHost:$port",
                        password,
                        ProfileFields.optional(profileData.obfs) ?: "",
                        ProfileFields.optional(profileData.sni) ?: "",
                        profileData.insecure,
                        profileData.upMbps,
                        profileData.downMbps,
                        profileData.includedApps,
                        profileData.excludedApps,
                    )
                )
                return START_STICKY
            } catch (e: InvalidProfileException) {
                // A profile with a missing or bad field is rejected: the failure is shown and
                // nothing is started or stopped.
                notifier.show(Localizer.format(Strings.connectionFailed, e.message).resolve<String>())
            }
        }

        // A null intent, one without profile data or with an invalid profile starts nothing.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Stops a live tunnel before the notification is cleared in the background; with nothing
        // running, only the cleanup happens.
        stopTunnel()
        Background.execute(NotificationCleanup(connector, false))
        super.onDestroy()
    }

    /* -------------------------------------------------------------- */
    /* Tunnel Start                                                    */
    /* -------------------------------------------------------------- */

    private fun startTunnel(profile: Profile) {
        // running is set before anything can fail, because reportFailure ends in stopTunnel, which
        // does nothing unless running is true.
        running = true
        state = ConnectionState.Connecting
        currentProfile = profile

        try {
            // 1. Start the core
            val started = core.start(profile)
            // A false return is reported like a thrown exception, using the coreStartFailed text
            // as its message.
            if (!started) {
                reportFailure(
                    IllegalStateException(
                        Localizer.get(Strings.coreStartFailed).resolve<String>()
                    ),
                    Localizer.get(Strings.unknownError).resolve()
                )
                return
            }

            // 2. Publish the connecting status
            statusStore.update(
                TunnelStatus.withText(
                    TunnelStatuses.connecting,
                    Localizer.get(Strings.connecting).resolve()
                )
            )

            // 3. Launch the tunnel and update the notification
            TunnelLauncher.launch(
                this,
                profile,
                { state = ConnectionState.Connected; connector.update(profile.name, StatusLabels.of(state), state) },
                { stopTunnel() },
            )
            // Shows the state as it stands once launch returns: Connecting, unless the connect
            // callback has already set Connected.
            connector.update(profile.name, StatusLabels.of(state), state)
        } catch (e: Exception) {
            // Any exception from the core, the status store or the launcher is shown and then
            // leads to a full stop through reportFailure.
            reportFailure(e, Localizer.get(Strings.unknownError).resolve())
        }
    }

    /* -------------------------------------------------------------- */
    /* Tunnel Stop                                                    */
    /* -------------------------------------------------------------- */

    private fun stopTunnel() {
        if (!running) return
        // Disconnecting is published before the tasks stop, and disconnected only after the handle
        // is closed.
        statusStore.update(TunnelStatuses.disconnecting)
        stopAllTasks()
        running = false
        tunnelManager?.let { manager ->
            manager.handle?.close()
            manager.handle = null
        }
        tunnelManager = null
        statusStore.update(TunnelStatuses.disconnected)

        currentProfile = null
        // currentProfile is cleared before stopSelf, so a later Restart command finds no profile
        // and starts nothing.
        stopSelf()
    }

    // ── Helpers ─────────────────────────────────────────────────────

    private fun stopAllTasks() {
        // Failures while stopping are ignored so that every task gets its stop call
        arrayOf<() -> Unit>(core::stop, { TunnelLauncher.stop() })
            .forEach { stop ->
                runCatching { stop() }
            }
    }

    /**
     * The fallback is used only when the exception has no message; the result is shown in the
     * connectionFailed format.
     */
    private fun reportFailure(e: Exception, fallback: String) {
        val msg = Localizer.format(
            Strings.connectionFailed, e.message ?: fallback).resolve<String>()
        notifier.show(msg)
        stopTunnel()
    }

    /** Reads a localized string as [T], which must be [String] or [CharSequence]. */
    private inline fun <reified T> LocalizedString.resolve(): T = when (T::class) {
        // The type is checked on the reified class at run time, so resolve<Int>() compiles but
        // throws IllegalStateException from error.
        String::class -> value as T
        CharSequence::class -> asCharSequence() as T
        else -> error("Type ${T::class} not supported")
    }
}
