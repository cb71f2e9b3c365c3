/*
 * Robolectric tests that write a value or raw bytes into a fresh Parcel, rewind it and read it
 * back through ParcelCreator by kind number. They cover nested request round trips, enum names
 * with unknown and null input, client records, the array type per kind, and field parsing rules.
 * Helpers compose writers into bare object headers.
 */
package app.parcel;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;
import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.android.gms.fido.common.Transport;

import fido.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest
{
    @Test
    public void readsCredentialRequest()
    {
        // Every component is non-null, so every field id is written at every nesting level.
        AuthenticationExtensions extensions = new AuthenticationExtensions(new TxAuthOption("pay"),
            new ItemListOption(list(new ByteArrayOption(7, "k".getBytes(), "b".getBytes(), "w".getBytes()))),
            new RequireFlag(true), new UserVerification(true), new TimeoutOption(30), new BooleanOption(true),
            new ExtensionOption(true), new AppIdOption("app"), new AttestationOption(true),
            new ByteArrayListOption(new byte[][] {"a".getBytes(), "bc".getBytes()}));
        PublicKeyCredentialRequest request = new PublicKeyCredentialRequest(new RelyingPartyInfo("rp", "Party", "hash"),
            new UserEntity("ann", "Ann", "icon", "id".getBytes()), "ch".getBytes(), list(new CredentialFilter(0xff00, "i")),
            1.5, list(new AuthenticatorFilter("rp", "c".getBytes(), list(Transport.USB, Transport.HYBRID))),
            new ClientOptions("s", false, "o", "top"), 300, new PublicKeyParams("public-key", "ES256"), "e", extensions);
        PublicKeyCredentialRequest read = (PublicKeyCredentialRequest) read(13, request);
        // Writing back what was read gives the same bytes, so every field, nested ones included, came back.
        assertArrayEquals(bytes(request), bytes(read));

        // All nulls write an empty header; reading it back gives all nulls again, so the records
        // compare equal.
        PublicKeyCredentialRequest empty = new PublicKeyCredentialRequest(null, null, null, null, null, null, null, null, null, null, null);
        assertEquals(empty, read(13, empty));
        // Kind 28 from an empty header gives the defaults: uvm 0 and three null arrays.
        assertEquals(new ByteArrayOption(0, null, null, null), read(28, header(p -> { })));
    }

    @Test
    public void readsNamedValues()
    {
        // Kind 5 reads a Transport from a bare string, not from a header.
        assertEquals(Transport.HYBRID, read(5, string("hybrid")));
        Parcelable[] known = {Transport.NFC, TransportId.USB, Algorithm.ES256, Attachment.PLATFORM, Format.PACKED,
            Scope.REQUIRED, Mode.DIRECT, Flag.USER_VERIFIED};
        // Parallel to known: kind 27 is Flag and is written as an int; every other kind is a bare
        // string.
        int[] kinds = {5, 6, 17, 19, 20, 23, 24, 27};
        for (int i = 0; i < kinds.length; i++)
        {
            assertEquals(known[i], read(kinds[i], known[i]));
            // 3 matches no Flag value and wifi matches no name, so each read returns null and logs
            // once.
            assertNull(read(kinds[i], kinds[i] == 27 ? p -> p.writeInt(3) : string("wifi")));
        }
        assertNull(read(19, string(null)));
        // Eight unknown values plus the null attachment name give 8 + 1 = 9 log entries.
        assertEquals(9, ShadowLog.getLogsForTag("ErrorLogger").size());
    }

    @Test
    public void readsClientRecords()
    {
        // Kind 2 reads a name string and then an int code, in that order.
        TokenRecord record = (TokenRecord) read(2, p -> { p.writeString("t"); p.writeInt(4); });
        assertEquals("t", record.name);
        assertEquals(4, record.code);
        CredentialOptions options = new CredentialOptions();
        options.activeKeys = list("a");
        options.addedKeys = list("b", "c");
        options.items = new ClientItem[] {(ClientItem) read(0, string("i"))};
        options.itemIndex = 2;
        options.primaryKey = "k";
        options.entryKeys = list("e");
        options.entries = list((ClientEntry) read(1, string("n")));
        options.records = list(record);
        // Equal bytes after a rewrite show that every list, array and scalar field survived.
        assertArrayEquals(bytes(options), bytes(read(3, options)));
        assertEquals("r", ((ResponseItem) read(4, string("r"))).value);

        String[] types = ("ClientItem ClientEntry TokenRecord CredentialOptions ResponseItem Transport TransportId UserVerification "
            + "TimeoutOption BooleanOption AttestationOption AppIdOption ByteArrayListOption PublicKeyCredentialRequest "
            + "AuthenticatorFilter CredentialFilter RelyingPartyInfo Algorithm UserEntity Attachment Format PublicKeyParams "
            + "RequireFlag Scope Mode AuthenticationExtensions ClientOptions Flag ByteArrayOption ItemListOption").split(" ");
        // Kinds run past both ends: -1 and 30 both expect an ItemListOption array, as 29 does.
        for (int kind = -1; kind <= 30; kind++)
        {
            Object[] array = new ParcelCreator(kind).newArray(1);
            assertEquals(types[kind < 0 ? 29 : Math.min(kind, 29)], array.getClass().getComponentType().getSimpleName());
        }
    }

    @Test
    public void checksFields()
    {
        // a Double of 4 bytes and a Boolean of 8 bytes are refused
        assertThrows(ParseException.class, () -> read(13, header(p -> writeInt(p, 6, 1))));
        // Kind 26 is ClientOptions with Boolean field 3; field 6 of kind 13 is the Double timeout.
        assertThrows(ParseException.class, () -> read(26, header(p -> writeLong(p, 3, 1))));
        // field 1 is unknown to a request and skipped
        Object request = read(13, header(p -> { writeString(p, 1, "x", false); writeString(p, 11, "e", false); }));
        // Field 11 is still read after the skipped field 1.
        assertEquals("e", ((PublicKeyCredentialRequest) request).entropyMode());
        // A null array written with writeNull true still reads back as null.
        assertEquals(new ByteArrayListOption(null), read(12, header(p -> writeByteArrayArray(p, 1, null, true))));
    }

    private static Object read(int kind, Parcelable value)
    {
        return read(kind, p -> value.writeToParcel(p, 0));
    }

    private static Object read(int kind, Consumer<Parcel> writer)
    {
        Parcel parcel = Parcel.obtain();
        writer.accept(parcel);
        // Writing leaves the position at the end, so without this rewind the creator would start
        // past the data.
        parcel.setDataPosition(0);
        return new ParcelCreator(kind).createFromParcel(parcel);
    }

    private static Consumer<Parcel> header(Consumer<Parcel> fields)
    {
        // Wraps the fields in the same object header that the records' writeToParcel methods
        // write.
        return p -> {
            int start = beginObjectHeader(p);
            fields.accept(p);
            finishObjectHeader(p, start);
        };
    }

    private static Consumer<Parcel> string(String value)
    {
        return p -> p.writeString(value);
    }

    private static byte[] bytes(Object value)
    {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) value).writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    @SafeVarargs
    private static <T> ArrayList<T> list(T... items)
    {
        // Copies into an ArrayList, the type the record components require.
        return new ArrayList<>(Arrays.asList(items));
    }
}
