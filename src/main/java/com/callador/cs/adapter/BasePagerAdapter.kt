/*
 * Supplies ViewPager2 with one fragment page per element of dataList, building each page by
 * passing its element to action.
 */
package com.callador.cs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class BasePagerAdapter<T>(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    val dataList : List<T>,
    val action: ((T) -> Fragment)
) : FragmentStateAdapter(fm,lifecycle) {

    /**
     * Fragment and activity hosts supply their child or support FragmentManager together with
     * their own lifecycle.
     */
    constructor(fragment: Fragment,dataList: List<T>, action: ((T) -> Fragment)) : this(fragment.childFragmentManager, fragment.lifecycle,dataList,action)
    constructor(activity: FragmentActivity,dataList: List<T>, action: ((T) -> Fragment)) : this(activity.supportFragmentManager, activity.lifecycle,dataList,action)

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position runs from 0 to dataList.size - 1, so a 3-element list gives pages built from
        // dataList[0], dataList[1] and dataList[2].
        return action.invoke(dataList[position])
    }

}
