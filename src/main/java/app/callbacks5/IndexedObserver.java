/*
 * Reacts to androidx lifecycle Observer updates in one of two ways, chosen by selector. Selector 0
 * binds a ColorPresenterBase to a received LifecycleOwner. Any other selector stores a new count
 * in an ErrorReporter2 and refreshes its duration and total texts.
 */
package app.callbacks5;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import presenter.ColorPresenterBase;
import com.quavenor.core.util.DurationFormatter;
import app.util.TextFormatUtils;
import reporting.ErrorReporter2;

public final class IndexedObserver implements Observer {
    public final int selector;
    public final Object source;

    public IndexedObserver(Object source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.selector) {
            case 0:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) value;
                // A null owner is skipped without calling bindLifecycle.
                if (lifecycleOwner != null) {
                    ((ColorPresenterBase) this.source).bindLifecycle(lifecycleOwner);
                    return;
                }
                return;
            default:
                // Unboxing means a null value throws NullPointerException here.
                int intValue = ((Integer) value).intValue();
                ErrorReporter2 errorReporter2 = (ErrorReporter2) this.source;
                // selectedCount must be stored before the texts are built, because the total reads
                // it back. For example, a unitValue of 3 with a count of 4 passes 12 to
                // formatWithSign.
                errorReporter2.selectedCount = intValue;
                errorReporter2.binding.content.durationText.setText(DurationFormatter.format(intValue));
                errorReporter2.binding.content.totalText.setText(TextFormatUtils.formatWithSign(errorReporter2.unitValue * errorReporter2.selectedCount, errorReporter2.valueFormat));
                return;
        }
    }
}
