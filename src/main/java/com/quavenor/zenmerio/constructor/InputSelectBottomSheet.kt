/*
 * Shows a bottom sheet that lists the string options of the IndicatorSettingsItem held in
 * InputSelectViewModel and applies the one picked. onCreate fetches the view model from the host
 * fragment, and createContentView then reads inputSelect for the title and rows. Each row holder
 * keeps the adapter's onClick. That callback calls select, then sets showInputSelect to false,
 * which hiding the sheet also does.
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
import recycler.BaseViewHolder
import recycler.ToastViewHolderState

class InputSelectBottomSheet : BaseBottomSheet(null) {

    companion object {
        val TAG: String = InputSelectBottomSheet::class.java.name
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: InputSelectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = InputSelectViewModel.get(hostFragment())
    }

    // Resets the select picker flag on the settings view model.
    override fun onSheetHidden() {
        viewModel.settingsViewModel?.showInputSelect?.value = false
    }

    override fun createContentView(container: MaxSizeFrameLayout): View {
        val binding = InputBottomSheetBinding.inflate(container.layoutInflater(), container)
        // A null inputSelect leaves the title empty.
        binding.titleView.text = viewModel.inputSelect?.getTitle() ?: ""
        // Each createContentView call builds a new adapter; with a null inputSelect it gets an
        // empty array and shows no rows.
        binding.recyclerView.adapter =
            InputSelectAdapter(
                viewModel.inputSelect?.options ?: arrayOf()
            ) {
                // Records the pick first, then clears showInputSelect as onSheetHidden does.
                viewModel.inputSelect?.select(it)
                viewModel.settingsViewModel?.showInputSelect?.value = false
            }
        return binding.root
    }


    class InputSelectAdapter(
        val items: Array<String>,
        val onClick: (String) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ToastViewHolderState {

        /**
         * Returns null for indexes outside the array; with two strings, get(2) is null.
         */
        override fun get(i: Int) = items.getOrNull(i)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            // The view type is ignored, so the cast in onBindViewHolder always holds.
            return InputSelectItemViewHolder(onClick, parent, this)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            (holder as InputSelectItemViewHolder).bindItem(items[i])
        }
    }

    class InputSelectItemViewHolder(
        val onClick: (String) -> Unit,
        parent: ViewGroup,
        data: InputSelectAdapter
    ) : BaseViewHolder<String>(parent.inflate(R.layout.i_widget_checkable_item), data) {

        init {
            itemView.setOnClickListener(OnSelectItemClickListener(this))
        }

        /**
         * The cast requires the inflated row root to be a TextView.
         */
        override fun bindItemView(item: String) {
            (itemView as TextView).text = item
        }
    }
}
