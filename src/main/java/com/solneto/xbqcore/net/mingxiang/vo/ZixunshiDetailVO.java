/*
 * Answer to zixunshiDetail, adding one string to the inherited ZixunshiVO fields.
 */
package com.solneto.xbqcore.net.mingxiang.vo;

/**
 * A counsellor as the list shows them, with the full detail text.
 */
public class ZixunshiDetailVO extends ZixunshiVO {
    private String detail;

    public String getDetail() {
        return detail;
    }
}
