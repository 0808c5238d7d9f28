package com.quavenor.instruments

/** An instrument with strikes to pick from: a [StrikeOption], under the name its refreshers cast to. */
typealias StrikeInstrument = StrikeOption
