// Replacement for OkGo 3 (not served here): saves a download into dir/name, reporting progress;
// Request.execute calls every method here on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback {

    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onStart(Request<File, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<File> response);

    public void downloadProgress(Progress progress) {
    }

    public void onError(Response<File> response) {
    }

    public void onFinish() {
    }

    /** Writes the body to the file on the calling thread and posts progress to main. */
    public File convertResponse(okhttp3.Response response, Handler main) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // The name falls back to the URL's last path segment only, where OkGo first reads the
            // Content-Disposition header; for example, a path ending in /files/a.mp4 gives a.mp4.
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        // A null directory makes new File throw here, unlike OkGo, which then falls back to a
        // download folder on external storage.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        long total = body.contentLength();
        long current = 0;
        long lastTime = SystemClock.elapsedRealtime();
        long lastSize = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = SystemClock.elapsedRealtime();
                if (now - lastTime >= PROGRESS_INTERVAL_MS || current == total) {
                    postProgress(main, current, total, (current - lastSize) * 1000 / Math.max(1, now - lastTime));
                    lastTime = now;
                    lastSize = current;
                }
            }
        }
        if (total < 0) {
            postProgress(main, current, current, 0);
        }
        return file;
    }

    private void postProgress(Handler main, long current, long total, long speed) {
        final Progress progress = new Progress();
        progress.currentSize = current;
        progress.totalSize = total;
        progress.speed = speed;
        main.post(() -> downloadProgress(progress));
    }
}
