package com.quavenor.core.microservices.useractivity

import com.google.gson.reflect.TypeToken

/** The answer type of the "get-trading-volume" request: a [TradingVolume]. */
class UserActivityRequestsTradingVolumeType : TypeToken<TradingVolume>()
