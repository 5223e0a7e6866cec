/*
 * Stand-in for AMap search's WeatherSearch (com.amap.api:search is served, but AMap's servers can't be reached from
 * here). The live weather answers on the main thread, code 1000, for the city asked (adCode from the setting
 * amap.location, see StandInArea) with the system properties amap.weather ("stand-in weather" when unset) and
 * amap.temperature ("20" when unset), reported now.
 */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInArea;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherSearch {
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        WeatherSearchQuery q = query;
        LocalWeatherLive live = new LocalWeatherLive(q == null ? null : q.getCity(), StandInArea.get().adCode,
                System.getProperty("amap.weather", "stand-in weather"), System.getProperty("amap.temperature", "20"),
                "", "", "", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        LocalWeatherLiveResult result = new LocalWeatherLiveResult(q, live);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onWeatherLiveSearched(result, 1000);
        });
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        /** The stand-in answers live queries only, so this is never called. */
        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
