/*
 * Sets up a dialog fragment's view from getLayoutRes(), binds its views, and then calls
 * afterInject once the view exists, so subclasses put their setup in afterInject.
 */
package com.miteno.framework.app;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the dialog fragments, with the same layout, binding and afterInject steps as
 * BaseFragmentV4.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves it to the fragment machinery to attach the view to the container.
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the ButterKnife binding in onCreateView, so bound fields are ready by the
        // time subclass setup runs.
        afterInject(savedInstanceState);
    }

    public abstract int getLayoutRes();

    protected void afterInject(Bundle savedInstanceState) {
    }
}
