package scancard

import androidx.lifecycle.ViewModelProvider
import scan.FragmentHost
import scan.ViewModelFactory

/** Makes the [ScanCardViewModel] of [module]'s menu: the same as [ViewModelFactory] for its fragment. */
class ScanCardViewModelFactory(private val module: ScanCardModule) :
    ViewModelProvider.Factory by ViewModelFactory(FragmentHost(module.fragment))
