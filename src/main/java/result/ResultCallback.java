package result;

import androidx.activity.result.ActivityResultCallback;

/** An activity-result callback that receives the result in onResult. */
public interface ResultCallback extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
