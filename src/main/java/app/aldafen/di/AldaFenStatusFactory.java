/*
 * Creates the finish-notice view model for one bonus id and status. It fills in app prefs, the
 * live-data holder and bonus events from the providers held in FinishNoticeDependencies.
 */
package app.aldafen.di;

import app.bonus.BonusEvents;
import bonusnotice.AldaFenFinishNoticeViewModel;
import app.aldafen.notice.FinishNoticeDependencies;
import app.livedata.LiveDataHolder;
import com.quavenor.core.data.prefs.AppPrefs;
import com.quavenor.deposit_bonus.data.models.AldaFenStatus;

public final class AldaFenStatusFactory implements FinishNoticeFactory {
    public final FinishNoticeDependencies dependencies;

    public AldaFenStatusFactory(FinishNoticeDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final AldaFenFinishNoticeViewModel createFinishNotice(long bonusId, AldaFenStatus aldaFenStatus) {
        FinishNoticeDependencies deps = this.dependencies;
        // Each dependency field is cast to dagger.internal.Provider before get(), so each must
        // hold a Provider at runtime. The three get() calls repeat for every notice created.
        return new AldaFenFinishNoticeViewModel(bonusId, aldaFenStatus, (AppPrefs) ((dagger.internal.Provider) deps.prefsProvider).get(), (LiveDataHolder) ((dagger.internal.Provider) deps.liveDataHolderProvider).get(), (BonusEvents) ((dagger.internal.Provider) deps.bonusEventsProvider).get());
    }
}
