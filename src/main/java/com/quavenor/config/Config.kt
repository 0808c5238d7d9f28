package com.quavenor.config

/**
 * The build's configuration: where the server is and which optional features the build has. One
 * instance serves the whole app ([getInstance]); the application may set another before use.
 */
open class Config(
    private val apiUrl: String = "https://localhost/",
    private val passwordChangeEnabled: Boolean = true,
    private val featureEnabled: Boolean = false,
    private val descriptor: Descriptor = Descriptor(0),
) {
    /** Which configuration of the app this build is, by [id]. */
    class Descriptor(val id: Int)

    /** The brand the build is made for, by [id]. */
    class Brand(val id: Int)

    /** The brand of this build: the one its configuration ([getDescriptor]) names. */
    open val brand: Brand
        get() = Brand(getDescriptor().id)

    open fun getDescriptor(): Descriptor = descriptor

    /**
     * The platform id the server knows this app by, sent with its requests; [PLATFORM_ANDROID]
     * unless a build says otherwise.
     */
    open fun getPlatform(): Int = PLATFORM_ANDROID

    /** The same as [getPlatform], for the callers that read it as a property. */
    @get:JvmName("platformValue")
    val platform: Int
        get() = getPlatform()

    @Volatile
    private var aff: String? = null

    @Volatile
    private var affTrack: String? = null

    @Volatile
    private var conversionExtra: String? = null

    /** The affiliate the app was installed through; null when it came without one. */
    open fun getAff(): String? = aff

    fun setAff(value: String?) {
        aff = value
    }

    /** The affiliate tracking code the app was installed with; null when it came without one. */
    open fun getAffTrack(): String? = affTrack

    fun setAffTrack(value: String?) {
        affTrack = value
    }

    /** What else the install's affiliate link carried; null when nothing. */
    open fun getConversionExtra(): String? = conversionExtra

    fun setConversionExtra(value: String?) {
        conversionExtra = value
    }

    /** Base URL of the API, ending in "/". */
    open fun apiUrl(): String = apiUrl

    /** The same as [apiUrl]: the address the app's server requests start from. */
    fun baseUrl(): String = apiUrl()

    /** The host name of the server ([apiUrl] without scheme and path); empty when the address has none. */
    fun host(): String = java.net.URI(apiUrl()).host.orEmpty()

    /** The same as [apiUrl]: the address the API's paths are put after. */
    fun apiBaseUrl(): String = apiUrl()

    /** The address of the web site (its pages' paths are put after it, so it ends with a slash): the API's host. */
    open fun webUrl(): String = "https://" + host() + "/"

    open fun isPasswordChangeEnabled(): Boolean = passwordChangeEnabled

    open fun isFeatureEnabled(): Boolean = featureEnabled

    /** Whether this is a debug build; this build is a release build. */
    open fun isDebug(): Boolean = false

    /** The same as [isDebug]. */
    fun isDebugBuild(): Boolean = isDebug()

    /** The same as [isDebug], for the callers that read it as a property. */
    @get:JvmName("debugValue")
    val isDebug: Boolean get() = isDebug()

    /** Whether this is a build for testers; this build is not. */
    open fun isTestBuild(): Boolean = false

    /** The server the app talks to, by its [Server.getServerKey]. */
    open fun server(): Server = Server(SERVER_KEY)

    /** A server the app talks to, known to the back end by [key]. */
    class Server(private val key: String) {
        fun getServerKey(): String = key
    }

    /** The app's name as the user sees it (the app_name string). */
    open fun appName(): String = com.quavenor.core.CoreServices.getString(com.quavenor.R.string.app_name)

    companion object {
        /** The key the Android app's server is asked about by (a value chosen here). */
        const val SERVER_KEY: String = "android"

        /** The platform id of the Android app (a value chosen here; the server's list isn't in the app). */
        const val PLATFORM_ANDROID: Int = 2

        @Volatile
        private var current: Config? = null

        /** Kotlin callers' name for [getInstance]. */
        @get:JvmName("instanceValue")
        val instance: Config
            get() = getInstance()

        @JvmStatic
        fun getInstance(): Config = current ?: synchronized(this) { current ?: Config().also { current = it } }

        /** Replaces the instance that [getInstance] returns. */
        @JvmStatic
        fun setInstance(config: Config) {
            current = config
        }
    }
}
