package app.deposit.navigation

import com.quavenor.deposit.DepositRouter
import v3.AppComponent

/**
 * The router of the deposit screens that the deposit component hands out: the default one,
 * [DepositRouter]'s companion. An extension here, so the landed component itself stays as it is.
 */
fun AppComponent.DepositComponent.depositRouter(): DepositRouter = DepositRouter
