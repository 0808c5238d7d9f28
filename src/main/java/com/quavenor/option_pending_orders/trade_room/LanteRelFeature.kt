package com.quavenor.option_pending_orders.trade_room

/** The trade room feature as the option pending orders feature sees it; none of its members is read. */
interface LanteRelFeature
