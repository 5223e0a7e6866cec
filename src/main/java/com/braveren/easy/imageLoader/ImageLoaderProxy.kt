/*
 * Wraps any ILoader and forwards every ILoader call to it through Kotlin class delegation.
 */
package com.braveren.easy.imageLoader

class ImageLoaderProxy(loader: ILoader) : ILoader by loader
