package com.quavenor.core.microservices.trading.response.order

/** The trading service's answer to a change of a position's take profit and stop loss; its content is not read. */
class ChangeTpslResult
