/*
 * Declares the storage and recognition endpoints as annotated interface methods, each returning an
 * S8.e_2 call that the loaders run with g(). Paths carry no leading slash and are resolved against
 * the base URL, which CloudApi.buildRetrofit requires to end in a slash. Every abstract method
 * takes an Authorization header and an X-Authorization header; the loaders fill them with a bearer
 * token and an AccessKey string. Each s_2 argument fills the braced path placeholder of the same
 * name, t_2 arguments are named request parameters, and U8.a marks the body. The default methods
 * at the end only forward to other declarations.
 */
package app.cloud.api;

import A8.F_2;
import A8.K_2;

import U8.i_2;
import U8.k_2;
import U8.o_2;
import U8.p_2;
import U8.s_2;
import U8.t_2;
import U8.w_2;

import java.util.Map;

import jp.co.ralsanor.mypocket.cloud.entities.request.CreateCategorylRequestData;
import jp.co.ralsanor.mypocket.cloud.entities.request.DownloadUrlRequestData;
import jp.co.ralsanor.mypocket.cloud.entities.response.CategoryResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.CreateCategoryResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.DownloadUrl;
import jp.co.ralsanor.mypocket.cloud.entities.response.EditCategoryResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.EditFileResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.FaceResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.FileHashCheckResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.FileResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.FolderResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.GetFileResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFileListData;
import jp.co.ralsanor.mypocket.cloud.entities.response.SearchFolderListData;

public interface CloudStorageApi {

    // File operations
    @U8.f_2("rest/storage/v2/files/{fileId}")
    S8.e_2<GetFileResponseData> getFile(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @s_2("fileId") String fileId,
            @t_2("mode") String mode,
            @t_2("reload") String reload
    );

    /**
     * Uses the same path as getFile but returns the raw K_2 body and carries the w_2 marker.
     * ParameterizedCloudLoader calls it with mode "3".
     */
    @U8.f_2("rest/storage/v2/files/{fileId}")
    @w_2
    S8.e_2<K_2> downloadFile(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @s_2("fileId") String fileId,
            @t_2("mode") String mode
    );

    /**
     * deleteFile and deleteFileMode share this path but differ in their method annotation (b_2
     * versus g_2), and only deleteFileMode sends mode. Here fileId comes first, unlike in getFile.
     */
    @U8.b_2("rest/storage/v2/files/{fileId}")
    S8.e_2<Void> deleteFile(
            @s_2("fileId") String fileId,
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization
    );

    @U8.g_2("rest/storage/v2/files/{fileId}")
    S8.e_2<Void> deleteFileMode(
            @s_2("fileId") String fileId,
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @t_2("mode") String mode
    );

    /**
     * X-TagIds travels as a header, not a body. All three headers come before fileId in the
     * argument order.
     */
    @p_2("rest/storage/v2/files/{fileId}")
    S8.e_2<EditFileResponseData> editFile(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @i_2("X-TagIds") String xTagIds,
            @s_2("fileId") String fileId,
            @t_2("mode") String mode
    );

    // Directory operations
    @U8.f_2("rest/storage/v2/feed")
    S8.e_2<SearchFolderListData> searchFeed(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @t_2("reload") String reload,
            @t_2("showlimit") String showlimit,
            @t_2("page") String page,
            @t_2("q") String q,
            @t_2("option") String option
    );

    /**
     * Uses the same feed path as searchFeed plus a sort parameter. The response is parsed as
     * SynoRioFileListData, which CloudServiceLoader registers with the same deserializer number as
     * SearchFolderListData. FileRequestLoader passes sort "6".
     */
    @U8.f_2("rest/storage/v2/feed")
    S8.e_2<SynoRioFileListData> getSynoRioFeed(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @t_2("reload") String reload,
            @t_2("showlimit") String showlimit,
            @t_2("page") String page,
            @t_2("q") String q,
            @t_2("option") String option,
            @t_2("sort") String sort
    );

    /**
     * The whole params map goes as the U8.a body, so its encoding depends on the converter list
     * built in CloudApi.buildRetrofit. updateItem forwards here.
     */
    @o_2("rest/storage/v2/folders/{folderId}")
    S8.e_2<FolderResponseData> updateFolder(
            @s_2("folderId") String folderId,
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @U8.a Map<String, String> params
    );

