/*
 * Stand-in for MagicIndicator's IPagerNavigator (hackware1993/MagicIndicator is not served): what a
 * MagicIndicator hands the pager's scrolling on to.
 */
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onAttachToMagicIndicator()
    fun onDetachFromMagicIndicator()
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
}
