package com.quavenor.bririlix.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.AdapterItemData
import app.cards.verify.ScreenActionFunction
import app.cards.verify.VerifyCardItem
import app.cards.verify.VerifyCardViewHolder
import app.cards.verify.VerifyCardsBackStackListener
import com.quavenor.core.ui.fragment.IQFragment

/**
 * The list of the user's cards to verify. It is put on the back stack under [TAG]; while its view
 * is up, it asks its view model for fresh cards each time it comes back on top. The view model is
 * set by the screen's component before use, or made by the screen when it is opened without one.
 * A tap on a card opens that card's verification (ScreenActionFunction kind 0).
 */
class VerifyCardsFragment : IQFragment() {
    lateinit var viewModel: VerifyCardsViewModel

    private val backStackListener = VerifyCardsBackStackListener(this)

    /** The rows of the cards, one [VerifyCardViewHolder] each. */
    val adapter = CardsAdapter { item -> ScreenActionFunction((item as VerifyCardItem).card, 0).invoke(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@VerifyCardsFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened from a route without its component, the screen keeps its own model.
        if (!::viewModel.isInitialized) viewModel = androidx.lifecycle.ViewModelProvider(this)[VerifyCardsViewModel::class.java]
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is VerifyCardsViewModel.Event.ShowError) Toast.makeText(requireContext(), event.messageRes, Toast.LENGTH_SHORT).show()
        }
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    /** The list's adapter: each item drawn with its own layout, a tap handed to [onClick]. */
    class CardsAdapter(private val onClick: (Any) -> Unit) : RecyclerView.Adapter<VerifyCardViewHolder>(), AdapterItemData {
        override var items: List<AdapterItem> = emptyList()
            private set

        override fun submitList(list: List<*>?) {
            items = list.orEmpty().filterIsInstance<AdapterItem>()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = items[position].layoutRes

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerifyCardViewHolder =
            VerifyCardViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), this, onClick)

        override fun onBindViewHolder(holder: VerifyCardViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
            holder.itemView.setOnClickListener { holder.onClick?.invoke(item) }
        }
    }

    companion object {
        /** The tag (and back stack name) of this screen. */
        val TAG: String? = VerifyCardsFragment::class.simpleName
    }
}
