package strings

import com.quavenor.core.CoreServices

/** Gives the app's strings by resource id. */
interface StringProvider {
    fun getString(id: Int, vararg args: Any?): String

    /** Reads the strings of the running app. */
    class Default : StringProvider {
        override fun getString(id: Int, vararg args: Any?): String = CoreServices.getString(id, *args)
    }
}
