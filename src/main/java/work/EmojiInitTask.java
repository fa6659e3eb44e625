package work;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;

import app.mlkit.WrappedTarget;

import java.util.concurrent.ThreadPoolExecutor;

/** Sets up EmojiCompat from the loader's context on the executor, tells the callback, then stops the executor. */
public final class EmojiInitTask implements Runnable {
    public final WrappedTarget loader;
    public final EmojiCompat.InitCallback callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public EmojiInitTask(WrappedTarget loader, EmojiCompat.InitCallback callback, ThreadPoolExecutor executor, int kind) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            EmojiCompat.Config config = DefaultEmojiCompatConfig.create((Context) loader.target);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            EmojiCompat.init(config).registerInitCallback(callback);
        } catch (Throwable t) {
            callback.onFailed(t);
        } finally {
            executor.shutdown();
        }
    }
}
