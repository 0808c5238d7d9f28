/*
 * Draws a one-time code as a row of OtpBoxView cells and keeps the code itself in an EditText
 * inflated over that row. The init block reads the box count and the autofill hint from XML, adds
 * one box per digit to a horizontal LinearLayout, then inflates the input and attaches an
 * OtpTextWatcher that is given this view. setOTPDigits copies the input into the boxes, one
 * character each. refreshDigits resets every status and then redraws from the input text, while
 * showError and showSuccess recolour all boxes without touching the digits.
 */
package com.quavenor.widget.otp

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import kotlin.properties.Delegates
import otpbox.OtpBoxView
import otpbox.OtpTextWatcher
import viewext.dimen

class OTPCodeView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val boxViews: MutableList<OtpBoxView> = mutableListOf()
    /**
     * Delegates.notNull throws IllegalStateException if read before init assigns it.
     */
    var input: EditText by Delegates.notNull()
    private val boxCount: Int

    var otpListener: (String) -> Unit = {}
    private var autofillHint: String = ""

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OTPCodeView)
        // The box count may be given as an integer or as a reference to an integer resource
        var count = 4
        if (typedArray.hasValue(R.styleable.OTPCodeView_boxCount)) {
            // Any other value type, such as a hex integer or a string, matches neither branch and
            // leaves count at 4.
            when (typedArray.getType(R.styleable.OTPCodeView_boxCount)) {
                TypedValue.TYPE_REFERENCE -> count = context.resources.getInteger(
                    typedArray.getResourceId(R.styleable.OTPCodeView_boxCount, 0)
                )
                TypedValue.TYPE_INT_DEC -> count = typedArray.getInt(R.styleable.OTPCodeView_boxCount, 4)
            }
        }
        boxCount = count
        // Falls back to an empty hint when the attribute is absent.
        autofillHint = typedArray.getString(R.styleable.OTPCodeView_android_autofillHints) ?: ""
        typedArray.recycle()

        val boxWidth = dimen(R.dimen.otp_box_width, this).toInt()
        val boxHeight = dimen(R.dimen.otp_box_height, this).toInt()

        // A single LayoutParams instance is shared by every box after the first, so each of them
        // gets the same start margin (otp_start_point) as its gap from the previous box.
        val spacedBoxLp =
            LinearLayout.LayoutParams(boxWidth, boxHeight).apply {
                setMargins(
                    dimen(R.dimen.otp_start_point, this@OTPCodeView).toInt(),
                    0,
                    0,
                    0
                )
            }

        val firstBoxLp =
            LinearLayout.LayoutParams(boxWidth, boxHeight).apply {
                setMargins(
                    0,
                    0,
                    0,
                    0
                )
            }

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val layout = LinearLayout(context)
        addView(layout, layoutParams)
        // A boxCount of 0 adds no boxes, and setOTPDigits then has nothing to draw.
        for (i in 0 until boxCount) {
            val box = OtpBoxView(context, attrs)
            val lp = when (i) {
                0 -> firstBoxLp
                else -> spacedBoxLp
            }
            layout.addView(box, i, lp)
            box.setStatus(OTPBoxStatus.DEFAULT)
            boxViews.add(box)
        }

        // inflate with this as root attaches input_otp to this FrameLayout and returns this view,
        // so findViewById searches the new children. The input is added after the box row, so it
        // is drawn above it.
        input = inflate(context, R.layout.input_otp, this)
            .findViewById(R.id.editText)
        input.addTextChangedListener(OtpTextWatcher(this))
        // View.setAutofillHints only exists from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            input.setAutofillHints(autofillHint)
        }

        // With empty digits, only the first box gets the focused background, which marks where
        // typing starts.
        setOTPDigits("")
    }

    /**
     * Example with 4 boxes and digits "12": boxes 0 and 1 show 1 and 2, box 2 follows a filled box
     * and gets the focused background, and box 3 is cleared with its background left alone.
     * Characters beyond the box count are ignored.
     */
    private fun setOTPDigits(digits: CharSequence) {
        var prevEquals = false
        boxViews.forEachIndexed { i, b ->
            val equal = i < digits.length
            b.setStatus(OTPBoxStatus.DEFAULT)
            if (equal) {
                b.text = digits[i].toString()
                prevEquals = true
            } else {
                // At index 0 with empty digits, firstOrNull is the same box as b.
                if (digits.isEmpty() && i == 0) {
                    boxViews.firstOrNull()?.setBackgroundResource(R.drawable.otp_box_focused_bg)
                } else if (prevEquals) {
                    b.setBackgroundResource(R.drawable.otp_box_focused_bg)
                }
                b.text = ""
                prevEquals = false
            }
        }
    }

    private fun setStatusForAll(status: OTPBoxStatus) {
        boxViews.forEach {
            it.setStatus(status)
        }
    }

    fun refreshDigits() {
        setStatusForAll(OTPBoxStatus.DEFAULT)
        setOTPDigits(input.text)
    }

    fun showError() {
        setStatusForAll(OTPBoxStatus.ERROR)
    }

    fun showSuccess() {
        setStatusForAll(OTPBoxStatus.SUCCESS)
    }

    /**
     * Skipping equal text avoids a setText call, which would also fire the attached
     * OtpTextWatcher.
     */
    fun setOTP(otp: String) {
        if (input.text.toString() != otp) {
            input.setText(otp)
            setOTPDigits(otp)
        }
    }

    companion object
}
