package com.quavenor.instruments

/** An instrument that can be bought as it is: a deal can be opened on it without choosing more. */
interface BuyableInstrument : Instrument
