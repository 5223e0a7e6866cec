/*
 * Wraps a FastAdapter so a sticky-header RecyclerView decoration can group its rows under headers.
 * Each RecyclerView.Adapter call is forwarded to the adapter set by wrap. getHeaderId and
 * onBindHeaderViewHolder read the same item at a position: one builds a grouping ID and the other
 * a label. Daily records group by the month of their creation or last-update time, and the two WBS
 * item kinds group by their storey info. wrap must be called before the adapter is attached,
 * because observers registered earlier are not passed on to the FastAdapter.
 */
package com.callador.cs.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.R
import com.callador.cs.utils.LogUtil
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import okhttp3.internal.toLongOrDefault
import java.security.SecureRandom

open class StickyHeaderAdapter <Item : IItem<out RecyclerView.ViewHolder>> : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    var fastAdapter: FastAdapter<Item>? = null
        private set


    /**
     * When true, daily records use createTime; when false, they use lastUpdateTime.
     */
    var isSortByCreateTime = true
    private fun getRandomColor(): Int {
        val random = SecureRandom()
        val h = random.nextInt(359).toFloat()
        val s = 1f
        val v = 1f
        val hsv = floatArrayOf(h, s, v)
        return Color.HSVToColor(150, hsv)
    }

    /**
     * Rows that return the same ID share one header. A null result, such as an unparsable month
     * string, falls back to 0 through the final elvis, and unknown item types get -1.
     */
    override fun getHeaderId(position: Int): Long {
        //以年月为头,将Item存储的时间转换为层级头的ID) 例如：2022年01月转换为202201
        val item = getItem(position)
        val v = when (item) {
            is DailyRecordItem -> {
                TimeUtils.millis2String(
                    getTime(item), "yyyyMM"
                ).toLongOrNull()
            }

            is WbsSecondDataItem -> {
                item.itemData.htStoreyInfo.serverId
            }

            is WbsSecondFilterItem -> {
                // For example, an id of "12" gives 12 while "abc" gives 0, so every unparsable id
                // lands in the same header group.
                item.itemData.htStoreyInfo.id.toLongOrDefault(0)
            }

            else -> {
                -1L
            }
        }

        return v?:0
    }


    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_record_month_stick_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tvMonth = holder.itemView.findViewById<TextView>(R.id.tv_month)
        val item = getItem(position)

        // The label follows the grouping in getHeaderId: a month string for daily records and the
        // storey content for both WBS item kinds.
        when (item) {
            is DailyRecordItem -> {
                tvMonth.setText(
                    TimeUtils.millis2String(
                        getTime(item),
                        "yyyy年MM月"
                    )
                )

            }

            is WbsSecondDataItem -> {
                tvMonth.setTextColor(Color.parseColor("#666666"))
                tvMonth.setText(item.itemData.htStoreyInfo.content)
            }

            is WbsSecondFilterItem -> {
                tvMonth.setTextColor(Color.parseColor("#666666"))
                LogUtil.d("当前承载的wbs数据:" + item.itemData.htStoreyInfo.content)

                // A null or empty content would leave a blank header, so a placeholder is shown
                // instead.
                tvMonth.text = item.itemData.htStoreyInfo.content.let {
                    if (it.isNullOrEmpty()) "~~" else it
                }
            }
            else->{
                Unit
            }
        }

    }

    /**
     * Both the header ID and the header label call this, so a record's group and its label always
     * come from the same timestamp.
     */
    private fun getTime(item: DailyRecordItem): Long {
        return if (isSortByCreateTime) {
            item.item.record.createTime
        } else {
            item.item.record.lastUpdateTime
        }
    }

    /**
     * define the adapter which will get used to get items
     *
     * @param fastAdapter our FastAdapter
     */
    fun wrap(fastAdapter: FastAdapter<Item>): StickyHeaderAdapter<Item> {
        this.fastAdapter = fastAdapter
        return this
    }

    /**
     * Forwarding lets change notifications from the wrapped FastAdapter reach the RecyclerView and
     * its header decoration. If fastAdapter is still null at this point, the observer only reaches
     * this wrapper.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        fastAdapter?.registerAdapterDataObserver(observer)
    }

    /**
     * Mirrors registration, so a detached RecyclerView stops hearing from the wrapped adapter.
     */
    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        fastAdapter?.unregisterAdapterDataObserver(observer)
    }

    override fun getItemViewType(position: Int): Int {
        return fastAdapter?.getItemViewType(position) ?: 0
    }

    override fun getItemId(position: Int): Long {
        return fastAdapter?.getItemId(position) ?: 0
    }

    /**
     * returns the item at the given position of the wrapped FastAdapter
     *
     * @param position the global position
     */
    fun getItem(position: Int): Item? {
        return fastAdapter?.getItem(position)
    }

    /**
     * Reports 0 until wrap is called, so RecyclerView never asks for view holders that
     * onCreateViewHolder could not build.
     */
    override fun getItemCount(): Int {
        return if (fastAdapter == null) {
            0
        } else fastAdapter!!.itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return fastAdapter?.onCreateViewHolder(parent, viewType) ?: throw RuntimeException("A adapter needs to be wrapped")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        fastAdapter?.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        fastAdapter?.onBindViewHolder(holder, position, payloads)
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        fastAdapter?.setHasStableIds(hasStableIds)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        fastAdapter?.onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return fastAdapter?.onFailedToRecycleView(holder) ?: false
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        fastAdapter?.onViewDetachedFromWindow(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        fastAdapter?.onViewAttachedToWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        fastAdapter?.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        fastAdapter?.onDetachedFromRecyclerView(recyclerView)
    }

}
