package com.quavenor.core.microservices.useractivity.responses

/** The server's answer with the user's trading volumes ([volumes]), as amounts. */
data class TradingVolumeResponse(val volumes: List<Double> = emptyList())
