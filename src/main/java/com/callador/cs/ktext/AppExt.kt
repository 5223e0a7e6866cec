/*
 * Shared helpers grouped in the AppExt object: comma-joined id strings, image size and EXIF
 * rotation, view snapshots, date formatting, tag and WBS path text, circulation-record packaging,
 * text diffing and dp/sp conversion. Session helpers read and clear values kept by SPManagerUtils.
 * After changing them they re-run CsNet.init and announce the change through LocalBroadcastUtil
 * intents and the LiveDataBus channels "update_record", "update_form" and "update_gallery", so
 * open screens reload. logout empties that session state and getInfoSuccess fills it in;
 * showSwitchLoginDeptPop also fires the three list refreshes. Several helpers recurse over
 * CompanyDetailBean, TagInfoBean and StoreyInfoBean trees through their children or parentTag
 * links.
 */
package com.callador.cs.ktext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.geocoder.RegeocodeAddress
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.UriUtils
import com.github.difflib.DiffUtils
import com.github.difflib.patch.DeltaType
import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.CsUrls
import com.callador.cs.beans.EditTextChangeBean
import com.callador.cs.beans.GalleryLiveBean
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.dialog.BottomSwitchLoginDeptPopup
import com.callador.cs.event.LiveDataBus
import com.callador.cs.ui.WebViewActivity
import com.callador.cs.utils.BitMapTool
import com.callador.cs.utils.BitmapUtils
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NavigationUtilty
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.cs.view.decoration.DefaultDecoration
import com.callador.cs.view.decoration.SpaceItemDecoration
import com.callador.csnet.CsNet
import com.callador.csnet.annotations.EnvConfig
import com.callador.csnet.bean.response.CirculationFormItemBean
import com.callador.csnet.bean.response.CirculationRecordItemBean
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.CsUserInfo
import com.callador.csnet.bean.response.DeptUserBean
import com.callador.csnet.bean.response.FlowRecordDetails
import com.callador.csnet.bean.response.ProjectTagBean
import com.callador.csnet.bean.response.ServerStoreyItemBean
import com.callador.csnet.bean.response.ServerTagItemBean
import com.callador.csnet.bean.server.CirculationDailyRecord
import com.callador.csnet.bean.server.FlowDailyRecordDetail
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kotlin object, so there is one shared instance and no per-caller state; the extension functions
 * declared inside are usable only where AppExt's members are imported or in scope.
 */
object AppExt {




    fun containsList(bigList: List<String>, smallList: List<String>): Boolean {
        for (item in smallList) {
            if (bigList.contains(item)) {

            }
        }
        return false
    }


    /**
     * 相册id 用逗号拼接
     * */
    fun transMutableList2String(list: List<PhotoAlbum>): String? {
        // Empty input gives null rather than an empty string, unlike transList2String; otherwise
        // the album ids are joined in list order, so albums with ids 3 and 7 give "3,7".
        if (list.isEmpty()) {
            return null
        }
        val sb = StringBuilder()
        list.forEachIndexed { index, photoAlbum ->
            if (index != 0) {
                sb.append(",")
            }
            sb.append(photoAlbum.htPhotoAlbum.id)
        }
        return sb.toString()
    }

    /**
     * Joins with commas and no trailing separator: [a, b, c] gives "a,b,c"; an empty list gives an
     * empty result instead of null.
     */
    fun transList2String(list: List<String>): String {
        val sb = StringBuilder()
        list.forEachIndexed { index, s ->
            if (index != 0) {
                sb.append(",")
            }
            sb.append(s)
        }
        return sb.toString()
    }

    /**
     * Same join as transList2String, but an empty list returns null, so callers can store a
     * missing value.
     */
    fun transList2StringCanNull(list: List<String>): String? {
        if (list.isEmpty()) {
            return null
        }
        val sb = StringBuilder()
        list.forEachIndexed { index, s ->
            if (index != 0) {
                sb.append(",")
            }
            sb.append(s)
        }
        return sb.toString()
    }

