/*
 * Reads a required Parcelable argument from a fragment's argument Bundle and returns it, choosing
 * by kind between two unrelated fragments: the POI upload fragment's DocumentParams or the order
 * settings fragment's settings state. On API 33 and later each branch delegates to a typed reader,
 * and below that it uses the untyped Bundle.getParcelable on the same key. Both branches turn a
 * missing value into an IllegalArgumentException, so invoke never returns null.
 */
package com.quavenor.kyc.document.upload.poi;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.quavenor.core.ui.fragment.IQFragment;
import com.quavenor.kyc.document.upload.DocumentParams;
import com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsFragment;
import com.quavenor.popups_api.EllaTorOrderSettingsPopup;

import app.functions8.DocumentParamsReader;
import app.lambda.FragmentUtils;
import push.PushSubscriptionEmitter;

import kotlin.jvm.functions.Function0;

public final class DocumentArgumentGetter implements Function0 {
    public final IQFragment fragment;
    /**
     * Selects the branch: 0 reads DocumentParams, and any other value, including negatives, reads
     * the order settings state.
     */
    public final int kind;

    public DocumentArgumentGetter(IQFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Parcelable parcelable;
        int i = this.kind;
        IQFragment iQFragment = this.fragment;
        // kind 0 expects a KycUploadPoiDocumentFragment. Any other value expects an
        // EllaTorOrderSettingsFragment, and the cast throws if the fragment is of another
        // type.
        switch (i) {
            case 0:
                KycUploadPoiDocumentFragment.Companion companion = KycUploadPoiDocumentFragment.INSTANCE;
                KycUploadPoiDocumentFragment kycUploadPoiDocumentFragment = (KycUploadPoiDocumentFragment) iQFragment;
                Bundle bundleArguments = FragmentUtils.arguments(kycUploadPoiDocumentFragment);
                int i2 = Build.VERSION.SDK_INT;
                // API 33 is the level where typed Parcelable lookup exists; older devices fall
                // back to the deprecated untyped call on the same key.
                if (i2 >= 33) {
                    parcelable = (Parcelable) DocumentParamsReader.read(bundleArguments);
                } else {
                    parcelable = bundleArguments.getParcelable("ARG_DOCUMENT_PARAMS");
                }
                if (parcelable != null) {
                    return (DocumentParams) parcelable;
                }
                // A missing argument fails at once with the key name in the message instead of
                // handing null to the caller.
                throw new IllegalArgumentException("Required value 'ARG_DOCUMENT_PARAMS' was null");
            default:
                EllaTorOrderSettingsFragment.Companion companion2 = EllaTorOrderSettingsFragment.INSTANCE;
                EllaTorOrderSettingsFragment ellaTorOrderSettingsFragment = (EllaTorOrderSettingsFragment) iQFragment;
                Bundle bundleArguments2 = FragmentUtils.arguments(ellaTorOrderSettingsFragment);
                int i3 = Build.VERSION.SDK_INT;
                // The key comes from the fragment's shared argKey constant, so the reader uses the
                // same key the arguments were written under; it is also spliced into the error
                // message below.
                String str3 = EllaTorOrderSettingsFragment.argKey;
                if (i3 >= 33) {
                    parcelable = (Parcelable) com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsReader.read(bundleArguments2, str3);
                } else {
                    parcelable = bundleArguments2.getParcelable(str3);
                }
                if (parcelable != null) {
                    return (EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState) parcelable;
                }
                throw new IllegalArgumentException(PushSubscriptionEmitter.concatThree("Required value '", str3, "' was null"));
        }
    }
}
