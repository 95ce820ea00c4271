/*
 * Shows the tracks of one music group, passed in the arguments under "musicGroup", as a
 * three-column grid below a header holding the group's subtitle and description. onActivityCreated
 * sets up the views, observes viewModel.musicsResult and then asks the view model to load the
 * group's tracks. Each loaded list is sorted by displayOrder, and every MusicBean is given its
 * download status and a playing flag before it reaches the adapter. A tap either starts a download
 * or toggles playback in the single or multi player. Listeners registered in onCreate and removed
 * in onDestroy push player and downloader events into the same adapter, so the rows stay in step
 * with both.
 */
package com.solneto.mingxiang.ui.mingxiang

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.mnmlscreenrecord.common.view.ViewExt
import com.solneto.mingxiang.databinding.FragmentMingxiangCategoryBinding
import com.solneto.mingxiang.databinding.HeaderMingxiangCategoryBinding
import com.solneto.mingxiang.domain.bean.MultiMusicItem
import com.solneto.mingxiang.domain.bean.MusicBean
import com.solneto.mingxiang.domain.bean.MusicGroupBean
import com.solneto.mingxiang.domain.viewmodel.MingxiangViewModel
import com.solneto.xbqcore.base.BaseFragment
import com.solneto.xbqcore.view.SpaceItemDecoration
import com.xiwei.hesleep.R
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.MultiAudioPlayer
import unnamed.MusicDownloader
import unnamed.MusicPlayer
import unnamed.MusicSharePref
import unnamed.ToastUtils
import unnamed.VipChecker

class MingxiangCategoryFragment : BaseFragment<FragmentMingxiangCategoryBinding>(R.layout.fragment_mingxiang_category) {

    private val audioPlayer: MusicPlayer by inject()
    private val multiAudioPlayer: MultiAudioPlayer by inject()
    private val viewModel: MingxiangViewModel by viewModel()
    /**
     * requireArguments throws when the fragment has no arguments, and the cast throws when the
     * "musicGroup" entry is missing or of another type. Both can happen on first access, which
     * comes in setupRecyclerView.
     */
    private val musicGroup: MusicGroupBean by lazy {requireArguments().getSerializable("musicGroup") as MusicGroupBean}
    private val imageLoader: ImageLoader by inject()
    private val musicSharedPref: MusicSharePref by inject()

    /**
     * The adapter is held at fragment scope, not view scope, so the listener callbacks below
     * update one adapter across view recreations.
     */
    private val adapter by lazy { MingxiangCategoryAdapter(imageLoader) }

    private val musicDownloader: MusicDownloader by inject()

    private fun setupBackButton() {
        ViewExt.onDebouncedClick(viewBinding.backButton, 0L, {
            NavHostFragment.findNavController(this).navigateUp()
        }, 1, null)
    }

    private fun observeMusicData() {
        // The observer is bound to viewLifecycleOwner, so it detaches with the view. A recreated
        // view subscribes again and LiveData hands it the latest result.
        viewModel.musicsResult.observe(viewLifecycleOwner, Observer {
            if (it.success()) {
                // play mode 1 plays through the single audio player, any other through the multi player
                val isSinglePlay = musicSharedPref.player == 1
                // sortedWith builds a new list, but it holds the same MusicBean objects, so the
                // fields set below change the loaded items themselves. Display orders 3, 1, 2 come
                // out as 1, 2, 3.
                it.data.sortedWith(DisplayOrderComparator()).toMutableList().apply {
                    forEach {music ->
                        music.downloadStatus = musicDownloader.getDownloadStatus(music)
                        music.playing = if (!isSinglePlay) {
                            // The indexOfFirst test is true when any entry of the multi player has
                            // this id and is playing, and -1 means no entry matched.
                            multiAudioPlayer.musicItems.indexOfFirst { item ->
                                item.music?.id == music.id && item.isPlaying
                            } != -1
                        }else {
                            // In single mode a track counts as playing only if it is the current
                            // track and the state is STARTED, so a paused current track shows as
                            // not playing.
                            music.id == audioPlayer.currentMusic?.id && audioPlayer.playerState.get() == MusicPlayer.PlayerState.STARTED
                        }
                    }
                }.also { list ->
                    adapter.setList(list)
                }
            } else {
                // On failure only the toast appears; the adapter keeps whatever list it already
                // had.
                ToastUtils.show(it.message)
            }
        })
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerView.run {
            // The column count 3 is passed to SpaceItemDecoration too, and both values must stay
            // equal for the spacing to line up with the grid.
            layoutManager = GridLayoutManager(requireContext(), 3)
            // The header is inflated with no parent and without attaching. It joins the list once
            // setHeaderView adds it.
            val headerBinding = DataBindingUtil.inflate<HeaderMingxiangCategoryBinding>(layoutInflater, R.layout.header_mingxiang_category, null, false)
            headerBinding.tvCategoryShortDesc.text = musicGroup.subtitle
            // An empty or null subtitle hides its whole block instead of leaving an empty box. The
            // description below follows the same rule.
            if (musicGroup.subtitle.isNullOrEmpty()) {
                headerBinding.clCategoryShortDesc.visibility = View.GONE
            }else {
                headerBinding.clCategoryShortDesc.visibility = View.VISIBLE
            }
            headerBinding.tvMingxiangCategoryDesc.text = musicGroup.description
            if (musicGroup.description.isNullOrEmpty()) {
                headerBinding.clCategoryDesc.visibility = View.GONE
            }else {
                headerBinding.clCategoryDesc.visibility = View.VISIBLE
            }
            this@MingxiangCategoryFragment.adapter.setOnItemClickListener { _, _, position ->
                val music = this@MingxiangCategoryFragment.adapter.getItem(position)
                // If the fragment is detached, context is null and the tap does nothing. Otherwise
                // the branch on download status runs as the callback given to VipChecker.check
                // along with music.needvip.
                this@MingxiangCategoryFragment.context?.let { context ->
                    VipChecker.check(context, music.needvip) {
                        // the status values are the ones set through the download listener
                        when (music.downloadStatus) {
                            // A failed download is retried exactly like a track that was never
                            // downloaded.
                            MusicBean.DOWNLOAD_STATUS_DOWNLOAD_FAILED -> {
                                musicDownloader.download(music)
                            }

                            // Status 2 is set on completion. Tapping toggles playback in the
                            // player that musicSharedPref names, based on the playing flag set when the
                            // list loads and by the player listeners.
                            MusicBean.DOWNLOAD_STATUS_DOWNLOADED -> {
                                if (musicSharedPref.player == 1) {
                                    audioPlayer.run {
                                        if (music.playing) {
                                            // The single player's stop takes no track and stops
                                            // whatever is current. The multi player's stop(music)
                                            // below stops only the tapped track.
                                            stop()
                                        } else {
                                            play(music)
                                        }
                                    }
                                } else {
                                    multiAudioPlayer.run {
                                        if (music.playing) {
                                            stop(music)
                                        } else {
                                            play(music)
                                        }
                                    }
                                }
                            }

                            MusicBean.DOWNLOAD_STATUS_NOT_DOWNLOAD -> {
                                musicDownloader.download(music)
                            }

                            MusicBean.DOWNLOAD_STATUS_DOWNLOADING -> {

                            }
                        }
                    }
                }
            }
            // The header must be set before the decoration below reads headerLayoutCount.
            // Otherwise the count would leave out the header. The adapter outlives the view, so a
            // recreated view replaces its header instead of adding a second one.
            this@MingxiangCategoryFragment.adapter.setHeaderView(headerBinding.root)
            this.adapter = this@MingxiangCategoryFragment.adapter
            // The header and footer counts are read once, when the decoration is built, and are
            // not updated later.
            addItemDecoration(
                SpaceItemDecoration(DensityUtils.dpToPx(8.0f), DensityUtils.dpToPx(16.0f), 3, this@MingxiangCategoryFragment.adapter.headerLayoutCount, this@MingxiangCategoryFragment.adapter.footerLayoutCount)
            )

        }
    }

