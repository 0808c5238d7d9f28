package app.vip

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.chat.response.vip.ManagerContactInfoResponse
import io.reactivex.Single

/** Loads the contacts of the user's personal manager from the chat service. */
class ManagerContactRepository {
    /** The manager's contacts as the server has them now (request "get-manager-contact-info"). */
    fun load(): Single<ManagerContactInfoResponse> =
        CoreServices.requestFactory()
            .request(ManagerContactInfoResponse::class.java, "get-manager-contact-info")
            .exec()
}
