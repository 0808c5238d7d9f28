/*
 * A phone number input made of a country selector (flag, "+code" text, code hint, dropdown icon,
 * underline) next to a national-number EditText, all inflated from PhoneFieldBinding. setCountry
 * stores the country and shows its first phone code and its flag. phoneNumber joins the code text
 * with the typed number. The number field carries watchers for the clear icon, locale formatting
 * and a TextChangeListener that moves the floating hint and forwards text to textChangeCallback.
 * FocusListener moves the hint and recolours the underline. The underlined attribute, fixed in
 * init, chooses between a separator with a shared underline and separate underlines for the code
 * and the number.
 */
package com.quavenor.widget.phone

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.ui.widget.IQTextInputEditText
import com.quavenor.core.util.CountryFlagLoader
import com.quavenor.core.util.SimpleTextWatcher
import com.squareup.picasso.Picasso
import databinding.PhoneFieldBinding
import app.phone.widget.PhoneFieldRefresher
import app.lambda.DebouncedClickListener
import viewext.dimen
import viewext.toggleVisible

/**
 * Custom view component for entering phone number
 */
class PhoneField(
        context: Context,
        attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {
    /**
     * Horizontal distance the hint moves when it shrinks, used by getShrunkHintX.
     */
    private val shrunkHintOffset = dimen(R.dimen.dp4, this)
    /**
     * Lazy, so the theme colours are resolved on first use by updateUnderlineColor rather than
     * during construction.
     */
    private val colorActivatedLazy = lazy {
        TypedValue().also {
            context.theme.resolveAttribute(android.R.attr.colorControlActivated, it, true)
        }.data
    }
    private val colorNormalLazy = lazy {
        TypedValue().also {
            context.theme.resolveAttribute(android.R.attr.colorControlNormal, it, true)
        }.data
    }

    /**
     * attachToParent is true, so the inflated views become children of this layout at once.
     * countrySelectorViews is built after this because it reads binding.
     */
    private val binding = PhoneFieldBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These five views share one click listener and one enabled/alpha state.
     */
    private val countrySelectorViews = with(binding) {
        listOf(countryFlagImage, countryCodeText, phoneCodeHint, countryCodeDropdownIcon, phoneCodeUnderline)
    }
    private val underlined: Boolean

    private var country: Country? = null

    var codeHint: String
        get() = binding.phoneCodeHint.text.toString()
        set(value) = binding.phoneCodeHint.setText(value)

    var numberNational: String
        get() = binding.phoneNumber.text.toString()
        set(value) = binding.phoneNumber.setText(value)

    val phoneField: IQTextInputEditText
        get() = binding.phoneNumber

    /**
     * Example: code text "+1" and number "555 0100" give "+1555 0100". trim removes only outer
     * whitespace, so spaces added by formatting remain.
     */
    val phoneNumber: String
        get() = ("" + binding.countryCodeText.text + binding.phoneNumber.text).trim()

    var textChangeCallback: (CharSequence) -> Unit = {}

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PhoneField)
        underlined = typedArray.getBoolean(R.styleable.PhoneField_underlined, false)

        if (typedArray.hasValue(R.styleable.PhoneField_clearImage)) {
            binding.endClearIcon.setImageResource(typedArray.getResourceId(R.styleable.PhoneField_clearImage, 0))
        }
        binding.endClearIcon.setOnClickListener { binding.phoneNumber.text = null }

        // A value of 0 counts as unset and leaves the EditText's own imeOptions in place.
        val imeOptions = typedArray.getInt(R.styleable.PhoneField_android_imeOptions, 0)
        if (imeOptions != 0) {
            binding.phoneNumber.imeOptions = imeOptions
        }

        val nextFocusId = typedArray.getResourceId(R.styleable.PhoneField_android_nextFocusDown, 0)
        if (nextFocusId != 0) {
            binding.phoneNumber.nextFocusDownId = nextFocusId
        }

        // android:text fills the code hint, not the number field.
        val code = typedArray.getString(R.styleable.PhoneField_android_text)
        if (code != null) {
            codeHint = code
        }

        typedArray.recycle()

        // The no-argument PhoneNumberFormattingTextWatcher formats for the country of the default
        // Locale at the time it is created.
        val phoneNumberFormatter = PhoneNumberFormattingTextWatcher()
        binding.phoneNumber.run {
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    binding.endClearIcon.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                }
            })
            addTextChangedListener(phoneNumberFormatter)
            addTextChangedListener(TextChangeListener())
            onFocusChangeListener = FocusListener()
            // Queued on the number field's message queue so that it runs later on the UI thread,
            // not during construction.
            post(PhoneFieldRefresher(this@PhoneField, this))
        }

        // underlined shows the code and number underlines and the code hint, and hides the
        // separator and the shared underline; otherwise the reverse.
        with(binding) {
            separator.visibility = if (underlined) GONE else VISIBLE
            underline.toggleVisible(!underlined)
            phoneCodeUnderline.visibility = if (underlined) VISIBLE else GONE
            phoneTextUnderline.visibility = if (underlined) VISIBLE else GONE
            phoneCodeHint.visibility = if (underlined) VISIBLE else GONE
        }
    }

    /**
     * Set country
     */
    @SuppressLint("SetTextI18n")
    fun setCountry(country: Country) {
        this.country = country

        with(binding) {
            // Throws IndexOutOfBoundsException if phoneCodes is empty.
            countryCodeText.text = "+" + country.phoneCodes[0]

            val flag = CountryFlagLoader.flagUrl(country.flagCode)
            // With no flag URL, the previous image stays in place.
            if (flag != null) {
                Picasso.get().load(flag).into(countryFlagImage, null)
            }
        }
    }

    /**
     * Every key event sent to this view goes straight to the number field, so the selector views
     * never receive key events here.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return binding.phoneNumber.dispatchKeyEvent(event)
    }

    /**
     * Set listener for country clicks
     */
    fun setOnCountryClickListener(onCountryClick: (country: Country?) -> Unit) {
        // Reads the country field at click time, so later setCountry calls are seen. The callback
        // gets null if no country was ever set.
        val listener = object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                onCountryClick(country)
            }
        }

        countrySelectorViews.forEach {
            it.setOnClickListener(listener)
        }
    }

    /**
     * Animates the hint between its full and its shrunk position
     */
    fun animateHint(raise: Boolean) {
        // Example for raise = false with a view height of 56 and a hint height of 20: scale 0.75
        // and translateY -(56 - 20) * 0.5 = -18, which moves the hint up. raise = true returns it
        // to full size at zero offset.
        val scale = if (raise) 1f else 0.75f
        val translateX = if (raise) 0f else getShrunkHintX()
        val translateY = if (raise) 0f else -((height - binding.phoneNumberHint.height) * 0.5f)
        binding.phoneNumberHint.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationX(translateX)
                .translationY(translateY)
                .setDuration(200L)
                .start()
    }

    /**
     * The hint shrinks when the field is focused or has text. It returns to full size only when
     * the field is unfocused and empty.
     */
    fun updateHintState(focused: Boolean, text: Editable?) {
        val hasText = !text.isNullOrEmpty()
        when {
            focused -> animateHint(false)
            !hasText -> animateHint(true)
            else -> animateHint(false)
        }
    }

    /**
     * Returns the distance
     * from the hint to the leading edge of the view.
     */
    private fun getShrunkHintX(): Float {
        // Not underlined, with paddingLeft 0, a hint left of 100 and an offset of 8, this gives
        // -108. The hint's left edge moves past the view's padding by the offset.
        return if (underlined) -shrunkHintOffset else paddingLeft - binding.phoneNumberHint.left - shrunkHintOffset
    }

    /**
     * Enables, disables country selector views
     * [enabled = true] - enable
     * [enabled = false] - disable
     */
    fun setCountrySelectorEnabled(enabled: Boolean) {
        // Disabled views are shown at half alpha and ignore clicks.
        val alpha = if (enabled) 1f else 0.5f
        countrySelectorViews.forEach {
            it.isEnabled = enabled
            it.alpha = alpha
        }
    }

    /** The same as [updateHintState]: the hint follows focus and text. */
    fun updateState(focused: Boolean, text: Editable?) = updateHintState(focused, text)

    companion object {
        /** The field's state as its refresher reads it before updating. */
        const val FIELD_STATE = 0

        // JvmStatic exposes this as a static method to Java callers. Being in the companion lets
        // it read the view's private binding and colours.
        @JvmStatic
        fun updateUnderlineColor(view: PhoneField, isFocused: Boolean) {
            val bgColor = if (isFocused) view.colorControlActivated else view.colorControlNormal
            view.binding.underline.setBackgroundColor(bgColor)
        }
    }

    private val colorControlActivated: Int
        get() = colorActivatedLazy.value

    private val colorControlNormal: Int
        get() = colorNormalLazy.value

    /**
     * Closure used for watching the phone number focus to animate hint and underline color.
     */
    inner class FocusListener : View.OnFocusChangeListener {
        /**
         * Runs the same hint rule as text edits, then recolours the shared underline for the new
         * focus state.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            updateHintState(hasFocus, binding.phoneNumber.text)
            updateUnderlineColor(this@PhoneField, hasFocus)
        }
    }

    /**
     * Closure used for watching the phone number text editing
     * to animate hint and notify the text change callback.
     */
    inner class TextChangeListener : SimpleTextWatcher() {
        /**
         * textChangeCallback receives the live Editable, so a holder that keeps it should copy it
         * with toString.
         */
        override fun afterTextChanged(s: Editable) {
            updateHintState(binding.phoneNumber.hasFocus(), s)
            textChangeCallback(s)
        }
    }
}
