/*
 * Builds a keyboard panel on a ConstraintLayout. It inflates its layout, fills a left category
 * list and a right grid of keyword keys, and forwards taps and typed text to an
 * OnKeyBoardCallback. The left data is loaded through ChenshouManager in a coroutine and handed to
 * bindMainAdapter together with this view. Pressing a right-grid key shows a floating hint
 * (tvToast) above that key. The hint's position is derived from the adapter position,
 * currentGridCount, the grid size captured once from a layout pass, and the vertical scroll total
 * in currentY. The hint's width comes from a shared cache keyed by keyword, or is measured through
 * a second, hidden TextView.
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
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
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

/**
 * 主键盘面板
 */
class UIChenShouKeyBoardView : ConstraintLayout {

    /**
     * Every constructor delegates to init, so the layout, adapters and listeners are set up the
     * same way whether the view is created in code or from XML.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }
    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Starts as a large value so the first updateBottomHeight call always applies; after that it
     * only holds the smallest height applied so far.
     */
    private var actHeight = 1000 * 10

    internal lateinit var rightRecyclerView: RecyclerView
    private lateinit var groupRecord: Group
    private lateinit var groupWeb: Group
    private lateinit var tvToast: TextView
    private lateinit var tvToast1: TextView     // 这个Toast是隐藏的 但也需要隐藏打开 方便计算宽度
    private lateinit var tvSave :MaterialButton    // 储存打开图标
    private lateinit var llBottomKeys :View
    /**
     * Filled once by the global layout listener registered in initClickEvent; until then it is 0,
     * so every cell width computed from it is 0 too.
     */
    private var rightRectWidth = 0          // 右边总宽度
    private var rightRectHeight = 0          // 右边总高度
    private var hasSetHeight = false        // 是否设置过高度

    /**
     * Read by the delayed runnable in updateBottomVisible, so a hide that arrives within the delay
     * keeps a pending show from taking effect.
     */
    @Volatile private var showBottomStatus = false

    /**
     * currentX is overwritten with the latest dx, while currentY adds up every dy, making it the
     * total vertical scroll in pixels of the right grid.
     */
    @Volatile private var currentX = 0      //当前滑动的X轴偏移
    @Volatile private var currentY = 0      //当前滑动的Y轴坐标
    @Volatile private var isToastShow = false   // 当前弹框是否在展示
    /**
     * Column count used by getCurrentRowColumn for row and column math; it must stay above zero
     * because it is used as a divisor.
     */
    @Volatile internal var currentGridCount = 5 // 默认5列


    internal var leftAdapter: SingleAdapter<LocalKeyBoardBean>? = null
    internal var rightAdapter: SingleAdapter<KeyBoardEntity>? = null
    private var onKeyBoardCallback: OnKeyBoardCallback? = null

    fun setOnKeyBoardCallback(onKeyBoardCallback: OnKeyBoardCallback?) {
        this.onKeyBoardCallback = onKeyBoardCallback
    }

    /**
     * The layout is inflated with this view as root, and the views must be looked up before the
     * helpers run, because initRightAdapter and initClickEvent use rightRecyclerView and the other
     * fields directly.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mainView = inflater.inflate(R.layout.ui_cs_keyboard, this)

        groupRecord = mainView.findViewById(R.id.group1)
        groupWeb = mainView.findViewById(R.id.group2)
        rightRecyclerView = mainView.findViewById(R.id.rightRecycler)
        tvToast = mainView.findViewById(R.id.tvToast)
        tvToast1 = mainView.findViewById(R.id.tvToast1)
        tvSave = mainView.findViewById(R.id.btnSave)
        llBottomKeys = mainView.findViewById(R.id.llBottomKeys)

        initBottomBlueText(mainView)
        initLeftAdapter(mainView) // init left recycler view
        initRightAdapter(mainView) // init right recycler view
        setDbMainAdapter()
        initClickEvent(mainView)
    }

    /**
     * If getLocalAllKeyBoardList returns null nothing is bound; otherwise the nested launch on
     * Dispatchers.Main calls bindMainAdapter with the list as the apply receiver.
     */
    private fun setDbMainAdapter() {
        MainScope().launch {
            ChenshouManager.getLocalAllKeyBoardList(this)?.apply {
                launch(Dispatchers.Main) {
                    bindMainAdapter(this@apply, this@UIChenShouKeyBoardView)
                }
            }
        }
    }

