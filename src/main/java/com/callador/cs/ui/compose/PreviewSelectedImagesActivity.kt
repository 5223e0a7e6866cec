/*
 * Shows the chosen photo paths one per page in a ViewPager2. The user can deselect photos, add
 * watermarks or mark them before confirming. photoSelectStatus pairs each path with a selection
 * flag in pager order, so one page index addresses both. The Compose top and bottom bars read two
 * state holders, the current page and its flag, which the page callback and the toggle keep in
 * step with that list. Edits come back through an EventBus subscriber. Back or the navigation icon
 * returns the deselected paths as a result, while the done button posts the selected ones instead.
 */
package com.callador.cs.ui.compose

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.compose.AsyncImage
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.adapter.BigPhotoPreviewItem
import com.callador.cs.beans.CsPair
import com.callador.cs.beans.event.ImageEditEvent
import com.callador.cs.beans.event.TakePhotoEvent
import com.callador.cs.databinding.ActivityPreviewSelectedImagesBinding
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.dialog.WatermarkSettingBottomPop
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ui.base.BaseComposeActivity
import com.callador.cs.utils.BuryingPointUtils
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 功能描述: 选中图片预览
 */
class PreviewSelectedImagesActivity : BaseComposeActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityPreviewSelectedImagesBinding by lazy {
        ActivityPreviewSelectedImagesBinding.inflate(layoutInflater)
    }

    /**
     * Input paths come from the launching intent under SELECTED_PHOTO_LIST; if the extras are
     * missing, the list is empty and the pager has no pages.
     */
    private val photos: List<String> by lazy {
        intent.extras?.getStringArrayList(SELECTED_PHOTO_LIST) ?: emptyList()
    }

    /**
     * Holds one entry per input path in input order, pairing the current path with its selected
     * flag. The pairs are changed in place, and because this list is not Compose state, changes
     * only appear on screen once checkStatus or pageSelectStatus is written.
     */
    private val photoSelectStatus: MutableList<CsPair<String, Boolean>> = mutableListOf()
    /**
     * Compose state, so the title counter recomposes when onPageSelected writes the new page
     * index.
     */
    private val pageSelectStatus: MutableState<Int> = mutableStateOf(0)
    /**
     * Mirrors the current page's flag to drive the toggle icon; it must be written alongside
     * photoSelectStatus, which Compose cannot observe.
     */
    private val checkStatus: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Pager items; their positions match photoSelectStatus indices because both are built from
     * photos in the same order.
     */
    private val bigPhotoItemAdapter = ItemAdapter<BigPhotoPreviewItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(true)
        setContentView(binding.root)
        // Every photo starts selected, and this list must be filled before initBigPhotos because
        // the page callback indexes into it.
        photos.forEach {
            photoSelectStatus.add(CsPair(it, true))
        }
        initEventBus()
        binding.compTopBar.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleBar()

                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp),
                    color = colorResource(id = R.color.color_divider_1a000000)
                )
            }
        }

        binding.compBottom.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp),
                    color = colorResource(id = R.color.color_divider_1a000000)
                )
                BottomElement()
            }
        }

        initBigPhotos(binding.vp)
    }

    private fun initEventBus() {
        // The check matters because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Applies an edit to the page shown now: the pager item at the current index takes the edited
     * path, and every entry equal to the original path is renamed while keeping its flag.
     */
    @Subscribe
    fun onImageEdited(event: ImageEditEvent) {
        val index = binding.vp.currentItem
        bigPhotoItemAdapter.set(index, BigPhotoPreviewItem(event.editedPhotoPath))
        photoSelectStatus.filter { p -> p.first == event.originPhotoPath }.forEach {
            it.first = event.editedPhotoPath
        }
    }

    /**
     * Builds a FastAdapter over bigPhotoItemAdapter, adds a click hook and a page callback, then
     * fills the pager with one item per input path.
     */
    private fun initBigPhotos(vp: ViewPager2) {
        //适配器
        val fastAdapter = FastAdapter.with(bigPhotoItemAdapter)
        fastAdapter.addEventHook(object : ClickEventHook<BigPhotoPreviewItem>() {
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<BigPhotoPreviewItem>,
                item: BigPhotoPreviewItem
            ) {
                showWatermarkSetting(File(item.picPath))

            }

            // Attaches the hook to the water_mark view inside each page, so only taps on that view
            // open watermark settings for that page's path.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.itemView.findViewById(R.id.water_mark)
            }
        })

        vp.adapter = fastAdapter
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // For example, swiping to position 2 shows "3/N" in the title and loads the third
            // entry's flag into the toggle.
            override fun onPageSelected(position: Int) {
                pageSelectStatus.value = position
                checkStatus.value = photoSelectStatus[position].second
            }
        })

        val list = photos.map {
            BigPhotoPreviewItem(it)
        }
        bigPhotoItemAdapter.add(list)
    }


    /**
     * A full-screen image that scrolls both ways, so an image wider than the screen can be panned.
     * Each tap adds 0.5 to the scale until it passes 2.5, then resets it: 1, 1.5, 2, 2.5, 3, 1.
     * Pinch gestures multiply the same scale, and the width is the screen width times the scale,
     * with the height following from FillWidth.
     */
    @Composable
    fun PerPhoto(path: String) {
        LogUtils.dTag("way", path.toString())

        val modifier: Modifier = Modifier
            .background(Color.Black)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .horizontalScroll(rememberScrollState())

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Remembered so it survives recomposition; the tap handler and the gesture handler
            // share this one state object.
            val scale = remember { mutableStateOf(1f) }
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp.dp
            AsyncImage(
                model = path,
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = {
                        if (scale.value > 2.5f) {
                            scale.value = 1f
                        } else {
                            scale.value = scale.value + 0.5f
                        }
                    })
                    .width(screenWidth * scale.value)
                    .pointerInput(Unit) {
                        // Keyed on Unit, so the detector starts once and is not restarted as the
                        // scale changes; it still sees new values because it holds the state
                        // object itself.
                        detectTransformGestures(onGesture = PerPhotoZoomGesture(scale))
                    },
                contentScale = ContentScale.FillWidth
            )
        }
    }


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TitleBar() {
        // The box lets the selection toggle sit over the right edge of the app bar.
        Box(
            modifier = Modifier.wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // The counter is one-based: page index 0 of 5 photos reads "1/5". The navigation
            // button ends the screen through compete.
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = "${pageSelectStatus.value + 1}/${photos.size}",
                        modifier = Modifier.fillMaxHeight().wrapContentHeight(),
                        color = colorResource(id = R.color.color_e6000000),
                        fontSize = 20.sp.times(densityRate),
                        textAlign = TextAlign.Center
                    )

                },
                navigationIcon = {
                    IconButton(
                        onClick = { compete() },
                        modifier = Modifier.fillMaxHeight().wrapContentHeight(),
                    ) {

                    }
                },
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.cs_title_bar_size))
                    .background(Color.White),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White
                )
            )
            // A toggle writes the new flag to every entry that shares the current page's path, so
            // duplicate paths change together, then copies it into checkStatus so the icon
            // redraws.
            IconToggleButton(
                checked = checkStatus.value,
                onCheckedChange = {
                    val photoPath = photoSelectStatus[pageSelectStatus.value].first
                    photoSelectStatus.filter { p -> p.first == photoPath }.forEach { pair ->
                        pair.second = it
                    }
                    checkStatus.value = it
                },
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.common_margin_horizontal))
                    .size(24.dp)
                    .align(Alignment.CenterEnd)

            ) {
                Icon(
                    painter = painterResource(id = if (checkStatus.value) R.drawable.icon_more_checked else R.drawable.icon_more_normal),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }

    /**
     * The watermark and mark actions sit at the start; a weighted spacer pushes the done button to
     * the end edge.
     */
    @Composable
    fun BottomElement() {
        val rate = densityRate
        Row(
            modifier = Modifier
                .height(56.dp.times(rate))
                .fillMaxWidth()
                .background(Color.White)
                .padding(
                    start = 0.dp,
                    end = dimensionResource(id = R.dimen.common_margin_horizontal)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Both actions look up the item at the pager's current position and do nothing if it
            // is null.
            ButtonWithIcon(
                txt = "水印",
                resId = R.mipmap.cs_watermark_mark_72,
                onClick = {
                    val item = bigPhotoItemAdapter.itemList[binding.vp.currentItem] ?: return@ButtonWithIcon
                    showWatermarkSetting(File(item.picPath))
                })
            // Opens ImageEditActivity on the current photo with should_replace_origin_photo set to
            // true, then records a tracking event.
            ButtonWithIcon(
                txt = "标记",
                resId = R.mipmap.cs_image_edit_mark_72,
                onClick = {
                    val item = bigPhotoItemAdapter.itemList[binding.vp.currentItem] ?: return@ButtonWithIcon
                    val bundle = Bundle()
                    bundle.putBoolean("should_replace_origin_photo", true)
                    bundle.putString("image_edit_photo_path", item.picPath)
                    val intent = Intent(this@PreviewSelectedImagesActivity, ImageEditActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    BuryingPointUtils.trackEvent(
                        "表单编辑页_从相册添加图片_预览_标记",
                        "android_form_detail_from_album_preview_mark"
                    )
                }
            )
            Spacer(modifier = Modifier.height(0.dp).weight(1f))
            // unselectIndex here holds the paths whose flag is true. They are posted in a
            // TakePhotoEvent, then ImageSelectActivity and this screen are closed without setting
            // an activity result.
            TextButton(
                modifier = Modifier
                    .width(64.dp.times(rate))
                    .height(36.dp.times(rate)),
                onClick = {
                    val unselectIndex = photoSelectStatus
                        .filter { it.second }
                        .map { it.first }
                        .toMutableList()
                    EventBus.getDefault().post(TakePhotoEvent(unselectIndex, 12))
                    ActivityUtils.finishActivity(ImageSelectActivity::class.java)
                    finish()
                },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    contentColor = Color.White,
                    containerColor = colorResource(id = R.color.color_148dff)
                ),
                contentPadding = PaddingValues(0.dp)

            ) {
                Text(
                    text = "完成",
                    fontSize = 16.sp.times(rate),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * A white button with an icon and a label; the icon size, the gap and the font are scaled by
     * densityRate.
     */
    @Composable
    fun ButtonWithIcon(txt: String, resId: Int, onClick: () -> Unit) {
        Button(
            onClick = onClick,
            modifier = Modifier.clip(RoundedCornerShape(4.dp)),
            colors = ButtonDefaults.buttonColors(
                contentColor = Color(0xE6000000),
                containerColor = Color.White,
            ),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(id = R.dimen.common_margin_horizontal),
                vertical = 0.dp
            )
        ) {
            Image(
                painter = painterResource(id = resId),
                modifier = Modifier.size(24.dp.times(densityRate)),
                contentDescription = null,
            )
            Text(
                modifier = Modifier
                    .padding(start = 4.dp.times(densityRate))
                    .wrapContentHeight(unbounded = true),
                text = txt,
                fontSize = 16.sp.times(densityRate)
            )
        }
    }


    /**
     * Used by both the page hook and the bottom button. An invalid file only shows a toast;
     * otherwise the watermark flow runs in lifecycleScope, so it is cancelled if the activity is
     * destroyed.
     */
    private fun showWatermarkSetting(file: File) {
        if (!file.isValidateFile()) {
            ToastUtils.showShort("图片数据有误")
            return
        }
        lifecycleScope.launch {
            showWatermarkSettingCoroutine(file, this@PreviewSelectedImagesActivity)
        }
    }

    /**
     * Builds the watermark bottom sheet for this file and its watermark info, attaches the
     * listener from showPopsListener, and shows the sheet through XPopup, which moves it up when
     * the keyboard opens.
     */
    fun showPops(file: File, waterMarkInfo: DBWatermarkInfo) {
        val watermarkSettingBottomPop = WatermarkSettingBottomPop(
            this,
            waterMarkInfo,
            supportFragmentManager,
            file.path
        )
        watermarkSettingBottomPop.setWatermarkSettingListener(showPopsListener(watermarkSettingBottomPop,file))
        XPopup.Builder(this)
            .moveUpToKeyboard(true)
            .asCustom(watermarkSettingBottomPop)
            .show()
    }


    /**
     * Returns the deselected paths with RESULT_OK and finishes; for example, photos a, b and c
     * with b unchecked return [b].
     */
    private fun compete() {
        val intent = Intent()
        val unselectIndex = photoSelectStatus
            .filter { !it.second }
            .map { it.first }
            .toMutableList()
        val bundle = Bundle()
        bundle.putStringArrayList(UN_SELECTED_PHOTO_LIST, unselectIndex as ArrayList<String>)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Back sets the same result as the navigation button before the default back handling runs.
     */
    override fun onBackPressed() {
        compete()
        super.onBackPressed()
    }

    /**
     * Unregistering stops the bus from holding this destroyed activity or delivering events to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Intent keys for the incoming photo list and the returned list of deselected photos.
     */
    companion object {
        /**
         * 已选择的图片
         */
        const val SELECTED_PHOTO_LIST = "CS_SELECTED_PHOTO_LIST"

        /**
         * 未选择的图片
         */
        const val UN_SELECTED_PHOTO_LIST = "CS_UN_SELECTED_PHOTO_LIST"
    }
}
