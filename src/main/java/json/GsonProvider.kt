package json

import com.google.gson.Gson

/** Gives the app's shared JSON reader and writer ([appGson]). */
object GsonProvider {
    @JvmStatic
    fun get(): Gson = appGson()
}
