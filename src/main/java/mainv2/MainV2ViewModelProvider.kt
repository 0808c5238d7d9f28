package mainv2

import dagger.internal.Provider

/** Builds a new [MainV2ViewModel] on each [get]. */
class MainV2ViewModelProvider : Provider<MainV2ViewModel> {
    override fun get(): MainV2ViewModel = MainV2ViewModel()
}
