package app.cloud

import com.google.gson.Gson
import com.quavenor.core.CoreServices

/** Gives the app's shared parsers for what the server sends. */
object CloudFactory {
    /** The app's one Gson ([CoreServices.gson]). */
    @JvmStatic
    fun gson(): Gson = CoreServices.gson()
}
