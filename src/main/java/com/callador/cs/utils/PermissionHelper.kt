/*
 * Wraps the utilcode PermissionUtils request flow in app dialogs. request() asks for permissions
 * and sends the result either to the caller's callback or to a dialog that leads the user to the
 * app settings page. The rationale and explain dialogs pass the user's choice back to the
 * library's ShouldRequest handle, so the library waits on that answer before it goes on. Dialog
 * text maps permission strings to Chinese labels and drops unknown and duplicate ones.
 */
package com.callador.cs.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.callador.cs.dialog.CommonConfirmCancelDialog

object PermissionHelper {

    /**
     * Only onGranted runs when all are granted. When any permission is denied forever, the
     * settings dialog opens and neither callback runs. Otherwise the dialog lists the denied ones,
     * shown only when the context resolves to an activity, and then onDenied runs.
     */
    fun request(context: Context, callback: PermissionUtils.SimpleCallback, vararg permissions: String) {
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SingleCallback {
            override fun callback(
                isAllGranted: Boolean,
                granted: MutableList<String>,
                deniedForever: MutableList<String>,
                denied: MutableList<String>
            ) {
                LogUtils.d(isAllGranted, granted, deniedForever, denied)
                if (isAllGranted) {
                    callback.onGranted()
                    return
                }
                // deniedForever is checked before denied, so a mixed result returns here and the
                // caller never gets onDenied.
                if (deniedForever.isNotEmpty()) {
                    showOpenAppSettingDialog(context, deniedForever)
                    return
                }
                // A null activity only skips the dialog, and onDenied below still runs.
                ActivityUtils.getActivityByContext(context)?.run {
                    showOpenAppSettingDialog(context, denied)
                }
                callback.onDenied()
            }

            // Keeps the text after the last dot, so ["android.permission.CAMERA",
            // "android.permission.RECORD_AUDIO"] gives "[CAMERA, RECORD_AUDIO]". substring(2)
            // removes the leading ", ".
            fun permissions2String(permissions: List<String>): String {
                if (permissions.isEmpty()) {
                    return "[]"
                }
                val sb = StringBuilder()
                permissions.forEach {
                    val str = it.substring(it.lastIndexOf('.') + 1)
                    sb.append(", $str")
                }
                return "[${sb.substring(2)}]"
            }
        }).request()
    }


    /**
     * Resolves each permission to the label of its permission group. A permission with no group
     * goes to the next element through return@forEach, and unknown names are caught and logged.
     * Labels keep first-seen order without repeats.
     */
    fun getPermissionsName(context: Context, permissions: List<String>): List<String> {
        val packageManager = context.packageManager
        var permissionGroups: MutableList<String> = mutableListOf()

        permissions.forEach {
            try {
                val permissionInfo = packageManager.getPermissionInfo(it, 0)

                val permissionGroupInfo =
                    packageManager.getPermissionGroupInfo(permissionInfo.group ?: return@forEach, 0)
                val label = permissionGroupInfo.loadLabel(packageManager).toString()
                if (!permissionGroups.contains(label)) {
                    permissionGroups.add(label)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return permissionGroups
    }

    fun showRationaleDialog(
        context: Context,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest,
        permissions: List<String>
    ) {
        // Matches both group names and full READ_MEDIA_* strings. Unmatched entries become empty
        // and are filtered out, so ["CAMERA","LOCATION","CAMERA"] gives "拍照,定位".
        val permissionsTip = permissions.map {
            when (it) {
                "LOCATION" -> "定位"
                "STORAGE" -> "存储"
                "android.permission.READ_MEDIA_IMAGES" -> "图片"
                "android.permission.READ_MEDIA_AUDIO" -> "音频"
                "android.permission.READ_MEDIA_VIDEO" -> "视频"
                "CAMERA" -> "拍照"
                else -> ""
            }
        }.distinct().filter { it.isNotEmpty() }.joinToString(",")

        val dialog = CommonConfirmCancelDialog(context, "权限提示", "您已拒绝${permissionsTip}权限，请允许权限，否则将不能正常使用此功能", confirmText = "确定")
        dialog.setOnConfirmCancelListener(object : CommonConfirmCancelDialog.OnConfirmCancelListener {
            override fun onConfirm(value: Any?) {
                // The choice goes back to the library, which then requests again on true or stops
                // on false.
                shouldRequest.again(true)
            }

            override fun onCancel() {
                shouldRequest.again(false)
            }
        })
        dialog.showPopupWindow()
    }

    fun showExplainDialog(
        context: Context,
        denied: List<String>,
        shouldRequest: PermissionUtils.OnExplainListener.ShouldRequest
    ) {
        // The list is shown through List.toString, for example "[android.permission.CAMERA]".
        val dialog = CommonConfirmCancelDialog(context, "权限提示", "为了更好地提供功能，我们需要这些权限 $denied", confirmText = "确定")
        dialog.setOnConfirmCancelListener(object : CommonConfirmCancelDialog.OnConfirmCancelListener {
            override fun onConfirm(value: Any?) {
                shouldRequest.start(true)
            }

            override fun onCancel() {
                shouldRequest.start(false)
            }
        })
        dialog.showPopupWindow()
    }

    fun showOpenAppSettingDialog(context: Context, deniedForever: List<String>, onCancelAction: (()->Unit)? = null) {
        // Read and write external storage share one label, so [READ_EXTERNAL_STORAGE,
        // WRITE_EXTERNAL_STORAGE, CAMERA] collapses to "存储,拍照" after distinct.
        val permissionsTip = deniedForever.map {
            val isStorage = it == "android.permission.READ_EXTERNAL_STORAGE" || it == "android.permission.WRITE_EXTERNAL_STORAGE"
            when {
                isStorage -> "存储"
                it == Manifest.permission.READ_MEDIA_IMAGES -> "图片"
                it == Manifest.permission.READ_MEDIA_VIDEO -> "视频"
                it == Manifest.permission.READ_MEDIA_AUDIO -> "音频"
                it == Manifest.permission.CAMERA -> "拍照"
                mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION).contains(it) -> "定位"
                else -> ""
            }
        }.distinct().filter { it.isNotEmpty() }.joinToString(",")

        val dialog = CommonConfirmCancelDialog(context, "权限缺少提示", "我们需要的${permissionsTip}权限已被您拒绝，请手动打开，否则将不能正常使用功能！如无法解决，请联系客服！", "取消", "去设置")
        dialog.setOnConfirmCancelListener(object: CommonConfirmCancelDialog.OnConfirmCancelListener {
            override fun onConfirm(value: Any?) {
                // This opens the system app details page, and no result comes back to request()'s
                // callback.
                PermissionUtils.launchAppDetailsSettings()
            }

            override fun onCancel() {
                // onCancelAction defaults to null, and request() never passes one, so cancelling
                // there only closes the dialog.
                onCancelAction?.invoke()
            }
        })
        dialog.showPopupWindow()
    }
}
