package cashbackstate

import cashback.CashbackState

/** The indicator shows progress: [currentVolume] of [requiredVolume] traded towards [cashbackAmount]. */
data class ProgressState(
    val currentVolume: Double,
    val requiredVolume: Double,
    val cashbackAmount: Double,
) : CashbackState
