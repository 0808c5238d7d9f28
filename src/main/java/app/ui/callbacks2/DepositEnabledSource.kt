package app.ui.callbacks2

import rx.Single

interface DepositEnabledSource {
    /**
     * Emits exactly one value, whether deposit is enabled, or an error.
     */
    fun getEnabledFlow(): Single<Boolean>
}
