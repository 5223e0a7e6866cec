/*
 * Application class that sets process-wide defaults and shared static state, initializes
 * networking, key-value storage and utility libraries at creation, and watches activity
 * lifecycles. It registers two lifecycle callback objects. An anonymous one counts started
 * activities to spot the return from background to foreground, and may then set an alarm and ask
 * for a data re-upload. LifeCallback keeps the list of live activities and a foreground flag,
 * which exit, isForeground, isActivityOpened and haveActivities read. Push and audio setup runs in
 * onCreate only once the privacy policy flag is set; otherwise updateSdkInit has to be called
 * later.
 */
package com.callador.cs

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.multidex.MultiDex
import com.alex.voice.SPlayer
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.Utils
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.beans.WebImage
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.ExceptionHandler
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PushHelper
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.CsNet
import com.braveren.easy.Easy
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@HiltAndroidApp
class ChenShouApplication : ICSApplication(), CoroutineScope by MainScope() {

    companion object {
        //启动时间统计
        var startTime = 0L
        var formTime = 0L
        var dayTime = 0L
        var galleryTime = 0L
        var mainTime = 0L

        // 人员头像
        var webImage: WebImage? = null

        /**
         * 部门名称
         */
        var deptName: String? = null

        /**
         * 部门是否为空
         */
        var deptEmpty: Boolean? = true

        @Volatile
        var currentLocation: AMapLocation? = null

        /**
         * Assigned first thing in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ChenShouApplication

        /*
          当前新生成的日报记录
         */
        var currentNewDailyRecord: DailyRecord? = null

        //地图 最大的放大水平
        var maxMapZoomLevel = 20f

        //地图最小的放大水平
        var minMapZoomLevel = 3f

        //判断从header请求数据库和跟进客户同步是否完成
        var isSynDbUidFinish = true
        var isSynDbDeptFinish = true
        var msgCount = 0

        //知识库未读数
        @Volatile
        var unReadKnowledgeCount = 0

        //宽度界面
        val keyWidthMap = ConcurrentHashMap<String, Int>()

        /**
         * Reset to true by the anonymous lifecycle callback each time the started-activity count
         * drops to zero.
         */
        @Volatile
        var canReGetLocation = true

        // 是否在数据迁移中
        @Volatile
        var isMigration = false
    }

    /**
     * Runs in the constructor, before onCreate, so the default header and footer creators exist
     * before any SmartRefreshLayout is built.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.common_white_bg, R.color.tag_blue)
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the library inits below, so code they run can already reach the application
        // through instance.
        instance = this
        startTime = System.currentTimeMillis()
        CsNet.init(this, NeedInfoForNet())
        MMKV.initialize(this)
        Utils.init(this)
        initOtherThread()
        // Push and audio SDKs start here only when the privacy policy flag is already set.
        if (SPManagerUtils.isPrivacyPolicyShowed) {
            updateSdkInit()
        }
        // LifeCallback is registered before the counting callback, so mLifeCallback is set before
        // exit, isForeground or isActivityOpened can read it.
        initActivityLifeCallback()

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * 增加全局异常捕获
     */
    override fun initApp() {
        super.initApp()
        Easy.init(this, ExceptionHandler())
    }

