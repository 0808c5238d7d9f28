package com.quavenor.staking.transfer_money.domain.use_case.impl

import app.aldafen.AldaFenApi
import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.Flowable

/**
 * The deposit bonus info of the user, again on each update: the bonuses an update carries (one
 * bonus counts as a list of one); an empty list when there is none.
 */
fun AldaFenApi.observeBonus(): Flowable<List<Any>> =
    observeBonusUpdates().map { update -> (update as? Collection<*>)?.filterNotNull() ?: listOfNotNull(update) }

/** Whether margin deals are made on this balance: the same as [BalanceData.isMargin]. */
val BalanceData.isMargin: Boolean get() = isMargin()
