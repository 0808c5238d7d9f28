package com.quavenor.staking.common.data.request

import api.ApiProvider
import com.google.gson.annotations.SerializedName
import io.reactivex.Completable
import io.reactivex.Single
import staking.model.StakingOption
import stakingsettings.StakingSetting

/** The staking service's requests, made with the app's request builders ([apiProvider]). */
class StakingRequestImpl(@JvmField val apiProvider: ApiProvider) {

    /** The staking plans the server offers now. */
    fun getStakingOptions(): Single<List<StakingOption>> =
        apiProvider.request(OptionsResponse::class.java, "get-staking-options")
            .version("1.0")
            .build()
            .map { it.options.orEmpty() }

    /** The staking settings (least amount and term of each plan). */
    fun getStakingSettings(): Single<List<StakingSetting>> =
        apiProvider.request(SettingsResponse::class.java, "get-staking-settings")
            .version("1.0")
            .build()
            .map { it.settings.orEmpty() }

    /** Stakes [amount] from the balance [balanceId] in the plan [optionId]. */
    fun stake(balanceId: Long, optionId: String, amount: String): Completable =
        apiProvider.request(Any::class.java, "create-stake")
            .version("1.0")
            .param(balanceId, "balance_id")
            .param(optionId, "option_id")
            .param(amount, "amount")
            .build()
            .ignoreElement()

    class OptionsResponse(@SerializedName("options") @JvmField val options: List<StakingOption>?)

    class SettingsResponse(@SerializedName("settings") @JvmField val settings: List<StakingSetting>?)
}
