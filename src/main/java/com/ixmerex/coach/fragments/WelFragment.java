/*
 * Welcome page that shows one image with a skip button, an enter button, both or neither, chosen
 * by a Style. The two-argument constructor puts the image and style into the arguments, and
 * afterInject reads them back to set the image and hide buttons. Both buttons lead to the same
 * step: mark the first run as over, open MainActivity when login response and phone are cached, or
 * CoverActivity otherwise, then finish the host.
 */
package com.ixmerex.coach.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.miteno.framework.app.BaseFragmentV4;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.CoverActivity;
import com.ixmerex.coach.activities.MainActivity;

/**
 * imageRes and style are given to the two-argument constructor, which keeps them in the arguments;
 * the no-argument one is the system's, which restores the arguments when it recreates the page.
 */
@SuppressLint("ValidFragment")
public class WelFragment extends BaseFragmentV4 {
    @Bind({R.id.wel_skip})
    ImageButton mSkip;
    @Bind({R.id.wel_enter})
    ImageButton mEnter;
    @Bind({R.id.wel_img})
    ImageView mBack;

    private int imageRes; // 图片
    private Style style;

    public enum Style {
        SKIP, // 只有跳过
        ENTER, // 只有进入
        NONE; // 都没有
    }

    public WelFragment() {

    }

    public WelFragment(int imageRes, Style style) {
        Bundle args = new Bundle();
        // A zero image resource is replaced with icon_back, so the stored value is never 0.
        args.putInt("imageRes", imageRes == 0 ? R.drawable.icon_back : imageRes);
        args.putSerializable("style", style);
        setArguments(args);
    }

    @Override
    protected void afterInject(Bundle saveInstance) {
        super.afterInject(saveInstance);
        app = MyApp.getInstance();
        // Needs arguments from the two-argument constructor; the values are read again each time
        // the view is set up.
        imageRes = getArguments().getInt("imageRes");
        style = (Style) getArguments().getSerializable("style");
        mBack.setImageResource(imageRes);
        // SKIP hides enter, ENTER hides skip, NONE hides both.
        switch (style) {

            case SKIP:
                mEnter.setVisibility(View.GONE);
                break;
            case ENTER:
                mSkip.setVisibility(View.GONE);
                break;
            case NONE:
                mEnter.setVisibility(View.GONE);
                mSkip.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.wel_skip})
    public void skip(View v) {
        // Skip and enter behave the same; both go to the private enter.
        enter();
    }

    /**
     * Set in afterInject, and read by the private enter, which is only reached from button clicks.
     */
    MyApp app;

    private void enter() {
        // The first-run flag is saved as false before leaving, on either path.
        app.saveFirstTime(false);
        // MainActivity is opened only when both the login response and phone number are cached;
        // otherwise CoverActivity opens.
        if (app.getLoginResponse() != null && app.getTel() != null) {
            MainActivity.start(getActivity());
        } else {
            CoverActivity.start(getActivity());
        }

        // The host is finished after starting the next screen, so back does not return to the
        // welcome page.
        getActivity().finish();
    }


    @OnClick({R.id.wel_enter})
    public void enter(View v) {
        enter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wel;
    }
}
