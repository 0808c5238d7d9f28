/*
 * Text resolved lazily by passing the stored string through the selection view model's text
 * formatter; the Resources passed to resolve go unused.
 */
package kyc.steps

import android.content.res.Resources
import com.quavenor.core.LazyString
import com.quavenor.kyc.selection.KycSelectionViewModel

class SelectionLazyString(
    private val viewModel: KycSelectionViewModel,
    private val text: String
) : LazyString {

    override fun resolve(it: Resources): CharSequence = viewModel.textFormatter.format(text)
}
