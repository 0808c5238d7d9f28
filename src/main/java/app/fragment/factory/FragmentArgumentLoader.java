/*
 * Reads a required Parcelable argument from a fragment's argument Bundle and returns it, with kind
 * choosing which one: kind 0 reads document params and any other kind reads a position model. Each
 * branch uses a helper on API level 33 and above and the single-argument getParcelable below it.
 * If the value is absent, it throws IllegalArgumentException instead of returning null.
 */
package app.fragment.factory;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.quavenor.core.ui.fragment.IQFragment;
import app.lambda.FragmentUtils;
import app.functions8.DocumentParamsCompat;
import com.quavenor.kyc.document.upload.DocumentParams;
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment;
import kyc.questionnaire.KycBundleArgs;
import com.quavenor.portfolio.position.Position;
import com.quavenor.tradinghistory.details.PositionDetailsFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentLoader implements Function0 {
    public final int argumentKind;
    public final IQFragment fragment;

    public FragmentArgumentLoader(IQFragment fragment, int argumentKind) {
        this.argumentKind = argumentKind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments;
        IQFragment target = this.fragment;
        Parcelable parcelableExtra;
        Parcelable parcelable;
        switch (this.argumentKind) {
            case 0:
                KycDocsTypeFragment.Companion companion = KycDocsTypeFragment.Companion;
                arguments = FragmentUtils.getArguments(target);
                // The single-argument getParcelable is deprecated from API level 33, so from that
                // level on the read goes through a helper instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelableExtra = (Parcelable) DocumentParamsCompat.getDocumentParams(arguments);
                } else {
                    parcelableExtra = arguments.getParcelable("ARG_DOCUMENT_PARAMS");
                }
                // A missing key and a stored null both end in the exception below, so a caller
                // never receives null from this branch.
                if (parcelableExtra != null) {
                    // The cast assumes the stored object is DocumentParams; a Parcelable of
                    // another type would throw ClassCastException here.
                    return (DocumentParams) parcelableExtra;
                }
                throw new IllegalArgumentException("Required value 'ARG_DOCUMENT_PARAMS' was null");
            // Kind values other than 0, including negatives, read the position model; the same
            // null rule applies.
            default:
                PositionDetailsFragment.Companion detailsCompanion = PositionDetailsFragment.Companion;
                arguments = FragmentUtils.getArguments(target);
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = (Parcelable) KycBundleArgs.getPositionModel(arguments);
                } else {
                    parcelable = arguments.getParcelable("arg.position_model");
                }
                if (parcelable != null) {
                    // As in the first branch, a Parcelable of another type under this key throws
                    // ClassCastException rather than being returned.
                    return (Position) parcelable;
                }
                throw new IllegalArgumentException("Required value 'arg.position_model' was null");
        }
    }
}
