package com.miteno.framework.view;

/**
 * Shown while a request runs: HttpUtil shows it when the request starts and hides it when the
 * answer comes.
 */
public interface LoadingView {
    void showLoadingView();

    void hideLoadingView();
}
