/*
 * Base for activities that have a title bar fragment with id title_bar. The fragment is looked up
 * the first time a setter needs it and then cached in a field. Each setter does nothing when the
 * layout has no such fragment.
 */
package com.ixmerex.coach.activities;

import com.miteno.framework.app.BaseFragmentActivity;
import com.ixmerex.coach.R;
import com.ixmerex.coach.fragments.TitleBar;

public abstract class TitleBarActivity extends BaseFragmentActivity {

    private TitleBar titleBar;

    /**
     * Returns the cached fragment when there is one; otherwise it searches the fragment manager
     * without caching the result, and the setters store it.
     */
    public TitleBar getTitleBar() {
        return titleBar == null ? (TitleBar) getSupportFragmentManager().findFragmentById(R.id.title_bar)
                : titleBar;
    }

    public void setTitle(String title) {
        titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void setImageResource(int drawableId) {
        titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setImageResource(drawableId);
        }
    }

    public void setTitleBarTransparent() {
        titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setBackgroundTransparent();
        }
    }

}
