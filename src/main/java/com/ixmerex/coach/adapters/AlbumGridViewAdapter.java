/*
 * Feeds a photo-picker grid from a list of ImageItem, optionally with a camera cell at position 0
 * that moves every image one position later. getView inflates the camera cell fresh each time and
 * recycles image cells through a Holder kept in the view's tag. The Holder draws selection marks
 * from mSelectedImages and loads the image file with Picasso at the square cell size. The setters
 * change shared state and then refresh the grid, and images load only once setItemSize has set a
 * positive size.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumGridViewAdapter extends BaseAdapter {
    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_NORMAL = 1;
    /**
     * In bindData only a mode equal to MODE_SINGLE takes the hiding branch; any other value, not
     * only MODE_MULTI, takes the showing branch.
     */
    private static final int MODE_SINGLE = -1;
    private static final int MODE_MULTI = 2;
    private Context mContext;
    /**
     * Edge length of a square cell in pixels; it is 0 until setItemSize runs, and while it is 0
     * bindData loads no image.
     */
    private int mItemSize;
    private AbsListView.LayoutParams mItemLayoutParams;
    private boolean showSelectedIndicator = true;
    private boolean showCamera = true;
    private List<ImageItem> mImages = new ArrayList<ImageItem>();
    private List<ImageItem> mSelectedImages = new ArrayList<ImageItem>();
    private int mode;

    public AlbumGridViewAdapter(Context context, boolean showCamera, int mode) {
        this.mContext = context;
        this.showCamera = showCamera;
        this.mode = mode;
        this.mItemLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getCount() {
        return showCamera ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public ImageItem getItem(int position) {
        // With the camera shown, position 0 yields null and position 3 yields mImages.get(2).
        return showCamera ?
                position == 0 ? null : mImages.get(position - 1)
                : mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position == 0 ? 0 : position + 1;
    }


    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_NORMAL;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            // The camera cell is inflated anew even when a view is passed in, and its tag is
            // cleared. A recycled camera view that later reaches the image branch then has a null
            // tag and is replaced instead of being used as a Holder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_show_camera, parent, false);
            convertView.setTag(null);
        } else if (type == TYPE_NORMAL) {
            Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_camera_grid, parent, false);
                holder = new Holder(convertView);
            } else {
                holder = (Holder) convertView.getTag();
                if (holder == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_camera_grid, parent, false);
                    holder = new Holder(convertView);
                }
            }
            if (holder != null) holder.bindData(getItem(position));
        }
        /* Fix GridView item height */
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView.getLayoutParams();
        // The params are replaced only when the height differs, giving cells the square size from
        // setItemSize, or MATCH_PARENT before that call.
        if (lp.height != mItemSize) {
            convertView.setLayoutParams(mItemLayoutParams);
        }
        return convertView;
    }


    /**
     * 设置Item宽高
     *
     * @param columnWidth
     */
    public void setItemSize(int columnWidth) {
        if (mItemSize == columnWidth) {
            return;
        }
        mItemSize = columnWidth;
        // For columnWidth 240 each cell gets 240 by 240 params, applied by getView during the
        // refresh that follows.
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);
        notifyDataSetChanged();
    }

    /**
     * 是否显示选择指示器
     *
     * @param show
     */
    public void showSelectIndicator(boolean show) {
        showSelectedIndicator = show;
    }

    public void setShowCamera(boolean show) {
        if (showCamera == show) return;
        showCamera = show;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * 选择某个图片，改变选择状态
     *
     * @param image
     */
    public void select(ImageItem image) {
        // Toggles membership, so calling it twice with the same image leaves the selection as it
        // was; matching uses ImageItem.equals.
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        } else {
            mSelectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * 通过图片路径设置默认选择
     *
     * @param resultList
     */
    public void setDefaultSelected(ArrayList<String> resultList) {
        // Paths are matched against mImages ignoring case, and paths with no match are skipped, so
        // this has effect only after setData has supplied images.
        for (String path : resultList) {
            ImageItem image = getImageByPath(path);
            if (image != null) {
                mSelectedImages.add(image);
            }
        }
        if (mSelectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    private ImageItem getImageByPath(String path) {
        if (mImages != null && mImages.size() > 0) {
            for (ImageItem image : mImages) {
                // Each image needs a non-null path here, since equalsIgnoreCase is called on it.
                if (image.getImagePath().equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    class Holder {
        ImageView mIcon;
        View mMask;
        View mCheck;

        Holder(View v) {
            mIcon = (ImageView) v.findViewById(R.id.ic_iv);
            mMask = v.findViewById(R.id.ic_tb);
            mCheck = v.findViewById(R.id.ic_cb);
            v.setTag(this);
        }

        void bindData(ImageItem data) {
            // The camera cell's null item is ignored.
            if (data == null) return;
            if (mode == MODE_SINGLE) {
                mMask.setVisibility(View.GONE);
                mCheck.setVisibility(View.GONE);
            } else {
                mCheck.setVisibility(View.VISIBLE);
                mMask.setVisibility(View.VISIBLE);
            }
            // When the indicator is on, it overrides the mode: the check box is shown, and the
            // mask appears only for selected images. When it is off, only the check box is hidden,
            // and the mask keeps the visibility the mode gave it.
            if (showSelectedIndicator) {
                mCheck.setVisibility(View.VISIBLE);
                if (mSelectedImages.contains(data)) {
                    mCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selecter_selected));
                    mMask.setVisibility(View.VISIBLE);
                } else {
                    mCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selecter_default));
                    mMask.setVisibility(View.INVISIBLE);
                }
            } else {
                mCheck.setVisibility(View.GONE);
            }
            if (mItemSize > 0) {
                Picasso.with(mContext)
                        .load(new File(data.getImagePath()))
                        .placeholder(R.drawable.default_pic)
                        .resize(mItemSize, mItemSize)
                        .centerCrop()
                        .into(mIcon);
            }
        }
    }

    /**
     * 设置数据集
     *
     * @param images
     */
    public void setData(List<ImageItem> images) {
        // A new data set always drops the previous selection.
        mSelectedImages.clear();
        if (images != null && images.size() > 0) {
            // A non-empty list is kept by reference, so a later null or empty call clears that
            // same list object through mImages.clear().
            mImages = images;
        } else {
            mImages.clear();
        }
        notifyDataSetChanged();
    }
}
