/*
 * Declares one Retrofit endpoint that posts a BaseDto and returns the storage token info wrapped
 * in DataResponse.
 */
package com.solneto.xbqcore.net.alioss;

import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.alioss.vo.TokenInfoVO;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AliOssApiService {

    @POST("/xbq/api/alioss/token_info")
    DataResponse<TokenInfoVO> tokenInfo(@Body BaseDto dto);
}
