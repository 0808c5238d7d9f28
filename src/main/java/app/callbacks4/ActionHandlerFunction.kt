/*
 * Bundles unrelated one-argument callbacks into one function type, with the integer fixed at
 * construction picking the branch each call runs. Each branch casts the argument to the type it
 * expects and then does one of two things: it returns a value derived from that argument, or it
 * logs the argument as a Throwable under a screen's tag and returns Unit. No state is kept between
 * calls, so one instance can be reused freely. A selector paired with an argument of the wrong
 * type fails with a ClassCastException before any work is done.
 */
package app.callbacks4

import app.lambda.JsonHelper
import app.logging.Logger2
import portfolio.support.PortfolioStatData
import app.reporting.ErrorReporting
import app.swap.SwapUiData
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.quavenor.zenmerio.ChartIndicatorFactory
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.core.features.instant.InstantAppDataViewModel
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.util.qrcode.QRCodeEncoder
import com.quavenor.deposit.crypto.address.DepositCryptoRequisitesViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeViewModel
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel
import com.quavenor.promo_centre.ui.server_notice.PromoCentreServerNoticeViewModel
import com.quavenor.signals.SignalsViewModel

// Runs one of several stateless callbacks, chosen by [selector].
class ActionHandlerFunction(
    @JvmField val selector: Int
) : (Any?) -> Any? {

    /**
     * Any selector outside 0 to 15, negatives included, falls through to the else branch, which
     * hands the argument to Logger2.report with an empty message.
     */
    override fun invoke(value: Any?): Any? = when (selector) {
0 -> {
        Logger2.error(CfdInstrumentManager.TAG, "Error during observing server sync", value as Throwable)
        // Returning Unit tells the caller that the logging branches produce no value; only the
        // value-returning branches feed data back into a stream.
        Unit
}
1 -> {
        Logger2.error(PromoCentreServerNoticeViewModel.TAG, "Error during select real balance", value as Throwable)
        Unit
}
2 -> {
        Logger2.warn(TradeFragment.TAG, "subscribeOnGeneralSettings: getSmallDealExpirableStream", value as Throwable)
        Unit
}
3 -> {
        (value as InstantAppDataViewModel.Data).appData
}
4 -> {
        val swap = value as SwapUiData
        // This is false only when both sides of the swap are null, so a swap with just one side
        // filled in still counts as present.
        swap.primary != null || swap.secondary != null
}
5 -> {
        Logger2.warn(KycDocsTypeViewModel.TAG, "Unable to get doc types", value as Throwable)
        Unit
}
6 -> {
        val data = value as DepositCryptoRequisitesViewModel.Data
        // The format is passed as the enum's name string, and the size is taken unchanged from the
        // data.
        QRCodeEncoder(data.content, BarcodeFormat.QR_CODE.toString(), data.size).encode()
}
7 -> {
        (value as PortfolioStatData).isShowBadge
}
// For the input {"data":{"token":"abc"}}, the result is "abc". If either key is missing, get
// returns null and the chained call throws, so this branch assumes the payload is well formed.
8 -> {
        (JsonHelper.parse(JsonObject::class.java, value as String) as JsonObject)
            .get("data")
            .asJsonObject
            .get("token")
            .asString
}
// An empty list gives false, and any element, null included, gives true.
9 -> {
        (value as List<*>).isNotEmpty()
}
10 -> {
        Logger2.error(EvleLioTradeViewModel.TAG, "Error during setup chart", value as Throwable)
        Unit
}
11 -> {
        Logger2.warn(SignalsViewModel.TAG, "Signal's event listening has been failed", value as Throwable)
        Unit
}
12 -> {
        Logger2.error(DigitalConfirmationViewModel.TAG, "Unable to select next expiration", value as Throwable)
        Unit
}
13 -> {
        ViewUtils.checkInput(value as TextInputLayout, ViewUtils.defaultCheck)
}
14 -> {
        Logger2.warn(FxConfirmationViewModel.TAG, "Error get current", value as Throwable)
        Unit
}
15 -> {
        ChartIndicatorFactory.create(ChartIndicatorFactory.instance, value as MetaIndicator)
}
else -> {
        // The argument must still be a Throwable here; any other value makes the fallback throw
        // instead of reporting.
        Logger2.report(ErrorReporting.TAG, "", value as Throwable)
        Unit
}
}
}
