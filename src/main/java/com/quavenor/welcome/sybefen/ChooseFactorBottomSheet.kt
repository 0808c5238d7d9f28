package com.quavenor.welcome.sybefen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.display.ValueMapper
import app.functions10.PromocodeInputProvider
import app.sybefen.verify.ChooseFactorAdapterDelegate
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate.Companion.BindingHolder
import recycler.AdapterItem
import recycler.AdapterItemData

/**
 * The sheet where the user picks how to confirm the sign-in; its arguments carry the offered "methods"
 * ([PromocodeInputProvider] 1). It is shown over the [VerifyAuthFragment] whose check it changes: a row
 * ([ChooseFactorAdapterDelegate]) asks a new code by its method, and the sheet closes once it is sent; a refusal shows
 * as a toast.
 */
class ChooseFactorBottomSheet : IQFragment() {

    @Suppress("UNCHECKED_CAST")
    val viewModel: ChooseFactorViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChooseFactorViewModel(
                ViewModelProvider(requireParentFragment())[VerifyAuthViewModel::class.java].repository,
                PromocodeInputProvider(this@ChooseFactorBottomSheet, 1).invoke() as List<VerifyMethod>,
            ) as T
        })[ChooseFactorViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = Rows(ChooseFactorAdapterDelegate(viewModel))
        // The method of the check under way is the selected row (ValueMapper 4).
        viewModel.addDisposable(viewModel.repository.currentVerifyInfo().map { ValueMapper(viewModel, 4).invoke(it.method) }
            .observeOn(RxSchedulers.mainScheduler).subscribe { items -> rows.submit(items as List<ChooseFactorViewModel.FactorItem>) })
        viewModel.actionEvent.observe(viewLifecycleOwner) { close() }
        // A method that could not be switched to tells why (ObservedActionHandler kind 5, through ErrorCallback).
        viewModel.errorMessage.observe(viewLifecycleOwner) { it?.let { CoreServices.showToast(requireContext(), 0, it.resolve(resources)) } }
        return RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = rows }
    }

    /** The rows of the methods, each made and bound by [delegate]; it reads no list data of its own. */
    class Rows(private val delegate: ChooseFactorAdapterDelegate) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterItemData {
        override val items: List<AdapterItem> = emptyList()

        private var factors: List<ChooseFactorViewModel.FactorItem> = emptyList()

        fun submit(list: List<ChooseFactorViewModel.FactorItem>) {
            factors = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = factors.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = delegate.onCreateViewHolder(parent, this)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = delegate.onBind(holder as BindingHolder<*>, factors[position])
    }
}
