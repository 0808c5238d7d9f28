/*
 * Click listener shared by two fragments. The kind chosen at construction decides whether a click
 * calls onButtonClicked on a CompletePaymentDarkFragment or onCloseClicked on a
 * MessageOptionsDialog. The clicked view argument is ignored.
 */
package app.deposit.complete;

import android.view.View;

import com.quavenor.chat.fragment.MessageOptionsDialog;
import com.quavenor.core.ui.fragment.IQFragment;
import com.quavenor.deposit.complete.CompletePaymentDarkFragment;

public final class ClickDispatcher implements View.OnClickListener {
    // 0 for CompletePaymentDarkFragment, otherwise MessageOptionsDialog
    public final int kind;

    /**
     * Held as the common IQFragment type and cast in onClick, so its class must match the kind
     * given with it.
     */
    public final IQFragment fragment;

    public ClickDispatcher(IQFragment iQFragment, int kind) {
        this.kind = kind;
        this.fragment = iQFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        IQFragment iQFragment = this.fragment;
        switch (kind) {
            case 0:
                CompletePaymentDarkFragment paymentFragment = (CompletePaymentDarkFragment) iQFragment;
                CompletePaymentDarkFragment.Companion companion = CompletePaymentDarkFragment.Companion;
                paymentFragment.onButtonClicked();
                return;
            // Any nonzero kind, not just 1, closes the message options dialog.
            default:
                MessageOptionsDialog dialog = (MessageOptionsDialog) iQFragment;
                MessageOptionsDialog.Companion companion2 = MessageOptionsDialog.Companion;
                dialog.onCloseClicked();
                return;
        }
    }
}
