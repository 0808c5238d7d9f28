/*
 * A one-argument function object whose branch is chosen by kind, with target and argument captured
 * at construction and p1 supplied on each call. Each branch casts these three values to the types
 * it needs, so the caller must pair kind with matching objects or a ClassCastException follows.
 * The branches cover phone-number input tracking, country flag lookup, upload progress updates,
 * indicator item creation and instrument selection. The branches that run only for side effects
 * return Unit.
 */
package app.actions

import app.lambda.CollectionUtils
import com.google.gson.JsonObject
import com.quavenor.zenmerio.constructor.IndicatorSettingsViewModel
import com.quavenor.zenmerio.model.indicator.constructor.Constructor
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.Optional
import com.quavenor.kyc.document.upload.poa.FileData
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsViewModel
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel
import com.quavenor.new_year_theme.santa.SantaDecoration
import com.quavenor.portfolio.position.Position
import com.quavenor.welcome.marketingphone.MarketingPhoneHolder
import localization.Localization
import trading.InstrumentSelector

class DispatchFunction(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val t = p1 as CharSequence
            val self = target as (CharSequence) -> Unit
            // The text goes to the wrapped callback before any tracking. Tracking happens only
            // when the view model currently holds a country.
            self.invoke(t)
            val h = argument as MarketingPhoneHolder
            h.viewModel.countryBehavior.value?.value?.let { e ->
                CoreServices.analytics().trackInput(
                    "marketing_phone_type-phone-number",
                    e.id.toDouble(),
                    JsonObject().also { c ->
                        c.addProperty("country_id", e.id)
                        c.addProperty("locale", Localization.Current.languageTag())
                    }
                )
            }
            Unit
        }
        1 -> {
            val objs = p1 as List<Country>
            // first throws NoSuchElementException when no country in the list has this id.
            val b = argument as Long?
            objs.first { obj -> obj.id == b }.let { obj ->
                val f = target as KycProfileStepViewModel
                Optional.of(f.countryFlagLoader.load(obj.code))
            }
        }
        2 -> {
            val progress = p1 as Double
            val fileData = argument as FileData
            val viewModel = target as KycPoaUploadDocsViewModel
            val fileId = fileData.id
            val documents = viewModel.documents
            val list = documents.value
            // Does nothing when documents holds no list yet or no document has this file id. For
            // example, with three documents and the match at index 1, only element 1 is replaced
            // and it carries the new progress, say 0.5.
            if (list != null) {
                val index = list.indexOfFirst { d -> d.fileId == fileId }
                if (index != -1) {
                    // replace the matching document with a copy that carries the new progress
                    documents.value = CollectionUtils.replaceAt(list[index].copy(progress = progress), index, list)
                }
            }
            Unit
        }
        3 -> {
            val callback = p1 as Constructor
            val builder = target as IndicatorSettingsViewModel
            val m = builder.itemsFactory
            // Input items are built from the constructor using the view model's current input
            // values, so they reflect the settings being edited.
            val params = callback.inputItems(builder.inputValues)
            val a = callback.outputItems()
            val res = emptyList<Nothing>()
            val b = argument as SantaDecoration
            m.create(params, callback.name, a, res, false, b)
        }
        else -> {
            // item supplies the tab id only for the position case and is not read when a bet is
            // selected.
            val item = p1 as TabInfo
            val t = target as InstrumentType
            val position = argument as Position
            // the first two instrument types select a bet, all others a position in the tab
            when (t.ordinal) {
                0,
                1 -> InstrumentSelector.instance().onBetSelected(position.betId)
                else -> InstrumentSelector.instance()
                    .setSelectedPosition(item.id, position.id)
            }
            Unit
        }
    }
}
