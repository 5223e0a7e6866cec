/*
 * Gates features behind runtime permissions. Most checks run the granted callback at once when the
 * permissions are already held. Otherwise they show a centred explanation dialog whose confirm
 * button passes the same permissions to PermissionHelper.request against the current top activity,
 * and the request callback routes the answer to onGrantedAction or the optional onDeniedAction.
 * The dialog's cancel button only dismisses it and reaches neither callback. The already-granted
 * path runs synchronously on the caller's thread, while the dialog is shown through ThreadUtils on
 * the UI thread and its callbacks arrive later; the album check skips both the pre-check and the
 * dialog.
 */
package com.callador.cs.utils

import android.content.Context
import android.os.Build
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.callador.cs.dialog.CommonCenterPop
import com.lxj.xpopup.XPopup

/**
 * Holds no state: every call builds its own dialog and anonymous listeners, so nothing carries
 * over between calls.
 */
object CsPermission {

    /**
     * Needs the microphone and audio read access, and the second permission depends on the
     * platform level: READ_MEDIA_AUDIO above S_V2 (API 32), otherwise the STORAGE group.
     */
    fun checkAudioPermissionAndRun(
        context: Context,
        onGrantedAction: () -> Unit,
        onDeniedAction: (() -> Unit)? = null
    ) {
        // For example, SDK_INT 33 checks MICROPHONE with READ_MEDIA_AUDIO, while SDK_INT 32 checks
        // MICROPHONE with STORAGE; if either is not granted, the result is false and the dialog
        // path is taken.
        val hasPermission = PermissionUtils.isGranted(
            PermissionConstants.MICROPHONE,
            if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) "android.permission.READ_MEDIA_AUDIO" else PermissionConstants.STORAGE
        )

