package g;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Shim: androidx.activity.result.contract.ActivityResultContracts under the obfuscated name of the
 * class R8 merged them into, chosen by kind: 1 = RequestPermission, 2 = StartActivityForResult,
 * 4 = OpenMultipleDocuments (input: the MIME types).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract contract;

    public a(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                contract = new ActivityResultContracts.RequestPermission();
                break;
            case 2:
                contract = new ActivityResultContracts.StartActivityForResult();
                break;
            case 4:
                contract = new ActivityResultContracts.OpenMultipleDocuments();
                break;
            // Only kinds 1, 2 and 4 map to a contract here, and any other kind throws, while
            // ActivityResultContracts also offers other contracts, such as GetContent and
            // TakePicture.
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }
}
