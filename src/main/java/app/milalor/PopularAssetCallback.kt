/*
 * Runs one of four callbacks on a stored target, chosen by kind. Kind 0 draws a PopularAssetItem
 * into a PopularAssetBinding: the icon, the name, a title for each PopularType and a coloured
 * value text. Kind 1 resolves an integer index to a P_2 or null. Kind 2 copies four margin-forex
 * labels into a MarginForexBinding. Any other kind raises a PendingPriceViewModel price by one pip
 * of a MarginAsset and publishes the new price and its text.
 */
package app.milalor

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getClassId as a
import app.assets.AssetFormatter
import app.databinding.MarginForexBinding
import app.databinding.PopularAssetBinding
import app.lambda.ColorResolver
import app.util.TextFormatUtils
import com.quavenor.R
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.util.NumberFormats
import com.quavenor.core.util.PercentFormatter
import com.quavenor.core.util.formatNumber
import com.quavenor.fragment.tradingtoday.PopularType
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.pending_price.PendingPriceViewModel
import com.squareup.picasso.Picasso
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt.findClassifierAcrossModuleDependencies as b
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as P_2

// kind picks which of the bundled callbacks runs on the target
class PopularAssetCallback(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {

    /**
     * This is the kind 0 form that PopularAssetViewHolder hands to boundProperty; the second
     * binding becomes the target that gets drawn.
     */
    constructor(owner: PopularAssetBinding, binding: PopularAssetBinding) : this(binding, 0)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val data = arg as PopularAssetItem
            val binding = target as PopularAssetBinding
            val context = binding.root.context
            // Picasso is called only for a non-empty image string, and it loads into binding.icon
            // with no callback.
            data.active.image.takeIf { it.isNotEmpty() }?.let { image ->
                Picasso.get()
                    .load(image)
                    .into(binding.icon, null)
            }
            data.active.let { active ->
                binding.name.text = AssetFormatter.format(active)
                val value = data.value
                when (data.type) {
                    PopularType.MOST_POPULAR -> {
                        binding.title.setText(R.string.popular)
                        // Most-popular rows carry no value, so the value text is cleared.
                        binding.valueText.text = ""
                    }
                    PopularType.BEST_PROFITABILITY -> {
                        binding.title.setText(R.string.best_profitability)
                        // Profitability is 100 minus the commission with two decimals; a
                        // commission of 15 gives 85 before formatting.
                        binding.valueText.text = PercentFormatter.format(100 - active.commission, 2, false)
                        val color = ColorResolver.resolve(context, R.color.green)
                        binding.valueText.setTextColor(color)
                    }
                    PopularType.TOP_LOSERS, PopularType.TOP_GAINERS -> {
                        binding.title.setText(if (data.type == PopularType.TOP_GAINERS) R.string.top_gainer else R.string.top_loser)
                        if (value != null) {
                            // The sign from TextFormatUtils is passed on, so gains and losses are
                            // written with an explicit sign.
                            val plus = TextFormatUtils.getSign(value)
                            binding.valueText.text = PercentFormatter.formatWithSign(value, 2, plus, true)
                            // Changes within 0.01 of zero count as flat: 0.5 is green, -0.005 is
                            // grey and -0.2 is pink.
                            val color: Int = when {
                                value > 0.01 -> ColorResolver.resolve(context, R.color.green)
                                value < -0.01 -> ColorResolver.resolve(context, R.color.pink_alizarin)
                                else -> ColorResolver.resolve(context, R.color.kind_of_grey)
                            }
                            binding.valueText.setTextColor(color)
                        }
                    }
                    PopularType.LOWEST_SPREAD -> {
                        binding.title.setText(R.string.lowest_spread)
                        if (value != null) {
                            // The spread is shown to a precision of three with a literal percent
                            // sign, and Locale.US keeps the outer format independent of the device
                            // locale.
                            binding.valueText.text = String.format(Locale.US, "%s%%", NumberFormats.withPrecision(3).format(value))
                            val color = ColorResolver.resolve(context, R.color.kind_of_grey)
                            binding.valueText.setTextColor(color)
                        }
                    }
                    PopularType.BIG_MOVERS -> {
                        binding.title.setText(R.string.big_movers)
                        // Without a signal, both the colour and the text of the value are left as
                        // they were.
                        data.signal?.let { signal ->
                            val color = if (signal.isBull) {
                                ColorResolver.resolve(context, R.color.green)
                            } else {
                                ColorResolver.resolve(context, R.color.pink_alizarin)
                            }
                            binding.valueText.setTextColor(color)
                            // Only the first space-separated word of the signal value is shown, so
                            // "2.5 %" appears as "2.5".
                            binding.valueText.text = signal.value.split(" ").first()
                        }
                    }
                }
            }
            // Kind 0 only updates views, so it returns Unit.
            Unit
        }
        1 -> {
            // The argument is a number used as an index and is converted to Int.
            val index = (arg as Number).toInt()
            val context = (target as TypeDeserializer).a
            val id = a(context.nameResolver, index)
            var result: P_2? = null
            // A local id is never looked up, so the result stays null for it.
            if (!id.isLocal()) {
                val module = context.components.moduleDescriptor
                val classifier = b(module, id)
                // The classifier that b returns is kept only when it is a P_2; any other result
                // yields null.
                if (classifier is P_2) {
                    result = classifier
                }
            }
            result
        }
        2 -> {
            // A null labels value leaves all four labels unchanged.
            if (arg != null) {
                val labels = arg as MarginForexConfirmationViewModel.Labels
                val binding = target as MarginForexBinding
                binding.firstLabel.text = labels.first
                binding.secondLabel.text = labels.second
                binding.thirdLabel.text = labels.third
                binding.fourthLabel.text = labels.fourth
            }
            Unit
        }
        else -> {
            val asset = arg as MarginAsset
            // One pip is 10 to the power of minus pipsScale; a pipsScale of 5 gives a step of
            // 0.00001.
            val step = Math.pow(10.0, -asset.pipsScale.toDouble())
            val viewModel = target as PendingPriceViewModel
            val price = viewModel.price
            val current = price.value
            // When there is no current price, nothing is stepped or emitted.
            if (current != null) {
                val next = current + step
                price.onNext(next)
                // The text uses the asset's precision. priceUpdates is signalled last, so price
                // and priceText already hold the new value when it fires.
                val text = formatNumber(next, asset.precision, null, true, false, false, null, null)
                viewModel.priceText.onNext(text)
                viewModel.priceUpdates.emit()
            }
            Unit
        }
    }
}
