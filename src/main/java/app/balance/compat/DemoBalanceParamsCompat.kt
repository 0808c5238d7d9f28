package app.balance.compat

import android.os.Bundle
import com.quavenor.balance.custom_demo_balance.data.CustomDemoBalanceParams

/** Reads the practice balance's params from a screen's arguments with the typed call of API 33. */
object DemoBalanceParamsCompat {

    /** The [CustomDemoBalanceParams] under "PARAMS_KEY" of [bundle], or null when there are none. */
    @JvmStatic
    fun readParams(bundle: Bundle): CustomDemoBalanceParams? =
        bundle.getParcelable("PARAMS_KEY", CustomDemoBalanceParams::class.java)
}
