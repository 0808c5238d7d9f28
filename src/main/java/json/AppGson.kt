package json

import com.google.gson.Gson
import com.quavenor.core.CoreServices

/** The app's shared JSON reader and writer: [CoreServices.gson]. */
fun appGson(): Gson = CoreServices.gson()
