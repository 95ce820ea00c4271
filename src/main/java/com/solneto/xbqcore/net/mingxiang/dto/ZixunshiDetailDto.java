/*
 * Request body for zixunshiDetail, naming one entry by its id from zixunshiList.
 */
package com.solneto.xbqcore.net.mingxiang.dto;

import com.solneto.xbqcore.net.BaseDto;

public class ZixunshiDetailDto extends BaseDto {
    private long id;

    public ZixunshiDetailDto(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