    /**
     * LinkMovementMethod is needed so that taps reach the ClickableSpan appended below; without it
     * the text would only be drawn.
     */
    private fun initBottomBlueText(mainView: View) {
        val tv: TextView? = mainView.findViewById(R.id.tvContact)
        if (null != tv) {
            //构造一个富文本
            tv.movementMethod = LinkMovementMethod()
            val hintSpannable = SpannableStringBuilder("找不到需要的词组，")
            hintSpannable.append(getClickedText(tv, this, "联系我们", "www.baidu.com"))
            tv.text = hintSpannable
        }
    }

    /**
     * Both the underline and the clickable span cover the whole content. updateDrawState sets only
     * the colour, so tag_blue takes the place of the default link colour. A tap calls openContact
     * on the given panel.
     */
    private fun getClickedText(tv: TextView, kb: UIChenShouKeyBoardView, content: String, url: String): SpannableString {
        val color = ContextCompat.getColor(tv.context, R.color.tag_blue)
        val sp = SpannableString(content)
        sp.setSpan(UnderlineSpan(), 0, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                kb.openContact()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
            }
        }, 0, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * Starts H5Activity with CsUrls.FEEDBACK stored under the "h5_url" extra, using this view's
     * context.
     */
    internal fun openContact() {
        val context = context
        val bundle = Bundle()
        bundle.putString("h5_url", CsUrls.FEEDBACK)
        val intent = Intent(context, H5Activity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Action codes sent to clickAction: both mic views send 0, camera sends 1 and save sends 3.
     * The symbol views do not go through clickAction; they toggle the bottom row.
     */
    private fun initClickEvent(mainView: View) {
        mainView.findViewById<View>(R.id.tvMic).setOnEffectiveClickListener(individualThrottleDuration = 100) {
            onKeyBoardCallback?.clickAction(0)
        }
        mainView.findViewById<View>(R.id.tvMic2).setOnEffectiveClickListener(individualThrottleDuration = 100) {
            onKeyBoardCallback?.clickAction(0)
        }
        mainView.findViewById<View>(R.id.tvCamera).setOnEffectiveClickListener(individualThrottleDuration = 100) {
            onKeyBoardCallback?.clickAction(1)
        }
        mainView.findViewById<View>(R.id.tvSymbol).setOnClickListener {
            clickSymbol()
        }
        mainView.findViewById<View>(R.id.tvSymbol2).setOnClickListener {
            clickSymbol()
        }

        mainView.findViewById<View>(R.id.btnSave).setOnEffectiveClickListener(individualThrottleDuration = 100) {
            onKeyBoardCallback?.clickAction(3)
        }

        // The bottom row is hidden first, which also clears the hint, and only then is the
        // callback told to close.
        mainView.findViewById<View>(R.id.clBack).setOnEffectiveClickListener(individualThrottleDuration = 100) {
            updateBottomVisible(false)
            onKeyBoardCallback?.closeKeyBoard()
        }

        // After a 500 ms delay a global layout listener is added that records the grid's measured
        // width and height the first time the width is positive; the rightRectWidth guard stops
        // later layout passes from overwriting them.
        rightRecyclerView.postDelayed({
            viewTreeObserver.addOnGlobalLayoutListener {
                val measuredWidth = rightRecyclerView.measuredWidth
                if (rightRectWidth <= 0 && measuredWidth > 0) {
                    rightRectWidth = measuredWidth
                    rightRectHeight = rightRecyclerView.measuredHeight
                    LogUtil.d("当前右边的总宽度:$rightRectWidth 高度:$rightRectHeight")
                }
            }
        }, 500)
    }

    /**
     * Toggles from the current state, e.g. when showBottomStatus is false the bottom row is shown
     * and updateDIYBoard receives true.
     */
    private fun clickSymbol() {
        val isShowDiy = !showBottomStatus
        updateBottomVisible(isShowDiy)
        onKeyBoardCallback?.updateDIYBoard(isShowDiy)
    }

    /**
     * Exactly one of the two groups is visible: the record group when isRecordPage is true, the
     * web group otherwise.
     */
    fun updateMenuStatus(isRecordPage: Boolean, menuList: MutableList<String> ?= null) {
        // 记录页面
        groupRecord.visibility = if (isRecordPage) View.VISIBLE else View.GONE

        // Web页面
        groupWeb.visibility = if (isRecordPage) View.GONE else View.VISIBLE
    }

    /**
     * Showing is delayed 100 ms and rechecks showBottomStatus, which is set at the end of this
     * call, so a hide arriving within that window wins. Hiding takes effect at once.
     */
    fun updateBottomVisible(showBottomPart: Boolean) {
        // 展示底部
        if (showBottomPart) {
            llBottomKeys.postDelayed({
                if (showBottomStatus) {
                    llBottomKeys.visibility =  View.VISIBLE
                }
            }, 100)
        } else {
            // 不展示
            llBottomKeys.visibility =  View.GONE
        }

        // 隐藏底部时 手动隐藏Toast
        if (!showBottomPart) {
            // Hiding the bottom row also forces the key hint to disappear.
            isToastShow = false
            updateToastVisible()
            LogUtil.d("点击 隐藏 Toast 258")
        }
        showBottomStatus = showBottomPart
    }

    /**
     * Applies the smaller of the requested and stored heights. For example, with actHeight 10000,
     * a call with 800 sets height 800 and stores 800; a later call with 900 sets 800 again; a call
     * with 600 shrinks it to 600.
     */
    fun updateBottomHeight(bottomHeight :Int) {
        if (bottomHeight != actHeight) {
            LogUtil.d("当前的键盘高度:" + bottomHeight + " 实际设置的高度:" + actHeight)
            val min = min(bottomHeight, actHeight)
            val layoutParams = llBottomKeys.layoutParams
            layoutParams.height = min
            llBottomKeys.layoutParams = layoutParams
            hasSetHeight = true
            actHeight = min
        }
    }

    /**
     * Each row shows labelName and takes its selected state from selectedStatus; a tap moves the
     * selection through updateLeftSelect.
     */
    private fun initLeftAdapter(mainView: View) {
        leftAdapter = SingleAdapter<LocalKeyBoardBean>(R.layout.list_item_key1) { holder ->
            val item = holder.data ?: return@SingleAdapter
            (holder.getView(R.id.tv) as TextView?)?.apply {
                text = item.labelName
                isSelected = item.selectedStatus
            }
            holder.itemView.setOnEffectiveClickListener(individualThrottleDuration = 100) {
                updateLeftSelect(item)
            }
        }

        // 左边两个 阴影矩形
        val topRect = mainView.findViewById<View>(R.id.vTopRect)
        val bottomRect = mainView.findViewById<View>(R.id.vBottomRect)

        // The shadow rectangles track scrollability: the top one shows while the list can scroll
        // up (-1), the bottom one while it can scroll down (1). They only change when a scroll
        // event fires.
        mainView.findViewById<RecyclerView?>(R.id.leftRecycler)?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    topRect?.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
                    bottomRect?.visibility = if (recyclerView.canScrollVertically(1)) View.VISIBLE else View.GONE
                }
            })
            adapter = leftAdapter
        }

    }

    /**
     * Marks every entry whose labelName equals the tapped one as selected, so duplicate labels are
     * all selected. It changes the existing objects and then assigns a new list to the adapter's
     * data.
     */
    internal fun updateLeftSelect(serverKeyBean: LocalKeyBoardBean) {
        leftAdapter?.apply {
            val origin = data
            if (null != origin) {
                val newList = arrayListOf<LocalKeyBoardBean>()
                origin.forEach {
                    it.selectedStatus = it.labelName == serverKeyBean.labelName
                    newList.add(it)
                }
                leftAdapter?.data = newList
            }
        }
    }

    private fun initRightAdapter(mainView: View) {
        // The touch listener keeps the position captured at bind time and uses it for both hint
        // placement and the row-column label.
        rightAdapter = SingleAdapter<KeyBoardEntity>(R.layout.list_item_key2) { holder ->
            val position = holder.position
            val item = holder.data ?: return@SingleAdapter

            // 设置文字
            (holder.getView(R.id.tv) as TextView?)?.apply { text = item.keyword }
            // 显示 行-列
            (holder.getView(R.id.tvIndex) as TextView?)?.apply {
                // With currentGridCount 5, position 7 gives row 1 and column 2, so the label reads
                // "1-2".
                val rowColumn = getCurrentRowColumn(position)
                val currentRow = rowColumn.first   // 行
                val currentColumn = rowColumn.second
                text = "$currentRow-$currentColumn"
            }

            // 触摸事件
            holder.itemView.setOnTouchListener { v, event ->
                var handled = true
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> { // 按下
                        v.setBackgroundColor(Color.parseColor("#F2F2F2"))
                        calculateToastLocation(position, item)
                    }
                    MotionEvent.ACTION_MOVE -> { // 移动
                        // A move only repositions the hint when it is hidden, for example after a
                        // scroll hid it while the finger was still down.
                        if (tvToast.visibility == View.GONE) {
                            calculateToastLocation(position, item)
                            LogUtil.d("补充 设置 未展示的弹窗")
                        }
                    }
                    MotionEvent.ACTION_UP -> { // 抬起
                        v.setBackgroundColor(Color.WHITE)
                        // On release the hint is hidden after a short delay, and textContent is
                        // sent if it is non-empty; otherwise keyword is sent, or an empty string
                        // when keyword is null.
                        hideToastDelay()
                        // 提交选择
                        val content = item.textContent
                        if (content.isNullOrEmpty()) {
                            LogUtil.d("up 提交keyword :${item.keyword}")
                            onKeyBoardCallback?.inputText(item.keyword ?: "")
                        } else {
                            LogUtil.d("up 提交textContent :${item.textContent}")
                            onKeyBoardCallback?.inputText(content)
                        }
                    }
                    // A cancel clears the hint immediately and sends no text.
                    MotionEvent.ACTION_CANCEL -> {
                        v.setBackgroundColor(Color.WHITE)
                        isToastShow = false
                        updateToastVisible()
                    }
                    else -> handled = super.onTouchEvent(event)
                }
                handled
            }
        }

        rightRecyclerView.setHasFixedSize(true)
        rightRecyclerView.gridDivider { }
        rightRecyclerView.adapter = rightAdapter
        // Every scroll adds to currentY, which the hint placement subtracts, and hides any visible
        // hint.
        rightRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentX = dx
                currentY += dy
                hideToastDelay()
            }
        })
    }

    /**
     * The flag is cleared now but visibility is applied 100 ms later. If a new press sets the flag
     * again within that time, the delayed update shows the hint instead of hiding it.
     */
    private fun hideToastDelay() {
        isToastShow = false
        tvToast.postDelayed({
            updateToastVisible()
        }, 100)
    }

    /**
     * Positions outside the adapter range or empty keywords show nothing. A cached width places
     * the hint right away. Otherwise the hint is first placed at one cell's width, and the hidden
     * TextView is measured later to correct it.
     */
    @Synchronized
    private fun calculateToastLocation(pressPosition: Int, item: KeyBoardEntity) {
        val itemCount = rightAdapter?.itemCount ?: 0
        // 免报错
        if (pressPosition < itemCount && !item.keyword.isNullOrEmpty()) {
            isToastShow = true // 开始展示
            var currentWidth = 0 //当前控件的宽度


            // 先尝试使用缓存的宽度 没有再走布局测量
            val textWidth = ChenShouApplication.keyWidthMap[item.keyword]
            if (null != textWidth && textWidth > 0) {
                LogUtil.d("文字算法 距离计算 实际文本宽度1:$textWidth ${item.keyword}")
                currentWidth = textWidth
                realSetToastLocation(pressPosition, item, currentWidth, itemCount)
                LogUtil.d("直接使用 缓存的宽度")
            } else {
                tvToast1.text = item.keyword
                val currentColumnCount = item.cols
                // item.cols is used as a divisor here and in realSetToastLocation, so it must be
                // non-zero.
                val singleWidth = rightRectWidth / currentColumnCount
                realSetToastLocation(pressPosition, item, singleWidth, itemCount)
                tvToast1.postDelayed({
                    // The listener is added 10 ms later so the hidden TextView's new text can be
                    // laid out. Because currentWidth is captured, only the first positive
                    // measurement repositions the hint, is cached in keyWidthMap and removes the
                    // listener.
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // 这个监听调用多次 (需要屏蔽准备开始展示后的监听)
                            if (currentWidth == 0) {
                                // 未测量出宽度时 先不展示
                                if (tvToast1.measuredWidth > 0) {
                                    // 初始化完事
                                    currentWidth = tvToast1.measuredWidth
                                    realSetToastLocation(pressPosition, item, currentWidth, itemCount)
                                    // 缓存到缓存集合
                                    ChenShouApplication.keyWidthMap[item.keyword!!] = currentWidth
                                    LogUtil.d("文字算法 view获取到当前的文字:${item.keyword} 的长度$currentWidth ")
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }
                            }
                        }
                    })
                }, 10)
            }

        } else {
            LogUtil.d("当前页面数据异常")
        }
    }

    /**
     * All branches of actualH reduce to currentRow * serverHeight - currentY. For example, with
     * 135 px rows, currentY 200 and pressed row 3, the result is 3*135-200 = 205; with a 108 px
     * hint height the top margin becomes 97.
     */
    private fun realSetToastLocation(pressPosition: Int, item: KeyBoardEntity, measuredWidth: Int, totalCount: Int) {
        val currentRowColumn = getCurrentRowColumn(pressPosition)
        val currentRow = currentRowColumn.first   // 行
        val currentColumn = currentRowColumn.second // 列
        // 高度固定 45dp -> px
        val serverHeight = AppExt.dp2px(45f)

        // The horizontal cell width uses item.cols, while the row and column come from
        // getCurrentRowColumn, which uses currentGridCount.
        val currentColumnCount = item.cols // 当前菜单的列数
        val singleWidth = rightRectWidth / currentColumnCount // 单个的宽度
        LogUtil.d("单个菜单的宽度:$singleWidth  单行的数量:$currentColumnCount")

        val totalRow = Math.ceil((totalCount / currentColumnCount).toDouble()).toInt()
        val rightScreenCount = rightRectHeight / serverHeight //右边能展示的高度是多少个菜单的高度

        val toastServerHeight = AppExt.dp2px(36f) // 弹框的高度 36dp

        val realRow = (currentY / serverHeight) //当前滑动的总行数
        val realOffsetY = currentY % serverHeight  //补差的距离
        val presentRightCount = currentGridCount

        LogUtil.d("点击菜单 当前页面滑动的总行数:${realRow}  补差:${realOffsetY} " +
                " 单行的个数:$presentRightCount")

        // 上面边距  根据滑动情况判断
        val actualH = if (realRow == 0) {
            if (realOffsetY > 0) {
                currentRow * serverHeight - realOffsetY
            } else {
                currentRow * serverHeight
            }
        }else {
            (currentRow - realRow) * serverHeight - realOffsetY
        }

        // 当前Toast的左边距
        val actualW = if(measuredWidth > singleWidth) {
            LogUtil.d("文字算法 view 蓝色区域:${measuredWidth}大于 单个的宽度:$singleWidth 文本:${item.keyword}")
            // 超过原宽度时 向左偏移超出部分的一半
            val l = currentColumn * singleWidth  // 左边边距
            l - (measuredWidth - singleWidth) / 2
        } else {
            LogUtil.d("文字算法 view 蓝色区域:${measuredWidth}小于 单个的宽度:$singleWidth  文本:${item.keyword}")
            // 小于时居中
            val l = currentColumn  * singleWidth  // 左边边距
            l + (singleWidth - measuredWidth) / 2
        }

        LogUtil.d("文字算法 view 当前弹窗的位置 上面:$actualH  左边:$actualW 文本:${item.keyword}")
        updateToastLocation(measuredWidth, actualW, actualH - toastServerHeight, item.keyword ?: "")
    }

    /**
     * Visibility is refreshed from isToastShow before the width and margins are applied. The
     * margins are relative to this ConstraintLayout, which is why the parameters are cast to its
     * LayoutParams.
     */
    private fun updateToastLocation(width: Int, left: Int, top: Int, text :String, show :Boolean = true) {
        tvToast.text = text
        updateToastVisible()
        tvToast.width = width
        val params = tvToast.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = left
        params.topMargin = top
        tvToast.layoutParams = params
        tvToast.requestLayout()
        tvToast.postInvalidate()
        LogUtil.d("点击 展示 Toast 492")
    }

    /**
     * Sets the hint's visibility from isToastShow, so callers change the flag first and then call
     * this to apply it.
     */
    internal fun updateToastVisible() {
        tvToast.visibility = if (isToastShow) View.VISIBLE else View.GONE
    }

    /**
     * 根据位置获取第几行
     */
    private fun getCurrentRowColumn(pressPosition: Int): Pair<Int, Int>  {
        // Row and column are both zero-based. With 5 columns, position 4 gives row 0, and 5 % 5 =
        // 0 becomes 5 and then 4; position 0 gives row 0 and column 0.
        val row = pressPosition / currentGridCount // 行 从0开始
        var column = (pressPosition + 1) % currentGridCount // 列
        column = if (column == 0) currentGridCount else column
        column -- // 列 从0开始
        return Pair(row, column)
    }

    /**
     * 设置收藏、储存图标
     * @param iconResourceId Int
     */
    fun setSaveIcon(iconResourceId: Int) {
        // Changes only the save button's icon, which is a MaterialButton icon resource.
        tvSave.setIconResource(iconResourceId)
    }


    /**
     * 计算文字的像素宽度
     * @param content String
     * @return Int
     */
    private fun getTextWidth(content: String): Int {
        // 画笔
        val paint = Paint()
        // 边界rect
        val rect = Rect()
        paint.getTextBounds(content, 0, content.length, rect)
        // 像素宽度
        val pxWidth = rect.width()

        LogUtil.d("文字算法 获取到当前的文字:$content 的长度$pxWidth ")

        return  pxWidth
    }

    /**
     * Callback for the panel's host. clickAction receives the codes 0, 1 or 3 sent from
     * initClickEvent, and updateDIYBoard receives the new toggle state from clickSymbol.
     */
    interface OnKeyBoardCallback {
        fun updateDIYBoard(isShowDiy :Boolean)
        fun closeKeyBoard()
        fun inputText(text: String)
        fun clickAction(bottomBtn: Int)
    }

}
