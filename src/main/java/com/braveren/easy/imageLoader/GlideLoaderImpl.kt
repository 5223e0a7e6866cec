package com.braveren.easy.imageLoader

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide 实现，any 为加载所依附的 FragmentActivity、Activity、Fragment、View 或 Context
 */
class GlideLoaderImpl(private val any: Any) : ILoader {

    private fun requests(): RequestManager = when (any) {
        is FragmentActivity -> Glide.with(any)
        is Activity -> Glide.with(any)
        is Fragment -> Glide.with(any)
        is View -> Glide.with(any)
        is Context -> Glide.with(any)
        else -> throw IllegalArgumentException("不支持的加载对象: ${any.javaClass.name}")
    }

    override fun loadBitmap(source: Any?, callBack: ILoaderCallBack<Bitmap>) {
        requests().asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callBack.onSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callBack.onFail("图片加载失败: $source")
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
