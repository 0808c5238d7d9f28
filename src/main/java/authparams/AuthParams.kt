package authparams

import com.google.gson.JsonObject

/** The parameters sent with every analytics event of the sign-up and login screen. */
object AuthParams {
    /** A fresh object each time, so that no event adds to another's parameters. */
    val params: JsonObject
        get() = JsonObject()
}
