/*
 * Stand-in for MagicIndicator's IPagerIndicator (hackware1993/MagicIndicator is not served): the mark
 * (a View) under the selected title; it is given the titles' bounds and follows the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.graphics.Rect

interface IPagerIndicator {
    fun onPositionDataProvide(titleBounds: List<Rect>)
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
}
