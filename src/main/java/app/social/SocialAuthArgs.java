/*
 * Reads ARG_AUTH_INFO from a bundle through the class-typed getParcelable, which exists from API
 * 33.
 */
package app.social;

import android.os.Bundle;

import com.quavenor.core.manager.model.SocialAuthInfo;

public final class SocialAuthArgs {
    public static Object readAuthInfo(Bundle bundle) {
        return bundle.getParcelable("ARG_AUTH_INFO", SocialAuthInfo.class);
    }
}
