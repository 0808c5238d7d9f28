/*
 * Profile access contract: a live profile stream, lookup by numeric id and lookup by nickname,
 * each typed as a concrete RxJava operator class.
 */
package app.account

import io.reactivex.internal.operators.maybe.MaybeFlatten
import io.reactivex.internal.operators.single.SingleSubscribeOn

interface UserProfileRepository {

    fun getProfileStream(): io.reactivex.internal.operators.flowable.FlowableMap<*, *>

    fun getUserProfile(id: Long): MaybeFlatten<*, *>

    fun getProfileByNickname(nickname: String): SingleSubscribeOn<*>
}
