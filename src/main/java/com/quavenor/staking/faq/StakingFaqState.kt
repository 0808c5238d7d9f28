package com.quavenor.staking.faq

/** What the staking FAQ screen shows: its questions, in order. */
data class StakingFaqState(val items: List<FaqItem> = emptyList())
