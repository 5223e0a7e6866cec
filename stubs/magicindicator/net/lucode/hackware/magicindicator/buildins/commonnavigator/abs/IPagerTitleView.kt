/*
 * Stand-in for MagicIndicator's IPagerTitleView (hackware1993/MagicIndicator is not served): a tab title
 * (a View) told when its page is selected and how far the pager has moved towards or away from it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)

    /** The pager moves away from this title; leavePercent goes from 0 to 1. */
    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)

    /** The pager moves towards this title; enterPercent goes from 0 to 1. */
    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
}
