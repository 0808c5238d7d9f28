/*
 * Holds fourteen stateless callbacks in one Function1 class, with kind choosing the branch. Some
 * branches map an emitted value to another value, some log a throwable and return Unit, and one
 * decrypts and parses a host list. The argument is cast to the type each branch expects, so a
 * wrong type fails with ClassCastException. Kinds 0 to 12 are explicit, and any other kind falls
 * into the else branch.
 */
package app.functions3

import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.IQAccount
import com.quavenor.core.data.config.ApiConfigHosts
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.trading.response.OpenOptionResult
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.microservices.trading.response.order.PlaceOrderResult
import com.quavenor.core.microservices.usersettings.response.config.MarketingDataConfig
import com.quavenor.core.ui.TextInputValidation
import com.quavenor.core.util.Optional
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.insurance.ui.call_put_delegate.InsuranceCallPutViewModel
import crypto.CipherPair
import app.lambda.JsonParser
import logging.Logger2
import java.math.BigDecimal
import javax.crypto.Cipher
import kotlin.jvm.functions.Function1
import kotlin.text.Charsets

class TpslConfig(val kind: Int) : Function1<Any, Any> {
    override fun invoke(p: Any): Any {
        when (kind) {
            // Only the first element of the pair is kept; it must be a non-null BigDecimal.
            0 -> { val (first, _) = p as Pair<*, *>; return (first) as BigDecimal }
            1 -> { return (p as BinaryExpirationChooserViewModel.ExpirationItem).expiration }
            2 -> {
                Logger2.warn(InsuranceCallPutViewModel.TAG, "error observe insurance call put badge trigger", p as Throwable)
                return Unit
            }
            3 -> { return (p as IQAccount).userId }
            4 -> {
                Logger2.warn(ChartSubscriptionsHelper.TAG, "Error during strike auto selection", p as Throwable)
                return Unit
            }
            5 -> { return TextInputValidation.validate(p as TextInputLayout, TextInputValidation.DEFAULT_RULE) }
            6 -> {
                val optional = p as Optional<*>
                // The fallback config is built on every call, even when the Optional has a value.
                val fallback = MarketingDataConfig()
                return (optional.value ?: fallback) as MarketingDataConfig
            }
            7 -> {
                Logger2.error("TradeRestrictions", "Error show popup", p as Throwable)
                return Unit
            }
            8 -> {
                val bytes = p as ByteArray
                val cipherPair = CipherPair(ApiConfigHosts.KEY, ApiConfigHosts.IV)
                val factory = cipherPair.cipherFactory
                // The bytes are decrypted with a cipher made from the key and IV on
                // ApiConfigHosts, then parsed as UTF-8 JSON. A decryption or parse failure
                // propagates out of invoke.
                val decrypted = factory.create(Cipher.DECRYPT_MODE).doFinal(bytes)
                val hosts = JsonParser.fromJson(
                    ApiConfigHosts.Companion.Message::class.java,
                    String(decrypted, Charsets.UTF_8)
                ).hosts
                // An empty host list is treated as a failure and throws instead of returning an
                // empty config.
                if (hosts.isEmpty()) {
                    throw RuntimeException("Received hosts is empty")
                }
                return ApiConfigHosts(hosts)
            }
            9 -> {
                p as OpenOptionResult
                Logger2.info(BinaryConfirmationViewModel.TAG, "Success buy")
                return Unit
            }
            10 -> {
                val optional = p as Optional<*>
                // Emptiness is kept: a present instrument maps to its params, and an absent one
                // stays empty.
                return if (optional.isPresent) Optional.of((optional.get() as MarginInstrumentData).params)
                else Optional.empty()
            }
            11 -> {
                val (data, data1) = p as Pair<*, *>
                // This is true only when both balances differ from EMPTY; if either is EMPTY, the
                // result is false.
                return data as BalanceData != BalanceData.EMPTY && data1 as BalanceData != BalanceData.EMPTY
            }
            12 -> {
                Logger2.warn(DigitalConfirmationViewModel.TAG, "Error get investment", p as Throwable)
                return Unit
            }
            else -> {
                // This catches every kind not matched above and wraps the order of the place-order
                // result.
                return Optional.toOptional((p as PlaceOrderResult).order)
            }
        }
    }
}
