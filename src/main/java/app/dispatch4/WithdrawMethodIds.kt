package app.dispatch4

import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod

/** The method's id at the cashbox ([CommonBaseWithdrawMethod.id]), as these callbacks call it. */
fun CommonBaseWithdrawMethod.getId(): Long = id
