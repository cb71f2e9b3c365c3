/*
 * Exercises CompletionCallback, which acts on a target object according to an integer type code.
 * Most cases complete a Task and check what the callback did to the target; others call c(), o(),
 * a(), accept() or b() directly. The complete() helper attaches the callback with an inline
 * executor, so it fires before complete() returns and assertions can follow at once. Result
 * records the calls made to the ja.s_2 methods in order, so a test can compare the whole list.
 * Other tests use real Robolectric services, a scheduled executor and a SQLite store to check
 * wake-lock release, future cancellation and database cleanup.
 */
package app.rtsp;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.PowerManager;

import com.google.android.gms.internal.firebase_auth_api.t1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompletionCallbackTest
{
    /**
     * Each method appends one entry, so the list shows which of a, b and c ran and how often.
     * Failures reach a() as a Throwable that is checked through its cause.
     */
    static class Result extends ArrayList<Object> implements ja.s_2
    {
        public void a(Throwable error) { add(error); }
        public void b() { add("done"); }
        public void c(Object value) { add(value); }
    }

    /**
     * Runnable::run makes the listener run on the calling thread. On an already completed Task it
     * runs before addOnCompleteListener returns, so an exception thrown by the callback comes out
     * of complete() itself, as actionCodeInfo relies on.
     */
    private static void complete(Object target, int type, Task<?> task)
    {
        task.addOnCompleteListener(Runnable::run, new CompletionCallback(target, type));
    }

    /**
     * Any Exception value becomes a failed Task. Anything else, null included, becomes a
     * successful one, so passing null exercises the success path with a null result.
     */
    private static Result run(int type, Object value)
    {
        Result result = new Result();
        complete(result, type, value instanceof Exception ? Tasks.forException((Exception) value) : Tasks.forResult(value));
        return result;
    }

    @Test
    public void authTaskResults()
    {
        // For these codes a successful null result is reported through b() alone, giving exactly
        // one done entry.
        for (int type : new int[] {13, 17, 23, 24, 26})
        {
            assertEquals(List.of("done"), run(type, null));
        }
        // For these codes the result object reaches c() as a map with uid and isNewUser keys; 99
        // is expected to behave the same as the listed codes.
        for (int type : new int[] {14, 15, 16, 19, 21, 22, 25, 28, 99})
        {
            assertEquals(List.of(Map.of("uid", "u1", "isNewUser", true)), run(type, new l8.m0_2("u1", true)));
        }
        // Code 18 passes a string result through unchanged, and code 27 hands on the string held
        // in l8.k.
        assertEquals(List.of("a@x"), run(18, "a@x"));
        assertEquals(List.of("tok"), run(27, new l8.k("tok")));
        Exception failure = new Exception("bad");
        // Every code from 13 to 29 must give a() a Throwable whose cause is the original
        // exception; assertSame checks that it is the very same object.
        for (int type = 13; type <= 29; type++)
        {
            assertSame(failure, ((Throwable) run(type, failure).get(0)).getCause());
        }
    }

    @Test
    public void actionCodeInfo()
    {
        l8.i0_2 change = new l8.i0_2("old@x", "new@x");
        // Each row holds the int and k8.a_2 given to l8.l0_2, then the expected info.a, info.b.a
        // and info.b.b. The second row shows that a null k8.a_2 leaves the email null, and rows
        // built with an l8.i0_2 split it into the old and new address.
        Object[][] cases = {{0, new k8.a_2("a@x"), ja.p_2.PASSWORD_RESET, "a@x", null}, {0, null, ja.p_2.PASSWORD_RESET, null, null},
                {1, null, ja.p_2.VERIFY_EMAIL, null, null}, {2, change, ja.p_2.RECOVER_EMAIL, "old@x", "new@x"},
                {5, change, ja.p_2.VERIFY_AND_CHANGE_EMAIL, "old@x", "new@x"}};
        for (Object[] c : cases)
        {
            ja.w_2 info = (ja.w_2) run(20, new l8.l0_2((int) c[0], (k8.a_2) c[1])).get(0);
            assertEquals(Arrays.asList(c[2], c[3], c[4]), Arrays.asList(info.a, info.b.a, info.b.b));
        }
        Result result = new Result();
        // With 3 the callback throws IllegalStateException out of complete(), and the Result stays
        // empty, so the target hears nothing of it.
        assertThrows(IllegalStateException.class, () -> complete(result, 20, Tasks.forResult(new l8.l0_2(3, null))));
        assertTrue(result.isEmpty());
    }

    @Test
    public void housekeeping() throws Exception
    {
        // The lock is stored in e9.j0_2.a under the id the Intent carries as wake_lock_id. Type 6
        // looks it up by that id and releases it, which is why isHeld turns false.
        PowerManager.WakeLock lock = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t");
        lock.acquire();
        e9.j0_2.a.put(5, lock);
        complete(new Intent().putExtra("wake_lock_id", 5), 6, Tasks.forResult(null));
        assertFalse(lock.isHeld());

        // Type 7 completes receiver.b's task with a null result even though the source Task
        // produced "x".
        e9.l0_2 receiver = new e9.l0_2();
        complete(receiver, 7, Tasks.forResult("x"));
        assertTrue(receiver.b.getTask().isSuccessful());
        assertNull(receiver.b.getTask().getResult());

        // The job signals started and then blocks on release, so type 8 acts on a future that is
        // mid-run. Because finished[0] ends true while the future reports cancelled, the cancel
        // did not interrupt the running job.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        CountDownLatch started = new CountDownLatch(1), release = new CountDownLatch(1);
        boolean[] finished = {false};
        ScheduledFuture<?> future = executor.schedule(() -> { started.countDown(); release.await(); return finished[0] = true; }, 0, TimeUnit.SECONDS);
        started.await();
        complete(future, 8, Tasks.forResult(null));
        release.countDown();
        executor.shutdown();
        // Waiting for termination ensures finished[0] is read only after the job wrote it.
        executor.awaitTermination(5, TimeUnit.SECONDS);
        assertTrue(future.isCancelled() && finished[0]);
    }

    @Test
    public void eventStore()
    {
        f5.f_2 store = new f5.f_2(RuntimeEnvironment.getApplication());
        // A fixed clock makes the value written to last_metrics_upload_ms predictable: 42.
        store.b = () -> 42L;
        SQLiteDatabase db = store.a();
        db.execSQL("INSERT INTO log_event_dropped VALUES ('s', 1, 3)");
        db.execSQL("INSERT INTO transport_contexts VALUES ('cct', NULL, 0), ('fll', NULL, 2)");
        t1_2 holder = new t1_2();
        holder.u = store;
        // Type 4's c() reaches the store through holder.u. It clears log_event_dropped and then
        // writes the clock value into global_log_event_state.
        new CompletionCallback(holder, 4).c();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(42, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
        // A failing statement leaves the rows of the first one in place.
        db.execSQL("INSERT INTO log_event_dropped VALUES ('s', 1, 3)");
        db.execSQL("DROP TABLE global_log_event_state");
        assertThrows(RuntimeException.class, () -> new CompletionCallback(holder, 4).c());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));

        List<String> scheduled = new ArrayList<>();
        e9.a0_2 client = new e9.a0_2();
        client.c = store;
        client.d = new o5.k()
        {
            @Override
            public void I(y4.i_2 context, int attempt, boolean force)
            {
                scheduled.add(context.a + attempt + force);
            }
        };
        // Type 0 schedules each stored transport context through client.d.I with attempt 1 and
        // force false. The string joins name, attempt and flag, so cct with 1 and false gives
        // cct1false, and the list follows the rows in the order they were inserted.
        new CompletionCallback(client, 0).c();
        assertEquals(List.of("cct1false", "fll1false"), scheduled);
    }

    @Test
    public void keyReply() throws Exception
    {
        List<Boolean> told = new ArrayList<>();
        qa.c_2 channel = new qa.c_2();
        channel.b = (com.google.android.gms.internal.auth.s_2) told::add;
        for (Object reply : new Object[] {new JSONObject("{\"handled\":true}"), null, new JSONObject()})
        {
            // o() passes true only when the reply is a JSON object whose handled field is true; a
            // null reply and an object without the key both give false.
            new CompletionCallback(channel, 0).o(reply);
        }
        assertEquals(List.of(true, false, false), told);
    }

    @Test
    public void mediaHelpers()
    {
        // a() builds one entry per element of the int array; the entry at index 1 carries the
        // second element, 3, in its e field.
        ImmutableList infos = new CompletionCallback(new h2.k(), 0).a(1, new h1.u0_2(2), new int[] {4, 3});
        assertEquals(2, infos.size());
        assertEquals(3, ((h2.h_2) infos.get(1)).e);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        j3.h_2 writer = new j3.h_2(out);
        // With j at 100, the cue built from 0 and 50 writes nothing. The cue built from 60 and 40
        // is written as exactly the bytes s4.e_2.k gives for 40 and its text, and writer.c ends
        // with two entries.
        writer.j = 100;
        CompletionCallback cues = new CompletionCallback(writer, 11);
        cues.accept(new j3.a_2(List.of("early"), 0, 50));
        assertEquals(0, out.size());
        j3.a_2 late = new j3.a_2(List.of("late"), 60, 40);
        cues.accept(late);
        assertEquals(2, writer.c.size());
        assertArrayEquals(s4.e_2.k(40, List.of("late")), out.toByteArray());
        ImmutableList.Builder builder = ImmutableList.builder();
        // With an ImmutableList.Builder as target, accept() adds the same object rather than a
        // copy.
        new CompletionCallback(builder, 0).accept(late);
        assertSame(late, builder.build().get(0));

        g3.n_2 extractor = new g3.n_2();
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 2; i++)
        {
            // Two identical listeners show that every listener in extractor.L is called, each with
            // the same time and bytes.
            extractor.L.add((time, sei) -> seen.add(time + ":" + Arrays.toString(sei)));
        }
        k1.u_2 data = new k1.u_2(new byte[] {9, 6, 7});
        // Setting b to 1 starts the read past the first byte, 9, so both listeners receive [6, 7]
        // with time 5.
        data.b = 1;
        new CompletionCallback(extractor, 0).b(5, data);
        assertEquals(Collections.nCopies(2, "5:[6, 7]"), seen);
    }
}
