/*
 * Describes a group of musics as list data: an id, display texts, images, a display order and the
 * group's MusicBean list, plus an item type for a multi-type list adapter. The string and list
 * setters reject null through Kotlin's parameter check. The fields start as empty strings and an
 * empty ArrayList, so their getters return non-null values. getMusics hands out the stored list
 * itself, so adding to it or clearing it changes the bean.
 */
package com.solneto.mingxiang.domain.bean;

import com.solneto.mingxiang.ui.mingxiang.ItemTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MusicGroupBean implements MultiItemEntity, Serializable {
    private long id;
    private String title = "";
    private String subtitle = "";
    private String description = "";
    private String icon = "";
    private String backgroundImage = "";
    /**
     * GroupOrderComparator sorts groups by this value, with lower values first.
     */
    private int displayOrder;
    /**
     * setMusics replaces this reference with the caller's list instead of copying it, so later
     * changes to that list show through the bean.
     */
    private List<MusicBean> musics = new ArrayList<>();
    /**
     * Defaults to ItemTypes.groupItemType(); the adapter reads it through getItemType, and
     * setItemType can override it.
     */
    private int itemType = ItemTypes.groupItemType();

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String icon) {
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final void setBackgroundImage(String backgroundImage) {
        Intrinsics.checkNotNullParameter(backgroundImage, "<set-?>");
        this.backgroundImage = backgroundImage;
    }

    public final int getDisplayOrder() {
        return this.displayOrder;
    }

    public final void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public final List<MusicBean> getMusics() {
        return this.musics;
    }

    public final void setMusics(List<MusicBean> musics) {
        Intrinsics.checkNotNullParameter(musics, "<set-?>");
        this.musics = musics;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
