package com.quavenor.core.connect.http

import io.reactivex.Single
import okhttp3.Request

/** The app's plain HTTP calls, run through [HttpClient]. */
object Http {
    /** Runs [builder]'s request when subscribed and turns the answer's body with [parse]. */
    fun <T : Any> execute(builder: Request.Builder, parse: (String) -> T): Single<T> = HttpClient.execute(builder, parse)
}
