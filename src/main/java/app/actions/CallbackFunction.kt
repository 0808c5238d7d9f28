/*
 * A single-argument callback whose behavior is fixed by kind at construction, so one class can
 * serve many call sites. Each branch casts p0 to the type it expects, and passing the wrong type
 * throws ClassCastException. Logging and side-effect branches return Unit. The other branches
 * return a value computed from p0.
 */
package app.actions

import calculation.CalculatorHolder
import calculation.Calculators
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.general_onboarding.ui.tutorials_delegate.models.GeneralOnboardingTutorialsState
import com.quavenor.instrument.expirations.forex.ForexExpirationChooserViewModel
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsViewModel
import com.quavenor.kyc.tin.KycTinViewModel
import com.quadcode.calc.Calculator
import logging.Logger2
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class CallbackFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            Logger2.error("SendMarketingPhoneUseCaseImpl", "Unable to add phone", p0 as Throwable)
            Unit
        }
        1 -> {}
        2 -> {
            (p0 as IQFragment).close()
            Unit
        }
        3 -> {
            Logger2.warn(ForexExpirationChooserViewModel.TAG, "Error selectStrike", p0 as Throwable)
            Unit
        }
        4 -> GeneralOnboardingTutorialsState.EMPTY
        // Reads the whole stream as UTF-8 text. use closes the reader, and with it the wrapped
        // stream, even if reading fails.
        5 -> BufferedReader(InputStreamReader(p0 as InputStream, Charsets.UTF_8)).use { it.readText() }
        // True only when the holder is enabled and selected is true. A disabled holder yields
        // false whatever its selection is.
        6 -> (p0 as TrailingSelectionHolder).takeIf { m -> m.enabled }?.selected == true
        7 -> {
            Logger2.warn(KycPoaUploadDocsViewModel.TAG, "Unable to receive progress", p0 as Throwable)
            Unit
        }
        8 -> {
            // True picks Calculator.DEFAULT and false picks Calculators.PRECISE.
            val calculator = if (p0 as Boolean) Calculator.DEFAULT else Calculators.PRECISE
            // only switch the shared calculator when it actually changes
            if (CalculatorHolder.current != calculator) {
                CalculatorHolder.current = calculator
            }
            Unit
        }
        9 -> p0 as Boolean
        10 -> {
            Logger2.error(KycTinViewModel.TAG, "Error observing tin settings", p0 as Throwable)
            Unit
        }
        else -> (p0 as ChartIndicator).type.key()
    }
}
