package com.quavenor.core.microservices.trading

/** Requests of trailing trading; a new one on each call of the app component. */
class TrailingRequestsImpl
