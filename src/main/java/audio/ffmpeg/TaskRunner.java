/*
 * Runs an ffmpeg command through RxFFmpegInvoke on a thread started for each call. Every listener
 * event is relayed to the Callback by posting it to a main-thread Handler, so the caller sees
 * progress, finish, cancel and error on the main thread in posting order. run only forwards to
 * execute, and Listener adds nothing to Callback.
 */
package audio.ffmpeg;

import android.os.Handler;
import android.os.Looper;

import app.media.storage.AdQuota;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * 在后台线程执行 FFmpegCommands 生成的命令，并在主线程回报进度与结果。
 * A non-empty tag is a free-use key: a run that finishes counts one use of it.
 */
public final class TaskRunner {

    public interface Callback {
        void onProgress(int progress);

        void onFinish();

        void onCancel();

        void onError(String message);
    }

    public interface Listener extends Callback {
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static void execute(String tag, String[] command, Callback callback) {
        // Each call starts its own thread, and the command runs on that thread.
        new Thread(() -> RxFFmpegInvoke.getInstance().runCommand(command, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                MAIN.post(() -> {
                    // The quota is adjusted before onFinish, so the callback already sees the new
                    // count. An empty tag skips the adjustment, and tag must not be null.
                    if (!tag.isEmpty()) {
                        AdQuota.INSTANCE.adjustCount(tag, true);
                    }
                    callback.onFinish();
                });
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // progressTime is dropped; only the progress value reaches the callback.
                MAIN.post(() -> callback.onProgress(progress));
            }

            @Override
            public void onCancel() {
                MAIN.post(callback::onCancel);
            }

            @Override
            public void onError(String message) {
                MAIN.post(() -> callback.onError(message));
            }
        })).start();
    }

    public static void run(String tag, String[] command, Callback callback) {
        execute(tag, command, callback);
    }
}
