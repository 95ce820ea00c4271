/*
 * One track from musicInGroup, linked to its group by groupId. It carries a displayOrder position,
 * texts, a url, icon and background strings, a duration and a needvip flag. The class does not
 * state the duration's unit. The flag is read through getNeedvip rather than an is-prefixed
 * getter.
 */
package com.solneto.xbqcore.net.mingxiang.vo;

public class MingxiangMusicVO {
    private long id;
    private long groupId;
    private int displayOrder;
    private String title;
    private String subtitle;
    private String url;
    private String icon;
    private String backgroundImage;
    private long duration;
    private boolean needvip;

    public long getId() {
        return id;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public long getDuration() {
        return duration;
    }

    public boolean getNeedvip() {
        return needvip;
    }
}
