package scancard

import com.quavenor.deposit.dark.menu.scan.ScanCardMenuDarkFragment

/** What the scan-card menu's component builds from: the menu fragment. */
class ScanCardModule(val fragment: ScanCardMenuDarkFragment) {
    fun viewModelFactory(): ScanCardViewModelFactory = ScanCardViewModelFactory(this)
}
