/*
 * onActivityCreated sets everything up in order: the card click listener, the primary button, the
 * layout manager and adapter, the loading dialog observer and the groups observer. Only after all
 * that does it call loadGroups, so the observers are in place before any result can arrive. A
 * successful result replaces the adapter's whole list. A failed one shows the message in a toast
 * and leaves the current cards as they are.
 */
package com.solneto.mingxiang.ui.mingxiang

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.solneto.mingxiang.databinding.FragmentMingxiangHomeBinding
import com.solneto.mingxiang.domain.viewmodel.MingxiangViewModel
import com.solneto.xbqcore.base.BaseFragment
import com.solneto.xbqcore.base.LoadingObserver
import com.xiwei.hesleep.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ImageLoader
import unnamed.ToastUtils

/**
 * The meditation tab's start screen: the track groups as cards, from the server on the first load
 * and from MusicCache after it. Tapping a card opens its group's category page, which reads the
 * group from the "musicGroup" argument. The primary button opens the "what is meditation" page.
 */
class MingxiangHomeFragment : BaseFragment<FragmentMingxiangHomeBinding>(R.layout.fragment_mingxiang_home) {

    private val viewModel: MingxiangViewModel by viewModel()
    /**
     * The ImageLoader is injected and shared with the adapter, which uses it for the card images.
     */
    private val imageLoader: ImageLoader by inject()
    /**
     * The adapter is lazy, so it is made on first use in onActivityCreated. It then belongs to the
     * fragment and outlives a recreated view; setList refills it each time.
     */
    private val adapter by lazy { MingxiangHomeAdapter2(imageLoader) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is a child-view click, not a whole-row click. The position picks the group from the
        // adapter's current list. bundleOf throws for a value type it can't store, so the group
        // type must be one a Bundle can hold, such as Parcelable or Serializable.
        adapter.setOnItemChildClickListener { _, _, position ->
            NavHostFragment.findNavController(this).navigate(R.id.mingxiangCategoryFragment,
                    bundleOf("musicGroup" to adapter.getItem(position)))
        }
        viewBinding.primaryButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.whatisMingxiangFragment)
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        // LoadingObserver shows or hides a dialog as the ViewModel posts LoadingBean states.
        viewModel.loadingDialogLiveData.observe(viewLifecycleOwner, LoadingObserver(requireContext()))
        viewModel.groupsResult.observe(viewLifecycleOwner) {
            if (it.success()) adapter.setList(it.data) else ToastUtils.show(it.message)
        }
        // This runs on every onActivityCreated, so returning to this tab asks for the groups
        // again.
        viewModel.loadGroups()
    }
}
