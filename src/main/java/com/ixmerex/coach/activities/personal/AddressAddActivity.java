/*
 * Lets the user type an address, look it up through the Baidu map suggestion search, pick one
 * suggestion and save it through RequestUtil.addAddress. Each non-empty text change requests
 * suggestions for the fixed city. The listener keeps only results in that city, fills the adapter
 * and shows the result list in place of the submit button. Picking a row stores it in
 * suggestionInfo, sets justPicked and writes its key into the field, which fires the text watcher
 * again; justPicked makes the listener keep the list hidden for the reply that follows. A non-null
 * reply to submit closes the screen with RESULT_OK.
 */
package com.ixmerex.coach.activities.personal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.CustomDialog;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.AddressSearchResultAdapter;
import com.ixmerex.coach.utils.RequestUtil;

import java.util.List;

public class AddressAddActivity extends TitleBarActivity implements Response.Listener {

    private AddressSearchResultAdapter adapter;

    @Bind(R.id.aaa_et_location)
    public EditText mEtAddress;

    @Bind(R.id.aaa_submit)
    public Button mSubmit;

    @Bind(R.id.pal_no_result)
    public TextView mNoAddress;

    @Bind(R.id.pal_list)
    public ListView mResultList;

    @Bind(R.id.aaa_et_delete)
    public ImageView mAddressDelete;

    /**
     * Set from the field text inside submit and used there only for the empty check.
     */
    private String address;

    /**
     * True from a pick until the next suggestion reply or a clear; while it is true,
     * onGetSuggestionResult fills the adapter but keeps the list hidden.
     */
    private boolean justPicked;

    private SuggestionSearch mSuggestionSearch = null;
    /**
     * Last picked suggestion. It stays null until a row is tapped, and submit sends nothing while
     * it is null.
     */
    private SuggestionResult.SuggestionInfo suggestionInfo = null;

    private CustomDialog.Builder builder;


    @OnClick(R.id.aaa_et_delete)
    public void delete(View view){
        // Emptying the field fires afterTextChanged, which hides the list and shows submit; the
        // steps here also reset the pick flag and hide the clear icon.
        mEtAddress.setText("");
        justPicked = false;
        mResultList.setVisibility(View.GONE);
        adapter.clear();
        mAddressDelete.setVisibility(View.GONE);
        mNoAddress.setVisibility(View.GONE);
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("地址");

        // The search object must exist before the text watcher can call requestSuggestion on it.
        initSearch();

        mEtAddress.addTextChangedListener(new TextWatcher() {
            CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text starts a suggestion request and shows the clear icon.
                // Emptying the field hides the list, the no-result text and the clear icon, and
                // brings back the submit button.
                if (s.length() > 0) {
                    // Short-circuit: suggestionInfo is read only when justPicked is true, and
                    // justPicked only becomes true after a pick.
                    if (!justPicked || temp != suggestionInfo.key) {
                        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(temp.toString()).city("北京"));
                        mAddressDelete.setVisibility(View.VISIBLE);
                    }
                } else if (s.length() == 0) {
                    mAddressDelete.setVisibility(View.GONE);
                    mResultList.setVisibility(View.GONE);
                    mSubmit.setVisibility(View.VISIBLE);
                    adapter.clear();
                    mNoAddress.setVisibility(View.GONE);
                }
            }
        });

        // A tapped row becomes the candidate for submit. The setText that follows triggers the
        // watcher once more, and the reply to that request only clears justPicked.
        adapter = new AddressSearchResultAdapter(this, new AddressSearchResultAdapter.OnAddressResultItemClickListener() {
            @Override
            public void onAddressResultClick(SuggestionResult.SuggestionInfo data) {
                suggestionInfo = data;
                justPicked = true;
                mEtAddress.setText(data.key);
                mResultList.setVisibility(View.GONE);
                mSubmit.setVisibility(View.VISIBLE);
                mAddressDelete.setVisibility(View.VISIBLE);
            }
        });
        mResultList.setAdapter(adapter);

    }


    private void initSearch() {
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
    }

    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {

            // A missing result or suggestion list shows the no-result text and hides both the list
            // and the submit button. An empty list changes nothing on screen.
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                mNoAddress.setVisibility(View.VISIBLE);
                mResultList.setVisibility(View.GONE);
                mSubmit.setVisibility(View.GONE);

            } else {
                List<SuggestionResult.SuggestionInfo> suggestionInfos = suggestionResult.getAllSuggestions();

                if (suggestionInfos.size() != 0) {

                    // keep only suggestions inside Beijing
                    for (int i = 0; i < suggestionInfos.size(); i++) {
                        if (!"北京市".equals(suggestionInfos.get(i).city)) {
                            suggestionInfos.remove(i);
                            i--;
                        }
                    }


                    // The adapter gets the filtered list even when every entry was removed, in
                    // which case it shows no rows.
                    adapter.setList(suggestionInfos);

                    if (justPicked) {
                        justPicked = false;
                    } else {
                        mNoAddress.setVisibility(View.GONE);
                        mResultList.setVisibility(View.VISIBLE);
                        mSubmit.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    @OnClick(R.id.aaa_submit)
    public void submit(View view){

        // An empty input shows a toast; a non-empty input with no picked suggestion does nothing.
        if ("".equals(address = StringUtil.getInput(mEtAddress))){
            MyToast.showBottom("地址不能为空");
        } else if (suggestionInfo != null){
            // The pick must carry a coordinate and the fixed city; otherwise a dialog with a
            // single dismiss button is shown.
            if (suggestionInfo.pt != null && "北京市".equals(suggestionInfo.city)) {
                RequestUtil.addAddress(suggestionInfo.key, suggestionInfo.pt.longitude, suggestionInfo.pt.latitude, "", 1, this, getLoadingView());
            } else {
                builder = new CustomDialog.Builder(this);
                builder.setMessage("选择地址超出当前城市");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create(false).show();
            }
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onDestroy() {
        // Releases the suggestion search before the activity is torn down.
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onResponse(Object response) {
        // Any non-null reply counts as success, so AddressActivity.onActivityResult sees RESULT_OK
        // and reloads the address cache.
        if (response != null) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            MyToast.showBottom("添加地址失败！");
        }
    }

    /**
     * AddressActivity.add opens this screen with its REQUEST_ADD_ADDRESS code.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddressAddActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


}
