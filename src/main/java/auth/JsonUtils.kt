package auth

import com.google.gson.Gson

/** Gson for reading auth answers. */
object JsonUtils {
    @JvmField
    val VALIDATING_GSON: Gson = Gson()
}
