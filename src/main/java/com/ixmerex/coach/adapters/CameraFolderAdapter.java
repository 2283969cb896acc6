/*
 * Feeds a folder picker list in which row 0 is a synthetic entry covering every image and each
 * later row is one ImageBucket, shifted down by one. setData replaces the folder list and
 * setSelectedImage replaces the selected paths; both trigger a redraw. Binding a folder row first
 * copies that folder's image paths into the shared mItemPaths list, then checks it against
 * mSelectedPaths to decide whether the row's indicator shows. Cover thumbnails come from a
 * folder's first image, loaded by Picasso at a square size read once from resources.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.ImageBucket;
import com.ixmerex.coach.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraFolderAdapter extends BaseAdapter {

    final String TAG = getClass().getSimpleName();

    /**
     * Receives the list position as shown, so 0 means the all-images row and the folder at index i
     * arrives as i + 1.
     */
    public static interface OnItemFolderClickListener {
        void onItemFolderClick(int position);
    }

    private OnItemFolderClickListener listener;
    private Context mContext;
    private List<ImageBucket> mFolders = new ArrayList<>();
    /**
     * Edge length in pixels of the square cover thumbnails, taken from R.dimen.folder_cover_size.
     */
    private int mImageSize;
    /**
     * Scratch list shared by every holder; its contents only mean something between init and
     * showIndic within a single bindData call.
     */
    private List<String> mItemPaths = new ArrayList<>();
    private List<String> mSelectedPaths = new ArrayList<>();

    public CameraFolderAdapter(Context context, OnItemFolderClickListener listener) {
        this.mContext = context;
        this.listener = listener;
        mImageSize = context.getResources().getDimensionPixelSize(R.dimen.folder_cover_size);
    }

    public void setData(List<ImageBucket> folders) {
        // A new list, so that the caller's selection handed to setSelectedImage stays whole.
        mSelectedPaths = new ArrayList<>();
        // Null or empty input clears the current list instead of storing it, so getCount drops to
        // 1 and only the all-images row remains.
        if (folders != null && folders.size() > 0) {
            mFolders = folders;
        } else {
            mFolders.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectedImage(List<String> items) {
        this.mSelectedPaths = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the all-images entry; three folders give four rows.
        return mFolders.size() + 1;
    }

    @Override
    public ImageBucket getItem(int position) {
        // Position 0 has no bucket and returns null; position 3 maps to mFolders.get(2).
        return position == 0 ? null : mFolders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        Holder holder;

        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_camera_folder, parent, false);
            holder = new Holder(view);

        } else {
            holder = (Holder) view.getTag();
        }

        if (holder != null) {

            if (position == 0) {
                holder.mFolderName.setText("相册胶卷");
                // The count is the sum of imageList sizes over all folders, so folders of 3 and 5
                // images show (8).
                holder.mFileSize.setText("(" + getTotalImageSize() + ")");

                // Both checks must pass before reading the first folder's first image; without
                // them an empty folder list or an empty first folder would throw.
                if (mFolders.size() != 0 && mFolders.get(0).imageList.size() != 0) {
                     LogUtils.i(mFolders.size() + "=====FolderSize" +
                     mFolders.get(0).imageList.size());
                    Picasso.with(mContext).load(new File(mFolders.get(0).imageList.get(0).imagePath))
                                         .error(R.drawable.default_pic)
                                         .resize(mImageSize, mImageSize)
                                         .centerCrop()
                                         .into(holder.mIcon);
                } else {
                    holder.mIcon.setImageResource(R.drawable.default_pic);
                }
                // The all-images row never shows the selection indicator.
                holder.mIndic.setVisibility(View.INVISIBLE);
            } else {
                holder.bindData(getItem(position));
            }
        }
        // Set on every bind so a recycled view reports the position it now shows, not the one it
        // was inflated for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemFolderClick(position);
            }
        });
        return view;
    }

    class Holder {
        private RoundedImageView mIcon;
        private TextView mFolderName;
        private TextView mFileSize;
        private RoundedImageView mIndic;

        Holder(View view) {
            mIcon = (RoundedImageView) view.findViewById(R.id.icf_icon);
            mFolderName = (TextView) view.findViewById(R.id.icf_folder_name);
            mFileSize = (TextView) view.findViewById(R.id.icf_file_size);
            mIndic = (RoundedImageView) view.findViewById(R.id.icf_indic);

            view.setTag(this);
        }

        void bindData(ImageBucket data) {
            mFolderName.setText(data.bucketName);
            // Folder rows show the bucket's count field, while the all-images row sums imageList
            // sizes instead.
            mFileSize.setText("(" + data.count + ")");

            // init must run before showIndic, because showIndic reads the mItemPaths that init
            // fills.
            init(data);

            showIndic();

            if (data.imageList.size() > 0) {
                File tempFile = new File(data.imageList.get(0).imagePath);
                Picasso.with(mContext)
                       .load(tempFile)
                       .placeholder(R.drawable.default_pic)
                       .resize(mImageSize, mImageSize)
                       .centerCrop()
                       .into(mIcon);
            } else {
                mIcon.setImageResource(R.drawable.default_pic);
            }

        }

        private void init(ImageBucket data) {
            mItemPaths.clear();
            for (ImageItem item : data.imageList) {
                mItemPaths.add(item.getImagePath());
            }
        }

        /**
         * Shows the indicator as soon as any selected path belongs to this folder: a selection of
         * [a.jpg] against folder paths [a.jpg, b.jpg] makes it visible. An empty selection hides
         * it.
         */
        private void showIndic() {
            for (String item : mSelectedPaths) {
                if (mItemPaths.contains(item)) {
                    mIndic.setVisibility(View.VISIBLE);
                    LogUtils.i(item);
                    return;
                }
            }

            mIndic.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Skips the loop and returns 0 when the folder list is null or empty.
     */
    private int getTotalImageSize() {
        int result = 0;
        if (mFolders != null && mFolders.size() > 0) {
            for (ImageBucket bucket : mFolders) {
                result += bucket.imageList.size();
            }
        }
        return result;
    }
}
