package com.quavenor.kyc.document.upload.selecttype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.adapter.AdapterItemData
import app.fragment.factory.CountrySelectionListener
import app.fragment.factory.DocTypeViewHolder
import app.fragment.factory.FragmentArgumentLoader
import app.fragment.factory.FragmentDataFunction
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.fragment.factory.KycNavigatorHolder
import app.adapter.AdapterItem
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.kyc.response.VerificationType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.document.upload.DocumentParams

/**
 * The KYC step's screen for choosing the kind of document to upload. It is opened with the step's
 * [DocumentParams] under [ARG_DOCUMENT_PARAMS].
 */
class KycDocsTypeFragment : IQFragment() {

    @JvmField
    val documentParams: Lazy<DocumentParams> = lazy { FragmentArgumentLoader(this, 0).invoke() as DocumentParams }

    /** The step the documents are for: the one in [documentParams]. */
    val customerStep: Lazy<KycCustomerStep?> = lazy { documentParams.value.payload }

    /** Whether the user's account is under a regulator, which the step's info screen mentions. */
    val hasRegulation: Lazy<Boolean> = lazy { CoreServices.account().isRegulated() }

    private val navigator = KycNavigatorHolder()

    val viewModel: KycDocsTypeViewModel by lazy { FragmentDataFunction(this, 0).invoke() as KycDocsTypeViewModel }

    fun getNavigator(): KycNavigatorHolder = navigator

    /** The rows of the document types ([DocTypeViewHolder]), the picked one checked. */
    var docTypesView: LinearLayout? = null
        private set

    /** The country the document is from ([KycDocsTypeViewModel.country]); a tap opens the country selector. */
    var countryView: TextView? = null
        private set

    /** Goes on with the type picked ([KycDocsTypeViewModel.submit]), once [KycDocsTypeViewModel.submitEnabled]. */
    var submitView: Button? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val submit = Button(context).apply { isEnabled = false }
        val country = TextView(context)
        docTypesView = list
        submitView = submit
        countryView = country
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(country)
            addView(list)
            addView(submit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // The model's commands (the upload screens it opens, its messages) run on this screen.
        model.liveDataHolder.commands.observe(viewLifecycleOwner) { it(this) }
        val screenParams = JsonObject().apply { addProperty("screen_name", screenName(model.verificationType)) }
        val rows = object : AdapterItemData {
            override var items: List<AdapterItem> = emptyList()
            override fun submitList(list: List<*>?) {
                items = list.orEmpty().filterIsInstance<AdapterItem>()
            }
        }
        val shown = CompositeDisposable()
        shown.add(model.docTypes.observeOn(AndroidSchedulers.mainThread()).subscribe { items ->
            rows.submitList(items)
            val list = docTypesView ?: return@subscribe
            list.removeAllViews()
            for (item in items) {
                val row = LayoutInflater.from(list.context).inflate(item.layoutRes, list, false)
                DocTypeViewHolder(row, rows, model, screenParams).bind(item)
                list.addView(row)
            }
        })
        shown.add(model.country.observeOn(AndroidSchedulers.mainThread()).subscribe { countryView?.text = if (it.isPresent()) it.get().name else null })
        // The country picked in the selector goes to the model (first-commit CountrySelectionListener kind 0).
        countryView?.setOnClickListener {
            val selector = countrypicker.CountrySelectorFragment().apply { setListener(CountrySelectionListener(this@KycDocsTypeFragment, 0)) }
            requireActivity().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, selector, countrypicker.CountrySelectorFragment::class.java.name)
                .addToBackStack(countrypicker.CountrySelectorFragment::class.java.name)
                .commitAllowingStateLoss()
        }
        shown.add(model.submitEnabled.observeOn(AndroidSchedulers.mainThread()).subscribe { submitView?.isEnabled = it })
        submitView?.setOnClickListener { model.submit() }
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = shown.dispose()
        })
    }

    companion object {
        const val ARG_DOCUMENT_PARAMS = "ARG_DOCUMENT_PARAMS"

        val TAG: String = KycDocsTypeFragment::class.java.name

        /** The analytics name of the document type screen of a [type] check. */
        @JvmStatic
        fun screenName(type: VerificationType): String = when (type) {
            VerificationType.POI -> "kyc_poi-docs-type"
            VerificationType.POA -> "kyc_poa-docs-type"
        }

        /** The step's screen opened with [params]. */
        @JvmStatic
        fun navEntry(params: DocumentParams): NavigatorEntry = NavigatorEntry.from(
            KycDocsTypeFragment::class.java,
            Bundle().apply { putParcelable(ARG_DOCUMENT_PARAMS, params) },
            TAG
        )
    }
}