        if (hasPermission) {
            // Runs directly on the calling thread with no dialog, before this method returns.
            onGrantedAction.invoke()
        } else {
            // The message string states why the permission is wanted, and the last four arguments
            // pair a text colour with each button label, cancel first and confirm second.
            val popView = CommonCenterPop(
                context,
                "权限获取提示",
                "录制音频，实现语音转文字",
                true,
                "#333333",
                "取消",
                "#148DFF",
                "去设置"
            )

            // The request targets the activity on top at click time rather than context, which
            // need not be an Activity.
            popView.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    val activity = ActivityUtils.getTopActivity()
                    // Asks for exactly the permissions the pre-check tested, so a granted answer
                    // covers everything that check required.
                    PermissionHelper.request(
                        activity,
                        object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                onGrantedAction()
                            }

                            override fun onDenied() {
                                // The denial callback is optional, so a refusal with no handler
                                // passes silently.
                                onDeniedAction?.invoke()
                            }
                        },
                        PermissionConstants.MICROPHONE,
                        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) "android.permission.READ_MEDIA_AUDIO" else PermissionConstants.STORAGE
                    )

                }
            })

            // Cancelling only dismisses the dialog; neither callback runs, so a caller waiting for
            // an outcome hears nothing.
            popView.setOnCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    popView.dismiss()
                }
            })

            // Showing the popup on the UI thread lets the check be called from a worker thread,
            // but it also means the dialog appears after this method has returned.
            ThreadUtils.runOnUiThread {
                // Dragging the dialog away is disabled, and it shifts above a soft keyboard if one
                // is open.
                XPopup.Builder(context)
                    .enableDrag(false)
                    .moveUpToKeyboard(true)
                    .asCustom(popView).show()
            }
        }
    }

    /**
     * Follows the same flow as the audio check but pairs CAMERA with image access:
     * READ_MEDIA_IMAGES above API 32, otherwise the STORAGE group.
     */
    fun checkCameraPermission(
        context: Context,
        onGrantedAction: () -> Unit,
        onDeniedAction: (() -> Unit)? = null
    ) {
        // With SDK_INT 34, both CAMERA and READ_MEDIA_IMAGES must be held for the dialog to be
        // skipped.
        val hasPermission = PermissionUtils.isGranted(
            PermissionConstants.CAMERA,
            if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) "android.permission.READ_MEDIA_IMAGES" else PermissionConstants.STORAGE
        )

        if (hasPermission) {
            onGrantedAction.invoke()
        } else {
            val popView = CommonCenterPop(
                context,
                "权限获取提示",
                "拍摄照片和录制视频记录数据",
                true,
                "#333333",
                "取消",
                "#148DFF",
                "去设置"
            )

            popView.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    val activity = ActivityUtils.getTopActivity()
                    // The permission list repeats the pre-check, including the same version
                    // branch.
                    PermissionHelper.request(
                        activity,
                        object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                onGrantedAction()
                            }

                            override fun onDenied() {
                                onDeniedAction?.invoke()
                            }
                        },
                        PermissionConstants.CAMERA,
                        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) "android.permission.READ_MEDIA_IMAGES" else PermissionConstants.STORAGE
                    )

                }
            })

            // As in the other checks, cancel dismisses without calling onDeniedAction.
            popView.setOnCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    popView.dismiss()
                }
            })

            ThreadUtils.runOnUiThread {
                XPopup.Builder(context)
                    .enableDrag(false)
                    .moveUpToKeyboard(true)
                    .asCustom(popView).show()
            }
        }
    }


    /**
     * Checks only the LOCATION group, with no branch on the platform level.
     */
    fun checkLocationPermission(
        context: Context,
        onGrantedAction: () -> Unit,
        onDeniedAction: (() -> Unit)? = null
    ) {
        // Unlike the media checks, no second permission is tested here.
        val hasPermission = PermissionUtils.isGranted(PermissionConstants.LOCATION)

        if (hasPermission) {
            onGrantedAction.invoke()
        } else {
            val popView = CommonCenterPop(
                context,
                "权限获取提示",
                "根据位置信息获取天气等信息",
                true,
                "#333333",
                "取消",
                "#148DFF",
                "去设置"
            )

            popView.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    val activity = ActivityUtils.getTopActivity()
                    // Requests only LOCATION, matching the pre-check above.
                    PermissionHelper.request(
                        activity,
                        object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                onGrantedAction()
                            }

                            override fun onDenied() {
                                // A refused system request
                                // reaches the caller here.
                                onDeniedAction?.invoke()
                            }
                        },
                        PermissionConstants.LOCATION
                    )

                }
            })

            popView.setOnCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    popView.dismiss()
                }
            })

            ThreadUtils.runOnUiThread {
                XPopup.Builder(context)
                    .enableDrag(false)
                    .moveUpToKeyboard(true)
                    .asCustom(popView).show()
            }
        }
    }

    /**
     * Goes straight to the system request without the explanation dialog and asks for image
     * access on Android 13 and later, the storage group before it.
     */
    fun checkAlbumPermission(
        onGrantedAction: () -> Unit,
        onDeniedAction: (() -> Unit)? = null
    ) {
        // No pre-check runs here, so PermissionHelper.request is reached even when everything is
        // already granted, and its callback alone decides which action runs.
        val activity = ActivityUtils.getTopActivity()
        // CAMERA is requested alongside the image permission, so onGranted covers both.
        PermissionHelper.request(
            activity,
            object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    onGrantedAction()
                }

                override fun onDenied() {
                    onDeniedAction?.invoke()
                }
            },
            PermissionConstants.CAMERA,
            if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) "android.permission.READ_MEDIA_IMAGES" else PermissionConstants.STORAGE
        )

    }


    /**
     * Shows the dialog and requests a single permission: READ_MEDIA_IMAGES above API 32, otherwise
     * the STORAGE group.
     */
    fun checkStoragePermission(
        context: Context,
        onGrantedAction: () -> Unit,
        onDeniedAction: (() -> Unit)? = null
    ) {
        // The check needs image access only, the same permission the request below asks for.
        val hasPermission = PermissionUtils.isGranted(
            if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) "android.permission.READ_MEDIA_IMAGES" else PermissionConstants.STORAGE
        )
        // When this is false, the dialog carries a message about storage, photos, media and files.
        if (hasPermission) {
            onGrantedAction.invoke()
        } else {
            val popView = CommonCenterPop(
                context,
                "权限获取提示",
                "存储、读取照片、媒体内容、文件等",
                true,
                "#333333",
                "取消",
                "#148DFF",
                "去设置"
            )

            popView.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    val activity = ActivityUtils.getTopActivity()
                    // Only the one image or storage permission is passed, so a grant here covers
                    // only that permission.
                    PermissionHelper.request(
                        activity,
                        object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                onGrantedAction()
                            }

                            override fun onDenied() {
                                onDeniedAction?.invoke()
                            }
                        },
                        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) "android.permission.READ_MEDIA_IMAGES" else PermissionConstants.STORAGE
                    )

                }
            })

            popView.setOnCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    popView.dismiss()
                }
            })

            ThreadUtils.runOnUiThread {
                XPopup.Builder(context)
                    .enableDrag(false)
                    .moveUpToKeyboard(true)
                    .asCustom(popView).show()
            }
        }
    }

    /**
     * Checks and requests only ACCESS_MEDIA_LOCATION, with no version branch around it.
     */
    fun checkMediaLocationPermission(
        context: Context,
        onGrantedAction: () -> Unit,
        onDeniedAction: (() -> Unit)? = null
    ) {
        // The permission is named by its raw string rather than a PermissionConstants group.
        val hasPermission = PermissionUtils.isGranted("android.permission.ACCESS_MEDIA_LOCATION")
        if (hasPermission) {
            onGrantedAction.invoke()
        } else {
            // This dialog reuses the storage check's message text word for word.
            val popView = CommonCenterPop(
                context,
                "权限获取提示",
                "存储、读取照片、媒体内容、文件等",
                true,
                "#333333",
                "取消",
                "#148DFF",
                "去设置"
            )

            popView.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    val activity = ActivityUtils.getTopActivity()
                    // The single raw permission string is the only thing requested, matching the
                    // pre-check.
                    PermissionHelper.request(
                        activity,
                        object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                onGrantedAction()
                            }

                            override fun onDenied() {
                                onDeniedAction?.invoke()
                            }
                        },
                        "android.permission.ACCESS_MEDIA_LOCATION"
                    )
                }
            })

            // Cancel again only closes the dialog and leaves both callbacks uncalled.
            popView.setOnCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    popView.dismiss()
                }
            })

            // Same popup settings as the other checks, so all of these dialogs behave alike.
            ThreadUtils.runOnUiThread {
                XPopup.Builder(context)
                    .enableDrag(false)
                    .moveUpToKeyboard(true)
                    .asCustom(popView).show()
            }
        }
    }

}
