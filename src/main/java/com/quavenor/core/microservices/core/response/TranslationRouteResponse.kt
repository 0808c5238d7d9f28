package com.quavenor.core.microservices.core.response

/** The server's answer to a request for the translations of a route; the app reads only that it came. */
class TranslationRouteResponse
