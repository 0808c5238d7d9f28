package usecase

import com.quavenor.islamic.data.IslamicCommission
import io.reactivex.Flowable

/** The commission of the islamic account, again on each change. */
fun interface GetIslamicCommissionUseCase {
    operator fun invoke(): Flowable<IslamicCommission>
}
