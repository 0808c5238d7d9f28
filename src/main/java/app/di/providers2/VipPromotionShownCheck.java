/*
 * Decides whether the VIP promotion may still be shown. It returns true only when the stored
 * IS_SHOWED_VIP_PROMOTION flag and prefs.isPromotionShown() are both false, and a missing stored
 * flag counts as false.
 */
package app.di.providers2;

import com.quavenor.core.data.prefs.CrossLogoutUserPrefs;

import kotlin.jvm.functions.Function0;

public final class VipPromotionShownCheck implements Function0 {
    public final CrossLogoutUserPrefs prefs;

    public VipPromotionShownCheck(CrossLogoutUserPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public final Object invoke() {
        CrossLogoutUserPrefs prefs = this.prefs;
        boolean isPromotionShown = prefs.isPromotionShown();
        return !prefs.storage.getBoolean("IS_SHOWED_VIP_PROMOTION", false) && !isPromotionShown;
    }
}
