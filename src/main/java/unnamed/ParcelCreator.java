/*
 * Acts as one Parcelable.Creator for many types: the kind fixed at construction picks which branch
 * of createFromParcel rebuilds an object and which array type newArray allocates, and both
 * switches use the same kind-to-type mapping. Kinds 0 to 14, 16 to 18 and 26 read values by
 * position, so each read must follow the writer's order exactly. Kinds 15, 19 to 25, 27 and every
 * other value read an object bounded by a header: ParcelReader.validateObjectHeader gives its end
 * position, a loop reads one header int per field and dispatches on its low 16 bits, unknown ids
 * go to skipUnknownField, and ensureAtEnd runs once the loop stops. Fields absent from the stream
 * keep the defaults set before the loop.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates parcelable objects of several types, selected by kind.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once at construction; both switches branch on it, and any value outside 0 to 27,
     * negatives included, falls to the default branch.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch consumes bytes in the exact order the matching writer produced them; reading
        // one value out of order shifts every later value.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The result code comes first, then an int flag where 0 means no Intent follows
                // and any other value means an Intent is read with Intent.CREATOR; the constructor
                // takes the Intent before the code.
                int i = parcel.readInt();
                ActivityResult intentResult = new ActivityResult(parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel), i);
                return intentResult;
            case 1:
                // The constructor reads its own leading part of the parcel, so the visibility byte
                // must be read after it; any nonzero byte counts as visible.
                VisibilitySavedState visibilityState = new VisibilitySavedState(parcel);
                visibilityState.isVisible = parcel.readByte() != 0;
                return visibilityState;
            case 2:
                return new BackStackRecordState(parcel);
            case 3:
                return new ItemListParcel(parcel);
            case 4:
                // The Months are read as start, end, openAt, but the constructor wants start, end,
                // validator, openAt, then the int, so the locals bridge the two orders.
                Month start = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month end = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month openAt = (Month) parcel.readParcelable(Month.class.getClassLoader());
                // The cast means a stored object of another type fails here with
                // ClassCastException.
                DateValidatorPointForward validator = (DateValidatorPointForward) parcel.readParcelable(DateValidatorPointForward.class.getClassLoader());
                int readInt2 = parcel.readInt();
                CalendarConstraints bounds = new CalendarConstraints(start, end, validator, openAt, readInt2);
                return bounds;
            case 5:
                long readLong = parcel.readLong();
                // One long is the whole payload.
                return new DateValidatorPointForward(readLong);
            case 6:
                LaunchedFragmentRecord record = new LaunchedFragmentRecord();
                // A string then an int, assigned field by field rather than through a constructor.
                record.who = parcel.readString();
                record.requestCode = parcel.readInt();
                return record;
            case 7:
                FragmentManagerState snapshot = new FragmentManagerState();
                // These presets are replaced by the reads below; createStringArrayList and
                // createTypedArrayList return null when a null list was written, so the lists can
                // still end up null.
                snapshot.primaryWho = null;
                snapshot.backStackStateKeys = new ArrayList<>();
                snapshot.backStackStates = new ArrayList<>();
                // Read order on the wire: active, added, backStack, backStackIndex, primaryWho,
                // backStackStateKeys, backStackStates, launchedFragments.
                snapshot.active = parcel.createStringArrayList();
                snapshot.added = parcel.createStringArrayList();
                // The back stack comes back as a typed array, while the saved back-stack states
                // further down come back as a typed list.
                snapshot.backStack = parcel.createTypedArray(BackStackRecordState.CREATOR);
                snapshot.backStackIndex = parcel.readInt();
                snapshot.primaryWho = parcel.readString();
                snapshot.backStackStateKeys = parcel.createStringArrayList();
                snapshot.backStackStates = parcel.createTypedArrayList(ItemListParcel.CREATOR);
                snapshot.launchedFragments = parcel.createTypedArrayList(LaunchedFragmentRecord.CREATOR);
                return snapshot;
            case 8:
                return new FragmentState(parcel);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // A missing IntentSender fails the checkNotNull on the next line, while the Intent
                // read after it may be null.
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(readParcelable);
                Object readParcelable2 = parcel.readParcelable(Intent.class.getClassLoader());
                // Java evaluates arguments left to right, so the first readInt fills the third
                // constructor parameter and the second readInt the fourth.
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) readParcelable2, parcel.readInt(), parcel.readInt());
            case 10:
                LinearSavedState linearState = new LinearSavedState();
                linearState.anchorPosition = parcel.readInt();
                linearState.anchorOffset = parcel.readInt();
                // Only the int 1 reads as true; 0 or any other value reads as false.
                linearState.anchorLayoutFromEnd = parcel.readInt() == 1;
                return linearState;
            case 11:
                IntegerSavedState integerState = new IntegerSavedState(parcel);
                // readValue yields a boxed Integer, which is null when null was written.
                integerState.value = (Integer) parcel.readValue(IntegerSavedState.class.getClassLoader());
                return integerState;
            case 12:
                // Left-to-right evaluation passes the first int read as Month.create's first
                // argument and the second as its second.
                return Month.create(parcel.readInt(), parcel.readInt());
            case 13:
                // The constructor consumes its part of the parcel first, so copy is read after it.
                ErrorModal errorModal = new ErrorModal(parcel);
                errorModal.copy = parcel.readInt();
                return errorModal;
            case 14:
                return new ParcelImpl(parcel);
            case 15:
                // Gives the position where this object's data ends; the loop reads one header int
                // per field until the parcel reaches it.
                int headerEnd = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < headerEnd) {
                    int readInt5 = parcel.readInt();
                    // The char cast keeps the low 16 bits as the field id; only id 2 is kept, as a
                    // Bundle. A repeated id 2 overwrites the earlier bundle, and with no id 2 the
                    // holder gets null.
                    if (((char) readInt5) != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt5);
                    } else {
                        bundle = ParcelReader.createBundle(parcel, readInt5);
                    }
                }
                // Called after the loop with the same end position, as every header-bounded branch
                // does.
                ParcelReader.ensureAtEnd(parcel, headerEnd);
                return new BundleHolder(bundle);
            case 16:
                LongHolder longHolder = new LongHolder();
                // Like kind 11, the boxed Long is null when null was written.
                longHolder.value = (Long) parcel.readValue(Long.class.getClassLoader());
                return longHolder;
            case 17:
                SpanItemState spanItem = new SpanItemState();
                spanItem.position = parcel.readInt();
                spanItem.gapDir = parcel.readInt();
                // Only the int 1 reads as true.
                spanItem.hasUnwantedGapAfter = parcel.readInt() == 1;
                int readInt6 = parcel.readInt();
                // A count of zero or less reads no array, and gapPerSpan keeps its default.
                if (readInt6 > 0) {
                    int[] iArr = new int[readInt6];
                    parcel.readIntArray(iArr);
                    spanItem.gapPerSpan = iArr;
                }
                return spanItem;
            case 18:
                StaggeredSavedState staggeredState = new StaggeredSavedState();
                staggeredState.anchorPosition = parcel.readInt();
                staggeredState.visibleAnchorPosition = parcel.readInt();
                int readInt7 = parcel.readInt();
                // The size is stored as read even when zero or negative; only a positive size
                // reads an array, so for size 0 no array data is consumed and spanOffsets keeps
                // its default.
                staggeredState.spanOffsetsSize = readInt7;
                if (readInt7 > 0) {
                    int[] iArr2 = new int[readInt7];
                    parcel.readIntArray(iArr2);
                    staggeredState.spanOffsets = iArr2;
                }
                int readInt8 = parcel.readInt();
                staggeredState.spanLookupSize = readInt8;
                if (readInt8 > 0) {
                    int[] iArr3 = new int[readInt8];
                    parcel.readIntArray(iArr3);
                    staggeredState.spanLookup = iArr3;
                }
                // Three flags follow the two arrays, each true only for the int 1.
                staggeredState.reverseLayout = parcel.readInt() == 1;
                staggeredState.anchorLayoutFromEnd = parcel.readInt() == 1;
                staggeredState.lastLayoutRtl = parcel.readInt() == 1;
                // The full-span items come last as a generic list, unpacked with SpanItemState's
                // class loader.
                staggeredState.fullSpanItems = parcel.readArrayList(SpanItemState.class.getClassLoader());
                return staggeredState;
            case 19:
                int headerEnd2 = ParcelReader.validateObjectHeader(parcel);
                int groupCount = 0;
                ArrayList invocations = null;
                while (parcel.dataPosition() < headerEnd2) {
                    int readInt9 = parcel.readInt();
                    char c2 = (char) readInt9;
                    // Field 1 is the group count, field 2 a typed list of InvocationRecord, and
                    // any other id is skipped.
                    if (c2 != 1) {
                        if (c2 != 2) {
                            ParcelReader.skipUnknownField(parcel, readInt9);
                        } else {
                            Parcelable.Creator<InvocationRecord> creator = InvocationRecord.CREATOR;
                            // readSize gives the field's byte length from its header, and the
                            // start position is saved right after so the end can be computed.
                            int fieldSize = ParcelReader.readSize(parcel, readInt9);
                            int dataPosition2 = parcel.dataPosition();
                            if (fieldSize != 0) {
                                invocations = parcel.createTypedArrayList(creator);
                                // Jumping to start plus size leaves the parcel at the field's end
                                // whatever the list reader consumed, so the next header read lines
                                // up; for example start 40 and size 24 resumes at 64.
                                parcel.setDataPosition(dataPosition2 + fieldSize);
                            } else {
                                // A zero-length field yields null rather than an empty list, and
                                // no list bytes are read.
                                invocations = null;
                            }
                        }
                    } else {
                        groupCount = ParcelReader.readInt(parcel, readInt9);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerEnd2);
                return new InvocationBatch(groupCount, invocations);
            case 20:
                int headerEnd3 = ParcelReader.validateObjectHeader(parcel);
                int methodKey = 0;
                int resultStatusCode = 0;
                int connectionResultStatusCode = 0;
                int serviceId = 0;
                long startTimeMillis = 0;
                long endTimeMillis = 0;
                String callingModuleId = null;
                String callingEntryPoint = null;
                // latencyMillis defaults to -1 when field 9 is absent; every other field defaults to 0
                // or null.
                int latencyMillis = -1;
                while (parcel.dataPosition() < headerEnd3) {
                    int readInt10 = parcel.readInt();
                    switch ((char) readInt10) {
                        case 1:
                            methodKey = ParcelReader.readInt(parcel, readInt10);
                            break;
                        case 2:
                            resultStatusCode = ParcelReader.readInt(parcel, readInt10);
                            break;
                        case 3:
                            connectionResultStatusCode = ParcelReader.readInt(parcel, readInt10);
                            break;
                        case 4:
                            // checkSize is given 8, the byte width of a long, before the raw
                            // readLong; field 5 does the same.
                            ParcelReader.checkSize(parcel, readInt10, 8);
                            startTimeMillis = parcel.readLong();
                            break;
                        case 5:
                            ParcelReader.checkSize(parcel, readInt10, 8);
                            endTimeMillis = parcel.readLong();
                            break;
                        case 6:
                            callingModuleId = ParcelReader.createString(parcel, readInt10);
                            break;
                        case 7:
                            callingEntryPoint = ParcelReader.createString(parcel, readInt10);
                            break;
                        case 8:
                            serviceId = ParcelReader.readInt(parcel, readInt10);
                            break;
                        case 9:
                            latencyMillis = ParcelReader.readInt(parcel, readInt10);
                            break;
                        default:
                            // Unknown ids are handed to skipUnknownField instead of failing the
                            // read.
                            ParcelReader.skipUnknownField(parcel, readInt10);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerEnd3);
                // Field 8, serviceId, comes after the two strings in the constructor, not in
                // field-id order.
                return new InvocationRecord(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
            case 21:
                int headerEnd4 = ParcelReader.validateObjectHeader(parcel);
                String scopeName = null;
                int scopeVersion = 0;
                while (parcel.dataPosition() < headerEnd4) {
                    int readInt11 = parcel.readInt();
                    char c3 = (char) readInt11;
                    // Field 1 is the version int and field 2 the name string; Scope takes the name
                    // first. With neither present the result is Scope(null, 0).
                    if (c3 != 1) {
                        if (c3 != 2) {
                            ParcelReader.skipUnknownField(parcel, readInt11);
                        } else {
                            scopeName = ParcelReader.createString(parcel, readInt11);
                        }
                    } else {
                        scopeVersion = ParcelReader.readInt(parcel, readInt11);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerEnd4);
                return new Scope(scopeName, scopeVersion);
            case 22:
                int headerEnd5 = ParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < headerEnd5) {
                    int readInt12 = parcel.readInt();
                    if (((char) readInt12) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt12);
                    } else {
                        // Field 1 is rebuilt with Intent.CREATOR; without it the holder gets a
                        // null Intent.
                        intent = ParcelReader.createParcelable(parcel, readInt12, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerEnd5);
                return new IntentHolder(intent);
            case 23:
                int headerEnd6 = ParcelReader.validateObjectHeader(parcel);
                int configVersion = 0;
                int batchPeriodMillis = 0;
                int maxMethodInvocationsInBatch = 0;
                boolean methodInvocationTelemetryEnabled = false;
                boolean methodTimingTelemetryEnabled = false;
                while (parcel.dataPosition() < headerEnd6) {
                    int readInt13 = parcel.readInt();
                    char c4 = (char) readInt13;
                    if (c4 != 1) {
                        if (c4 != 2) {
                            if (c4 != 3) {
                                if (c4 != 4) {
                                    if (c4 != 5) {
                                        ParcelReader.skipUnknownField(parcel, readInt13);
                                    } else {
                                        maxMethodInvocationsInBatch = ParcelReader.readInt(parcel, readInt13);
                                    }
                                } else {
                                    batchPeriodMillis = ParcelReader.readInt(parcel, readInt13);
                                }
                            } else {
                                methodTimingTelemetryEnabled = ParcelReader.readBoolean(parcel, readInt13);
                            }
                        } else {
                            methodInvocationTelemetryEnabled = ParcelReader.readBoolean(parcel, readInt13);
                        }
                    } else {
                        configVersion = ParcelReader.readInt(parcel, readInt13);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerEnd6);
                // Fields 1 to 5 are configVersion, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled,
                // batchPeriodMillis and maxMethodInvocationsInBatch; the constructor takes the numbers before the flags.
                return new TelemetryConfig(configVersion, batchPeriodMillis, maxMethodInvocationsInBatch, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled);
            case 24:
                int headerEnd7 = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                // Field ids are 1 statusCode, 2 internalLevel, 3 PendingIntent and 4 message; each
                // defaults to 0 or null, and the constructor takes them in id order.
                int statusCode = 0;
                int internalLevel = 0;
                String statusMessage = null;
                while (parcel.dataPosition() < headerEnd7) {
                    int readInt14 = parcel.readInt();
                    char c5 = (char) readInt14;
                    if (c5 != 1) {
                        if (c5 != 2) {
                            if (c5 != 3) {
                                if (c5 != 4) {
                                    ParcelReader.skipUnknownField(parcel, readInt14);
                                } else {
                                    statusMessage = ParcelReader.createString(parcel, readInt14);
                                }
                            } else {
                                pendingIntent = ParcelReader.createParcelable(parcel, readInt14, PendingIntent.CREATOR);
                            }
                        } else {
                            internalLevel = ParcelReader.readInt(parcel, readInt14);
                        }
                    } else {
                        statusCode = ParcelReader.readInt(parcel, readInt14);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerEnd7);
                return new ConnectionOutcome(statusCode, internalLevel, pendingIntent, statusMessage);
            case 25:
                int headerEnd8 = ParcelReader.validateObjectHeader(parcel);
                String statusMessage2 = null;
                ConnectionOutcome connectionResult = null;
                int statusCode2 = 0;
                PendingIntent pendingIntent2 = null;
                while (parcel.dataPosition() < headerEnd8) {
                    int readInt15 = parcel.readInt();
                    char c6 = (char) readInt15;
                    if (c6 != 1) {
                        if (c6 != 2) {
                            if (c6 != 3) {
                                if (c6 != 4) {
                                    ParcelReader.skipUnknownField(parcel, readInt15);
                                } else {
                                    connectionResult = ParcelReader.createParcelable(parcel, readInt15, ConnectionOutcome.CREATOR);
                                }
                            } else {
                                pendingIntent2 = ParcelReader.createParcelable(parcel, readInt15, PendingIntent.CREATOR);
                            }
                        } else {
                            statusMessage2 = ParcelReader.createString(parcel, readInt15);
                        }
                    } else {
                        statusCode2 = ParcelReader.readInt(parcel, readInt15);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerEnd8);
                // Fields 1 to 4 are status code, status message, pending intent and a nested
                // ConnectionOutcome.
                return new Status(statusCode2, statusMessage2, pendingIntent2, connectionResult);
            case 26:
                // A single strong binder reference, read without any header.
                return new BinderHolder(parcel.readStrongBinder());
            case 27:
                int headerEnd9 = ParcelReader.validateObjectHeader(parcel);
                // version defaults to -1 and oldVersion to 0; a stream holding only field 1 builds
                // ApiFeature(0, -1, name).
                long version = -1L;
                int oldVersion = 0;
                String name = null;
                while (parcel.dataPosition() < headerEnd9) {
                    int readInt16 = parcel.readInt();
                    char c7 = (char) readInt16;
                    if (c7 != 1) {
                        if (c7 != 2) {
                            if (c7 != 3) {
                                ParcelReader.skipUnknownField(parcel, readInt16);
                            } else {
                                ParcelReader.checkSize(parcel, readInt16, 8);
                                version = parcel.readLong();
                            }
                        } else {
                            oldVersion = ParcelReader.readInt(parcel, readInt16);
                        }
                    } else {
                        name = ParcelReader.createString(parcel, readInt16);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerEnd9);
                // Fields are 1 name, 2 oldVersion and 3 version, but the constructor takes
                // oldVersion, version, then name.
                return new ApiFeature(oldVersion, version, name);
            default:
                // Every kind not matched above lands here and decodes a ConnectionDetails.
                int headerEnd10 = ParcelReader.validateObjectHeader(parcel);
                Bundle extras = null;
                TelemetryOptions telemetry = null;
                int featureCount = 0;
                ApiFeature[] features = null;
                while (parcel.dataPosition() < headerEnd10) {
                    int readInt17 = parcel.readInt();
                    char c8 = (char) readInt17;
                    // Ids are 1 extras Bundle, 2 ApiFeature array, 3 feature count and 4 telemetry
                    // options.
                    if (c8 != 1) {
                        if (c8 != 2) {
                            if (c8 != 3) {
                                if (c8 != 4) {
                                    ParcelReader.skipUnknownField(parcel, readInt17);
                                } else {
                                    telemetry = ParcelReader.createParcelable(parcel, readInt17, TelemetryOptions.CREATOR);
                                }
                            } else {
                                featureCount = ParcelReader.readInt(parcel, readInt17);
                            }
                        } else {
                            // The array is built with ApiFeature.CREATOR; featureCount is a
                            // separate field and is not derived from the array length.
                            features = ParcelReader.createTypedArray(parcel, readInt17, ApiFeature.CREATOR);
                        }
                    } else {
                        extras = ParcelReader.createBundle(parcel, readInt17);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerEnd10);
                // Built with the no-arg constructor and filled directly from the locals, so absent
                // fields stay null or 0.
                ConnectionDetails details = new ConnectionDetails();
                details.extras = extras;
                details.features = features;
                details.featureCount = featureCount;
                details.telemetry = telemetry;
                return details;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates arrays of the same type createFromParcel builds for each kind, so the default
        // branch again means ConnectionDetails.
        switch (kind) {
            case 0:
                return new ActivityResult[i];
            case 1:
                return new VisibilitySavedState[i];
            case 2:
                return new BackStackRecordState[i];
            case 3:
                return new ItemListParcel[i];
            case 4:
                return new CalendarConstraints[i];
            case 5:
                return new DateValidatorPointForward[i];
            case 6:
                return new LaunchedFragmentRecord[i];
            case 7:
                return new FragmentManagerState[i];
            case 8:
                return new FragmentState[i];
            case 9:
                return new IntentSenderRequest[i];
            case 10:
                return new LinearSavedState[i];
            case 11:
                return new IntegerSavedState[i];
            case 12:
                return new Month[i];
            case 13:
                return new ErrorModal[i];
            case 14:
                return new ParcelImpl[i];
            case 15:
                return new BundleHolder[i];
            case 16:
                return new LongHolder[i];
            case 17:
                return new SpanItemState[i];
            case 18:
                return new StaggeredSavedState[i];
            case 19:
                return new InvocationBatch[i];
            case 20:
                return new InvocationRecord[i];
            case 21:
                return new Scope[i];
            case 22:
                return new IntentHolder[i];
            case 23:
                return new TelemetryConfig[i];
            case 24:
                return new ConnectionOutcome[i];
            case 25:
                return new Status[i];
            case 26:
                return new BinderHolder[i];
            case 27:
                return new ApiFeature[i];
            default:
                return new ConnectionDetails[i];
        }
    }
}
