package app.cashbox

import cashbox.CashboxDependency as CashboxDependencyBase

/** What the app hands the deposit bonus components of the cashbox; the same as [cashbox.CashboxDependency]. */
interface CashboxDependency : CashboxDependencyBase
