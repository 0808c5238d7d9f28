package app.deposit.pay

import android.os.Bundle
import com.quavenor.deposit.DepositParams

/** Reads the deposit a screen was opened for (ARG_DEPOSIT_PARAMS) with the typed lookup of API 33 on. */
object DepositParamsReader {
    @JvmStatic
    fun read(bundle: Bundle): DepositParams? = bundle.getParcelable("ARG_DEPOSIT_PARAMS", DepositParams::class.java)
}
