package com.quavenor.portfolio.provider.open

/** The portfolio's open positions under the name the instrument screens give them. */
typealias OpenPositionProvider = OpenPositionSource
