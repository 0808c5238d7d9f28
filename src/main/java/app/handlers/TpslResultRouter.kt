/*
 * Returns TpslData as a fragment result keyed "tpsl_result", parcelled under "tpsl_result_data",
 * on the source fragment's manager.
 */
package app.handlers

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quavenor.tpsl.ITpslRouter
import com.quavenor.tpsl.hor.TpslData
import app.lambda.FragmentUtils

object TpslResultRouter : ITpslRouter {
    override fun sendResult(source: Fragment, data: TpslData) {
        val manager = FragmentUtils.fragmentManagerOf(source)
        val bundle = Bundle()
        bundle.putParcelable("tpsl_result_data", data)
        manager.setFragmentResult("tpsl_result", bundle)
    }
}
