package api

/** What the backend keeps of a registered device. */
data class DeviceInfo(val deviceId: String, val model: String, val installId: String)
