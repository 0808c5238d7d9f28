package app.deposit.billing

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.mapping.Mapper
import com.quavenor.core.microservices.billing.response.UserBillingInfoResponse

final class BillingInfoListener(
    val function: Function1<Any?, Any?>,
) : Mapper<Any?, Any?>, FragmentResultListener {

    override fun apply(p0: Any?): Any? {
        return this.function.invoke(p0) as UserBillingInfoResponse
    }

    override fun onFragmentResult(requestKey: String, b: Bundle) {
        this.function.invoke(b)
    }
}
