package app.cashback.model

import com.quavenor.core.LazyString

/** The cashback block of a screen: its [title], its [caption], and whether it is [isEnabled]. */
class CashbackInfo(val title: LazyString, val caption: LazyString, val isEnabled: Boolean)
