package com.callador.cs.db.relationbean

import com.callador.cs.db.entity.HtStoreyInfo
import java.io.Serializable

/**
 * 部位（WBS）树用数据模型
 */
data class StoreyInfoBean(
    val htStoreyInfo: HtStoreyInfo, /**  处理的业务数据 */
    var isSelected: Boolean = false, /**  是否选中 */
    var isExpand: Boolean = true,  //折叠状态
    var children: MutableList<StoreyInfoBean>? = null,  //次级节点
) : Serializable {
    // 父节点；不在构造参数里，equals/hashCode/toString 不会顺着父子节点互相递归
    var parentTag: StoreyInfoBean? = null
}
