package com.solneto.xbqcore.net.alioss;

import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.alioss.vo.TokenInfoVO;

import unnamed.ak1;
import unnamed.mj1;

public interface AliOssApiService {

    /**
     * The path repeats HttpUtils.API_PREFIX, so keep the two in step if the prefix changes.
     */
    @ak1("/xbq/api/alioss/token_info")
    DataResponse<TokenInfoVO> tokenInfo(@mj1 BaseDto dto);
}