    /**
     * T is cast to MusicBean, so sorting any other element type throws ClassCastException.
     * compareValues orders ascending and puts null before any value.
     */
    class DisplayOrderComparator<T>: Comparator<T> {
        override fun compare(o1: T, o2: T): Int = compareValues((o1 as MusicBean).displayOrder, (o2 as MusicBean).displayOrder)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupBackButton()
        // The adapter and its header are in place before the observer starts, so the first list
        // that arrives goes into a configured grid. The load request comes last.
        setupRecyclerView()
        observeMusicData()
        arguments?.run {
            viewBinding.titleText.text = musicGroup.title
            viewModel.loadGroupMusics(musicGroup.id)
        }
    }

    /**
     * Single-player events map onto two adapter calls: paused and stopped clear a row's playing
     * state, while started and resumed set it.
     */
    private val playerListener = object : MusicPlayer.PlayerListener {
        override fun onPaused(music: MusicBean) {
            adapter.stopPlaying(music)
        }

        override fun onStarted(music: MusicBean, position: Int) {
            adapter.startPlaying(music)
        }

        override fun onResumed(music: MusicBean) {
            adapter.startPlaying(music)
        }

        override fun onStopped(music: MusicBean) {
            adapter.stopPlaying(music)
        }
    }

    private val multiPlayerListener = object : MultiAudioPlayer.MultiPlayerListener {
        override fun onItemStarted(musicItem: MultiMusicItem) {
            adapter.startPlaying(musicItem.music!!)
        }

        override fun onItemStopped(musicItem: MultiMusicItem) {
            // A stopped item that has no music is ignored.
            musicItem.music?.also {
                adapter.stopPlaying(it)
            }
        }
    }

    /**
     * The download listener sets the status constants that the click handler switches on, so a tap
     * after an event takes the branch that matches it.
     */
    private val downloadListener = object : MusicDownloader.Listener {
        override fun onDownloadError(musicBean: MusicBean) {
            adapter.updateDownloadStatus(musicBean, MusicBean.DOWNLOAD_STATUS_DOWNLOAD_FAILED)
        }

        override fun onDownloadStart(musicBean: MusicBean) {
            adapter.updateDownloadStatus(musicBean, MusicBean.DOWNLOAD_STATUS_DOWNLOADING)
        }

        override fun onDownloadComplete(musicBean: MusicBean, file: File) {
            adapter.updateDownloadStatus(musicBean, MusicBean.DOWNLOAD_STATUS_DOWNLOADED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners registered here last until onDestroy, past onDestroyView. Player and download
        // events therefore keep updating the fragment-level adapter while no view exists.
        audioPlayer.addListener(playerListener)
        multiAudioPlayer.addListener(multiPlayerListener)
        musicDownloader.addListener(downloadListener)
    }

    override fun onDestroy() {
        // Removing each listener before super.onDestroy ensures no later event reaches this
        // fragment's adapter.
        audioPlayer.removeListener(playerListener)
        multiAudioPlayer.removeListener(multiPlayerListener)
        musicDownloader.removeListener(downloadListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
