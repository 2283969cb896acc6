/*
 * Adapts a list of items to rows of one layout. getView inflates the layout only for views without
 * a holder and stores the ViewHolder from getViewHolder in the view's tag; later calls reuse it,
 * pass it the position and bind the item. While the list is empty and a no-data view applies, the
 * count is one and that single row is the no-data view. Every change to the list or the no-data
 * settings calls notifyDataSetChanged.
 */
package com.miteno.framework.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miteno.framework.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List adapter over one row layout: each row gets a ViewHolder from getViewHolder(), which finds
 * the row's views once and binds each item. An empty list shows the no-data view in one row: the
 * one set, else the framework's own unless turned off.
 */
public abstract class SimpleAdapter<T> extends BaseAdapter {
    protected Context context;
    private final int layoutRes;
    private List<T> list = new ArrayList<>();
    private View noDataView;
    private boolean showDefaultNoDataView = true;

    public SimpleAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public abstract ViewHolder<T> getViewHolder();

    public Context getContext() {
        return context;
    }

    /**
     * Shows the given list itself, not a copy; null shows an empty list.
     */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setList(T[] array) {
        // The array is copied into an ArrayList because the fixed-size list from Arrays.asList
        // would throw when clear is called.
        setList(new ArrayList<>(Arrays.asList(array)));
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setNoDataView(View noDataView) {
        this.noDataView = noDataView;
        notifyDataSetChanged();
    }

    public void showDefaultNoDataView(boolean show) {
        showDefaultNoDataView = show;
        notifyDataSetChanged();
    }

    private View noDataView(ViewGroup parent) {
        // The default view is inflated only when a parent is given, then kept in the same field as
        // a view set by the caller, so later checks treat it as set.
        if (noDataView == null && showDefaultNoDataView && parent != null) {
            noDataView = LayoutInflater.from(context).inflate(R.layout.my_no_data, parent, false);
        }
        return noDataView;
    }

    private boolean showsNoData() {
        // An empty list with the default on gives a count of 1; with the default off and no view
        // set, the count is 0.
        return list.isEmpty() && (noDataView != null || showDefaultNoDataView);
    }

    @Override
    public int getCount() {
        return showsNoData() ? 1 : list.size();
    }

    @Override
    public T getItem(int position) {
        // For the no-data row at position 0 of an empty list, this returns null.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // IGNORE_ITEM_VIEW_TYPE keeps the list from recycling the no-data view into item rows.
        return showsNoData() ? IGNORE_ITEM_VIEW_TYPE : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (showsNoData()) {
            return noDataView(parent);
        }
        ViewHolder<T> holder;
        // A view without a holder tag, such as the no-data view, is never reused for an item.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            holder = getViewHolder();
            holder.onFindView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder<T>) convertView.getTag();
        }
        // The position goes to the holder before the data, so the holder already knows it while
        // binding.
        holder.onPositionChange(position);
        holder.onBindData(getItem(position));
        return convertView;
    }
}
