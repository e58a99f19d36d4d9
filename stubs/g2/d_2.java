// Stand-in for the OSS licences plugin's resource holder: p(context, package) = the resources of
// that package (a) and its name (b); the app's own resources when it is not installed.
package g2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class d_2 {
    public final Resources a;
    public final String b;

    public d_2(Resources a, String b) {
        this.a = a;
        this.b = b;
    }

    public static d_2 p(Context context, String packageName) {
        try {
            return new d_2(context.getPackageManager().getResourcesForApplication(packageName), packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return new d_2(context.getResources(), context.getPackageName());
        }
    }
}
