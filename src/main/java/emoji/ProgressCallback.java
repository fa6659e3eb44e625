package emoji;

import androidx.emoji2.text.EmojiCompat;

/** Loads emoji support in the background and tells the callback. */
public interface ProgressCallback {
    /**
     * The callback is told either when loading succeeds or when it fails.
     */
    void initEmoji(EmojiCompat.InitCallback callback);
}
