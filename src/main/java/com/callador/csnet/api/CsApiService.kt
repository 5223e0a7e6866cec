package com.callador.csnet.api

import com.callador.csnet.annotations.EnvConfig
import com.callador.csnet.bean.request.FinishFlowBean
import com.callador.csnet.bean.request.UnReadMessageBean
import com.callador.csnet.bean.request.LookAllMessageBean
import com.callador.csnet.bean.request.UpdateLoginDeviceBean
import com.callador.csnet.bean.response.AppMessageResponse
import com.callador.csnet.bean.response.CSLatLng
import com.callador.csnet.bean.response.CirculationCountBean
import com.callador.csnet.bean.response.CirculationFormItemBean
import com.callador.csnet.bean.response.CirculationRecordItemBean
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.CompanyItemDetail
import com.callador.csnet.bean.response.CsListResponse
import com.callador.csnet.bean.response.CsResponse
import com.callador.csnet.bean.response.DeptUserBean
import com.callador.csnet.bean.response.FlowLookUserBean
import com.callador.csnet.bean.response.InviteUrlBean
import com.callador.csnet.bean.response.LoginResult
import com.callador.csnet.bean.response.RecordShareListResult
import com.callador.csnet.bean.response.ServeTenatInfo
import com.callador.csnet.bean.response.ServerCityMap
import com.callador.csnet.bean.response.ServerCityProject
import com.callador.csnet.bean.response.ServerFormTemplate
import com.callador.csnet.bean.response.ServerKeyBoardVo
import com.callador.csnet.bean.response.ServerStatisticBean
import com.callador.csnet.bean.response.ServerStoreyItemBean
import com.callador.csnet.bean.response.ServerTagResponse
import com.callador.csnet.bean.response.ShareResponseBean
import com.callador.csnet.bean.response.SvDailyRecord
import com.callador.csnet.bean.response.UnReadResponseBean
import com.callador.csnet.bean.response.UpdateInfo
import com.callador.csnet.bean.response.UserDataWrapper
import com.callador.csnet.bean.server.CirculationDailyRecord
import com.callador.csnet.bean.server.ServerDailyRecord
import com.callador.csnet.bean.server.ServerPhotoAlbum
import com.callador.csnet.bean.server.ServerStoreyUse
import com.callador.csnet.bean.server.ServerTagManagement
import com.callador.csnet.bean.server.ServerTagUse
import com.callador.csnet.bean.server.ServerWatermarkInfo
import com.callador.csnet.bean.server.ServerWeatherInfo
import com.callador.csnet.bean.server.SyncDataVo
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 服务器接口。Every answer is the {code, msg, data} envelope (CsResponse) or the paged
 * {code, msg, total, rows} one (CsListResponse). A "data" form field carries a JSON string.
 * The replacement server in stubs/server answers the same paths.
 */
interface CsApiService {

    // ---------------- 登录、用户 ----------------

    /** 微信登录：unionid、openid、headimgurl、nickname、sex */
    @POST("/auth/appWxLogin")
    suspend fun loginByPhone(@Body info: HashMap<String, String?>): CsResponse<LoginResult>

    /** 手机号 + 验证码登录，data = {"username": 手机号, "password": 验证码} */
    @FormUrlEncoded
    @POST("/auth/appPhoneLogin")
    suspend fun loginByTestPhone(@Field("data") data: String): CsResponse<LoginResult>

    @GET("/system/user/getAppInfo")
    suspend fun getUserInfo(): CsResponse<UserDataWrapper>

    @GET("/system/appversion/getLatest")
    suspend fun getVersion(): CsResponse<UpdateInfo>

    @POST("/auth/logout")
    suspend fun logout(): CsResponse<Any>

    @POST("/system/user/appDestroy")
    suspend fun destroyAccount(): CsResponse<Any>

    /** 发送短信验证码（绑定手机号用） */
    @FormUrlEncoded
    @POST("/auth/sendSms")
    suspend fun sendSms(@Field("phone") phone: String): CsResponse<String>

    /** 获取登录验证码，data = {"phoneNumber": 手机号} */
    @FormUrlEncoded
    @POST("/auth/getVerificationCode")
    suspend fun getTestVerificationCode(@Field("data") data: String): CsResponse<String>

    /** 绑定手机号，data = {"phonenumber": 手机号, "code": 验证码} */
    @FormUrlEncoded
    @POST("/system/user/appBindPhoneNumber")
    suspend fun appBindPhoneNumber(@Field("data") data: String): CsResponse<Any>

    @POST("/system/user/updateLoginDevice")
    suspend fun updateLoginDevice(@Body loginDevice: UpdateLoginDeviceBean): CsResponse<Any>

