package profit

import io.reactivex.Flowable

/**
 * The model of the profit settings entry: the user's default [settings] for the profit levels of
 * new deals.
 */
interface ProfitSettingsViewModel {

    /** The user's default profit levels, kept on the device. */
    val settings: Settings

    /** The default take profit and stop loss of new deals, in percent; null where none is set. */
    data class ProfitSettings(val takeProfit: Int?, val stopLoss: Int?)

    /** Gives the profit settings as they change. */
    interface Settings {
        /** The settings now, then again on each change. */
        fun observe(): Flowable<ProfitSettings>
    }
}
