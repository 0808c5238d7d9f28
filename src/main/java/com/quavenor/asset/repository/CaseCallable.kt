package com.quavenor.asset.repository

import com.quavenor.core.IQAccount
import java.util.concurrent.Callable

/**
 * A value worked out on call, chosen by [caseIndex]. Case 0 gives the asset sorting settings of
 * the user of the account [target] ([AssetSortingRepository.UserPrefs]), read from the device.
 */
class CaseCallable(val target: Any?, val caseIndex: Int) : Callable<Any> {
    override fun call(): Any = when (caseIndex) {
        0 -> AssetSortingRepository.UserPrefs.getPrefs((target as IQAccount).userId)
        else -> throw IllegalArgumentException("No callable of case $caseIndex")
    }
}
