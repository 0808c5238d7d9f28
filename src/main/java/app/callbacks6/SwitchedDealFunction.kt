/*
 * Implements four unrelated callbacks in one function object, with `caseId` picking the branch and
 * `target` cast to the type that branch needs. Case 0 forwards a live deal to the helper's view in
 * two calls: first the deal itself, then the trader's profile. Case 1 shows a message on the
 * registration screen, and case 2 binds the deposit terms checkbox with linked terms and privacy
 * text. The fallback builds a member scope for a kotlin-reflect class descriptor, reading its
 * private fields with the reflective `field` extension.
 */
package app.callbacks6

import agreements.AgreementLinks
import agreements.LinkedText
import agreements.NavigationRouter
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.company.builder.AgreementLinksBuilderImpl
import com.quavenor.core.microservices.pelnera.response.LiveDeal
import com.quavenor.core.util.link.Link
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.pelnera.PelneRaHelper
import com.quavenor.welcome.register.email.RegistrationFragment
import depositterms.ActionHandler
import depositterms.SaveCallback
import deposit.warning.TermsState
import documents.DocumentUrls
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import app.lambda.ViewUtils

/**
 * Unlike the sibling function classes, this one takes `target` first and has no separate `arg`, so
 * each branch works only from `target` and `p1`.
 */
class SwitchedDealFunction(val target: Any?, val caseId: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val liveDeal = p1 as LiveDeal
                val target = target as PelneRaHelper

                val userId = liveDeal.getUserId()
                val amount = liveDeal.getAmount()
                val createdAt = liveDeal.getCreatedAt()
                val activeId = liveDeal.getActiveId()
                val instrumentType = liveDeal.getInstrumentType().getOptionAssetOrInstrumentValue()
                // Flags go to the view as 1 or 0. A null `isBig()` fails the `== true` check and
                // counts as 0.
                val isBig = if (liveDeal.isBig() == true) 1 else 0
                val isCall = if (liveDeal.isCall()) 1 else 0
                // The fourth argument is always 0.0 here, whatever the deal holds.
                target.view.addNewLiveDeal(userId, amount, createdAt, 0.0, activeId, instrumentType, isBig, isCall)

                // Missing name or avatar become empty strings, so the view never gets null for
                // them.
                val name = liveDeal.getName() ?: ""
                val avatar = liveDeal.getAvatar() ?: ""
                val userId2 = liveDeal.getUserId()
                val flag = liveDeal.getFlag()
                val country = liveDeal.getCountryId()
                target.view.setUserMainInfo(userId2, flag, country, name, avatar)
                Unit
            }
            // Null messages are ignored; otherwise the lazy string is shown on the registration
            // fragment.
            1 -> {
                if (p1 != null) {
                    CoreServices.showMessage(target as RegistrationFragment, p1 as LazyString)
                }
                Unit
            }
            // A null terms state changes nothing, not even the checkbox visibility.
            2 -> {
                if (p1 != null) {
                    p1 as TermsState
                    val target = target as DepositPerformDarkFragment
                    val visible = p1.visible

                    if (visible) {
                        // A valid state draws the checked box and an invalid one the warning box;
                        // the same style is passed on to the linked text below.
                        val checkBoxStyle = if (p1.valid) R.drawable.iqds_checkbox_checked_v2 else R.drawable.iqds_checkbox_v2_warn
                        val checkbox = target.binding.termsCheckbox

                        val terms = target.getString(R.string.terms_represent_title)
                        val privacy = target.getString(R.string.privacy_policy_title)

                        // With the privacy policy, the text format takes both the terms and
                        // privacy titles; without it, only the terms title.
                        val termsAndPrivacyText = if (p1.withPrivacyPolicy) {
                            target.getString(R.string.terms_privacy_represent_text_v2, terms, privacy)
                        } else {
                            target.getString(R.string.terms_represent_text_v2, terms)
                        }

                        // Links are added terms first and privacy second, and each pairs a title
                        // already placed in the text with its resolved URL.
                        val links = mutableListOf<Link>()

                        // Each link resolves its URL through its own new builder, reading that
                        // builder's account for country and user id. The first argument is the key
                        // for the document being resolved.
                        val termsBuilder = AgreementLinks.builder() as AgreementLinksBuilderImpl
                        val termsAccount = termsBuilder.account
                        val termsLinkUrl = termsBuilder.resolveLink(
                                "termsUrl",
                                DocumentUrls.company.terms,
                                DocumentUrls.defaults.terms,
                                termsAccount.countryId,
                                termsAccount.userId
                        ).url
                        links.add(Link(terms, termsLinkUrl))

                        if (p1.withPrivacyPolicy) {
                            val privacyBuilder = AgreementLinks.builder() as AgreementLinksBuilderImpl
                            val privacyAccount = privacyBuilder.account
                            val privacyLinkUrl = privacyBuilder.resolveLink(
                                    "privacyPolicyUrl",
                                    DocumentUrls.company.privacyPolicy,
                                    DocumentUrls.defaults.privacyPolicy,
                                    privacyAccount.countryId,
                                    privacyAccount.userId
                            ).url
                            links.add(Link(privacy, privacyLinkUrl))
                        }

                        // Binds the linked text, checkbox style and link click handler to the
                        // checkbox before the change listener is attached.
                        NavigationRouter.bind(LinkedText(*links.toTypedArray(), view = checkbox, text = termsAndPrivacyText, checkBoxStyle = checkBoxStyle, selectedImageId = R.drawable.iqds_checkbox_selected_v2, onLinkClick = ActionHandler(checkbox.context, target)))
                        checkbox.setOnCheckedChangeListener(SaveCallback(target))

                        // Cached on the fragment so later states can toggle visibility without
                        // binding again.
                        target.checkBox = checkbox
                    }
                    // The checkbox stays cached after the first bind, so it is hidden again when terms become invisible
                    target.checkBox?.let { ViewUtils.animateVisibility(it, visible) }
                }
                Unit
            }
            else -> {
                // `target` must be a descriptor that has the private fields read below; a missing
                // field name makes the reflective lookup throw `NoSuchFieldException`.
                val descriptor = target as LazyJavaClassDescriptor
                // The fourth argument is true only when the descriptor holds an additional
                // supertype class descriptor, and the last reuses its current unsubstituted member
                // scope.
                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope(
                        descriptor.field("c") as LazyJavaResolverContext,
                        descriptor,
                        descriptor.jClass,
                        descriptor.field("additionalSupertypeClassDescriptor") != null,
                        descriptor.field("unsubstitutedMemberScope") as LazyJavaClassMemberScope
                )
            }
        }
    }
}

/** Reads the private field [name] of this kotlin-reflect descriptor, as the compiled lambda did. */
private fun LazyJavaClassDescriptor.field(name: String): Any? =
    LazyJavaClassDescriptor::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this)
