/*
 * Builds the scan-card menu's model from what the phone can do: any kind of camera, and NFC only
 * when present and switched on, joined to the deposit selection model made for the host fragment.
 */
package scan

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.deposit.DepositSelectionViewModel

/** Makes the [ScanCardViewModel] of [host]'s menu, reading what the phone can scan with. */
class ViewModelFactory(private val host: FragmentHost) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // requireContext throws unless the fragment is attached.
        val context = host.fragment.requireContext()
        val camera = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        // A phone without NFC gives a null adapter, which counts as false.
        val nfc = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true
        val selection = DepositSelectionViewModel.create(host.fragment)
        return ScanCardViewModel(selection, ScanCardViewModel.Options(camera, nfc)) as T
    }
}
