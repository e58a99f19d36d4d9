/*
 * Builds the cloud-storage requests the app sends and returns each as a Call. Most methods prefix
 * the shared ApiCaller.accessToken with "Bearer ", add the fixed access-key string, take the API
 * from CloudApi.storageApi() and pass the request to ApiCaller.instance.call together with a
 * second object built from the same inputs. Overloads that take a CloudRequests and an int mask
 * put in an empty filter when bit 4 is set and fix the page size at "200", and the alias methods
 * further down forward to them. The class also writes GIF frame data to a file as a
 * ResourceEncoder, and b() returns one stored value chosen by the kind field.
 */
package app.cloud;

import android.util.Log;

import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.H4_2;
import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.internal.measurement.z3_2;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import app.cloud.api.CloudApi;
import app.cloud.api.FileRequestLoader;
import app.cloud.api.MediaType;
import app.cloud.api.ParameterizedCloudLoader;
import app.cloud.body.CategoryBody;
import app.cloud.body.ContentType;
import app.cloud.body.RequestBody;
import app.cloud.callback.DialogShowLambda;
import app.cloud.client.ApiCaller;
import app.common.Named;
import app.image.encode.EncodeOptions;
import app.image.encode.ResourceEncoder;
import app.image.gif.GifResource;
import app.image.gif.GifState;
import app.image.io.GifIo;
import app.image.resource.ResourceReference;
import app.kotlin.Intrinsics;
import app.lazy.LazyContextProvider;
import app.media.local.FileEntry;
import app.net.Call;

import jp.co.ralsanor.mypocket.cloud.entities.request.CreateCategorylRequestData;
import jp.co.ralsanor.mypocket.cloud.entities.request.DownloadUrlRequestData;

import kotlin.NoWhenBranchMatchedException;

public class CloudRequests implements FileStatus, ResourceEncoder, Named {
    /**
     * Set at construction and read only by b() to choose its branch; the no-argument constructor
     * sets 14, which falls to b()'s default branch.
     */
    public final int kind;

    public CloudRequests(int i) {
        this.kind = i;
    }

    public CloudRequests() {
        this(14);
    }

