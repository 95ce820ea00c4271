package com.solneto.xbqcore.net.mingxiang.vo;

public class ZixunshiDetailVO {
    private long id;
    private String name;
    private String avatar;
    private String title;
    private String intro;
    private String detail;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getDetail() {
        return detail;
    }
}
