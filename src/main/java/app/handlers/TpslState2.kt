package app.handlers

/**
 * What the limits form of [TpslFragment] has chosen so far: which sides are set and whether the
 * deal's option and add-on are switched on.
 */
class TpslState2 {
    @JvmField
    var takeProfitEnabled: Boolean = false

    @JvmField
    var stopLossEnabled: Boolean = false

    @JvmField
    var optionEnabled: Boolean = false

    @JvmField
    var garviVikEnabled: Boolean = false
}
