/*
 * Retrofit interface for the shared backend, obtained through HttpUtils.getService as
 * DownloadUtils does. Each POST takes a DTO body extending BaseDto, or a bare BaseDto where no
 * arguments are needed. The two uploads are the exception: they send the DTO as a multipart part
 * named dto beside the file. The two downloads return a raw Call, so the caller executes it and
 * streams the body.
 */
package com.solneto.xbqcore.net.common;

import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.common.dto.AddFeedbackDto;
import com.solneto.xbqcore.net.common.dto.ChangePasswordDto;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.DeleteUserBySelfDto;
import com.solneto.xbqcore.net.common.dto.DownloadFileDto;
import com.solneto.xbqcore.net.common.dto.MergeFeatureFromOrderDto;
import com.solneto.xbqcore.net.common.dto.OrderStatusDto;
import com.solneto.xbqcore.net.common.dto.ProductListDto;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.OrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Account, config, file, product, order and feedback calls. The paths repeat
 * HttpUtils.API_PREFIX. Methods returning ApiResponse/DataResponse block (CommonCallAdapterFactory):
 * call them off the main thread.
 */
public interface CommonApiService {

    @GET
    @Streaming
    Call<ResponseBody> downloadAnyFile(@Url String url);

    /**
     * Fetches a server-held file by the id in DownloadFileDto. The caller executes the Call and
     * must close the streamed body.
     */
    @POST("/xbq/api/file/download")
    @Streaming
    Call<ResponseBody> downloadFile(@Body DownloadFileDto dto);

    /**
     * The caller builds both parts: dto as an already serialized RequestBody, and file as a
     * MultipartBody.Part carrying its own form name.
     */
    @Multipart
    @POST("/xbq/api/file/upload")
    DataResponse<Long> uploadFile(@Part("dto") RequestBody dto, @Part MultipartBody.Part file);

    /**
     * Takes the same parts as uploadFile, posted to the upload_forever path instead.
     */
    @Multipart
    @POST("/xbq/api/file/upload_forever")
    DataResponse<Long> uploadFileForever(@Part("dto") RequestBody dto, @Part MultipartBody.Part file);

    @POST("/xbq/api/product/list")
    DataResponse<List<ProductVO>> productList(@Body ProductListDto dto);

    /**
     * Takes a bare BaseDto, unlike productList, which narrows the list by a FeatureEnum.
     */
    @POST("/xbq/api/product/list_gold_coin")
    DataResponse<List<ProductVO>> listGoldCoin(@Body BaseDto dto);

    /**
     * The orderNo in the ConfirmOrderVO answer is the key that OrderStatusDto and
     * MergeFeatureFromOrderDto carry.
     */
    @POST("/xbq/api/order/confirm")
    DataResponse<ConfirmOrderVO> confirmOrder(@Body ConfirmOrderDto dto);

    @POST("/xbq/api/order/status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto dto);

    @POST("/xbq/api/user/features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto dto);

    /**
     * Answers with a List of UserFeatureVO, the same shape userFeatures returns.
     */
    @POST("/xbq/api/user/merge_feature_from_order")
    DataResponse<List<UserFeatureVO>> mergeFeatureFromOrder(@Body MergeFeatureFromOrderDto dto);

    /**
     * Login reuses RegisterUserDto, so register and login send the same user name and password
     * fields.
     */
    @POST("/xbq/api/user/login")
    DataResponse<LoginVO> login(@Body RegisterUserDto dto);

    /**
     * Returns only success or failure with no token; the LoginVO comes from login.
     */
    @POST("/xbq/api/user/register")
    ApiResponse register(@Body RegisterUserDto dto);

    @POST("/xbq/api/user/delete_by_self")
    ApiResponse deleteUserBySelf(@Body DeleteUserBySelfDto dto);

    @POST("/xbq/api/user/change_password")
    ApiResponse changePassword(@Body ChangePasswordDto dto);

    /**
     * Answers with the key-value map that ConfigStore.saveConfigs accepts.
     */
    @POST("/xbq/api/config/list")
    DataResponse<Map<String, String>> configs(@Body BaseDto dto);

    @POST("/xbq/api/feedback/add")
    ApiResponse addFeedback(@Body AddFeedbackDto dto);
}
