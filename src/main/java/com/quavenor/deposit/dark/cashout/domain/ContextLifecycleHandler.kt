package com.quavenor.deposit.dark.cashout.domain

import app.aldafen.AldaFenApi
import auth.SocketConnectionState
import depositbonusdi.AldaFenDependencies

/**
 * The cash-out's deposit bonus part: the bonus [api] and [dependencies], the cash-out
 * [limitSource] and screen arguments ([bundleReader]), while the socket ([socketState]) is up.
 */
class ContextLifecycleHandler(
    val socketState: SocketConnectionState,
    val api: AldaFenApi,
    val limitSource: CashoutLimitSource,
    val dependencies: AldaFenDependencies,
    val bundleReader: ParcelableBundleReader,
)
