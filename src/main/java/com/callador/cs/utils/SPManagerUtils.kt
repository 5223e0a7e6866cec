package com.callador.cs.utils

import com.amap.api.location.AMapLocation
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callador.cs.annotation.WatermarkPartDef
import com.callador.cs.beans.HtUserBehavior
import com.callador.cs.beans.ThirdUserInfo
import com.callador.cs.beans.WaterMarkInfo2
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.ktext.AppExt
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.CsUserInfo
import com.callador.csnet.bean.response.SimpleDeptBean
import com.tencent.mmkv.MMKV
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

object SPManagerUtils {

    const val DEFAULT_TENANTID = ""

    private const val KEY_APP_UPDATE_TIME = "cs_app_update_time"
    private const val KEY_DEVICE_SERIAL_NUMBER = "cs_device_serial_number"
    internal const val KEY_WATERMARK_INFO = "cs_watermark_info"
    internal const val KEY_WATERMARK_INFO_VERSION_2 = "cs_watermark_info_version_2"
    private const val KEY_CUSTOM_TIP_LIST = "cs_custom_tip_list"
    private const val KEY_CACHED_CS_WEATHER = "cs_cached_weather"
    private const val KEY_LAST_SELECTED_FORM_ID = "last_selected_form_id"
    private const val KEY_PRIVACY_POLICY_SHOWED = "is_Privacy_Policy_Showed"
    private const val KEY_USER_INFO = "cs_user_info"
    private const val HAS_BACKUP_TO_DB = "has_Backup_to_Db"
    private const val HAS_DELETE_OLD_MKV_DATA = "has_delete_old_mkv_data"
    private const val HAS_USE_NEW_DB = "has_use_new_db"
    private const val KEY_WATTEMARK_LOGO_MAPPER = "cs_wattemark_logo_mapper"
    private const val KEY_INIT_ADDRESS_DB = "init_address_db"

    /***
     * 保存应用更新时间
     * @param updateTime long
     */
    fun setAppUpdateTime(updateTime: Long) {
        MMKV.defaultMMKV().encode(KEY_APP_UPDATE_TIME, updateTime)
    }

    /***
     * 获取应用更新时间
     */
    fun getAppUpdateTime(): Long {
        // -1 means no update time has been saved.
        return MMKV.defaultMMKV().decodeLong(KEY_APP_UPDATE_TIME, -1)
    }

    /***
     * 保存设备序列码
     * @param deviceSerialNumber String
     */
    fun setDeviceSerialNumber(deviceSerialNumber: String) {
        MMKV.defaultMMKV().encode(KEY_DEVICE_SERIAL_NUMBER, deviceSerialNumber)
    }

    /***
     * 获取设备序列码
     * @return String?
     */
    fun getDeviceSerialNumber(): String? {
        // A missing or blank value is replaced by a random UUID and stored at once, so later calls
        // return the same id and this never returns null.
        return MMKV.defaultMMKV().decodeString(KEY_DEVICE_SERIAL_NUMBER, null).run {
            if (this.isNullOrBlank()) {
                val serialNumber = UUID.randomUUID().toString()
                MMKV.defaultMMKV().encode(KEY_DEVICE_SERIAL_NUMBER, serialNumber)
                serialNumber
            } else
                this
        }
    }

    /***
     * 保存自定义的地点数据
     * @param tipArray List<Tip>
     */
    fun setCustomTips(tipArray: List<Tip>) {
        val json = GsonUtils.toJson(tipArray)
        MMKV.defaultMMKV().encode(KEY_CUSTOM_TIP_LIST, json)
    }

