/*
 * Shows a two-pane phrase keyboard: a left list of categories and a right grid of phrases, each
 * backed by a SingleAdapter and filled asynchronously from ChenshouManager. Tapping a category
 * swaps the grid's data and span count, resets the tracked scroll offset and hides the bubble.
 * Pressing a phrase cell places a floating bubble (tvToast) above it from its row, column, the
 * cached grid size and the accumulated vertical scroll; releasing sends the phrase's textContent,
 * or its keyword when that is empty, to OnKeyBoardCallback. currentGridCount, currentY and
 * isToastShow are shared by the grid binding, the scroll listener and the bubble math, so they
 * must stay in step.
 */
package com.callador.cs.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.beans.CsUrls
import com.callador.cs.beans.LocalKeyBoardBean
import com.callador.cs.db.entity.KeyBoardEntity
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.AppExt.gridDivider
import com.callador.cs.ui.H5Activity
import com.callador.cs.utils.ChenshouManager
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.setOnEffectiveClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.codego.adapter.SingleAdapter
import kotlin.math.min

/**词组键盘视图，左侧为分类，右侧为词组*/
class UIChenShouCirculationKeyBoardView : ConstraintLayout {
    /**当前每行的个数*/
    @Volatile
    internal var currentGridCount : Int = 5
    /**当前的滑动距离X\Y，用于计算toast的展示位置使用*/
    @Volatile
    private var currentX: Int = 0
    /**
     * Sum of every dy reported by the right grid since the last category tap, i.e. how far the
     * grid is scrolled from its top; only a category click resets it to 0.
     */
    @Volatile
    private var currentY: Int = 0
    /**底部按键区域实际设置的高度*/
    private var actHeight = 10000
    /**右侧展示宽度和高度*/
    private var rightRectWidth = 0
    /**
     * Both stay 0 until the delayed layout listener in initClickEvent records the grid size;
     * before that every bubble column width works out to 0.
     */
    private var rightRectHeight = 0
    private lateinit var llBottomKeys: View
    /**当前是否正在展示气泡信息，出现上下滑动时，将会隐藏*/
    @Volatile
    internal var isToastShow = false
    /**
     * Holds the latest requested state of the bottom strip; the delayed show in
     * updateBottomVisible re-reads it so a hide issued within 100 ms wins.
     */
    @Volatile
    private var showBottomStatus = false
    private var hasSetHeight = false
    private lateinit var rightRecyclerView:RecyclerView
    private lateinit var tvSend: TextView
    private lateinit var tvToast1: TextView
    private lateinit var tvToast: TextView
    private var onKeyBoardCallback: OnKeyBoardCallback? = null

