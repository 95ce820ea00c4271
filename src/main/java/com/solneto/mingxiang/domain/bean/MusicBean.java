/*
 * Describes one piece of music as list data: its identity and group, display order, text and image
 * fields, duration, a VIP flag, playing state and download progress. It implements MultiItemEntity
 * so a multi-type list adapter can read its item type, and Serializable so it can be passed as
 * serialized data. String setters reject null through Kotlin's parameter check, and every string
 * field starts as an empty string, so the string getters return non-null values. Download state is
 * an int taken from the DOWNLOAD_STATUS constants, and isfileDownloaded reduces it to a yes/no
 * answer.
 */
package com.solneto.mingxiang.domain.bean;

import com.solneto.mingxiang.ui.mingxiang.ItemTypes;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MusicBean implements MultiItemEntity, Serializable {
    /**
     * The Companion singleton has no members of its own; the status codes are static fields on
     * MusicBean itself.
     */
    public static final Companion Companion = new Companion(null);
    public static final int DOWNLOAD_STATUS_NOT_DOWNLOAD = 0;
    public static final int DOWNLOAD_STATUS_DOWNLOADING = 1;
    public static final int DOWNLOAD_STATUS_DOWNLOADED = 2;
    public static final int DOWNLOAD_STATUS_DOWNLOAD_FAILED = 3;
    private long id;
    private long groupId;
    private int displayOrder;
    private String title = "";
    private String subtitle = "";
    private String url = "";
    private String icon = "";
    private String backgroundImage = "";
    private long duration;
    /**
     * A new bean requires VIP until setNeedvip(false) is called.
     */
    private boolean needvip = true;
    private boolean playing;
    /**
     * Defaults to ItemTypes.musicItemType(); setItemType can retag the bean with a different
     * adapter view type.
     */
    private int itemType = ItemTypes.musicItemType();
    /**
     * Starts at 0, which is DOWNLOAD_STATUS_NOT_DOWNLOAD; the setter stores any int without
     * checking it against the four constants.
     */
    private int downloadStatus;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument only tells this constructor apart from the private one, to which it
         * delegates.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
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

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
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

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final boolean getNeedvip() {
        return this.needvip;
    }

    public final void setNeedvip(boolean needvip) {
        this.needvip = needvip;
    }

    public final boolean getPlaying() {
        return this.playing;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final int getDownloadStatus() {
        return this.downloadStatus;
    }

    public final void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /**
     * Only status 2 counts, so a bean that is DOWNLOADING (1) or DOWNLOAD_FAILED (3) returns
     * false, just like one never downloaded.
     */
    public final boolean isfileDownloaded() {
        return this.downloadStatus == DOWNLOAD_STATUS_DOWNLOADED;
    }
}
