/*
 * Packs thirteen unrelated callbacks into one Function1. caseId picks the branch, source is a
 * value fixed at construction, and p0 is the argument passed when the function is invoked. Each
 * branch casts source and p0 to the types it needs, so a wrong pairing throws ClassCastException
 * at call time rather than at construction. Some branches act on source and return Unit. Others
 * build and return a stream or a value, such as a Single, a Flowable, a property object or a set.
 * Any caseId outside 0 to 11, negatives included, falls to the country-filtering branch.
 */
package app.callbacks5

import android.content.IntentFilter
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.suggestions.StreamHandler
import app.chat.ConverterAction
import app.callbacks4.InstrumentEvent
import app.common.ParserFunction
import app.countries.CountriesFilter
import app.dispatch.FunctionPredicateAdapter
import app.dispatch.ResultMapper2
import app.dispatch.TaggedPredicateMapper
import app.dispatch.ValueMapperFunction
import functions.MapperAdapter
import app.filters.InstrumentPredicate
import app.http.RequestUrls
import app.lambda.FragmentUtils
import app.locale.LanguageCodes
import app.locale.LocaleUtils
import app.logging.Logger2
import app.mappers.ExpirationMapper
import app.pricing.ExpirationRepository
import app.streams.Stream
import app.support.ConverterCallback
import auth.ConnectivityReceiver
import com.quavenor.asset.repository.TopAssetsRepositoryImpl
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.chat.viewmodel.SupportMessagesConverter
import com.quavenor.config.Config
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.features.toggles.TogglesRepository
import com.quavenor.core.microservices.auth.response.TwoFactorStatus
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.UserProfileField
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.ActivityLauncher
import com.quavenor.core.util.DisplayUtils
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelDelegate
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instruments.CfdInstrument
import com.quavenor.instruments.InstrumentManager
import com.quavenor.islamic.ui.welcome.IslamicWelcomeViewModel
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.profile.steps.DisplayFieldProperty
import com.quavenor.kyc.profile.steps.ProfileFieldMapping
import com.quavenor.security.twofactor.confirm.TwoFactorConfirmViewModel
import io.reactivex.internal.functions.Functions
import java.util.Locale
import okhttp3.Request

