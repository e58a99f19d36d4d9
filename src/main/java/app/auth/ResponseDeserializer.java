/*
 * Converts a JSON object node into one of several response data types, with the constructor's kind
 * choosing which one. Each branch casts the node to an object, reads its members and builds the
 * result. List members all go through the same steps. An array loses its empty-object entries and
 * each remaining element is deserialized through the context. A single object becomes a
 * one-element list. Any other node, a missing member included, gives the shared EMPTY list. Kind 0
 * leaves the switch for the error parsing after it; every other kind returns or throws inside the
 * switch.
 */
package app.auth;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.wrapper.TaggedWrapper;
import collections.CollectionSizes;
import collections.EmptyLists;
import collections.ListHelpers;
import collections.ListIndices;
import json.JsonArrayNode;
import json.JsonNode;
import json.JsonObjectNode;
import runtime.Intrinsics;
import support.BaseDeserializer;
import support.EventObserver;
import jp.co.ralsanor.mypocket.cloud.entities.response.Category;
import jp.co.ralsanor.mypocket.cloud.entities.response.CategoryResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.EditFileResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.ElementFiles;
import jp.co.ralsanor.mypocket.cloud.entities.response.ErrorResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.Errors;
import jp.co.ralsanor.mypocket.cloud.entities.response.Face;
import jp.co.ralsanor.mypocket.cloud.entities.response.FaceResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.GetFileResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile;
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFileListData;
import jp.co.ralsanor.mypocket.cloud.entities.response.SearchFolderListData;
import jp.co.ralsanor.mypocket.cloud.entities.response.SignUpResponseData;

/**
 * deserialize takes the node, the requested type and the context used for every nested conversion.
 */
public final class ResponseDeserializer extends BaseDeserializer {

    /**
     * Set once by the constructor, so one instance always follows the same branch of deserialize.
     */
    public final int kind;

    public ResponseDeserializer(int kind) {
        super();
        this.kind = kind;
    }

