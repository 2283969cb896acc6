/*
 * Shows a list of UserAddress items, one item_add row per item. Each row's Holder finds its text
 * view once in onFindView and writes the item's address into it on every onBindData.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.AddressListResponse;

/**
 * @功能 地址adapter
 */
public class AddressAdapter extends SimpleAdapter<AddressListResponse.UserAddress> {
    public AddressAdapter(Context context) {
        super(context, R.layout.item_add);
    }

    @Override
    public ViewHolder<AddressListResponse.UserAddress> getViewHolder() {
        return new Holder();
    }

    class Holder extends ViewHolder<AddressListResponse.UserAddress> {
        private View mRoot;
        private TextView mAddress;

        @Override
        public void onFindView(View root) {
            mRoot = root;
            mAddress = (TextView) mRoot.findViewById(R.id.ia_add);
        }

        @Override
        public void onBindData(AddressListResponse.UserAddress data) {
            // Recycled rows have their text overwritten here, so no earlier address stays visible.
            mAddress.setText(data.getAddress());
        }
    }
}
