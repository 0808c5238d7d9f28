package pendingorder

import android.view.KeyEvent
import com.quavenor.instrument.pending.PendingDialogViewModel
import com.quavenor.widget.numpad.NumPad
import databinding.PendingBinding

/**
 * Types the keys of the pending price dialog's number pad into its price field ([binding]'s value,
 * whose filters keep the asset's precision) and hands the text to [viewModel]'s amount.
 */
class PadKeyListener(
    private val binding: PendingBinding,
    private val viewModel: PendingDialogViewModel,
) : NumPad.KeyListener {

    override fun onKey(action: Int) {
        val text = binding.value.text ?: return
        when (action) {
            KeyEvent.KEYCODE_DEL -> if (text.isNotEmpty()) text.delete(text.length - 1, text.length)
            KeyEvent.KEYCODE_PERIOD -> if (!text.contains('.')) text.append(if (text.isEmpty()) "0." else ".")
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> text.append(('0' + (action - KeyEvent.KEYCODE_0)).toString())
            else -> return
        }
        viewModel.amountText.value = text.toString()
    }
}
