/*
 * Acts as one zero-argument function whose body is chosen by caseIndex, with captured cast to
 * whatever that body expects. Some branches build a value from a fragment: asset params from its
 * arguments Bundle, a navigator, or a PhoneNavigatorModule from its router. Others act on a
 * controller and return Unit, and the default branch assembles a ComponentFeature from a
 * ComponentHolder. Each index must be paired with a captured object of the matching type, because
 * every branch casts without checking and a mismatch throws ClassCastException when invoke runs.
 */
package app.asset.arguments;

import app.di.ChartController2;
import app.di.PhoneNavigatorModule;
import app.lambda.FragmentUtils;

import cashbox.CashboxDependency;
import components.ComponentFeature;
import components.ComponentHolder;
import components.AppComponent2;
import profile.ProfileController;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.quavenor.asset.mediators.AssetParams;
import com.quavenor.bottomsheet.expiration.ExpirationMenuFragment;
import com.quavenor.deposit.card.NfcScanDarkFragment;
import com.quavenor.deposit.navigator.DepositNavigatorFragment;
import com.quavenor.fragment.leftpanel.LeftPanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArgumentSupplier implements Function0 {
    public final Object captured;
    /**
     * Chooses the branch in invoke; any value outside 0 to 4 falls through to the default
     * ComponentHolder branch.
     */
    public final int caseIndex;

    public ArgumentSupplier(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        Object capture = this.captured;
        switch (caseIndex) {
            case 0:
                ExpirationMenuFragment.Companion companion = ExpirationMenuFragment.Companion;
                Bundle arguments = FragmentUtils.getArguments((ExpirationMenuFragment) capture);
                Parcelable argument;
                // The typed getParcelable overload is only available from API 33
                if (Build.VERSION.SDK_INT >= 33) {
                    argument = (Parcelable) AssetParamsReader.getAssetParams(arguments);
                } else {
                    // On older releases the untyped lookup reads the same "ARG_ASSET_TYPES" key,
                    // so both paths share the null check below.
                    argument = arguments.getParcelable("ARG_ASSET_TYPES");
                }
                // A missing key gives null on either path, and it is reported as an
                // IllegalArgumentException naming the key instead of being returned to the caller.
                if (argument == null) {
                    throw new IllegalArgumentException("Required value 'ARG_ASSET_TYPES' was null");
                }
                return (AssetParams) argument;
            case 1:
                NfcScanDarkFragment.Companion companion2 = NfcScanDarkFragment.Companion;
                return DepositNavigatorFragment.Companion.getNavigator((NfcScanDarkFragment) capture);
            case 2:
                ChartController2 chartController = (ChartController2) capture;
                // Turns chart drawing off, then returns Unit so that this branch, like the others,
                // still yields a value.
                chartController.chart.commonSetDrawEnabled(false);
                return Unit.INSTANCE;
            case 3:
                ProfileController profileController = (ProfileController) capture;
                profileController.refresh(false, false);
                return Unit.INSTANCE;
            case 4:
                LeftPanelFragment.Companion companion3 = LeftPanelFragment.Companion;
                return new PhoneNavigatorModule(FragmentUtils.getRouter((LeftPanelFragment) capture));
            default:
                ComponentHolder componentHolder = (ComponentHolder) capture;
                AppComponent2 appComponent2 = (AppComponent2) componentHolder.first.value;
                // Calling getClass forces a NullPointerException if the first holder slot is
                // empty, before ComponentFeature is built; the same is done for the second slot
                // below.
                appComponent2.getClass();
                CashboxDependency cashboxDependency = (CashboxDependency) componentHolder.second.value;
                cashboxDependency.getClass();
                return new ComponentFeature(appComponent2, cashboxDependency);
        }
    }
}
