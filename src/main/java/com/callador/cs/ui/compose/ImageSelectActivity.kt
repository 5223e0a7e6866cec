/*
 * Shows the device's photo album as dated groups, four photos per row, and lets the user pick up
 * to a maximum count before handing the chosen paths back. onCreate loads and filters the album
 * records in a coroutine, then setBaseContentView builds the Compose tree once with that list.
 * sortedGroups chunks and orders the groups, and each row and cell reads the shared snapshot list
 * selectedPhotosStats, so a tap recomposes only the cells whose membership changed. The preview
 * screen can remove entries from the selection through the result launcher. Confirming posts the
 * paths on EventBus and finishes. A local broadcast can update watermarkVisibleStatus for a single
 * photo at any time, and that redraws the badge on the matching cell.
 */
package com.callador.cs.ui.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImage
import com.blankj.utilcode.util.LogUtils
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.callador.cs.beans.event.TakePhotoEvent
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ui.base.BaseComposeActivity
import com.callador.cs.ui.compose.ui.theme.ChenShouTheme
import com.callador.cs.utils.GallerySortUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.R
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.SortedMap
import kotlinx.coroutines.launch

class ImageSelectActivity : BaseComposeActivity() {

    /**
     * Falls back to 3 both when the extras bundle is missing and when it lacks KEY_MAX_COUNT.
     * PhotoGridItem reads it to refuse new checks once the selection reaches this size.
     */
    private val maxCount: Int by lazy {
        intent.extras?.getInt(KEY_MAX_COUNT, 3) ?: 3
    }

    private val isFromCirculation: Boolean by lazy {
        intent.extras?.getBoolean(IS_FROM_CIRCULATION, false) ?: false
    }

    /**
     * Holds the selection in tap order. Compose observes it as snapshot state, so adding or
     * removing a File recomposes the bottom bar's count and any cell whose derived check state
     * reads it.
     */
    private val selectedPhotosStats = mutableStateListOf<File>()

    /**
     * Maps each photo file to whether its watermark badge is shown. A missing key counts as
     * hidden. Both the cells and dealLocalBroadcast write to it.
     */
    private val watermarkVisibleStatus = mutableStateMapOf<File, Boolean>()

    /**
     * Handles the result from the preview screen. Any result that is not OK, or that lacks data,
     * extras or the list, leaves the selection untouched. Otherwise each returned path is removed
     * again. The removal matches because File equality compares path strings, and the paths sent
     * out came from File.path of these same entries.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val intent = it.data ?: return@registerForActivityResult
        val extras = intent.extras ?: return@registerForActivityResult
        val resultList = extras.getStringArrayList("CS_UN_SELECTED_PHOTO_LIST") ?: return@registerForActivityResult

        resultList.forEach { path ->
            selectedPhotosStats.remove(File(path))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window,true)
        // The album query runs inside a coroutine, so this class composes no UI until the list is
        // ready and setBaseContentView is called.
        lifecycleScope.launch {
            // Drops records whose resolved photo path fails isValidateFile. A null result from the
            // manager becomes an empty list, which later selects the empty-state tip.
            val datas = PhotoWaterMarkManager.allPhotosNew(true, isFromCirculation)?.filter {
                File(it.fileName.nameToPhotoPath()).isValidateFile()
            }?.toMutableList() ?: mutableListOf()
            setBaseContentView(datas)
        }
    }


    /**
     * Gives the list or the empty tip weight 1f, so it takes whatever height the title bar and
     * bottom bar leave over.
     */
    fun setBaseContentView(picList: List<HtPhotoAlbum>) {
        setContent {
            val systemUiController = rememberSystemUiController()
            val useDarkIcons = !isSystemInDarkTheme()

            // Runs after every successful composition and forces a white status bar with dark
            // icons whatever the system theme.
            SideEffect {
                systemUiController.setStatusBarColor(ComposeColor.White, darkIcons = true)
            }
            ChenShouTheme {
                Column(modifier = Modifier.fillMaxSize()) {
                    TitleBar()
                    if (picList.isEmpty()) {
                        EmptyPhotoTip(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        )
                    } else {
                        ListWithStickHeader(sortedGroups(picList), Modifier.weight(1f))
                    }
                    BottomElement()
                }
            }
        }
    }

