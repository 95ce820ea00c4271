/*
 * Shows one music group as a four-column grid of sound tiles. On creation it asks the view model
 * for the group's music. When the result arrives, each item gets its download status from the
 * downloader and is pre-checked if the shared player is playing it. Tapping a tile either starts a
 * download or toggles the sound in the player's playlist. While the fragment is started, listeners
 * on the player and the downloader update the matching row, found by music id.
 */
package com.solneto.mingxiang.ui.home

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import unnamed.MultiAudioPlayer
import unnamed.MusicDownloader
import com.solneto.mingxiang.databinding.FragmentWhiteNoiseMusicListBinding
import com.solneto.mingxiang.domain.bean.MultiMusicItem
import com.solneto.mingxiang.domain.bean.MusicBean
import com.solneto.mingxiang.domain.bean.MusicGroupBean
import com.solneto.mingxiang.domain.viewmodel.MingxiangViewModel
import unnamed.ImageLoader
import com.solneto.xbqcore.base.BaseFragment
import com.solneto.xbqcore.base.CheckableBean
import com.solneto.xbqcore.view.SpaceItemDecoration
import com.xiwei.hesleep.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.DensityUtils
import unnamed.ToastUtils
import unnamed.VipChecker
import java.io.File

class WhiteNoiseMusicListFragment : BaseFragment<FragmentWhiteNoiseMusicListBinding>(R.layout.fragment_white_noise_music_list) {
    companion object Factory {
        /**
         * The group is stored as a Serializable under "musicGroup", and group casts it back
         * lazily, so a fragment made without this factory throws on first access to group.
         */
        fun newInstance(group: MusicGroupBean): WhiteNoiseMusicListFragment {
            return WhiteNoiseMusicListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("musicGroup", group)
                }
            }
        }
    }

    /**
     * These collaborators are resolved from Koin on first use; LazyThreadSafetyMode.NONE adds no
     * locking, so they are only read from the main thread here.
     */
    private val multiAudioPlayer: MultiAudioPlayer by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<MultiAudioPlayer>()
    }

    private val group: MusicGroupBean by lazy {
        arguments?.getSerializable("musicGroup") as MusicGroupBean
    }

    private val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ImageLoader>()
    }

    private val mingxiangViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MingxiangViewModel>()
    }

    private val adapter: WhiteNoiseMusicAdapter by lazy {
        WhiteNoiseMusicAdapter(imageLoader)
    }

    private val musicDownloader: MusicDownloader by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<MusicDownloader>()
    }

    /**
     * The grid and the observer are wired before loadGroupMusics is called, so the response has an
     * adapter and an observer ready when it is delivered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        observeMusicList()
        mingxiangViewModel.loadGroupMusics(group.id)
    }

    override fun onStart() {
        super.onStart()
        // Listeners are registered only between onStart and onStop, so events fired while stopped
        // never reach the adapter. Each delivered result reads the player's musicItems and the
        // downloader's status directly instead.
        multiAudioPlayer.addListener(musicPlayerListener)
        musicDownloader.addListener(downloadListener)
    }

    override fun onStop() {
        multiAudioPlayer.removeListener(musicPlayerListener)
        musicDownloader.removeListener(downloadListener)
        super.onStop()
    }

    private val musicPlayerListener = object : MultiAudioPlayer.MultiPlayerListener {
        override fun onItemStarted(musicItem: MultiMusicItem) {
            // If no row in this list has the reported id, indexOfFirst returns -1 and the event is
            // ignored.
            val index = adapter.data.indexOfFirst { it.data.id == musicItem.music?.id }
            if (index != -1) {
                adapter.data[index].isChecked = true
                adapter.notifyItemChanged(index)
            }
        }

        override fun onItemStopped(musicItem: MultiMusicItem) {
            val index = adapter.data.indexOfFirst { it.data.id == musicItem.music?.id }
            if (index != -1) {
                adapter.data[index].isChecked = false
                adapter.notifyItemChanged(index)
            }
        }
    }

    // 下载状态：1 下载中，2 已下载，3 下载失败
    private val downloadListener = object : MusicDownloader.Listener {
        override fun onDownloadStart(musicBean: MusicBean) {
            // Each downloader event sets a status constant on the row for that music. The click
            // handler below reads the same status to decide what a tap does.
            adapter.updateDownloadStatus(musicBean, MusicBean.DOWNLOAD_STATUS_DOWNLOADING)
        }

        override fun onDownloadComplete(musicBean: MusicBean, file: File) {
            adapter.updateDownloadStatus(musicBean, MusicBean.DOWNLOAD_STATUS_DOWNLOADED)
        }

        override fun onDownloadError(musicBean: MusicBean) {
            adapter.updateDownloadStatus(musicBean, MusicBean.DOWNLOAD_STATUS_DOWNLOAD_FAILED)
        }
    }

    private fun observeMusicList() {
        mingxiangViewModel.musicsResult.observe(viewLifecycleOwner, Observer { response ->
            if (response.success()) {
                val playing = multiAudioPlayer.musicItems
                        // 从列表中筛选出正在播放的音频
                        .filter { it.isPlaying }
                        // 映射成对应的音频的id
                        .map { it.music?.id}
                        // 排除空值
                        .filterNotNull()
                        // 获取稳定类型，确保不会受到List对象变化所影响
                        .toList()

                // onEach writes downloadStatus into the beans of response.data themselves. For
                // example, if the player is playing ids 3 and 7 and the group holds ids 1 to 8,
                // only the rows for 3 and 7 start checked.
                val data = response.data
                        // 给音频添加下载状态
                        .onEach { it.downloadStatus = musicDownloader.getDownloadStatus(it) }
                        // 将音频转化成Checkable对象，方便adapter展示
                        .map { CheckableBean(it) }
                        // 如果音频是正在播放的，则设置isChecked为true
                        .onEach { it.isChecked = playing.contains(it.data.id) }
                        // 获取稳定类型，确保不会受到List对象变化所影响
                        .toMutableList()

                adapter.setNewData(data)
            } else {
                // On failure only a toast is shown, and the adapter keeps whatever data it already
                // had.
                ToastUtils.show(response.message)
            }
        })
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerview.layoutManager = GridLayoutManager(context, 4)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            context?.let {
                VipChecker.check(it, item.data.needvip){
                    // The when has no else branch, so a tap on a row whose status is
                    // DOWNLOAD_STATUS_DOWNLOADING matches nothing and does nothing.
                    when(item.data.downloadStatus) {
                        // 未下载或下载失败时开始下载
                        MusicBean.DOWNLOAD_STATUS_NOT_DOWNLOAD, MusicBean.DOWNLOAD_STATUS_DOWNLOAD_FAILED -> {
                            // Only the request is made here. The row changes to downloading only
                            // through downloadListener's onDownloadStart.
                            musicDownloader.download(item.data)
                        }
                        // 已下载时切换播放
                        MusicBean.DOWNLOAD_STATUS_DOWNLOADED -> {
                            // The row is flipped before calling the player. onItemStarted and
                            // onItemStopped then set the same flag again by id, so both paths
                            // must agree.
                            item.isChecked = !item.isChecked
                            if(item.isChecked){
                                multiAudioPlayer.addToPlaylist(item.data)
                            } else {
                                multiAudioPlayer.removeFromPlaylist(item.data)
                            }
                            // The tile is redrawn at once from the flipped flag, without waiting
                            // for the player's callback.
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
        // The last argument, 4, matches the GridLayoutManager span count of 4 above, so a change
        // to one must be made to the other.
        viewBinding.recyclerview.addItemDecoration(SpaceItemDecoration(
                DensityUtils.dpToPx(8f),
                DensityUtils.dpToPx(12f),
                4
        ))
        viewBinding.recyclerview.adapter = adapter
    }
}