    // kind selects the response: 0 errors, 1 edited file, 2 file lists, 3 file details, 4 categories or faces, otherwise sign-up
    public final Object deserialize(JsonNode json, Type type, TaggedWrapper taggedWrapper) {
        // Shared by both kind-2 branches, each of which fills it before building its result.
        List list;
        switch (this.kind) {
            case 0:
                // Breaks out to the error parsing below the switch instead of returning here.
                break;
            case 1:
                Intrinsics.checkNotNullParameter("json", json);
                Intrinsics.checkNotNullParameter("typeOfT", type);
                Intrinsics.checkNotNullParameter("context", taggedWrapper);
                // A json value that is not an object fails this cast with ClassCastException.
                JsonObjectNode editObject = (JsonObjectNode) json;
                JsonNode editTagNode = editObject.get("tagId");
                // tagId may be missing or of any shape and is handled below; fileId is read at
                // once, before the type check.
                String editFileId = editObject.get("fileId").asString();
                // Only the exact class EditFileResponseData is accepted; any other type reaches
                // the JsonParseException below.
                if (Intrinsics.areEqual(type, EditFileResponseData.class)) {
                    List editTags;
                    if (editTagNode instanceof JsonArrayNode) {
                        // The first pass keeps the elements to convert. The second pass is
                        // presized with sizeOrDefault and turns each kept element into a String
                        // through the context.
                        ArrayList arrayList = new ArrayList();
                        for (Object obj : (Iterable) editTagNode) {
                            JsonNode element = (JsonNode) obj;
                            // empty objects are skipped
                            if (element instanceof JsonObjectNode && ((JsonObjectNode) element).members.size == 0) {
                                continue;
                            }
                            arrayList.add(obj);
                        }
                        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList));
                        for (Object obj2 : arrayList) {
                            arrayList2.add(taggedWrapper.fromJson((JsonNode) obj2, String.class));
                        }
                        // A mutable copy is made so the single empty tag can be removed. For
                        // example, [""] becomes [], and [{}, ""] also becomes [] because the empty
                        // object is dropped first, while ["", "a"] keeps both entries.
                        ArrayList editTagList = ListHelpers.toMutableList(arrayList2);
                        editTags = editTagList;
                        // a single empty tag means no tags
                        if (editTagList.size() == 1 && Intrinsics.areEqual(editTagList.get(0), "")) {
                            // lastIndex is 0 here, so this removes the only element.
                            editTagList.remove(ListIndices.lastIndex(editTags));
                        }
                    } else if (editTagNode instanceof JsonObjectNode) {
                        editTags = EventObserver.listOf(taggedWrapper.fromJson(editTagNode, String.class));
                    } else {
                        editTags = EmptyLists.EMPTY;
                    }
                    // Fails if fileId's string value is null.
                    Intrinsics.checkNotNull(editFileId);
                    return new EditFileResponseData(editFileId, editTags);
                }
                throw new JsonParseException("Invalid TypeOf T");
            case 2:
                Intrinsics.checkNotNullParameter("json", json);
                Intrinsics.checkNotNullParameter("typeOfT", type);
                Intrinsics.checkNotNullParameter("context", taggedWrapper);
                // Same object cast as kind 1; the three counters below are read as strings
                // whatever type is requested.
                JsonObjectNode filesObject = (JsonObjectNode) json;
                JsonNode filesNode = filesObject.get("files");
                String fileCount = filesObject.get("fileCount").asString();
                String page = filesObject.get("page").asString();
                String showLimit = filesObject.get("showLimit").asString();
                // SearchFolderListData holds ElementFiles entries. Any other type falls through to
                // SynoRioFileListData instead of throwing, unlike kinds 1 and 3.
                if (Intrinsics.areEqual(type, SearchFolderListData.class)) {
                    // Same filtering and conversion as the tag list, but each file becomes an
                    // ElementFiles.
                    if (filesNode instanceof JsonArrayNode) {
                        ArrayList arrayList3 = new ArrayList();
                        for (Object obj3 : (Iterable) filesNode) {
                            JsonNode element = (JsonNode) obj3;
                            if (element instanceof JsonObjectNode && ((JsonObjectNode) element).members.size == 0) {
                                continue;
                            }
                            arrayList3.add(obj3);
                        }
                        ArrayList arrayList4 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList3));
                        for (Object obj4 : arrayList3) {
                            arrayList4.add(taggedWrapper.fromJson((JsonNode) obj4, ElementFiles.class));
                        }
                        list = ListHelpers.toMutableList(arrayList4);
                    } else if (filesNode instanceof JsonObjectNode) {
                        // A single file object not wrapped in an array becomes a one-element list.
                        list = EventObserver.listOf(taggedWrapper.fromJson(filesNode, ElementFiles.class));
                    } else {
                        list = EmptyLists.EMPTY;
                    }
                    // All three counters must be non-null, for either result type.
                    Intrinsics.checkNotNull(fileCount);
                    Intrinsics.checkNotNull(page);
                    Intrinsics.checkNotNull(showLimit);
                    return new SearchFolderListData(fileCount, page, showLimit, list);
                }
                // Identical steps, with SynoRioFile as the element class.
                if (filesNode instanceof JsonArrayNode) {
                    ArrayList arrayList5 = new ArrayList();
                    for (Object obj5 : (Iterable) filesNode) {
                        JsonNode element = (JsonNode) obj5;
                        if (element instanceof JsonObjectNode && ((JsonObjectNode) element).members.size == 0) {
                            continue;
                        }
                        arrayList5.add(obj5);
                    }
                    ArrayList arrayList6 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList5));
                    for (Object obj6 : arrayList5) {
                        arrayList6.add(taggedWrapper.fromJson((JsonNode) obj6, SynoRioFile.class));
                    }
                    list = ListHelpers.toMutableList(arrayList6);
                } else if (filesNode instanceof JsonObjectNode) {
                    list = EventObserver.listOf(taggedWrapper.fromJson(filesNode, SynoRioFile.class));
                } else {
                    list = EmptyLists.EMPTY;
                }
                Intrinsics.checkNotNull(fileCount);
                Intrinsics.checkNotNull(page);
                Intrinsics.checkNotNull(showLimit);
                return new SynoRioFileListData(fileCount, page, showLimit, list);
            case 3:
                Intrinsics.checkNotNullParameter("json", json);
                Intrinsics.checkNotNullParameter("typeOfT", type);
                Intrinsics.checkNotNullParameter("context", taggedWrapper);
                JsonObjectNode fileObject = (JsonObjectNode) json;
                // title is required; the other scalar members here are optional and become null
                // when get returns null for them.
                String title = fileObject.get("title").asString();
                JsonNode shotDateNode = fileObject.get("shotDate");
                String shotDate = shotDateNode != null ? shotDateNode.asString() : null;
                JsonNode movieTimeNode = fileObject.get("movieTime");
                String movieTime = movieTimeNode != null ? movieTimeNode.asString() : null;
                JsonNode tagNode = fileObject.get("tagId");
                JsonNode breadcrumbsNode = fileObject.get("breadcrumbs");
                String breadcrumbs = breadcrumbsNode != null ? breadcrumbsNode.asString() : null;
                JsonNode rotateAngleNode = fileObject.get("clockwiseRotateAngle");
                String rotateAngle = rotateAngleNode != null ? rotateAngleNode.asString() : null;
                JsonNode fileSizeNode = fileObject.get("fileSize");
                String fileSize = fileSizeNode != null ? fileSizeNode.asString() : null;
                // The members above are read before this check, so a title that cannot be read
                // fails even when the type is wrong.
                if (Intrinsics.areEqual(type, GetFileResponseData.class)) {
                    List fileTags;
                    if (tagNode instanceof JsonArrayNode) {
                        ArrayList arrayList7 = new ArrayList();
                        for (Object obj7 : (Iterable) tagNode) {
                            JsonNode element = (JsonNode) obj7;
                            if (element instanceof JsonObjectNode && ((JsonObjectNode) element).members.size == 0) {
                                continue;
                            }
                            arrayList7.add(obj7);
                        }
                        ArrayList arrayList8 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList7));
                        for (Object obj8 : arrayList7) {
                            arrayList8.add(taggedWrapper.fromJson((JsonNode) obj8, String.class));
                        }
                        // Example: tagId ["t1", {}, "t2"] gives [t1, t2], and [""] gives an empty
                        // list after the removal below.
                        ArrayList fileTagList = ListHelpers.toMutableList(arrayList8);
                        fileTags = fileTagList;
                        // a single empty tag means no tags
                        if (fileTagList.size() == 1 && Intrinsics.areEqual(fileTagList.get(0), "")) {
                            fileTagList.remove(ListIndices.lastIndex(fileTags));
                        }
                    } else if (tagNode instanceof JsonObjectNode) {
                        fileTags = EventObserver.listOf(taggedWrapper.fromJson(tagNode, String.class));
                    } else {
                        fileTags = EmptyLists.EMPTY;
                    }
                    // Only title is checked; the optional strings go into the result as null.
                    Intrinsics.checkNotNull(title);
                    return new GetFileResponseData(title, shotDate, movieTime, fileTags, breadcrumbs, rotateAngle, fileSize);
                }
                throw new JsonParseException("Invalid TypeOf T");
            case 4:
                Intrinsics.checkNotNullParameter("json", json);
                Intrinsics.checkNotNullParameter("typeOfT", type);
                Intrinsics.checkNotNullParameter("context", taggedWrapper);
                JsonObjectNode listObject = (JsonObjectNode) json;
                // The key's presence alone selects categories over faces. For example,
                // {"categoryList": 5, "faceList": [...]} still gives CategoryResponseData with an
                // empty list, and faceList is never read.
                boolean containsKey = listObject.members.containsKey("categoryList");
                // Default for both branches; neither has an else, so a shape that matches no case
                // leaves it empty.
                List list3 = EmptyLists.EMPTY;
                if (containsKey) {
                    JsonNode categoryNode = listObject.get("categoryList");
                    if (categoryNode instanceof JsonArrayNode) {
                        ArrayList arrayList9 = new ArrayList();
                        for (Object obj9 : (Iterable) categoryNode) {
                            JsonNode element = (JsonNode) obj9;
                            if (element instanceof JsonObjectNode && ((JsonObjectNode) element).members.size == 0) {
                                continue;
                            }
                            arrayList9.add(obj9);
                        }
                        ArrayList arrayList10 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList9));
                        for (Object obj10 : arrayList9) {
                            arrayList10.add(taggedWrapper.fromJson((JsonNode) obj10, Category.class));
                        }
                        list3 = ListHelpers.toMutableList(arrayList10);
                    } else if (categoryNode instanceof JsonObjectNode) {
                        // A single category object becomes a one-element list.
                        list3 = EventObserver.listOf(taggedWrapper.fromJson(categoryNode, Category.class));
                    }
                    return new CategoryResponseData(list3);
                }
                // Reached only without categoryList; a missing faceList gives FaceResponseData
                // with an empty list.
                JsonNode faceNode = listObject.get("faceList");
                if (faceNode instanceof JsonArrayNode) {
                    ArrayList arrayList11 = new ArrayList();
                    for (Object obj11 : (Iterable) faceNode) {
                        JsonNode element = (JsonNode) obj11;
                        if (element instanceof JsonObjectNode && ((JsonObjectNode) element).members.size == 0) {
                            continue;
                        }
                        arrayList11.add(obj11);
                    }
                    ArrayList arrayList12 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList11));
                    for (Object obj12 : arrayList11) {
                        arrayList12.add(taggedWrapper.fromJson((JsonNode) obj12, Face.class));
                    }
                    list3 = ListHelpers.toMutableList(arrayList12);
                } else if (faceNode instanceof JsonObjectNode) {
                    list3 = EventObserver.listOf(taggedWrapper.fromJson(faceNode, Face.class));
                }
                return new FaceResponseData(list3);
            default:
                Intrinsics.checkNotNullParameter("json", json);
                Intrinsics.checkNotNullParameter("typeOfT", type);
                Intrinsics.checkNotNullParameter("context", taggedWrapper);
                JsonObjectNode signUpObject = (JsonObjectNode) json;
                JsonNode applyIdNode = signUpObject.get("newapplyId");
                // firstPassword and str start as null and the empty string; str keeps that value
                // unless an array supplies a non-null first element.
                String firstPassword = null;
                String str = "";
                String applyId;
                // Only the first element of an array counts: ["A1", "A2"] gives "A1", and [] or a
                // null first string gives "".
                if (applyIdNode instanceof JsonArrayNode) {
                    JsonNode firstApplyId = (JsonNode) ListHelpers.firstOrNull((Iterable) applyIdNode);
                    if (firstApplyId != null) {
                        applyId = firstApplyId.asString();
                    } else {
                        applyId = null;
                    }
                    if (applyId == null) {
                        applyId = "";
                    }
                } else {
                    if (applyIdNode instanceof JsonObjectNode) {
                        ((JsonObjectNode) applyIdNode).asString();
                        throw null;
                    }
                    // Any node that is neither array nor object, a missing member included, also
                    // gives an empty applyId.
                    applyId = "";
                }
                JsonNode passwordNode = signUpObject.get("password");
                // The password follows the applyId rules and takes the string of the first array
                // element.
                if (passwordNode instanceof JsonArrayNode) {
                    JsonNode firstPasswordNode = (JsonNode) ListHelpers.firstOrNull((Iterable) passwordNode);
                    if (firstPasswordNode != null) {
                        firstPassword = firstPasswordNode.asString();
                    }
                    if (firstPassword != null) {
                        str = firstPassword;
                    }
                } else if (passwordNode instanceof JsonObjectNode) {
                    ((JsonObjectNode) passwordNode).asString();
                    throw null;
                }
                // signupName and mycocoaid are required and checked non-null below.
                String signupName = signUpObject.get("signupName").asString();
                String mycocoaId = signUpObject.get("mycocoaid").asString();
                Intrinsics.checkNotNull(signupName);
                Intrinsics.checkNotNull(mycocoaId);
                // applyId and str are never null here, since each falls back to the empty string.
                return new SignUpResponseData(applyId, str, signupName, mycocoaId);
        }
        Intrinsics.checkNotNullParameter("json", json);
        Intrinsics.checkNotNullParameter("typeOfT", type);
        Intrinsics.checkNotNullParameter("context", taggedWrapper);
        // Kind 0: the shape of the errors member decides how the ErrorResponseData is built.
        JsonNode errorsNode = ((JsonObjectNode) json).get("errors");
        Errors errors = null;
        if (errorsNode instanceof JsonArrayNode) {
            // the first entry that is not an empty object is used
            for (Object next : (Iterable) errorsNode) {
                JsonNode element = (JsonNode) next;
                if (element instanceof JsonObjectNode && ((JsonObjectNode) element).members.size == 0) {
                    continue;
                }
                // Example: [{}, {...}] skips the empty first entry and returns the second; later
                // entries are never read.
                Object deserialized = taggedWrapper.fromJson(element, Errors.class);
                // A null result from fromJson fails here rather than producing an
                // ErrorResponseData with null errors.
                Intrinsics.checkNotNullExpressionValue("deserialize(...)", deserialized);
                errors = (Errors) deserialized;
                return new ErrorResponseData(errors);
            }
            // An empty array, or one that holds only empty objects, ends here.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        if (errorsNode instanceof JsonObjectNode) {
            // A single errors object is converted directly, with the same non-null check.
            Object deserializedObject = taggedWrapper.fromJson(errorsNode, Errors.class);
            Intrinsics.checkNotNullExpressionValue("deserialize(...)", deserializedObject);
            errors = (Errors) deserializedObject;
            return new ErrorResponseData(errors);
        }
        // When errors is missing or is neither array nor object, a default Errors instance is
        // used.
        errors = new Errors();
        return new ErrorResponseData(errors);
    }
}
