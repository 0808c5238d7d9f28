/*
 * Runnable that reads the edit field's current focus and text each time it runs and passes both to
 * the phone field's updateState. The field's state therefore follows the edit field at run time,
 * not at construction.
 */
package app.phone.widget;

import android.text.Editable;

import com.quavenor.core.ui.widget.IQTextInputEditText;
import com.quavenor.widget.phone.PhoneField;

public final class PhoneFieldRefresher implements Runnable {
    public final PhoneField phoneField;
    public final IQTextInputEditText editText;

    public PhoneFieldRefresher(PhoneField phoneField, IQTextInputEditText iQTextInputEditText) {
        this.phoneField = phoneField;
        this.editText = iQTextInputEditText;
    }

    @Override
    public final void run() {
        int fieldState = PhoneField.FIELD_STATE;
        boolean hasFocus = this.editText.hasFocus();
        Editable text = this.editText.getText();
        this.phoneField.updateState(hasFocus, text);
    }
}
