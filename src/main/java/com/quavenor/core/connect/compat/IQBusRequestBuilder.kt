package com.quavenor.core.connect.compat

import io.reactivex.Single

/**
 * One request to the server as the feature code builds it: its [version] and parameters are set,
 * then [build] (or [exec]) gives the answer. The app's requests
 * ([com.quavenor.core.data.requests.RequestBuilder]) are these.
 */
interface IQBusRequestBuilder {
    var version: String?

    /** Whether an earlier answer to the same request may be given again. */
    var useCache: Boolean

    /** Whether a failed request is asked for once more. */
    var isRetryable: Boolean

    /** Adds the parameter [key] with [value]. */
    fun addParam(value: Any?, key: String)

    /** Adds the parameter [key] with [value]; gives this request back. */
    fun param(value: Any?, key: String): IQBusRequestBuilder

    /** Adds each of [params] as a parameter; gives this request back. */
    fun params(params: Map<String, Any?>): IQBusRequestBuilder

    /** The answer, read when subscribed to. */
    fun build(): Single<*>

    /** The same as [build]. */
    fun exec(): Single<*>
}