    /**
     * Renders the calendar's instant as a year-month-day string in the Asia/Tokyo zone, so the day
     * sent is the Tokyo day whatever the device's zone; a new formatter is built on each call, so
     * callers share no formatter state.
     */
    public static String formatDate(Calendar calendar) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
        inputDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        String formatted = inputDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue("format(...)", formatted);
        return formatted;
    }

    /**
     * Unlike the other request builders, this takes the token from its caller instead of
     * ApiCaller.accessToken and does not check it, so a null token throws NullPointerException
     * from concat.
     */
    public static Call uploadFile(String token, String folderId, FileEntry file) throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter("folderId", folderId);
        Intrinsics.checkNotNullParameter("localFile", file);
        String bearerToken = "Bearer ".concat(token);
        // The name is form-encoded as UTF-8 before it is sent, so a space becomes "+" and each
        // non-ASCII character becomes %XX byte escapes.
        String encodedName = URLEncoder.encode(file.name, "UTF-8");
        Intrinsics.checkNotNullExpressionValue("encode(...)", encodedName);
        Pattern typePattern = ContentType.pattern;
        ContentType contentType = null;
        try {
            contentType = android.support.v4.media.session.b_2.f("*/*");
        } catch (IllegalArgumentException unused) {
        }
        RequestBody body = new RequestBody(contentType, file);
        LazyContextProvider openPlayer = CloudApi.userApiHolder;
        // Sends the folder id, token, encoded name, shot date, latitude, longitude, the size as a
        // decimal string and the body; FileRequestLoader gets the folder id, encoded name, file,
        // the same body and 2.
        return ApiCaller.instance.call(CloudApi.storageApi().uploadFile(folderId, bearerToken, "AccessKey=\"YOUR_ACCESS_KEY\"", encodedName, file.getShotDate(), file.getLocation().latitude, file.getLocation().longitude, String.valueOf(file.size), body), new FileRequestLoader(folderId, encodedName, file, body, 2));
    }



    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        // obj must be a ResourceReference that wraps a GifResource; any other type fails with
        // ClassCastException rather than returning false.
        GifResource gifResource = (GifResource) ((ResourceReference) obj).get();
        try {
            // A read-only view of the frame buffer is written, so the write cannot change the
            // stored bytes and has its own position and limit.
            GifIo.write(((GifState) gifResource.state.value).frames.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public final int getEncodeStrategy(EncodeOptions options) {
        return 1;
    }

    @Override
    public final Object b() {
        // Kind 0 unboxes a Long and narrows it to an int, dropping the bits above 32; kind 1
        // returns the Long, kind 5 a String, and kinds 2–4 and 6–8 a Boolean. Calling getClass()
        // on a null Long or Boolean throws NullPointerException, while kind 5 returns its String
        // without a check. Every kind outside 0–8, including the default 14, takes the last
        // branch.
        switch (this.kind) {
            case 0:
                ((j3_2) (g3_2) h3_2.v.get()).getClass();
                return (int) ((Long) j3_2.q.a()).longValue();
            case 1:
                ((j3_2) (g3_2) h3_2.v.get()).getClass();
                Long valueOf = (Long) j3_2.h.a();
                valueOf.getClass();
                return valueOf;
            case 2:
                ((g4_2) (h4_2) e4_2.v.get()).getClass();
                Boolean valueOf2 = (Boolean) g4_2.a.a();
                valueOf2.getClass();
                return valueOf2;
            case 3:
                ((J4_2) (G4_2) H4_2.v.get()).getClass();
                Boolean valueOf3 = (Boolean) J4_2.a.a();
                valueOf3.getClass();
                return valueOf3;
            case 4:
                ((H3_2) (E3_2) F3_2.v.get()).getClass();
                Boolean valueOf4 = (Boolean) H3_2.c.a();
                valueOf4.getClass();
                return valueOf4;
            case 5:
                ((j3_2) (g3_2) h3_2.v.get()).getClass();
                return (String) j3_2.y.a();
            case 6:
                ((T3_2) (Q3_2) R3_2.v.get()).getClass();
                Boolean valueOf5 = (Boolean) T3_2.a.a();
                valueOf5.getClass();
                return valueOf5;
            case 7:
                ((l4_2) (i4_2) j4_2.v.get()).getClass();
                Boolean valueOf6 = (Boolean) l4_2.a.a();
                valueOf6.getClass();
                return valueOf6;
            case 8:
                ((l4_2) (i4_2) j4_2.v.get()).getClass();
                Boolean valueOf7 = (Boolean) l4_2.b.a();
                valueOf7.getClass();
                return valueOf7;
            default:
                ((B3_2) (y3_2) z3_2.v.get()).getClass();
                Boolean valueOf8 = (Boolean) B3_2.b.a();
                valueOf8.getClass();
                return valueOf8;
        }
    }

    /**
     * The date range goes in the locator slot as "searchStartDate=…+searchEndDate=…", and the
     * media type becomes the filter "extension=photo" or "extension=movie". Mask 8 leaves bit 4
     * clear, so that filter is kept.
     */
    public Call listFilesByDate(int page, MediaType type, Calendar startDate, Calendar endDate) {
        Intrinsics.checkNotNullParameter("type", type);
        String dateRange = "searchStartDate=" + formatDate(startDate) + "+searchEndDate=" + formatDate(endDate);
        int ordinal = type.ordinal();
        String str;
        // Only the first two MediaType constants are handled; any other ordinal throws
        // NoWhenBranchMatchedException before a request is built.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            str = "movie";
        } else {
            str = "photo";
        }
        return listFilesInFolder(this, page, dateRange, "extension=".concat(str), 8);
    }

    /**
     * The same request data object is sent as the body and also given to CategoryBody with 9.
     */
    public Call createCategory(String title) {
        Intrinsics.checkNotNullParameter("title", title);
        ApiCaller initialize = ApiCaller.instance;
        String accessToken = "Bearer ".concat(ApiCaller.accessToken);
        CreateCategorylRequestData createCategorylRequestData = new CreateCategorylRequestData(title);
        LazyContextProvider serverLocalDateTime = CloudApi.userApiHolder;
        return initialize.call(CloudApi.storageApi().createCategory(accessToken, "AccessKey=\"YOUR_ACCESS_KEY\"", createCategorylRequestData), new CategoryBody(9, createCategorylRequestData));
    }

    /**
     * Sends updateFolder for the given id with an immutable one-entry map that sets "title" to a
     * fixed string; DialogShowLambda gets the id, 5 and that map.
     */
    public static Call createFolder(String folderId) {
        Intrinsics.checkNotNullParameter("folderId", folderId);
        ApiCaller initialize = ApiCaller.instance;
        String accessToken = "Bearer ".concat(ApiCaller.accessToken);
        Map map = Collections.singletonMap("title", "MyPocket_agile");
        Intrinsics.checkNotNullExpressionValue("singletonMap(...)", map);
        LazyContextProvider openPlayer = CloudApi.userApiHolder;
        return initialize.call(CloudApi.storageApi().updateFolder(folderId, accessToken, "AccessKey=\"YOUR_ACCESS_KEY\"", map), new DialogShowLambda(folderId, 5, map));
    }

    /**
     * Sends editCategory for the tag id with a body holding only the new title; DialogShowLambda
     * gets the tag id, 6 and the same body.
     */
    public static Call renameCategory(String tagId, String title) {
        Intrinsics.checkNotNullParameter("tagId", tagId);
        Intrinsics.checkNotNullParameter("title", title);
        ApiCaller initialize = ApiCaller.instance;
        String accessToken = "Bearer ".concat(ApiCaller.accessToken);
        CreateCategorylRequestData createCategorylRequestData = new CreateCategorylRequestData(title);
        LazyContextProvider openPlayer = CloudApi.userApiHolder;
        return initialize.call(CloudApi.storageApi().editCategory(tagId, accessToken, "AccessKey=\"YOUR_ACCESS_KEY\"", createCategorylRequestData), new DialogShowLambda(tagId, 6, createCategorylRequestData));
    }

    /**
     * For ordinal 0 the filter is "category=tag+pngFlg=on+extension=photo";
     * ParameterizedCloudLoader gets only the extension word and 2.
     */
    public static Call listCategories(MediaType type) {
        Intrinsics.checkNotNullParameter("type", type);
        ApiCaller initialize = ApiCaller.instance;
        String accessToken = "Bearer ".concat(ApiCaller.accessToken);
        int ordinal = type.ordinal();
        String str;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            str = "movie";
        } else {
            str = "photo";
        }
        LazyContextProvider openPlayer = CloudApi.userApiHolder;
        return initialize.call(CloudApi.storageApi().getCategories(accessToken, "AccessKey=\"YOUR_ACCESS_KEY\"", "category=tag+pngFlg=on+extension=".concat(str), "on"), new ParameterizedCloudLoader(str, 2));
    }

    /**
     * No argument is checked: fileId and list go into the body, locator is sent as its own
     * argument, and DialogShowLambda gets the locator, 7 and the body.
     */
    public static Call getDownloadUrls(String fileId, String locator, List list) {
        ApiCaller initialize = ApiCaller.instance;
        String accessToken = "Bearer ".concat(ApiCaller.accessToken);
        DownloadUrlRequestData downloadUrlRequestData = new DownloadUrlRequestData(fileId, list);
        LazyContextProvider openPlayer = CloudApi.userApiHolder;
        return initialize.call(CloudApi.storageApi().requestDownloadUrl(accessToken, "AccessKey=\"YOUR_ACCESS_KEY\"", locator, downloadUrlRequestData), new DialogShowLambda(locator, 7, downloadUrlRequestData));
    }

    /**
     * The check labels "page", "option" and "showLimit" name the second, third and fourth
     * parameters. After the auth strings and "on", searchFeed gets the page size, the page,
     * "searchFolderId=<id>" and the filter, in that order.
     */
    public static Call searchFolder(String folderId, String str, String filterCondition, String visibleCount) {
        Intrinsics.checkNotNullParameter("folderId", folderId);
        Intrinsics.checkNotNullParameter("page", str);
        Intrinsics.checkNotNullParameter("option", filterCondition);
        Intrinsics.checkNotNullParameter("showLimit", visibleCount);
        String searchFolderId = "searchFolderId=".concat(folderId);
        ApiCaller initialize = ApiCaller.instance;
        String accessToken = "Bearer ".concat(ApiCaller.accessToken);
        LazyContextProvider openPlayer = CloudApi.userApiHolder;
        return initialize.call(CloudApi.storageApi().searchFeed(accessToken, "AccessKey=\"YOUR_ACCESS_KEY\"", "on", visibleCount, str, searchFolderId, filterCondition), new FileRequestLoader(visibleCount, str, searchFolderId, filterCondition, 0));
    }

    public static Call searchFolder(CloudRequests cloudRequests, String str, String str2, String str3, int i) {
        // Only bit 4 of the mask matters, and it replaces the filter with an empty string;
        // fetchFolder(id) passes 4, so the call becomes searchFolder(id, "1", "", "200").
        if ((i & 4) != 0) {
            str3 = "";
        }
        cloudRequests.getClass();
        return searchFolder(str, str2, str3, "200");
    }

    /**
     * The integer page is sent as a decimal string, which is also the page token given to
     * FileRequestLoader with 1; getSynoRioFeed always receives "on" and "6" as well.
     */
    public static Call listFilesInFolder(int page, String locator, String filterCondition, String visibleCount) {
        String pageToken = String.valueOf(page);
        ApiCaller initialize = ApiCaller.instance;
        String accessToken = "Bearer ".concat(ApiCaller.accessToken);
        LazyContextProvider openPlayer = CloudApi.userApiHolder;
        return initialize.call(CloudApi.storageApi().getSynoRioFeed(accessToken, "AccessKey=\"YOUR_ACCESS_KEY\"", "on", visibleCount, pageToken, locator, filterCondition, "6"), new FileRequestLoader(visibleCount, pageToken, locator, filterCondition, 1));
    }

    public static Call listFilesInFolder(CloudRequests cloudRequests, int i, String str, String str2, int i2) {
        // The mask rule matches searchFolder: for example, listFilesInFolder(r, 3, q, f, 4) sends
        // page "3", locator q, an empty filter and page size "200".
        if ((i2 & 4) != 0) {
            str2 = "";
        }
        cloudRequests.getClass();
        return listFilesInFolder(i, str, str2, "200");
    }

    // Other names the callers use for the requests above.

    /** The media feed (S7) for a query, e.g. "searchFaceId=..."; mask as in listFilesInFolder. */
    public static Call searchPhotoMovies(CloudRequests cloudRequests, int page, String query, String option, int mask) {
        return listFilesInFolder(cloudRequests, page, query, option, mask);
    }

    public static Call searchPhotoMovies$default(CloudRequests cloudRequests, int page, String query, String option, int mask) {
        return listFilesInFolder(cloudRequests, page, query, option, mask);
    }

    public Call searchByDateRange(int page, MediaType type, Calendar startDate, Calendar endDate) {
        return listFilesByDate(page, type, startDate, endDate);
    }

    /** The folder listing (S6); mask as in searchFolder. */
    public static Call listFiles$default(Object cloudRequests, String folderId, String page, String option, int mask) throws java.io.IOException {
        // Any non-null object that is not a CloudRequests fails the cast with ClassCastException.
        return searchFolder((CloudRequests) cloudRequests, folderId, page, option, mask);
    }

    /** The share link (S13) for the given files: password, mode, file ids. */
    public static Call buildRequestParams(String password, String mode, List fileIds) {
        return getDownloadUrls(password, mode, fileIds);
    }

    /** The first page of the folder with the given id (S6). */
    @SuppressWarnings("unchecked")
    public Call<jp.co.ralsanor.mypocket.cloud.entities.response.SearchFolderListData> fetchFolder(String folderId) {
        // Mask 4 means page "1" of that folder with an empty filter and page size "200".
        return searchFolder(this, folderId, "1", "", 4);
    }

    /** The labels (S9) of the given media type. */
    public Call getCategories(MediaType type) {
        return listCategories(type);
    }

    /** Sets the labels of a file (S5): ids joined by ",", an empty list sent as "%00". */
    public Call<jp.co.ralsanor.mypocket.cloud.entities.response.EditFileResponseData> editFile(String fileId, List<String> tagIds) {
        String joined = tagIds.isEmpty() ? "%00" : String.join(",", tagIds);
        // The second argument rebuilds the same editFile request each time it runs and reads
        // ApiCaller.accessToken again, so it uses the token current at that moment, while the
        // first request uses the token read now.
        return ApiCaller.instance.call(CloudApi.storageApi().editFile("Bearer ".concat(ApiCaller.accessToken),
                "AccessKey=\"YOUR_ACCESS_KEY\"", joined, fileId, "1"),
                (kotlin.jvm.functions.Function0<Object>) () -> CloudApi.storageApi().editFile("Bearer ".concat(ApiCaller.accessToken),
                        "AccessKey=\"YOUR_ACCESS_KEY\"", joined, fileId, "1").g());
    }
}
