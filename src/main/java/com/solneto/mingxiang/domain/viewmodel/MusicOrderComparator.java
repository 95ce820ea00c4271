/*
 * Orders MusicBean items by ascending display order, so 1 comes before 4; elements of any other
 * type fail the cast.
 */
package com.solneto.mingxiang.domain.viewmodel;

import com.solneto.mingxiang.domain.bean.MusicBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MusicOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((MusicBean) first).getDisplayOrder(), ((MusicBean) second).getDisplayOrder());
    }
}
