package com.quavenor.deposit

import android.os.Parcelable
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * One deposit as the user asked for it: the method, the amount in [currency], the codes of a
 * bonus and a promocode when given, whether the amount was typed in crypto, whether a result
 * screen follows the payment, and the screen size sent with card payments ("1080x2340").
 */
@Parcelize
data class DepositParams(
    val payMethod: PayMethod,
    val amount: BigDecimal,
    val currency: CurrencyBilling,
    val bonusCode: String?,
    val isCrypto: Boolean,
    val promocode: String?,
    val showResultScreen: Boolean,
    val screenResolution: String,
) : Parcelable
