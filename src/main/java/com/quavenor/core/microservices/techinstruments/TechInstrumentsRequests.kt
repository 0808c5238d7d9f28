package com.quavenor.core.microservices.techinstruments

import com.google.gson.reflect.TypeToken
import com.quavenor.core.microservices.techinstruments.response.Script
import java.lang.reflect.Type

/** The requests of the tech instruments service (the user's script indicators and templates). */
interface TechInstrumentsRequests {

    /** The service's requests as the app makes them. */
    object Impl : TechInstrumentsRequests {
        /** The type of the answer to "get-script-indicators": a list of [Script]. */
        @JvmField
        val SCRIPTS_LIST_TYPE: Type = object : TypeToken<List<Script>>() {}.type
    }
}
