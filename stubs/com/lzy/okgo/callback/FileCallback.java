// Stands in for OkGo 3's file download callback, written from the app's calls.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback implements Callback<File> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String destDir;
    private final String destFileName;

    public FileCallback(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    // Called on the main looper.
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void onError(Response<File> response) {
    }

    // Writes the body to destDir/destFileName, reporting each whole percent.
    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        try (okhttp3.Response r = response) {
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.message());
            ResponseBody body = r.body();
            // destDir and destFileName are used as given, so a null one throws here; OkGo's file
            // converter falls back to a default folder and to a name taken from the response when
            // they are empty.
            File dir = new File(destDir);
            dir.mkdirs();
            File file = new File(dir, destFileName);
            long total = body.contentLength();
            long done = 0;
            int percent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int now = total > 0 ? (int) (done * 100 / total) : 0;
                    if (now != percent) report(percent = now);
                }
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            if (percent != 100) report(100);
            return file;
        }
    }

    private void report(int percent) {
        Progress progress = new Progress();
        progress.fraction = percent / 100f;
        main.post(() -> downloadProgress(progress));
    }
}
