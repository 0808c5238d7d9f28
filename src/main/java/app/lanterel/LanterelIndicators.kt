package app.lanterel

/**
 * The trade room's indicators panel: its views ([binding]) show the amounts of the latest
 * [transaction.providers.IndicatorState], or nothing while there is none.
 */
class LanterelIndicators(val binding: LanterelIndicatorsBinding)
