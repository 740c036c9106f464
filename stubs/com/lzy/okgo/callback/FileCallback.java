/*
 * Streams the body to a file on the network thread, posting progress to the main thread.
 */
package com.lzy.okgo.callback;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for OkGo's FileCallback (com.lzy.okgo.callback.FileCallback, not served): saves the
 * answer's body to destFileDir/destFileName and reports download progress.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir != null ? destFileDir
                : Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download";
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // Unlike OkGo, which first reads a name from the Content-Disposition header, the name
            // comes only from the URL path.
            String path = response.request().url().encodedPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) name = "download_" + System.currentTimeMillis();
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.exists()) throw new java.io.IOException("can't make " + dir);
        File file = new File(dir, name);
        okhttp3.ResponseBody body = response.body();
        if (body == null) return null;
        long total = body.contentLength();
        long done = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                final com.lzy.okgo.model.Progress progress = new com.lzy.okgo.model.Progress(done, total);
                com.lzy.okgo.OkGo.getInstance().handler().post(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
