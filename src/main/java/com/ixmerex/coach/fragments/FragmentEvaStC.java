/*
 * Shows one order's evaluation: the overall grade, three sub-scores, the written message and a
 * grid of attached images, or a no-evaluation notice in their place. afterInject reads the order
 * from the arguments bundle and decides which of the two panels to show. It then wires the image
 * grid so that a tap opens a gallery over the same URL list.
 */
package com.ixmerex.coach.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.miteno.framework.app.BaseFragmentV4;
import com.miteno.framework.utils.ParseUtils;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.NoScrollGridView;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.ImageGallery;
import com.ixmerex.coach.adapters.EvaImageAdapter;
import com.ixmerex.coach.model.OrderForm;

import java.util.ArrayList;

/**
 * 学生对教练的评价
 */
public class FragmentEvaStC extends BaseFragmentV4 {

    @Bind(R.id.fes_eva)
    public TextView mEva;
    @Bind(R.id.fes_professional)
    public TextView mSpecialty;
    @Bind(R.id.fes_on_time)
    public TextView mOnTime;
    @Bind(R.id.fes_service)
    public TextView mService;
    @Bind(R.id.fes_message)
    public TextView mMessage;
    @Bind(R.id.fes_image_grid)
    public NoScrollGridView mGrid;
    @Bind(R.id.fes_eva_content_container)
    public LinearLayout mContainer;
    @Bind(R.id.fes_no_eva)
    public TextView mNoData;

    private OrderForm item;
    private EvaImageAdapter adapter;

    /**
     * Starts empty so that the gallery and the adapter always have a list, even when the order has
     * no images.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_eva_stc;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        // Expects an arguments bundle holding the key orderItem. When the order is null, no text
        // is set and the layout's default visibility stands, but the grid adapter is still
        // attached below.
        item = (OrderForm) getArguments().getSerializable("orderItem");
        if (item != null) {
            if(item.getCommentsImg() != null && !"".equals(item.getCommentsImg())){
                imageUrls = MyApp.getInstance().parseStrToArray(item.getCommentsImg());
            }
            // The evaluation panel is shown only when both status fields equal 33. Any other
            // combination hides it and shows the no-data text.
            if (item.getStudentScoreStatus() == 33 && item.getStatus() == 33) {
                mContainer.setVisibility(View.VISIBLE);
                mNoData.setVisibility(View.GONE);
                mEva.setText(ParseUtils.judgeGrade(item.getScore()));
                // Each sub-score is divided by 0.28 before StringUtil.round with one place, so a
                // stored 7 becomes 7 / 0.28 = 25.0. A zero skips the division and prints 0.0.
                mSpecialty.setText("专业：" + (item.getSpecialty() == 0 ? 0.0 : StringUtil.round(item.getSpecialty() / 0.28, 1)));
                mOnTime.setText("守时：" + (item.getPunctual() == 0 ? 0.0 : StringUtil.round(item.getPunctual() / 0.28, 1)));
                mService.setText("服务：" + (item.getCommunicate() == 0 ? 0.0 : StringUtil.round(item.getCommunicate() / 0.28, 1)));
                if (item.getConmments() != null && !"".equals(item.getConmments())) {
                    mMessage.setText(item.getConmments());
                } else {
                    mMessage.setText("暂无评价");
                }
            } else {
                mContainer.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
            }
        }
        adapter = new EvaImageAdapter(getActivity(), new EvaImageAdapter.OnViewImageListener() {
            @Override
            public void viewImage(int position) {
                // Passes the whole URL list together with the tapped index, so the gallery can
                // page through every image.
                ImageGallery.start(getActivity(), position, imageUrls);
            }
        });
        mGrid.setAdapter(adapter);
        // Repeats the non-empty test from above, so the adapter gets the parsed list only when one
        // exists. Otherwise the grid stays without items.
        if(item != null && item.getCommentsImg() != null && !"".equals(item.getCommentsImg())){
            adapter.setList(imageUrls);
        }
    }
}
