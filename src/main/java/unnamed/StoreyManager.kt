/*
 * Syncs a nested server storey list into local HtStoreyInfo rows, and builds, filters and labels
 * storey trees read back from the database. Most public suspend methods wrap a helper in
 * suspendCoroutine: they launch it in the caller's scope, often on Dispatchers.IO, and resume the
 * caller with its result, so that scope must stay active until the work ends. Server items are
 * walked depth first, and each one carries its sibling index and level. Local trees are rebuilt
 * from level-1 rows by following childStoreyIds, then sorted. The parent links built by
 * getWholeStoreyInfo are what getWholeStoreyString reads to print a path from root to leaf.
 */
package unnamed

import android.content.Intent

import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.AppExt.getWbsSingleStr
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.response.ServerStoreyItemBean

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object StoreyManager {

	// The work is launched in the given scope; the caller resumes once it has finished
	suspend fun updateLocalStoreyListByServerV2(coroutineScope: CoroutineScope, list: List<ServerStoreyItemBean>?, selectDeptId: String? ): Pair<Boolean, Boolean> {
		return suspendCoroutine { continuation ->
			coroutineScope.launch(Dispatchers.IO) {
				// Null inputs become an empty list and an empty dept id before the body runs, so
				// the body never sees null.
				continuation.resume(updateLocalStoreyListByServerV2Body(list ?: emptyList(), coroutineScope, selectDeptId ?: ""))
			}
		}
	}



	suspend fun updateServerAndDBStoreyList(coroutineScope:CoroutineScope,serverStoreyList:List<ServerStoreyItemBean>?,selectDeptId:String?): Pair<Boolean, Boolean> = suspendCoroutine { continuation ->
		coroutineScope.launch(Dispatchers.IO) {
			// This follows the same pattern as above, but the body takes the dept id first and
			// then the list.
			continuation.resume(updateServerAndDbStoreyListBody(selectDeptId ?: "", serverStoreyList ?: emptyList(), coroutineScope))
		}
	}

	/**
	 * Inserts every node of the server tree, each parent before its children. index is the node's
	 * position among its siblings and currentLevel is its depth; both go to trans2HtStoreyInfo
	 * together with the parent item. Started with level 1, [A[B,C]] is stored as A(index 0, level
	 * 1), B(0, 2), C(1, 2).
	 */
	suspend fun addSingleStoreyItemList(serverStoreyList: List<ServerStoreyItemBean>, currentLevel: Int, parentServerStoreyItemBean: ServerStoreyItemBean?, appDeptId: String?) {
		serverStoreyList.forEachIndexed { index, serverStoreyItemBean ->
			val trans2HtStoreyInfo = AppExt.trans2HtStoreyInfo(serverStoreyItemBean, parentServerStoreyItemBean, index, currentLevel, appDeptId)
			LogUtil.d("wbs 准备新增的数据:${trans2HtStoreyInfo} 当前层级:$currentLevel 当前数据:${serverStoreyItemBean}")
			htStoreyInfoDao.add(trans2HtStoreyInfo)
			// Recurses only into a non-empty children list, one level deeper, with the current
			// item as the parent.
			if (serverStoreyItemBean.children != null && serverStoreyItemBean.children!!.isNotEmpty()) {
				LogUtil.d("wbs 递归下一层级:${currentLevel + 1}")
				addSingleStoreyItemList(serverStoreyItemBean.children!!, currentLevel + 1, serverStoreyItemBean, appDeptId)
			}
		}
	}



	/**
	 * Collects every wbsId in pre-order into serverIdList. As a side effect, it writes each item's
	 * index among its siblings into currentSort. For [A[B,C], D] the list gets A, B, C, D, and
	 * currentSort is A=0, B=0, C=1, D=1.
	 */
	fun getServerAllIdList(serverStoreyList: List<ServerStoreyItemBean>, serverIdList: MutableList<Long>) {
		serverStoreyList.forEachIndexed { index, serverStoreyItemBean ->
			serverIdList.add(serverStoreyItemBean.wbsId)
			serverStoreyItemBean.currentSort = index
			if (serverStoreyItemBean.children != null) {
				getServerAllIdList(serverStoreyItemBean.children!!, serverIdList)
			}
		}
	}


	/**
	 * Splits the server tree into rows to add and rows to update by checking each wbsId against
	 * localDbSIds. Matched ids are removed from localDbSIds, so after the walk it holds only local
	 * ids that are absent from the server. A wbsId that appears twice on the server counts as an
	 * update the first time and an add the second. Both lists get rows built from the same index,
	 * level and parent inputs that addSingleStoreyItemList uses.
	 */
	suspend fun updateServerAndLocalItems(serverStoreyList: List<ServerStoreyItemBean>, localDbSIds: MutableList<Long>, currentLevel: Int, parentItemBean: ServerStoreyItemBean?, needAddList: MutableList<HtStoreyInfo>, needUpdateList: MutableList<HtStoreyInfo>, selectDeptId: String?) {
		serverStoreyList.forEachIndexed { index, serverStoreyItemBean ->
			if (localDbSIds.contains(serverStoreyItemBean.wbsId)) {
				//需要更新的
				localDbSIds.remove(serverStoreyItemBean.wbsId)

				// A storey that has children on the server may not keep usage records of its own,
				// so its records are soft-deleted here. getSimpleStoreyInfoBean likewise drops
				// used storeys that have children.
				if (serverStoreyItemBean.children?.isNotEmpty() == true) {
					val appDeptId = SPManagerUtils.getDeptId()
					val appUid = AppExt.currentUid.toString()
					// With no saved dept id, records are looked up by server id and user only;
					// otherwise the dept id narrows the query. This uses the saved dept id, not
					// selectDeptId.
					val storeyUsesByStoreyServerId = if (appDeptId.isNullOrEmpty()){
						htStoreyUseCaseDao.getStoreyUsesByStoreyServerId(serverStoreyItemBean.wbsId,appUid)
					}else{
						htStoreyUseCaseDao.getStoreyUsesByServerStoreySelectDeptId(serverStoreyItemBean.wbsId, appDeptId, appUid)
					}
					if (!storeyUsesByStoreyServerId.isNullOrEmpty()) {
						//有使用记录 就开始我们的清除工作
						val nowTime = System.currentTimeMillis()
						// Records are only flagged, with one timestamp for both lastUpdateTime and
						// deleteTime, so they stay in the table.
						storeyUsesByStoreyServerId.forEach {
							it.delFlag=true //逻辑删除
							it.lastUpdateTime=nowTime
							it.deleteTime=nowTime
						}
						val update = htStoreyUseCaseDao.update(*storeyUsesByStoreyServerId.toTypedArray())
						LogUtil.d("楼层重构  本地和远程都有 服务端有子集楼层 本地却又使用记录 直接逻辑删除 使用记录处理 :$update")
						// The broadcast and the list refreshes run only if at least one row was
						// updated.
						if (update>0){
							LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_delete_storey_use"))
							AppExt.updateRecordPageList()
							AppExt.updateFormPageList()
						}
					}
				}

				needUpdateList.add(AppExt.trans2HtStoreyInfo(serverStoreyItemBean, parentItemBean, index, currentLevel, selectDeptId))

			} else {
				//需要新增的
				needAddList.add(AppExt.trans2HtStoreyInfo(serverStoreyItemBean, parentItemBean, index, currentLevel, selectDeptId))
			}
			// Children are walked whether the parent was matched or new.
			if (serverStoreyItemBean.children?.isNotEmpty() == true) {
				updateServerAndLocalItems(serverStoreyItemBean.children!!, localDbSIds, currentLevel + 1, serverStoreyItemBean, needAddList, needUpdateList, selectDeptId)
			}
		}
	}


	/**
	 * Marks each node as selected when its serverId, as a string, is in selectIdList, and clears
	 * the flag otherwise. A node with no serverId is looked up as null, which a list of non-null
	 * strings never contains, so that node ends up unselected.
	 */
	fun updateFilterAnaSelectStatus(selectIdList: List<String>, dataList: MutableList<StoreyInfoBean>) {
		dataList.forEach { storeyInfoBean ->
			storeyInfoBean.isSelected = selectIdList.contains(if (storeyInfoBean.htStoreyInfo.serverId==null) null else  storeyInfoBean.htStoreyInfo.serverId.toString())
			if (storeyInfoBean.children?.isNotEmpty() == true) {
				updateFilterAnaSelectStatus(selectIdList, storeyInfoBean.children!!)
			}
		}
	}


	/**
	 * Same walk as updateFilterAnaSelectStatus, but it matches on the local id instead of
	 * serverId.
	 */
	fun updateFilterSelectStatus(selectIdList: List<String>, dataList: MutableList<StoreyInfoBean>) {
		dataList.forEach { storeyInfoBean ->
			storeyInfoBean.isSelected = selectIdList.contains(storeyInfoBean.htStoreyInfo.id)
			if (storeyInfoBean.children?.isNotEmpty() == true) {
				updateFilterSelectStatus(selectIdList, storeyInfoBean.children!!)
			}
		}
	}


	/**
	 * The continuation is handed to deleteLocalListWork, so the caller resumes only when that
	 * function resumes it. The launch uses the scope's own dispatcher, not Dispatchers.IO.
	 */
	suspend fun deleteLocalList(coroutineScope: CoroutineScope, needDeleteList: MutableList<HtStoreyInfo>):Boolean {
		return suspendCoroutine { continuation ->
			coroutineScope.launch {
				deleteLocalListWork(needDeleteList, continuation)
			}
		}
	}

	suspend fun updateStoreyUse(coroutineScope: CoroutineScope, htStoreyInfo: HtStoreyInfo, usePlaceId: String, usePlaceType: String?, isAdd: Boolean):Boolean = suspendCoroutine { continuation ->
		coroutineScope.launch(Dispatchers.IO) {
			// A null usePlaceType is passed on as an empty string.
			continuation.resume(updateStoreyUse(usePlaceType ?: "", usePlaceId, isAdd, htStoreyInfo))
		}
	}

	/**
	 * This wrapper and the next four only move the matching block onto Dispatchers.IO and return
	 * its result unchanged.
	 */
	suspend fun getSingleStoreyList(coroutineScope: CoroutineScope, usePlaceId:String?,useType:String?,selectDeptId:String?):MutableList<HtStoreyInfo> = suspendCoroutine { continuation ->
		coroutineScope.launch(Dispatchers.IO) {
			continuation.resume(getSingleStoreyListBlock(usePlaceId, useType, selectDeptId))
		}
	}

	suspend fun getAllStoreyList(coroutineScope: CoroutineScope, useType:String?,isAllStorey:Boolean,selectDeptId:String?):List<HtStoreyInfo> = suspendCoroutine { continuation ->
		coroutineScope.launch(Dispatchers.IO) {
			continuation.resume(getAllStoreyListBlock(useType, isAllStorey, selectDeptId))
		}
	}

	suspend fun getStoreysRecordBean(coroutineScope: CoroutineScope, storeyIdList:List<String>):List<HtDailyRecord> = suspendCoroutine { continuation ->
		coroutineScope.launch(Dispatchers.IO) {
			continuation.resume(getStoreysRecordBeanBlock(storeyIdList))
		}
	}

	suspend fun getStoreysFormBean(coroutineScope: CoroutineScope, storeyIdList: List<String>):List<HtFormRecord> = suspendCoroutine { continuation ->
		coroutineScope.launch(Dispatchers.IO) {
			continuation.resume(getStoreysFormBeanBlock(storeyIdList))
		}
	}

	suspend fun getStoreysPhotoBean(coroutineScope: CoroutineScope, storeyIdList: List<String>):List<HtPhotoAlbum> = suspendCoroutine { continuation ->
		coroutineScope.launch(Dispatchers.IO) {
			continuation.resume(getStoreysPhotoBeanBlock(storeyIdList))
		}
	}

	suspend fun getAllNeedUploadStoreyUseList(coroutineScope: CoroutineScope):List<HtStoreyUseCase> = suspendCoroutine { continuation ->
		coroutineScope.launch {
			// The package qualifier sends the call to the package-level function of this name
			// rather than back to this member. The launch has no dispatcher argument.
			continuation.resume(unnamed.getAllNeedUploadStoreyUseList())
		}
	}

	/**
	 * 已删除且上传过的楼层使用记录, 要同步删除服务端的
	 */
	suspend fun getDeleteStoreyUseList(coroutineScope: CoroutineScope): List<HtStoreyUseCase> =
		htStoreyUseCaseDao.getDeleteHasSidList(AppExt.currentUid.toString())

	/**
	 * 删除服务端的楼层使用记录, serverIds 为逗号分隔的服务端 id
	 */
	suspend fun uploadDeleteStoreyUse(serverIds: String): Boolean =
		UpDownRepository().deleteStoreyUseByIds(serverIds) is CsResult.Success

	/**
	 * As with deleteLocalList, the continuation goes to the work function, which decides when the
	 * caller resumes. Null ids and type become empty strings, while storeyServerId stays nullable.
	 */
	suspend fun addStoreyUseAttach(coroutineScope: CoroutineScope, usePlaceId:String?,usedType:String?,storeyId:String?,storeyServerId:Long?):Boolean = suspendCoroutine { continuation ->
		coroutineScope.launch {
			addStoreyUseAttachWork(usePlaceId ?: "", usedType ?: "", continuation, storeyId ?: "", storeyServerId)
		}
	}

	suspend fun deleteStoreyUseAttach(coroutineScope: CoroutineScope, usePlaceId:String?,usedType:String?,storeyId:String?):Boolean = suspendCoroutine { continuation ->
		coroutineScope.launch {
			continuation.resume(deleteStoreyUseAttachBlock(usePlaceId, storeyId, usedType))
		}
	}


	suspend fun addPhotoUseListForStoreyAttach(coroutineScope: CoroutineScope, photoIds:MutableList<String>,usePlaceId:String?,usedType:String?):Boolean = suspendCoroutine { continuation ->
		coroutineScope.launch {
			continuation.resume(addPhotoUseListForStoreyAttachBlock(usePlaceId, usedType, photoIds))
		}
	}

	suspend fun addPhotoUseForStoreyAttach(coroutineScope: CoroutineScope, photoId:String?,usePlaceId:String?,usedType:String?):Boolean = suspendCoroutine { continuation ->
		coroutineScope.launch {
			continuation.resume(addPhotoUseForStoreyAttachBlock(usePlaceId, usedType, photoId))
		}
	}

	suspend fun deletePhotoUseForStoreyAttach(coroutineScope: CoroutineScope, photoId:String?,usePlaceId:String?,usedType:String?):Boolean = suspendCoroutine { continuation ->
		coroutineScope.launch {
			continuation.resume(deletePhotoUseForStoreyAttachBlock(usePlaceId, usedType, photoId))
		}
	}

	/**
	 * 通过存储的id和类型还有selectDeptId 获取所有楼层
	 *
	 */
	suspend fun getPlaceAllStoreyUseList(coroutineScope: CoroutineScope, usePlaceId:String?, useType:String?, selectDeptId:String?):MutableList<HtStoreyInfo> {
		// Results are copied into a new list, so an empty query yields an empty, mutable list that
		// the caller owns.
		val storeyList = mutableListOf<HtStoreyInfo>()
		val singleStoreyList = getSingleStoreyList(coroutineScope, usePlaceId, useType, selectDeptId)
		if (singleStoreyList.isNotEmpty()) {
			storeyList.addAll(singleStoreyList)
		}
		return storeyList
	}

	/**
	 * 递归得到整条的wbs数据
	 */
	suspend fun getWholeStoreyInfo(storeyInfoBean: StoreyInfoBean, deptId: String?) {
		// Walks up from the given node. Each parent row is found by parentServerId within the dept
		// and the current user, wrapped, filled recursively and then linked as parentTag. The walk
		// ends at a node with no parentServerId, or when the parent row is not found; that node's
		// parentTag is left untouched.
		if (storeyInfoBean.htStoreyInfo.parentServerId==null){
			return
		}else{
			val htStoreyInfo = htStoreyInfoDao.getVoByServerAndDeptIdAndUid(storeyInfoBean.htStoreyInfo.parentServerId.toString(), deptId ?: "", AppExt.currentUid.toString())
			if (htStoreyInfo!=null){
				val parentStoreyInfoBean= StoreyInfoBean(htStoreyInfo)
				getWholeStoreyInfo(parentStoreyInfoBean,deptId)
				storeyInfoBean.parentTag=parentStoreyInfoBean
			}
		}
	}

	/**
	 * Writes the ancestor chain first and then this node, so a chain A, B, C called on C with
	 * isFirst true gives "A B C". Only the call for the starting node should pass isFirst true,
	 * since every ancestor gets a trailing space. With needFixLength, each content string goes
	 * through getWbsSingleStr(fixLength) first.
	 */
	fun getWholeStoreyString(isFirst:Boolean,storeyInfoBean: StoreyInfoBean,stringBuilder: StringBuilder,needFixLength:Boolean,fixLength:Int=8){
		if (storeyInfoBean.parentTag!=null){
			getWholeStoreyString(false,storeyInfoBean.parentTag!!,stringBuilder,needFixLength,fixLength)
		}
		if (needFixLength){
			if (isFirst){
				stringBuilder.append(storeyInfoBean.htStoreyInfo.content.getWbsSingleStr(fixLength))
			}else{
				stringBuilder.append(storeyInfoBean.htStoreyInfo.content.getWbsSingleStr(fixLength)+" ")
			}
		}else{
			if (isFirst){
				stringBuilder.append(storeyInfoBean.htStoreyInfo.content)
			}else{
				stringBuilder.append(storeyInfoBean.htStoreyInfo.content+" ")
			}
		}
	}

	/**
	 * 获取所有楼层信息
	 */
	suspend fun getCurrentDbStoreyListTree(coroutineScope: CoroutineScope,selectDeptId:String?):MutableList<StoreyInfoBean> = suspendCoroutine { continuation ->
		coroutineScope.launch {
			continuation.resume(getCurrentDbStoreyListTreeBlock(selectDeptId))
		}
	}

	/**
	 * 递归获取子集数据
	 */
	private suspend fun getChildrenData( storeyInfoBean: StoreyInfoBean, selectedDeptId: String?,level:Int) {
		// A node with no childStoreyIds is a leaf, and its existing children value is kept.
		if (storeyInfoBean.htStoreyInfo.childStoreyIds.isNullOrEmpty()){
			//代表到底层了
			LogUtil.d("wbs递归  层级:${level} 当前wbs信息:${storeyInfoBean.htStoreyInfo.content} 当前sid:${storeyInfoBean.htStoreyInfo.serverId}")
			return
		}
		val children=storeyInfoBean.htStoreyInfo.childStoreyIds
		LogUtil.d("wbs递归  层级:${level} 当前wbs 子集信息:${ storeyInfoBean.htStoreyInfo.childStoreyIds}")
		val childrenList = mutableListOf<StoreyInfoBean>()
		// Each child server id is looked up in the same dept for the current user. Ids with no row
		// are skipped, so children can end up as an empty list. Each child is filled before it is
		// added, which gives a depth-first build.
		AppExt.transString2List(children!!).forEach {
			 val htStoreyInfo = htStoreyInfoDao.getVoByServerAndDeptIdAndUid(it, selectedDeptId ?: "", AppExt.currentUid.toString())
			if (htStoreyInfo!=null){
				LogUtil.d("wbs递归  递归获取的数据不为空 子集sid:${it}")
				val storeyBean = StoreyInfoBean(htStoreyInfo)
				getChildrenData( storeyBean, selectedDeptId,level+1)
				childrenList.add(storeyBean)
			}else{
				LogUtil.d("wbs递归  递归获取的数据为空 子集sid:${it} selectedDeptId:${selectedDeptId}  uid:${AppExt.currentUid}")
			}
		}
		// Sorting is skipped for zero or one child.
		if (childrenList.size>1){
			childrenList.sortWith(StoreyInfoSortComparator<StoreyInfoBean>())
		}
		storeyInfoBean.children=childrenList
	}

	suspend fun getAllStoreyList(coroutineScope: CoroutineScope, useType:String?, isAllStorey:Boolean, selectDeptId:String?,selectStoreyIdList: List<String>?):MutableList<StoreyInfoBean>? = suspendCoroutine { continuation ->
		coroutineScope.launch(Dispatchers.IO) {
			continuation.resume(getAllStoreyListByIdsBlock(coroutineScope, useType, isAllStorey, selectDeptId, selectStoreyIdList))
		}
	}

	/**
	 * 当前组织的楼层树: 第一级楼层及其递归子集
	 */
	private suspend fun getCurrentDbStoreyListTreeBlock(selectDeptId: String?): MutableList<StoreyInfoBean> {
		// Roots are the level-1 rows of the dept and the current user. A null result gives an
		// empty list, and null entries are dropped.
		val rootList = htStoreyInfoDao.getTypeListBySelectDeptIdWithLevel(selectDeptId ?: "", AppExt.currentUid.toString(), 1)
			?.filterNotNull()?.map { StoreyInfoBean(it) }?.toMutableList() ?: mutableListOf()
		rootList.forEach { getChildrenData(it, selectDeptId, 1) }
		if (rootList.size > 1) {
			rootList.sortWith(StoreyInfoSortComparator<StoreyInfoBean>())
		}
		return rootList
	}

	/**
	 * 楼层树中只保留该类场景使用过的楼层, selectStoreyIdList 中的标记为选中
	 */
	private suspend fun getAllStoreyListByIdsBlock(coroutineScope: CoroutineScope, useType: String?, isAllStorey: Boolean, selectDeptId: String?, selectStoreyIdList: List<String>?): MutableList<StoreyInfoBean> {
		// The ids of storeys in use for useType come from getAllStoreyListBlock. The full tree is
		// then pruned with them, and roots that keep nothing are dropped.
		val useStoreyIdList = getAllStoreyListBlock(useType, isAllStorey, selectDeptId).map { it.id }.toMutableList()
		return getCurrentDbStoreyListTreeBlock(selectDeptId)
			.mapNotNull { getSimpleStoreyInfoBean(it, useStoreyIdList, selectStoreyIdList) }.toMutableList()
	}

	/**
	 * The rules are as follows. A used leaf is kept, and marked selected if its id is in
	 * selectStoreyIdList. A used node with children is dropped along with its subtree. An unused
	 * leaf is dropped. An unused node is kept only if some child survives, and its children are
	 * replaced by the survivors. For R unused, with children X (a used leaf) and Y (an unused
	 * leaf), the result is R with only X. The input beans are changed in place.
	 */
	private fun getSimpleStoreyInfoBean(storeyInfoBean: StoreyInfoBean,useStoreyIdList: MutableList<String>,selectStoreyIdList: List<String>?):StoreyInfoBean?{
		if (useStoreyIdList.contains(storeyInfoBean.htStoreyInfo.id)){
			if (storeyInfoBean.children.isNullOrEmpty()){
				//没有子级了
				if (selectStoreyIdList?.contains(storeyInfoBean.htStoreyInfo.id)==true){
					storeyInfoBean.isSelected=true
				}
				return storeyInfoBean
			}else{
				LogUtil.d("wbs过滤 这条数据不合规 父级有使用记录 却还有子集合")
				return null
			}
		}else{
			if (storeyInfoBean.children.isNullOrEmpty()){
				LogUtil.d("wbs过滤  当前一级wbs 不用返回 没有使用记录")
				return null
			}else{
				//过滤子集合
				val newFilterList = mutableListOf<StoreyInfoBean>()
				var hasData = false
				storeyInfoBean.children!!.forEach { parentBean ->
					val parentEntity = getSimpleStoreyInfoBean(parentBean, useStoreyIdList, selectStoreyIdList)
					if (parentEntity != null) {
						LogUtil.d("wbs过滤  这个子集数据存在 ${parentBean.htStoreyInfo.content}")
						newFilterList.add(parentEntity)
						hasData = true
					}
				}
				return if (hasData==true){
					storeyInfoBean.children = newFilterList
					storeyInfoBean
				}else null
			}
		}
	}

	suspend fun updateWbsSingleUse(coroutineScope: CoroutineScope, storeyInfoBean: StoreyInfoBean, useType:String?, usePlaceId:String?):Boolean = suspendCoroutine { continuation ->
		coroutineScope.launch(Dispatchers.IO) {
			// A null type and place id become empty strings before the overload that takes a
			// StoreyInfoBean runs.
			continuation.resume(updateWbsSingleUse(storeyInfoBean, useType ?: "", usePlaceId ?: ""))
		}
	}

	suspend fun deleteOnePlaceUse(coroutineScope: CoroutineScope, useType:String?, usePlaceId:String?):Boolean = suspendCoroutine { continuation ->
		coroutineScope.launch(Dispatchers.IO) {
			// The continuation is passed on, so deleteOnePlaceUseWork decides when the caller
			// resumes.
			deleteOnePlaceUseWork(usePlaceId ?: "", useType ?: "", continuation)
		}
	}

	suspend fun deleteWholeWbsPlaceUse(coroutineScope: CoroutineScope, useType:String?, usePlaceId:String?):Boolean = suspendCoroutine { continuation ->
		coroutineScope.launch(Dispatchers.IO) {
			continuation.resume(unnamed.deleteWholeWbsPlaceUse(usePlaceId ?: "", useType ?: ""))
		}
	}


}
