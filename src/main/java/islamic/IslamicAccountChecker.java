package islamic;

import com.google.gson.JsonObject;
import com.quavenor.core.IQAccount;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * What is checked before the islamic (swap-free) account is asked for: whether the user trades on
 * a trial account, the signed-in account and the user's profile.
 */
public final class IslamicAccountChecker {

    /** The kind of account the user trades on. */
    public interface AccountState {
        boolean isTrialAccount();
    }

    /** The signed-in account, again on each change. */
    public interface AccountRepository {
        Flowable<IQAccount> observeAccount();
    }

    /** The user's profile as the server answers it. */
    public interface ProfileRepository {
        Single<JsonObject> getProfile();
    }

    public final AccountState accountState;
    public final AccountRepository accountRepository;
    public final ProfileRepository profileRepository;

    public IslamicAccountChecker(AccountState accountState, AccountRepository accountRepository, ProfileRepository profileRepository) {
        this.accountState = accountState;
        this.accountRepository = accountRepository;
        this.profileRepository = profileRepository;
    }
}
