/*
 * Stand-in for AMap search's RegeocodeResult (com.amap.api:search is served, but AMap's servers can't be reached
 * from here): the answer to a RegeocodeQuery.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress regeocodeAddress;

    public RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() { return regeocodeAddress; }
}
