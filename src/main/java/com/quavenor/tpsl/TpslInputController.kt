package com.quavenor.tpsl

import com.quavenor.core.microservices.trading.response.position.TPSLKind

/**
 * The take profit and stop loss inputs of a screen ([binding]), entered as values of the kind
 * [kind] (a price, a percent or a difference).
 */
class TpslInputController(
    val binding: TpslInputBinding,
    var kind: TPSLKind,
) {
    /** The kind of the values typed in now. */
    fun tpslKind(): TPSLKind = kind
}
