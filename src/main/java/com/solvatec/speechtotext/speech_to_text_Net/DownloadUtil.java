/*
 * Writes HTTP responses to files on OkHttp's background threads and reports progress, success or
 * failure through OnDownloadListener. Both download methods build a request and enqueue it on the
 * shared client with a SaveCallback bound to the target file. The form variant posts to
 * ApiManager's current synthesis address and also rejects replies that are not audio. All listener
 * callbacks therefore arrive off the main thread.
 */
package com.solvatec.speechtotext.speech_to_text_Net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：GET 一个地址到文件，或 POST 语音合成表单把合成的音频存到文件
 */
public class DownloadUtil {

    /**
     * Created on the first get(); the synchronized getter keeps two threads from creating two
     * instances and two clients.
     */
    private static DownloadUtil downloadUtil;
    /**
     * One client serves every download, so all of them share its connection pool and dispatcher.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存目录
     * @param fileName 保存的文件名
     */
    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // The file is placed inside saveDir. The directory is only created later, once the
        // response has been accepted.
        okHttpClient.newCall(request).enqueue(new SaveCallback(new File(saveDir, fileName), false, listener));
    }

    /**
     * 语音合成：表单发到合成地址，回复不是音频（JSON 错误）时算失败
     */
    public void download(FormBody body, String savePath, OnDownloadListener listener) {
        // The synthesis address is read at call time, so it follows the speechtotext.api property.
        Request request = new Request.Builder().url(ApiManager.INSTANCE.getSynthesisUrl()).post(body).build();
        okHttpClient.newCall(request).enqueue(new SaveCallback(new File(savePath), true, listener));
    }

    private static final class SaveCallback implements Callback {
        private final File file;
        /**
         * When true, a successful reply must also declare an audio content type. For example,
         * audio/mpeg is saved, while application/json or a missing type is reported as a failure.
         */
        private final boolean audioOnly;
        private final OnDownloadListener listener;

        SaveCallback(File file, boolean audioOnly, OnDownloadListener listener) {
            this.file = file;
            this.audioOnly = audioOnly;
            this.listener = listener;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            listener.onDownloadFailed(String.valueOf(e.getMessage()));
        }

        @Override
        public void onResponse(Call call, Response response) {
            // try-with-resources closes the body on every path, including the early failure
            // return.
            try (ResponseBody body = response.body()) {
                MediaType type = body.contentType();
                if (!response.isSuccessful() || (audioOnly && (type == null || !"audio".equals(type.type())))) {
                    // The failure message is the reply body itself, for example a JSON error from
                    // the server.
                    listener.onDownloadFailed(body.string());
                    return;
                }
                File dir = file.getParentFile();
                if (dir != null) {
                    // Creates missing parent folders. If they cannot be created, opening the
                    // stream below throws and is reported as a failure.
                    dir.mkdirs();
                }
                long total = body.contentLength();
                long sum = 0;
                byte[] buf = new byte[8192];
                try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is reported only when the length is known; contentLength is -1
                        // for chunked replies, which go straight to success. The product is
                        // computed in long, so after 8192 of 32768 bytes the listener gets 25.
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                }
                // Reached only after both streams are closed, so the file is complete when the
                // listener sees it.
                listener.onDownloadSuccess(file);
            } catch (IOException e) {
                listener.onDownloadFailed(String.valueOf(e.getMessage()));
            }
        }
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(String message);
    }
}