    @POST("/auth/refresh")
    suspend fun refreshToken(): CsResponse<Any>

    @GET("/system/tenant/getInfoForApp")
    suspend fun getInfoForApp(@Query("tid") tid: String): CsResponse<ServeTenatInfo>

    // ---------------- 组织 ----------------

    @GET("/system/dept/getDeptAndParentDeptTree")
    suspend fun getDeptAndParentDeptTree(): CsResponse<List<CompanyDetailBean>>

    @GET("/system/dept/getSelfDeptUserTree")
    suspend fun getSelfDeptUserTree(): CsResponse<List<CompanyDetailBean>>

    @GET("/system/dept/getDeptInfoById")
    suspend fun getDeptInfoById(@Query("deptId") deptId: String): CsResponse<CompanyItemDetail>

    /** 退出单位 */
    @FormUrlEncoded
    @POST("/system/dept/exitDept")
    suspend fun deleteDeptByDeptId(@Field("deptId") deptId: String): CsResponse<Any>

    @GET("/system/dept/getInviteURL")
    suspend fun getInviteURL(
        @Query("deptId") deptId: String,
        @Query("userId") userId: String,
        @Query("realName") realName: String,
        @Query("avatar") avatar: String
    ): CsResponse<InviteUrlBean>

    @GET("/system/user/getDeptUserList")
    suspend fun getDeptUserList(@Query("deptId") deptId: String): CsResponse<List<DeptUserBean>>

    // ---------------- 标签、WBS ----------------

    /** data = {"selectedDeptId": 组织 id} */
    @FormUrlEncoded
    @POST("/system/tagmanagement/getTagListForApp")
    suspend fun getTagListForApp(@Field("data") data: String): CsResponse<ServerTagResponse>

    @GET("/system/wbs/getWbsListByDeptId")
    suspend fun getWbsListForApp(@Query("deptId") deptId: String): CsResponse<List<ServerStoreyItemBean>>

    /** 上传个人标签，data = [ServerTagManagement] */
    @FormUrlEncoded
    @POST("/system/tagmanagement/addTagForApp")
    suspend fun addTagForApp(@Field("data") data: String): CsResponse<List<ServerTagManagement>>

    /** data = [ServerTagUse] */
    @FormUrlEncoded
    @POST("/system/taguse/addTagUse")
    suspend fun addTagUse(@Field("data") data: String): CsResponse<List<ServerTagUse>>

    /** ids 为逗号分隔的服务器 id */
    @FormUrlEncoded
    @POST("/system/taguse/deleteByIds")
    suspend fun deleteTagUse(@Field("ids") ids: String): CsResponse<Any>

    /** data = [ServerStoreyUse] */
    @FormUrlEncoded
    @POST("/system/wbsuse/addWbsUse")
    suspend fun addStoreyUse(@Field("data") data: String): CsResponse<List<ServerStoreyUse>>

    @FormUrlEncoded
    @POST("/system/wbsuse/deleteByIds")
    suspend fun deleteStoreyUse(@Field("ids") ids: String): CsResponse<Any>

    // ---------------- 记录、照片、水印 ----------------

    /** data = [ServerDailyRecord] */
    @FormUrlEncoded
    @POST("/system/dailyrecord/appSaveOrUpdate")
    suspend fun saveOrUpdateDailyRecord(
        @Field("data") data: String,
        @Field("deptId") deptId: String
    ): CsResponse<List<ServerDailyRecord?>>

    @GET("/system/dailyrecord/appList")
    suspend fun getRecordList(): CsResponse<List<SvDailyRecord>>

    /** data = [ServerPhotoAlbum] */
    @FormUrlEncoded
    @POST("/system/photoalbum/appEditPhoto")
    suspend fun editPhoto(@Field("data") data: String): CsResponse<List<ServerPhotoAlbum>>

    /** data = [ServerWatermarkInfo] */
    @FormUrlEncoded
    @POST("/system/watermarkinfo/batchSaveOrUpdate")
    suspend fun batchSaveOrUpdateWatermarkInfo(@Field("data") data: String): CsResponse<List<ServerWatermarkInfo>>

    // ---------------- 表单模板 ----------------

    @GET("/system/formtemplate/getListByProvince")
    suspend fun getFormTemplateList(@Query("provinceId") provinceId: String): CsResponse<List<ServerFormTemplate?>>

    @GET("/system/formtemplate/getDetail")
    suspend fun getFormTemplateDetail(@Query("id") id: String): CsResponse<ServerFormTemplate>

    // ---------------- 流转 ----------------

