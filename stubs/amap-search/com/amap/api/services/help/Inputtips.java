/*
 * Stand-in for AMap search's Inputtips (com.amap.api:search is served, but AMap's servers can't be reached from
 * here). The answer (on the main thread, code 1000) is one tip named by the keyword, saying it is a stand-in, in the
 * query's city and the district of the setting amap.location, at the location of that setting; an empty keyword gets
 * no tips.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInArea;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword();
        if (keyword != null && !keyword.trim().isEmpty()) {
            StandInArea area = StandInArea.get();
            Tip tip = new Tip();
            tip.setID("standin-" + Integer.toHexString(keyword.hashCode()));
            tip.setName(keyword.trim());
            tip.setAddress((query.getCity() == null ? area.city : query.getCity()) + area.district + " (stand-in tip)");
            tip.setDistrict(area.district);
            tip.setAdcode(area.adCode);
            tip.setPoint(new LatLonPoint(area.latitude, area.longitude));
            tips.add(tip);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetInputtips(tips, 1000);
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
