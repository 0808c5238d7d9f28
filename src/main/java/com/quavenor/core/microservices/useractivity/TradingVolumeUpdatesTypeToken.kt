package com.quavenor.core.microservices.useractivity

import com.google.gson.reflect.TypeToken

/** The type of the "trading-volume-updated" event: the user's new [TradingVolume]. */
class TradingVolumeUpdatesTypeToken : TypeToken<TradingVolume>()
