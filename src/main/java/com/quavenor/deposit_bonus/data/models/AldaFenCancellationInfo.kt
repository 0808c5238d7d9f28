package com.quavenor.deposit_bonus.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What cancelling the running deposit bonus means: the bonus that would be lost. */
@Parcelize
data class AldaFenCancellationInfo(
    val bonusName: String
) : Parcelable
