/*
 * A no-argument Kotlin function whose kind decides what target is and what invoke returns. Kind 0
 * reads the required SocialAuthInfo from a SocialRegistrationFragment's arguments. Kind 1 tells an
 * EvleLioTradeViewModel to proceed and returns Unit. Other kinds parse error details from a
 * ProtocolError's JSON body.
 */
package app.social;

import app.lambda.FragmentUtils;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.quavenor.core.connect.ProtocolError;
import com.quavenor.core.manager.model.SocialAuthInfo;
import com.quavenor.core.util.Assert;
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel;
import com.quavenor.welcome.register.social.SocialRegistrationFragment;

import errors.ErrorDetails;

import java.io.StringReader;
import java.util.Set;

import app.json.JsonStreamReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SocialDispatchFunction implements Function0 {
    public final int kind;
    public final Object target;

    public SocialDispatchFunction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind)
        {
            case 0:
                SocialRegistrationFragment.Companion companion = SocialRegistrationFragment.Companion;
                Bundle bundle = FragmentUtils.requireArgs((SocialRegistrationFragment) target);
                Parcelable parcelable;
                // The typed getParcelable is available from API 33
                if (Build.VERSION.SDK_INT >= 33)
                    parcelable = (Parcelable) SocialAuthArgs.readAuthInfo(bundle);
                else
                    parcelable = bundle.getParcelable("ARG_AUTH_INFO");
                // A missing argument counts as a caller error, so a null parcel throws
                // IllegalArgumentException rather than returning null.
                if (parcelable != null)
                    return (SocialAuthInfo) parcelable;
                throw new IllegalArgumentException("Required value 'ARG_AUTH_INFO' was null");

            case 1:
                ((EvleLioTradeViewModel) target).proceed();
                return Unit.INSTANCE;

            default:
                ProtocolError protocolError = (ProtocolError) target;
                Set<String> set = ProtocolError.CODES;
                ErrorDetails details = null;
                try
                {
                    String str = protocolError.body;
                    // A null or whitespace-only body means there are no details, so null is
                    // returned without parsing. For example, a body of two spaces gives null.
                    if (str == null || ((str != null) && StringsKt.isBlank(str)))
                        return null;
                    JsonStreamReader jsonStreamReader = new JsonStreamReader(new StringReader(protocolError.body));
                    details = ProtocolError.parseDetails(jsonStreamReader);
                }
                catch (Throwable e)
                {
                    // Any exception thrown while reading the body is passed to Assert.fail. If
                    // that call returns, details is still null and null is returned, so a
                    // malformed body and an empty one give the same result.
                    Assert.INSTANCE.fail("something happened", e);
                }
                return details;
        }
    }
}
