/*
 * Focus listener that sends the current-password analytics event through the core analytics
 * service each time its view gains focus. Losing focus sends nothing.
 */
package app.security.focus;

import android.view.View;

import com.quavenor.core.CoreServices;
import com.quavenor.security.changepass.ChangePassFragment;

public final class CurrentPasswordFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ChangePassFragment.Companion companion = ChangePassFragment.Companion;
        if (hasFocus) {
            CoreServices.analytics().trackEvent("security-change-password_current-password");
        }
    }
}