    /**
     * Inverse of the join helpers: strips one trailing comma, then splits, so "a,b," becomes [a,
     * b]. Only one comma is stripped, so "a,," gives [a, ""]. Input without any comma comes back
     * as a single-element list.
     */
    fun transString2List(idList: String): MutableList<String> {
        var ids = idList
        //去掉末尾的逗号
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length - 1)
        }
        return if (ids.contains(",")) {
            ids.split(",").toMutableList()
        } else {
            mutableListOf(ids)
        }
    }



    /**
     * Maps the EXIF orientation tag to a rotation in degrees. Mirrored orientations, a missing tag
     * and any read failure all leave the result at 0.
     */
    fun getImageOrientation(imagePath: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(imagePath)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * Returns the size as displayed. It first decodes bounds only, which allocates no pixels, then
     * falls back to EXIF dimension tags, and only as a last resort decodes the full bitmap. The
     * pair is swapped for 90 or 270 degree rotation, so a 4000x3000 photo tagged ROTATE_90 returns
     * 3000 to 4000. An empty path returns 0 to 0 without touching the file system.
     */
    fun getImageWidthHeight(imagePath: String): Pair<Int, Int> {

        if (imagePath.isEmpty()) {
            return 0 to 0
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        try {
            BitmapFactory.decodeFile(imagePath, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // From here imgResOpen holds the width and imgWidthOpen holds the height read from the
        // bounds decode.
        var imgResOpen = options.outWidth
        var imgWidthOpen = options.outHeight
        // outWidth and outHeight stay -1 when the bounds decode could not read the file; the EXIF
        // reads default to 1 when a tag is absent, which passes the later positivity check.
        if (imgWidthOpen == -1 || imgResOpen == -1) {
            try {
                val exif: ExifInterface = ExifInterface(imagePath)
                imgWidthOpen = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1)
                imgResOpen = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only when both earlier reads failed or gave non-positive sizes. Decoding the
        // whole file costs the most memory, so it runs last and the bitmap is recycled at once. If
        // this decode also returns null, the earlier values, possibly -1, are returned.
        if (imgResOpen <= 0 || imgWidthOpen <= 0) {
            //不能再通过文件流方式再获取宽度高度
            val srcBitmap = BitmapFactory.decodeFile(imagePath)
            if (srcBitmap != null) {
                imgResOpen = srcBitmap.width
                imgWidthOpen = srcBitmap.height
                try {
                    if (!srcBitmap.isRecycled) srcBitmap.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Rotation is read separately and applied after every size source above, because the
        // bounds, EXIF and full decode all report the stored, unrotated size.
        val degree = getImageOrientation(imagePath)
        return if (degree == 90 || degree == 270) {
            imgWidthOpen to imgResOpen
        } else imgResOpen to imgWidthOpen
    }

    /**
     * 生成屏幕快照
     *
     * @param scale  缩放比例
     * @return
     */
    fun createSnapshot(view: View, scale: Float = 1f, config:Bitmap.Config = Bitmap.Config.RGB_565): Bitmap {
        // Uses measuredWidth and measuredHeight, so the view must have been measured (and laid
        // out, for draw to place children) first; a zero measurement makes createBitmap throw. The
        // default RGB_565 config has no alpha channel.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, config)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Scaling builds a second, filtered bitmap through the matrix and recycles the first, so
        // only the returned bitmap stays usable. For example, a 1080x1920 view at scale 0.5 yields
        // 540x960.
        if (scale != 1f) {
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            val scaledBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            //回收原图
            if (!bitmap.isRecycled) bitmap.recycle()
            return scaledBitmap
        }
        return bitmap
    }



    /**
     * Falls back to 0 when no user info is stored, so logged-out callers get 0 instead of null;
     * logout reads it before clearing the user.
     */
    val currentUid: Long
        get() = SPManagerUtils.getUserInfo()?.userId ?: 0L


    /**
     * Masks characters 4 to 7 of an 11-character number, so 12345678901 becomes 123****8901. Any
     * other length is returned unchanged.
     */
    fun getSimplePhoneStr(realPhone: String): String {
        if (realPhone.length == 11) {
            val pre = realPhone.substring(0, 3)
            val end = realPhone.substring(7, 11)
            return "$pre****$end"
        }
        return realPhone
    }


    /**
     * 未登录时显示登录提示
     * */
    fun updateLoginVisible(view: View){

        // GONE rather than INVISIBLE, so for logged-in users the prompt also gives up its layout
        // space.
        if(SPManagerUtils.isLogin()){
            view.visibility = View.GONE
        }else{
           view.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a new local tag row from a server tag: a fresh UUID is the local key while tagId
     * keeps the server id. Creation and update times share one timestamp. The tenant comes from
     * SPManagerUtils, and the dept comes from the caller's selectDeptId.
     */
    fun trans2HtTagInfo(tagItem: ServerTagItemBean, sort:Int, selectDeptId:String): HtTagInfo {
        val currentTime = System.currentTimeMillis()
        return (HtTagInfo(
            UuidExt.getUUID(),
            tagItem.tagId,
            tagItem.tagName,
            tagItem.tagType,
            false,
            AppExt.currentUid,
            sort,
            tagItem.deptId,
            tagItem.deptName,
            tagItem.parentDeptId,
            tagItem.parentDeptName,
            tagItem.provinceCode,
            tagItem.provinceName,
            tagItem.onOffStatus,
            currentTime,
            currentTime,
            appTenantId = SPManagerUtils.getTenantId(),
            appDeptId = selectDeptId
        ))
    }

    /**
     * Tree-aware variant of the conversion above. It also stores the level, the parent's server
     * tagId, ancestors, and the direct children's tagIds joined by list2String. Because parentItem
     * has a default but sort and level do not, omitting parentItem requires passing those by name.
     * appDeptId defaults to the stored dept id at call time.
     */
    fun trans2HtTagInfo(tagItem: ServerTagItemBean,parentItem:ServerTagItemBean? = null,  sort:Int, level:Int,appDeptId:String? = SPManagerUtils.getDeptId() ): HtTagInfo {
        val currentTime = System.currentTimeMillis()
        // Only direct children are listed, not deeper descendants; a null children list leaves
        // childTagIds null rather than empty.
        val ids = tagItem.children?.map { it.tagId.toString() }?.toMutableList()
        return (HtTagInfo(
            UuidExt.getUUID(),
            tagItem.tagId,
            tagItem.tagName,
            tagItem.tagType,
            false,
            AppExt.currentUid,
            sort,
            tagItem.deptId,
            tagItem.deptName,
            tagItem.parentDeptId,
            tagItem.parentDeptName,
            tagItem.provinceCode,
            tagItem.provinceName,
            tagItem.onOffStatus,
            currentTime,
            currentTime,
            appTenantId = SPManagerUtils.getTenantId(),
            appDeptId = appDeptId,
            level= level,
            childTagIds = ids?.list2String(),
            parentServerId = parentItem?.tagId,
            ancestors = tagItem.ancestors
        ))
    }

    /**
     * Same tree conversion for WBS storey nodes, with fallbacks for fields the server may leave
     * null: wbsType falls back to empty, currentSort to 0 and onOffStatus to "0". The two province
     * arguments are passed as null.
     */
    fun trans2HtStoreyInfo(storeyItem: ServerStoreyItemBean, parentItem:ServerStoreyItemBean? = null, sort:Int, level:Int, appDeptId:String? = SPManagerUtils.getDeptId() ): HtStoreyInfo {
        val currentTime = System.currentTimeMillis()
        val ids = storeyItem.children?.map { it.wbsId.toString() }?.toMutableList()
        val htStoreyInfo=  (HtStoreyInfo(
            UuidExt.getUUID(),
            storeyItem.wbsId,
            storeyItem.wbsName,
            storeyItem.wbsType ?: "",
            false,
            AppExt.currentUid,
            storeyItem.currentSort ?: 0,
            storeyItem.deptId,
            storeyItem.deptName,
            storeyItem.parentDeptId,
            storeyItem.parentDeptName,
            null,
            null,
            onOffStatus = storeyItem.onOffStatus ?: "0",
            currentTime,
            currentTime,
            appTenantId = SPManagerUtils.getTenantId(),
            appDeptId = appDeptId,
            level= level,
            childStoreyIds = ids?.list2String(),
            parentServerId = parentItem?.wbsId,
            ancestors = storeyItem.ancestors
        ))
        LogUtil.d("wbs 当前创建的对象:$htStoreyInfo")
        return htStoreyInfo

    }

    /**
     * Concatenates in argument order, skipping null lists and keeping duplicates: [1, 2], null and
     * [2] give [1, 2, 2].
     */
    fun <T> mergeList(vararg lists: List<T>?): List<T> {
        val allList = arrayListOf<T>()
        for (item in lists) {
            if (item != null) {
                allList.addAll(item)
            }
        }
        return allList

    }


    /**
     * Unlike mergeList, it removes duplicates with distinct, which keeps each value at its first
     * position: [a, b] and [b, c] give [a, b, c].
     */
    fun mergeStringIdList(vararg lists: List<String>): List<String> {

        val allList = arrayListOf<String>()
        for (item in lists) {
            allList.addAll(item)

        }
        return allList.distinct()
    }


    /**
     * Flattens each project's tagVOList into one list in order. A null input or a null tagVOList
     * contributes nothing, so the result can be empty but is never null.
     */
    fun mergeCompanyTagList(lists: List<ProjectTagBean>?): List<ServerTagItemBean> {

        val allList = arrayListOf<ServerTagItemBean>()
        lists?.forEach {
            val listItem = it.tagVOList
            if (listItem != null) {
                allList.addAll(listItem)
            }

        }
        return allList

    }


    /**
     * 安全 地址数据
     * */
    fun HtAddressInfo.isSafeAddress(newInfo: HtAddressInfo): Boolean {

        // Field-by-field equality over coordinates, address text, name, region names and area
        // code; no other field of HtAddressInfo is compared.
        return this.latitude == newInfo.latitude && this.longitude == newInfo.longitude && this.address == newInfo.address && this.city == newInfo.city && this.name == newInfo.name && this.district == newInfo.district && this.province == newInfo.province && this.areaCode == newInfo.areaCode
    }




    /**
     * Keeps the first ten characters, which for the "yyyy-MM-dd HH:mm:ss" strings used elsewhere
     * in this object leaves the yyyy-MM-dd part; shorter strings pass through.
     */
    fun String.dateTimeShort(): String {
        return if (this.length > 10) {
            this.substring(0, 10)
        } else {
            this
        }
    }






    /**
     * Shows the dept picker when forced or when no login dept is stored yet. Otherwise no popup
     * appears: the three list pages are refreshed and the stored dept is broadcast so the main
     * screen can update.
     */
    fun showSwitchLoginDeptPop(
        context: Context,
        isForceSet: Boolean = false,
        outside: Boolean = true
    ) {
        LogUtil.d("当前组织 用户的信息:${SPManagerUtils.getUserPhone()}")
        LogUtil.d("切换组织弹窗 是否强制设置:$isForceSet  是否外部可点击:$outside")
        LogUtil.d("当前设置的组织节点数据:${SPManagerUtils.getLoginDeptInfo()}")
        LogUtil.d("当前数据缓存列表:${SPManagerUtils.getUserDeptInfoList()?.list?.size ?: -1}")
        // Both popup branches disable outside touch, outside dismiss and back, so the user cannot
        // leave the picker without choosing a dept.
        if (isForceSet) {

            BottomSwitchLoginDeptPopup(context).setOutSideTouchable(false).setOutSideDismiss(false)
                .setBackPressEnable(false).showPopupWindow()



        } else if (SPManagerUtils.getLoginDeptInfo() == null) {


            BottomSwitchLoginDeptPopup(context).setOutSideTouchable(false).setOutSideDismiss(false)
                .setBackPressEnable(false).showPopupWindow()


        } else {

            val loginDeptInfo = SPManagerUtils.getLoginDeptInfo()
            loginDeptInfo?.let {

                AppExt.updateRecordPageList()
                AppExt.updateFormPageList()
                AppExt.updateGalleryPageList()


                // Receivers of "update_main_dept_info" read the dept object from the "vo" extra;
                // the action and key must match on the receiving side.
                val intent = Intent("update_main_dept_info")
                intent.putExtra("vo", it)
                LocalBroadcastUtil.sendLocalBroadcast(intent)




            }
        }
    }



    /**
     * 当前组织类型是否为 2
     * */
    fun showProjectTagList():Boolean{
        // True only when the login dept's type is exactly "2"; a missing dept or type gives false.
        // hasWbsPermission applies the same test.
        val loginDeptInfo = SPManagerUtils.getLoginDeptInfo()
        return loginDeptInfo?.type.isNullOrEmpty().not() && loginDeptInfo?.type == "2"
    }


    /**
     * 退出登录
     * */
    fun logout(is401:Boolean = false){

        // Captured before user info is cleared below, because currentUid reads it from
        // SPManagerUtils and would yield 0 afterwards; the uid goes out with the unbind broadcast.
        val uid = currentUid

        //解绑友盟设备
        val intent = Intent("unbind_umeng_alias")
        intent.putExtra("uid",uid.toString())
        LocalBroadcastUtil.sendLocalBroadcast(intent)


        // Both the current and the *Old copies of the dept info, dept list, tenant id and dept id
        // are set to null.
        SPManagerUtils.setLoginDeptInfo(null)
        SPManagerUtils.setLoginDeptInfoOld(null)


        SPManagerUtils.setUserDeptInfoList(null)
        SPManagerUtils.setUserDeptInfoListOld(null)

        SPManagerUtils.setTenantId(null)
        SPManagerUtils.setDeptId(null)

        SPManagerUtils.setTenantOldId(null)
        SPManagerUtils.setDeptOldId(null)

        SPManagerUtils.setUserInfo(null)
        SPManagerUtils.setUserToken(null)

        SPManagerUtils.companyLogo = null

        SPManagerUtils.setUserPhone(null)

        SPManagerUtils.setUid(null)


        SPManagerUtils.clearUserToken()


        // Runs only after every stored value above has been cleared, mirroring getInfoSuccess,
        // which re-runs the same init after storing new user data.
        CsNet.init(
            ChenShouApplication.instance,
            NeedInfoForNet()
        )


        // Both "login_out" and "login_again_401" are broadcast, followed by the record, form and
        // gallery refreshes, so any open list reloads under the logged-out state.
        LocalBroadcastUtil.sendLocalBroadcast(Intent("login_out"))


        LocalBroadcastUtil.sendLocalBroadcast(Intent("login_again_401"))

        AppExt.updateRecordPageList()
        AppExt.updateFormPageList()
        AppExt.updateGalleryPageList()




    }







    /**
     * Applies a freshly fetched user profile: it stores the user, then the tenant, re-initialises
     * CsNet, runs block, and finally sends the optional broadcasts. The two flags let callers
     * choose whether local rows get their creator fields updated and whether a login-success
     * notice and gallery refresh go out.
     */
    fun getInfoSuccess(
        csUserInfo: CsUserInfo,
        sendLoginCast:Boolean,
        sendUpdateDbCast:Boolean,
        block:(()->Unit)? = null
    ){


        SPManagerUtils.setUserInfo(csUserInfo)

        // A null or empty tenantId is stored as empty and sends no broadcast. Otherwise the id is
        // stored and announced as "update_tenant_info" with the "tid" extra.
        if (csUserInfo.tenantId.isNullOrEmpty()) {
            SPManagerUtils.setTenantId("")

        } else {
            SPManagerUtils.setTenantId(csUserInfo.tenantId)
            val intent = Intent("update_tenant_info")
            intent.putExtra("tid", csUserInfo.tenantId)
            LocalBroadcastUtil.sendLocalBroadcast(intent)

            LogUtil.d("59 tenantId ${csUserInfo.tenantId ?: ""}")


        }

        // Re-initialised after the user and tenant are stored and before block runs, so any work
        // started in block goes through the refreshed client.
        CsNet.init(
            ChenShouApplication.instance,
            NeedInfoForNet()
        )
        block?.invoke()

        //通知更新本地数据库中 create_by 等信息
        if (sendUpdateDbCast){
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_local_db_for_create_by"))
        }

        // 发送登录成功通知 并刷新相册
        if (sendLoginCast) {

            LocalBroadcastUtil.sendLocalBroadcast(Intent("login_success"))

            AppExt.updateGalleryPageList()
        }
        LogUtil.d("获取用户信息成功 发送通知完成")

    }


    /**
     * Shares a WeChat mini-program card to a chat session. Production builds target the release
     * mini program, and every other APP_ENV targets the preview one. The resource icon is decoded,
     * scaled to 216x174, serialised into thumbData, and both bitmaps are recycled before sending.
     * sendSuccessCallBack receives sendReq's return value directly.
     */
    fun sendMiniProgramMsg(context: Context,title:String,path:String = "/pages/index/index",localResIcon:Int,sendSuccessCallBack:(Boolean) -> Unit){
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")


        val miniProgramObj = WXMiniProgramObject()

        miniProgramObj.webpageUrl = "https://www.company.example/#/home" // 兼容低版本的网页链接
        if (EnvConfig.APP_ENV == "production") {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
        }

        //跳转的 原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
        //需要跳转的路径
        miniProgramObj.path = path

        val msg = WXMediaMessage(miniProgramObj)
        //小程序消息title
        msg.title = title

        // decodeResource returns null for resources it cannot decode as a bitmap, such as vector
        // drawables, so localResIcon has to be a raster image.
        val bitmap = BitmapFactory.decodeResource(context.resources, localResIcon)
        val newBitmap = BitMapTool.zoomImage(bitmap,216, 174)

        msg.thumbData = BitmapUtils.bmpToByteArray(
            newBitmap,
            true
        ) //小程序消息封面图片

        bitmap.recycle()
        newBitmap.recycle()


        val req = SendMessageToWX.Req()

        req.message = msg

        req.scene = SendMessageToWX.Req.WXSceneSession // 表示发送给微信好友

        val success: Boolean = api.sendReq(req)
        sendSuccessCallBack.invoke(success)
    }



    /**
     * Depts whose deptDetailType is null or "5" cannot be selected; any other value can.
     */
    fun canSelectCompany(companyDetail: CompanyDetailBean): Boolean {

        return companyDetail.deptDetailType != null && companyDetail.deptDetailType != "5"
    }



    /**
     * Packs a local daily record into server detail entries, resolving local audio and photo ids
     * to their uploaded serverUrl values. The passed record object is filled in and returned;
     * isFirst chooses which of its two list fields receives the entries. Details with a type other
     * than "0", "1" or "2" are skipped, and a null dailyRecord leaves an empty list.
     */
    fun getRecordCirculation(
        circulationDailyRecord:CirculationDailyRecord,
        dailyRecord: DailyRecord?,
        photoList: List<HtPhotoAlbum>? = null,
        audioList: List<HtAudioUseCase>? = null,
        isFirst: Boolean,
        isPartShare: Boolean
    ):CirculationDailyRecord{

        //打包成 details
        val circulationList = arrayListOf<FlowDailyRecordDetail>()

        dailyRecord?.recordDetails?.forEach {
            when(it.htDailyRecordDetail.type){
                "0" -> {
                    // The audio row is looked up by id twice, once for the URL and once for the
                    // duration. Without an uploaded URL the entry is sent as type "2" with the
                    // detail's text. When isPartShare is set, the content is blank for every audio
                    // entry.
                    val url = audioList?.firstOrNull { aud->aud.id == it.htDailyRecordDetail.audioId }?.serverUrl ?: ""

                    val durationInt = audioList?.firstOrNull { aud->aud.id == it.htDailyRecordDetail.audioId }?.fileDuration ?: 0
                    LogUtil.d("流转 语音路径地址:$url")
                    val fdd = FlowDailyRecordDetail(audioUrl = url, sort = it.htDailyRecordDetail.sort , type = if(url.isEmpty()) "2" else "0", audioDuration = durationInt, content =if(isPartShare)  "" else it.htDailyRecordDetail.content ?: "")
                    circulationList.add(fdd)

                }
                "1" -> {


                    // Collects the serverUrl of every album row whose id photoIds contains, joined
                    // by list2String; a missing serverUrl becomes an empty entry. The entry is
                    // dropped when the joined result is empty.
                    val url = photoList?.filter { it2 ->
                        it.htDailyRecordDetail.photoIds?.contains(it2.id) ?: false
                    }?.map { it2 ->
                        it2.serverUrl ?: ""
                    }?.toMutableList()?.list2String() ?: ""
                    LogUtil.d("流转 当前的图片列表:${url}")
                    //没有图片地址时不添加
                    val fdd = FlowDailyRecordDetail(type = "1", sort= it.htDailyRecordDetail.sort, photoUrls = url)
                    if(url.isNotEmpty()){
                        circulationList.add(fdd)
                    }

                }
                "2" -> {
                    val fdd =FlowDailyRecordDetail(content = it.htDailyRecordDetail.content ?: "", type = "2",sort=it.htDailyRecordDetail.sort)
                    circulationList.add(fdd)
                }

            }
        }



        if(isFirst){
            circulationDailyRecord.flowDailyRecordDetailList = circulationList
        }else{
            circulationDailyRecord.flowRecordDetailList = circulationList

        }



        return circulationDailyRecord
    }

    /**
     * Depth-first search of the dept tree for the node whose id, as a string, equals the stored
     * dept id. Each sibling before a match is searched recursively, and the break only ends the
     * current level, so callback can run more than once when the id appears at several depths. It
     * is not called at all when nothing matches.
     */
    fun getCurrentCompanyDept(companyDetailBean: CompanyDetailBean, callback:(CompanyDetailBean)->Unit){
        val currentDeptId = SPManagerUtils.getDeptId() ?: ""


        LogUtil.d("流转接收人 当前节点id: $currentDeptId")


        //解析子部门的列表

        companyDetailBean.children?.apply {

            for(i in indices){
                if(this[i].id?.toString() == currentDeptId){
                    LogUtil.d("流转接收人 查询到一致的数据:${this[i].label} ${this[i].id}")


                    callback.invoke(this[i])
                    break
                }else{
                    getCurrentCompanyDept(this[i],callback)
                }
            }

        }


    }




    /**
     * Copies only the detail list into a new FlowRecordDetails and marks it as not a reply.
     */
    fun toAdapterData(item: CirculationRecordItemBean):FlowRecordDetails{

        val data = FlowRecordDetails()

        data.flowRecordDetailList = item.flowDailyRecordDetailList

        data.replyData = false
        return  data

    }

    /**
     * @param pattern 解析用的时间格式
     * */
    fun String.elapsedTime(pattern:String = "yyyy-MM-dd HH:mm:ss"): String {





        // Formats a timestamp string relative to now: the same day gives HH:mm, the same year
        // gives MM-dd, and older times give yyyy-MM-dd. parse throws ParseException when the text
        // does not fit pattern. A new formatter per call is reused through applyPattern for the
        // output.
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val parsed = Calendar.getInstance()




        val now = Calendar.getInstance()
        parsed.time = simpleDateFormat.parse(this)
        now.time = Date()

        // Days are compared by DAY_OF_YEAR only inside the same-year branch; otherwise the same
        // day number in different years would match.
        return if (now[Calendar.YEAR] == parsed[Calendar.YEAR]) {

            if (now[Calendar.DAY_OF_YEAR] == parsed[Calendar.DAY_OF_YEAR]) {
                simpleDateFormat.applyPattern("HH:mm")
                simpleDateFormat.format(parsed.time)
            } else {
                simpleDateFormat.applyPattern("MM-dd")
                simpleDateFormat.format(parsed.time)
            }
        } else {
            simpleDateFormat.applyPattern("yyyy-MM-dd")
            simpleDateFormat.format(parsed.time)
        }

    }



    /**
     * Renders a yyyy-MM-dd HH:mm:ss string as year年MM月dd日 followed by the weekday name,
     * zero-padding month and day by hand. Calendar.MONTH is 0-based, so a MONTH value of 2 prints
     * as 03.
     */
    fun getChineseWeekTime(oldTime: String): String {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = simpleDateFormat.parse(oldTime)

        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        //得到星期几
        val weekDay = calendar[Calendar.DAY_OF_WEEK]
        val weekDays = arrayListOf<String>("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so weekDay - 1 indexes the
        // Sunday-first list, and a value of 1 picks 星期日.
        val weekStr = weekDays[if (weekDay - 1 < 0) 0 else weekDay - 1]
        //返回到天
        return "${year}年${if (month + 1 < 10) "0${month + 1}" else month + 1}月${if (day < 10) "0${day}" else day}日 $weekStr"

    }


    /**
     * Same output from epoch milliseconds, interpreted in the default time zone that
     * Calendar.getInstance uses.
     */
    fun getChineseWeekTime(oldTime: Long): String {

        val calendar = Calendar.getInstance()
        calendar.time = Date(oldTime)


        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        //得到星期几
        val weekDay = calendar[Calendar.DAY_OF_WEEK]
        val weekDays = arrayListOf<String>("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

        val weekStr = weekDays[if (weekDay - 1 < 0) 0 else weekDay - 1]
        //返回到天
        return "${year}年${if (month + 1 < 10) "0${month + 1}" else month + 1}月${if (day < 10) "0${day}" else day}日 $weekStr"

    }


    /**
     * Same result as getChineseWeekTime(String), but the formatter pads the date through the
     * yyyy年MM月dd日 pattern; ParseException is declared for Java callers.
     */
    @Throws(ParseException::class)
    fun getChineseWeekTime1(oldTime: String): String {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = simpleDateFormat.parse(oldTime)


        //得到星期几
        val weekDay = calendar[Calendar.DAY_OF_WEEK]
        val weekDays = arrayListOf<String>("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        simpleDateFormat.applyPattern("yyyy年MM月dd日")
        val timeStr = simpleDateFormat.format(calendar.time)
        val weekStr = weekDays[if (weekDay - 1 < 0) 0 else weekDay - 1]
        //返回到天
        return "$timeStr $weekStr"

    }

    /**
     * Drops the seconds by parsing yyyy-MM-dd HH:mm:ss and reformatting as yyyy-MM-dd HH:mm; any
     * other layout throws ParseException.
     */
    fun getShorTime(oldTime: String):String{
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = simpleDateFormat.parse(oldTime)
        simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm")
        return simpleDateFormat.format(calendar.time)

    }




    /**
     * Returns the first non-empty content among type "2" details. The loop runs over every entry,
     * but once textStr is set, later matches are ignored. The result is empty when there is no
     * match or no list.
     */
    fun getFirstCirculationText(circulationRecordItemBean: CirculationRecordItemBean): String {


        var textStr = ""
        circulationRecordItemBean.flowDailyRecordDetailList?.forEach {

            if (it.type == "2") {
                if (!it.content.isNullOrEmpty() && textStr.isEmpty()) {

                    textStr = it.content!!
                }

            }

        }

        return textStr

    }

    /**
     * Returns the first URL of the first type "1" detail that has photoUrls, taken after splitting
     * through ids2List.
     */
    fun getFirstCirculationImage(circulationRecordItemBean: CirculationRecordItemBean): String {


        var imageStr = ""
        circulationRecordItemBean.flowDailyRecordDetailList?.forEach {

            if (it.type == "1") {
                if (!it.photoUrls.isNullOrEmpty() && imageStr.isEmpty()) {

                    imageStr = it.photoUrls!!.ids2List()[0]
                }

            }

        }

        return imageStr

    }



    /**
     * Returns the first entry of the form's photoUrls, or empty when the field is null.
     */
    fun getFirstCirculationImage(circulationRecordItemBean: CirculationFormItemBean): String {


        return if(circulationRecordItemBean.photoUrls == null){
            ""
        }else{
            circulationRecordItemBean.photoUrls!!.ids2List()[0]
        }

    }


    /**
     * Returns the first non-empty audioUrl among type "0" details, or empty when there is none.
     */
    fun getCirculationAudioUrl(circulationRecordItemBean: CirculationRecordItemBean): String {


        var audioStr = ""
        circulationRecordItemBean.flowDailyRecordDetailList?.forEach {

            if (it.type == "0") {
                if (!it.audioUrl.isNullOrEmpty() && audioStr.isEmpty()) {

                    audioStr = it.audioUrl!!
                }

            }

        }

        return audioStr

    }







    /**
     * Maps the record creator's name, id and avatar into a DeptUserBean.
     */
    fun FlowRecordDetails.toDeptUser():DeptUserBean{
        return DeptUserBean(
            realName = this.createByName,
            userId = this.createBy,
            avatar = this.createByAvatar
        )
    }




    /**
     * Creates a DefaultDecoration on the RecyclerView's context, lets block configure it, then
     * adds it and returns the view for chaining. Every call adds another decoration, so calling it
     * again stacks dividers.
     */
    inline fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {

        val decoration = DefaultDecoration(context)
        block(decoration)
        addItemDecoration(decoration)
        return this
    }

    /**
     * Same pattern with a SpaceItemDecoration constructed as (1, 1, true) before block adjusts it.
     */
    inline fun RecyclerView.gridDivider(block: SpaceItemDecoration.() -> Unit): RecyclerView {

        val decoration = SpaceItemDecoration(1,1,true)
        block(decoration)
        addItemDecoration(decoration)
        return this
    }



    //dp to px 公式
    fun dp2px(dipValue: Float): Int {
        // Rounds to nearest by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5 +
        // 0.5, which is 28 px. It uses the application's resources, not an Activity's.
        val scale = ChenShouApplication.instance.resources?.displayMetrics?.density
        return (dipValue * scale!! + 0.5f).toInt()
    }

    /**
     * Reads every line and appends them without separators, so "a\nb" comes back as "ab". The
     * stream is decoded with the platform default charset. The finally block closes both streams
     * whether reading succeeds or throws; null is returned only when reading throws.
     */
    fun getStringByInputStream(inputStream: InputStream): String? {
        //1.定义字符串，读取文件
        //2.根据inputStream输入字节流对象创建BufferedReader字符缓冲流对象
        val br = BufferedReader(InputStreamReader(inputStream))
        try {
            val sb = StringBuilder()
            var line: String? = null
            //3.按照每行的方式读取字符缓冲流中的数据
            while (((br.readLine()).also { line = it }) != null) {
                //4.记录每次读取的数据到字符串中
                sb.append(line)
            }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream.close()
                br.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
    /**
     * Null-safe emptiness test: null and empty collections both give false.
     */
    fun <T> Collection<T>?.isNotNullOrEmpty() = (this != null && isNotEmpty())





    /**
     * Builds a tag's full path by recursing to the root first, so the text reads from root to
     * leaf; parents A and B over leaf C give "A-B-C". Only each separator is recoloured by
     * updateBlueLine, while names keep the builder's style.
     */
    fun getTagInfoWholeContent(tagInfoBean: TagInfoBean, ssb: SpannableStringBuilder) {

        if (tagInfoBean.parentTag != null) {

            getTagInfoWholeContent(tagInfoBean.parentTag!!, ssb)
            ssb.append("-")
            updateBlueLine(ssb)
        }

        ssb.append(tagInfoBean.htTagInfo.content)
    }

    /**
     *
     * @param needLimitLength 是否需要限制 子节点的长度
     * @param limitLength 所有节点最大保持几个中文字符宽度
     * */
    fun getWbsInfoWholeContent(
        tagInfoBean: StoreyInfoBean,
        ssb: SpannableStringBuilder,
        fixStr: String = "-",
        needLimitLength: Boolean = false,
        limitLength:Int = 8
    ) {

        // Same root-first walk for WBS nodes with a configurable separator. With needLimitLength
        // set, every node name, ancestors included, is cut by getWbsSingleStr(limitLength). Only
        // the last character of fixStr gets coloured, because updateBlueLine spans just the final
        // character.
        if (tagInfoBean.parentTag != null) {

            getWbsInfoWholeContent(tagInfoBean.parentTag!!, ssb, fixStr, needLimitLength, limitLength)
            ssb.append(fixStr)
            updateBlueLine(ssb)

        }

        if (needLimitLength) {
            ssb.append(tagInfoBean.htStoreyInfo.content.getWbsSingleStr(limitLength))
        } else {
            ssb.append(tagInfoBean.htStoreyInfo.content)
        }


    }




    /**
     * Colours only the builder's last character with the fixed #999999 colour. On an empty builder
     * the range would start at -1 and setSpan throws; the catch logs that instead of failing.
     */
    fun updateBlueLine(ssb: SpannableStringBuilder) {


        try {
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999")), ssb.length - 1, ssb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
            LogUtil.d("设置文本颜色报错:${e.message}")
        }
    }







    /**
     * Truncates at the first dot without rounding: "12.9" gives "12", ".5" gives an empty result,
     * and text without a dot is returned as is.
     */
    fun optDoubleString(tid: String): String {
        var bailContent = tid
        if (tid.contains(".")) {
            bailContent = tid.substring(0, tid.indexOf("."))
        }
        return bailContent
    }

    /**
     * Same test as showProjectTagList: true only when the login dept's type is "2".
     */
    fun hasWbsPermission() = SPManagerUtils.getLoginDeptInfo()?.type?.let { it == "2" } ?: false









    /**
     * 所有值都为空时返回 true
     * */
    fun isEmptyProjectInfo(mapData:HashMap<String,String>):Boolean{
        // An empty map also counts as empty; one non-empty value anywhere makes the result false.
        var isEmpty = true
        mapData.entries.forEach {

            if(it.value.isNullOrEmpty().not()){
                isEmpty = false
            }
        }
        return isEmpty
    }




    /**
     * 获取 H5 包下载路径
     * */
    fun getH5PatchDir(): String {
        // Uses app-specific external files storage when external storage is mounted, else the
        // internal app data directory, and appends cs_h5_patch. isH5ZipFileExists probes under
        // this root.
        val patchPath = if (SDCardUtils.isSDCardEnableByEnvironment()){PathUtils.getExternalAppFilesPath()}else{
            PathUtils.getInternalAppDataPath()

        }
        return patchPath + File.separator + "cs_h5_patch"


    }

    /**
     * 本地下载的Zip包 是否存在
     * */
    fun isH5ZipFileExists(): Boolean {

        val zipFile =
            UriUtils.uri2File(Uri.parse("file://${getH5PatchDir() + File.separator + "dist" + File.separator + "index.html"}"))

        if (zipFile.exists()) {
            return true
        } else {
            return false

        }
    }

    /**
     * Opens WebViewActivity with the URL and title under the "h5_url" and "h5_title" keys and sets
     * is_local_web to true.
     */
    fun openPrivacyPage(context: Context) {

        val bundle = Bundle()
        bundle.putString("h5_url", CsUrls.privacyUrl)
        bundle.putBoolean("is_local_web", true)
        bundle.putString("h5_title", "隐私协议")
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)

    }

    /**
     * Same launch for the memo page, without the is_local_web flag.
     */
    fun openMemo(context:Context) {
        val bundle = Bundle()
        bundle.putString("h5_url",CsUrls.memo)
        bundle.putString("h5_title", "备案")
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Same launch as openPrivacyPage for the user agreement, also with is_local_web set to true.
     */
    fun openUserAgreement(context: Context) {
        val bundle = Bundle()
        bundle.putString("h5_url", CsUrls.protocolUrl)
        bundle.putBoolean("is_local_web", true)
        bundle.putString("h5_title", "用户协议")
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }





    /**
     * Calls the WebSettings setter through reflection, passing false to turn off universal access
     * from file URLs. A lookup or invoke failure is printed and the WebView keeps its current
     * setting.
     */
    fun setAllowUniversalAccessFromFileURLs(webView: WebView) {
        try {
            val clazz: Class<*> = webView.settings.javaClass
            val method: Method = clazz.getMethod(
                "setAllowUniversalAccessFromFileURLs",
                java.lang.Boolean.TYPE
            )
            method.invoke(webView.settings, false)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }


    /**
     * Runs func on a new transaction and commits with commitAllowingStateLoss. It does not throw
     * after state is saved, but such a commit can be lost if the activity is recreated.
     */
    inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
        beginTransaction().func().commitAllowingStateLoss()
    }



    /**
     * 获取高德地址
     * */
    suspend fun getAmapAddress(
        coroutineScope: CoroutineScope, amapLat: Double, amapLong: Double,

        ): RegeocodeAddress? {

        // Turns the callback-based AMap reverse geocode into a suspend call: the launched
        // coroutine starts the lookup, and the continuation resumes with the address, or null,
        // when the callback fires. The callback has to fire exactly once, because a second resume
        // throws IllegalStateException and no call leaves the caller suspended. A cancelled
        // coroutineScope never runs the launch.
        return suspendCoroutine<RegeocodeAddress?> { continuation ->
            coroutineScope.launch {

                val callback: (Int, RegeocodeAddress?) -> Unit = { i, regeocodeAddress ->
                    LogUtil.d("地址信息回调:$i 内容:$regeocodeAddress")
                    continuation.resume(regeocodeAddress)
                }
                NavigationUtilty.getAMapAddress(amapLat, amapLong, callback)
            }


        }
    }


    /**
     * 是否有网络
     * */
    suspend fun CoroutineScope.hasNetwork(context: Context) = NetWorkUtil.isNetworkAvailable(context)

    /**
     * Runs the availability check on Dispatchers.IO inside the receiver scope and resumes the
     * caller with the result. If the scope is already cancelled, the launch does not run and the
     * caller stays suspended.
     */
    suspend fun CoroutineScope.hasNetworkV2(context: Context) = suspendCoroutine<Boolean> { continuation ->

        launch (Dispatchers.IO){
            continuation.resume(NetWorkUtil.isNetworkAvailable(context))
        }



    }

    /**
     * 同上，作用域作为参数传入（JVM 名与上面的扩展函数区分）
     */
    @JvmName("hasNetworkV2InScope")
    suspend fun hasNetworkV2(scope: CoroutineScope, context: Context) = scope.hasNetworkV2(context)


    /**
     * 获取 所有明细中的图片地址 列表
     * */
    fun getCirculationImageList(list: List<FlowRecordDetails>): List<String> {

        // Flattens the photoUrls of every detail in every record, in order and keeping duplicates;
        // details without photoUrls are skipped.
        val ids = arrayListOf<String>()

        list.forEach{
            it.flowRecordDetailList?.forEach { it2 ->

                if(it2.photoUrls != null){
                    ids.addAll(it2.photoUrls!!.ids2List())
                }
            }
        }

        return ids

    }

    /**
     * Filters a dept forest by searchKey, keeping a node when its label contains the key or any
     * descendant's does. Kept nodes are the same objects with children and isExpand changed in
     * place, so the source list is altered too.
     */
    fun updateLoginDeptSelectInfo(newDeptAllList: List<CompanyDetailBean>, searchKey: String): List<CompanyDetailBean> {
        //过滤 匹配的数据
        val filterList = arrayListOf<CompanyDetailBean>()
        newDeptAllList.forEach {


            updateCompanyDetailBean(it, searchKey)?.let { realData ->

                filterList.add(realData)
            }
        }


        return filterList


    }


    private fun updateCompanyDetailBean(
        companyDetailBean: CompanyDetailBean,
        searchKey: String
    ): CompanyDetailBean? {

        // Children are filtered first (post-order). Matching is case-sensitive, and a null label
        // never matches.
        val isContain = companyDetailBean.label?.contains(searchKey) ?: false

        val filterItemList = arrayListOf<CompanyDetailBean>()
        //递归

        companyDetailBean.children?.forEach {

            updateCompanyDetailBean(it, searchKey)?.apply {
                filterItemList.add(this)
            }
        }
        // With no matching descendants, children is cleared, so a matching parent loses all of its
        // children. A node with matching descendants stays even when its own label does not match:
        // key "A" on root R with children A1 and B1 keeps R expanded with only A1.
        if (filterItemList.isEmpty()) {
            companyDetailBean.children = null

            if (isContain) {
                companyDetailBean.isExpand = true
                return companyDetailBean
            } else {
                return null
            }


        } else {
            //如果有合适子列表 还是需要的
            companyDetailBean.isExpand = true
            companyDetailBean.children = filterItemList
            return companyDetailBean
        }


    }


    /**
     * Keeps maxLength - 1 characters and adds an ellipsis, so the result is exactly maxLength
     * long: with 8, "ABCDEFGHIJ" becomes "ABCDEFG…". A maxLength of 0 with non-empty text makes
     * substring throw.
     */
    fun String.getWbsSingleStr(maxLength:Int = 8): String {

        //如果太长就做 截取
        return if (this.length > maxLength) {
            this.substring(0, maxLength - 1) +"…"
        } else {
            this
        }
    }




    /**
     * 查询两个集合的纽带数据
     * */
    fun getNewAndOldListMixResult(listNew: List<String>, listOld: List<String>): Triple<List<String>,List<String>,List<String>> {


        //都包含的
        val containListData = arrayListOf<String>()



        //新列表独有的
        val newListHasData = arrayListOf<String>()
        //老列表独有的
        val oldListHasData = arrayListOf<String>()

        //得到新的数据 查询重复数据
        val mergeList = arrayListOf<String>()
        // Returns (in both, only in new, only in old) over the distinct union, ordered with old
        // items first: old [a, b] and new [b, c] give ([b], [c], [a]). Each contains call scans a
        // list, so the cost grows with the product of the sizes.
        mergeList.addAll(listOld)
        mergeList.addAll(listNew)

        mergeList.distinct().forEach {
            val containsNew = listNew.contains(it)
            val containsAdapter = listOld.contains(it)

            if (containsNew) {
                if (containsAdapter) {

                    containListData.add(it)
                } else {
                    newListHasData.add(it)
                }
            } else {
                if (containsAdapter) {

                    oldListHasData.add(it)
                } else {
                    //跟啥没关系的数据
                    LogUtil.d("警告: 这个数据不对 getTwoListMixResult :$it")

                }

            }


        }


        return Triple(containListData,newListHasData,oldListHasData)

    }


    /**
     * 查询两个集合的纽带数据
     * */
    fun getNewAndOldListLongMixResult(listNew: List<Long>, listOld: List<Long>): Triple<List<Long>,List<Long>,List<Long>> {


        //都包含的
        val containListData = arrayListOf<Long>()



        //新列表独有的
        val newListHasData = arrayListOf<Long>()
        //老列表独有的
        val oldListHasData = arrayListOf<Long>()

        //得到新的数据 查询重复数据
        val mergeList = arrayListOf<Long>()
        // Long version with the same triple layout and ordering: old [1, 2] and new [2, 3] give
        // ([2], [3], [1]).
        mergeList.addAll(listOld)
        mergeList.addAll(listNew)

        mergeList.distinct().forEach {
            val containsNew = listNew.contains(it)
            val containsAdapter = listOld.contains(it)

            if (containsNew) {
                if (containsAdapter) {

                    containListData.add(it)
                } else {
                    newListHasData.add(it)
                }
            } else {
                if (containsAdapter) {

                    oldListHasData.add(it)
                } else {
                    //跟啥没关系的数据
                    LogUtil.d("警告: 这个数据不对 getTwoListMixResult :$it")

                }

            }


        }


        return Triple(containListData,newListHasData,oldListHasData)

    }

    /**
     * Rounds up rather than to nearest: 3dp at density 2.75 is 8.25 and gives 9 px, where dp2px
     * would give 8. The context can be any context, since only its display metrics are read.
     */
    fun forDp2Px(context: Context, dip: Int): Int {

        // 水印图也用应用的 context 生成, 不一定是 Activity
        val metrics = context.resources.displayMetrics

        return ceil((dip * metrics.density).toDouble()).toInt()

    }


    /**
     * Float overload with the same rounding up.
     */
    fun forDp2Px(context: Context, dip: Float): Int {

        // 水印图也用应用的 context 生成, 不一定是 Activity
        val metrics = context.resources.displayMetrics

        return ceil((dip * metrics.density).toDouble()).toInt()

    }


    //将sp值转换为px值
    fun sp2px(sp: Int): Int {
        // Uses Resources.getSystem() metrics instead of the app's, and truncates toward zero
        // instead of rounding.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    //将sp值转换为px值
    fun sp2px(sp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Left-to-right, two-colour linear gradient on a rectangle. radii follows
     * GradientDrawable.setCornerRadii: eight values, an x/y pair per corner, starting top-left and
     * going clockwise.
     */
    fun getGradientDrawable(startColor: Int, endColor: Int, radii: FloatArray): GradientDrawable {
        val mGradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                startColor,
                endColor
            )
        ) //方向，颜色
        mGradientDrawable.shape = GradientDrawable.RECTANGLE //矩形
        mGradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT //线性渐变
        mGradientDrawable.cornerRadii = radii
        return mGradientDrawable
    }

    /**
     * Converts 0..1 to a two-digit hex alpha: 0.5 rounds 127.5 up to 128, giving "80"; 0.02 gives
     * 5, padded to "05". The input is not clamped, so 1.5 gives "17f".
     */
    fun getHexAlpha(oldAlpha: Float): String {

        // oldAlpha 为 0~1 的小数
        var hexString = Integer.toHexString(Math.round(255 * oldAlpha)) // 转成不透明度的 16 进制
        if (hexString.length < 2) {
            hexString = "0$hexString"
        }

        return hexString
    }

    /**
     * 通知刷新流转列表
     * */
    fun updateRecordPageList(){
        // The timestamp is only the payload. postValue may be called from any thread, and several
        // posts made before the main thread runs are delivered as the last one.
        LiveDataBus.with<Long>("update_record").postValue(System.currentTimeMillis())
    }

    /**
     * 提示读取新的图片
     * @param retainChoice true 更新 false 丢弃
     * */
    fun updateGalleryPageList(retainChoice:Boolean = false){
        // retainChoice travels with the timestamp in GalleryLiveBean; every call inside this
        // object uses the default false.
        LiveDataBus.with<GalleryLiveBean>("update_gallery").postValue(GalleryLiveBean(System.currentTimeMillis(),retainChoice))
    }

    /**
     * 通知刷新联系单列表
     * */
    fun updateFormPageList(){
        // Same timestamp signal on the "update_form" channel.
        LiveDataBus.with<Long>("update_form").postValue(System.currentTimeMillis())
    }


    /**
     * 更新本地缓存的 部门信息
     * */
    fun updateLocalDeptInfoForChange(list:List<CompanyDetailBean>,callBack:(CompanyDetailBean)->Unit){
        // Searches the whole dept tree for nodes whose id equals the stored login dept's id and
        // passes each match to callBack. A node's children are searched only when the node itself
        // does not match. Nothing happens when no login dept is stored.
        val localDeptInfo = SPManagerUtils.getLoginDeptInfo()
        if(localDeptInfo != null){

            list.forEach {

                if(it.id == localDeptInfo.id){

                    callBack.invoke(it)
                }else{

                    //寻找子节点
                    it.children?.apply {
                        if(isNotEmpty()){
                            //寻找子节点
                            updateLocalDeptInfoForChange(it.children!!,callBack)
                        }

                    }
                }

            }
        }

    }


    /**
     * Extension form of createSnapshot, fixed to RGB_565.
     */
    fun View.createSnapshot(scale: Float = 1f): Bitmap = createSnapshot(this, scale, Bitmap.Config.RGB_565)


    /**
     * Only sends the local "start_get_location" broadcast; the work is done by whichever receiver
     * is registered for it.
     */
    fun setAlarmIntent() {
        val intent1 = Intent("start_get_location")


        LocalBroadcastUtil.sendLocalBroadcast(intent1)

    }




    /**
     * Returns the int versionCode of this app's own package; the NameNotFoundException is declared
     * for Java callers.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getCurrentVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(
            context.packageName, PackageManager.GET_ACTIVITIES
        ).versionCode
    }


    fun realGetSize(filePath: String) {


        val orientation = getImageOrientation(filePath)

    }







    /**
     * 是否需要上传数据
     * */
    fun needUploadData():Boolean{

        // True only when logged in and a non-empty dept id is stored.
        return SPManagerUtils.isLogin() && SPManagerUtils.getDeptId().isNullOrEmpty().not()


    }



    /**
     * Splits off a single trailing newline: when the text's only newline is its last character, it
     * returns the text before it and "\n" as two items, so "abc\n" gives ["abc", "\n"]. Every
     * other case, including no newline, one leading or middle newline, or several newlines,
     * returns the text as one item.
     */
    fun updateRecordDetailTxtByWrap(text:String):List<String>{

         LogUtil.d("新版键盘 当前文本的长度:${text.length} 当前文本:$text")
        val info:CharSequence = text
        if(info.contains("\n")){
            LogUtil.d("新版键盘 文本里面有换行符")
            // One scan finds the first newline from the front and the other finds the last from
            // the back; equal indices mean there is exactly one newline.
            var firstLine = -1
            var lastLine = -1

            //拿到第一个换行符
            for (index in 0 until info.length) {

                val word = info[index]
                val str = word.toString()

                if (str == "\n") {
                    firstLine = index
                    break
                }
            }

            for (index in info.length - 1 downTo 0) {
                val word = info[index]
                val str = word.toString()

                if (str == "\n") {
                    lastLine = index
                    break
                }
            }

            LogUtil.d("")
            LogUtil.d("新版键盘 第一个换行符的索引:$firstLine  最后一个换行符的索引:$lastLine")

            //两种情况处理
            if(firstLine ==lastLine){


                //只有一个换行符才需要 考虑情况
                if(firstLine == 0){


                    LogUtil.d("新版键盘 只有第一行是换行 忽略不处理")
                    //只有一个换行符 从0 开始到结束 什么都不用管
                    return listOf(text)
                }else if(firstLine == text.length - 1){

                    LogUtil.d("新版键盘 最后一行是换行 单独处理")
                    val firstStr = text.substring(0,firstLine)
                    return listOf(firstStr,"\n")
                }else{
                    LogUtil.d("新版键盘 中间一行是换行 单独处理")

                    return listOf(text)
                }
            }else{

                return listOf(text)

            }


        }


        LogUtil.d("新版键盘 文本里面没有换行符")

        return listOf(text)




    }


    /**
     * split("") yields an empty element at each end plus one element per character, so "ab"
     * becomes ["", "a", "b", ""]. Positions passed to block are therefore list indices, one more
     * than the character's index in the text. The INSERT, DELETE and CHANGE deltas are each passed
     * to block, and EQUAL ones are skipped.
     */
    fun findDiffText(oldText:String,newText:String, block:(EditTextChangeBean)->Unit){

        //按字符拆分后比较差异
        val oldList = oldText.split("").toList()
        val newList = newText.split("").toList()

        // DiffUtils compares the two character lists and returns the deltas in order; block is
        // called once per non-equal delta, in that order.
        val patch = DiffUtils.diff(oldList, newList)

        patch.deltas.forEach {
            if(it.type==null){
                return@forEach
            }
            when(it.type){
                DeltaType.EQUAL -> {
                    //没有文字改变
                }
                DeltaType.INSERT -> {
                    LogUtil.d("文本校对 新增:${it.target.position+1}  :${it.target.lines}")

                    block.invoke(EditTextChangeBean(DeltaType.INSERT,it.target.position,it.target.lines))
                }

                DeltaType.DELETE->{
                    LogUtil.d("- ${it.source.position+1} ${it.source.lines}")

                    LogUtil.d("文本校对 删除: -  ${it.source.position+1}   删除的文案:${it.source.lines}")


                    block.invoke(EditTextChangeBean(DeltaType.DELETE,it.source.position,it.source.lines))
                }

                DeltaType.CHANGE -> {

                    val source = it.source
                    val target = it.target
                    block.invoke(EditTextChangeBean(DeltaType.CHANGE,source.position,source.lines,target.position,target.lines))
                    LogUtil.d("文本校对 修改:\$- ${source.position+1} ${source.lines}+ ${target.position+1} ${target.lines}")
                }
            }
        }

    }



    /**
     * Concatenates with no separator, which undoes a per-character split: ["a", "b"] gives "ab".
     */
    fun List<String>.toAllText():String{
        val text = StringBuilder()

        forEach {
            text.append(it)
        }
        return text.toString()
    }

    /**
     * Steps alpha up by 0.1 and jumps straight to 1 above 0.9: 0.5 gives 0.6, and 0.95 gives 1.0.
     */
    fun getTitleAlpha(oldAlpha:Float):Float{

        return if(oldAlpha > 0.9){
            1.0f
        }else{
            oldAlpha+0.1f
        }

    }






}
