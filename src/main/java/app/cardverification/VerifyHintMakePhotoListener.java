/*
 * On click, posts an empty Bundle as a fragment result under the key RESULT_MAKE_PHOTO and then
 * closes the hint sheet, so a listener registered for that key learns that the photo option was
 * chosen.
 */
package app.cardverification;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import com.quavenor.bottomsheet.BaseBottomSheetFragment;
import com.quavenor.bririlix.status.VerifyHintBottomSheetFragment;

import kotlin.Unit;

public final class VerifyHintMakePhotoListener implements View.OnClickListener {
    public final VerifyHintBottomSheetFragment fragment;

    public VerifyHintMakePhotoListener(VerifyHintBottomSheetFragment verifyHintBottomSheetFragment) {
        this.fragment = verifyHintBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerifyHintBottomSheetFragment.Companion companion = VerifyHintBottomSheetFragment.companion;
        Bundle bundle = new Bundle();
        Unit unit = Unit.INSTANCE;
        BaseBottomSheetFragment sheet = this.fragment;
        // The result is set while the sheet is still attached, and closeSheet comes after it.
        FragmentKt.setFragmentResult(sheet, "RESULT_MAKE_PHOTO", bundle);
        sheet.closeSheet();
    }
}
