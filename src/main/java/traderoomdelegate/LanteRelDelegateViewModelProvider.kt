package traderoomdelegate

import dagger.internal.Provider

/** Builds a new [LanteRelDelegateViewModel] on each [get]. */
class LanteRelDelegateViewModelProvider : Provider<LanteRelDelegateViewModel> {
    override fun get(): LanteRelDelegateViewModel = LanteRelDelegateViewModel()
}
