/*
 * Pairs of list and detail calls. allGroup lists groups whose ids feed MusicInGroupDto for
 * musicInGroup, and zixunshiList lists entries whose ids feed ZixunshiDetailDto for
 * zixunshiDetail. Each call returns its DataResponse directly.
 */
package com.solneto.xbqcore.net.mingxiang;

import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.mingxiang.dto.MusicInGroupDto;
import com.solneto.xbqcore.net.mingxiang.dto.ZixunshiDetailDto;
import com.solneto.xbqcore.net.mingxiang.vo.MingxiangMusicGroupVO;
import com.solneto.xbqcore.net.mingxiang.vo.MingxiangMusicVO;
import com.solneto.xbqcore.net.mingxiang.vo.ZixunshiDetailVO;
import com.solneto.xbqcore.net.mingxiang.vo.ZixunshiVO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The catalogue (groups and their tracks) and the counsellors. Blocking: call off the main thread.
 */
public interface MingxiangApiService {

    /**
     * groupId is a MingxiangMusicGroupVO.id from allGroup.
     */
    @POST("/xbq/api/mingxiang/music_in_group")
    DataResponse<List<MingxiangMusicVO>> musicInGroup(@Body MusicInGroupDto dto);

    @POST("/xbq/api/mingxiang/all_group")
    DataResponse<List<MingxiangMusicGroupVO>> allGroup(@Body BaseDto dto);

    /**
     * Takes a bare BaseDto because the list needs no arguments.
     */
    @POST("/xbq/api/mingxiang/zixunshi_list")
    DataResponse<List<ZixunshiVO>> zixunshiList(@Body BaseDto dto);

    /**
     * Answers with the list's fields plus the detail text.
     */
    @POST("/xbq/api/mingxiang/zixunshi_detail")
    DataResponse<ZixunshiDetailVO> zixunshiDetail(@Body ZixunshiDetailDto dto);
}
