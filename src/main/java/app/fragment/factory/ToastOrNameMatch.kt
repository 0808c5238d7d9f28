/*
 * Callback whose result depends on mode: with 0 it shows a long toast on the fragment's context
 * and returns Unit, and otherwise it returns whether the balance's name equals message.
 */
package app.fragment.factory

import android.widget.Toast
import app.lambda.FragmentUtils
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.ui.fragment.IQFragment

class ToastOrNameMatch(
    private val message: String?,
    private val mode: Int
) : (Any) -> Any {

    override fun invoke(param: Any): Any = when (mode) {
        0 -> {
            val fragment = param as IQFragment
            // A null message falls back to the couldnt_load_data string; in the other mode a null
            // message matches only a null name.
            CoreServices.showToast(
                FragmentUtils.contextOf(fragment),
                Toast.LENGTH_LONG,
                message ?: fragment.getString(R.string.couldnt_load_data)
            )
            Unit
        }
        else -> (param as BalanceData).balance.name == message
    }
}
