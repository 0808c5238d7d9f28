package com.quavenor.core

import com.quavenor.core.data.requests.ApiRequests

/** Makes the app's requests to the server: [CoreServices.requests]. */
fun requests(): ApiRequests = CoreServices.requests()
