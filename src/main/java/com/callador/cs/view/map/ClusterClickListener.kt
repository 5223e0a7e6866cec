package com.callador.cs.view.map

import com.amap.api.maps.model.Marker
import com.callador.cs.utils.MapLatLng

/**
 * 点击聚合点：marker 为被点的标记，clusterItems 为它聚合的所有点
 */
interface ClusterClickListener {
    fun onClick(marker: Marker, clusterItems: MutableList<MapLatLng>)
}