    @Composable
    fun EmptyPhotoTip(modifier: Modifier) {
        // The top padding and the sizes below are scaled by densityRate, so the tip keeps its
        // proportions across screens.
        Column(
            modifier = modifier.padding(top = (100 * densityRate).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.no_daily_gallery),
                contentDescription = null,
                modifier = Modifier.width((136 * densityRate).dp),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = "暂无照片",
                modifier = Modifier.padding(top = (33 * densityRate).dp),
                color = ComposeColor(Color.parseColor("#80000000")),
                fontSize = (24 * densityRate).sp
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TitleBar() {
        // The back icon simply finishes the activity. No result is set and nothing is posted, so
        // any current selection is discarded.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = stringResource(R.string.select_photo),
                    modifier = Modifier
                        .wrapContentHeight(),
                    color = colorResource(R.color.common_title_color),
                    fontSize = (18 * densityRate).sp
                )
            },
            modifier = Modifier
                .height(dimensionResource(R.dimen.cs_title_bar_size))
                .background(ComposeColor.White),
            navigationIcon = {
                IconButton(
                    onClick = { finish() },
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentHeight()
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = "返回",
                        modifier = Modifier
                            .padding(start = dimensionResource(R.dimen.pm_12_dp))
                            .size((24 * densityRate).dp)
                            .wrapContentHeight(),
                        ComposeColor.Unspecified
                    )
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = ComposeColor.White
            )
        )
    }

    /**
     * Returns a map from group key to rows. Each row holds at most four Files resolved from the
     * record's file name, and the map is ordered by the comparator below rather than by plain
     * string order.
     */
    private fun sortedGroups(allRecord: List<HtPhotoAlbum>?): SortedMap<String, List<List<File>>> {
        // A null input is treated as an empty list, which yields an empty map.
        val allPhotos = allRecord?.toMutableList()?: emptyList<HtPhotoAlbum>().toMutableList()

        val folderInfo = GallerySortUtil.sortAllPhoto(allPhotos, true)
        val newFolderInfo = sortedMapOf<String, List<List<File>>>()
        for (folder in folderInfo) {
            // The last row of a group may be short. For example, 10 photos become rows of 4, 4 and
            // 2.
            val perTwoFiles = mutableListOf<List<File>>()
            var pairFiles = mutableListOf<File>()
            val fullList = folder.value.map {
                File(it.fileName.nameToPhotoPath())
            }

            // split each group into rows of four photos
            fullList.forEachIndexed { index, file ->
                if (index % 4 == 0) {
                    // A new row starts at indices 0, 4, 8 and so on, and the same list object
                    // keeps receiving files until the next multiple of four.
                    pairFiles = mutableListOf()
                    perTwoFiles.add(pairFiles)
                }
                pairFiles.add(file)
            }
            newFolderInfo[folder.key] = perTwoFiles
        }
        // Lower weights come first. Within weight 0, keys sort ascending. Within any other shared
        // weight, they sort descending, so keys "A" and "B" of weight 1 come out as "B" then "A".
        // Distinct keys never compare equal, so no group is merged away.
        val sortedFolderInfo = newFolderInfo.toSortedMap { date1, date2 ->
            val weightDate1 = getGroupOrderWeight(date1)
            val weightDate2 = getGroupOrderWeight(date2)
            when {
                weightDate1 != weightDate2 -> weightDate1.compareTo(weightDate2)
                weightDate1 == 0 -> date1.compareTo(date2)
                else -> date2.compareTo(date1)
            }
        }
        return sortedFolderInfo
    }

    @Composable
    fun ListWithStickHeader(group: SortedMap<String, List<List<File>>>, modifier: Modifier) {
        // The width is in dp and is read from the current configuration, so a rotation gives new
        // cell widths on recomposition.
        val rowWidth = LocalConfiguration.current.screenWidthDp
        // Subtracts 4 and then the three 2dp spacers that sit between four cells. On a 360dp
        // screen this leaves 350dp, so each cell is 87.5dp wide.
        val realTotalWidth = rowWidth - 4 - 2 * 3.0f

        val cellWidth = Dp(((realTotalWidth / 4)))

        LazyColumn(modifier = modifier) {
            // The group headers, the rows and the cell width are all handed to stickyGroupItems,
            // which builds the lazy list content.
            this.stickyGroupItems(group, this@ImageSelectActivity, cellWidth)
        }
    }

    @Composable
    fun PhotoRow(perRowFiles: List<File>, itemWidth: Dp, modifier: Modifier) {
        LogUtils.dTag("way", "PhotoRow-> 000")
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier
        ) {
            perRowFiles.forEachIndexed { index, file ->
                val isChecked by remember(file) {
                    derivedStateOf {
                        selectedPhotosStats.contains(file)
                    }
                }
                // The callback adds on check and removes on uncheck. The cap on the count is
                // enforced in PhotoGridItem before this runs.
                PhotoGridItem(
                    f = file,
                    modifier = Modifier
                        .width(itemWidth)
                        .aspectRatio(1f),
                    isChecked
                ) { file, isChecked ->
                    if (isChecked) selectedPhotosStats.add(file) else selectedPhotosStats.remove(file)
                }
                // A 2dp transparent spacer follows every cell except the fourth in a row.
                if (index != 3) {
                    Divider(
                        modifier = Modifier.width(2.dp),
                        color = ComposeColor.Transparent,
                        thickness = 2.dp
                    )
                }
            }
        }

    }

    @Composable
    fun GroupHeader(s: String) {
        Text(
            text = s,
            modifier = Modifier
                .height((40 * densityRate).dp)
                .fillMaxWidth()
                .background(ComposeColor.White)
                .wrapContentHeight()
                .padding(start = dimensionResource(R.dimen.common_margin_horizontal)),
            color = colorResource(R.color.black_50),
            fontSize = (16 * densityRate).sp
        )
    }

    /**
     * Combines the thumbnail, the check mark and an optional watermark badge for a single file.
     * Check changes go through onCheckedChanged, and badge state is kept in the shared
     * watermarkVisibleStatus map.
     */
    @Composable
    fun PhotoGridItem(f: File, modifier: Modifier, isChecked: Boolean, onCheckedChanged: (File, Boolean) -> Unit) {
        LogUtils.dTag("way", "PhotoGridItem-> ${f.name}, 111")
        Box(
            modifier = modifier
                .clickable {
                    // selecting another photo is only allowed below the maximum count
                    if (isChecked || selectedPhotosStats.size < maxCount) {
                        onCheckedChanged(f, !isChecked)
                    }
                }
        ) {
            LogUtils.dTag("way", "PhotoGridItem-> 222")
            // Crops the image to fill the square cell and shows the placeholder drawable while
            // loading.
            AsyncImage(
                model = f,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                placeholder = painterResource(R.drawable.cs_photo_holder),
                contentScale = ContentScale.Crop
            )

            LogUtils.dTag("way", "PhotoGridItem-> 333")
            Image(
                painter = painterResource(if (isChecked) R.drawable.icon_more_checked else R.drawable.icon_more_normal),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.TopEnd)
            )
            // The flag is local to this cell's composition. It is passed to watermarkEffect, and
            // its value is the key for both effects below.
            val showWatermark = remember {
                mutableStateOf(false)
            }
            LaunchedEffect( showWatermark.value) {
                watermarkEffect(showWatermark, f)
            }
            // Written whenever this cell's local state changes, so a broadcast value stays in
            // this map until the cell's local state changes again.
            LaunchedEffect(showWatermark.value) {
                watermarkVisibleStatus[f] = showWatermark.value
            }
            // Reads the shared map rather than the local flag, so an update from a broadcast for
            // this file also shows or hides the badge.
            if (watermarkVisibleStatus[f] == true) {
                LogUtils.dTag("way", "PhotoGridItem-> 444")
                Icon(
                    painterResource(R.drawable.watermark_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(2.dp)
                        .width((30 * densityRate).dp)
                        .height((20 * densityRate).dp)
                        .align(Alignment.BottomStart),
                    tint = ComposeColor.Unspecified
                )
            }
        }
    }

    @Composable
    fun BottomElement() {
        // The preview button sits at the start of the row and the confirm button at the end, with
        // the free space between them.
        Row(
            modifier = Modifier
                .height((56 * densityRate).dp)
                .fillMaxWidth()
                .background(ComposeColor.White)
                .padding(start = 0.dp, end = dimensionResource(R.dimen.common_margin_horizontal)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(
                onClick = {
                    if (selectedPhotosStats.size > 0) {
                        val intent = Intent(this@ImageSelectActivity, PreviewSelectedImagesActivity::class.java)
                        val bundle = Bundle()
                        // This cast succeeds on the JVM because toMutableList builds an ArrayList.
                        val resultList: ArrayList<String> = selectedPhotosStats.map {
                            it.path
                        }.toMutableList() as ArrayList<String>
                        bundle.putStringArrayList("CS_SELECTED_PHOTO_LIST", resultList)
                        intent.putExtras(bundle)
                        // Launching through the launcher lets the preview screen send back the
                        // paths the user deselected there.
                        launcher.launch(intent)
                    }
                },
                colors = ButtonDefaults.buttonColors(ComposeColor.White, colorResource(R.color.color_148dff)),
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.common_margin_horizontal)),
                modifier = Modifier.clip(RoundedCornerShape(4.dp))
            ) {
                // The label shows the count only when the selection is non-empty, for example 预览
                // (2).
                Text(
                    text = if (selectedPhotosStats.size == 0)
                        "预览"
                    else
                        "预览 (${selectedPhotosStats.size})",
                    modifier = Modifier.wrapContentHeight(unbounded = true),
                    color = colorResource(R.color.color_148dff),
                    fontSize = (16 * densityRate).sp
                )
            }

            // Confirm has no emptiness check, so an empty path list is also posted. The event is
            // posted before finish, so subscribers receive it while this activity is still
            // closing.
            TextButton(
                onClick = {
                    val resultList = selectedPhotosStats.map {
                        it.path
                    }.toMutableList()
                    EventBus.getDefault().post(TakePhotoEvent(resultList, 12))
                    finish()
                },
                modifier = Modifier
                    .width((64 * densityRate).dp)
                    .height((36 * densityRate).dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(colorResource(R.color.color_148dff), ComposeColor.White),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(
                    text = stringResource(R.string.sure_yes),
                    color = LocalContentColor.current,
                    fontSize = (12 * densityRate).sp
                )
            }
        }
    }

    /**
     * Adds the single-photo watermark action to the filter that the base class uses for its local
     * receiver. Without it, dealLocalBroadcast never sees that action.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("update_single_photo_watermark")
    }

    /**
     * The base handling runs first. For the watermark action, both a watermark parcel and a
     * non-empty path are needed, and otherwise the broadcast is ignored.
     */
    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "update_single_photo_watermark" -> {
                val path = intent.getStringExtra("path")
                val waterMarkInfo = intent.getParcelableExtra<DBWatermarkInfo>("waterMark")
                waterMarkInfo ?: return
                if (!path.isNullOrEmpty()) {
                    // The map write is launched on lifecycleScope, which runs on the main
                    // dispatcher. The map is snapshot state, so the cell for File(path) recomposes
                    // to show or hide its badge.
                    lifecycleScope.launch {
                        watermarkVisibleStatus[File(path)] = waterMarkInfo.htWatermarkInfo.watermarkSwitch
                    }
                }
            }
        }
    }

    /**
     * These are the intent extra keys that callers use to set the selection limit and the
     * circulation flag passed to the album query.
     */
    companion object {
        const val KEY_MAX_COUNT = "photo_max_count"
        const val IS_FROM_CIRCULATION = "is_from_circulation"
    }
}
