package com.miteno.framework.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.miteno.framework.view.LoadingView;

/**
 * Base of the fragments: inflates getLayoutRes(), binds it with ButterKnife, then calls
 * afterInject once the view exists.
 */
public abstract class BaseFragmentV4 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterInject(savedInstanceState);
    }

    public abstract int getLayoutRes();

    protected void afterInject(Bundle savedInstanceState) {
    }

    /**
     * The host screen's loading view, or null when the host has none.
     */
    public LoadingView getLoadingView() {
        if (getActivity() instanceof BaseFragmentActivity) {
            return ((BaseFragmentActivity) getActivity()).getLoadingView();
        }
        return null;
    }
}
