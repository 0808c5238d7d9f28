package com.quavenor.instrument.confirmation.new_vertical_confirmation

import com.quavenor.instrument.confirmation.BuyHelper
import provider.Provider

/** Hands out a new [BuyHelper] on each get. */
class BuyHelperProvider : Provider<BuyHelper> {
    override fun get(): BuyHelper = BuyHelper()
}
