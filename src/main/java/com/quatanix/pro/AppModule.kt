/*
 * Every binding is a Koin single, so each type has one shared instance, built from the passed
 * context when first requested.
 */
package com.quatanix.pro

import android.content.Context
import api.ApiClient
import com.tencent.mmkv.MMKV
import notification.NotificationHelper
import repository.ProfileRepository
import repository.SettingsStore
import strings.StringsProvider
import ui.VpnLauncher
import org.koin.dsl.module
import servicehelper.PushHandler

/** The app's dependencies, resolved through Koin. */
fun appModule(context: Context) = module {
    single { ApiClient(context.getString(R.string.api_base_url)) }
    // MMKV must be initialized with a context before defaultMMKV is called, so both steps happen
    // inside the one factory.
    single { MMKV.initialize(context); MMKV.defaultMMKV() }
    single { PushHandler(context) }
    single<Context> { context }
    single { StringsProvider() }
    single { ProfileRepository() }
    single { SettingsStore(context) }
    single { VpnLauncher() }
    single { NotificationHelper() }
}
