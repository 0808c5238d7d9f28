package com.quavenor.deposit.dark.cashout.domain

import cashoutmodels.CashoutMethod
import io.reactivex.internal.operators.single.SingleCache

interface CashoutRepository {
    val cache: SingleCache<List<CashoutMethod>>
}
