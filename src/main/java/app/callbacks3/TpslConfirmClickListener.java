/*
 * Handles a click by reading the checked state of the binding's tpslSwitch at that moment. Only
 * when the switch is checked does it call reset on the view model the delegate returns; the
 * clicked view itself is not used.
 */
package app.callbacks3;

import android.view.View;

import bindings.TpslBinding;
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.VerTpslViewDelegate;

public final class TpslConfirmClickListener implements View.OnClickListener {

    public final TpslBinding binding;

    public final VerTpslViewDelegate delegate;

    public TpslConfirmClickListener(TpslBinding binding, VerTpslViewDelegate delegate) {
        this.binding = binding;
        this.delegate = delegate;
    }

    // Resets the view model when the switch is checked.
    @Override
    public final void onClick(View view) {
        if (this.binding.tpslSwitch.isChecked()) {
            this.delegate.viewModel().reset();
        }
    }
}
