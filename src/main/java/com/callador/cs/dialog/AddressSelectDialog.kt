/*
 * Shows a bottom popup for picking a place, listing saved tips from SPManagerUtils merged with
 * AMap input tips for a query limited to the city shown in tvCity. onCreate binds the view and
 * wires listeners, then either searches the cached district at once or asks for a new location and
 * waits for the once_location broadcast to search. Each search() sends an async Inputtips request,
 * and onGetInputtips merges the reply with saved tips and lastSelectedTip, then re-highlights the
 * earlier choice. The searchSeq counter is shared by every request so that only the newest reply
 * reaches the list. Choosing, creating or deleting an entry is reported through the two
 * constructor callbacks.
 */
package com.callador.cs.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.adapter.AddressSelectItem
import com.callador.cs.databinding.DialogAddressSelectBinding
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.toTip
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.lxj.xpopup.util.XPopupUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.fastadapter.select.getSelectExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AddressSelectDialog(
    private val ctx: Context,
    private val lastSelectedTip: Tip?,
    private val lastHtWatermarkDetail: HtWatermarkDetail?,
    val onTipChanged: (Tip) -> Unit,
    val onDeleteCustomAddress: (HtWatermarkDetail) -> Unit
) : BaseBottomPopupView(ctx), Inputtips.InputtipsListener {
    private var _binding: DialogAddressSelectBinding? = null
    /**
     * Throws if read before onCreate has bound the view, so every listener relies on running after
     * onCreate.
     */
    private val binding get() = _binding!!
    private lateinit var extension: SelectExtension<AddressSelectItem>
    private var itemAdapter: ItemAdapter<AddressSelectItem> = ItemAdapter()
    /**
     * Raised once per search; a reply is applied only if its captured number is still the latest.
     * Example: "A" gets 1, "AB" gets 2; if the reply for 1 arrives last, 1 != 2 and it is dropped.
     */
    private var searchSeq = 0

    override fun onCreate() {
        super.onCreate()
        // Binds to the first child of the popup container, so the layout from getImplLayoutId must
        // be that child.
        _binding = DialogAddressSelectBinding.bind(bottomPopupContainer.getChildAt(0))
        // Keeps the search field from taking focus when shown, so the focus listener leaves tvCity
        // visible rather than the cancel button.
        popupInfo.autoFocusEditText = false
        initData()
    }


    /**
     * The adapter and selection extension must exist before any search, because onGetInputtips and
     * updateAdapterSelectStatus use both.
     */
    private fun initData() {
        initOnClick()
        initAdapterData()
        initEtInfo()
        // Set before searching because search() sends tvCity's text as the city restriction.
        binding.tvCity.text = SPManagerUtils.getCurrentLocation()?.city ?: "北京市"

        //有缓存定位且无需重新定位时 直接搜索所在区县
        if (SPManagerUtils.getCurrentLocation() != null && !ChenShouApplication.canReGetLocation) {
            LogUtil.d("定位优化  78 当前定位:${SPManagerUtils.getCurrentLocation()?.district} 是否能重复获取:${ChenShouApplication.canReGetLocation}")
            search(SPManagerUtils.getCurrentLocation()?.district)
        } else {
            LogUtil.d("定位优化  81 当前定位:${SPManagerUtils.getCurrentLocation()?.city} 是否能重复获取:${ChenShouApplication.canReGetLocation}")
            //重新获取定位
            if (PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // No search runs on this path; the list is filled only once dealLocalBroadcast
                // receives once_location.
                AppExt.setAlarmIntent()
            } else {
                // The spinner is hidden while permission is asked and shown again on grant; the
                // denial callback is empty, so the list stays unsearched.
                binding.loadingView.visibility = View.GONE
                CsPermission.checkLocationPermission(context, {
                    AppExt.setAlarmIntent()
                    binding.loadingView.visibility = View.VISIBLE
                }, {
                })
            }
        }
    }

    private fun initAdapterData() {
        // Replaces the adapter created at the field, so the list and the selection extension share
        // this instance.
        itemAdapter = ItemAdapter()
        //configure our fastAdapter
        val adapter = FastAdapter.with(itemAdapter)
        extension = adapter.getSelectExtension()
        extension.isSelectable = true
        // Single selection with deselection allowed; selectWithItemUpdate redraws the row whose
        // state changes.
        extension.selectWithItemUpdate = true
        extension.multiSelect = false
        extension.allowDeselection = true
        binding.rvAddress.layoutManager = LinearLayoutManager(ctx)
        binding.rvAddress.adapter = adapter

        // Any row tap reports that row's tip and closes the popup.
        adapter.onClickListener = { _, _, item: AddressSelectItem, _ ->
            onTipChanged(item.item)
            dismiss()
            false
        }

        // Binds only to each row's delete icon, so taps elsewhere on the row reach onClickListener
        // instead.
        adapter.addEventHook(object : ClickEventHook<AddressSelectItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.itemView.findViewById(R.id.iv_delete)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AddressSelectItem>,
                item: AddressSelectItem
            ) {
                if (v.id == R.id.iv_delete) {
                    // Removes the row from the list and the saved tip from storage; the callback
                    // below fires only when the deleted tip is the current custom selection.
                    itemAdapter?.remove(position)
                    SPManagerUtils.remove(item.item)
                    // 删掉的是水印正在用的自定义地点时，水印的地址也清空
                    if (lastSelectedTip?.typeCode == KEY_TIP_TYPE_CODE && item.item.adcode == lastSelectedTip.adcode) {
                        lastHtWatermarkDetail?.let(onDeleteCustomAddress)
                    }
                }
            }
        })
        // Seeds the list with the earlier choice at index 0, selected, until the first reply
        // replaces the list.
        if (lastSelectedTip?.name.isNullOrBlank().not()) {
            itemAdapter.add(AddressSelectItem(lastSelectedTip!!))
            extension.select(0)
        }
    }

    private fun initEtInfo() {
        binding.etSearch.clearFocus()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so input of only spaces counts as empty and falls back to the cached
                // city.
                val inputTxt = (s ?: "").toString().trim()
                binding.ivClear.visibility = if (inputTxt.isNotBlank()) View.VISIBLE else View.GONE
                if (inputTxt.isEmpty()) {
                    //搜索缓存定位
                    if (SPManagerUtils.getCurrentLocation() != null) {
                        // With no cached location an empty field runs no search and the list keeps
                        // its old contents.
                        search(SPManagerUtils.getCurrentLocation()!!.city)
                    }
                } else {
                    search(inputTxt)
                }
            }

        })
        // Focus swaps the city label for the cancel button and back.
        binding.etSearch.setOnFocusChangeListener { _, hasFocuse ->
            if (hasFocuse) {
                binding.tvCity.visibility = View.GONE
                binding.tvCancelSearch.visibility = View.VISIBLE
            } else {
                binding.tvCity.visibility = View.VISIBLE
                binding.tvCancelSearch.visibility = View.GONE
            }
        }
    }

    private fun initOnClick() {
        binding.run {
            tvClose.setOnEffectiveClickListener {
                dismiss()
            }
            ivClear.setOnEffectiveClickListener {
                // Clearing fires afterTextChanged, which searches the cached city again.
                etSearch.setText("")
            }
            tvEstablish.setOnEffectiveClickListener {
                val tip = Tip()
                // tvAddress holds the trimmed search text that onGetInputtips copies there when a
                // query gives no results.
                tip.name = binding.tvAddress.text.toString()
                tip.address = "自定义地点"
                tip.typeCode = KEY_TIP_TYPE_CODE
                tip.district = KEY_TIP_DISTRICT_CODE
                // The current time becomes the id of the custom place; deletion and reselection
                // match custom tips by this adcode.
                tip.adcode = System.currentTimeMillis().toString()
                SPManagerUtils.addTip(tip)
                onTipChanged(tip)
                dismiss()
            }
            tvCancelSearch.setOnEffectiveClickListener {
                // Clearing the text re-runs the city search through the watcher before focus and
                // keyboard are dropped.
                etSearch.setText("")
                etSearch.clearFocus()
                KeyboardUtils.hideSoftInput(this@AddressSelectDialog)
            }
            tvLocation.setOnEffectiveClickListener {
                // The cached location is reported at once; the popup then closes on both grant and
                // denial.
                if (SPManagerUtils.getCurrentLocation() != null) {
                    onTipChanged(SPManagerUtils.getCurrentLocation()!!.toTip())
                }
                if (PermissionUtils.isGranted(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    ToastUtils.showLong("正在获取定位")
                    AppExt.setAlarmIntent()
                    dismiss()
                } else {
                    CsPermission.checkLocationPermission(context, {
                        ToastUtils.showLong("正在获取定位")
                        AppExt.setAlarmIntent()
                        dismiss()
                    }, {
                        binding.loadingView.visibility = View.GONE
                        dismiss()
                        ToastUtils.showLong("获取定位失败 未授权")
                        LogUtil.d("选择地址页 新定位 校验 授权定位 失败 ")
                    })
                }
            }
        }
    }


    private fun search(searchTxt: String?) {
        // A blank query falls back to the cached district, which is null when no location is
        // cached.
        val searchText = if (searchTxt.isNullOrBlank()) SPManagerUtils.getCurrentLocation()?.district else searchTxt
        val inputquery = InputtipsQuery(searchText, binding.tvCity.text.toString())
        // Limits results to the city named in tvCity.
        inputquery.cityLimit = true
        val inputTips = Inputtips(context, inputquery)
        // Captured by the listener and compared with searchSeq when the reply comes back.
        val seq = ++searchSeq
        inputTips.setInputtipsListener { tips, code ->
            if (seq == searchSeq) onGetInputtips(tips, code)
        }
        inputTips.requestInputtipsAsyn()
        // Shows the spinner through a coroutine on the main dispatcher; onGetInputtips hides it.
        MainScope().launch(Dispatchers.Main) {
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    override fun getPopupHeight(): Int {
        // Popup height is 80% of the app height, truncated to whole pixels.
        return (XPopupUtils.getAppHeight(context) * 0.8).toInt()
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        // Needed for dealLocalBroadcast to receive once_location at all.
        filter.addAction("once_location")
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        if (intent?.action == "once_location" && SPManagerUtils.getCurrentLocation() != null) {
            LogUtil.d("新定位  地址列表页 获取到新的定位 重新搜索 ")
            // The city is updated before searching because search() reads tvCity as its limit.
            binding.tvCity.text = SPManagerUtils.getCurrentLocation()!!.city ?: "北京市"
            search(SPManagerUtils.getCurrentLocation()!!.district)
        }
    }

    override fun onGetInputtips(tipList: MutableList<Tip>?, code: Int) {
        val customTips = SPManagerUtils.getCustomTips()

        //将之前选择的地址添加到列表中 如果最近列表中已经存在相同的地址 则删除
        if (lastSelectedTip != null && lastSelectedTip.name.isNullOrBlank().not()) {
            // Finds the first saved tip equal to the earlier choice by name and typeCode, with
            // custom tips also needing the same adcode. Example: custom "Home" with adcode 1700
            // does not match a saved "Home" with 1800, so both stay.
            var removeIndex = -1
            customTips.forEachIndexed { index, customTip ->
                //相同并且类型相同
                if (removeIndex == -1 && lastSelectedTip.name == customTip.name && lastSelectedTip.typeCode == customTip.typeCode
                    && (lastSelectedTip.typeCode != KEY_TIP_TYPE_CODE || lastSelectedTip.adcode == customTip.adcode)) {
                    LogUtil.d("选择地点列表 最近的数据和缓存的列表有重复的")
                    removeIndex = index
                }
            }
            if (removeIndex != -1) {
                customTips.removeAt(removeIndex)
            }
            //最近的地址只添加在最前面
            customTips.add(0, lastSelectedTip)
        }

        // Hidden whatever the result code is.
        binding.loadingView.visibility = View.GONE
        if (code == 1000) {//判断返回码值为1000时，程序运行正常
            // Only tips with a point and a non-empty poiID are kept, and they are added after the
            // saved tips.
            val newTips = tipList?.filter { tip ->
                tip.point != null && tip.poiID.isNullOrEmpty().not()
            }?: emptyList()
            customTips.addAll(newTips)
            // The empty panel appears only when the user typed something, and it offers that text
            // as a new custom place.
            if (newTips.isEmpty()) {
                //显示空页面 并且将搜索的内容添加到自定义地址中
                if (binding.etSearch.text.isNullOrEmpty().not()) {
                    binding.clEmpty.visibility = View.VISIBLE
                    binding.tvAddress.text = binding.etSearch.text.toString().trim()
                } else {
                    binding.clEmpty.visibility = View.GONE
                }
            } else {
                binding.clEmpty.visibility = View.GONE
            }
            itemAdapter?.setNewList(customTips.map {
                AddressSelectItem(it)
            })
        } else {
            //显示空页面 并且将搜索的内容添加到自定义地址中
            if (binding.etSearch.text.isNullOrEmpty().not()) {
                // On a failed request saved tips are still listed; if the field is empty the panel
                // keeps its previous visibility.
                binding.clEmpty.visibility = View.VISIBLE
                binding.tvAddress.text = binding.etSearch.text.toString().trim()
            }
            itemAdapter?.setNewList(customTips.map {
                AddressSelectItem(it)
            })
        }
        // Selection is re-applied against the list that was just set.
        updateAdapterSelectStatus()
    }

    /**
     * 更新适配器的选择状态
     */
    fun updateAdapterSelectStatus() {
        //自定义地址
        if (lastSelectedTip?.typeCode == KEY_TIP_TYPE_CODE) {
            // Custom tips are matched by adcode alone; the selectPosition < 0 guard keeps the
            // first match, since returning from the lambda only skips to the next item.
            var selectPosition = -1
            itemAdapter.itemList.items.forEachIndexed { index, addressSelectItem ->
                if (selectPosition < 0 && addressSelectItem.item.adcode == lastSelectedTip?.adcode) {
                    selectPosition = index
                    return@forEachIndexed
                }
            }
            if (selectPosition >= 0) {
                extension.select(selectPosition)
            }
        } else if (lastSelectedTip != null) {//其他地址
            var selectPosition = -1
            itemAdapter.itemList.items.forEachIndexed { index, addressSelectItem ->
                //比较名称和地理位置
                if (selectPosition < 0
                    && addressSelectItem.item.name == lastSelectedTip?.name
                    && addressSelectItem.item.district == lastSelectedTip?.district
                ) {
                    selectPosition = index
                    return@forEachIndexed
                }
            }
            if (selectPosition >= 0) {
                extension.select(selectPosition)
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_address_select

    companion object {
        /**
         * Marks a tip as user-created in its district and typeCode fields; typeCode is what the
         * checks above test.
         */
        const val KEY_TIP_DISTRICT_CODE = "key_tip_district_custom_code"   //自定义地址 districtCode
        const val KEY_TIP_TYPE_CODE = "key_tip_type_custom_code"           //自定义地址 typeCode
    }
}
