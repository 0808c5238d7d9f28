package app.methodchecks

import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.microservices.withdraw.response.adapter.CommonOneClickWithdrawMethod

/** Whether the user may unlink this method: only one-click (saved) methods are linked to the account. */
fun CommonBaseWithdrawMethod.isUnlinkable(): Boolean = this is CommonOneClickWithdrawMethod

/** Whether the method has a limit to show. */
fun CommonBaseWithdrawMethod.canShowLimit(): Boolean = amountLimit != null
