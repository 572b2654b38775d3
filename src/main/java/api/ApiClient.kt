/*
 * Sends this device's records to the backend and reads user data back, all through one blocking
 * request helper. Each public method builds a path under baseUrl and, for writes, a JSON body.
 * request opens the connection, writes any body, turns a status outside 200 to 299 into an
 * IOException and parses the reply as one JSON object. Each call blocks until the reply or a
 * timeout, and CheckUserFragment runs checkUser on Dispatchers.IO.
 */
package api

import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The backend: JSON over HTTP at [baseUrl] (the api_base_url string resource). A record is written
 * with POST to collection/id and read back with GET; an answer other than 2xx throws IOException.
 */
class ApiClient(private val baseUrl: String) {

    fun registerDevice(info: DeviceInfo) {
        post("devices/${info.deviceId}", JSONObject()
            .put("device_id", info.deviceId)
            .put("model", info.model)
            .put("install_id", info.installId))
    }

    fun updateFcmToken(deviceId: String, model: String, token: String) {
        post("fcm-tokens/$deviceId", JSONObject()
            .put("device_id", deviceId)
            .put("model", model)
            .put("token", token))
    }

    fun callAddTokenNotification(device_id: String, username: String?, token_notification: String) {
        // A null username goes out as JSON null through JSONObject.NULL, because put with a plain
        // null would drop the key.
        post("notification-tokens/$device_id", JSONObject()
            .put("device_id", device_id)
            .put("username", username ?: JSONObject.NULL)
            .put("token_notification", token_notification))
    }

    fun getUser(userId: String): JSONObject = request("GET", "users/${encode(userId)}", null)

    /**
     * Both values are encoded, so the name "ana maria" becomes "ana%20maria" and the e-mail
     * "a+b@c" becomes "a%2Bb%40c". A literal plus is already %2B before the replace, so only
     * spaces change.
     */
    fun checkUser(username: String, email: String): JSONObject =
        request("GET", "check-user/${encode(username)}?email=${encode(email)}", null)

    /** A value as a path segment or query value: UTF-8, a space as %20. */
    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    private fun post(path: String, body: JSONObject): JSONObject = request("POST", path, body)

    private fun request(method: String, path: String, body: JSONObject?): JSONObject {
        // The path is appended with no separator, so baseUrl needs its trailing slash.
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("$method $path: HTTP $code")
            // A reply body that is not a JSON object fails here with JSONException, not
            // IOException.
            return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_MILLIS = 10_000
    }
}
