package com.quavenor.generalsettings.trading_mode

/** The trading mode the user picks in the settings: a simple or an advanced trade screen. */
enum class VelroRex {
    SIMPLE,
    ADVANCED,
}
