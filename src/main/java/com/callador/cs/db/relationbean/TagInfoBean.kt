package com.callador.cs.db.relationbean

import com.callador.cs.db.entity.HtTagInfo
import java.io.Serializable

/**
 * 标签树和标签列表用数据模型
 */
data class TagInfoBean(
    val htTagInfo: HtTagInfo, /**  处理的业务数据 */
    var isSelected: Boolean = false, /**  是否选中 */
    var isAdd: Boolean = false, //是否为“新建标签”项
    var isExpand: Boolean = true,  //折叠状态
    var isActive : Boolean = isAdd,   //当前节点是否激活（“新建标签”项激活，TagFlowLayout 点它打开新建）
    var canSelected : Boolean = true,   //是否允许被选择的属性
    var subtagInfoList: MutableList<TagInfoBean>? = null,  //次级节点
    var flowChildren: List<TagInfoBean>? = null,  //流式标签布局中的子节点集合
    var recyclerChildren : List<TagInfoBean>? = null  //用recyclerview来处理时的子节点
) : Serializable {
    // 父节点；不在构造参数里，equals/hashCode/toString 不会顺着父子节点互相递归
    var parentTag : TagInfoBean? = null
}
