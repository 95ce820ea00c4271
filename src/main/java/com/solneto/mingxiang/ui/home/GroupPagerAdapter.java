/*
 * Pager adapter that shows one music-group page for each entry in a mutable group list, which
 * callers fill through getMusicGroups. Each page's fragment is remembered by group id through a
 * weak reference. An existing fragment is reused while it is still reachable, and otherwise a new
 * one is built from the group.
 */
package com.solneto.mingxiang.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solneto.mingxiang.domain.bean.MusicGroupBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GroupPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Keyed by group id. Weak values let collected fragments fall out without the map keeping them
	 * alive.
	 */
	private final Map<Long, WeakReference<Fragment>> fragmentCache;
	private final List<MusicGroupBean> musicGroups;

	public GroupPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
		this.fragmentCache = (new LinkedHashMap());
		this.musicGroups = (new ArrayList());
	}

	public final List<MusicGroupBean> getMusicGroups() {
		return this.musicGroups;
	}

	@Override
	public int getCount() {
		return this.musicGroups.size();
	}

	@Override
	public Fragment getItem(int position) {
		MusicGroupBean group = this.musicGroups.get(position);
		WeakReference reference = this.fragmentCache.get(group.getId());
		// Read once into a strong local, so a collection between the check and the return can't
		// clear the fragment handed back.
		Object fragment = reference == null ? null : reference.get();
		if (fragment == null) {
			fragment = WhiteNoiseMusicListFragment.Factory.newInstance(group);
			reference = new WeakReference(fragment);
		}

		// Removing before putting moves this id to the end of the LinkedHashMap's insertion order.
		this.fragmentCache.remove(group.getId());
		this.fragmentCache.put(group.getId(), reference);
		if (fragment == null) {
			Intrinsics.throwNpe();
			throw null;
		} else {
			return (Fragment)fragment;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The tab title for a page is its group's title at the same position.
		return this.musicGroups.get(position).getTitle();
	}
}
