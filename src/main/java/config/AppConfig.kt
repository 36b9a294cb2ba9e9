package config

/**
 * The app's settings. The server addresses point at the stand-in server on this machine
 * (stubs/, README).
 */
object AppConfig {

    class Config(val deviceId: String)

    /**
     * deviceId is the licence key of the device check; none is made, so it stays empty.
     */
    val config = Config("")

    /**
     * Retrofit rejects a base URL that does not end in "/".
     */
    var baseUrl = "http://localhost:8090/"
    var apiKey = "local-api-key"
    var host = "http://localhost:8090/"
    /**
     * Ends in "X-API-KEY=", so the key value must follow directly.
     */
    var path = "index.php/endpoint/category/getall/?X-API-KEY="
    var key = "local-api-key"

    var isKillOnExit = false
    var isTestMode = false
    private var adsEnabled = true

    fun isAdsEnabled(): Boolean = adsEnabled

    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }

    /**
     * Test mode and debug are one flag.
     */
    fun isDebug(): Boolean = isTestMode

    /**
     * Debug builds use the default (test) ad units.
     */
    fun useDefaultAdUnit(): Boolean = isDebug()

    /**
     * Lowercase country words; a region matching any of them counts as blocked.
     */
    fun blockedCountries(): Array<String> = arrayOf("russia", "belarus")
}
