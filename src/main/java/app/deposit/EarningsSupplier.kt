/*
 * Dispatches no-argument suppliers by switching_field, where each branch casts target to its own
 * type and returns one value. The values are a fragment argument flag, a resolved lazy value, a
 * prepared script, required deposit params, a shared mapped asset stream, a localized string, or a
 * figure's element list. Any index above 5 falls through to the figure branch.
 */
package app.deposit

import android.os.Build
import android.os.Parcelable
import app.deposit.pay.DepositParamsReader
import app.lambda.FragmentUtils
import app.mapping.AssetMapFunction
import app.rx.RxFunctionAdapter
import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.zenmerio.model.indicator.Figure
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.techinstruments.response.Script
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositParams
import com.quavenor.deposit.crypto.refund.RefundAddressFragment
import com.quavenor.earningscalendar.EarningsCalendarFragment
import com.quavenor.tpsl.MarginTpslViewInMoney

class EarningsSupplier(val target: Any?, val switching_field: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (switching_field) {
            // Bundle.getBoolean returns false when ARG_BY_CURRENT_ACTIVE is absent from the
            // fragment arguments.
            0 -> FragmentUtils.argumentsOf(target as EarningsCalendarFragment).getBoolean("ARG_BY_CURRENT_ACTIVE")
            1 -> (target as IQFragment).resolveLazyValue()
            2 -> Script.prepare(target as Script)
            3 -> {
                val bundle = FragmentUtils.argumentsOf(target as RefundAddressFragment)
                // On API 33 and later the params are read through DepositParamsReader, and older
                // versions use the untyped getParcelable.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    DepositParamsReader.read(bundle) as Parcelable?
                } else {
                    bundle.getParcelable<Parcelable>("ARG_DEPOSIT_PARAMS")
                }
                // Missing deposit params throw instead of returning null, so callers always
                // receive a DepositParams.
                if (parcelable == null) {
                    throw IllegalArgumentException("Required value 'ARG_DEPOSIT_PARAMS' was null")
                }
                parcelable as DepositParams
            }
            4 -> {
                val assets = (target as AssetModelImpl).assetsSource.observeAssets()
                val mapped = assets.map(RxFunctionAdapter(AssetMapFunction(4), 8))
                RxExt.share(mapped)
            }
            5 -> (target as MarginTpslViewInMoney).binding.root.context.getString(2132084935)
            else -> {
                val figure = target as Figure
                // Returns the figure's elements with extraElement appended as the last entry.
                figure.elements + figure.extraElement()
            }
        }
    }
}