    @GET("/system/flow/getFlavaInfo")
    suspend fun getFlavaInfo(@Query("ids") ids: String): CsResponse<ShareResponseBean>

    @POST("/system/flow/addDailyRecord")
    suspend fun addDailyRecordCirculation(@Body flowDailyRecord: CirculationDailyRecord): CsResponse<CirculationRecordItemBean>

    /** 回复或转发：flowId 为原流转 id */
    @POST("/system/flow/flowDailyRecord")
    suspend fun flowDailyRecordCirculation(@Body flowDailyRecord: CirculationDailyRecord): CsResponse<CirculationRecordItemBean>

    @GET("/system/flow/myDailyRecordList")
    suspend fun getMyDailyRecordList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): CsListResponse<CirculationRecordItemBean>

    @GET("/system/flow/myFormList")
    suspend fun getMyFormList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): CsListResponse<CirculationFormItemBean>

    @GET("/system/flow/getRecordDetail")
    suspend fun getRecordDetail(@Query("recordId") recordId: String): CsResponse<CirculationRecordItemBean>

    @GET("/system/flow/getLookList")
    suspend fun getFlowLookList(@Query("flowId") flowId: String): CsResponse<List<FlowLookUserBean>>

    @FormUrlEncoded
    @POST("/system/flow/look")
    suspend fun commitCirculationLook(@Field("flowId") flowId: Long): CsResponse<Boolean>

    @POST("/system/flow/finish")
    suspend fun finishFlow(@Body flowId: FinishFlowBean): CsResponse<Any>

    @GET("/system/flow/getCount")
    suspend fun getFlowCount(): CsResponse<CirculationCountBean>

    // ---------------- 消息 ----------------

    @GET("/system/message/getUnreadCount")
    suspend fun getMyUnreadMsgCount(): CsResponse<Int>

    @POST("/system/message/getUnreadCountV2")
    suspend fun getMyUnreadCountV2(@Body usePlaceTypes: UnReadMessageBean): CsResponse<UnReadResponseBean>

    @POST("/system/message/lookAll")
    suspend fun lookAllMessage(@Body usePlaceType: LookAllMessageBean): CsResponse<Any>

    @GET("/system/message/list")
    suspend fun getMsgList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): CsListResponse<AppMessageResponse>

    @GET("/system/message/listByType")
    suspend fun getMsgListByType(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String
    ): CsListResponse<AppMessageResponse>

    // ---------------- 统计地图 ----------------

    @GET("/system/statistics/getCenterPoint")
    suspend fun getCenterPoint(@Query("point") point: String): CsResponse<CSLatLng>

    @GET("/system/statistics/getCityList")
    suspend fun getMapCityListData(): CsResponse<List<ServerCityMap>>

    @GET("/system/statistics/getProjectList")
    suspend fun getMapProjectListData(): CsResponse<List<ServerCityProject>>

    @GET("/system/statistics/getConsumData")
    suspend fun getMapConsumData(): CsResponse<ServerStatisticBean>

    // ---------------- 数据恢复 ----------------

    @GET("/system/sync/getSystemTime")
    suspend fun getSystemTime(): CsResponse<Long>

    @POST("/system/sync/start")
    suspend fun recoverStart(@Body syncDataVo: SyncDataVo): CsResponse<SyncDataVo>

    @GET("/system/sync/getStatus")
    suspend fun getRecoverStatus(@Query("id") id: String): CsResponse<SyncDataVo>

    // ---------------- 分享、天气、常用语 ----------------

    /** 分享多条日志，返回每条的分享 id */
    @POST("/system/share/appSaveShareRecords")
    suspend fun shareRecords(@Body records: List<CirculationDailyRecord>): CsResponse<RecordShareListResult>

    /** day 为 yyyyMMdd */
    @GET("/system/weather/getMonthHistoryWeather")
    suspend fun getMonthHistoryWeather(
        @Query("day") day: String,
        @Query("area") area: String?,
        @Query("areaCode") areaCode: String?,
        @Query("areaid") areaid: String?
    ): CsResponse<ServerWeatherInfo>

    @GET("/system/keyboard/getList")
    suspend fun getKeyBoardList(): CsResponse<List<ServerKeyBoardVo>>

    companion object {

        val baseUrl: String
            get() = when (EnvConfig.APP_ENV) {
                "development" -> RequestUrls.DEV_DOMAIN
                "development2" -> RequestUrls.DEV_DOMAIN2
                "test" -> RequestUrls.QA_DOMAIN
                else -> RequestUrls.PUBLISH_DOMAIN
            }

        val api: CsApiService by lazy {
            val client = OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(HeadInterceptor())
                .build()
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CsApiService::class.java)
        }
    }
}
