/*
 * Click listener that closes the VerifyHintBottomSheetFragment it was built with. The clicked view
 * is not read.
 */
package app.cardverification;

import android.view.View;

import com.quavenor.bririlix.status.VerifyHintBottomSheetFragment;

public final class VerifyHintClickListener implements View.OnClickListener {
    public final VerifyHintBottomSheetFragment fragment;

    public VerifyHintClickListener(VerifyHintBottomSheetFragment verifyHintBottomSheetFragment) {
        this.fragment = verifyHintBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerifyHintBottomSheetFragment.Companion companion = VerifyHintBottomSheetFragment.companion;
        this.fragment.closeSheet();
    }
}
