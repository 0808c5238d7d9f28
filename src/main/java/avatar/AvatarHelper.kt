package avatar

import com.quavenor.core.util.Optional
import io.reactivex.Flowable

/** The signed-in user's avatar, as the menu's header shows it. */
interface AvatarHelper {
    /** The avatar's image url, empty while the user has none; again on each change. */
    fun observeAvatar(): Flowable<Optional<String>>
}
