/*
 * Declares the HTTP endpoints as a Retrofit interface; Retrofit builds the implementation, and
 * each call returns LiveData wrapping a Resource, so the outcome reaches observers such as
 * BaseObserver, which passes a non-null body to callback and otherwise looks at the error. Most
 * replies are decoded into ApiResponse<T>, whose data field carries the typed payload, while a few
 * use OSApiResponse or a raw JsonObject. Endpoints with a path in the annotation resolve against
 * the client's base URL; those taking @Url get the full address from the caller on each call.
 */
package com.solvatec.speechtotext.speech_to_text_Net;

import androidx.lifecycle.LiveData;

import com.github.leonardoxh.livedatacalladapter.Resource;
import com.google.gson.JsonObject;
import com.solvatec.speechtotext.speech_to_text_Bean.All_Bean;
import com.solvatec.speechtotext.speech_to_text_Bean.AppInfo;
import com.solvatec.speechtotext.speech_to_text_Bean.Authorization;
import com.solvatec.speechtotext.speech_to_text_Bean.ConfigMsg;
import com.solvatec.speechtotext.speech_to_text_Bean.CreateBean;
import com.solvatec.speechtotext.speech_to_text_Bean.IdBean;
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean;
import com.solvatec.speechtotext.speech_to_text_Bean.OrderAliBean;
import com.solvatec.speechtotext.speech_to_text_Bean.OrderInfoBean;
import com.solvatec.speechtotext.speech_to_text_Bean.OssConfigInfo;
import com.solvatec.speechtotext.speech_to_text_Bean.PayRulsetBean;
import com.solvatec.speechtotext.speech_to_text_Bean.PhoneBean;
import com.solvatec.speechtotext.speech_to_text_Bean.Price;
import com.solvatec.speechtotext.speech_to_text_Bean.QueryBean_oss;
import com.solvatec.speechtotext.speech_to_text_Bean.TimesBean;
import com.solvatec.speechtotext.speech_to_text_Bean.VipBean;
import com.solvatec.speechtotext.speech_to_text_Bean.creatTaskBean;
import com.solvatec.speechtotext.speech_to_text_Bean.listPageBeanItem;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * retrofit API接口地址区
 */
public interface ApiService {

    /**
     * The leading slash makes this path replace any path in the base URL, so only the base URL's
     * scheme and host are kept.
     */
    @POST("/speechtotext/initV2")
    LiveData<Resource<ApiResponse<ConfigMsg>>> getConfigMsg(
            @Body RequestBody info);

    //  获取功能开关信息
    @GET("/service/api/functionSwitch")
    LiveData<Resource<ApiResponse<AppInfo>>> getAppInfo(@Query("packageName")String packageName,
                                                        @Query("functionName")String functionName,
                                                        @Query("versionNumber")String versionNumber);

    // 获取苹果换量信息
    @GET("/service/api/iosFunctionSwitch")
    LiveData<Resource<ApiResponse<TimesBean>>> getTimes(@Query("packageName")String packageName);

    //-------------------鉴权------------------------------
    @POST("/videoextract/getAuthorization")
    LiveData<Resource<ApiResponse<Authorization>>> getAuthorization(
            @Body RequestBody info);


    @Multipart
    @POST
    LiveData<Resource<ApiResponse<creatTaskBean>>> upLoadOss(@Url String url ,@Part List<MultipartBody.Part> chunk
    );


    /**
     * This reply is decoded as OSApiResponse instead of ApiResponse, so ApiResponse.isSuccess does
     * not apply to it; deleteFile below does the same.
     */
    @GET
    LiveData<Resource<OSApiResponse<OssConfigInfo>>> getOssToken(@Url String url);

    /**
     * This POST has no body parameter, so Retrofit sends it with an empty request body.
     */
    @POST
    LiveData<Resource<ApiResponse<IdBean>>> getIds(@Url String url);


    //-------------------------oss--------------------------------

    @POST
    LiveData<Resource<ApiResponse<QueryBean_oss>>> asrQuery(@Url String url, @Body RequestBody info);

    @POST
    LiveData<Resource<ApiResponse<CreateBean>>> asrCreate(@Url String url, @Body RequestBody info);


    /**
     * The payload is a plain String, so no typed bean comes back on delete, and success is read
     * from the wrapper's code.
     */
    @POST
    LiveData<Resource<ApiResponse<String>>> asrDelete(@Url String url, @Body RequestBody info);


    /**
     * The payload is a JSON array decoded directly as List<listPageBeanItem>.
     */
    @POST
    LiveData<Resource<ApiResponse<List<listPageBeanItem>>>> asrListPage(@Url String url, @Body RequestBody info);


    @POST("/speechtotext/loginVerification")
    LiveData<Resource<ApiResponse<PhoneBean>>> phoneLogin(
            @Body RequestBody info);


    @POST("/speechtotext/getPhoneCode")
    LiveData<Resource<ApiResponse<String>>> getPhoneCode(
            @Body RequestBody info);

    // ---------------------微信登录----------------------------------

    @FormUrlEncoded
    @POST()
    LiveData<Resource<ApiResponse<LoginBean>>> wxLogin(
            @Field("verName") String appVersionName,
            @Field("verCode") int appVersionCode,
            @Field("b") String brand,
            @Field("m") String model,
            @Field("sv") String systemVersion,
            @Field("imei") String imei,
            @Field("code") String code,
            @Url String url);

    /**
     * Returns the raw JsonObject instead of ApiResponse, so callers read its keys themselves; the
     * three form fields follow the OAuth 2.0 token request shape.
     */
    @FormUrlEncoded
    @POST()
    LiveData<Resource<JsonObject>> getBaiduToken(@Url String url, @Field("grant_type") String grant_type, @Field("client_id") String client_id,
                                                 @Field("client_secret") String client_secret);


    @GET
    LiveData<Resource<ApiResponse<List<Price>>>> getPrice2(
            @Url String url);

    @POST
    LiveData<Resource<ApiResponse<PayRulsetBean>>> queryOrder(@Body RequestBody info,
                                                              @Url String url );

    // 微信下单
    @POST
    LiveData<Resource<ApiResponse<OrderInfoBean>>> wechatPay(@Body RequestBody info,
                                                             @Url String url);

    // 支付宝下单
    @POST
    LiveData<Resource<ApiResponse<OrderAliBean>>> aLiPay(@Body RequestBody info,
                                                         @Url String url);
    //查询会员信息
    @POST
    LiveData<Resource<ApiResponse<VipBean>>> getVipMember(
            @Body RequestBody info, @Url String url);
    //QQ登录
    @POST
    LiveData<Resource<ApiResponse<LoginBean>>> QQLogin(
            @Body RequestBody info,
            @Url String url);

    @POST
    LiveData<Resource<OSApiResponse<String>>> deleteFile(@Url String url);

    /**
     * Both headers are set from the arguments on each call, and Retrofit skips a header whose
     * value is null.
     */
    @POST("/video-parse/getParse2")
    LiveData<Resource<ApiResponse<All_Bean>>> parseVideoLink(
            @Body RequestBody info,
            @Header("curTime") String curTime,
            @Header("Authorization") String Authorization
    );
}
