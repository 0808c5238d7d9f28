package failedbonus

import com.quavenor.deposit.dark.bonus.failed.FailedBonusDependencies

/** What the failed bonus screen's view model is made from: its [dependencies]. */
class FailedBonusProvider(val dependencies: FailedBonusDependencies)
