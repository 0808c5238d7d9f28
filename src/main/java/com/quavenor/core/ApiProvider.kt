package com.quavenor.core

import com.quavenor.core.data.requests.ApiRequests

/** The app's request maker ([CoreServices.apiProvider]), for the callers that import it as a function. */
fun apiProvider(): ApiRequests = CoreServices.apiProvider()
