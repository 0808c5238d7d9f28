/*
 * On click, logs a "popup_served" event tagged "tpsl-limits_cancel" to the Analytics instance,
 * then closes the held MarginTpslDialog.
 */
package app.callbacks2;

import android.view.View;

import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialog;

public final class MarginTpslCancelListener implements View.OnClickListener {

    public final MarginTpslDialog dialog;

    public MarginTpslCancelListener(MarginTpslDialog marginTpslDialog) {
        this.dialog = marginTpslDialog;
    }

    @Override
    public final void onClick(View view) {
        MarginTpslDialog.Companion companion = MarginTpslDialog.Companion;
        events.EventLogger.log("popup_served", "tpsl-limits_cancel", tracking.Analytics.INSTANCE);
        dialog.close();
    }
}
