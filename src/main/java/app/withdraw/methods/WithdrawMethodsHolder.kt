/*
 * Wraps a list of withdrawal methods and lazily maps it to view-model items. Each id hashes the
 * icon name and the name, so two methods sharing both get equal ids.
 */
package app.withdraw.methods

import app.lambda.createLazy
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import java.util.Objects

internal class WithdrawMethodsHolder(
    val methods: List<CommonBaseWithdrawMethod>,
) {

    val lazyItems = createLazy {
        methods.map { method ->
            WithdrawMethodViewModel.Item(
                id = Objects.hash(method.iconName, method.getName()).toLong(),
                method = method
            )
        }
    }
}
