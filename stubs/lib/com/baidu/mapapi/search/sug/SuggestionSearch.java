package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map suggestion search, whose service can't be reached from here: it
 * searches the small list of places below, whose names hold the keyword, answering through the
 * listener on the main thread, those of the asked city first. Places of other cities are answered
 * too, as the real service does.
 */
public class SuggestionSearch {
    /**
     * name, city, latitude, longitude
     */
    private static final String[][] PLACES = {
            {"国贸瑜伽馆", "北京市", "39.9087", "116.4605"},
            {"三里屯瑜伽中心", "北京市", "39.9370", "116.4551"},
            {"中关村健身房", "北京市", "39.9834", "116.3160"},
            {"望京瑜伽会所", "北京市", "39.9965", "116.4700"},
            {"西单体育馆", "北京市", "39.9100", "116.3740"},
            {"五道口瑜伽馆", "北京市", "39.9926", "116.3376"},
            {"陆家嘴瑜伽馆", "上海市", "31.2397", "121.4998"},
            {"天河瑜伽馆", "广州市", "23.1246", "113.3612"},
    };
    private static final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (listener == null || option.keyword == null) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (String[] place : PLACES) {
            if (place[0].contains(option.keyword) || option.keyword.contains(place[0])) {
                boolean inCity = option.city != null && place[1].startsWith(option.city);
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place[0];
                info.city = place[1];
                info.pt = new LatLng(Double.parseDouble(place[2]), Double.parseDouble(place[3]));
                found.add(inCity ? countInCity(found, option.city) : found.size(), info);
            }
        }
        final SuggestionResult result = new SuggestionResult(found.isEmpty() ? null : found);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    private static int countInCity(List<SuggestionResult.SuggestionInfo> found, String city) {
        int n = 0;
        while (n < found.size() && found.get(n).city.startsWith(city)) {
            n++;
        }
        return n;
    }

    public void destroy() {
        listener = null;
    }
}
