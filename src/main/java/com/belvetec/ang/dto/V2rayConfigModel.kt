/*
 * Holds a named proxy configuration: mode, raw config text, optional uuid and password, and a ping
 * flag that defaults to true. Parsing, serialising and building server or V2ray configs all run in
 * native code, which the companion's initializer binds.
 */
package com.belvetec.ang.dto

import android.content.Context
import config.V2rayConfig
import protect0.com.Protect
import protect0.hidden.Hidden0

data class V2rayConfigModel(
    val name: String,
    val mode: String,
    val config: String,
    val uuid: String?,
    val password: String?,
    val ping: Boolean = true,
) {
    companion object {
        // Registers the native method implementations of this class and its companion.
        init {
            Protect.registerNativesForClass(40, V2rayConfigModel::class.java)
            Hidden0.special_clinit_40_00(V2rayConfigModel::class.java)
            // The companion gets its own registration because fromJson and fromExternalJson are
            // declared on it rather than on the outer class.
            Protect.registerNativesForClass(39, Companion::class.java)
            Hidden0.special_clinit_39_40(Companion::class.java)
        }

        external fun fromJson(json: String): V2rayConfigModel
        external fun fromExternalJson(json: String, isExternal: Boolean): V2rayConfigModel
    }

    external fun getServerConfig(): ServerConfig

    external fun getConfigV2ray(context: Context): V2rayConfig?

    private external fun decodeConfig(): String

    external fun toJson(): String

    /**
     * This replaces the data-class toString, so the printed form comes from native code instead of
     * listing the fields.
     */
    override external fun toString(): String

}
