/*
 * Sends this device's id, the signed-in username and the current Firebase messaging token to the
 * backend. Each run fetches all three fresh, and it suspends until the Firebase token task
 * completes.
 */
package com.quatanix.framework.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.ApiClient
import com.google.firebase.messaging.FirebaseMessaging
import device.KeyUtils
import kotlinx.coroutines.tasks.await
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import user.SignedInUser

class MonthlyFcmTokenSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Koin resolves this lazily on first use, so ApiClient must be registered before doWork runs.
     */
    private val apiClient: ApiClient by inject()

    override suspend fun doWork(): Result = try {
        val deviceId = KeyUtils.getDeviceId(applicationContext)
        val username = SignedInUser.getUsername()
        val token = FirebaseMessaging.getInstance().token.await()

        apiClient.callAddTokenNotification(
            device_id = deviceId,
            username = username,
            token_notification = token
        )
        Result.success()
    } catch (e: Exception) {
        e.printStackTrace()
        // Failure, not retry, so WorkManager does not back off and rerun this attempt.
        Result.failure()
    }

    companion object
}
