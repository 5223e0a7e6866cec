/*
 * Shows one record's photos as a three-column grid and keeps the grid, perRecord.photoAlbumList
 * and the record's photoIds string in step. bindView builds a nested FastAdapter over itemAdapter,
 * fills it from photoAlbumList and registers the item on EventBus, and unbindView unregisters it.
 * Changes arrive three ways: local broadcasts routed through dealLocalBroadcast, EventBus events
 * for edited or deleted photos, and the delete icon in each cell. Every change path finds its
 * album by comparing nameToPhotoPath() of the stored file name with a full path, and it relies on
 * itemAdapter positions matching photoAlbumList indexes.
 */
package com.callador.cs.adapter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.callador.cs.R
import com.callador.cs.beans.event.DBPhotoEvent
import com.callador.cs.beans.event.ImageEditEvent
import com.callador.cs.databinding.CreatePhotoItemBinding
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.utils.pathToName
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

/**
 * 多张照片
 */
class CreatePhotoItem(
    var perRecord: DailyRecordDetail,
    val dbType: Int// 所属数据库类型  0:日常记录 其他:流转记录
) : BaseNotifyBindingItem<CreatePhotoItemBinding>() {

    //多张图
    val itemAdapter = ItemAdapter<CreatePhotoSubPicItem>()
    /**
     * Rebuilt on every bindView around the same itemAdapter, and used by the EventBus and
     * broadcast delete paths to notify the grid.
     */
    private var photoSubAdapter: FastAdapter<CreatePhotoSubPicItem>? = null
    private var binding: CreatePhotoItemBinding? = null
    /**
     * Holder position saved at bind time, sent in the no-picture broadcast by paths that have no
     * holder at hand.
     */
    private var layoutPosition: Int = 0

    /**
     * Parses the record detail's type string, and a non-numeric value falls back to 1; for example
     * "3" gives 3 and "" gives 1.
     */
    override val type: Int
        get() = perRecord.htDailyRecordDetail.type.toIntOrNull() ?: 1

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        // 删除某一张照片
        filter.addAction("delete_photo")
        // 编辑条目/照片 更新内容
        filter.addAction("edit_record_image")
        // 单张水印开关
        filter.addAction("update_single_photo_watermark")
    }

    /**
     * A null intent or an unlisted action matches no branch, so nothing happens.
     */
    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        when (intent?.action) {

            "delete_photo" -> {
                val path = intent.getStringExtra("path")
                // A missing "path" extra is ignored. Otherwise the call removes the matching photo
                // and sends the same broadcasts as the other delete paths.
                path?.let { deletePhoto(it) }
            }

            "edit_record_image" -> {
                // 编辑条目/照片 更新内容
                val recordDetailId = intent.getStringExtra("recordDetailId")
                // Only the item showing this record detail reacts, so the other items in the list
                // skip the broadcast.
                if (recordDetailId != null && recordDetailId == perRecord.htDailyRecordDetail.id) {
                    // 重新查询该条目的照片数据
                    MainScope().launch {
                        // perRecord is replaced and the grid is rebuilt from the reloaded list.
                        perRecord = RecordManager.getPhotoDailRecordDetail(this, recordDetailId) ?: return@launch
                        // Replacing the whole list puts grid positions back in line with
                        // photoAlbumList. When the lookup returns null, the launch ends and the
                        // old data stays.
                        itemAdapter.set(perRecord.photoAlbumList.map { photoAlbumModel ->
                            CreatePhotoSubPicItem(photoAlbumModel.htPhotoAlbum.fileName.nameToPhotoPath(), perRecord.htDailyRecordDetail.dailyRecordId)
                        })
                    }
                }
            }

            "update_single_photo_watermark" -> {
                //照片水印开关
                val path = intent.getStringExtra("path")
                // The watermark extra is only checked for presence. Without it, or without a path,
                // nothing changes.
                intent.getParcelableExtra<DBWatermarkInfo>("waterMark")?.let {
                    // This return leaves dealLocalBroadcast itself, not only the let block.
                    if (path.isNullOrEmpty()) return
                    perRecord.photoAlbumList.withIndex().forEach { (positon, model) ->
                        if (model.htPhotoAlbum.fileName.nameToPhotoPath() == path) {
                            LogUtil.d("水印开关  接收到更新成功的广播 更新ui展示")
                            // Each matching cell is replaced by a fresh item for the same path, so
                            // the grid rebinds it.
                            itemAdapter.set(
                                positon, CreatePhotoSubPicItem(
                                    path,
                                    perRecord.htDailyRecordDetail.dailyRecordId
                                )
                            )
                        }
                    }
                }

            }

            "update_preview_image" -> {
            }

        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CreatePhotoItemBinding {
        // The binding is also kept in a field, and the non-null assertion below reads it straight
        // back.
        binding = CreatePhotoItemBinding.inflate(inflater, parent, false)
        return binding!!
    }

    /**
     * The order matters: register for events, then empty itemAdapter so a rebind doesn't append a
     * second copy of the photos, then save the holder position.
     */
    override fun bindView(holder: BindingViewHolder<CreatePhotoItemBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        itemAdapter.clear()
        layoutPosition = holder.layoutPosition
        with(holder.binding.rvPhotos) {
            layoutManager =
                GridLayoutManager(context, 3)
            // A recycled RecyclerView keeps its decorations, so the space divider is added only
            // the first time. Otherwise each rebind would widen the gaps.
            if (itemDecorationCount <= 0) {
                context.dividerBuilder()
                    .size(context.resources.getDimensionPixelSize(R.dimen.dp_2))
                    .asSpace()
                    .build()
                    .addTo(this)
            }
            photoSubAdapter = FastAdapter.with(itemAdapter).apply {
                //照片的删除点击等事件
                addEventHook(object : ClickEventHook<CreatePhotoSubPicItem>() {
                    override fun onClick(
                        v: View,
                        position: Int,
                        fastAdapter: FastAdapter<CreatePhotoSubPicItem>,
                        item: CreatePhotoSubPicItem
                    ) {
                        // The hook is bound only to iv_delete, so this branch is the only one that
                        // can fire.
                        when (v.id) {
                            R.id.iv_delete -> {
                                //删除点击
                                var photoModel: PhotoAlbum? = null
                                // Scans the whole list and keeps the last album whose path equals
                                // the tapped cell's picPath. If none matches, the click does
                                // nothing.
                                perRecord.photoAlbumList.mapIndexed { _, model ->
                                    model.htPhotoAlbum.fileName?.let {
                                        if (it.nameToPhotoPath() == item.picPath) {
                                            photoModel = model
                                        }
                                    }
                                }
                                // The database removal runs on the IO dispatcher while the
                                // in-memory list, photoIds and grid are updated at once on the
                                // calling thread.
                                photoModel?.let { photoAlbumModel ->
                                    MainScope().launch(Dispatchers.IO) {
                                        RecordManager.removePhotoUseForRecord(this, perRecord, photoAlbumModel)
                                    }
                                    perRecord.photoAlbumList.remove(photoAlbumModel)
                                    perRecord.htDailyRecordDetail.photoIds =
                                        AppExt.transMutableList2String(perRecord.photoAlbumList)
                                    itemAdapter.remove(position)
                                    adapter?.notifyItemChanged(position)
                                    // After the last photo is removed, listeners are told this
                                    // record has no pictures, with its id and the holder's current
                                    // position.
                                    if (itemAdapter.adapterItemCount == 0) {
                                        val intent = Intent("RECORD_NO_PIC_ACTION")
                                        intent.putExtra("recordId", perRecord.htDailyRecordDetail.id)
                                        intent.putExtra("position", holder.layoutPosition)
                                        LocalBroadcastUtil.sendLocalBroadcast(intent)
                                    }
                                    //发送通知 更新详情页面 判断是日常记录还是流转记录
                                    val intent =
                                        if (dbType == 0) Intent(
                                            "update_record_delete_photo"
                                        )
                                        else Intent("update_circulation_delete_photo")
                                    // The action above was chosen by dbType: 0 goes to the
                                    // daily-record listeners, and any other value goes to the
                                    // circulation listeners.
                                    intent.putExtra(
                                        "detail",
                                        perRecord.htDailyRecordDetail
                                    )
                                    // The path is rebuilt from the removed album's file name, so
                                    // it is the same path that was matched above.
                                    intent.putExtra("path", photoAlbumModel.htPhotoAlbum?.fileName?.nameToPhotoPath())
                                    LocalBroadcastUtil.sendLocalBroadcast(intent)
                                }
                            }
                        }
                    }

                    // Only the delete icon of each cell is wired to onClick, and taps elsewhere in
                    // a cell don't reach this hook.
                    override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View> {
                        return mutableListOf(viewHolder.itemView.findViewById(R.id.iv_delete))
                    }

                })
            }
            // The adapter is attached before the photos are added, so the add notifies the new
            // adapter.
            adapter = photoSubAdapter

            //照片
            val photoSubList: List<CreatePhotoSubPicItem> =
                perRecord.photoAlbumList.map { photoAlbumModel ->
                    CreatePhotoSubPicItem(photoAlbumModel.htPhotoAlbum.fileName.nameToPhotoPath(), perRecord.htDailyRecordDetail.dailyRecordId)
                }
            itemAdapter.add(photoSubList)

        }
    }

    // 编辑照片结果回调
    @Subscribe
    fun onImageEdited(event: ImageEditEvent) {

        // 忽略该标记的编辑回调
        if(event.eventTag == 34){
            // Events tagged 34 are ignored by this item.
            return
        }

        LogUtil.d(
            "158 日常记录页: 编辑照片 老地址:${File(event.originPhotoPath).name}" +
                    " --新地址:${File(event.editedPhotoPath).name}"
        )
        // Every album whose path equals the original photo path is handled, each in its own
        // coroutine that keeps its index.
        perRecord.photoAlbumList.withIndex().forEach { (position, photoAlbumModel) ->
            if (photoAlbumModel.htPhotoAlbum.fileName.nameToPhotoPath() == event.originPhotoPath) {

                LogUtil.d(
                    "161日常记录页: 编辑照片 当前替换索引${position} --> " + photoAlbumModel
                )
                // Looks up the old and new album rows by file name. A missing new row ends the
                // coroutine with nothing changed. Otherwise the model takes the new row, and if
                // photoIds contains the old id, the id is swapped in the string and persisted
                // through RecordManager together with dbType.
                MainScope().launch {
                    //获取老图片数据库对象
                    val oldPhotoAlbum =
                        htPhotoAlbumDao.getPhotoAlbumByFileName(
                            event.originPhotoPath.pathToName()
                        )
                    //获取新图片数据库对象
                    val newPhotoAlbum =
                        htPhotoAlbumDao.getPhotoAlbumByFileName(
                            event.editedPhotoPath.pathToName()
                        ) ?: return@launch
                    //新图片对象 替换模型数据库图片对象
                    photoAlbumModel.htPhotoAlbum = newPhotoAlbum
                    //数据模型更新 列表替换此数据
                    perRecord.photoAlbumList[position] = photoAlbumModel

                    //获取老地址的id 和新图片对象id
                    oldPhotoAlbum?.id?.let { oldId ->
                        //老图片对象id 存在于列表时
                        if (perRecord.htDailyRecordDetail.photoIds?.contains(oldPhotoAlbum.id) == true) {

                            //照片id列表先替换再保存
                            perRecord.htDailyRecordDetail.photoIds =
                                perRecord.htDailyRecordDetail.photoIds?.replace(
                                    oldId,
                                    newPhotoAlbum.id
                                )

                            //更新数据库的 photoIds 图片列表
                            RecordManager.updateRecordEditPhoto(
                                this,
                                perRecord.htDailyRecordDetail.dailyRecordId,
                                perRecord.htDailyRecordDetail.id,
                                newPhotoAlbum.id,
                                oldId,
                                perRecord.htDailyRecordDetail.photoIds ?: "",
                                dbType
                            )

                            LogUtil.d(
                                "219 编辑照片后 替换列表照片的id 978  旧的:${oldId
                                }  新的:${perRecord.htDailyRecordDetail.photoIds}"
                            )
                        }
                    }

                    // The cell at the same index is swapped for one built from the new file name,
                    // so the edited image is shown.
                    launch(Dispatchers.Main) {
                        // 刷新编辑后的照片
                        itemAdapter.set(
                            position, CreatePhotoSubPicItem(
                                photoAlbumModel.htPhotoAlbum.fileName.nameToPhotoPath(),
                                perRecord.htDailyRecordDetail.dailyRecordId
                            )
                        )
                    }
                }
            }
        }
    }

    @Subscribe
    fun onPhotoDeleted(event: DBPhotoEvent) {
        // Only events tagged 2 that carry a file are handled, and the file's path is matched
        // against the album paths.
        if (event.eventTag == 2) {
            event.file?.let { file ->
                val path = file.path
                var deletePos = -1
                // The last match wins, and deletePos stays -1 when no album has this path.
                perRecord.photoAlbumList.mapIndexed { index, model ->
                    if (model.htPhotoAlbum.fileName.nameToPhotoPath() == path) {
                        deletePos = index
                    }
                }
                // With no match, the data and the grid stay as they are, but the empty check and
                // the update broadcast below still run.
                if (deletePos >= 0) {
                    perRecord.photoAlbumList.removeAt(deletePos)
                    perRecord.htDailyRecordDetail.photoIds =
                        AppExt.transMutableList2String(perRecord.photoAlbumList)
                    itemAdapter.remove(deletePos)
                    // Uses the saved sub-adapter, because this handler has no holder to reach the
                    // grid through.
                    photoSubAdapter?.notifyItemChanged(deletePos)
                }
                if (itemAdapter.adapterItemCount == 0) {
                    val intent = Intent("RECORD_NO_PIC_ACTION")
                    intent.putExtra("recordId", perRecord.htDailyRecordDetail.id)
                    // Uses the position saved at the last bind, which may be stale if the list has
                    // moved since.
                    intent.putExtra("position", layoutPosition)
                    LocalBroadcastUtil.sendLocalBroadcast(intent)
                }
                val intent =
                    if (dbType == 0) Intent("update_record_delete_photo")
                    else Intent("update_circulation_delete_photo")
                intent.putExtra(
                    "detail",
                    perRecord.htDailyRecordDetail
                )
                // Sends the event file's own path, not one rebuilt from the album name.
                intent.putExtra("path", file.path)
                LocalBroadcastUtil.sendLocalBroadcast(intent)
            }

        }
    }

    /**
     * Unregistering when the view is unbound stops a detached item from handling photo events for
     * a record it no longer shows.
     */
    override fun unbindView(binding: CreatePhotoItemBinding) {
        super.unbindView(binding)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * 删除图片地址
     */
    fun deletePhoto(picPath: String) {
        //根据数据原始地址
        var deletePos: Int = -1
        // Same matching as onPhotoDeleted: the last album whose rebuilt path equals picPath, or
        // -1.
        perRecord.photoAlbumList.mapIndexed { index, model ->
            if (model.htPhotoAlbum.fileName.nameToPhotoPath() == picPath) {
                deletePos = index
            }
        }
        if (deletePos >= 0) {
            perRecord.photoAlbumList.removeAt(deletePos)
            // photoIds is rebuilt from the shortened list, so the stored id string no longer names
            // the removed photo.
            perRecord.htDailyRecordDetail.photoIds =
                AppExt.transMutableList2String(perRecord.photoAlbumList)
            itemAdapter.remove(deletePos)
            photoSubAdapter?.notifyItemChanged(deletePos)
        }
        // This check runs whether or not a photo was removed, so an already empty grid sends the
        // no-picture broadcast again.
        if (itemAdapter.adapterItemCount == 0) {
            val intent = Intent("RECORD_NO_PIC_ACTION")
            intent.putExtra("recordId", perRecord.htDailyRecordDetail.id)
            intent.putExtra("position", layoutPosition)
            LocalBroadcastUtil.sendLocalBroadcast(intent)
        }
        val intent =
            if (dbType == 0) Intent("update_record_delete_photo")
            else Intent("update_circulation_delete_photo")
        intent.putExtra(
            "detail",
            perRecord.htDailyRecordDetail
        )
        // The caller's path is passed through unchanged, so listeners match on the same string the
        // broadcast carried in.
        intent.putExtra("path", picPath)
        LocalBroadcastUtil.sendLocalBroadcast(intent)
    }

}
