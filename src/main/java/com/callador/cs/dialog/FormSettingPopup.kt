/*
 * A full-screen popup that lists the current user's form templates from the local database. It
 * lets the user switch each template on or off, filter the list by name and open a large preview
 * of a thumbnail. initPopupContent runs initData, which sets up the list, loads the database with
 * only templates that have content, and asks the server for templates for the saved or newly
 * obtained location code. When the server sync changes the database, the list is reloaded with
 * every template. Local broadcasts drive the no-network tip, network refetches and the visibility
 * of the confirm button.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.callador.cs.R
import com.callador.cs.beans.CsUrls
import com.callador.cs.databinding.DialogFormSettingBinding
import com.callador.cs.db.entity.HtFormTemplate
import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.ui.H5Activity
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.FormTemplateManager
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.UiNoNetworkTipView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.codego.adapter.SingleAdapter

class FormSettingPopup(ctx: Context) : BaseFullPopupView(ctx) {

    private var onDismissAction: (() -> Unit)? = null

    fun setOnDismissAction(action: () -> Unit) {
        onDismissAction = action
    }
    /**
     * super.dismiss runs before the callback, and the callback runs on every dismissal, including
     * the toolbar back button and the OK button.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissAction?.invoke()
    }

    /**用户是否关闭了无网络提示*/
    private var hasCancelShowNet = false
    /**
     * Set to true whenever the server call returns Success, even when its data is null.
     */
    var hasLoadLocationServerData = false
    /**
     * Holds the last list loaded from the database. The search filter always reads from here, so
     * typing filters only what was last loaded.
     */
    val itemList = mutableListOf<HtFormTemplate>()
    /**
     * Assigned in initAdapter. initData calls initAdapter before loadLocalDbData, whose
     * main-thread block and the search listener both call setData on it.
     */
    lateinit var singleAdapter: SingleAdapter<HtFormTemplate>
    /**
     * Binds to contentView on first access, so it must not be touched before the layout is
     * inflated, as happens in initPopupContent.
     */
    val binding: DialogFormSettingBinding by lazy {
        DialogFormSettingBinding.bind(contentView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_form_setting
    }

    override fun initPopupContent() {
        super.initPopupContent()
        filter = IntentFilter()
        initData()

    }

    private fun initData() {


        // 找不到需要的表单，联系我们

        val dmSp = SpanUtils()
            .append("找不到需要的表单，")
            .append("联系我们")
            .setClickSpan(Color.parseColor("#ff148dff"), true) {
                // The feedback page opens in H5Activity, with the URL passed under the key
                // "h5_url".
                context.startActivity(Intent(context, H5Activity::class.java).also { intent ->
                    intent.putExtras(Bundle().also { bundle ->
                        bundle.putString("h5_url", CsUrls.FEEDBACK)
                    })
                })
            }
            .create()
        // Without LinkMovementMethod the click span on "联系我们" would not receive taps.
        binding.tvNoForm.movementMethod = LinkMovementMethod()
        binding.tvNoForm.text = dmSp


        val rv = binding.rvFormSetting
        rv.layoutManager = LinearLayoutManager(rv.context)
        val rvDivider = rv.context.dividerBuilder()
            .colorRes(R.color.color_divider_1a000000)
            .size(rv.resources.getDimensionPixelSize(R.dimen.dp_0_5))
            .insetStart(rv.resources.getDimensionPixelSize(R.dimen.common_margin_horizontal))
            .build()
        rvDivider.addTo(rv)
        initAdapter()
        rv.adapter = singleAdapter
        // false hides templates whose content is null or empty until a server sync reloads with
        // true.
        loadLocalDbData(false)
        updateLocalLocationData()//更新本地位置


        binding.noNetTipView.setOnCancelNetworkTip(object :
            UiNoNetworkTipView.OnCancelNetworkTipCallback {
            override fun onClose() {
                hasCancelShowNet = true
                binding.noNetTipView.visibility = View.GONE
            }
        })


        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The match is a case-sensitive substring test. An empty search matches every
                // template with a non-null name, and a template with a null name never matches.
                // For example, names "Leave", "Expense" and null with search "" give 2 results.
                val search = s.toString()
                val result = mutableListOf<HtFormTemplate>()
                itemList.forEach {
                    if (it.name?.contains(search) == true) {
                        result.add(it)
                    }
                }
                singleAdapter.setData(result)
                binding.nsv.visibility = if (result.isEmpty()) View.GONE else View.VISIBLE
                binding.llEmpty.visibility = if (result.isNotEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.mdToolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.tvSearch.setOnEffectiveClickListener {
            binding.etSearch.clearFocus()
            KeyboardUtils.hideSoftInput(binding.etSearch)
        }
        // Returning false leaves the editor's default action handling in place. Filtering has
        // already happened as the text changed, so the search action only hides the keyboard.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.etSearch)
            }
            return@setOnEditorActionListener false
        }

        binding.tvOk.setOnEffectiveClickListener {
            KeyboardUtils.hideSoftInput(binding.etSearch)
            dismiss()
        }


    }

    fun initAdapter() {
        singleAdapter = SingleAdapter(R.layout.item_form_favorite_setting) { v ->
            val data = v.data
            data?.let {
                val formName = v.getView<TextView>(R.id.tv_form_name)
                formName?.text = it.name

                val btnSwitch = v.getView<ImageView>(R.id.btn_switch)
                btnSwitch?.isSelected = it.isOpen
                btnSwitch?.setOnClickListener {
                    // The flag is flipped in memory and shown on the switch first, then written
                    // with update. The "update_form_template_status" broadcast goes out only when
                    // at least one row was updated.
                    MainScope().launch {
                        LogUtil.d("1表单模板 更新数据的 开关状态 : $data")
                        data.isOpen = !data.isOpen
                        btnSwitch?.isSelected = data.isOpen
                        LogUtil.d("2表单模板 更新数据的 开关状态 : $data")
                        val updateCount = htFormTemplateDao.update(data)
                        if (updateCount > 0) {
                            LogUtil.d("表单模板 更新数据成功")
                            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_form_template_status"))
                        } else {
                            LogUtil.d("表单模板 更新数据失败")
                        }
                    }


                }

                val imageView = v.getView<ImageView>(R.id.iv_form_thumb)
                imageView?.let {
                    val imageLoader = Coil.imageLoader(it.context)
                    // A null imageUrl is requested as an empty string.
                    val request = ImageRequest.Builder(it.context)
                        .data(data.imageUrl ?: "")
                        .target(it)
                        .crossfade(true)
                        .build()
                    imageLoader.enqueue(request)

                    // The image viewer opens only when imageUrl is not null, and it uses the
                    // thumbnail view as its source view.
                    it.setOnEffectiveClickListener {
                        data.imageUrl?.let { urls ->
                            XPopup.Builder(imageView.context)
                                .isDestroyOnDismiss(true)
                                .asImageViewer(
                                    imageView,
                                    urls,
                                    SmartGlideImageLoader(false, R.mipmap.cs_img_big_holder)
                                )
                                .isShowSaveButton(false)
                                .show()
                        }
                    }
                }
            }
        }
    }

    // 获取表单模板列表
    /**
     * 目前使用的： addCode
     */
    fun getFormTemplateList(addCode: String?) {
        MainScope().launch {
            // With no network the call returns without fetching, and the list keeps its database
            // contents.
            if (!AppExt.hasNetworkV2(this, context)) {
                return@launch
            }
            // A null addCode is sent as an empty string, and a Failure result is ignored.
            when (val result = UpDownRepository().getFormTemplateList(addCode ?: "")) {
                is CsResult.Success -> {
                    val data = result.data
                    hasLoadLocationServerData = true
                    data?.let { list ->
                        launch {
                            // Only non-null entries are passed. The return value says whether the
                            // database changed, and only then is the list reloaded with every
                            // template, including those with empty content.
                            val hasDiff = FormTemplateManager.updateCurrentDbListV2(this, list.filterNotNull())
                            if (hasDiff) {
                                loadLocalDbData(true)
                            }
                        }
                    }
                }
                is CsResult.Failure -> {
                }
            }
        }
    }

    fun loadLocalDbData(isShowAllData: Boolean) {
        // The database is read on the IO dispatcher, and the views are updated in a nested Main
        // launch.
        MainScope().launch(Dispatchers.IO) {

            // With isShowAllData false, only templates with non-empty content are kept. For
            // example, contents "a", "" and null give 1 item with false and 3 with true.
            fun switchChange(originData: List<HtFormTemplate>?): List<HtFormTemplate>? {
                return if (!isShowAllData) {
                    originData?.filter { it.content.isNullOrEmpty().not() }
                } else {
                    originData
                }
            }

            // Only templates for AppExt.currentUid are read.
            val resultData = htFormTemplateDao.getAllByCreate(AppExt.currentUid)
            val tempData = switchChange(resultData)
            launch(Dispatchers.Main) {
                itemList.clear()
                // The scroll view and the empty view are toggled as opposites, so exactly one of
                // them is visible.
                binding.nsv.visibility = if (tempData.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.llEmpty.visibility =
                    if (tempData.isNullOrEmpty()) View.VISIBLE else View.GONE

                tempData?.let {
                    itemList.addAll(it)
                    // The adapter receives itemList itself, while the search passes a new list
                    // each time.
                    singleAdapter.setData(itemList)
                }
                // The "contact us" text is shown only after the first database load has finished.
                binding.tvNoForm.visibility = View.VISIBLE
            }
        }
    }

    private fun updateLocalLocationData() {
        // A saved location supplies its adCode directly. Otherwise the location permission is
        // checked, and its callback sets the alarm and fetches with whatever adCode is saved by
        // then, possibly null.
        if (SPManagerUtils.getCurrentLocation() != null) {
            getFormTemplateList(SPManagerUtils.getCurrentLocation()!!.adCode)
        } else {
            val activity = context
            CsPermission.checkLocationPermission(activity, {
                AppExt.setAlarmIntent()
                getFormTemplateList(SPManagerUtils.getCurrentLocation()?.adCode)
            })
        }
    }

    private fun updateViewByNetwork() {
        MainScope().launch {
            val isNetOk = AppExt.hasNetworkV2(this, context)
            launch(Dispatchers.Main) {
                // The tip is shown when offline and hidden when online.
                binding.noNetTipView.visibility = if (isNetOk) View.GONE else View.VISIBLE
            }
        }
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        // These three actions are the only ones dealLocalBroadcast handles.
        filter.addAction("network_update")
        filter.addAction("once_location")
        filter.addAction("soft_keyboard_change")
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        when (intent?.action) {
            "network_update" -> {
                // Once the user closes the tip, hasCancelShowNet keeps it from being shown again
                // for this popup.
                if (!hasCancelShowNet) {
                    updateViewByNetwork()
                }
                MainScope().launch {
                    val isNetOk = AppExt.hasNetworkV2(this, context)
                    if (isNetOk) {
                        LogUtil.d("网络OK之后 补充获取接口数据")
                        // When online, an empty list is refetched with the current location's
                        // adCode, and a filled list uses SPManagerUtils.adCode.
                        if (singleAdapter.itemCount == 0 && isNetOk) {
                            val adCode = SPManagerUtils.getCurrentLocation()?.adCode
                            getFormTemplateList(adCode)
                        } else {
                            val adCode = SPManagerUtils.adCode
                            getFormTemplateList(adCode)
                        }
                    } else {
                        // isNetOk is false here, so the reload hides templates without content.
                        loadLocalDbData(isNetOk)
                    }
                }

            }
            "once_location" -> {
            }
            "soft_keyboard_change" -> {
                val isShow = intent.getBooleanExtra("isShow", false)
                // The OK button is hidden while the keyboard is shown, and a missing "isShow"
                // extra counts as hidden.
                binding.tvOk.visibility = if (isShow) View.GONE else View.VISIBLE
            }
        }
    }



}
