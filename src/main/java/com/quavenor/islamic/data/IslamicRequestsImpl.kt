package com.quavenor.islamic.data

import app.di.RequestClient
import app.lambda.ProtocolErrorParser

/**
 * The requests of the islamic account, sent through [requestClient]; [errorParser] reads the
 * server's error out of a failed request.
 */
class IslamicRequestsImpl(val requestClient: RequestClient) : islamic.IslamicDependencies {
    val errorParser = ProtocolErrorParser
}
