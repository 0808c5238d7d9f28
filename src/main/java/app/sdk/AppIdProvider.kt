package app.sdk

import android.content.pm.PackageManager
import com.quavenor.core.CoreServices

/** The Facebook application id that the SDK's requests are made for. */
object AppIdProvider {
    private const val META_DATA_KEY = "com.facebook.sdk.ApplicationId"

    /** The id from the manifest's meta-data, or null when the manifest names none. */
    @JvmStatic
    fun applicationId(): String? {
        val context = CoreServices.context()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(META_DATA_KEY)?.toString()
    }
}
