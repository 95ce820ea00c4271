/*
 * One track group from allGroup. Its id goes into MusicInGroupDto to fetch the group's tracks; it
 * also carries display texts, icon and background image strings, and a displayOrder number.
 * Nothing in this class sorts by that number.
 */
package com.solneto.xbqcore.net.mingxiang.vo;

public class MingxiangMusicGroupVO {
    private long id;
    private String title;
    private String subtitle;
    private String description;
    private String icon;
    private String backgroundImage;
    private int displayOrder;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }
}
