package com.quavenor.generalsettings

/** The switches of the general settings screen that its callbacks tell apart. */
enum class SettingType {
    /** Trading on margin. */
    MARGIN_TRADING,

    /** Buying options with one click, without a confirmation. */
    BUY_ONE_CLICK_OPTIONS,
}
