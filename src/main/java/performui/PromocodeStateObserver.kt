package performui

import android.view.View
import android.view.ViewStub
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.quavenor.R
import com.quavenor.promocode.data.ApplyButtonState
import v3.AppComponentFactory
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputViewModel
import com.quavenor.promocode.data.PromocodeInputState
import com.quavenor.promocode.data.PromocodeBanner

/**
 * Shows the dark perform screen's promocode block while its state says so: the [stub] is
 * inflated the first time the block is to show, and hidden again with GONE; its apply button
 * takes a click while the state's apply button is enabled. The promocode banner over the field
 * shows the first promocode offered ([showBanner]).
 */
class PromocodeStateObserver(
    private val stub: ViewStub,
    private val viewModel: PromocodeInputViewModel,
) : (Any?) -> Unit {
    private var inflated: View? = null

    /** The promocode banner last given ([showBanner]); shown over the field once the block is. */
    private var banner: PromocodeBanner? = null

    /** Shows [banner] over the field: the first promocode offered, with its title and short description. */
    fun showBanner(banner: PromocodeBanner) {
        this.banner = banner
        inflated?.let(::bindBanner)
    }

    /** Shows the input store's failure ([PromocodeInputState.infoMessage]) on the field, while it has one. */
    fun showInputState(state: PromocodeInputState) {
        inflated?.findViewById<EditText>(R.id.promocodeInput)?.error = state.infoMessage?.resolve(stub.resources)
    }

    private fun bindBanner(view: View) {
        val banner = banner ?: return
        val bannerView = view.findViewById<TextView>(R.id.promocodeBanner)
        bannerView.visibility = if (banner.isPromocodeAvailable) View.VISIBLE else View.GONE
        if (banner.isPromocodeAvailable) {
            bannerView.text = banner.title + "\n" + banner.shortDescription
            viewModel.bannerSource.trackBannerShown(banner.promocode)
        }
    }

    override fun invoke(value: Any?) {
        val state = value as PromocodeInputState? ?: return
        if (state.isVisible) {
            val view = inflated ?: stub.inflate().also { inflated = it; bind(it); bindBanner(it) }
            view.visibility = View.VISIBLE
            view.isEnabled = state.isEnabled
            view.findViewById<View>(R.id.promocodeApply).isEnabled = state.applyButtonState == ApplyButtonState.ENABLED
        } else {
            inflated?.visibility = View.GONE
        }
    }

    /**
     * The code typed goes to the model's input; the apply button applies it through the promo
     * centre's repository, and the code applied shows under it.
     */
    private fun bind(view: View) {
        val input = view.findViewById<EditText>(R.id.promocodeInput)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = viewModel.promocodeRepository.publish(s.toString())
        })
        // A tap on the banner puts its promocode in the field.
        view.findViewById<View>(R.id.promocodeBanner).setOnClickListener {
            banner?.let { viewModel.bannerSource.trackBannerClick(it.promocode); input.setText(it.promocode) }
        }
        val applied = view.findViewById<TextView>(R.id.promocodeApplied)
        view.findViewById<View>(R.id.promocodeApply).setOnClickListener {
            viewModel.apply(AppComponentFactory.create(view.context).getPromoCentreAppApi().promoCentreRepository(), input.text.toString()) {
                applied.text = it.code()
            }
        }
    }
}
