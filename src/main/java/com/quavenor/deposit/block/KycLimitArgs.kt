package com.quavenor.deposit.block

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The arguments of the screen shown when a KYC limit blocks a deposit ([DepositBlockFragment]), under "ARG_PARAMS". */
@Parcelize
class KycLimitArgs : Parcelable