    /***
     * 获取自定义的地点数据
     * @return MutableList<Tip>
     */
    fun getCustomTips(): MutableList<Tip> {
        // Any parse failure yields an empty list. A following addTip then writes back a list
        // holding only the new tip.
        return try {
            MMKV.defaultMMKV().decodeString(KEY_CUSTOM_TIP_LIST, null)
                ?.let {
                    GsonUtils.fromJson<MutableList<Tip>>(
                        it,
                        object : TypeToken<MutableList<Tip>>() {}.type
                    )
                }
                ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /***
     * 添加一个地点
     * @param tip Tip
     */
    fun addTip(tip: Tip) {
        // The whole list is read, changed and written back as one JSON string on every call.
        getCustomTips()
            .also { it.add(tip) }
            .also { setCustomTips(it) }
    }

    /***
     * 删除一个地点
     * @param tip Tip
     */
    fun remove(tip: Tip) {
        getCustomTips()
            .also { it.removeAll { it.name == tip.name } }
            .also { setCustomTips(it) }
    }

    //保存埋点数据
    fun saveBuryingPointArray(msg: List<HtUserBehavior>) {
        MMKV.defaultMMKV().encode("BuryingPointBean", GsonUtils.toJson(msg))
    }

    //清空埋点数据
    fun clearBuryingPointArray() {
        // Writes an empty string rather than removing the key. Gson returns null for an empty
        // document, which getBuryingPointArray maps to an empty list.
        MMKV.defaultMMKV().encode("BuryingPointBean", "")
    }

    //获取埋点数据
    fun getBuryingPointArray(): MutableList<HtUserBehavior> {
        val type = object : TypeToken<MutableList<HtUserBehavior>?>() {}.type
        // Unlike getCustomTips, malformed stored JSON throws to the caller here.
        return Gson().fromJson<MutableList<HtUserBehavior>>(
            MMKV.defaultMMKV().decodeString("BuryingPointBean"),
            type
        ) ?: mutableListOf()
    }

    fun getProjectInfo(): HashMap<String, String>? {
        return MMKV.defaultMMKV().decodeString(KEY_PROJECT_INFO)?.let {
            try {
                // Reads the unprefixed "user_project_info" key, not the per-uid key written by
                // saveProjectInfoV2.
                GsonUtils.fromJson(it, object : TypeToken<HashMap<String, String?>>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
    }

    private const val KEY_PROJECT_INFO = "user_project_info"

    /**
     * 保存当前项目的信息， 通常是水印信息， 管理单位， 建设单位等
     */
    suspend fun saveProjectInfoV2(
        coroutineScope: CoroutineScope,
        projectInfo: HashMap<String, String>,
        uid :String
    ) {
        // The key is prefixed by uid, for example "u1_KEY_PROJECT_INFO", so each user keeps
        // separate project info. It is stored before the camera watermark is updated from the same
        // map.
        MMKV.defaultMMKV().encode(uid + "_KEY_PROJECT_INFO", GsonUtils.toJson(projectInfo))
        PhotoWaterMarkManager.updateCameraWaterProjectInfo(coroutineScope, projectInfo)
    }

    /**
     * 获取当前项目的信息
     */
    fun getProjectInfoV2(uid:String?=null): HashMap<String, String>? {
        // A null uid falls back to AppExt.currentUid. A parse failure returns null, the same as a
        // missing entry.
        return MMKV.defaultMMKV().decodeString((uid?:(AppExt.currentUid).toString())+ "_KEY_PROJECT_INFO")?.let {
            try {
                GsonUtils.fromJson(it, object : TypeToken<HashMap<String, String?>>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
    }

    var companyLogo: String?
        get() {
            // With no login department the id part renders as "null", so the logo lands under
            // "<uid>_null_company_logo" rather than being skipped.
            return MMKV.defaultMMKV()
                .decodeString("${AppExt.currentUid}_${getLoginDeptInfo()?.id}_company_logo", "")
        }
        set(cityName) {
            MMKV.defaultMMKV()
                .encode("${AppExt.currentUid}_${getLoginDeptInfo()?.id}_company_logo", cityName)
        }

    fun getCityName(): String? {
        return MMKV.defaultMMKV().decodeString("city_name", "")
    }

    fun setCityName(cityName: String?) {
        MMKV.defaultMMKV().encode("city_name", cityName)
    }

    fun getCityCode(): String? {
        return MMKV.defaultMMKV().decodeString("city_code", "")
    }

    fun setCityCode(cityCode: String?) {
        MMKV.defaultMMKV().encode("city_code", cityCode)
    }

    var adCode: String?
        get() {
            return MMKV.defaultMMKV().decodeString("ad_code", "")
        }
        set(adCode) {
            MMKV.defaultMMKV().encode("ad_code", adCode)
        }

    fun getNotShowCirculationTip(): Boolean? {
        return MMKV.defaultMMKV().decodeBool("notShowCirculationTip", false)
    }

    fun setNotShowCirculationTip(notShowCirculationTip: Boolean?) {
        // A null argument is stored as false.
        MMKV.defaultMMKV().encode("notShowCirculationTip", notShowCirculationTip ?: false)
    }

    fun getLatitude(): Double {
        // Returns 0.0 when never set, which cannot be told apart from a stored zero.
        return MMKV.defaultMMKV().decodeDouble("latitude")
    }

    fun setLatitude(latitude: Double) {
        MMKV.defaultMMKV().encode("latitude", latitude)
    }

    fun getLongitude(): Double {
        return MMKV.defaultMMKV().decodeDouble("longitude")
    }

    fun setLongitude(longitude: Double) {
        MMKV.defaultMMKV().encode("longitude", longitude)
    }

    fun getUserToken(): String? {
        return MMKV.defaultMMKV().decodeString("user_token", "")
    }

    fun setUserToken(token: String?) {
        MMKV.defaultMMKV().encode("user_token", token)
    }

    fun getUserPhone(): String? {
        return MMKV.defaultMMKV().decodeString("user_phone", "")
    }

    fun setUserPhone(phone: String?) {
        MMKV.defaultMMKV().encode("user_phone", phone)
    }

    fun getUid(): String? {
        return MMKV.defaultMMKV().decodeString("uid", "")
    }

    fun setUid(phone: String?) {
        MMKV.defaultMMKV().encode("uid", phone)
    }

    fun getTenantOldId(): String? {
        // Keyed by phone number, while getTenantId keys by userId. The two are separate entries.
        return MMKV.defaultMMKV().decodeString(getUserPhone() + "_tenantId", "")
    }

    fun setTenantOldId(tenatId: String?) {
        MMKV.defaultMMKV().encode(getUserPhone() + "_tenantId", tenatId ?: "")
    }

    fun getTenantId(): String? {
        // When no user info is stored, the template writes "null", so the key becomes
        // "null_tenantId" and is shared by every signed-out write.
        return MMKV.defaultMMKV().decodeString("${getUserInfo()?.userId}_tenantId", "")
    }

    fun setTenantId(tenatId: String?) {
        MMKV.defaultMMKV().encode("${getUserInfo()?.userId}_tenantId", tenatId ?: "")
    }

    fun getDeptId(): String? {
        // Returns "" without touching storage when there is no login department, even if a dept id
        // was saved earlier.
        return if (getLoginDeptInfo() != null)
            MMKV.defaultMMKV().decodeString("${getUserInfo()?.userId}_deptId", "")
        else
            ""
    }

    fun setDeptId(deptId: String?) {
        MMKV.defaultMMKV().encode("${getUserInfo()?.userId}_deptId", deptId ?: "")
    }

    fun getDeptOldId(): String? {
        return MMKV.defaultMMKV().decodeString(getUserPhone() + "_deptId", "")
    }

    fun setDeptOldId(deptId: String?) {
        MMKV.defaultMMKV().encode(getUserPhone() + "_deptId", deptId ?: "")
    }

    fun getUmengDeviceId(): String? {
        return MMKV.defaultMMKV().decodeString("umengDeviceId", "")
    }

    fun setUmengDeviceId(umengDeviceId: String?) {
        MMKV.defaultMMKV().encode("umengDeviceId", umengDeviceId ?: "")
    }

    fun getDeptName(): String? {
        // The phone and "deptName" are joined without an underscore, unlike the other phone-keyed
        // entries.
        return MMKV.defaultMMKV().decodeString(getUserPhone() + "deptName", "")
    }

    fun setDeptName(deptName: String?) {
        MMKV.defaultMMKV().encode(getUserPhone() + "deptName", deptName ?: "")
    }

    fun getLoginDeptInfo(): CompanyDetailBean? {
        return MMKV.defaultMMKV()
            .decodeParcelable(
                "${getUserInfo()?.userId}_${getTenantId()}_logindeptId",
                CompanyDetailBean::class.java
            )
    }

    fun setLoginDeptInfo(loginDeptInfo: CompanyDetailBean?) {
        MMKV.defaultMMKV().encode(
            "${getUserInfo()?.userId}_${getTenantId()}_logindeptId",
            loginDeptInfo
        )
    }

    fun getLoginDeptInfoOld(): CompanyDetailBean? {
        return MMKV.defaultMMKV()
            .decodeParcelable(
                getUserPhone() + "_logindeptId",
                CompanyDetailBean::class.java
            )
    }

    fun setLoginDeptInfoOld(loginDeptInfo: CompanyDetailBean?) {
        MMKV.defaultMMKV().encode(
            getUserPhone() + "_logindeptId",
            loginDeptInfo
        )
    }

    fun getUserDeptInfoList(): SimpleDeptBean? {
        // Tenant comes before user here, the reverse of the login department key order.
        return MMKV.defaultMMKV().decodeParcelable(
            "${getTenantId()}_${getUserInfo()?.userId}_userDeptInfoList",
            SimpleDeptBean::class.java
        )
    }

    fun setUserDeptInfoList(userDeptInfoList: SimpleDeptBean?) {
        MMKV.defaultMMKV().encode(
            "${getTenantId()}_${getUserInfo()?.userId}_userDeptInfoList",
            userDeptInfoList
        )
    }

    fun getUserDeptInfoListOld(): SimpleDeptBean? {
        return MMKV.defaultMMKV().decodeParcelable(
            getUserPhone() + "_userDeptInfoList",
            SimpleDeptBean::class.java
        )
    }

    fun setUserDeptInfoListOld(userDeptInfoList: SimpleDeptBean?) {
        MMKV.defaultMMKV().encode(
            getUserPhone() + "_userDeptInfoList",
            userDeptInfoList
        )
    }

    fun isLogin(): Boolean {
        // Both token and phone must be non-blank, so clearing either one is enough to report
        // logged out.
        return !getUserToken().isNullOrBlank() && !getUserPhone().isNullOrBlank()
    }

    fun clearUserToken() {
        // Only the token is removed. Phone, uid and user info stay stored.
        MMKV.defaultMMKV().removeValueForKey("user_token")
    }

    /***
     * 获取水印配置
     */
    fun getWatermarkConfig(): WaterMarkInfo2 {
        var watermarkConfig: WaterMarkInfo2? = null
        // This method does not encode its result itself, so a config built on first run is
        // generated again on the next call until something saves it.
        watermarkConfig = MMKV.defaultMMKV()
            .decodeParcelable(KEY_WATERMARK_INFO_VERSION_2, WaterMarkInfo2::class.java)
        if (null != watermarkConfig) {
            // Only non-custom parts are counted against the defined types, so user-added custom
            // parts never trigger a refill. Any count mismatch, more or fewer, calls
            // addDefaultParts.
            if (watermarkConfig.partList.filter {
                    //排除自定义部件
                    it.partType != "custom"
                }.size != WatermarkPartDef.allTypes().size) {
                //数量不一致则补充默认部件
                WatermarkCompat.addDefaultParts(watermarkConfig)
            }

            //更新一下当前定义的类型
            val defaultConfig = WatermarkManage.generaDefaultWatermark(true)
            // The six project-related parts always take their content from a freshly generated
            // default, so edits saved in those parts are replaced on every read. Content becomes
            // null when the default lacks that part type.
            watermarkConfig.partList.forEach {
                when (it.partType) {
                    "projectName",
                    "design_unit",
                    "mange_unit",
                    "build_unit",
                    "survey_unit",
                    "work_unit" -> {
                        it.content = defaultConfig.getPartByType(it.partType)?.content
                    }

                    else -> {

                    }
                }
            }
        } else {
            //首次运行APP时, 创建水印
            watermarkConfig = WatermarkManage.generaDefaultWatermark(true)
        }

        return watermarkConfig
    }

    var lastSelectedFormId: Long
        get() {
            // -1 means no form has been selected yet.
            return MMKV.defaultMMKV().decodeLong(KEY_LAST_SELECTED_FORM_ID, -1)
        }
        set(formId) {
            MMKV.defaultMMKV().encode(KEY_LAST_SELECTED_FORM_ID, formId)
        }

    var isPrivacyPolicyShowed: Boolean
        get() {
            return MMKV.defaultMMKV().decodeBool(KEY_PRIVACY_POLICY_SHOWED, false)
        }
        set(showed) {
            MMKV.defaultMMKV().encode(KEY_PRIVACY_POLICY_SHOWED, showed)
        }

    fun setUserInfo(userInfo: CsUserInfo?) {
        MMKV.defaultMMKV().encode(KEY_USER_INFO, userInfo)
    }

    fun getUserInfo(): CsUserInfo? {
        return MMKV.defaultMMKV()
            .decodeParcelable(KEY_USER_INFO, CsUserInfo::class.java)
    }

    /***
     * 设置 mkv 中的数据是否已经备份到数据库
     */
    fun setHasBackup2Db(backup: Boolean) {
        MMKV.defaultMMKV().encode(HAS_BACKUP_TO_DB, backup)
    }

    /***
     * 获取 mkv 中的数据是否已经备份到数据库
     */
    fun getHasBackup2Db(): Boolean {
        return MMKV.defaultMMKV().decodeBool(HAS_BACKUP_TO_DB, false)
    }

    /***
     * 设置是否已经成功将 mkv 中的表单模板信息是否已迁移到数据库
     */
    fun setHasMigrateFormSetting(backup: Boolean) {
        MMKV.defaultMMKV().encode("hasMigrateFormSetting", backup)
    }

    /***
     * 获取是否已经成功将 mkv 中的表单模板信息迁移到数据库
     */
    fun getHasMigrateFormSetting(): Boolean {
        return MMKV.defaultMMKV().decodeBool("hasMigrateFormSetting", false)
    }

    /***
     * 设置是否已经删除 dmkv 中的表单模板数据,以及用户自定义的标签
     */
    fun setHasDeleteOldDMKVData(backup: Boolean) {
        MMKV.defaultMMKV().encode(HAS_DELETE_OLD_MKV_DATA, backup)
    }

    /***
     * 获取是否已经删除 dmkv 中的表单模板数据
     */
    fun getHasDeleteOldDMKVData(): Boolean {
        return MMKV.defaultMMKV().decodeBool(HAS_DELETE_OLD_MKV_DATA, false)
    }

    /***
     * 获取键盘版本
     */
    var keyBoardVersion: String?
        get() {
            return MMKV.defaultMMKV().decodeString("keyBoardVersion", "")
        }
        set(token) {
            MMKV.defaultMMKV().encode("keyBoardVersion", token)
        }

    var autoUploadPerHour: Long
        get() {
            // 0 means no interval has been saved.
            return MMKV.defaultMMKV().decodeLong("autoUploadPerHour", 0)
        }
        set(i) {
            MMKV.defaultMMKV().encode("autoUploadPerHour", i)
        }

    //是否第一次打开创建记录

    var isFirstLoadCreateRecord: Boolean
        get() {
            // Defaults to true, so the first read before any set counts as a first load.
            return MMKV.defaultMMKV().decodeBool("isFirstLoadCreateRecord", true)
        }
        set(i) {
            MMKV.defaultMMKV().encode("isFirstLoadCreateRecord", i)
        }

    //设置是否为单人版本
    fun setSingleVersion(i: Boolean) {
        MMKV.defaultMMKV().encode("isSingleVersion", i)
    }

    fun isSingleVersion(): Boolean {
        return MMKV.defaultMMKV().decodeBool("isSingleVersion", false)
    }

    fun getThirdUserInfo(): ThirdUserInfo? {
        return MMKV.defaultMMKV().decodeParcelable("thirdUserInfo", ThirdUserInfo::class.java)
    }

    fun setThirdUserInfo(userDeptInfoList: ThirdUserInfo?) {
        MMKV.defaultMMKV().encode("thirdUserInfo", userDeptInfoList)
    }

    fun setCurrentLocation(userDeptInfoList: AMapLocation?) {
        MMKV.defaultMMKV().encode("current_location", userDeptInfoList)
    }

    fun getCurrentLocation(): AMapLocation? {
        return MMKV.defaultMMKV().decodeParcelable("current_location", AMapLocation::class.java)
    }

    var currentWeather: HtWeatherInfo?
        get() {
            return MMKV.defaultMMKV().decodeParcelable(
                TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy年MM月dd日")
                        + "_currentWeather", HtWeatherInfo::class.java
            )
        }
        set(userDeptInfoList) {
            MMKV.defaultMMKV()
                .encode(
                    TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy年MM月dd日")
                            + "_currentWeather", userDeptInfoList
                )
        }

    var hasLoadTagData: Boolean
        get() {
            // Scoped by user and dept id, so each department switch starts with the flag false.
            return MMKV.defaultMMKV()
                .decodeBool("${getUserInfo()?.userId}_${getDeptId()}_hasLoadTagData", false)
        }
        set(hasLoadTagData) {
            MMKV.defaultMMKV()
                .encode("${getUserInfo()?.userId}_${getDeptId()}_hasLoadTagData", hasLoadTagData)
        }

    var hasLoadWbsData: Boolean
        get() {
            return MMKV.defaultMMKV()
                .decodeBool("${getUserInfo()?.userId}_${getDeptId()}_hasLoadWbsData", false)
        }
        set(hasLoadTagData) {
            MMKV.defaultMMKV()
                .encode("${getUserInfo()?.userId}_${getDeptId()}_hasLoadWbsData", hasLoadTagData)
        }

    suspend fun saveDocument(
        documentData: Pair<Long, String?>
    ) {
        // The key is "file_" plus the id, for example 42 gives "file_42". A null second value is
        // passed to encode as it stands.
        MMKV.defaultMMKV().encode("file_" + documentData.first, documentData.second)
    }

    fun getDocumentById(documentId: Long): String {
        // A missing document reads as "" instead of null.
        return MMKV.defaultMMKV().decodeString("file_" + documentId) ?: ""
    }
}
