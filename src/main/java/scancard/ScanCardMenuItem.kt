package scancard

import androidx.annotation.DrawableRes
import com.quavenor.deposit.card.ScanViewModel

/** A row of the scan-card menu: the way to scan, its icon, and whether the phone can do it. */
data class ScanCardMenuItem(
    val item: ScanViewModel.ScanItem,
    @DrawableRes val icon: Int,
    val isEnabled: Boolean,
)
