/*
 * Rebuilds objects from Parcel data, with one object type for each value of kind, which is fixed
 * when the creator is constructed. createFromParcel and newArray switch on the same kind numbers,
 * so kind 13 both reads a PublicKeyCredentialRequest and allocates PublicKeyCredentialRequest
 * arrays, and any number outside 0 to 28 falls to ItemListOption in both. Kinds 5, 6, 17, 19, 20,
 * 23, 24 and 27 read one plain string or int and map it to a constant; if the mapping throws, they
 * log the exception and return null. Kinds 7 to 28, apart from those mapping kinds, read a
 * safe-parcel object: a header gives the end offset, then tagged fields are read in a loop up to
 * that offset, unknown tags are skipped, and the position must land exactly on the end. Composite
 * kinds such as 13 and 25 read their nested parts through each part type's CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.i_2;

import fido.Algorithm;
import fido.AlgorithmException;
import fido.AppIdOption;
import fido.Attachment;
import fido.AttachmentException;
import fido.AttestationOption;
import fido.AuthenticationExtensions;
import fido.AuthenticatorFilter;
import fido.BooleanOption;
import fido.ByteArrayListOption;
import fido.ByteArrayOption;
import fido.ClientOptions;
import fido.CredentialFilter;
import fido.ExtensionOption;
import fido.Flag;
import fido.FlagException;
import fido.Format;
import fido.FormatException;
import fido.ItemListOption;
import fido.Mode;
import fido.ModeException;
import fido.PublicKeyCredentialRequest;
import fido.PublicKeyParams;
import fido.RelyingPartyInfo;
import fido.RequireFlag;
import fido.Scope;
import fido.ScopeException;
import fido.TimeoutOption;
import fido.TransportId;
import fido.TransportIdException;
import fido.TxAuthOption;
import fido.UserEntity;
import fido.UserVerification;
import logging.ErrorLogger;
import transport.TransportException;
import util.Strings;

import java.util.ArrayList;

/**
 * A single creator class serves every type listed here, and the kind decides the branch in both
 * methods. Adding a type means adding matching cases to both switches, or the array type and the
 * object type will disagree.
 */
public final class ParcelCreator implements Parcelable.Creator
{
    /**
     * Chooses the type this instance reads and allocates. Because it is final, one instance serves
     * one type for its whole life.
     */
    public final int kind;

    public ParcelCreator(int kind)
    {
        this.kind = kind;
    }

