/*
 * Click handler that reads the checkbox's current checked state from the DebouncedFunction's
 * inputHandler and passes it, with the function's target, to the callback. Nothing is sent when
 * getTarget() returns null.
 */
package ui.listeners;

import android.view.View;

public final class CheckClickListener implements View.OnClickListener {
    public final DebouncedFunction function;
    public final ClickCallback callback;

    public CheckClickListener(DebouncedFunction view, ClickCallback callback) {
        this.function = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        DebouncedFunction view2 = this.function;
        ClickTarget target = (ClickTarget) view2.getTarget();
        if (target != null) {
            Boolean value = view2.inputHandler.checkBox.isChecked();
            this.callback.invoke(target, value);
        }
    }

}
