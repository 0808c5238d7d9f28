package com.quavenor.vellarex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.videocategories.CategoryItem
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.vellarex.adapters.CategoriesAdapter
import com.quavenor.vellarex.adapters.VideoCategoriesAdapter
import com.quavenor.vellarex.data.VellaRexViewModel
import injection.ComponentProvider

/** The video catalog's list of categories; a tap on one selects it on [viewModel] and opens its videos. */
class VideoCategoriesFragment : IQFragment(), VideoCategoriesAdapter.Host {

    override val viewModel: VellaRexViewModel by lazy {
        ViewModelProvider(this).get(VellaRexViewModel::class.java)
    }

    /** The category rows; the placeholder row of an empty or failed catalog shows no category. */
    lateinit var adapter: CategoriesAdapter
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = CategoriesAdapter(`VideoCategoriesFragment$CategoryListener`(this))
        return RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.categoryItems.observe(viewLifecycleOwner) { items: List<Any> ->
            adapter.items = items.filterIsInstance<CategoryItem>()
        }
        // The category opened shows its videos over the catalog.
        viewModel.selectedCategory.observe(viewLifecycleOwner) { item: CategoryItem? ->
            if (item != null) {
                ComponentProvider.from(requireContext()).coreComponent().getAppConfig()
                    .navigateTo(this, VideosFragment.navEntry(item.section.category.id))
                viewModel.selectedCategory.value = null
            }
        }
    }

    companion object
}
