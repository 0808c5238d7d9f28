/*
 * Function0 that reads the int stored under ARG_RIGHT_OFFSET in the dialog's arguments.
 */
package app.garvivik;

import app.lambda.FragmentUtils;

import com.quavenor.garvivik.GarviVikInfoDialog;

import kotlin.jvm.functions.Function0;

public final class RightOffsetSupplier implements Function0 {
    public final GarviVikInfoDialog dialog;

    public RightOffsetSupplier(GarviVikInfoDialog garviVikInfoDialog) {
        this.dialog = garviVikInfoDialog;
    }

    @Override
    public final Object invoke() {
        GarviVikInfoDialog.Companion companion = GarviVikInfoDialog.Companion;
        // The value is read on every invoke and never cached, so it follows the arguments as they
        // are at call time.
        return FragmentUtils.requireArguments(dialog).getInt("ARG_RIGHT_OFFSET");
    }
}
