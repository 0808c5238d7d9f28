/*
 * Runs one action on its target when invoked, with kind choosing the action. Kind 0 shows a trade
 * toast for a fragment through the balance-menu router. Kind 1 posts a navigation command that
 * carries the document params. Any other kind returns TpslInputs built from a MarginTpslViewModel.
 */
package app.functions12

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.functions10.SwitchFunction1
import com.quavenor.balancemenu.ui.router.IBalanceMenuRouter
import com.quavenor.kyc.document.upload.poi.KycUploadPoiDocumentViewModel
import com.quavenor.tpsl.MarginTpslViewModel
import margintpsl.TpslInputs
import navigation.FragmentNavigator

class DeferredAction(
    val target: Any,
    val kind: Int
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (IBalanceMenuRouter.getInstance() as FragmentNavigator).showTradeToast(target as Fragment)
            Unit
        }
        1 -> {
            val viewModel = target as KycUploadPoiDocumentViewModel
            (viewModel.navigation.commands as MutableLiveData<Any?>).postValue(SwitchFunction1(viewModel.documentParams, 6))
            Unit
        }
        else -> TpslInputs((target as MarginTpslViewModel).tpslParams())
    }
}
