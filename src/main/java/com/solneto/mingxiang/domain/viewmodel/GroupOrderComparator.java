/*
 * Orders MusicGroupBean items by ascending display order, so 3 comes before 5; elements of any
 * other type fail the cast.
 */
package com.solneto.mingxiang.domain.viewmodel;

import com.solneto.mingxiang.domain.bean.MusicGroupBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GroupOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((MusicGroupBean) first).getDisplayOrder(), ((MusicGroupBean) second).getDisplayOrder());
    }
}
