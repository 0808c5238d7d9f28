/*
 * Reacts to every focus change on the email input by calling onInputStateChanged. It passes the
 * input's text, the keyboardVisible flag read from KeyboardUtils at that moment, and the new focus
 * state. String.valueOf turns a null text into the string "null" instead of throwing.
 */
package app.suggestions;

import android.view.View;

import com.quavenor.core.util.KeyboardUtils;
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel;

// Forwards the current input text, keyboard state and focus to the view model.
public final class DomainFocusListener implements View.OnFocusChangeListener {

    public final ZaldaLiaViewModel viewModel;

    public final ZaldaLiaHolder holder;

    public final KeyboardUtils settings;

    /**
     * Arguments are holder, settings, viewModel, which is not the field order.
     */
    public DomainFocusListener(ZaldaLiaHolder holder, KeyboardUtils settings, ZaldaLiaViewModel viewModel) {
        this.viewModel = viewModel;
        this.holder = holder;
        this.settings = settings;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        String text = String.valueOf(holder.emailInput.getText());
        boolean z2 = settings.keyboardVisible;
        viewModel.onInputStateChanged(text, z2, z);
    }
}
