/*
 * A list of a user's Course entries, where each row shows the title, the price, a first image, and
 * delete and edit buttons. Square brackets are stripped from the album string and the price before
 * they are shown. Taps on delete, edit and the image are passed to OnSubItemClickListener with the
 * bound course, and edit and detail also receive the tapped view.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.squareup.picasso.Picasso;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.Course;

public class SubManagerAdapter extends SimpleAdapter<Course> {

    /**
     * Receives all three row actions. It is stored as given and called on the first tap.
     */
    private OnSubItemClickListener listener;

    public SubManagerAdapter(Context context, OnSubItemClickListener listener) {
        super(context, R.layout.item_sub_list);
        this.listener = listener;
    }

    @Override
    public ViewHolder<Course> getViewHolder() {
        return new Holder();
    }

    class Holder extends ViewHolder<Course> {

        private View mRoot;
        private TextView mTitle, mPrice;
        private ImageView mIcon;
        private Button mDelete, mEdit;

        @Override
        public void onFindView(View root) {
            mRoot = root;
            mTitle = (TextView) mRoot.findViewById(R.id.isl_title);
            mPrice = (TextView) mRoot.findViewById(R.id.isl_price);
            mIcon = (ImageView) mRoot.findViewById(R.id.isl_icon);
            mDelete = (Button) mRoot.findViewById(R.id.isl_delete);
            mEdit = (Button) mRoot.findViewById(R.id.isl_edit);
        }

        @Override
        public void onBindData(final Course data) {
            // Example: "[a.jpg,b.jpg]" becomes "a.jpg,b.jpg", and splitting on commas keeps
            // "a.jpg". An input of "[]" leaves "", and split still returns one element, so index 0
            // is always present.
            String imageUrl = data.getPhotoAlbumImg().replace("[", "").replace("]", "").split(",")[0];
            mTitle.setText(data.getTitle());
            // Example: "[120]" is shown as "120".
            mPrice.setText(data.getPrice().replace("[", "").replace("]", ""));
            // Listeners are replaced on every bind, so a recycled row acts on the course it
            // currently shows.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    listener.onDelete(data);
                }
            });
            mEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    listener.onEdit(data,v);
                }
            });
            // A blank or space-only url uses the bundled default picture directly. Otherwise
            // Picasso shows that same picture as a placeholder while the image loads.
            if ("".equals(imageUrl.trim())) {
                mIcon.setImageResource(R.drawable.default_pic);
            } else {
                Picasso.with(context).load(imageUrl)
                        .placeholder(R.drawable.default_pic).into(mIcon);
            }
            mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    listener.onDetail(data,v);
                }
            });
        }
    }

    public interface OnSubItemClickListener {

        public void onDelete(Course data);

        public void onEdit(Course data, View view);

        public void onDetail(Course data, View view);
    }
}
