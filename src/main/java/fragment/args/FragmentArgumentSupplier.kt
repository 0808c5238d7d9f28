/*
 * Reads one required argument from a fragment's arguments, with kindOfCall choosing the fragment
 * type and the key. Kind 0 gives the email navigator's toolbar flag, 1 the KYC caller, and any
 * other value the custom demo balance params. If the fragment is not the expected type, the cast
 * throws.
 */
package fragment.args

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.balance.compat.DemoBalanceParamsCompat
import app.lambda.FragmentUtils
import com.quavenor.balance.custom_demo_balance.data.CustomDemoBalanceParams
import com.quavenor.balance.custom_demo_balance.ui.amount_input.CustomDemoBalanceFragment
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.emailconfirmation.EmailNavigatorFragment
import com.quavenor.kyc.KycCaller
import com.quavenor.kyc.finish.KycFinishFragment

class FragmentArgumentSupplier(@JvmField val fragment: IQFragment, @JvmField val kindOfCall: Int) : () -> Any {

    override fun invoke(): Any = when (kindOfCall) {
        // getBoolean yields false when "ARG_SHOW_TOOLBAR" is absent.
        0 -> FragmentUtils.requireArgs(fragment as EmailNavigatorFragment).getBoolean("ARG_SHOW_TOOLBAR")
        1 -> FragmentUtils.requireArgs(fragment as KycFinishFragment).getSerializable("ARG_KYC_CALLER") as KycCaller
        else -> {
            val bundle: Bundle = FragmentUtils.requireArgs(fragment as CustomDemoBalanceFragment)
            // API 33 and above read through DemoBalanceParamsCompat. On any version a missing
            // value throws instead of returning null.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                DemoBalanceParamsCompat.readParams(bundle) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>("PARAMS_KEY")
            }
            if (parcelable == null) {
                throw IllegalArgumentException("Required value 'PARAMS_KEY' was null")
            }
            parcelable as CustomDemoBalanceParams
        }
    }

}
