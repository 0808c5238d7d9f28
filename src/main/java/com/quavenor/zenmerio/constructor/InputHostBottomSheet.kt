/*
 * Shows a bottom sheet that lists the options of the input host held in InputHostViewModel and
 * applies the one chosen. onCreate fetches the view model from the host fragment, and
 * createContentView then reads inputHost for the title and rows. Each row holder keeps the
 * adapter's onClick. That callback selects the option, then sets showInputHost to false, which
 * hiding the sheet also does.
 */
package com.quavenor.zenmerio.constructor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.BaseBottomSheet
import com.quavenor.zenmerio.R
import com.quavenor.core.ui.widget.MaxSizeFrameLayout
import databinding.InputBottomSheetBinding
import extensions.hostFragment
import extensions.inflate
import extensions.layoutInflater
import options.HostOption
import recycler.BaseViewHolder
import recycler.ToastViewHolderState

class InputHostBottomSheet : BaseBottomSheet(null) {

    companion object {
        val TAG: String = InputHostBottomSheet::class.java.name
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: InputHostViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = InputHostViewModel.get(hostFragment())
    }

    // Resets the host picker flag on the settings view model.
    override fun onSheetHidden() {
        viewModel.settingsViewModel?.showInputHost?.value = false
    }

    override fun createContentView(container: MaxSizeFrameLayout): View {
        val binding = InputBottomSheetBinding.inflate(container.layoutInflater(), container)
        // A null inputHost leaves the title empty.
        binding.titleView.text = viewModel.inputHost?.getTitle() ?: ""
        // Each createContentView call builds a new adapter; a null inputHost gives an empty array
        // and no rows.
        binding.recyclerView.adapter =
            InputHostAdapter(
                viewModel.inputHost?.options ?: arrayOf()
            ) {
                // Applies the choice first, then clears showInputHost the same way onSheetHidden
                // does.
                viewModel.inputHost?.select(it)
                viewModel.settingsViewModel?.showInputHost?.value = false
            }
        return binding.root
    }


    class InputHostAdapter(
        val items: Array<HostOption>,
        val onClick: (HostOption) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ToastViewHolderState {

        /**
         * Out-of-range indexes return null instead of throwing; with three items, get(3) is null.
         */
        override fun get(i: Int) = items.getOrNull(i)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            // The view type i is ignored, so every row uses this holder type, which keeps the cast
            // in onBindViewHolder valid.
            return InputHostItemViewHolder(onClick, parent, this)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            (holder as InputHostItemViewHolder).bindItem(items[i])
        }
    }

    class InputHostItemViewHolder(
        val onClick: (HostOption) -> Unit,
        parent: ViewGroup,
        data: InputHostAdapter
    ) : BaseViewHolder<HostOption>(parent.inflate(R.layout.i_widget_checkable_item), data) {

        init {
            itemView.setOnClickListener(OnItemClickListener(this))
        }

        /**
         * The cast requires the root of i_widget_checkable_item to be a TextView.
         */
        override fun bindItemView(item: HostOption) {
            (itemView as TextView).text = item.name
        }
    }
}
