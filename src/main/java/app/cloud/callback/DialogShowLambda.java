/*
 * Holds one action so that a caller can run it later by calling a(), with kind choosing which of
 * ten branches uses the stored target and argument. Kinds 0 to 2 and kind 4 pass a fragment
 * manager object and the tag "dialog" to a0. Kind 3 builds a File under the app's files directory.
 * Kinds 5 to 8, and any other value, make a cloud call with a bearer token and return its .g()
 * result.
 */
package app.cloud.callback;

import android.content.Context;

import java.io.File;
import java.util.Map;

import app.cloud.api.CloudApi;
import app.cloud.api.CloudStorageApi;
import auth.ApiCaller;
import events.EventObserver;
import jp.co.ralsanor.mypocket.cloud.entities.request.CreateCategorylRequestData;
import jp.co.ralsanor.mypocket.cloud.entities.request.DownloadUrlRequestData;
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity;

import p0.S_2;

public final class DialogShowLambda extends f8.h_2 implements e8.a {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogShowLambda(Object target, int kind, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Each kind runs a different deferred action on the captured target and argument.
    @Override
    public final Object a() {
        // Only the branches that call a0 return this unit value; the others return a File or a
        // call result, so the caller has to cast the result according to kind.
        T7.i_2 unit = T7.i_2.a;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                ((ConfirmDialogFragment) obj2).a0((S_2) obj, "dialog");
                return unit;
            case 1:
                ((RenameDialogFragment) obj2).a0((S_2) obj, "dialog");
                return unit;
            case 2:
                ((ErrorDialogFragment) obj2).a0((S_2) obj, "dialog");
                return unit;
            case 3:
                // Here the target is a Context and the argument is an f0.b_2, whose field a
                // supplies the store name.
                Context context = (Context) obj2;
                f8.g_2.d("applicationContext", context);
                String name = ((f0.b_2) obj).a;
                f8.g_2.e("name", name);
                String fileName = f8.g_2.h(name, ".preferences_pb");
                f8.g_2.e("fileName", fileName);
                // The directory comes from the application context, not from the passed context
                // itself; the file name is assembled through f8.g_2.h from "datastore/", the name
                // and ".preferences_pb".
                return new File(context.getApplicationContext().getFilesDir(), f8.g_2.h("datastore/", fileName));
            case 4:
                // Unlike kinds 0 to 2, the argument here is a BackupActivity and the S_2 comes
                // from its F(); the target is still the ConfirmDialogFragment.
                S_2 fragmentManager = ((BackupActivity) obj).F();
                f8.g_2.d("getSupportFragmentManager(...)", fragmentManager);
                ((ConfirmDialogFragment) obj2).a0(fragmentManager, "dialog");
                return unit;
            case 5: {
                // Every network branch reads ApiCaller.accessToken when a() runs, not at
                // construction, and the token must be non-null because String.concat throws on
                // null.
                String authorization = "Bearer ".concat(ApiCaller.accessToken);
                T7.f_2 serviceLazy = CloudApi.serviceLazy;
                return CloudApi.getService().updateItem((String) obj2, authorization, "AccessKey=\"YOUR_ACCESS_KEY\"", (Map) obj).g();
            }
            case 6: {
                String authorization = "Bearer ".concat(ApiCaller.accessToken);
                T7.f_2 serviceLazy = CloudApi.serviceLazy;
                return CloudApi.getService().editCategory((String) obj2, authorization, "AccessKey=\"YOUR_ACCESS_KEY\"", (CreateCategorylRequestData) obj).g();
            }
            case 7: {
                String authorization = "Bearer ".concat(ApiCaller.accessToken);
                T7.f_2 serviceLazy = CloudApi.serviceLazy;
                // getDownloadUrl takes the authorization before the target string, the reverse of
                // the order updateItem and editCategory use above.
                return CloudApi.getService().getDownloadUrl(authorization, "AccessKey=\"YOUR_ACCESS_KEY\"", (String) obj2, (DownloadUrlRequestData) obj).g();
            }
            case 8: {
                String authorization = "Bearer ".concat(ApiCaller.accessToken);
                String value = (String) obj;
                // Kind 8 calls through the CloudStorageApi held as the target rather than through
                // CloudApi.getService().
                return EventObserver.buildRequest((CloudStorageApi) obj2, authorization, "AccessKey=\"YOUR_ACCESS_KEY\"", value).g();
            }
            default: {
                String authorization = "Bearer ".concat(ApiCaller.accessToken);
                T7.f_2 serviceLazy = CloudApi.serviceLazy;
                // Every kind above 8 ends up here: updateSetting gets the fixed value "on", with
                // the target and the argument as strings.
                return CloudApi.getService().updateSetting(authorization, "AccessKey=\"YOUR_ACCESS_KEY\"", "on", (String) obj2, (String) obj).g();
            }
        }
    }
}
