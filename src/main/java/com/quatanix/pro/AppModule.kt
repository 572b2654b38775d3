package com.quatanix.pro

import android.content.Context
import api.ApiClient
import org.koin.dsl.module

/** The app's dependencies, resolved through Koin. */
fun appModule(context: Context) = module {
    single { ApiClient(context.getString(R.string.api_base_url)) }
}
