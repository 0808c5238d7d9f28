package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import com.quavenor.core.microservices.trading.TrailingRequestsImpl
import okhttp3.OkHttpClient
import xd.TpslStore

/**
 * What the view models of one TP/SL block are made from: the block's [store], the trailing stop
 * requests and the HTTP client. The same instance is handed out for the component's life, so
 * the block's view models share one store.
 */
class TpslViewModelProvider(
    val store: TpslStore,
    val trailingRequests: TrailingRequestsImpl,
    val httpClient: OkHttpClient,
)
