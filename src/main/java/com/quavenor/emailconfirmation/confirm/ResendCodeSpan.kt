/*
 * Turns the resend text into a link that asks the view model's auth session for a new code, drawn
 * in the given color without an underline.
 */
package com.quavenor.emailconfirmation.confirm

import app.callbacks8.ViewModelAction
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.callbacks4.SwitchedFunction2
import app.emailconfirm.di.CryptoStatusConsumer
import app.callbacks4.ViewModelConsumer

class ResendCodeSpan(
    val color: Int,
    val model: EmailConfirmViewModel
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Resend is disabled before the request is sent, and the two consumers passed to subscribe
        // handle its result and its error.
        model.canResendData.value = false
        model.addDisposable(
            model.authManager.sendResendRequest(null).subscribe(
                CryptoStatusConsumer(ViewModelAction(model, 1), 0),
                ViewModelConsumer(SwitchedFunction2(model, 5), 4),
            )
        )
        model.analytics.trackRequestEmailCode()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        // Underline is turned off after super applies the default link style, and the color above
        // replaces the default link color.
        ds.isUnderlineText = false
    }
}
