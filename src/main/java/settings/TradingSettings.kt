package settings

/** The trade screen's layout setting. */
interface TradingSettings {
    /** Whether the trade screen uses the horizontal layout. */
    val isUseHorLayout: Boolean
}
