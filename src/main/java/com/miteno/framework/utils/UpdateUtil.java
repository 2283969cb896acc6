/*
 * Downloads an APK update through the shared DownloadManager, mirrors its progress in one
 * status-bar notification and reports the outcome to an optional UpdateListener. All state is
 * static, so only one update download is tracked at a time. downloadNewVersion stores the
 * DownloadInfo and the listener, and UpdateCallback reads them, along with the notification texts
 * and the auto-open flag, as events arrive. setNotifyText and openFileAfterDownload affect only
 * callbacks that fire after they are called.
 */
package com.miteno.framework.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.miteno.framework.MyFramwork;
import com.miteno.framework.R;
import com.miteno.framework.download.DownloadInfo;
import com.miteno.framework.download.DownloadManager;
import com.miteno.framework.download.DownloadService;

import java.io.File;

public class UpdateUtil {
    /**
     * Every callback posts under this one id, so each notify replaces the previous notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 180101141;
    /**
     * Texts left null are filled from string resources the first time a callback needs them, and
     * then kept for later downloads.
     */
    private static String ticker;
    private static String downloadTitle;
    private static String stopTitle;
    private static String failureTitle;
    private static String completeTitle;
    /**
     * One-shot flag that is cleared only after a successful download has launched the installer,
     * so after a failure or stop it still applies to the next download.
     */
    private static boolean autoOpenFile;
    private static DownloadInfo downloadInfo;
    private static DownloadManager downloadManager;
    private static UpdateListener listener;

    /**
     * While a download is active, returns its info and keeps its listener. A null name becomes
     * app_update.apk and "update" becomes update.apk. The suffix check is case-sensitive, so
     * "x.APK" becomes x.APK.apk. Returns null on DbException.
     */
    public static DownloadInfo downloadNewVersion(String url, String fileName,
                                                  String savePath, UpdateListener updateListener) {
        if (isDownloading()) {
            return downloadInfo;
        }

        if (fileName == null) {
            fileName = "app_update.apk";
        }else{
            if (!fileName.endsWith(".apk")){
                fileName = fileName+".apk";
            }
        }

        // Set before the download is added, so this download's callbacks see the new listener.
        listener = updateListener;
        downloadManager = DownloadService.getDownloadManager();
        try {
            downloadInfo = downloadManager.addNewDownload(url, fileName, savePath,
                    true, true, new UpdateCallback());
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
            // A failed add leaves isDownloading false.
            downloadInfo = null;
        }
        return downloadInfo;
    }

    public static void stopDownload() {
        if (downloadInfo != null && isDownloading()) {
            downloadInfo.getHandler().cancel();
        }
    }

    public static void setNotifyText(String tickerText,
                                     String downloadTitleText,
                                     String stopTitleTest,
                                     String failureTitleText,
                                     String completeTitleText) {
        ticker = tickerText;
        downloadTitle = downloadTitleText;
        stopTitle = stopTitleTest;
        failureTitle = failureTitleText;
        completeTitle = completeTitleText;
    }

    public static void openFileAfterDownload() {
        autoOpenFile = true;
    }

    /**
     * Only WAITING, STARTED and LOADING count as active; any other state, or no download at all,
     * gives false.
     */
    public static boolean isDownloading() {
        if (downloadInfo != null) {
            HttpHandler.State state = downloadInfo.getState();
            return state == HttpHandler.State.WAITING ||
                    state == HttpHandler.State.STARTED ||
                    state == HttpHandler.State.LOADING;
        }
        return false;
    }

    /**
     * One callback is created per download. Its builder persists across that download's events, so
     * the title and ticker set in onStart stay on later progress updates.
     */
    static class UpdateCallback extends RequestCallBack<File> {
        /**
         * Field initializers run before the constructor body, so context is already set when
         * builder and the constructor use it.
         */
        private Context context = MyFramwork.getAppContext();
        private NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentText("")
                .setOngoing(true)
                .setAutoCancel(false);
        private NotificationManager manager;

        UpdateCallback() {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        @Override
        public void onStart() {
            if (downloadTitle == null) {
                downloadTitle = context.getResources().getString(R.string.downloading_update);
            }
            if (ticker == null) {
                ticker = context.getResources().getString(R.string.start_download_update);
            }
            // Shows a bar at 0 of 100 in an ongoing notification that the user cannot swipe away.
            builder.setContentTitle(downloadTitle).setTicker(ticker).setProgress(100, 0, false);
            manager.notify(NOTIFICATION_ID, builder.build());
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            // Multiplying before dividing keeps partial progress: 250 of 1000 gives 250*100/1000 =
            // 25, whereas dividing first would give 0.
            int progress = (int) (current * 100 / total);
            StringBuilder sb = new StringBuilder();
            sb.append(downloadInfo.getFileName()).append(" ")
                    .append(context.getResources().getString(R.string.downloading)).append("... ")
                    .append(progress).append("%");
            builder.setProgress(100, progress, false).setContentText(sb.toString());
            manager.notify(NOTIFICATION_ID, builder.build());
        }

        @Override
        public void onCancelled() {
            if (stopTitle == null) {
                stopTitle = context.getResources().getString(R.string.download_update_stoped);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(downloadInfo.getFileName()).append(" ")
                    .append(context.getResources().getString(R.string.download_stoped));
            // A zero maximum removes the bar, and ongoing false lets the user dismiss the
            // notification.
            builder.setContentTitle(stopTitle).setContentText(sb.toString())
                    .setProgress(0, 0, false).setOngoing(false);
            manager.notify(NOTIFICATION_ID, builder.build());
            if (listener != null) {
                listener.onStop();
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {
            if (failureTitle == null) {
                failureTitle = context.getResources().getString(R.string.download_update_failed);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(downloadInfo.getFileName()).append(" ")
                    .append(context.getResources().getString(R.string.download_failed));
            builder.setContentTitle(failureTitle).setContentText(sb.toString())
                    .setProgress(0, 0, false).setOngoing(false);
            manager.notify(NOTIFICATION_ID, builder.build());
            if (listener != null) {
                listener.onFailure(e, s);
            }
        }

        @Override
        public void onSuccess(ResponseInfo<File> fileResponseInfo) {
            Intent appIntent = new Intent();
            // Needed because the installer is started from an application context rather than an
            // Activity.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appIntent.setAction(Intent.ACTION_VIEW);
            appIntent.setDataAndType(Uri.fromFile(fileResponseInfo.result),
                    "application/vnd.android.package-archive");
            // With auto-open, the installer starts at once and the notification is removed.
            // Otherwise the notification becomes a tap target that opens the same intent.
            if (autoOpenFile) {
                context.startActivity(appIntent);
                manager.cancel(NOTIFICATION_ID);
                autoOpenFile = false;
            } else {
                if (completeTitle == null) {
                    completeTitle = context.getResources().getString(R.string.download_update_complete);
                }
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, appIntent, 0);
                StringBuilder sb = new StringBuilder();
                sb.append(downloadInfo.getFileName()).append(" ")
                        .append(context.getResources().getString(R.string.download_complete));
                builder.setContentTitle(completeTitle).setContentText(sb.toString())
                        .setProgress(0, 0, false).setOngoing(false).setContentIntent(pendingIntent);
                manager.notify(NOTIFICATION_ID, builder.build());
            }
            // The listener hears of success in both branches.
            if (listener != null) {
                listener.onSuccess(fileResponseInfo.result);
            }
        }
    }

    /**
     * Callers receive only the final outcome; start and progress appear only in the notification.
     */
    public interface UpdateListener {
        void onFailure(HttpException e, String s);

        void onStop();

        void onSuccess(File file);
    }
}
