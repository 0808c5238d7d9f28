package com.quavenor.kyc.document.dvs.doc_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.fragment.factory.DocTypeItem
import app.functions3.Function1Wrapper
import app.layout.bindings.RadioTextLayoutBinding
import com.quavenor.core.microservices.kyc.response.document.DocumentType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.Optional
import com.quavenor.kyc.document.dvs.form.DVSFormFragment
import com.quavenor.kyc.document.dvs.form.DVSFormParams
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.navigator.KycNavigatorFragment
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import navigation.NavigationHolder
import screens.ScreenFactory

/**
 * The screen where the user picks the identity document to verify with (DVS); it is opened with
 * its [com.quavenor.kyc.document.upload.DocumentParams] under "PARAMS". Its [useCase] lists the
 * types the DVS takes, the first one picked; submit goes on with the type picked
 * ([Function1Wrapper] kind 3) to the DVS form ([Screens]).
 */
class DVSDocSelectionFragment : IQFragment() {

    val documentParams: DocumentParams by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<DocumentParams>("PARAMS")
            ?: throw IllegalArgumentException("Required value 'PARAMS' was null")
    }

    val useCase = DocTypeUseCaseImpl(NavigationHolder<ScreenFactory>(Screens))

    /** The rows of the document types, the picked one checked. */
    var docTypesView: LinearLayout? = null
        private set

    /** Goes on with the type picked, once one is. */
    var submitView: Button? = null
        private set

    /** The list shown, while the screen shows. */
    private var shown: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val submit = Button(context).apply { isEnabled = false }
        docTypesView = list
        submitView = submit
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(submit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The use case's commands (the screen it goes on to) run on this screen.
        useCase.navigator.commands.observe(viewLifecycleOwner) { it(this) }
        @Suppress("UNCHECKED_CAST")
        shown = Flowable.combineLatest(useCase.loadTypes().toFlowable(), useCase.selectedDocType) { types, picked ->
            DocTypeUseCaseImpl.toDocTypeItems(types to picked as Optional<Any>)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({ showTypes(it) }, {})
        submitView?.setOnClickListener {
            val picked = useCase.selectedDocType.value?.value as DocumentType? ?: return@setOnClickListener
            Function1Wrapper(3, useCase, documentParams.copy(documentType = picked)).invoke(null)
        }
    }

    /** Shows the rows of [items]; a row clicked is the type picked. */
    private fun showTypes(items: List<DocTypeItem>) {
        val list = docTypesView ?: return
        list.removeAllViews()
        for (item in items) {
            val row = RadioTextLayoutBinding.bind(LayoutInflater.from(list.context).inflate(item.layoutRes, list, false))
            row.radioButton.isChecked = item.selected
            row.titleView.text = item.typeData.name
            row.itemLayout.setOnClickListener { useCase.selectedDocType.onNext(Optional.of(item.typeData)) }
            list.addView(row.root)
        }
        submitView?.isEnabled = items.any { it.selected }
    }

    override fun onDestroyView() {
        shown?.dispose()
        super.onDestroyView()
    }

    /** The DVS screens the document selection goes on to: the DVS form of the document picked, under "PARAMS". */
    object Screens : ScreenFactory {
        override fun createDocumentScreen(params: DocumentParams): (IQFragment) -> Unit = { fragment ->
            KycNavigatorFragment.showStepFragment(
                fragment,
                NavigatorEntry.from(DVSFormFragment::class.java, Bundle().apply { putParcelable("PARAMS", DVSFormParams(params)) }, DVSFormFragment::class.java.name)
            )
        }
    }
}
