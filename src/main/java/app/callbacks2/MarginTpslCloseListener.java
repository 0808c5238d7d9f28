/*
 * Closes the held MarginTpslDialog when the view is clicked. Unlike the cancel listener in this
 * package, it logs no analytics event.
 */
package app.callbacks2;

import android.view.View;

import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialog;

public final class MarginTpslCloseListener implements View.OnClickListener {

    public final MarginTpslDialog dialog;

    public MarginTpslCloseListener(MarginTpslDialog marginTpslDialog) {
        this.dialog = marginTpslDialog;
    }

    @Override
    public final void onClick(View view) {
        MarginTpslDialog.Companion companion = MarginTpslDialog.Companion;
        this.dialog.close();
    }
}
