package com.callador.cs.fragments

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.callador.cs.ui.CameraKtActivity
import com.callador.cs.beans.TakePhotoHolder

/**
 * 首页拍照: 打开水印相机, 拍完后由预览页新建照片记录(来源 0)
 */
internal fun takePhoto(fragment: Fragment) {
    // Clears earlier captures so only photos from this camera session are in the holder.
    TakePhotoHolder.photoUris.clear()
    val bundle = Bundle().apply {
        // Extra read by the camera screen to tell which screen opened it.
        putInt("activity_come_from", 0)
    }
    fragment.context?.let {
        fragment.startActivity(Intent(it, CameraKtActivity::class.java).putExtras(bundle))
    }
}
