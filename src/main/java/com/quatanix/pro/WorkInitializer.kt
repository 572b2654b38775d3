package com.quatanix.pro

import android.content.Context
import androidx.work.WorkManager
import app.startup.ComponentInitializer
import com.quatanix.framework.worker.DeviceRegistrationWorker
import com.quatanix.framework.worker.MonthlyFcmTokenSyncWorker
import com.tencent.mmkv.MMKV
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Schedules the background work at start: the device's registration until it has succeeded, and
 * the monthly push token sync. Named in the manifest's meta-data.
 */
class WorkInitializer : ComponentInitializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        val workManager = WorkManager.getInstance(context)
        if (!get<MMKV>().getBoolean("HAS_SAVED_DEVICE", false)) {
            workManager.enqueue(DeviceRegistrationWorker::class.java)
        }
        workManager.enqueue(MonthlyFcmTokenSyncWorker::class.java)
    }

    override fun dependencies(): List<Class<out ComponentInitializer<*>>> = listOf(KoinInitializer::class.java)
}
