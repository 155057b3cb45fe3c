/*
 * Downloads a new APK through OkgoUtil to DidoApp's APK path as "Dido.apk" and reports progress in
 * a horizontal progress dialog that cannot be cancelled. On success it opens the system installer
 * on the file. The dialog is created in onStart, so onLoad and onFinish rely on OkgoUtil calling
 * onStart first.
 */
package com.telvinix.warmtimedido.utils.okgo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.telvinix.warmtimedido.DidoApp;

import java.io.File;
import java.io.IOException;

public class DownloadNewVersion implements OkgoUtil.DownloadCallBack {
    Context context;
    private ProgressDialog pg;

    public DownloadNewVersion(Context context) {
        this.context = context;
    }

    public void download(String url) {
        String path = DidoApp.getApkPath();
        OkgoUtil.getInstance().download(url, path, "Dido.apk", this);
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        pg = new ProgressDialog(context);
        pg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pg.setCancelable(false);
        pg.show();
    }

    @Override
    public void onLoad(Progress progress) {
        Log.e("DownLoadProgress",progress.currentSize * 1.0/progress.totalSize+"");
        Log.e("DownLoadSpeed",progress.speed+"");
        // Percent is current over total times 100, so 5 MB of 20 MB gives 25. A total of 0 makes
        // the double NaN or Infinity, which casts to 0 or Integer.MAX_VALUE.
        pg.setProgress((int)(progress.currentSize * 1.0/progress.totalSize*100));
        // Integer division truncates to whole megabytes, so 1.5 MB shows as 1MB.
        pg.setMessage(progress.currentSize/1024/1024+"MB"+"/"+progress.totalSize/1024/1024+"MB");
        Log.e("ProgressPercent",progress.currentSize * 1.0/progress.totalSize*100+"");
    }

    @Override
    public void onError(Response<File> response) {

    }

    @Override
    public void onFinish() {
        pg.dismiss();
    }

    @Override
    public void onSucceed(Response<File> response) {
        File file = response.body().getAbsoluteFile();
        // chmod 644 makes the file world-readable so an installer can read it. The process is
        // started without waiting for it to finish.
        String[] command = {"chmod","644", file.getPath()};
        ProcessBuilder builder = new ProcessBuilder(command);
        try {
            builder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is set because the context passed in may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.telvinix.warmtimedido", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {//7.0以下
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
