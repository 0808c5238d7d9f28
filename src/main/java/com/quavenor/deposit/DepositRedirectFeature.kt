package com.quavenor.deposit

import com.google.gson.annotations.SerializedName

/** The "deposit-redirect" feature: deposits go to a web page instead of the app's own screens. */
object DepositRedirectFeature {

    /** The feature's parameters: the [url] of the web page deposits open. */
    class Params(@SerializedName("url") private val url: String? = null) {
        fun url(): String? = url
    }
}
