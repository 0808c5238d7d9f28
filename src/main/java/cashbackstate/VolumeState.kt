package cashbackstate

import cashback.CashbackState

/** The indicator shows only the volume traded: [currentVolume] of [requiredVolume]. */
data class VolumeState(
    val currentVolume: Double,
    val requiredVolume: Double,
) : CashbackState