    /**
     * Reads one object of the type chosen by kind, starting at the parcel's current position. Each
     * branch leaves the position just past that object, so a caller reading a list can call this
     * repeatedly.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(this.kind) {
            case 0:
                // Kinds 0, 1 and 4 pass the parcel to the type's own constructor, which does all
                // of the reading.
                return new ClientItem(parcel);
            case 1:
                return new ClientEntry(parcel);
            case 2: {
                // Plain Parcel reads with no header or tags: a string, then an int, in that fixed
                // order. The writer must have used the same order, or the fields receive shifted
                // data.
                TokenRecord entry =  new TokenRecord();
                entry.name = parcel.readString();
                entry.code = parcel.readInt();
                return entry;
            }
            case 3: {
                // The empty defaults set here are all replaced by the reads below. Parcel's
                // createStringArrayList and createTypedArrayList return null for a list written as
                // null, so these fields can end up null rather than empty.
                CredentialOptions options = new CredentialOptions();
                options.primaryKey = null;
                options.entryKeys = new ArrayList();
                options.entries = new ArrayList();

                // Untagged sequential reads, so the order is binding: two string lists, the
                // ClientItem array, the index, the key, another string list, then the ClientEntry
                // and TokenRecord lists.
                options.activeKeys = parcel.createStringArrayList();
                options.addedKeys = parcel.createStringArrayList();
                options.items = parcel.createTypedArray(ClientItem.CREATOR);
                options.itemIndex = parcel.readInt();
                options.primaryKey = parcel.readString();
                options.entryKeys = parcel.createStringArrayList();
                options.entries = parcel.createTypedArrayList(ClientEntry.CREATOR);
                options.records = parcel.createTypedArrayList(TokenRecord.CREATOR);

                return options;
            }
            case 4:
                return new ResponseItem(parcel);
            case 5: {
                // The transport is stored as its name string, not as a tagged object.
                String name = parcel.readString();

                try {
                    // The first constant whose a equals the name wins. The "hybrid" check below
                    // runs only when no constant matched.
                    for (Transport transport : Transport.values()) {
                        if (name.equals(transport.a)) {
                            return transport;
                        }
                    }

                    // Reached only after the loop finds no match, so "hybrid" maps to HYBRID even
                    // though no constant's field matched it.
                    if (name.equals("hybrid")) {
                        return Transport.HYBRID;
                    }

                    // Throwing and catching in the same method sends the unsupported case through
                    // the shared log-and-null path. For example, the name "foo" logs "Transport
                    // foo not supported" and returns null.
                    throw new TransportException(
                        Strings.concat("Transport ", name, " not supported"));
                } catch (TransportException e) {
                    ErrorLogger.log(e);
                    return null;
                }
            }
            case 6: {
                // Like kind 5, the identifier is a plain string and fromString does the lookup.
                String id = parcel.readString();

                try {
                    // An unknown id makes fromString throw. The exception is logged and null is
                    // returned, so the caller gets a null element instead of an exception.
                    return TransportId.fromString(id);
                } catch (TransportIdException e) {
                    ErrorLogger.log(e);
                    return null;
                }
            }
            case 7: {
                // validateObjectHeader reads the object header and returns the absolute position
                // where this object ends. The field loop below stops at that position.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Stays false when field 1 is absent or skipped.
                boolean state = false;

                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header. Casting it to char keeps the low 16
                    // bits, which hold the field id; the remaining bits carry size information
                    // that the SafeParcelReader calls use.
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            state = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            // Unknown ids are skipped over by their size, so an object written
                            // with extra fields still parses.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Throws if reading stopped anywhere other than exactly at end, for example when a
                // field ran past the object's declared length.
                SafeParcelReader.ensureAtEnd(parcel, end);

                return new UserVerification(state);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Defaults to 0 when field 1 is missing.
                long timeout = 0L;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            timeout = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                return new TimeoutOption(timeout);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Same one-boolean layout as kind 7, stored at field 1.
                boolean state = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            state = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                return new BooleanOption(state);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Same layout as kinds 7 and 9, with a different result type.
                boolean value = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            value = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                return new AttestationOption(value);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Stays null when field 1 is missing.
                String appId = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            appId = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                return new AppIdOption(appId);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Field 1 holds a list of byte arrays and is read by hand, not through a helper.
                byte[][] values = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            // an empty field resets the array to null
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                values = null;
                                break;
                            }
                            // Records where the field's payload starts, so the position can be set
                            // to the payload's end afterwards whatever the inner reads consumed.
                            int dataPosition = parcel.dataPosition();
                            int count = parcel.readInt();

                            // The count comes straight from the parcel; each of the count entries
                            // is read with createByteArray in order.
                            values = new byte[count][];
                            for (int j = 0; j < count; j++) {
                                values[j] = parcel.createByteArray();
                            }

                            // Jumps to the end of the field. For example, a payload of size 40
                            // that starts at position 100 leaves the parcel at 140 even if the
                            // arrays used fewer bytes, which keeps the next header aligned.
                            parcel.setDataPosition(size + dataPosition);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                return new ByteArrayListOption(values);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // All eleven parts start as null and stay null when their field is missing. Field
                // id 1 has no case here, so it is skipped like any unknown field.
                RelyingPartyInfo relyingParty = null;
                UserEntity user = null;
                byte[] challenge = null;
                ArrayList credentialFilter = null;
                Double timeout = null;
                ArrayList authenticatorFilter = null;
                ClientOptions clientOptions = null;
                Integer maxAuthAge = null;
                PublicKeyParams publicKeyParams = null;
                String entropyMode = null;
                AuthenticationExtensions extensions = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            // Nested objects are read through the part type's CREATOR within the
                            // bounds of the field.
                            relyingParty = (RelyingPartyInfo) SafeParcelReader.createParcelable(parcel, header, RelyingPartyInfo.CREATOR);
                            break;
                        case 3:
                            user = (UserEntity) SafeParcelReader.createParcelable(parcel, header, UserEntity.CREATOR);
                            break;
                        case 4:
                            challenge = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            // Reads a list whose elements are each built by
                            // CredentialFilter.CREATOR; an empty field gives null.
                            credentialFilter = SafeParcelReader.createTypedList(parcel, header, CredentialFilter.CREATOR);
                            break;
                        case 6:
                            // Field 6 is an optional double. An empty field gives null; otherwise
                            // the value is read and boxed, so null and 0.0 stay distinct.
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                timeout = null;
                            } else {
                                i_2.r0(parcel, size, 8);
                                timeout = Double.valueOf(parcel.readDouble());
                            }
                            break;
                        case 7:
                            authenticatorFilter = SafeParcelReader.createTypedList(parcel, header, AuthenticatorFilter.CREATOR);
                            break;
                        case 8:
                            clientOptions = (ClientOptions) SafeParcelReader.createParcelable(parcel, header, ClientOptions.CREATOR);
                            break;
                        case 9:
                            // readIntegerObject gives null for an empty field, so a missing age is
                            // not confused with 0.
                            maxAuthAge = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 10:
                            publicKeyParams = (PublicKeyParams) SafeParcelReader.createParcelable(parcel, header, PublicKeyParams.CREATOR);
                            break;
                        case 11:
                            // A plain string; it stays null when the field is absent.
                            entropyMode = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            extensions = (AuthenticationExtensions) SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                // The arguments follow the constructor's order, which here matches field ids 2 to
                // 12 in sequence.
                return new PublicKeyCredentialRequest(relyingParty, user, challenge, credentialFilter, timeout, authenticatorFilter, clientOptions, maxAuthAge, publicKeyParams, entropyMode, extensions);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Field ids 2 to 4; any other id is skipped.
                String rpId = null;
                byte[] credentialId = null;
                ArrayList transports = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            rpId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            credentialId = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            // Each list element is read by Transport.CREATOR, so the element type
                            // and any nulls it produces depend on that creator.
                            transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                return new AuthenticatorFilter(rpId, credentialId, transports);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Both parts are optional; the color stays null when field 3 is absent or empty.
                String icon = null;
                Integer backgroundTextColor = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            icon = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            backgroundTextColor = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                // The constructor takes backgroundTextColor first, the reverse of field order 2
                // then 3. Swapping these arguments would put a value in the wrong parameter.
                return new CredentialFilter(backgroundTextColor, icon);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Three optional strings at field ids 2, 3 and 4, passed to the constructor in
                // that same order.
                String rpId = null;
                String name = null;
                String rpIdHash = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 2:
                            rpId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            rpIdHash = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                return new RelyingPartyInfo(rpId, name, rpIdHash);
            }
            case 17: {
                // An algorithm is sent as its name string and resolved by fromString.
                String algo = parcel.readString();
                try {
                    // An unmatched name throws, and the exception is logged and turned into null.
                    return Algorithm.fromString(algo);
                } catch (AlgorithmException e) {
                    ErrorLogger.log(e);

                    return null;
                }
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // The id is a byte array at field 2; the three strings follow at ids 3 to 5.
                byte[] id = null;
                String name = null;
                String display = null;
                String iconUrl = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            id = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            display = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            iconUrl = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                // id is read from field 2 but passed last, because the constructor order is name,
                // display, iconUrl, id.
                return new UserEntity(name, display, iconUrl, id);
            }
            case 19: {
                // A null string becomes "" before the lookup, so fromString always gets a non-null
                // argument; an unmatched value is logged and gives null.
                String attachment = parcel.readString();
                if (attachment == null)
                    attachment = "";

                try {
                    return Attachment.fromString(attachment);
                } catch (AttachmentException e) {
                    ErrorLogger.log(e);

                    return null;
                }
            }
            case 20: {
                // Unlike kind 19, the string goes to fromString as read, without a null
                // substitution.
                String format = parcel.readString();
                try {
                    return Format.fromString(format);
                } catch (FormatException e) {
                    ErrorLogger.log(e);

                    return null;
                }
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // The type string at field 2 and the algorithm string at field 3; both are null
                // when absent.
                String type = null;
                String algorithm = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            type = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            algorithm = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                return new PublicKeyParams(type, algorithm);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Defaults to false when field 1 is missing.
                boolean requiredFlag = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            requiredFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                return new RequireFlag(requiredFlag);
            }
            case 23: {
                // Scope and Mode, in kinds 23 and 24, both resolve a plain string through
                // fromString and log failures.
                String name = parcel.readString();

                try {
                    return Scope.fromString(name);
                } catch (ScopeException e) {
                    ErrorLogger.log(e);

                    return null;
                }
            }
            case 24: {
                String name = parcel.readString();

                try {
                    return Mode.fromString(name);
                } catch (ModeException e) {
                    ErrorLogger.log(e);

                    return null;
                }
            }
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Ten optional extension parts at field ids 2 to 11. Each one is null unless its
                // field is present.
                TxAuthOption txAuth = null;
                ItemListOption prf = null;
                RequireFlag requireFlag = null;
                UserVerification userVerification = null;
                TimeoutOption timeout = null;
                BooleanOption hmacSecret = null;
                ExtensionOption extensionOption = null;
                AppIdOption appid = null;
                AttestationOption attestation = null;
                ByteArrayListOption prf2 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            // Each part is decoded by its own type's CREATOR inside this field's
                            // bounds, so nested objects run their own header and end checks.
                            txAuth = (TxAuthOption) SafeParcelReader.createParcelable(parcel, header, TxAuthOption.CREATOR);
                            break;
                        case 3:
                            prf = (ItemListOption) SafeParcelReader.createParcelable(parcel, header, ItemListOption.CREATOR);
                            break;
                        case 4:
                            requireFlag = (RequireFlag) SafeParcelReader.createParcelable(parcel, header, RequireFlag.CREATOR);
                            break;
                        case 5:
                            userVerification = (UserVerification) SafeParcelReader.createParcelable(parcel, header, UserVerification.CREATOR);
                            break;
                        case 6:
                            timeout = (TimeoutOption) SafeParcelReader.createParcelable(parcel, header, TimeoutOption.CREATOR);
                            break;
                        case 7:
                            hmacSecret = (BooleanOption) SafeParcelReader.createParcelable(parcel, header, BooleanOption.CREATOR);
                            break;
                        case 8:
                            extensionOption = (ExtensionOption) SafeParcelReader.createParcelable(parcel, header, ExtensionOption.CREATOR);
                            break;
                        case 9:
                            appid = (AppIdOption) SafeParcelReader.createParcelable(parcel, header, AppIdOption.CREATOR);
                            break;
                        case 10:
                            attestation = (AttestationOption) SafeParcelReader.createParcelable(parcel, header, AttestationOption.CREATOR);
                            break;
                        case 11:
                            prf2 = (ByteArrayListOption) SafeParcelReader.createParcelable(parcel, header, ByteArrayListOption.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                // The argument order matches field ids 2 to 11.
                return new AuthenticationExtensions(txAuth, prf, requireFlag, userVerification, timeout, hmacSecret, extensionOption, appid, attestation, prf2);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String googSessionId = null;
                // This value has three states: null when field 3 is absent or empty, true for any
                // nonzero int, and false for 0.
                Boolean googRespSupport = null;
                String topLevelOriginSupport = null;
                String topLevelOrigin = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            googSessionId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // An empty field is read as null rather than false.
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                googRespSupport = null;
                            } else {
                                i_2.r0(parcel, size, 4);
                                // For example, a stored 2 reads as true.
                                googRespSupport = parcel.readInt() != 0;
                            }
                            break;
                        case 4:
                            topLevelOriginSupport = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            topLevelOrigin = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                // The constructor order matches field ids 2 to 5.
                return new ClientOptions(googSessionId, googRespSupport, topLevelOriginSupport, topLevelOrigin);
            }
            case 27: {
                // A flag is sent as a plain int, not a string, and mapped by fromValue.
                int value = parcel.readInt();
                try {
                    // A value with no matching flag throws; it is logged and null is returned.
                    return Flag.fromValue(value);
                } catch (FlagException e) {
                    ErrorLogger.log(e);

                    return null;
                }
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // uvm defaults to 0 and the three byte arrays default to null when their fields
                // are missing.
                long uvm = 0L;
                byte[] largeBlobKey = null;
                byte[] largeBlob = null;
                byte[] blobWrite = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            uvm = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            largeBlobKey = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            largeBlob = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            blobWrite = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                // The argument order matches field ids 1 to 4.
                return new ByteArrayOption(uvm, largeBlobKey, largeBlob, blobWrite);
            }
            // Any kind other than 0 to 28, negative kinds included, reads an ItemListOption.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList itemList = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            // Field 1 is a list of ByteArrayOption, the same type that kind 28
                            // reads. An empty field gives null.
                            itemList = SafeParcelReader.createTypedList(parcel, header, ByteArrayOption.CREATOR);

                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);

                return new ItemListOption(itemList);
            }
        }
    }

    /**
     * Allocates an empty typed array of length n, using the same kind numbering as
     * createFromParcel. Parcel calls this when it reads typed arrays, such as the createTypedArray
     * call in kind 3.
     */
    @Override
    public final Object[] newArray(int n) {
        switch(this.kind) {
            case 0:
                return new ClientItem[n];
            case 1:
                return new ClientEntry[n];
            case 2:
                return new TokenRecord[n];
            case 3:
                return new CredentialOptions[n];
            case 4:
                return new ResponseItem[n];
            case 5:
                return new Transport[n];
            case 6:
                return new TransportId[n];
            case 7:
                return new UserVerification[n];
            case 8:
                return new TimeoutOption[n];
            case 9:
                return new BooleanOption[n];
            case 10:
                return new AttestationOption[n];
            case 11:
                return new AppIdOption[n];
            case 12:
                return new ByteArrayListOption[n];
            case 13:
                return new PublicKeyCredentialRequest[n];
            case 14:
                return new AuthenticatorFilter[n];
            case 15:
                return new CredentialFilter[n];
            case 16:
                return new RelyingPartyInfo[n];
            case 17:
                return new Algorithm[n];
            case 18:
                return new UserEntity[n];
            case 19:
                return new Attachment[n];
            case 20:
                return new Format[n];
            case 21:
                return new PublicKeyParams[n];
            case 22:
                return new RequireFlag[n];
            case 23:
                return new Scope[n];
            case 24:
                return new Mode[n];
            case 25:
                return new AuthenticationExtensions[n];
            case 26:
                return new ClientOptions[n];
            case 27:
                return new Flag[n];
            case 28:
                return new ByteArrayOption[n];
            default:
                // Matches the default branch of createFromParcel, so unknown kinds read and
                // allocate the same type.
                return new ItemListOption[n];
        }
    }
}