    /**
     * attachBaseContext runs before onCreate, so classes in secondary dex files can load by the
     * time onCreate starts.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun getAppPackageName(): String {
        return packageName
    }

    fun updateSdkInit() {
        LogUtil.d("推送补充设置 115")
        UMConfigure.setLogEnabled(false)
        // preInit is called on the application before init gets the application context, keeping
        // that order inside PushHelper.
        PushHelper.preInit(this)
        PushHelper.init(applicationContext)
        SPlayer.init(this)
    }

    fun initOtherThread() {
        thread {
        }
    }

    private fun initActivityLifeCallback() {
        mLifeCallback = LifeCallback()
        registerActivityLifecycleCallbacks(mLifeCallback)
    }

    /**
     * Cleared after the first onActivityStarted, so the re-upload broadcast can't fire on the
     * app's very first start.
     */
    private var mIsFirstStart = true
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        @Volatile
        private var activityStartCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        // When A opens B, B starts first (count 2) and then A stops (count 1), so moving between
        // activities never reads as 0 to 1; only a return from background does.
        override fun onActivityStarted(activity: Activity) {
            activityStartCount++
            //当activityStartCount从0变为1的时候,说明应用从后台切到前台
            LogUtil.d("后台切到前台 $activityStartCount")
            //避免每次切换Activity的时候都会执行
            if (activityStartCount == 1) {
                LogUtil.d("应用从后台切到前台")
                // The alarm and the re-upload check run only when no saved location exists.
                if (SPManagerUtils.getCurrentLocation() == null) {
                    LogUtil.d("应用从后台切到前台 当前没有定位数据 重新获取一次")
                    AppExt.setAlarmIntent()
                    /**
                     * 触发一次补传机制处理
                     */
                    val timeStamp = System.currentTimeMillis() / 1000
                    // Current epoch seconds minus SPManagerUtils.autoUploadPerHour must be above
                    // 1, and this must not be the first start.
                    if (timeStamp - SPManagerUtils.autoUploadPerHour > 1 && !mIsFirstStart) {
                        LogUtil.d("补传机制处理  $timeStamp")
                        LocalBroadcastUtil.sendLocalBroadcast(Intent("auto_upload_user_datas"))
                    }
                }
            }
            mIsFirstStart = false
        }

        override fun onActivityResumed(activity: Activity) {

        }

        /**
         * 当activityStartCount从1变为0的时候,说明应用从前台切到后台
         */
        override fun onActivityStopped(activity: Activity) {
            // A count of 0 means no activity is started, so the app has gone to the background.
            activityStartCount--
            if (activityStartCount == 0) {
                //定位优化
                canReGetLocation = true
                LogUtil.d("定位优化  250 是否能重复获取:$canReGetLocation")
            }

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

    }

    // 集中管理Activity
    private lateinit var mLifeCallback: LifeCallback
    /**
     * mList is a CopyOnWriteArrayList, so forEach walks a snapshot and removals by
     * onActivityDestroyed during the loop can't throw. killProcess then ends the process whether
     * or not the finish calls have completed.
     */
    fun exit() {
        mLifeCallback.allActivity?.forEach {
            it?.finish()
        }
        Process.killProcess(Process.myPid())
    }

    fun isForeground(): Boolean {
        return mLifeCallback.isForeground
    }

    /**
     * Matches on the simple class name, so a class from another package with the same simple name
     * also counts as opened.
     */
    fun isActivityOpened(cls: Class<*>?): Boolean {
        if (cls == null) return false
        mLifeCallback.allActivity?.forEach { activity ->
            if (cls.simpleName == activity?.javaClass?.simpleName) {
                return true
            }
        }
        return false
    }

    /**
     * True while any activity created and not yet destroyed is in the list.
     */
    fun haveActivities(): Boolean = mLifeCallback.mActivityList.size > 0

    fun initDoraemonKit() {}

    private class LifeCallback : Application.ActivityLifecycleCallbacks {
        /**
         * Copy-on-write lets callers iterate while lifecycle callbacks add or remove entries.
         */
        val mActivityList: MutableList<Activity> = CopyOnWriteArrayList()
        var isForeground = false
        private var startedCount = 0
        val allActivity: List<Activity?>?
            get() = mActivityList

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            mActivityList.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++
            isForeground = true
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        /**
         * isForeground turns false only when every started activity has stopped, e.g. 2 started,
         * one stops, still true.
         */
        override fun onActivityStopped(activity: Activity) {
            // Counts started activities, like the counter in activityLifecycleCallbacks.
            startedCount--
            isForeground = startedCount > 0
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removing the activity drops its reference, so finished activities are neither held
            // nor returned by allActivity.
            mActivityList.remove(activity)
        }

    }

}