    fun setOnKeyBoardCallback(onKeyBoardCallback: OnKeyBoardCallback?) {
        this.onKeyBoardCallback = onKeyBoardCallback
    }
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init(context, attrs)
    }

    /**
     * Views are looked up first because initRightAdapter and setDbMainAdapter use
     * rightRecyclerView, and both adapters are created before the data load so its callback finds
     * them non-null.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val mainView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.ui_cs_circulation_keyboard, this)
        rightRecyclerView = mainView.findViewById(R.id.rightRecycler)
        tvToast = mainView.findViewById(R.id.tvToast)
        tvToast1 = mainView.findViewById(R.id.tvToast1)
        tvSend = mainView.findViewById(R.id.tvSend)
        llBottomKeys = mainView.findViewById(R.id.llBottomKeys)
        initBottomBlueText(mainView)
        initLeftAdapter(mainView)
        initRightAdapter(mainView)
        setDbMainAdapter()
        initClickEvent(mainView)
    }

    /**
     * Passes its coroutine scope to ChenshouManager; a null list leaves both adapters untouched,
     * an empty one clears only the left list, and a non-empty one shows all categories on the left
     * and the first category's phrases on the right.
     */
    private fun setDbMainAdapter() {
        val scopeMain = MainScope()
        scopeMain.launch() {
            val localKeyBoardList = ChenshouManager.getLocalAllKeyBoardList(this)
            localKeyBoardList?.let {
                launch(Dispatchers.Main) {
                    if (it.isNotEmpty()){
                        //第一个默认给主类目和子类目
                        leftAdapter?.setData(it)
                        // The first category is shown by default, with a null childList becoming
                        // an empty grid.
                        rightAdapter?.setData(it[0].childList ?: emptyList())
                        rightRecyclerView.apply {
                            if (this.layoutManager is GridLayoutManager){
                                currentGridCount = it[0].gridCount ?: 5
                                 (this.layoutManager as GridLayoutManager).spanCount = currentGridCount
                            }
                        }
                    }else{
                        leftAdapter?.setData(emptyList())
                    }
                }
            }
        }

    }

    /**
     * LinkMovementMethod is what lets the ClickableSpan appended after the prompt receive taps.
     */
    private fun initBottomBlueText(mainView: View) {
        mainView.findViewById<TextView>(R.id.tvContact)?.apply {
            movementMethod = LinkMovementMethod()
            val spannableStringBuilder = SpannableStringBuilder("找不到需要的词组，")
            spannableStringBuilder.append(getClickedText(this,this@UIChenShouCirculationKeyBoardView, "联系我们", "www.baidu.com"))
            text = spannableStringBuilder
        }
    }

    /**打开h5 */
    internal fun openContact() {
        // H5Activity receives CsUrls.FEEDBACK under the "h5_url" extra.
        val bundle = Bundle()
        bundle.putString("h5_url", CsUrls.FEEDBACK)
        val intent = Intent(context, H5Activity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun initClickEvent(mainView: View) {
        // Action codes 0, 1 and 3 match those documented on OnKeyBoardCallback.clickAction; the
        // symbol key reports through updateDIYBoard instead.
        mainView.findViewById<View>(R.id.tvMic).setOnEffectiveClickListener(100) {
            onKeyBoardCallback?.clickAction(0)
        }
        mainView.findViewById<View>(R.id.tvCamera).setOnEffectiveClickListener(100) {
            onKeyBoardCallback?.clickAction(1)
        }
        mainView.findViewById<View>(R.id.tvSymbol).setOnClickListener {
            clickSymbol()
        }
        mainView.findViewById<View>(R.id.tvSend).setOnEffectiveClickListener(100) {
            onKeyBoardCallback?.clickAction(3)
        }
        // The strip and bubble are hidden before the host is told to close, so the view is reset
        // if it is shown again.
        mainView.findViewById<View>(R.id.clBack).setOnEffectiveClickListener(100) {
            updateBottomVisible(false)
            onKeyBoardCallback?.closeKeyBoard()
        }
        // After 500 ms a global layout listener on this view stores the grid's measured size the
        // first time its width is positive; the listener stays registered, but the rightRectWidth
        // guard makes later layouts no-ops.
        rightRecyclerView.postDelayed({
            viewTreeObserver.addOnGlobalLayoutListener {
                val currentWidth = rightRecyclerView.measuredWidth
                if (rightRectWidth <= 0 && currentWidth>0){
                    rightRectWidth = currentWidth
                    rightRectHeight = rightRecyclerView.measuredHeight
                    LogUtil.d("${"当前右边的总宽度:"+rightRectWidth +" 高度:"+rightRectHeight}")
                }
            }
        },500L)
    }

    private fun clickSymbol() {
        // Toggles the strip relative to the last requested state and reports the new state to the
        // host.
        val currentShow = !showBottomStatus
        updateBottomVisible(currentShow)
        onKeyBoardCallback?.updateDIYBoard(currentShow)
    }

    /**控制底部的样式*/
    fun updateBottomVisible(showBottomPart:Boolean){

        // Showing waits 100 ms and only applies if showBottomStatus is still true; because the
        // flag is assigned below before the delay runs, a show followed by a hide within 100 ms
        // leaves the strip GONE.
        if (showBottomPart){
            //延迟展示
            llBottomKeys.postDelayed({
                if (showBottomStatus) llBottomKeys.visibility = VISIBLE
            },100)
        }else{
            llBottomKeys.visibility = GONE
        }
        // Hiding the strip also clears the bubble, since its position assumes the current layout.
        if (!showBottomPart){
            isToastShow = false
            updateToastVisible()
            LogUtil.d("${"点击 隐藏 Toast 258"}")
        }
        this.showBottomStatus = showBottomPart
    }

    //设置底部按键区域的高度，不超过已设置的高度
    fun updateBottomHeight(bottomHeight: Int){
        // Equal values are skipped; otherwise the smaller of the request and the current height is
        // applied and stored.
        if (bottomHeight != actHeight){
            LogUtil.d("${"当前的键盘高度:"+bottomHeight+" 实际设置的高度:"+actHeight}")
            val currentHeight = min(bottomHeight ,actHeight)
            llBottomKeys.layoutParams.apply {
                height  = currentHeight
                llBottomKeys.layoutParams = this
            }
            hasSetHeight = true
            actHeight = currentHeight
        }
    }
    //设置主的adapter
    internal var leftAdapter : SingleAdapter<LocalKeyBoardBean>? = null
    private fun initLeftAdapter(mainView: View) {
        // Each category row shows labelName and its selected state; a tap switches the grid to
        // that category, resets the scroll offset, hides the bubble, moves the selection and
        // scrolls the grid to the top.
        leftAdapter = SingleAdapter<LocalKeyBoardBean>(R.layout.list_item_key1) { holder ->
            val index = holder.position
            val bean = holder.data
            bean?.let { keyBean ->
                holder.getView<TextView>(R.id.tv)?.apply {
                    text = keyBean.labelName
                    isSelected = keyBean.selectedStatus
                }
                holder.itemView.setOnEffectiveClickListener(100) {
                    // Reset because the grid is scrolled back to position 0 below; a stale offset
                    // would put the next bubble too high.
                    currentY = 0
                    val recyclerView = rightRecyclerView
                    recyclerView.apply {
                        if (this.layoutManager is GridLayoutManager){
                            currentGridCount = keyBean.gridCount ?: 5
                            (this.layoutManager as GridLayoutManager).spanCount = currentGridCount
                        }
                    }
                    rightAdapter?.setData(keyBean.childList)
                    //重置滑动
                    LogUtil.d("${"点击 隐藏 Toast 292"}")
                    isToastShow = false
                    updateToastVisible()

                    updateLeftSelect(keyBean)
                    recyclerView.scrollToPosition(0)
                }
            }
        }
        // The two marker views are visible only while the left list is being dragged or flung and
        // are hidden again once it is idle.
        val topView = mainView.findViewById<View>(R.id.vTopRect)
        val bottomView = mainView.findViewById<View>(R.id.vBottomRect)
        val leftRecyclerView = mainView.findViewById<RecyclerView>(R.id.leftRecycler)
        leftRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        topView?.visibility = GONE
                        bottomView?.visibility = GONE
                    }
                    else -> {
                        topView?.visibility = VISIBLE
                        bottomView?.visibility = VISIBLE
                    }
                }
            }
        })
        leftRecyclerView?.adapter = leftAdapter
    }

    /*更新左侧的选中状态*/
    internal fun updateLeftSelect(serverKeyBean: LocalKeyBoardBean){
        val mainList = leftAdapter?.data
        mainList?.let {
            val updateList = it.map {
                it.apply { selectedStatus = it.labelName == serverKeyBean.labelName }
            }
            leftAdapter?.setData(updateList)
        }

    }

    //设置右侧的adapter
    internal var rightAdapter : SingleAdapter<KeyBoardEntity>? = null
    private fun initRightAdapter(mainView: View) {
        // Each cell shows its keyword and a zero-based "row-column" label; with 5 columns,
        // position 7 reads "1-2".
        rightAdapter = SingleAdapter<KeyBoardEntity>(R.layout.list_item_key2) { holder ->
            val index = holder.position
            val item = holder.data
            item?.let {
                holder.getView<TextView>(R.id.tv)?.text = it.keyword
                holder.getView<TextView>(R.id.tvIndex)?.text = getCurrentRowColumn(index).let { "${it.first}-${it.second}" }
                //点击事件
                holder.itemView.setOnTouchListener { v, event ->
                    when (event.action) {
                        // Returning true for ACTION_DOWN keeps the following move, up and cancel
                        // events coming to this listener.
                        MotionEvent.ACTION_DOWN -> {
                            v.setBackgroundColor(Color.parseColor("#F2F2F2"))
                            //点击的时候 展示上面的气泡，基于当前的行、列和视图信息
                            calculateToastLocation(index,it)
                            true
                        }
                        // If the bubble was hidden while the finger is still down, for example by
                        // a scroll, it is placed again.
                        MotionEvent.ACTION_MOVE -> {
                            //文本展示
                            if (tvToast.visibility == View.GONE ){
                                //补充 设置 未展示的弹窗
                                calculateToastLocation(index,it)
                                LogUtil.d("${"补充 设置 未展示的弹窗"}")
                            }
                            true
                        }
                        // The bubble is hidden after 100 ms and the phrase is sent as textContent,
                        // or as keyword when textContent is null or empty.
                        MotionEvent.ACTION_UP -> {
                            v.setBackgroundColor(Color.WHITE)
                            hideToastDelay()
                            val textContent = it.textContent
                            if (textContent.isNullOrEmpty()){
                                LogUtil.d("up 提交keyword :${item.keyword}")
                                onKeyBoardCallback?.inputText(item.keyword.orEmpty())
                            }else{
                                LogUtil.d("up 提交textContent :${item.textContent}")
                                onKeyBoardCallback?.inputText(textContent.orEmpty())
                            }
                            true
                        }
                        // A cancelled press hides the bubble at once and sends nothing.
                        MotionEvent.ACTION_CANCEL -> {
                            v.setBackgroundColor(Color.WHITE)
                            isToastShow = false
                            updateToastVisible()
                            true
                        }
                        else -> {
                            // This calls the keyboard view's own onTouchEvent, not the cell's.
                            super.onTouchEvent(event)
                        }
                    }
                }
            }
        }
        rightRecyclerView.setHasFixedSize(true)

        rightRecyclerView.gridDivider { }
        rightRecyclerView.adapter = this.rightAdapter
        rightRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentX = dx
                // Accumulated so realSetToastLocation can subtract the scrolled distance; any
                // scroll also hides the bubble.
                currentY += dy
                hideToastDelay()
            }
        })
    }

    //延时隐藏
    private fun hideToastDelay(){
        // The flag is cleared at once, so a press within the next 100 ms sets it back to true and
        // the delayed update then keeps the bubble visible.
        isToastShow = false
        tvToast.postDelayed({
            updateToastVisible()
        },100)
    }

    /**
     * 根据传入的页面的position来计算弹窗的视图坐标
     * @param pressPosition 当前点击列表的position,给予点击的位置,参照物是Scroll中第一个显示项，而非可视区域的第一个
     * */
    @Synchronized
    private fun calculateToastLocation(pressPosition: Int ,item:KeyBoardEntity){
        // An empty keyword or a position beyond the adapter's size returns before the bubble is
        // marked visible.
        val itemCount = rightAdapter?.itemCount ?: 0
        if (item.keyword.isNullOrEmpty() || pressPosition>= itemCount){
            LogUtil.d("${"当前页面数据异常"}")
            return
        }
        isToastShow = true
        //展示的文字的位置，先从缓存的宽度集合取，取不到，再从父区域进行获取宽度
        val itemWidth = ChenShouApplication.keyWidthMap[item.keyword!!]
        if (itemWidth != null && itemWidth >0){
            //已获取过
            LogUtil.d("${"文字算法 距离计算 实际文本宽度1:$itemWidth "+item.keyword}")
            realSetToastLocation(pressPosition,item,itemWidth, itemCount)
            LogUtil.d("${"直接使用 缓存的宽度"}")
        }else {
            // On a cache miss the bubble is first placed with one column's width, then the keyword
            // is set on the measuring view tvToast1 so its real width can be read after layout.
            tvToast1.text = item.keyword
            //view未经过布局,按照每个区域的宽度计算
           var currentWidth = 0
            realSetToastLocation(pressPosition,item, rightRectWidth/item.cols, itemCount)
            //获取真实的文字区域的宽度
            tvToast1.postDelayed({
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                    // The local currentWidth makes only the first layout with a positive width
                    // reposition the bubble, fill the cache and remove the listener.
                    if (currentWidth == 0 && tvToast1.measuredWidth >0){
                        currentWidth = tvToast1.measuredWidth
                        realSetToastLocation(pressPosition,item, currentWidth, itemCount)
                        ChenShouApplication.keyWidthMap[item.keyword!!] = currentWidth
                        LogUtil.d("${"文字算法 view获取到当前的文字:"+item.keyword + " 的长度"+currentWidth +" "}")
                        if (viewTreeObserver.isAlive) viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                    }
                })
            },10)
        }
    }

    /**
     * The top is the cell's row times rowHeight minus currentY, raised by keyHeight; e.g.
     * rowHeight 135, keyHeight 108, currentY 300 and row 4 give 540 - 300 - 108 = 132. The left
     * edge centres the bubble on its cell: with column width 200 in column 2, a 260-wide text gets
     * 400 - 30 = 370 and a 150-wide text gets 400 + 25 = 425.
     */
    private fun realSetToastLocation(pressPosition: Int,item: KeyBoardEntity ,actualWidth:Int ,totalCount: Int){
        val rowAndColumn = getCurrentRowColumn(pressPosition)
        //当前的每一项的高度
        val rowHeight = AppExt.dp2px(45f)
        //气泡向上的偏移高度
        val keyHeight = AppExt.dp2px(36f)
        //当前的每一项的宽度
        val rowWidth = rightRectWidth / item.cols
        LogUtil.d("${"单个菜单的宽度:"+rowWidth +"  单行的数量:"+item.cols }")
        //总数量
        val itemCount = totalCount
        //当前页面有几行
        val currentPagCount = Math.ceil((itemCount / item.cols).toDouble()).toInt()
        //当前页面高度的可展示数量
        val currentPagMax = rightRectHeight / rowHeight
        //所有页面向上滚得行数
        val scrollFullSpan = currentY / rowHeight
        //剩余行高
        val offset = currentY % rowHeight
        LogUtil.d("${"点击菜单 当前页面滑动的总行数:"+scrollFullSpan +"  补差:"+offset + "  单行的个数:"+currentGridCount}" )

        var toastTop: Int
        var left: Int
        // Both branches equal row * rowHeight - currentY, as (row - fullRows) * rowHeight -
        // remainder is that same value.
        if (scrollFullSpan == 0) {
            //未滑过完整的行，只需减去偏移量
            toastTop = if (offset > 0) {
                (rowAndColumn.first * rowHeight) - offset
            } else {
                rowAndColumn.first * rowHeight
            }
        } else {
            //有偏移量，需要减去完整的 行数 并且减去偏移量
            toastTop = (rowAndColumn.first - scrollFullSpan) * rowHeight - offset
        }
        val realToastWorldWidth = actualWidth // 使用实际文字宽度来计算
        //整体气泡框的宽度，是 列的位置 * 单个的宽度，左边的left需要加上两边的宽度和 除以 2
        if (realToastWorldWidth > rowWidth){
            LogUtil.d("${"文字算法 view 蓝色区域:"+realToastWorldWidth+"大于 单个的宽度:"+rowWidth+" 文本:"+item.keyword}")
            left = (rowAndColumn.second * rowWidth) - ((realToastWorldWidth - rowWidth) / 2)
        }else{

            LogUtil.d("${"文字算法 view 蓝色区域:$realToastWorldWidth"+"小于 单个的宽度:"+rowWidth+"  文本:"+item.keyword}")
            left = (rowAndColumn.second * rowWidth) + ((rowWidth - realToastWorldWidth) / 2)
        }

        LogUtil.d("${"文字算法 view 当前弹窗的位置 上面:$toastTop  左边:$left 文本:${item.keyword}"}")

        // keyHeight moves the bubble above the pressed cell.
        updateToastLocation(realToastWorldWidth, left, toastTop - keyHeight, item.keyword.orEmpty())
    }


    /**
     * Visibility follows isToastShow, so a bubble hidden meanwhile stays hidden while its text,
     * width and start and top margins are updated.
     */
    private fun updateToastLocation(width: Int, left: Int, top: Int, text:String, showToast:Boolean = true) {
        tvToast.apply {
            this.text = text
            updateToastVisible()
            this.width = width

            val params = this.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = left
            params.topMargin = top
            this.layoutParams = params
            this.requestLayout()
            this.postInvalidate()
        }
        LogUtil.d("${"点击 展示 Toast 492"}")
    }

    internal fun updateToastVisible(){
        // All bubble show and hide paths end here, reading isToastShow at call time.
        tvToast.visibility = if (isToastShow) VISIBLE else GONE
    }

    /**
     * 获取当前position的行列信息 从0开始
     * @param pressPosition 当前点击的position
     * @return Pair<Int,Int> 前面是行、后面是列
     */
    private fun getCurrentRowColumn(pressPosition:Int):Pair<Int,Int>{
        // Same as pressPosition % currentGridCount: with 5 columns position 9 gives (10 % 5 = 0)
        // becoming 5, so column 4 of row 1; position 7 gives column 2 of row 1.
        val rowNumber = pressPosition / currentGridCount
        val columnNumber = if ((pressPosition+1) %currentGridCount == 0) currentGridCount
                            else (pressPosition+1) %currentGridCount
        return Pair(rowNumber,columnNumber -1)
    }

    /**
     * Measures with a new Paint at its default text size, so the result does not reflect any
     * TextView's font settings.
     */
    private fun getTextWidth(str: String): Int {
        val paint = Paint()
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        val width = rect.width()
        LogUtil.d("${"文字算法 获取到当前的文字:"+str + " 的长度"+width +" "}")
        return width
    }

    /**
     * Host-side hooks; inputText receives the chosen phrase and clickAction receives 0, 1 or 3
     * from the bottom keys.
     */
    interface OnKeyBoardCallback{
        /**更新keyboard的展示，isShowBottom 为是否展示底部按键*/
        fun updateDIYBoard(isShowBottom: Boolean)
        /**点击输入文本*/
        fun inputText(text:String)
        /**点击事件bottom按钮 MIC 0 相机 1 发送 3*/
        fun clickAction(bottomBtn:Int)
        /**关闭键盘*/
        fun closeKeyBoard()
    }


    companion object{
        
        /**
         * The overridden updateDrawState sets only the colour, so the underline comes from the
         * added UnderlineSpan; a tap calls openContact on the given keyboard view.
         */
        private  fun getClickedText(textView:TextView, keyboardView: UIChenShouCirculationKeyBoardView, text:String, url:String) : SpannableString{
            val tagColor = ContextCompat.getColor(textView.context, R.color.tag_blue)
            val spannableString = SpannableString(text)
            spannableString.setSpan(UnderlineSpan(),0 ,spannableString.length ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(object : ClickableSpan(){
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = tagColor
                }
                override fun onClick(widget: View) {
                    keyboardView.openContact()
                }
            },0 ,spannableString.length ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return  spannableString
        }
    }
}
