/*
 * Filters out pairs whose first element is the empty account, and holds four unrelated static
 * helpers: a hash step, a null-checked view id lookup, building a zzbo through a zzbk builder, and
 * registering an algorithm name with a security provider.
 */
package app.portfolio.margin

import android.view.ViewGroup
import app.predicates.Predicate
import com.google.android.gms.internal.mlkit_common.zzbk
import com.google.android.gms.internal.mlkit_common.zzbo
import com.quavenor.core.IQAccount
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

class AccountFilterHelpers : Predicate<Pair<*, *>> {

    // Passes every account except the empty one.
    override fun test(pair: Pair<*, *>): Boolean {
        val (account) = pair
        // Reads only the pair's first element; a null or non-IQAccount value there makes the cast
        // throw rather than return false.
        return account as IQAccount != IQAccount.EMPTY
    }

    companion object {
        // One step of a hash code: adds the float's hash and scales the sum.
        @JvmStatic
        fun combineHash(value: Float, hash: Int, multiplier: Int): Int {
            // Example: a value hash of 5, hash 7 and multiplier 31 gives (5 + 7) * 31 = 372; large
            // results wrap around in Int arithmetic.
            return (value.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun getGroupId(
            fragment: PortfolioDetailsFragment?,
            fragmentName: String,
            group: ViewGroup?,
            groupName: String
        ): Int {
            // Each check throws, naming the given string, when its object is null, so the !! below
            // cannot fail.
            Intrinsics.checkNotNullParameter(fragment, fragmentName)
            Intrinsics.checkNotNullParameter(group, groupName)
            return group!!.id
        }

        @JvmStatic
        fun buildOptions(value: Int): zzbo {
            val builder = zzbk()
            builder.zza(value)
            return builder.zzb()
        }

        // Registers the algorithm under the builder's key plus the OID and starts the next key.
        @JvmStatic
        fun registerAlgorithm(
            className: String?,
            nextPrefix: String?,
            builder: StringBuilder,
            identifier: ASN1ObjectIdentifier?,
            provider: ConfigurableProvider
        ): StringBuilder {
            builder.append(identifier)
            provider.addAlgorithm(builder.toString(), className)
            return StringBuilder().append(nextPrefix)
        }
    }
}