    // Tag/category operations
    @U8.f_2("rest/storage/v2/category")
    S8.e_2<CategoryResponseData> getCategories(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @t_2("option") String option,
            @t_2("reload") String reload
    );

    /**
     * The write endpoints use tags and tags/{tagId}, while getCategories reads from category.
     * deleteCategory takes tagId before the headers.
     */
    @U8.b_2("rest/storage/v2/tags/{tagId}")
    S8.e_2<Void> deleteCategory(
            @s_2("tagId") String tagId,
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization
    );

    /**
     * This three-argument createCategory uses annotation o_2 on the tags collection. editCategory
     * uses p_2 on tags/{tagId} with the same CreateCategorylRequestData body type.
     */
    @o_2("rest/storage/v2/tags")
    S8.e_2<CreateCategoryResponseData> createCategory(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @U8.a CreateCategorylRequestData body
    );

    @p_2("rest/storage/v2/tags/{tagId}")
    S8.e_2<EditCategoryResponseData> editCategory(
            @s_2("tagId") String tagId,
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @U8.a CreateCategorylRequestData body
    );

    // Upload / download
    @k_2("Content-Type:application/json")
    @o_2("rest/storage/v2/download/file")
    S8.e_2<DownloadUrl> requestDownloadUrl(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @t_2("mode") String mode,
            @U8.a DownloadUrlRequestData body
    );

    /**
     * Each piece of upload metadata is a String header: Slug, X-ShotDate, X-Latitude, X-Longitude
     * and Content-Length. For Content-Length, FileRequestLoader sends the entry size, for example
     * 2048 as "2048". The file itself is the F_2 body, under a fixed octet-stream content type.
     */
    @k_2("Content-Type:application/octet-stream")
    @o_2("rest/storage/v2/files/{folderId}/upload")
    @w_2
    S8.e_2<FileResponseData> uploadFile(
            @s_2("folderId") String folderId,
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @i_2("Slug") String slug,
            @i_2("X-ShotDate") String xShotDate,
            @i_2("X-Latitude") String xLatitude,
            @i_2("X-Longitude") String xLongitude,
            @i_2("Content-Length") String contentLength,
            @U8.a F_2 file
    );

    // Recognition
    @U8.f_2("rest/recognition/v2/face")
    S8.e_2<FaceResponseData> getFaces(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @t_2("reload") String reload
    );

    // File hash check
    @U8.f_2("rest/storage/v2/files/md5check/feed")
    S8.e_2<FileHashCheckResponseData> checkFileHash(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @t_2("reload") String reload,
            @t_2("filehash") String filehash,
            @t_2("filesize") String filesize
    );

    // Other names the callers use for the calls above (same endpoints, same argument order).
    default S8.e_2<FolderResponseData> updateItem(String folderId, String authorization, String xAuthorization, Map<String, String> params) {
        // Argument order matches updateFolder one for one, with folderId first.
        return updateFolder(folderId, authorization, xAuthorization, params);
    }

    /**
     * This four-argument createCategory overload forwards to editCategory on tags/{tagId}, so it
     * changes an existing tag. The three-argument createCategory posts to tags, so the argument
     * count decides the endpoint.
     */
    default S8.e_2<EditCategoryResponseData> createCategory(String tagId, String authorization, String xAuthorization, CreateCategorylRequestData body) {
        return editCategory(tagId, authorization, xAuthorization, body);
    }

    /**
     * Behaves exactly like requestDownloadUrl, including its fixed JSON content type and its mode
     * parameter.
     */
    default S8.e_2<DownloadUrl> getDownloadUrl(String authorization, String xAuthorization, String mode, DownloadUrlRequestData body) {
        return requestDownloadUrl(authorization, xAuthorization, mode, body);
    }

    /**
     * Runs the md5check feed query, with filehash and filesize sent as request parameters and
     * reload passed through; the result is FileHashCheckResponseData.
     */
    default S8.e_2<FileHashCheckResponseData> updateSetting(String authorization, String xAuthorization, String reload, String filehash, String filesize) {
        return checkFileHash(authorization, xAuthorization, reload, filehash, filesize);
    }

    /**
     * Issues the g_2 request on files/{fileId} through deleteFileMode, passing mode through
     * unchanged. There is no response body (Void).
     */
    default S8.e_2<Void> checkThumbnail(String fileId, String authorization, String xAuthorization, String mode) {
        return deleteFileMode(fileId, authorization, xAuthorization, mode);
    }
}
