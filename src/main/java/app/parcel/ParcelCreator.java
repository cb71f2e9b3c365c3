package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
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
 * One Creator serves every parcelable type listed here. The kind chosen at construction picks the
 * type, and createFromParcel and newArray must map each kind to the same class.
 */
public final class ParcelCreator implements Parcelable.Creator
{
    /**
     * Kind 0 through 28 each select one type. Any other value, including a negative one, falls to
     * the default branch and builds an ItemListOption.
     */
    public final int kind;

    public ParcelCreator(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(this.kind) {
            case 0:
                return new ClientItem(parcel);
            case 1:
                return new ClientEntry(parcel);
            case 2: {
                TokenRecord entry =  new TokenRecord();
                // The name is read before the code, so the writer must write the string first and
                // then the int.
                entry.name = parcel.readString();
                entry.code = parcel.readInt();
                return entry;
            }
            case 3: {
                CredentialOptions options = new CredentialOptions();
                options.primaryKey = null;
                options.entryKeys = new ArrayList();
                options.entries = new ArrayList();

                // These reads are positional with no field ids, so the writer must put the same
                // fields in exactly this order: two string lists, the item array, an int, a
                // string, a string list, then two typed lists.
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
                String string = parcel.readString();
                Transport transport = null;

                try {
                    Transport[] values = Transport.values();
                    int length = values.length;

                    // The first constant whose a equals the string wins. The "hybrid" check below
                    // runs only when no constant matched.
                    for(int i = 0; i < length; ++i) {
                        Transport transport1 = values[i];
                        if (string.equals(transport1.a)) {
                            return transport1;
                        }
                    }

                    if (string.equals("hybrid")) {
                        return Transport.HYBRID;
                    }

                    // An unmatched string is logged and null is returned instead, so callers get
                    // null for an unknown transport rather than an exception.
                    throw new TransportException(
                        Strings.concat("Transport ", string, " not supported"));
                } catch (TransportException e) {
                    ErrorLogger.log(e);
                    return transport;
                }
            }
            case 6: {
                String string2 = parcel.readString();
                TransportId transportId = null;

                // A string that fromString rejects is logged and turned into a null result.
                try {
                    return TransportId.fromString(string2);
                } catch (TransportIdException e2) {
                    ErrorLogger.log(e2);
                    return transportId;
                }
            }
            case 7: {
                // Each field is read by header until the position reaches end, so fields may come
                // in any order.
                int end = i_2.i0(parcel);
                boolean state = false;

                // If a field id appears twice, the later value overwrites the earlier one. A field
                // that is missing keeps its default, here false.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast keeps only the low 16 bits of the header as the field id, so the
                    // upper bits never pick a case.
                    switch((char)header) {
                        case 1:
                            state = i_2.U(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new UserVerification(state);
            }
            case 8: {
                int end = i_2.i0(parcel);
                // If field 1 is missing, the timeout stays 0.
                long timeout = 0L;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            timeout = i_2.Y(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new TimeoutOption(timeout);
            }
            case 9: {
                int end = i_2.i0(parcel);
                boolean state2 = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            state2 = i_2.U(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new BooleanOption(state2);
            }
            case 10: {
                int end = i_2.i0(parcel);
                boolean value = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            value = i_2.U(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new AttestationOption(value);
            }
            case 11: {
                int end = i_2.i0(parcel);
                // If field 1 is missing, the app id stays null.
                String appId = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            appId = i_2.y(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new AppIdOption(appId);
            }
            case 12: {
                int end = i_2.i0(parcel);
                byte[][] values2 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            // an empty field resets the array to null
                            int size = i_2.b0(parcel, header);
                            if (size == 0) {
                                values2 = null;
                                break;
                            }
                            // The start is saved before the count is read because the size is
                            // measured from here, so the count counts toward the size.
                            int dataPosition = parcel.dataPosition();
                            int readInt = parcel.readInt();

                            // The count comes straight from the parcel; each of the readInt
                            // entries is read with createByteArray in order.
                            values2 = new byte[readInt][];
                            for (int j = 0; j < readInt; j++) {
                                byte[] byteArray = parcel.createByteArray();
                                values2[j] = byteArray;
                            }

                            // The jump uses the field start plus the size, not the position after
                            // the loop, so the next header is read at the end of this field
                            // however many bytes the loop used.
                            parcel.setDataPosition(size + dataPosition);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new ByteArrayListOption(values2);
            }
            case 13: {
                int end = i_2.i0(parcel);
                RelyingPartyInfo relyingParty = null;
                UserEntity user = null;
                byte[] challenge = null;
                ArrayList credentialFilter = null;
                Double timeout2 = null;
                ArrayList authenticatorFilter = null;
                ClientOptions clientOptions = null;
                Integer maxAuthAge = null;
                PublicKeyParams publicKeyParams = null;
                String entropyMode = null;
                AuthenticationExtensions extensions = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        // Field ids start at 2, so a header with id 1 goes to the default branch.
                        case 2:
                            relyingParty = (RelyingPartyInfo) i_2.x(parcel, header, RelyingPartyInfo.CREATOR);
                            break;
                        case 3:
                            user = (UserEntity) i_2.x(parcel, header, UserEntity.CREATOR);
                            break;
                        case 4:
                            challenge = i_2.s(parcel, header);
                            break;
                        case 5:
                            credentialFilter = i_2.B(parcel, header, CredentialFilter.CREATOR);
                            break;
                        case 6:
                            int size = i_2.b0(parcel, header);
                            // A zero size leaves the timeout null, so "not set" stays distinct
                            // from a timeout of 0.0.
                            if (size == 0) {
                                timeout2 = null;
                            } else {
                                i_2.r0(parcel, size, 8);
                                timeout2 = Double.valueOf(parcel.readDouble());
                            }
                            break;
                        case 7:
                            authenticatorFilter = i_2.B(parcel, header, AuthenticatorFilter.CREATOR);
                            break;
                        case 8:
                            clientOptions = (ClientOptions) i_2.x(parcel, header, ClientOptions.CREATOR);
                            break;
                        case 9:
                            // The max auth age stays an Integer, so a missing field gives null
                            // rather than 0.
                            maxAuthAge = i_2.X(parcel, header);
                            break;
                        case 10:
                            publicKeyParams = (PublicKeyParams) i_2.x(parcel, header, PublicKeyParams.CREATOR);
                            break;
                        case 11:
                            entropyMode = i_2.y(parcel, header);
                            break;
                        case 12:
                            extensions = (AuthenticationExtensions) i_2.x(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new PublicKeyCredentialRequest(relyingParty, user, challenge, credentialFilter, timeout2, authenticatorFilter, clientOptions, maxAuthAge, publicKeyParams, entropyMode, extensions);
            }
            case 14: {
                int end = i_2.i0(parcel);
                String rpId = null;
                byte[] credentialId = null;
                ArrayList transport2 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            rpId = i_2.y(parcel, header);
                            break;
                        case 3:
                            credentialId = i_2.s(parcel, header);
                            break;
                        case 4:
                            transport2 = i_2.B(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new AuthenticatorFilter(rpId, credentialId, transport2);
            }
            case 15: {
                int end = i_2.i0(parcel);
                String icon = null;
                Integer backgroundTextColor = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            icon = i_2.y(parcel, header);
                            break;
                        case 3:
                            // The color stays an Integer, so a missing field gives null rather
                            // than 0.
                            backgroundTextColor = i_2.X(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                // The constructor takes the color first and the icon second, the reverse of field
                // ids 2 and 3.
                return new CredentialFilter(backgroundTextColor, icon);
            }
            case 16: {
                int end = i_2.i0(parcel);
                String rpId2 = null;
                String name = null;
                String rpIdHash = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 2:
                            rpId2 = i_2.y(parcel, header);
                            break;
                        case 3:
                            name = i_2.y(parcel, header);
                            break;
                        case 4:
                            rpIdHash = i_2.y(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new RelyingPartyInfo(rpId2, name, rpIdHash);
            }
            case 17: {
                String algo = parcel.readString();
                Algorithm algorithm = null;
                // A string that fromString rejects is logged and turned into a null result.
                try {
                    return Algorithm.fromString(algo);
                } catch (AlgorithmException e3) {
                    ErrorLogger.log(e3);

                    return algorithm;
                }
            }
            case 18: {
                int end = i_2.i0(parcel);
                byte[] id = null;
                String name2 = null;
                String display = null;
                String iconUrl = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            id = i_2.s(parcel, header);
                            break;
                        case 3:
                            name2 = i_2.y(parcel, header);
                            break;
                        case 4:
                            display = i_2.y(parcel, header);
                            break;
                        case 5:
                            iconUrl = i_2.y(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                // The constructor order differs from the field order: the id is field 2 but goes
                // last, after name, display and icon URL.
                return new UserEntity(name2, display, iconUrl, id);
            }
            case 19: {
                String attachment = parcel.readString();
                // A null string becomes "" so fromString never receives null; any failure is
                // logged and null is returned.
                if (attachment == null)
                    attachment = "";

                Attachment attachment2 = null;
                try {
                    return Attachment.fromString(attachment);
                } catch (AttachmentException e4) {
                    ErrorLogger.log(e4);

                    return attachment2;
                }
            }
            case 20: {
                String format = parcel.readString();
                Format format2 = null;
                // A string that fromString rejects is logged and turned into a null result.
                try {
                    return Format.fromString(format);
                } catch (FormatException e5) {
                    ErrorLogger.log(e5);

                    return format2;
                }
            }
            case 21: {
                int end = i_2.i0(parcel);
                String type = null;
                String algorithm2 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            type = i_2.y(parcel, header);
                            break;
                        case 3:
                            algorithm2 = i_2.y(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new PublicKeyParams(type, algorithm2);
            }
            case 22: {
                int end = i_2.i0(parcel);
                boolean requiredFlag = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            requiredFlag = i_2.U(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new RequireFlag(requiredFlag);
            }
            case 23: {
                String string3 = parcel.readString();
                Scope scope = null;

                // A string that fromString rejects is logged and turned into a null result.
                try {
                    return Scope.fromString(string3);
                } catch (ScopeException e6) {
                    ErrorLogger.log(e6);

                    return scope;
                }
            }
            case 24: {
                String string4 = parcel.readString();
                Mode mode = null;

                // A string that fromString rejects is logged and turned into a null result.
                try {
                    return Mode.fromString(string4);
                } catch (ModeException e7) {
                    ErrorLogger.log(e7);

                    return mode;
                }
            }
            case 25: {
                int end = i_2.i0(parcel);
                TxAuthOption txAuth = null;
                ItemListOption prf = null;
                RequireFlag requireFlag = null;
                UserVerification userVerification = null;
                TimeoutOption timeout3 = null;
                BooleanOption hmacSecret = null;
                ExtensionOption extensionOption = null;
                AppIdOption appid = null;
                AttestationOption attestation = null;
                ByteArrayListOption prf2 = null;

                // Each extension is a nested parcelable read with its own creator. Any of them
                // left unset stays null in the result.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            txAuth = (TxAuthOption) i_2.x(parcel, header, TxAuthOption.CREATOR);
                            break;
                        case 3:
                            prf = (ItemListOption) i_2.x(parcel, header, ItemListOption.CREATOR);
                            break;
                        case 4:
                            requireFlag = (RequireFlag) i_2.x(parcel, header, RequireFlag.CREATOR);
                            break;
                        case 5:
                            userVerification = (UserVerification) i_2.x(parcel, header, UserVerification.CREATOR);
                            break;
                        case 6:
                            timeout3 = (TimeoutOption) i_2.x(parcel, header, TimeoutOption.CREATOR);
                            break;
                        case 7:
                            hmacSecret = (BooleanOption) i_2.x(parcel, header, BooleanOption.CREATOR);
                            break;
                        case 8:
                            extensionOption = (ExtensionOption) i_2.x(parcel, header, ExtensionOption.CREATOR);
                            break;
                        case 9:
                            appid = (AppIdOption) i_2.x(parcel, header, AppIdOption.CREATOR);
                            break;
                        case 10:
                            attestation = (AttestationOption) i_2.x(parcel, header, AttestationOption.CREATOR);
                            break;
                        case 11:
                            prf2 = (ByteArrayListOption) i_2.x(parcel, header, ByteArrayListOption.CREATOR);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new AuthenticationExtensions(txAuth, prf, requireFlag, userVerification, timeout3, hmacSecret, extensionOption, appid, attestation, prf2);
            }
            case 26: {
                int end = i_2.i0(parcel);
                String googSessionId = null;
                Boolean googRespSupport = null;
                String topLevelOriginSupport = null;
                String topLevelOrigin = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            googSessionId = i_2.y(parcel, header);
                            break;
                        case 3:
                            int size = i_2.b0(parcel, header);
                            // A zero size gives null, so this flag has three states: null, false,
                            // and true. Any nonzero int reads as true.
                            if (size == 0) {
                                googRespSupport = null;
                            } else {
                                i_2.r0(parcel, size, 4);
                                googRespSupport = parcel.readInt() != 0;
                            }
                            break;
                        case 4:
                            topLevelOriginSupport = i_2.y(parcel, header);
                            break;
                        case 5:
                            topLevelOrigin = i_2.y(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new ClientOptions(googSessionId, googRespSupport, topLevelOriginSupport, topLevelOrigin);
            }
            case 27: {
                int value2 = parcel.readInt();
                Flag flag = null;
                // The value is read as a raw int. An int that fromValue rejects is logged and null
                // is returned.
                try {
                    return Flag.fromValue(value2);
                } catch (FlagException e8) {
                    ErrorLogger.log(e8);

                    return flag;
                }
            }
            case 28: {
                int end = i_2.i0(parcel);
                // If field 1 is missing, uvm stays 0. The three byte arrays stay null when their
                // fields are missing.
                long uvm = 0L;
                byte[] largeBlobKey = null;
                byte[] largeBlob = null;
                byte[] blobWrite = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            uvm = i_2.Y(parcel, header);
                            break;
                        case 2:
                            largeBlobKey = i_2.s(parcel, header);
                            break;
                        case 3:
                            largeBlob = i_2.s(parcel, header);
                            break;
                        case 4:
                            blobWrite = i_2.s(parcel, header);
                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new ByteArrayOption(uvm, largeBlobKey, largeBlob, blobWrite);
            }
            // Every kind not listed above, including values past 28, ends up here and reads field
            // 1 as a list of ByteArrayOption.
            default: {
                int end = i_2.i0(parcel);
                ArrayList itemList = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            itemList = i_2.B(parcel, header, ByteArrayOption.CREATOR);

                            break;
                        default:
                            i_2.f0(parcel, header);
                            break;
                    }
                }
                i_2.J(parcel, end);

                return new ItemListOption(itemList);
            }
        }
    }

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
            // This mirrors the default in createFromParcel: an unknown kind gives an
            // ItemListOption array.
            default:
                return new ItemListOption[n];
        }
    }
}
