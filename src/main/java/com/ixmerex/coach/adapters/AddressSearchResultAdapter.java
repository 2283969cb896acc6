/*
 * Lists map search suggestions as rows showing each suggestion's key text and reports a tapped row
 * to the listener passed to the constructor. Each Holder looks up its text view once. On every
 * bind it rewrites the text and replaces the row's click listener so that the listener holds the
 * suggestion now shown.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;

/**
 * @功能 输入地址搜索展示adapter
 */
public class AddressSearchResultAdapter extends SimpleAdapter<SuggestionResult.SuggestionInfo> {
    /**
     * Called on every row tap without a null check, so it has to be set whenever the list can be
     * clicked.
     */
    public OnAddressResultItemClickListener listener;

    public AddressSearchResultAdapter(Context context, OnAddressResultItemClickListener listener) {
        super(context, R.layout.item_address_search_text);
        this.listener = listener;
    }

    @Override
    public ViewHolder<SuggestionResult.SuggestionInfo> getViewHolder() {
        return new Holder();
    }

    class Holder extends ViewHolder<SuggestionResult.SuggestionInfo> {
        private View root;
        private TextView mAddressResult;

        @Override
        public void onFindView(View root) {
            this.root = root;
            mAddressResult = (TextView) root.findViewById(R.id.iast_tv);

        }

        @Override
        public void onBindData(final SuggestionResult.SuggestionInfo data) {
            mAddressResult.setText(data.key);
            // A fresh listener on each bind keeps a recycled row from reporting the suggestion it
            // showed before.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddressResultClick(data);
                }
            });
        }
    }

    public interface OnAddressResultItemClickListener {
        void onAddressResultClick(SuggestionResult.SuggestionInfo addressItem);
    }
}
