/*
 * Sends HTTP requests through Volley, parses their JSON replies, and loads remote images into
 * ImageView widgets. The get, post, put, patch and delete helpers all call request. It checks the
 * URL and the network, shows an optional loading view, and builds a JsonRequest that parses the
 * body into the given class with fastjson. It then queues that request through RequestManager. The
 * loading view is hidden again on success, error or cancel, and one ResponseListener receives both
 * the parsed object and any VolleyError.
 */
package com.ixmerex.coach.utils;

import android.annotation.SuppressLint;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonRequest;
import com.lidroid.xutils.util.LogUtils;
import com.miteno.framework.data.RequestManager;
import com.miteno.framework.data.ResponseListener;
import com.miteno.framework.exception.NetWorkNotActiveError;
import com.miteno.framework.utils.MyLog;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.utils.SystemUtil;
import com.miteno.framework.view.LoadingView;
import com.ixmerex.coach.payutil.Constants;

public class HttpUtil {
    /**
     * Private so that the class is used only through its static methods.
     */
    private HttpUtil() {
    }

    private static final String TAG = "HttpUtil";

    public static void get(String url, Object params, Class<?> clazz, ResponseListener listener, LoadingView loadingView, Object tag) {
        request(Request.Method.GET, url, params, clazz, listener, loadingView, tag);
    }

    public static void post(String url, Object params, Class<?> clazz, ResponseListener listener, LoadingView loadingView, Object tag) {
        request(Request.Method.POST, url, params, clazz, listener, loadingView, tag);
    }


    public static void put(String url, Object params, Class<?> clazz, ResponseListener listener, LoadingView loadingView, Object tag) {
        request(Request.Method.PUT, url, params, clazz, listener, loadingView, tag);

    }

    public static void patch(String url, Object params, Class<?> clazz, ResponseListener listener, LoadingView loadingView, Object tag) {
        request(Request.Method.PATCH, url, params, clazz, listener, loadingView, tag);

    }

    public static void delete(String url, Object params, Class<?> clazz, ResponseListener listener, LoadingView loadingView, Object tag) {
        request(Request.Method.DELETE, url, params, clazz, listener, loadingView, tag);
    }


    @SuppressLint("NewApi")
    public static void request(final int method, String url, Object params, final Class<?> clazz, final ResponseListener listener, final LoadingView loadingView, Object tag) {
        // Both early failures call the listener synchronously, before any loading view is shown
        // and without queuing a request.
        if (StringUtil.isNull(url)) {
            listener.onErrorResponse(new VolleyError("Request url may not be null"));
        } else if (!SystemUtil.isNetActive()) {
            listener.onErrorResponse(new NetWorkNotActiveError());
        } else {
            if (loadingView != null) {
                loadingView.showLoadingView();
            }
            final String realUrl = url + params.toString();
            LogUtils.d("request url is " + realUrl);
            // The listener is passed as both the success listener and the error listener.
            JsonRequest request = new JsonRequest(method, realUrl, null, listener, listener) {

                @Override
                protected Response parseNetworkResponse(NetworkResponse response) {
                    Response result;
                    try {
                        // The body is decoded with the charset from the response headers, and
                        // fastjson maps it onto clazz. Any exception, including malformed JSON,
                        // becomes a ParseError, which Volley then routes to deliverError.
                        String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                        MyLog.d("NetworkResponse parse class = " + clazz.getName() + " ,data = " + data);
                        result = Response.success(JSON.parseObject(data, clazz), HttpHeaderParser.parseCacheHeaders(response));
                    } catch (Exception e) {
                        result = Response.error(new ParseError(e));
                    }
                    return result;
                }

                // Hides the loading view before handing the parsed object to the listener.
                @Override
                protected void deliverResponse(Object response) {
                    if (loadingView != null) {
                        loadingView.hideLoadingView();
                    }
                    listener.onResponse(response);
                }

                // super.deliverError passes the error on to the listener, and then the loading
                // view is hidden, as it is in deliverResponse.
                @Override
                public void deliverError(VolleyError error) {
                    super.deliverError(error);
                    if (loadingView != null) {
                        loadingView.hideLoadingView();
                    }
                }

                // Cancelling also hides the loading view, because a cancelled request gets neither
                // the response callback nor the error callback.
                @Override
                public void cancel() {
                    super.cancel();
                    if (loadingView != null) {
                        loadingView.hideLoadingView();
                    }
                }

                // Returning 0 makes the queue treat every pair of these requests as equal in
                // ordering.
                @Override
                public int compareTo(Object another) {
                    return 0;
                }
            };

            // Each request gets one attempt with a 5000 ms timeout. With zero retries the backoff
            // multiplier never applies.
            // 不重试
            request.setRetryPolicy(new DefaultRetryPolicy(Constants.R_SOCKET_TIMEOUT, Constants.MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // setTag returns the request itself, so the tagged request goes straight to the
            // single-argument overload.
            request(request.setTag(tag));
        }
    }

    public static void request(Request request) {
        // This runs before addRequest, so whatever cancelAll does with this request happens before
        // the request is queued.
        RequestManager.cancelAll(request);
        RequestManager.addRequest(request);
    }

    public static void loadImage(String url, ImageView view) {
        // Passing 0 for both pictures means Volley's listener sets no placeholder image and no
        // error image.
        loadImage(url, view, 0, 0);
    }

    public static void loadImage(String url, ImageView view, int defaultPic) {
        loadImage(url, view, defaultPic, 0);
    }

    public static void loadImage(String url, ImageView view, int defaultPic,
                                 int errorPic) {
        if (view != null) {
            // An empty url shows defaultPic, which clears the image when it is 0. The scheme check
            // below then returns, because such a url is neither http nor https.
            if (StringUtil.isNull(url)) {
                view.setImageResource(defaultPic);
            }
            // Any other scheme, such as a local file path, returns with the view untouched.
            if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
                return;
            }
            ImageLoader imageLoader = RequestManager.getImageLoader();
            // Volley shows defaultPic while loading and errorPic on failure, each only when its id
            // is non-zero.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(
                    view, defaultPic, errorPic);
            imageLoader.get(url, listener);
        }
    }
}
