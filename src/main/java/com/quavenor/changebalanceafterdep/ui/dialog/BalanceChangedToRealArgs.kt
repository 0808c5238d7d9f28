package com.quavenor.changebalanceafterdep.ui.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the dialog that tells the balance became the real one shows: its [text]. */
@Parcelize
data class BalanceChangedToRealArgs(val text: String) : Parcelable
