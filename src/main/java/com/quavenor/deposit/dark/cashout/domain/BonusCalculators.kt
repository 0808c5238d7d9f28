package com.quavenor.deposit.dark.cashout.domain

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.deposit_bonus.data.models.AldaFenPreset

/** Works out the bonus that a deposit earns under a bonus preset. */
class BonusCalculator {
    /**
     * The bonus of depositing [amount] of [billing] under [preset]: its percent of the amount, up to
     * the preset's bonus limit; none when there is no preset or the amount is below its minimum.
     */
    fun calculate(amount: Double?, billing: CurrencyBilling, preset: AldaFenPreset?): CashoutBonusInfo {
        if (amount == null || preset == null || amount < preset.minDeposit.value) {
            return CashoutBonusInfo(0.0, 0)
        }
        val bonus = Math.min(amount * preset.percent / 100.0, preset.bonusLimit.value)
        return CashoutBonusInfo(bonus, preset.percent)
    }
}

/** Works out deposit totals. */
class AmountCalculator {
    /** [amount] plus [percent] of [base], the bonus being at most [bonusLimit]. */
    fun totalWithBonus(amount: Double, base: Double, bonusLimit: Double, percent: Int): Double =
        amount + Math.min(base * percent / 100.0, bonusLimit)
}
