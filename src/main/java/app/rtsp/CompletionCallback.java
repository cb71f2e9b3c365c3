/*
 * Dispatches callbacks from several interfaces onto one stored target. The type field chooses the
 * branch in accept, c and onComplete, while a, b and o ignore it. Each branch casts target to the
 * class it expects, so a callback whose type does not match its target fails with
 * ClassCastException when that branch runs. onComplete turns a finished Task into a call on a
 * ja.s_2 result for every type except 6, 7 and 8. c runs either a database transaction or a
 * scheduling loop. The class keeps no state beyond the two final fields set in the constructor.
 */
package app.rtsp;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.t1_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public final class CompletionCallback implements ea.c_2, g5.b_2, OnCompleteListener, l1.t_2, h2.o_2, k1.h_2
{
    /**
     * Branch selector, read on every call. The values tested are 4, 6, 7, 8, 11 and 13 to 28, and
     * any other value takes the default branch of each switch.
     */
    public final int type;
    /**
     * Receiver of the work. Its expected class depends on type and on which method is called, and
     * it is cast anew on each call.
     */
    public final Object target;

    public CompletionCallback(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    /**
     * Reads target as h2.k without any type check, so this works only for callbacks whose target
     * is that class. For example, with group.a = 3 the list holds three h2.h_2 objects for indices
     * 0, 1 and 2, paired with support[0], support[1] and support[2]. With group.a = 0 the list is
     * empty.
     */
    @Override
    public ImmutableList a(int rendererIndex, h1.u0_2 group, int[] support)
    {
        h2.k parameters = (h2.k) target;
        ImmutableList.Builder builder = ImmutableList.builder();

        // One entry is made per index below group.a, so support needs at least group.a elements.
        for (int index = 0; index < group.a; ++index)
        {
            builder.add(new h2.h_2(rendererIndex, group, index, parameters, support[index]));
        }

        return builder.build();
    }

    @Override
    public void accept(Object value)
    {
        // Type 11 feeds a cue to a j3.h_2. Every other type treats target as an
        // ImmutableList.Builder and appends value, which must be a j3.a_2 or the cast throws.
        switch (type)
        {
            case 11:
                j3.h_2 sampleWriter = (j3.h_2) target;
                j3.a_2 cues = (j3.a_2) value;

                // The entry takes cues.b plus the value s4.e_2.k derives from cues.c and cues.a.
                // It is built once and shared by the list add and the f call below.
                j3.g_2 entry = new j3.g_2(cues.b, s4.e_2.k(cues.c, cues.a));

                // The entry is always appended to sampleWriter.c, even when it is not passed on to
                // f.
                sampleWriter.c.add(entry);
                long j = sampleWriter.j;
                // -9223372036854775807 is Long.MIN_VALUE + 1. When j equals it, every entry
                // reaches f; otherwise only entries with cues.d at or past j do. For example, j =
                // 1000 passes an entry with d = 1500 and holds back one with d = 500.
                if (j == -9223372036854775807L || cues.d >= j)
                {
                    sampleWriter.f(entry);
                }

                break;
            default:
                ((ImmutableList.Builder)target).add((j3.a_2) value);
        }
    }

    @Override
    public void b(long timeUs, k1.u_2 data) {
        // Ignores type and forwards both arguments, with the target's L field, to m2.b_2.f, so
        // target must be a g3.n_2.
        m2.b_2.f(timeUs, data, ((g3.n_2)target).L);
    }

    @Override
    public Object c() {
        // Type 4 rewrites two log tables in one transaction. Every other type walks transport
        // contexts and hands each to the scheduler. Both paths return null.
        switch (type)
        {
            case 4:
                // The helper is reached through the u field of a t1_2 target and cast to f5.f_2.
                f5.f_2 databaseHelper = (f5.f_2) ((t1_2) target).u;
                SQLiteDatabase sqLiteDatabase = databaseHelper.a();
                // Both statements share one transaction, so a failure in either leaves neither
                // applied. setTransactionSuccessful is reached only after both execute, and
                // endTransaction in finally then commits or rolls back.
                sqLiteDatabase.beginTransaction();
                try {
                    // Removes every row of log_event_dropped; there is no WHERE clause.
                    sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    // Sets last_metrics_upload_ms on every row of global_log_event_state to
                    // whatever databaseHelper.b.j() returns at this moment.
                    sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + databaseHelper.b.j()).execute();
                    sqLiteDatabase.setTransactionSuccessful();
                    // Returning inside try still runs the finally block, so the transaction has
                    // ended before the caller sees null.
                    return null;
                } finally {
                    sqLiteDatabase.endTransaction();
                }
            default:
                    e9.a0_2 uploader = (e9.a0_2) target;
                    // Contexts come from uploader.c, queried with an e9.r_2 built from 3. An empty
                    // iterable means nothing is scheduled.
                    final Iterable<y4.i_2> transportContexts = (Iterable<y4.i_2>) ((f5.f_2) uploader.c).c(new e9.r_2(3));
                    for (final y4.i_2 transportContext : transportContexts) {
                        o5.k scheduler = (o5.k) uploader.d;
                        // Each context is passed with the same two arguments, 1 and false.
                        scheduler.I(transportContext, 1, false);
                    }
        }

        return null;
    }

    /**
     * Ignores type; target must be a qa.c_2. A null reply gives false. A JSONObject gives its
     * handled value. A missing or non-boolean handled entry logs the error and also gives false. A
     * reply of any other class fails the cast with ClassCastException, which is not caught here.
     */
    @Override
    public void o(Object reply)
    {
        qa.c_2 keyEventChannel = (qa.c_2)target;

        boolean handledValue = false;
        if (reply != null)
        {
            try
            {
                handledValue = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException jsonException)
            {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + jsonException);
            }
        }
        // The answer goes to keyEventChannel.b through f on the null and parse-failure paths as
        // well, so every reply that reaches this point is answered.
        com.google.android.gms.internal.auth.s_2 responder = (com.google.android.gms.internal.auth.s_2) keyEventChannel.b;
        responder.f(handledValue);
    }

    @Override
    public void onComplete(Task task)
    {
        String email = null;
        ja.s_2 result;

        // Types 6, 7 and 8 act on target without looking at the task's outcome. Every other type,
        // default included, completes a ja.s_2 from the task.
        switch (type)
        {
            case 6:

                // Passes the stored Intent to e9.j0_2.c whether the task succeeded or failed.
                e9.j0_2.c((Intent) target);
                break;

            case 7:

                e9.l0_2 receiver = (e9.l0_2) target;
                // Completes receiver.b with null through trySetResult, regardless of the task's
                // result.
                receiver.b.trySetResult(null);
                break;

            case 8:

                ScheduledFuture future = (ScheduledFuture) target;
                // The false argument means a future that is already running is not interrupted.
                future.cancel(false);
                break;

            case 13:

                result = (ja.s_2) target;
                // Cases from 13 onward share one shape. Success completes the result, either with
                // no value through b() or with a converted result through c(). Failure passes the
                // task's exception through a.a_2.V to a().
                if (task.isSuccessful())
                {
                    result.b();
                }
                else
                {
                    result.a(a.a_2.V(task.getException()));
                }

                break;

            case 14:

                result = (ja.s_2) target;
                // Types 14, 15, 16, 19, 21, 22, 25, 28 and the default all cast the task result to
                // l8.m0_2 before o_2.N converts it. A result of another class throws
                // ClassCastException inside this listener.
                if (task.isSuccessful())
                {
                    result.c(com.google.android.gms.internal.auth.o_2.N((l8.m0_2) task.getResult()));
                }
                else
                {
                    result.a(a.a_2.V(task.getException()));
                }

                break;
            case 15:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    result.c(com.google.android.gms.internal.auth.o_2.N((l8.m0_2) task.getResult()));
                } else
                {
                    result.a(a.a_2.V(task.getException()));
                }

                break;
            case 16:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    result.c(com.google.android.gms.internal.auth.o_2.N((l8.m0_2) task.getResult()));
                } else
                {
                   result.a(a.a_2.V(task.getException()));
                }

                break;
            case 17:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    // Like 13, types 17, 23, 24 and 26 complete with no value and ignore whatever
                    // the task returned.
                    result.b();
                }
                else
                {
                    result.a(a.a_2.V(task.getException()));
                }
                break;

            case 18:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    // Type 18 hands the task's String result to c() without conversion, so a null
                    // result is passed on as null.
                    final String userEmail = (String)task.getResult();
                    result.c(userEmail);
                }
                else
                {
                   result.a(a.a_2.V(task.getException()));
                }

                break;
            case 19:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    result.c(com.google.android.gms.internal.auth.o_2.N((l8.m0_2) task.getResult()));
                }
                else
                {
                    result.a(a.a_2.V(task.getException()));
                }

                break;
            case 20:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    final l8.l0_2 actionCodeResult = (l8.l0_2) task.getResult();
                    final int requestType = actionCodeResult.a;

                    ja.p_2 operation = null;
                    // Only 0, 1, 2, 4, 5 and 6 map to an operation. A value of 3, or any other
                    // unlisted value, leaves operation null and so reaches the else branch below.
                    switch (requestType)
                    {
                        default:
                            break;

                        case 0:
                            operation = ja.p_2.PASSWORD_RESET;
                            break;
                        case 1:
                            operation = ja.p_2.VERIFY_EMAIL;
                            break;
                        case 2:
                            operation = ja.p_2.RECOVER_EMAIL;
                            break;
                        case 4:
                            operation = ja.p_2.EMAIL_SIGN_IN;
                            break;
                        case 5:
                            operation = ja.p_2.VERIFY_AND_CHANGE_EMAIL;
                            break;
                        case 6:
                            operation = ja.p_2.REVERT_SECOND_FACTOR_ADDITION;
                            break;
                    }

                    final k8.a_2 actionCodeURL = actionCodeResult.b;
                    String newEmail;

                    // For types 0 and 1 with a URL, the single address comes from
                    // actionCodeURL.a() and newEmail stays null.
                    if (actionCodeURL != null && (requestType == 1 || requestType == 0))
                    {
                        email = actionCodeURL.a();
                        newEmail = null;
                    }
                    else if (requestType != 2 && requestType != 5)
                    {
                        // Types 0 and 1 without a URL, and every type other than 0, 1, 2 and 5,
                        // leave both addresses null.
                        newEmail = null;
                    }
                    else
                    {
                        // Types 2 and 5 need the URL to be present and to be an l8.i0_2. A null
                        // URL throws NullPointerException, and another subclass throws
                        // ClassCastException. For example, type 5 yields email from field a and
                        // newEmail from field b.
                        Objects.requireNonNull(actionCodeURL);
                        final l8.i0_2 emailActionCodeURLData = (l8.i0_2)actionCodeURL;
                        email = emailActionCodeURLData.a;
                        newEmail = emailActionCodeURLData.b;
                    }

                    // Both addresses are stored even when null. For type 4 or 6, both stay null
                    // while operation is still set.
                    final ja.x_2 actionCodeData = new ja.x_2();

                    actionCodeData.a = email;
                    actionCodeData.b = newEmail;

                    ja.w_2 actionCodeInfo = new ja.w_2();

                    // For type 3, for example, operation is null, so the info object built above
                    // is discarded.
                    if (operation != null)
                    {
                        actionCodeInfo.a = operation;
                        actionCodeInfo.b = actionCodeData;
                        result.c(actionCodeInfo);
                    }
                    else
                    {
                        // On this path the result is completed neither with a value nor with an
                        // error.
                        p1.c_2.h("Nonnull field \"operation\" is null.");
                    }
                }
                else
                {
                   result.a(a.a_2.V(task.getException()));
                }

                break;

            case 21:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    result.c(com.google.android.gms.internal.auth.o_2.N((l8.m0_2) task.getResult()));
                }
                else
                {
                    result.a(a.a_2.V(task.getException()));
                }

                break;

            case 22:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    result.c(com.google.android.gms.internal.auth.o_2.N((l8.m0_2) task.getResult()));
                }
                else
                {
                   result.a(a.a_2.V(task.getException()));
                }

                break;

            case 23:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    result.b();
                }
                else
                {
                   result.a(a.a_2.V(task.getException()));
                }

                break;

            case 24:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    result.b();
                }
                else
                {
                   result.a(a.a_2.V(task.getException()));
                }

                break;
            case 25:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    result.c(com.google.android.gms.internal.auth.o_2.N((l8.m0_2) task.getResult()));
                }
                else
                {
                    result.a(a.a_2.V(task.getException()));
                }

                break;
            case 26:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    result.b();
                }
                else
                {
                   result.a(a.a_2.V(task.getException()));
                }

                break;
            case 27:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    // Type 27 completes with field a of the l8.k result rather than with the whole
                    // object.
                    final l8.k tokenResult = (l8.k) task.getResult();
                    result.c(tokenResult.a);
                }
                else
                {
                   result.a(a.a_2.V(task.getException()));
                }

                break;
            case 28:

                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    result.c(com.google.android.gms.internal.auth.o_2.N((l8.m0_2) task.getResult()));
                }
                else
                {
                   result.a(a.a_2.V(task.getException()));
                }

                break;
            default:

                // Any type number not listed above lands here and takes the same conversion path
                // as type 14, so its target must also be a ja.s_2.
                result = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    result.c(com.google.android.gms.internal.auth.o_2.N((l8.m0_2) task.getResult()));
                }
                else
                {
                   result.a(a.a_2.V(task.getException()));
                }

                break;
        }
    }
}
