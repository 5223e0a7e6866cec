/*
 * Stand-in for AMap search's GeocodeSearch (com.amap.api:search is served, but AMap's servers can't be reached from
 * here). A reverse lookup answers on the main thread, code 1000, with an address that says it is a stand-in, at the
 * point asked, in the area of the setting amap.location (see StandInArea).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInArea;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = new RegeocodeResult(getFromLocation(query));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, 1000);
        });
    }

    private static RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        StandInArea area = StandInArea.get();
        LatLonPoint p = query.getPoint();
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(area.province);
        address.setCity(area.city);
        address.setDistrict(area.district);
        address.setAdCode(area.adCode);
        address.setFormatAddress(String.format(Locale.ROOT, "%s%s%s (stand-in address at %.6f,%.6f)",
                area.province, area.city.equals(area.province) ? "" : area.city, area.district,
                p.getLatitude(), p.getLongitude()));
        return address;
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
