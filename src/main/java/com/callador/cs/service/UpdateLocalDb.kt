/*
 * Fills in the user id and department fields of locally stored camera and file records for a
 * logged-in user, then refreshes the record, form and gallery lists. A lazily created singleton
 * owns a one-thread executor. Each public entry point hands its work to that executor, which
 * launches an IO coroutine that first makes sure a uid is known, counts the rows needing the
 * change, and only then runs the bulk update. The private suspend helpers turn coroutine or
 * callback work into a single awaited value through suspendCoroutine.
 */
package com.callador.cs.service

import com.callador.cs.ChenShouApplication
import com.callador.cs.db.CsDatabase
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.response.UserDataWrapper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

//本地数据库名
const val CHENSHOU_DB_NAME = CsDatabase.DB_NAME

class UpdateLocalDb private constructor() {


    /**
     * Built once in init, so every call on this instance shares the same pool.
     */
    @Volatile
    private var mExecuteDb: ThreadPoolExecutor?=null

    init {
        initBase()
    }

    private fun initBase() {
        mExecuteDb = initExecutors(1,1,"db")
    }

    /**
     * With core and max both 1, the keep-alive time never applies. When the single thread is busy
     * and all BLOCK_QUEUE_SIZE (1000) slots are taken, CallerRunsPolicy runs the task on the
     * submitting thread instead of rejecting it.
     */
    fun initExecutors(coreCount: Int, maxCount: Int,threadName: String): ThreadPoolExecutor {
        return ThreadPoolExecutor(
            coreCount,
            maxCount,
            keepAliveTime.toLong(),
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>(
                BLOCK_QUEUE_SIZE
            ),
            object : ThreadFactory {
                // Every thread of a pool gets the same name, "db" for the pool from initBase.
                override fun newThread(r: Runnable): Thread = Thread(r, threadName)
            },
            ThreadPoolExecutor.CallerRunsPolicy()
        )
    }




    /**
     *更新uid到数据库   登陆的时候就绑定上去的uid
     */
    fun  binUidToDbList() {
        // Nothing is queued for a logged-out user.
        if (!SPManagerUtils.isLogin())return
        mExecuteDb?.execute {
            // The executor task only launches a coroutine and returns at once, so the database
            // work itself runs on Dispatchers.IO rather than on the pool thread.
            val scope = MainScope()
            scope.launch(Dispatchers.IO){
                // A missing user info and a missing userId both become 0, which is handled as "no
                // uid".
                val uid =SPManagerUtils.getUserInfo()?.userId ?: 0L

                // With no uid, the user info is fetched from the network, stored through
                // getInfoSuccess, and this method is called again to read the stored uid. A failed
                // request or an empty user simply ends the attempt without retrying.
                if (uid<=0){
                    LogUtil.d("数据迁移   更新db库 没有获取到uid  重新走网络")
                    val result = LoginRepository().getUserInfo()
                    if (result is CsResult.Success){
                        (result.data as UserDataWrapper?)?.user?.let { wp->
                            LogUtil.d("更新用户id 补充获取用户信息 因为uid为0")
                            AppExt.getInfoSuccess(wp,false,false)
                            binUidToDbList()
                        }
                    }
                    return@launch
                }

                // A count of zero or less skips the flag change and the page refresh entirely.
                val dbCount = getUpdateDbUidCount(this)
                if (dbCount<=0){
                    LogUtil.d("当前是否有需要更新UID 的数据 为0")
                    return@launch
                }else{
                    LogUtil.d("当前是否有需要更新UID 的数据 为:$dbCount")
                }

                LogUtil.d("数据迁移   更新db库 有获取到uid:$uid")
                //设置同步db期间 暂停上传
                ChenShouApplication.isSynDbUidFinish = false
                val result = justUpdateDbUidData(this,uid)
                LogUtil.d("数据迁移   更新db uid 结果:$result")
                //设置同步db期间完成 继续上传
                ChenShouApplication.isSynDbUidFinish = true
                if (result){
                    //更新记录页面
                    AppExt.updateRecordPageList()
                    //更新表单页面
                    AppExt.updateFormPageList()
                    //更新影音页面
                    AppExt.updateGalleryPageList()
                }
            }
        }
    }

    /**
     * 更改了db的uid  返回是否成功
     */
    private suspend fun justUpdateDbUidData(scope: CoroutineScope,uid: Long)
    = suspendCoroutine<Boolean> {
        // The result only becomes 1 if the update block reaches its end, so the caller gets true
        // only after both tables were updated.
        var result = 0
        scope.launch {
            //变更db cameraData的uid
            DaoUtils.update(CHENSHOU_DB_NAME) { db ->
                db.cameraData().updateUidAll("",uid)
                db.fileManagerData().updateUidAll("",uid)
                result = 1
            }
            it.resume(result == 1)
        }
    }

