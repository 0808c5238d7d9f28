package islamic;

import io.reactivex.Flowable;

/** The user's islamic (swap-free) account. */
public interface IslamicRepository {
    /** Whether the islamic account is open to the user, again on each change. */
    Flowable<Boolean> observeInfo();
}
