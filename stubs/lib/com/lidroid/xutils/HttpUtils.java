/*
 * Each call here runs on a new thread and returns nothing, while the library queues it on a shared
 * pool and returns an HttpHandler that can cancel it; onLoading is posted after every read instead
 * of at the callback's rate, and onCancelled is never called.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stand-in for xUtils' HttpUtils (the library can't be had here): real downloads to a file and
 * real multipart uploads over HttpURLConnection, each on its own thread, with the callbacks on the
 * main thread.
 */
public class HttpUtils {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        start(callBack, new Transfer<File>() {
            @Override
            public File run(HttpURLConnection connection) throws Exception {
                File file = new File(target);
                long total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        loading(callBack, total, current, false);
                    }
                }
                return file;
            }
        }, url);
    }

    public void send(HttpRequest.HttpMethod method, String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        final String verb = method.name();
        start(callBack, new Transfer<String>() {
            @Override
            public String run(HttpURLConnection connection) throws Exception {
                connection.setRequestMethod(verb);
                Map<String, File> files = params.getFileParams();
                if (!files.isEmpty()) {
                    String boundary = "----stub" + System.nanoTime();
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    try (OutputStream out = connection.getOutputStream()) {
                        for (Map.Entry<String, File> part : files.entrySet()) {
                            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                                    + "\"; filename=\"" + part.getValue().getName()
                                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                            try (InputStream in = new FileInputStream(part.getValue())) {
                                copy(in, out);
                            }
                            out.write("\r\n".getBytes("UTF-8"));
                        }
                        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                    }
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    copy(in, body);
                }
                return body.toString("UTF-8");
            }
        }, url);
    }

    private interface Transfer<T> {
        T run(HttpURLConnection connection) throws Exception;
    }

    private static <T> void start(final RequestCallBack<T> callBack, final Transfer<T> transfer, final String url) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    final T result = transfer.run(connection);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<>(result));
                        }
                    });
                } catch (final Exception e) {
                    final HttpException error = new HttpException(e.toString());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(error, error.getMessage());
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }.start();
    }

    private static <T> void loading(final RequestCallBack<T> callBack, final long total, final long current,
                                    final boolean uploading) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, uploading);
            }
        });
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
