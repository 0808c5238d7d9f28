/*
 * Reacts to keyboard visibility changes by calling onInputStateChanged with the email input's
 * text, the new visibility, and whether the input is focused right now. It mirrors
 * DomainFocusListener: there the focus comes from the event and visibility is read, here the
 * visibility comes from the event and focus is read.
 */
package app.suggestions;

import com.quavenor.core.util.KeyboardUtils;
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel;

// Forwards the current input text, keyboard state and focus to the view model.
public final class DomainTextCallback implements KeyboardUtils.Callback {

    public final ZaldaLiaViewModel viewModel;

    public final ZaldaLiaHolder holder;

    public DomainTextCallback(ZaldaLiaViewModel viewModel, ZaldaLiaHolder holder) {
        this.viewModel = viewModel;
        this.holder = holder;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        ZaldaLiaHolder holder = this.holder;
        String text = String.valueOf(holder.emailInput.getText());
        boolean z2 = holder.emailInput.isFocused();
        viewModel.onInputStateChanged(text, z, z2);
    }
}
