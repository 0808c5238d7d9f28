/*
 * Lazily supplies one of two values, chosen by kind: a named feature from a FeaturesProvider, or
 * the phone analytics object stored in a PhoneConfirmFragment's arguments. The source object is
 * cast to the type that the kind expects, so a mismatched pair fails when invoke runs.
 */
package app.phone.features;

import app.bundles.ParcelableReader;
import app.features.FeaturesProvider;
import app.lambda.FragmentUtils;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.quavenor.phoneconfirmation.KycPhoneAnalytics;
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment;

import kotlin.jvm.functions.Function0;

public final class PhoneAnalyticsSupplier implements Function0<Object> {
    public final int kind;
    public final Object source;

    public PhoneAnalyticsSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((FeaturesProvider)source).getFeature("trading-settings-cluster-do");
            default:
                PhoneConfirmFragment.Companion companion = PhoneConfirmFragment.companion;
                Bundle arguments = FragmentUtils.requireArguments((PhoneConfirmFragment)source);
                Parcelable parcelable;
                // On API 33 and above the value is read through ParcelableReader. Below that, the
                // untyped getParcelable(String) is called with the ARG_PHONE_ANALYTICS key.
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = (Parcelable)ParcelableReader.readPhoneAnalytics(arguments);
                } else {
                    parcelable = arguments.getParcelable("ARG_PHONE_ANALYTICS");
                }

                // Any value that is not a KycPhoneAnalytics, including a missing one, yields null
                // instead of throwing.
                return parcelable instanceof KycPhoneAnalytics ? (KycPhoneAnalytics)parcelable : null;
        }
    }
}
