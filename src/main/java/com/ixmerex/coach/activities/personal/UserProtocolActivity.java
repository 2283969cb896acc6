/*
 * Shows the protocol document named by the protocolFile extra, loaded either from a remote base
 * URL or from the app's assets.
 */
package com.ixmerex.coach.activities.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.miteno.framework.utils.SystemUtil;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.utils.RequestUtil;

/**
 * Shows a protocol page in a WebView. The title comes from the "title" extra and the app version
 * appears under mVersion.
 */
public class UserProtocolActivity extends TitleBarActivity {
    @Bind(R.id.ap_webview)
    public WebView webView;
    @Bind(R.id.ip_version)
    TextView mVersion;
    /**
     * realUrl is set only for remote documents. title and protocolFile come from the extras that
     * start writes.
     */
    private String title,realUrl, protocolFile;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);

        Intent intent=getIntent();
        title=intent.getStringExtra("title");
        protocolFile=intent.getStringExtra("protocolFile");
        setTitle(title);
        mVersion.setText("V"+ SystemUtil.getVersion());
        webView.getSettings().setJavaScriptEnabled(true);
        if (protocolFile.endsWith("htm")){
            realUrl=RequestUtil.PROTOCOL_URL+ protocolFile;
            webView.loadUrl(realUrl);
        }else {
            findViewById(R.id.ap_container).setVisibility(View.VISIBLE);
            webView.loadUrl("file:///android_asset/"+ protocolFile);
        }
    }

    /**
     * 启动当前Activity
     *
     * @param context
     */
    public static void start(Context context, String title, String protocolFile) {
        // These extra keys must match the ones afterInject reads.
        Intent intent = new Intent(context, UserProtocolActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("protocolFile", protocolFile);
        context.startActivity(intent);
    }
}
