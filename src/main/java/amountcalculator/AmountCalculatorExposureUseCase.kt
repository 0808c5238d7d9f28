package amountcalculator

import com.quavenor.core.microservices.risks.response.Exposure
import io.reactivex.Flowable

/** The exposure of the deal being set up (the amount times its coefficient), again on each change. */
interface AmountCalculatorExposureUseCase {
    fun observeExposure(): Flowable<Exposure>
}
