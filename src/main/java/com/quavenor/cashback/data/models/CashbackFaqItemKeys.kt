package com.quavenor.cashback.data.models

/** The translation keys of one cashback FAQ item: its question and its answer. */
data class CashbackFaqItemKeys(val titleKey: String, val textKey: String)