class SwitchFunction(@JvmField val source: Any?, @JvmField val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (caseId) {
            0 -> {
                val fragment = p0 as IQFragment
                val activity = FragmentUtils.requireActivity(fragment)
                // On tablets the left panel opens inside the current activity. On other devices a
                // separate activity is launched from the fragment's activity.
                if (DisplayUtils.isTablet((source as ContextHolder).context.resources)) {
                    Core.getInstance()
                    LeftPanelViewModel.get(activity).openPanel()
                } else {
                    CoreServices.router()
                    ActivityLauncher.launch(FragmentUtils.requireActivity(fragment))
                }
                Unit
            }
            1 -> {
                val identity = p0 as String
                val repository = source as TogglesRepository
                // The base URL and path are set here, and again below with the query parameters.
                val builder = RequestUrls.setUrl(CoreServices.config().apiUrl(), "api/v2/features", Request.Builder())
                val cookie = HttpClient.getSessionCookie()
                // The ssid header is sent only while a session cookie exists. Likewise aff is
                // added only when an affiliate value is configured.
                if (cookie != null) {
                    builder.addHeader("ssid", cookie.value)
                }
                val aff = Config.getInstance().getAffTrack()
                if (aff != null) {
                    builder.addHeader("aff", aff)
                }
                // The language header comes from the system resources' locale, falling back to the
                // JVM default locale when none is found.
                val locale = LocaleUtils.getLocale(Resources.getSystem()) ?: Locale.getDefault()
                builder.addHeader("lang", LanguageCodes.normalize(locale.language))
                builder.addHeader("platform", Config.getInstance().getPlatform().toString())
                builder.addHeader("platform_version", "8.60.5")
                // LinkedHashMap keeps the parameters in the order category, identity, tags.
                val params: MutableMap<String, String> = LinkedHashMap()
                params["category"] = "android-app"
                params["identity"] = identity
                params["tags"] = "welcome"
                HttpClient.setUrl(builder, CoreServices.config().apiUrl(), "api/v2/features", params)
                val request = HttpClient.execute(builder, ParserFunction(9))
                // Returns a Single that parses the response with ParserFunction and then passes
                // the result through StreamHandler bound to the toggles repository.
                io.reactivex.internal.operators.single.SingleMap(request, MapperAdapter(StreamHandler(repository, 3), 1))
            }
            2 -> {
                val instrument = p0 as CfdInstrument
                val events: Stream<InstrumentEvent> =
                    InstrumentManager.observeInstrument(instrument.assetId, instrument.asset.getInstrumentType())
                // Only events accepted by InstrumentPredicate, checked against the expiration
                // repository, get through to the mapper.
                val filtered = events.filter(FunctionPredicateAdapter(InstrumentPredicate(source as ExpirationRepository, 7), 3))
                // startWith emits the given instrument first, so subscribers get a value before
                // any update event arrives.
                filtered.map(ResultMapper2(ExpirationMapper(2), 3)).startWith(instrument)
            }
            3 -> {
                val model = source as RoomViewModel
                // The converter starts from an empty message list and is stored on the model
                // before loadMessages is called.
                val converter = SupportMessagesConverter(emptyList(), ConverterAction(model, 2), ConverterCallback(model, 0))
                model.messagesConverter = converter
                model.loadMessages()
                Unit
            }
            4 -> {
                val response = p0 as ProfileFieldsResponse
                // The getter is looked up by the field that source holds. A missing getter, or a
                // getter that returns null, leads to DisplayFieldProperty.DEFAULT.
                val field = ProfileFieldMapping.fieldGetters[source as UserProfileField]?.invoke(response)
                if (field != null) {
                    // A field without a regex gets ".*", which accepts any input.
                    DisplayFieldProperty(field.title, true, field.hint, field.regex ?: ".*")
                } else {
                    DisplayFieldProperty.DEFAULT
                }
            }
            5 -> {
                val application: IQHorApplication = CoreServices.getApplication()
                val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                // The receiver is registered on the application object rather than an activity, so
                // it stays registered beyond any single screen.
                ContextCompat.registerReceiver(application, source as ConnectivityReceiver, filter, 2)
                Unit
            }
            6 -> {
                (source as ChartSubscriptionsHelper).chartWindow.setTradersMoodArrangementMode(p0 as Boolean)
                Unit
            }
            7 -> {
                val status = p0 as TwoFactorStatus
                val model = source as TwoFactorConfirmViewModel
                val isConfirming = model.isConfirming
                val verifyMethod = model.verifyMethod
                var hint: String? = null
                // The first hint is shown only while confirming with push.
                if (isConfirming && verifyMethod == VerifyMethod.PUSH) {
                    hint = CoreServices.getString(2132086578)
                } else if (!isConfirming && (verifyMethod == VerifyMethod.SMS || verifyMethod == VerifyMethod.EMAIL)) {
                    if (status.methods.any { it.method == VerifyMethod.PUSH && it.isEnabled }) {
                        if (status.methods.filter { it.isEnabled }.size == 2) {
                            hint = CoreServices.getString(2132085439)
                        }
                    }
                }
                (model.hint as MutableLiveData<String?>).postValue(hint)
                Unit
            }
            8 -> {
                val account = p0 as IQAccount
                val country = (source as TopAssetsRepositoryImpl).countriesRepository.getCountry(account.countryId)
                // The country lookup is mapped through ValueMapperFunction, and any error turns
                // into -1L. An empty Maybe still completes the Flowable without emitting.
                val mapped = io.reactivex.internal.operators.maybe.MaybeMap(country, FunctionPredicateAdapter(ValueMapperFunction(5), 7))
                io.reactivex.internal.operators.maybe.MaybeOnErrorReturn(mapped, Functions.justFunction(-1L)).toFlowable()
            }
            9 -> {
                (source as TrailingRightPanelDelegate).updateCurrency()
                Unit
            }
            10 -> {
                val fragment = p0 as IQFragment
                KycNavigatorFragment.showStepFragment(
                    fragment,
                    KycDocumentFragment.navigationEntryPoa(source as DocumentParams, isLastStep = false)
                )
                Unit
            }
            11 -> {
                val error = p0 as Throwable
                Logger2.warning(IslamicWelcomeViewModel.TAG, "Error update action on close", error)
                val model = source as IslamicWelcomeViewModel
                // Even after the update fails, closeAction is set from the navigator's close()
                // result.
                model.closeAction = model.navigation.navigator.close()
                Unit
            }
            else -> {
                val countries = p0 as List<Country>
                val countriesFilter = source as CountriesFilter
                // In debug builds a preference may lift the country restrictions
                val allowAll = countriesFilter.config.isDebugBuild() &&
                    PreferencesHolder.storage.getBoolean("debug_allow_all_countries", false)
                // A HashSet drops duplicate countries and does not keep input order.
                val result = HashSet<Country>()
                for (country in countries) {
                    // Without the debug override, a country must be both supported and allowed.
                    // For example, from supported-allowed A and unsupported B only A is kept,
                    // while allowAll keeps both.
                    if (!allowAll && (!country.isSupported || !country.isAllowed)) {
                        continue
                    }
                    result.add(country)
                }
                result
            }
        }
    }
}
