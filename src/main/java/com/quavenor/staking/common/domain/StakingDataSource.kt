package com.quavenor.staking.common.domain

import io.reactivex.Flowable

/** The staking state the transfer screen checks before it offers a transfer: an error to show, if any, again on each change. */
interface StakingDataSource {
    operator fun invoke(): Flowable<out Any>
}
