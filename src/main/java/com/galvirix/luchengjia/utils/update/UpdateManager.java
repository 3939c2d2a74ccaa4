/*
 * Reads the installed version and drives the update flow. showNoticeDialog shows the stored
 * release notes. showDownloadDialog fetches the APK URL kept in SharedPreferences on a background
 * thread into update.apk, with live progress, and showInstallDialog hands the file to the package
 * installer. The volatile cancelDownload flag is the state shared between the cancel button on the
 * UI thread and the download thread.
 */
package com.galvirix.luchengjia.utils.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新：本地版本、更新提示、下载安装包
 */
public class UpdateManager {
    private static final String TAG = "UpdateManager";
    private Context mContext;
    /**
     * It is volatile so that a cancel tapped on the UI thread is seen by the download loop on its
     * next pass.
     */
    private volatile boolean cancelDownload = false;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 本地版本号 versionCode
     */
    public static double getLocalVersion(Context context) {
        try {
            // The int versionCode is widened to double, the same type getServerVersion returns; a
            // package that cannot be found gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d(TAG, "getLocalVersion " + e);
            return 0;
        }
    }

    /**
     * 服务器返回的版本号，为空或不是数字（如1.0.1）时为0，不提示更新
     */
    public static double getServerVersion(String versionCode) {
        // Accepts an integer with at most one decimal part: "12" gives 12.0 and "1.5" gives 1.5,
        // while "1.0.1" or "" fail the pattern and give 0.
        return versionCode.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(versionCode) : 0;
    }

    /**
     * 本地版本名 versionName
     */
    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d(TAG, "getLocalVersionName " + e);
            return "";
        }
    }

    /**
     * 发现新版本提示
     */
    public void showNoticeDialog(final Activity activity) {
        String description = (String) SPUtils.get(activity, Config.APK_DESCRIPTION, "");
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(description)
                .setPositiveButton("升级", (dialog, which) -> {
                    dialog.dismiss();
                    showDownloadDialog(activity);
                })
                .setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 下载进度框，下载完成后提示安装
     */
    public void showDownloadDialog(final Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_update_progress, null);
        final ProgressBar progressBar = view.findViewById(R.id.pb_update_progress);
        final TextView tvProgress = view.findViewById(R.id.tv_update_progress);
        // Reset before each download so that an earlier cancel does not stop this one.
        cancelDownload = false;
        // The dialog cannot be cancelled by back or an outside tap, so its cancel button, which
        // sets the flag and closes the dialog, is the only way to stop.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("正在下载")
                .setView(view)
                .setCancelable(false)
                .setNegativeButton("取消", (d, which) -> cancelDownload = true)
                .show();
        final String url = (String) SPUtils.get(activity, Config.APK_URL, "");
        // Uses the external app files dir when there is one, else the internal files dir; each
        // download overwrites the same update.apk.
        File dir = activity.getExternalFilesDir(null) != null ? activity.getExternalFilesDir(null) : activity.getFilesDir();
        final File apkFile = new File(dir, "update.apk");
        new Thread(() -> {
            try {
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                if (!response.isSuccessful()) {
                    // A non-2xx status is thrown into the catch below, which closes the dialog and
                    // shows a failure toast.
                    throw new Exception("code=" + response.code());
                }
                long total = response.body().contentLength();
                long count = 0;
                InputStream is = response.body().byteStream();
                FileOutputStream fos = new FileOutputStream(apkFile);
                byte[] buf = new byte[8192];
                int len;
                // The flag is checked before each read, so a cancel stops within one 8 KB buffer.
                while (!cancelDownload && (len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    count += len;
                    // contentLength is -1 when the server sends no length, and then the bar does
                    // not advance. Example: 4,194,304 of 8,388,608 bytes gives 50.
                    if (total > 0) {
                        final int progress = (int) (count * 100 / total);
                        activity.runOnUiThread(() -> {
                            progressBar.setProgress(progress);
                            tvProgress.setText(progress + "%");
                        });
                    }
                }
                fos.close();
                response.close();
                // On cancel the dialog is already gone and the partial file stays on disk; no
                // install prompt follows.
                if (cancelDownload) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    showInstallDialog(activity, apkFile);
                });
            } catch (Exception e) {
                LogUtils.d(TAG, "download " + e);
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    ToastUtils.show(activity, "下载失败");
                });
            }
        }).start();
    }

    private void showInstallDialog(final Activity activity, final File apkFile) {
        new AlertDialog.Builder(activity)
                .setTitle("下载完成")
                .setMessage("是否立即安装新版本？")
                .setPositiveButton("安装", (dialog, which) -> {
                    // The authority must match a FileProvider declared as packageName +
                    // ".fileprovider", because the installer receives a content URI, not a file
                    // path.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // Read permission lets the installer open the content URI, and NEW_TASK starts
                    // it in its own task.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                })
                .setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
