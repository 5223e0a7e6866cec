/*
 * Each with(any) call builds a new GlideLoaderImpl for the given object, wrapped in
 * ImageLoaderProxy.
 */
package com.braveren.easy.imageLoader

object ImageLoaderUtil {
    fun with(any: Any): ILoader = ImageLoaderProxy(GlideLoaderImpl(any))
}
