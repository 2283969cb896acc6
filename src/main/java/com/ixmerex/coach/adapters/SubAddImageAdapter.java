/*
 * An image grid that holds up to three pictures plus an "add" tile. The add tile is one view,
 * inflated once in the constructor, and it fills the slot after the last image while there are
 * fewer than three. Picture cells come from item_image and keep their views in a holder. Taps are
 * passed to OnSubImageOpListener: add receives the tapped view, while icon and delete receive the
 * cell position. setList swaps in a new url list and redraws the grid.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lidroid.xutils.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixmerex.coach.R;
import com.ixmerex.coach.utils.Bimp;
import com.ixmerex.coach.utils.HttpUtil;

import java.util.List;

public class SubAddImageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private OnSubImageOpListener listener;
    /**
     * This button inside the add tile is what receives add taps, not the tile itself.
     */
    private ImageButton addButton;
    private View addIcon;
    private List<String> imageUrls;

    public SubAddImageAdapter(Context context, OnSubImageOpListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        // The same View instance is returned for every add slot. The convertView == addIcon checks
        // in getView depend on it to tell the add tile apart from picture cells.
        this.addIcon = inflater.inflate(R.layout.sub_add_image, null, false);
        this.addButton = (ImageButton) addIcon.findViewById(R.id.aas_pic_1);
        this.listener = listener;
    }

    public void setList(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Worked examples: no urls gives 1 (the add tile alone), 2 urls give 3, and 3 urls give 3,
        // because the add slot is dropped once three images exist.
        if (imageUrls == null || imageUrls.size() == 0) {
            return 1;
        } else if (imageUrls.size() < 3) {
            return imageUrls.size() + 1;
        } else {
            return imageUrls.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add slot and for an empty or null list. For a valid picture
        // position, both url branches return the same entry.
        if (imageUrls == null || imageUrls.size() == 0)
            return null;
        else if (imageUrls.size() == 3)
            return imageUrls.get(position);
        else if (position < imageUrls.size())
            return imageUrls.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (imageUrls == null || imageUrls.size() == 0) {
            convertView = addIcon;
        } else {
            if (imageUrls.size() < 3) {
                // With two urls, the add tile sits at position 2, after both pictures.
                if (position == imageUrls.size()) {
                    convertView = addIcon;
                } else {
                    // A recycled add tile cannot show a picture, so it is discarded and a fresh
                    // item_image cell is inflated below.
                    if (convertView == addIcon) {
                        convertView = null;
                    }
                }
            } else {
                // With three or more urls, every cell is inflated anew and recycled views are not
                // reused.
                convertView = null;
            }
        }
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_image, null, false);
            holder.mIcon = (RoundedImageView) convertView
                    .findViewById(R.id.im_icon);
            holder.mDelete = (ImageView) convertView
                    .findViewById(R.id.im_delete);
            convertView.setTag(holder);
        }
        if (convertView == addIcon) {
            // The add listener is installed again on each bind, and it forwards the tapped view.
            addButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.add(v);
                }
            });
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Urls containing "http:" or "https:" load over the network with a default picture.
            // Anything else is treated as a local file path.
            if (imageUrls.get(position).contains("http:") || imageUrls.get(position).contains("https:")) {
                LogUtils.d("load image from net " + imageUrls.get(position));
                HttpUtil.loadImage(imageUrls.get(position),
                        holder.mIcon, R.drawable.default_pic);
            } else {
                LogUtils.d("load image from locale " + imageUrls.get(position));
                holder.mIcon.setImageBitmap((Bimp.getCompressedImage(imageUrls
                        .get(position))));
            }
            // position is captured as final, so each bind installs listeners tied to the cell's
            // current position.
            holder.mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.icon(position);
                }
            });
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.delete(position);
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        RoundedImageView mIcon;
        ImageView mDelete;
    }

    /**
     * Receives the three grid actions: adding a picture, tapping a picture, and deleting a
     * picture.
     */
    public interface OnSubImageOpListener {
        public void add(View v);

        public void icon(int position);

        public void delete(int position);
    }
}
