/*
 * Shows a statistics menu tile with a name, a description and either a static image or a Lottie
 * animation. init inflates the layout, caches the child views and reads the default name, hint and
 * image from styled attributes. setupData maps a data type to one count field of
 * ServerStatisticBean and a raw animation resource, then builds the description text.
 * setupViewData then switches between image mode and animation mode. In animation mode it loads
 * the composition asynchronously and shows the Lottie view only once it is ready.
 */
package com.callador.cs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.callador.cs.R
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.response.ServerStatisticBean

class UiStatisticMenuView : ConstraintLayout {
    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) { init(context, attrs) }


    /**
     * These are filled from the styled attributes and restored on the text views in image mode.
     */
    private var defaultText: String? = ""
    private var defaultHint: String? = ""

    private var tvName: TextView? = null
    private var tvDesc: TextView? = null
    private var iv: ImageView? = null
    /**
     * Declared internal instead of private, so other code in the module can reach the animation
     * view.
     */
    internal var lottieView: LottieAnimationView? = null

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.ui_statistics_menu, this)
        tvName = rootView.findViewById(R.id.tvName)
        tvDesc = rootView.findViewById(R.id.tvDesc)
        lottieView = rootView.findViewById(R.id.lottieView)
        iv = rootView.findViewById(R.id.ivBg)

        attrs?.run {
            val ta = context.obtainStyledAttributes(this, R.styleable.UiStatisticMenuView)
            // The indices follow the positions in the UiStatisticMenuView styleable: 2 is the name
            // text, 1 is the hint and 0 is the image drawable.
            defaultText = ta.getString(2)
            defaultHint = ta.getString(1)
            ta.getDrawable(0)?.also {
                iv?.setImageDrawable(it)
            }
            ta.recycle()
            // Defaults are applied only when attributes were supplied. The code-only constructor
            // leaves the layout's text in place.
            defaultText?.run { tvName?.text = this }
            defaultHint?.run { tvDesc?.text = this }
        }
    }

    /**
     * Only dataType 0 to 7 are handled, and any other value leaves the view unchanged. Types 0 and
     * 5 are identical. Types 2 and 6 read the same field but use different labels.
     */
    fun setupData(isPngMode:Boolean,dataType:Int, serverStatisticBean: ServerStatisticBean? = null){
        // Used when the bean or its field is null, and also when the field is "0". For example,
        // gsgkjc "12" gives "12大类监测维度", while "0" gives "--大类监测维度".
        val unknow = "--"
        when(dataType){
            0 -> {
                val d = serverStatisticBean?.gsgkjc ?: unknow
                setupViewData(isPngMode,"${if (d == "0") unknow else d}大类监测维度", R.raw.ana_line)
            }

            1 -> {
                val d = serverStatisticBean?.xmzkyw ?: unknow
                setupViewData(isPngMode,"${if (d == "0") unknow else d}条上报企业", R.raw.ana_chart)
            }

            2 -> {
                val d = serverStatisticBean?.gsjclz ?: unknow
                setupViewData(isPngMode,"${if (d == "0") unknow else d}条公司检查", R.raw.ana_chart)
            }

            3 -> {
                val d = serverStatisticBean?.rylzpm ?: unknow
                setupViewData(isPngMode,"${if (d == "0") unknow else d}位在职人员", R.raw.ana_zhu)
            }

            4 -> {
                val d = serverStatisticBean?.jsfxmtj ?: unknow
                setupViewData(isPngMode,"${if (d == "0") unknow else d}家建设方", R.raw.ana_bar)
            }

            5 -> {
                val d = serverStatisticBean?.gsgkjc ?: unknow
                setupViewData(isPngMode,"${if (d == "0") unknow else d}大类监测维度", R.raw.ana_line)
            }

            7 -> {
                val d = serverStatisticBean?.zsxms ?: unknow
                setupViewData(isPngMode,"${if (d == "0") unknow else d}个在施项目", R.raw.ana_zhu)
            }

            6 -> {
                val d = serverStatisticBean?.gsjclz ?: unknow
                setupViewData(isPngMode,"${if (d == "0") unknow else d}条检查流转", R.raw.ana_chart)
            }

            else -> {

            }
        }
    }

    /**
     * Synchronized serializes calls on this view. The Lottie load callback runs later, outside
     * this lock.
     */
    @Synchronized
    private fun setupViewData(isPngMode: Boolean, desc: String? = null, rawRes: Int?) {
        iv?.visibility = if (isPngMode) VISIBLE else GONE
        // In image mode tvDesc receives the default hint here, but the last line of this method
        // overwrites it with desc whenever desc is non-null.
        if (isPngMode) {
            tvName?.run { text = defaultText.orEmpty() }
            tvDesc?.run { text = defaultHint.orEmpty() }
            lottieView?.visibility = GONE
        }else{
            // A null rawRes skips the animation work entirely, so the Lottie view keeps its
            // previous visibility.
            rawRes?.also { rawRes1 ->
                lottieView?.visibility = GONE
                lottieView?.run {
                    // Any running animation is cancelled before a new composition is loaded into
                    // the same view.
                    if (isAnimating) {
                        cancelAnimation()
                        LogUtil.d("动画 当前执行 要暂停")
                    }
                    // The composition loads asynchronously. The callback receives null if loading
                    // fails.
                    LottieComposition.Factory.fromRawFile(this@UiStatisticMenuView.context, rawRes1) {
                        if (it != null) {
                            setComposition(it)
                            playAnimation()
                            // The view stays hidden until the new composition has been set and
                            // started.
                            lottieView?.visibility = VISIBLE
                            LogUtil.d("动画 暂停 再继续")

                        }else{
                            // composition could not be loaded, let the view load the raw resource itself
                            lottieView?.setAnimation(rawRes1)
                            // As a fallback, the raw resource is passed straight to the view, and
                            // the view is shown without waiting for the result.
                            lottieView?.visibility = VISIBLE
                            LogUtil.d("动画 加载失败 直接设置")
                        }
                    }
                }
            }
        }
        // This runs in both modes, so a non-null desc always replaces the hint on tvDesc.
        tvDesc?.text = desc ?: defaultHint.orEmpty()
    }
}
