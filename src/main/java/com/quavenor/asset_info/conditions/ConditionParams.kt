package com.quavenor.asset_info.conditions

import com.quavenor.core.data.model.InstrumentType

/** The asset whose conditions are shown, when the screen is opened for one: its id and instrument type. */
data class ConditionParams(val assetId: Int, val instrumentType: InstrumentType)
