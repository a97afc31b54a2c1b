// Stand-in for xUtils3, written from the app's callers.
package org.xutils.http;

import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for xUtils3's HTTP manager (x.http()). Each request runs with HttpURLConnection (so the
 * JVM proxy setting applies) on a background thread, and every callback arrives on the main thread:
 * onWaiting and onStarted (ProgressCallback), then onSuccess, onError or onCancelled, then onFinished.
 * post sends the body parameters as a form, or as multipart/form-data when a file is among them or
 * setMultipart(true) was called, and answers the response text. A request with a save file path
 * downloads to that file, resuming from its length with a Range header when autoResume is set,
 * reports onLoading(total, current, true) and answers the File.
 */
public final class HttpManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "xutils-http");
        t.setDaemon(true);
        return t;
    });
    /** One download per file at a time, so a resumed download waits for the cancelled one to let go. */
    private static final Map<String, Object> FILE_LOCKS = new ConcurrentHashMap<>();
    private static final int TIMEOUT_MS = 15000;
    private static final long PROGRESS_STEP = 64 * 1024;

    public <T> Callback.Cancelable get(RequestParams params, Callback.CommonCallback<T> callback) {
        return start("GET", params, callback);
    }

    public <T> Callback.Cancelable post(RequestParams params, Callback.CommonCallback<T> callback) {
        return start("POST", params, callback);
    }

    private <T> Callback.Cancelable start(String method, RequestParams params, Callback.CommonCallback<T> callback) {
        Task<T> task = new Task<>(method, params, callback);
        EXECUTOR.execute(task);
        return task;
    }

    private static final class Task<T> implements Callback.Cancelable, Runnable {
        private final String method;
        private final RequestParams params;
        private final Callback.CommonCallback<T> callback;
        private final Callback.ProgressCallback<T> progress;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final AtomicBoolean done = new AtomicBoolean();
        private volatile boolean cancelled;
        private volatile HttpURLConnection connection;

        Task(String method, RequestParams params, Callback.CommonCallback<T> callback) {
            this.method = method;
            this.params = params;
            this.callback = callback;
            this.progress = callback instanceof Callback.ProgressCallback ? (Callback.ProgressCallback<T>) callback : null;
            if (progress != null) main.post(() -> {
                if (!cancelled) progress.onWaiting();
            });
        }

        @Override
        public void cancel() {
            cancelled = true;
            // The outcome is settled first, so the transfer's error on disconnect is dropped.
            finish(() -> callback.onCancelled(new Callback.CancelledException("cancelled by user")));
            HttpURLConnection c = connection;
            if (c != null) EXECUTOR.execute(c::disconnect);
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            if (cancelled) return;
            if (progress != null) main.post(() -> {
                if (!cancelled) progress.onStarted();
            });
            final Object result;
            try {
                result = params.getSaveFilePath() != null ? download() : request();
            } catch (Throwable e) {
                // isOnCallback is always false in this stub; xUtils3 passes true when the
                // exception came from the app's own onSuccess, while here such an exception is
                // thrown out of the main-thread handler after onFinished has run.
                finish(() -> callback.onError(e, false));
                return;
            }
            // The result is the response text, or the File for a download, whatever T is, and the
            // cast is unchecked; xUtils3 converts the response into the callback's result type,
            // such as a JSONObject, so a callback declaring another type fails with a
            // ClassCastException when its onSuccess runs.
            finish(() -> callback.onSuccess((T) result));
        }

        /** Delivers the one outcome of the request, then onFinished; later outcomes are dropped. */
        private void finish(Runnable outcome) {
            if (!done.compareAndSet(false, true)) return;
            main.post(() -> {
                try {
                    outcome.run();
                } finally {
                    callback.onFinished();
                }
            });
        }

        private HttpURLConnection open(String uri) throws IOException {
            HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(TIMEOUT_MS);
            c.setReadTimeout(TIMEOUT_MS);
            connection = c;
            if (cancelled) throw new Callback.CancelledException("cancelled by user");
            return c;
        }

        private String request() throws IOException {
            Map<String, Object> body = params.getBodyParams();
            boolean get = "GET".equals(method);
            String uri = params.getUri();
            if (get && !body.isEmpty()) uri += (uri.contains("?") ? "&" : "?") + form(body);
            HttpURLConnection c = open(uri);
            try {
                if (!get) {
                    c.setDoOutput(true);
                    if (params.isMultipart()) {
                        writeMultipart(c, body);
                    } else {
                        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        try (OutputStream out = c.getOutputStream()) {
                            out.write(form(body).getBytes(StandardCharsets.UTF_8));
                        }
                    }
                }
                int code = c.getResponseCode();
                InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream is = in) {
                        copy(is, text);
                    }
                }
                // A status of 300 or more gives a plain IOException that has the code only in its
                // message and drops the error body read above, where xUtils3 gives an
                // HttpException carrying the code and the response text.
                if (code >= 300) throw new IOException("HTTP " + code + " for " + uri);
                return new String(text.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                c.disconnect();
            }
        }

        private static String form(Map<String, Object> body) throws IOException {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Object> e : body.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
            return sb.toString();
        }

        private static void writeMultipart(HttpURLConnection c, Map<String, Object> body) throws IOException {
            String boundary = "----xutils" + Long.toHexString(System.nanoTime());
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = c.getOutputStream()) {
                for (Map.Entry<String, Object> e : body.entrySet()) {
                    Object value = e.getValue();
                    StringBuilder head = new StringBuilder("--").append(boundary)
                            .append("\r\nContent-Disposition: form-data; name=\"").append(e.getKey()).append('"');
                    if (value instanceof File) {
                        String name = ((File) value).getName();
                        String type = URLConnection.guessContentTypeFromName(name);
                        head.append("; filename=\"").append(name).append("\"\r\nContent-Type: ")
                                .append(type != null ? type : "application/octet-stream");
                    }
                    head.append("\r\n\r\n");
                    out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                    if (value instanceof File) {
                        Files.copy(((File) value).toPath(), out);
                    } else {
                        out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
                    }
                    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                }
                out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
        }

        private File download() throws IOException {
            File file = new File(params.getSaveFilePath());
            synchronized (FILE_LOCKS.computeIfAbsent(file.getAbsolutePath(), k -> new Object())) {
                File dir = file.getAbsoluteFile().getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                long start = params.isAutoResume() && file.isFile() ? file.length() : 0;
                HttpURLConnection c = open(params.getUri());
                try {
                    if (start > 0) c.setRequestProperty("Range", "bytes=" + start + "-");
                    int code = c.getResponseCode();
                    if (code == 416 && start > 0) {
                        // The file already holds every byte.
                        loading(start, start);
                        return file;
                    }
                    if (code >= 300) throw new IOException("HTTP " + code + " for " + params.getUri());
                    if (code != 206) start = 0;
                    long length = c.getContentLengthLong();
                    long total = length < 0 ? -1 : start + length;
                    long current = start, reported = start;
                    try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file, start > 0)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            if (cancelled) throw new Callback.CancelledException("cancelled by user");
                            out.write(buf, 0, n);
                            current += n;
                            if (current - reported >= PROGRESS_STEP) {
                                loading(total, current);
                                reported = current;
                            }
                        }
                    }
                    loading(total < 0 ? current : total, current);
                    return file;
                } finally {
                    c.disconnect();
                }
            }
        }

        private void loading(long total, long current) {
            if (progress != null) main.post(() -> {
                if (!cancelled) progress.onLoading(total, current, true);
            });
        }

        private static void copy(InputStream in, OutputStream out) throws IOException {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
    }
}
