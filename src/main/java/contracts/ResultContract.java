package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** An activity result contract chosen by kind: 0 picks content of a MIME type (GetContent). */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract delegate;

    public ResultContract(int kind) {
        switch (kind) {
            case 0:
                delegate = new ActivityResultContracts.GetContent();
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return delegate.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }
}
