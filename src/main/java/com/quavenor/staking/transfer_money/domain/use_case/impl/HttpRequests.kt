package com.quavenor.staking.transfer_money.domain.use_case.impl

import com.quavenor.core.connect.http.HttpClient
import io.reactivex.Single
import okhttp3.Request

/**
 * Runs [builder]'s request and turns its body with [parse], for parsers that may answer null (an
 * unreadable body): a null answer fails the single with a NullPointerException.
 */
fun HttpClient.request(builder: Request.Builder, parse: (Any?) -> Any?): Single<Any> =
    request(builder) { body: String -> parse(body) ?: throw NullPointerException("No response parsed from $body") }
