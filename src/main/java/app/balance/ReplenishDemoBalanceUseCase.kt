package app.balance

/** Refills the practice (demo) balance; its failures are logged under [TAG]. */
interface ReplenishDemoBalanceUseCase {
    companion object {
        const val TAG = "ReplenishDemoBalanceUseCase"
    }
}
