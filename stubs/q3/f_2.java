// Stand-in for the OSS licences plugin's list adapter (context, owner activity).
package q3;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class f_2 extends ArrayAdapter<Object> {
    public f_2(Context context, Object owner) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
