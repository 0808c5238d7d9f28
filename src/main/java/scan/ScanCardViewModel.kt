package scan

import androidx.lifecycle.ViewModel
import com.quavenor.deposit.DepositSelectionViewModel

/**
 * The scan-card menu: which ways of scanning the phone offers ([options]); the chosen one goes to
 * the deposit flow's [depositSelectionViewModel].
 */
class ScanCardViewModel(
    val depositSelectionViewModel: DepositSelectionViewModel,
    val options: Options,
) : ViewModel() {

    /** Whether the phone has a camera and whether it has NFC switched on. */
    data class Options(val camera: Boolean, val nfc: Boolean)
}