    /**
     * 更改并且补充了db其他参数
     */
    fun  bindDeptToUser(appDeptId:String) {
        if (!SPManagerUtils.isLogin())return
        mExecuteDb?.execute {
            val scope = MainScope()
            scope.launch(Dispatchers.IO){
                //更新db组织  获取网络上的部门组织 如果uid为0 重新获取用户信息  更新到现有条目列表
                val uid = AppExt.currentUid
                LogUtil.d("数据迁移   更新dept    appDeptId:$appDeptId  uid:$uid")
                if (uid<=0){
                    LogUtil.d("数据迁移   更新dept   补充获取接口信息")
                    val result = LoginRepository().getUserInfo()
                    if (result is CsResult.Success){
                        (result.data as UserDataWrapper?)?.user?.let { wp->
                            AppExt.getInfoSuccess(wp,false,false)
                            bindDeptToUser(appDeptId)
                        }
                    }
                    return@launch
                }

                // Counts the rows that need department data for this uid. Zero or less ends the
                // run early.
                val dbCount = getUpdateDbDeptCount(this,uid)
                if (dbCount<=0){
                    LogUtil.d("当前是否有需要更新db组织数据  为空")
                    return@launch

                }else{
                    LogUtil.d("当前是否有需要更新db组织数据  为:$dbCount")
                }

                //设置同步db期间 暂停上传
                ChenShouApplication.isSynDbDeptFinish = false
                //需要及时更新到列表
                val result = justUpdateDeptDbData(this,appDeptId, uid)
                LogUtil.d("数据迁移   更新dept  结果:$result")
                //设置同步db期间完成 继续上传
                ChenShouApplication.isSynDbDeptFinish = true
                if (result){
                    //更新记录页面
                    AppExt.updateRecordPageList()
                    //更新表单页面
                    AppExt.updateFormPageList()
                    //更新影音页面
                    AppExt.updateGalleryPageList()
                    LogUtil.d("自动上传 数据同步更新组织信息 补充上传")
                    // Only after a successful update are the pages refreshed and an upload of all
                    // data started.
                    UploadExecutors.instance.autoLoadAllData()
                }
            }
        }
    }

    private suspend fun justUpdateDeptDbData(scope: CoroutineScope,appDeptId: String,uid:Long)
            = suspendCoroutine<Boolean> {
        // Same pattern as justUpdateDbUidData: true only when all four department updates in the
        // block have run.
        var result = 0
        scope.launch {
            //变更db的组织信息
            DaoUtils.update(CHENSHOU_DB_NAME) { db ->

                db.cameraData().updateDeptIdCamera("",appDeptId,uid)
                db.cameraData().updateAppDeptIdCamera("",appDeptId,uid)

                db.fileManagerData().updateAppDeptIdFile("",appDeptId,uid)
                db.fileManagerData().updateDeptIdFile("",appDeptId,uid)
                result = 1
            }
            it.resume(result == 1)
        }
    }

    /**
     * The resumption is handed to countNoUidRecords, which must resume it exactly once: no resume
     * leaves the caller suspended, and a second resume throws.
     */
    private suspend fun getUpdateDbUidCount(scope: CoroutineScope)
            = suspendCoroutine<Int> {
        scope.launch {
            //查询需要更新的db条目uid 是否为0 (各表之和, 调用方只看是否大于0)
            countNoUidRecords(Ref.IntRef(), it)
        }
    }

    /**
     * The running total starts at 0 and is passed on with the continuation, which
     * updateDbDeptCount must resume.
     */
    private suspend fun getUpdateDbDeptCount(scope: CoroutineScope,uid:Long)
    = suspendCoroutine<Int> {
        scope.launch {
            //查询一共需要更新组织的db条目个数
            updateDbDeptCount(uid, 0, it)
        }
    }




    /**
     * With 8 processors, corePoolSize = max(2, min(7, 4)) = 4 and maximumPoolSize = 8 * 2 + 1 =
     * 17. The db pool built in initBase uses fixed sizes of 1 instead.
     */
    companion object{

        /**
         * CPU 核心数
         */
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

        /**
         * 核心线程数=2~4之间
         */
        val corePoolSize: Int =
            Math.max(2, Math.min(CPU_COUNT - 1, 4))

        /**
         * 最大线程数
         */
        val maximumPoolSize: Int = CPU_COUNT * 2 + 1

        @Volatile
        private var singleton: UpdateLocalDb? = null

        /**
         * 创建线程, 存活 20 毫秒
         */
        private const val keepAliveTime = 20

        /**
         * 线程队列大小
         */
        private const val BLOCK_QUEUE_SIZE = 1000

        /**
         * Double-checked locking on the class object. The volatile field plus the second null
         * check inside the lock ensure that two racing callers still create only one instance.
         */
        fun getInstance(): UpdateLocalDb? {
            if (singleton == null) {
                synchronized(UpdateLocalDb::class.java) {
                    if (singleton == null) {
                        singleton =
                            UpdateLocalDb()
                    }
                }
            }
            return singleton
        }
    }
}
