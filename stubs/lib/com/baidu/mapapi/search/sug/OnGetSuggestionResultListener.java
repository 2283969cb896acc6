package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu map SDK's suggestion callback.
 */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
