package com.quatanix.pro

import android.content.Context
import app.startup.ComponentInitializer
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/** Starts Koin with the app module; named in the manifest's meta-data. */
class KoinInitializer : ComponentInitializer<KoinApplication> {
    override fun create(context: Context): KoinApplication =
        startKoin { modules(appModule(context.applicationContext)) }

    override fun dependencies(): List<Class<out ComponentInitializer<*>>> = emptyList()
}
