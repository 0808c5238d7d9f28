package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition

/** One staking condition: its [bullet] mark, an optional [title] and its [text]. */
data class BulletData(
    val bullet: String,
    val title: String?,
    val text: String,
)
