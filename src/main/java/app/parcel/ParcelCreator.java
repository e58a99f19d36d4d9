package app.parcel;

import layout.AnchorState;
import layout.SpanGapItem;
import layout.SpanLayoutState;

import values.LongPair;

import stored.StoredValue;

import saved.SavedData;

import common.NamedVersion;
import common.ResolutionResult;
import common.ServiceFlags;

import service.CallRecord;
import service.EditFileCoroutine;
import service.ErrorTypeDeserializer;
import service.LoginPresenter;
import service.MovieTransferService;
import service.ServiceRequest;
import service.ServiceSettings;
import service.SettingsBundle;

import entries.StoredEntry;

import holders.IntegerState;

import items.StoredItem;

import state.ValueState;

import widget.WidgetState;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.firebase.perf.metrics.Trace;

import contactsync.ContactSyncHelper;

import java.util.ArrayList;

/**
 * Parcelable creator shared by several types; {@code type} selects which one is read or allocated.
 */
public final class ParcelCreator implements Parcelable.Creator{
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }
    public static void writeServiceRequest(ServiceRequest request, Parcel parcel, int flags) {
        int headerStart = ContactSyncHelper.writeHeader(parcel, 20293);
        int version = request.version;
        ContactSyncHelper.writeHeaderInt(parcel, 1, 4);
        parcel.writeInt(version);
        int serviceId = request.serviceId;
        ContactSyncHelper.writeHeaderInt(parcel, 2, 4);
        parcel.writeInt(serviceId);
        int clientVersion = request.clientVersion;
        ContactSyncHelper.writeHeaderInt(parcel, 3, 4);
        parcel.writeInt(clientVersion);
        ContactSyncHelper.writeString(parcel, 4, request.callingPackage);
        ContactSyncHelper.writeBinder(parcel, 5, request.accountBinder);
        ContactSyncHelper.writeParcelableArray(parcel, 6, request.scopes, flags);
        ContactSyncHelper.writeBundle(parcel, 7, request.extras);
        ContactSyncHelper.writeParcelable(parcel, 8, request.account, flags);
        ContactSyncHelper.writeParcelableArray(parcel, 10, request.requestedVersions, flags);
        ContactSyncHelper.writeParcelableArray(parcel, 11, request.supportedVersions, flags);
        boolean requestOnly = request.requestOnly;
        ContactSyncHelper.writeHeaderInt(parcel, 12, 4);
        parcel.writeInt(requestOnly ? 1 : 0);
        int requestId = request.requestId;
        ContactSyncHelper.writeHeaderInt(parcel, 13, 4);
        parcel.writeInt(requestId);
        boolean attributed = request.attributed;
        ContactSyncHelper.writeHeaderInt(parcel, 14, 4);
        parcel.writeInt(attributed ? 1 : 0);
        ContactSyncHelper.writeString(parcel, 15, request.attributionTag);
        ContactSyncHelper.completeHeader(parcel, headerStart);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                return new ContractInputPresenter(parcel);

            case 1:
                return new ParcelEntry(parcel);

            case 2:
                return new ParcelRecord(parcel);

            case 3:
                return new StoredEntry(parcel);

            case 4:
                return new Trace(parcel, false);

            case 5: {
                IntegerState integerState = new IntegerState(parcel);
                integerState.value = (Integer) parcel.readValue(IntegerState.class.getClassLoader());
                return integerState;
            }

            case 6:
                return new StoredItem(parcel);

            case 7: {
                AnchorState anchorState = new AnchorState();
                anchorState.anchorPosition = parcel.readInt();
                anchorState.anchorOffset = parcel.readInt();
                anchorState.anchorLayoutFromEnd = parcel.readInt() == 1;
                return anchorState;
            }

            case 8: {
                SpanGapItem spanGapItem = new SpanGapItem();
                spanGapItem.position = parcel.readInt();
                spanGapItem.gapDirection = parcel.readInt();
                spanGapItem.hasUnwantedGapAfter = parcel.readInt() == 1;
                int gapCount = parcel.readInt();
                if (gapCount > 0) {
                    spanGapItem.gapPerSpan = new int[gapCount];
                    parcel.readIntArray(spanGapItem.gapPerSpan);
                }
                return spanGapItem;
            }

            case 9: {
                SpanLayoutState spanLayoutState = new SpanLayoutState();
                spanLayoutState.anchorPosition = parcel.readInt();
                spanLayoutState.visibleAnchorPosition = parcel.readInt();
                int offsetsSize = parcel.readInt();
                spanLayoutState.spanOffsetsSize = offsetsSize;
                if (offsetsSize > 0) {
                    spanLayoutState.spanOffsets = new int[offsetsSize];
                    parcel.readIntArray(spanLayoutState.spanOffsets);
                }
                int lookupSize = parcel.readInt();
                spanLayoutState.spanLookupSize = lookupSize;
                if (lookupSize > 0) {
                    spanLayoutState.spanLookup = new int[lookupSize];
                    parcel.readIntArray(spanLayoutState.spanLookup);
                }
                spanLayoutState.reverseLayout = parcel.readInt() == 1;
                spanLayoutState.anchorLayoutFromEnd = parcel.readInt() == 1;
                spanLayoutState.lastLayoutRtl = parcel.readInt() == 1;
                spanLayoutState.fullSpanItems = parcel.readArrayList(SpanGapItem.class.getClassLoader());
                return spanLayoutState;
            }

            case 10:
                return new LongPair(parcel.readLong(), parcel.readLong());

            case 11:
                return new SavedData(parcel);

            case 12: {
                ValueState valueState = new ValueState();
                valueState.index = parcel.readInt();
                valueState.value = (StoredValue) parcel.readParcelable(ValueState.class.getClassLoader());
                return valueState;
            }

            case 13: {
                int end = io.realm.f_2.A(parcel);
                int versionCode = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedIdentifier = null;
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;
                long expirationTime = 0;
                // Fields are tagged by id in the low 16 bits of each header.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            versionCode = io.realm.f_2.u(parcel, header);
                            break;
                        case '\u0002':
                            id = io.realm.f_2.h(parcel, header);
                            break;
                        case '\u0003':
                            idToken = io.realm.f_2.h(parcel, header);
                            break;
                        case '\u0004':
                            email = io.realm.f_2.h(parcel, header);
                            break;
                        case '\u0005':
                            displayName = io.realm.f_2.h(parcel, header);
                            break;
                        case '\u0006':
                            photoUrl = io.realm.f_2.g(parcel, header, Uri.CREATOR);
                            break;
                        case '\u0007':
                            serverAuthCode = io.realm.f_2.h(parcel, header);
                            break;
                        case '\b':
                            expirationTime = io.realm.f_2.v(parcel, header);
                            break;
                        case '\t':
                            obfuscatedIdentifier = io.realm.f_2.h(parcel, header);
                            break;
                        case '\n':
                            Parcelable.Creator creator = Scope.CREATOR;
                            int size = io.realm.f_2.w(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                grantedScopes = null;
                            } else {
                                ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
                                parcel.setDataPosition(dataPosition + size);
                                grantedScopes = createTypedArrayList;
                            }
                            break;
                        case '\u000b':
                            givenName = io.realm.f_2.h(parcel, header);
                            break;
                        case '\f':
                            familyName = io.realm.f_2.h(parcel, header);
                            break;
                        default:
                            io.realm.f_2.y(parcel, header);
                            break;
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
            }

            case 14:
                return ParcelImpl.CREATOR.createFromParcel(parcel);

            case 15: {
                int end = io.realm.f_2.A(parcel);
                PendingIntent pendingIntent = null;
                int versionCode = 0;
                int statusCode = 0;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        versionCode = io.realm.f_2.u(parcel, header);
                    } else if (fieldId == '\u0002') {
                        statusCode = io.realm.f_2.u(parcel, header);
                    } else if (fieldId == '\u0003') {
                        pendingIntent = io.realm.f_2.g(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != '\u0004') {
                        io.realm.f_2.y(parcel, header);
                    } else {
                        message = io.realm.f_2.h(parcel, header);
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new ResolutionResult(versionCode, statusCode, pendingIntent, message);
            }

            case 16: {
                int end = io.realm.f_2.A(parcel);
                long version = -1;
                int legacyVersion = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        name = io.realm.f_2.h(parcel, header);
                    } else if (fieldId == '\u0002') {
                        legacyVersion = io.realm.f_2.u(parcel, header);
                    } else if (fieldId != '\u0003') {
                        io.realm.f_2.y(parcel, header);
                    } else {
                        version = io.realm.f_2.v(parcel, header);
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new NamedVersion(legacyVersion, version, name);
            }

            case 17: {
                int end = io.realm.f_2.A(parcel);
                int code = 0;
                boolean flag = false;
                String message = null;
                int subCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        flag = io.realm.f_2.s(parcel, header);
                    } else if (fieldId == '\u0002') {
                        message = io.realm.f_2.h(parcel, header);
                    } else if (fieldId == '\u0003') {
                        code = io.realm.f_2.u(parcel, header);
                    } else if (fieldId != '\u0004') {
                        io.realm.f_2.y(parcel, header);
                    } else {
                        subCode = io.realm.f_2.u(parcel, header);
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new ServiceFlags(code, subCode, message, flag);
            }

            case 18: {
                int end = io.realm.f_2.A(parcel);
                String scopeUri = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        versionCode = io.realm.f_2.u(parcel, header);
                    } else if (fieldId != '\u0002') {
                        io.realm.f_2.y(parcel, header);
                    } else {
                        scopeUri = io.realm.f_2.h(parcel, header);
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new Scope(scopeUri, versionCode);
            }

            case 19: {
                int end = io.realm.f_2.A(parcel);
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                ResolutionResult result = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        statusCode = io.realm.f_2.u(parcel, header);
                    } else if (fieldId == '\u0002') {
                        statusMessage = io.realm.f_2.h(parcel, header);
                    } else if (fieldId == '\u0003') {
                        pendingIntent = io.realm.f_2.g(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != '\u0004') {
                        io.realm.f_2.y(parcel, header);
                    } else {
                        result = io.realm.f_2.g(parcel, header, ResolutionResult.CREATOR);
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new Status(statusCode, statusMessage, pendingIntent, result);
            }

            case 20: {
                int end = io.realm.f_2.A(parcel);
                int versionCode = 0;
                ArrayList records = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        versionCode = io.realm.f_2.u(parcel, header);
                    } else if (fieldId != '\u0002') {
                        io.realm.f_2.y(parcel, header);
                    } else {
                        Parcelable.Creator<CallRecord> creator = CallRecord.CREATOR;
                        int size = io.realm.f_2.w(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            records = null;
                        } else {
                            ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
                            parcel.setDataPosition(dataPosition + size);
                            records = createTypedArrayList;
                        }
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new ErrorTypeDeserializer(versionCode, records);
            }

            case 21: {
                int end = io.realm.f_2.A(parcel);
                int callKey = 0;
                int statusCode = 0;
                int resultCode = 0;
                long startMillis = 0;
                long endMillis = 0;
                String callName = null;
                String callerPackage = null;
                int serviceId = 0;
                int latency = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            callKey = io.realm.f_2.u(parcel, header);
                            break;
                        case '\u0002':
                            statusCode = io.realm.f_2.u(parcel, header);
                            break;
                        case '\u0003':
                            resultCode = io.realm.f_2.u(parcel, header);
                            break;
                        case '\u0004':
                            startMillis = io.realm.f_2.v(parcel, header);
                            break;
                        case '\u0005':
                            endMillis = io.realm.f_2.v(parcel, header);
                            break;
                        case '\u0006':
                            callName = io.realm.f_2.h(parcel, header);
                            break;
                        case '\u0007':
                            callerPackage = io.realm.f_2.h(parcel, header);
                            break;
                        case '\b':
                            serviceId = io.realm.f_2.u(parcel, header);
                            break;
                        case '\t':
                            latency = io.realm.f_2.u(parcel, header);
                            break;
                        default:
                            io.realm.f_2.y(parcel, header);
                            break;
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new CallRecord(callKey, statusCode, resultCode, startMillis, endMillis, callName, callerPackage, serviceId, latency);
            }

            case 22: {
                int end = io.realm.f_2.A(parcel);
                int versionCode = 0;
                int sessionId = 0;
                Account account = null;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        versionCode = io.realm.f_2.u(parcel, header);
                    } else if (fieldId == '\u0002') {
                        account = io.realm.f_2.g(parcel, header, Account.CREATOR);
                    } else if (fieldId == '\u0003') {
                        sessionId = io.realm.f_2.u(parcel, header);
                    } else if (fieldId != '\u0004') {
                        io.realm.f_2.y(parcel, header);
                    } else {
                        googleSignInAccount = io.realm.f_2.g(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new MovieTransferService(versionCode, account, sessionId, googleSignInAccount);
            }

            case 23: {
                int end = io.realm.f_2.A(parcel);
                int versionCode = 0;
                boolean defaultSaved = false;
                boolean crossClient = false;
                IBinder iBinder = null;
                ResolutionResult result = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        versionCode = io.realm.f_2.u(parcel, header);
                    } else if (fieldId == '\u0002') {
                        iBinder = io.realm.f_2.t(parcel, header);
                    } else if (fieldId == '\u0003') {
                        result = io.realm.f_2.g(parcel, header, ResolutionResult.CREATOR);
                    } else if (fieldId == '\u0004') {
                        defaultSaved = io.realm.f_2.s(parcel, header);
                    } else if (fieldId != '\u0005') {
                        io.realm.f_2.y(parcel, header);
                    } else {
                        crossClient = io.realm.f_2.s(parcel, header);
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new LoginPresenter(versionCode, iBinder, result, defaultSaved, crossClient);
            }

            case 24: {
                int end = io.realm.f_2.A(parcel);
                int versionCode = 0;
                boolean timingEnabled = false;
                boolean invocationEnabled = false;
                int batchPeriod = 0;
                int maxCalls = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        versionCode = io.realm.f_2.u(parcel, header);
                    } else if (fieldId == '\u0002') {
                        timingEnabled = io.realm.f_2.s(parcel, header);
                    } else if (fieldId == '\u0003') {
                        invocationEnabled = io.realm.f_2.s(parcel, header);
                    } else if (fieldId == '\u0004') {
                        batchPeriod = io.realm.f_2.u(parcel, header);
                    } else if (fieldId != '\u0005') {
                        io.realm.f_2.y(parcel, header);
                    } else {
                        maxCalls = io.realm.f_2.u(parcel, header);
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new ServiceSettings(versionCode, timingEnabled, invocationEnabled, batchPeriod, maxCalls);
            }

            case 25: {
                int end = io.realm.f_2.A(parcel);
                Bundle extras = null;
                SettingsBundle settingsBundle = null;
                int code = 0;
                NamedVersion[] versions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == '\u0001') {
                        extras = io.realm.f_2.f(parcel, header);
                    } else if (fieldId == '\u0002') {
                        versions = io.realm.f_2.i(parcel, header, NamedVersion.CREATOR);
                    } else if (fieldId == '\u0003') {
                        code = io.realm.f_2.u(parcel, header);
                    } else if (fieldId != '\u0004') {
                        io.realm.f_2.y(parcel, header);
                    } else {
                        settingsBundle = io.realm.f_2.g(parcel, header, SettingsBundle.CREATOR);
                    }
                }
                io.realm.f_2.k(parcel, end);
                EditFileCoroutine editFileCoroutine = new EditFileCoroutine();
                editFileCoroutine.extras = extras;
                editFileCoroutine.versions = versions;
                editFileCoroutine.code = code;
                editFileCoroutine.settings = settingsBundle;
                return editFileCoroutine;
            }

            case 26: {
                int end = io.realm.f_2.A(parcel);
                int[] includedKeys = null;
                int maxCalls = 0;
                ServiceSettings serviceSettings = null;
                int[] excludedKeys = null;
                boolean timingEnabled = false;
                boolean invocationEnabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            serviceSettings = io.realm.f_2.g(parcel, header, ServiceSettings.CREATOR);
                            break;
                        case '\u0002':
                            timingEnabled = io.realm.f_2.s(parcel, header);
                            break;
                        case '\u0003':
                            invocationEnabled = io.realm.f_2.s(parcel, header);
                            break;
                        case '\u0004': {
                            int size = io.realm.f_2.w(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                includedKeys = null;
                            } else {
                                int[] createIntArray = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                                includedKeys = createIntArray;
                            }
                            break;
                        }
                        case '\u0005':
                            maxCalls = io.realm.f_2.u(parcel, header);
                            break;
                        case '\u0006': {
                            int size = io.realm.f_2.w(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                excludedKeys = null;
                            } else {
                                int[] createIntArray = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                                excludedKeys = createIntArray;
                            }
                            break;
                        }
                        default:
                            io.realm.f_2.y(parcel, header);
                            break;
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new SettingsBundle(serviceSettings, timingEnabled, invocationEnabled, includedKeys, maxCalls, excludedKeys);
            }

            case 27: {
                int end = io.realm.f_2.A(parcel);
                String callingPackage = null;
                String attributionTag = null;
                Scope[] defaultScopes = ServiceRequest.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                NamedVersion[] defaultVersions = ServiceRequest.DEFAULT_VERSIONS;
                NamedVersion[] requestedVersions = defaultVersions;
                NamedVersion[] supportedVersions = defaultVersions;
                Account account = null;
                IBinder iBinder = null;
                Scope[] scopes = defaultScopes;
                boolean requestOnly = false;
                int version = 0;
                boolean attributed = false;
                int serviceId = 0;
                int clientVersion = 0;
                int requestId = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            version = io.realm.f_2.u(parcel, header);
                            break;
                        case '\u0002':
                            serviceId = io.realm.f_2.u(parcel, header);
                            break;
                        case '\u0003':
                            clientVersion = io.realm.f_2.u(parcel, header);
                            break;
                        case '\u0004':
                            callingPackage = io.realm.f_2.h(parcel, header);
                            break;
                        case '\u0005':
                            iBinder = io.realm.f_2.t(parcel, header);
                            break;
                        case '\u0006':
                            scopes = io.realm.f_2.i(parcel, header, Scope.CREATOR);
                            break;
                        case '\u0007':
                            extras = io.realm.f_2.f(parcel, header);
                            break;
                        case '\b':
                            account = io.realm.f_2.g(parcel, header, Account.CREATOR);
                            break;
                        case '\n':
                            requestedVersions = io.realm.f_2.i(parcel, header, NamedVersion.CREATOR);
                            break;
                        case '\u000b':
                            supportedVersions = io.realm.f_2.i(parcel, header, NamedVersion.CREATOR);
                            break;
                        case '\f':
                            requestOnly = io.realm.f_2.s(parcel, header);
                            break;
                        case '\r':
                            requestId = io.realm.f_2.u(parcel, header);
                            break;
                        case '\u000e':
                            attributed = io.realm.f_2.s(parcel, header);
                            break;
                        case '\u000f':
                            attributionTag = io.realm.f_2.h(parcel, header);
                            break;
                        default:
                            io.realm.f_2.y(parcel, header);
                            break;
                    }
                }
                io.realm.f_2.k(parcel, end);
                return new ServiceRequest(version, serviceId, clientVersion, callingPackage, iBinder, scopes, extras, account, requestedVersions, supportedVersions, requestOnly, requestId, attributed, attributionTag);
            }

            case 28: {
                WidgetState widgetState = new WidgetState(parcel);
                widgetState.value = parcel.readInt();
                return widgetState;
            }

            default:
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new ContractInputPresenter[size];

            case 1:
                return new ParcelEntry[size];

            case 2:
                return new ParcelRecord[size];

            case 3:
                return new StoredEntry[size];

            case 4:
                return new Trace[size];

            case 5:
                return new IntegerState[size];

            case 6:
                return new StoredItem[size];

            case 7:
                return new AnchorState[size];

            case 8:
                return new SpanGapItem[size];

            case 9:
                return new SpanLayoutState[size];

            case 10:
                return new LongPair[size];

            case 11:
                return new SavedData[size];

            case 12:
                return new ValueState[size];

            case 13:
                return new GoogleSignInAccount[size];

            case 14:
                return new ParcelImpl[size];

            case 15:
                return new ResolutionResult[size];

            case 16:
                return new NamedVersion[size];

            case 17:
                return new ServiceFlags[size];

            case 18:
                return new Scope[size];

            case 19:
                return new Status[size];

            case 20:
                return new ErrorTypeDeserializer[size];

            case 21:
                return new CallRecord[size];

            case 22:
                return new MovieTransferService[size];

            case 23:
                return new LoginPresenter[size];

            case 24:
                return new ServiceSettings[size];

            case 25:
                return new EditFileCoroutine[size];

            case 26:
                return new SettingsBundle[size];

            case 27:
                return new ServiceRequest[size];

            case 28:
                return new WidgetState[size];

            default:
                return new MediaBrowserCompat.MediaItem[size];
        }
    }
}
