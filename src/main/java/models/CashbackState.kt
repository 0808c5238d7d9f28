package models

import com.quavenor.cashback.data.models.CashbackStatus

/** The user's cashback as the status streams hand it on: where it stands ([status]). */
data class CashbackState(val status: CashbackStatus)
