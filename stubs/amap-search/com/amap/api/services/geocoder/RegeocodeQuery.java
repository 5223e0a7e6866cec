/*
 * Stand-in for AMap search's RegeocodeQuery (com.amap.api:search is served, but AMap's servers can't be reached from
 * here): which point to name, within radius metres.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    /** The stand-in names the point itself, so radius and the kind of coordinates don't matter. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() { return point; }
}
