package actions

import android.widget.Toast
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.ui.fragment.IQFragment

/** A router's block run on a fragment with a [text]: [kind] 8 shows the text as a short message. */
class SwitchFragmentAction(val text: LazyString, val kind: Int) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        when (kind) {
            8 -> CoreServices.showToast(fragment.requireContext(), Toast.LENGTH_SHORT, text.resolve(fragment.resources))
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
