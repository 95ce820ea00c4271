/*
 * Request body for musicInGroup, naming one group by its id from allGroup.
 */
package com.solneto.xbqcore.net.mingxiang.dto;

import com.solneto.xbqcore.net.BaseDto;

public class MusicInGroupDto extends BaseDto {
    private long groupId;

    public MusicInGroupDto(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }
}
