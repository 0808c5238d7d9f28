package com.quavenor.new_year_theme.snowfall

/**
 * The winter theme's snowfall callbacks, one class for all, chosen by [kind] on [target] (the way
 * app.callbacks5.RoutedConsumerH hands values to it as kind 8). No kind is made anywhere yet, so
 * every one is unknown.
 */
class SnowfallFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw IllegalArgumentException("Unknown kind $kind")
}
