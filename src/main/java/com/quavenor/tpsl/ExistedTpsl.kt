package com.quavenor.tpsl

import com.quavenor.core.microservices.trading.response.position.TPSLLevel

/** The take profit and stop loss levels an open position or order already has; null where none. */
data class ExistedTpsl(val takeProfit: TPSLLevel?, val stopLoss: TPSLLevel?)
