package app.rtsp;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.t1_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import m7.y0_2;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public
final class CompletionCallback implements ea.c_2, g5.b_2, OnCompleteListener, l1.t_2, h2.o_2, k1.h_2
{
    /**
     * type picks the branch in each callback. target must have the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int type;
    public final Object target;

    public CompletionCallback(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public y0_2 a(int p0, h1.u0_2 p1, int[] p2)
    {
        h2.k selectionOverride = (h2.k) target;
        m7.f0_2 builder = m7.i0_2.n();

        // One entry is made per index below p1.a, so p2 needs at least p1.a elements.
        for (int index = 0; index < p1.a; ++index)
        {
            builder.b(new h2.h_2(p0, p1, index, selectionOverride, p2[index]));
        }

        return builder.f();
    }

    @Override
    public void accept(Object p1)
    {
        switch (type)
        {
            case 11:
                j3.h_2 cuesWithDurationCallback = (j3.h_2) target;
                j3.a_2 cuesWithDurationCue = (j3.a_2)p1;
                long cuesWithDurationStartTimeUs = cuesWithDurationCue.b;
                byte[] cuesWithDurationPayloadCues = s4.e_2.k(cuesWithDurationCue.c, cuesWithDurationCue.a);

                j3.g_2 entry = new j3.g_2(cuesWithDurationStartTimeUs, cuesWithDurationPayloadCues);

                // Every cue is stored in c. It is passed to f immediately only when j is unset or
                // d is at least j.
                cuesWithDurationCallback.c.add(entry);
                long j = cuesWithDurationCallback.j;
                if (j == -9223372036854775807L || cuesWithDurationCue.d >= j)
                {
                    cuesWithDurationCallback.f(entry);
                }

                break;
            default:
                ((m7.f0_2)target).b((j3.a_2) p1);
        }
    }

    @Override
    public void b(long p1, k1.u_2 p2) {
        m2.b_2.f(p1, p2, ((g3.n_2)target).L);
    }

    @Override
    public Object c() {
        switch (type)
        {
            case 4:
                f5.f_2 databaseHelper = (f5.f_2) ((t1_2) target).u;
                SQLiteDatabase sqLiteDatabase = databaseHelper.a();
                // Both statements commit together or not at all. If either throws,
                // setTransactionSuccessful is skipped and the finally block ends the transaction
                // without committing.
                sqLiteDatabase.beginTransaction();
                try {
                    sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + databaseHelper.b.j()).execute();
                    sqLiteDatabase.setTransactionSuccessful();
                    return null;
                } finally {
                    sqLiteDatabase.endTransaction();
                }
            default:
                    e9.a0_2 v2LocalClient = (e9.a0_2) target;
                    final Iterable<y4.i_2> persistedInstallationIterable = (Iterable<y4.i_2>) ((f5.f_2) v2LocalClient.c).c(new e9.r_2(3));
                    for (final y4.i_2 persistedInstallation : persistedInstallationIterable) {
                        o5.k dataCollectionHelper = (o5.k) v2LocalClient.d;
                        dataCollectionHelper.I(persistedInstallation, 1, false);
                    }
        }

        return null;
    }

    @Override
    public void o(Object command)
    {
        qa.c_2 keyEventChannel = (qa.c_2)target;

        boolean handledValue = false;
        // A null reply counts as not handled. So does a reply without a boolean "handled" field;
        // the JSON error is logged and not thrown.
        if (command != null)
        {
            try
            {
                handledValue = ((JSONObject)command).getBoolean("handled");
            } catch (JSONException jsonException)
            {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + jsonException);
            }
        }
        com.google.android.gms.internal.auth.s_2 onTaskComplete = ((com.google.android.gms.internal.auth.s_2)keyEventChannel.b);
        onTaskComplete.f(handledValue);
    }

    @Override
    public void onComplete(Task task)
    {
        String email = null;
        ja.s_2 taskCompletionSource;

        switch (type)
        {
            case 6:

                Intent intent2 = (Intent)target;
                e9.j0_2.c(intent2);
                break;

            case 7:

                e9.l0_2 v2LocalReceiver = (e9.l0_2)target;
                v2LocalReceiver.b.trySetResult(null);
                break;

            case 8:

                ScheduledFuture scheduledFutureReference = (ScheduledFuture) target;
                boolean mayInterruptIfRunning = false;
                // Cancels the scheduled future without interrupting it if it is already running.
                scheduledFutureReference.cancel(mayInterruptIfRunning);
                break;

            case 13:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t8 = ja.e_2.t;
                // Cases from 13 onward share one shape. Success completes the source, either with
                // no value through b() or with a converted result through c(). Failure passes the
                // task's exception through a.a_2.V to a().
                if (task.isSuccessful())
                {
                    taskCompletionSource.b();
                }
                else
                {
                    final Exception exception10 = task.getException();
                    taskCompletionSource.a(a.a_2.V(exception10));
                }

                break;

            case 14:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t11 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    l8.m0_2 result11 = (l8.m0_2)task.getResult();
                    taskCompletionSource.c(com.google.android.gms.internal.auth.o_2.N(result11));
                }
                else
                {
                    final Exception exception16 = task.getException();
                    taskCompletionSource.a(a.a_2.V(exception16));
                }

                break;
            case 15:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t12 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    final l8.m0_2 result12 = (l8.m0_2)task.getResult();
                    taskCompletionSource.c(com.google.android.gms.internal.auth.o_2.N(result12));
                } else
                {
                    final Exception exception18 = task.getException();
                    taskCompletionSource.a(a.a_2.V(exception18));
                }

                break;
            case 16:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t14 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    final l8.m0_2 result14 = (l8.m0_2)task.getResult();
                    taskCompletionSource.c(com.google.android.gms.internal.auth.o_2.N(result14));
                } else
                {
                   final Exception exception20 = task.getException();
                   taskCompletionSource.a(a.a_2.V(exception20));
                }

                break;
            case 17:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t18 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    taskCompletionSource.b();
                }
                else
                {
                    final Exception exception22 = task.getException();
                    taskCompletionSource.a(a.a_2.V(exception22));
                }
                break;

            case 18:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t20 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    final String userEmail = (String)task.getResult();
                    taskCompletionSource.c(userEmail);
                }
                else
                {
                   final Exception exception24 = task.getException();
                   taskCompletionSource.a(a.a_2.V(exception24));
                }

                break;
            case 19:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t21 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    final l8.m0_2 result21 = (l8.m0_2)task.getResult();
                    taskCompletionSource.c(com.google.android.gms.internal.auth.o_2.N(result21));
                }
                else
                {
                    final Exception exception26 = task.getException();
                    taskCompletionSource.a(a.a_2.V(exception26));
                }

                break;
            case 20:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t23 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    final l8.l0_2 result3 = (l8.l0_2)task.getResult();
                    final int requestType = result3.a;

                    ja.p_2 operation = null;
                    // Request type 3, and any value outside 0 to 6, leaves operation null, so no
                    // result is delivered below.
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

                    final k8.a_2 actionCodeURL = result3.b;
                    String newEmail;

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
                        // Types 2 and 5 read the old and new address from the URL data. A missing
                        // URL throws, and a URL that is not l8.i0_2 fails the cast.
                        Objects.requireNonNull(actionCodeURL);
                        final l8.i0_2 emailActionCodeURLData = (l8.i0_2)actionCodeURL;
                        email = emailActionCodeURLData.a;
                        newEmail = emailActionCodeURLData.b;
                    }

                    final ja.x_2 actionCodeInfo = new ja.x_2();

                    actionCodeInfo.a = email;
                    actionCodeInfo.b = newEmail;

                    ja.w_2 result4 = new ja.w_2();

                    if (operation != null)
                    {
                        result4.a = operation;
                        result4.b = actionCodeInfo;
                        taskCompletionSource.c(result4);
                    }
                    else
                    {
                        // On this path taskCompletionSource is completed neither with a result nor
                        // with an error.
                        p1.c_2.h("Nonnull field \"operation\" is null.");
                    }
                }
                else
                {
                   final Exception exception28 = task.getException();
                   taskCompletionSource.a(a.a_2.V(exception28));
                }

                break;

            case 21:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t25 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    final l8.m0_2 result25 = (l8.m0_2)task.getResult();
                    taskCompletionSource.c(com.google.android.gms.internal.auth.o_2.N(result25));
                }
                else
                {
                    final Exception exception30 = task.getException();
                    taskCompletionSource.a(a.a_2.V(exception30));
                }

                break;

            case 22:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t27 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    final l8.m0_2 v1SignIn = (l8.m0_2)task.getResult();
                    taskCompletionSource.c(com.google.android.gms.internal.auth.o_2.N(v1SignIn));
                }
                else
                {
                   final Exception exception32 = task.getException();
                   taskCompletionSource.a(a.a_2.V(exception32));
                }

                break;

            case 23:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t29 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    taskCompletionSource.b();
                }
                else
                {
                   final Exception exception34 = task.getException();
                   taskCompletionSource.a(a.a_2.V(exception34));
                }

                break;

            case 24:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t31 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    taskCompletionSource.b();
                }
                else
                {
                   final Exception exception36 = task.getException();
                   taskCompletionSource.a(a.a_2.V(exception36));
                }

                break;
            case 25:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t33 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    final l8.m0_2 result31 = (l8.m0_2)task.getResult();
                    taskCompletionSource.c(com.google.android.gms.internal.auth.o_2.N(result31));
                }
                else
                {
                    final Exception exception38 = task.getException();
                    taskCompletionSource.a(a.a_2.V(exception38));
                }

                break;
            case 26:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t35 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    taskCompletionSource.b();
                }
                else
                {
                   final Exception exception40 = task.getException();
                   taskCompletionSource.a(a.a_2.V(exception40));
                }

                break;
            case 27:

                taskCompletionSource = (ja.s_2) target;
                final HashMap t37 = ja.e_2.t;
                if (task.isSuccessful())
                {
                    final l8.k gmsCoreGetOobCodeVerifyClientIDResult = (l8.k)task.getResult();
                    // Only field a of the result is delivered.
                    taskCompletionSource.c(gmsCoreGetOobCodeVerifyClientIDResult.a);
                }
                else
                {
                   final Exception exception42 = task.getException();
                   taskCompletionSource.a(a.a_2.V(exception42));
                }

                break;
            case 28:

                taskCompletionSource = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    final l8.m0_2 result36 = (l8.m0_2)task.getResult();
                    taskCompletionSource.c(com.google.android.gms.internal.auth.o_2.N(result36));
                }
                else
                {
                   final Exception exception44 = task.getException();
                   taskCompletionSource.a(a.a_2.V(exception44));
                }

                break;
            default:

                taskCompletionSource = (ja.s_2) target;
                if (task.isSuccessful())
                {
                    final l8.m0_2 result37 = (l8.m0_2)task.getResult();
                    taskCompletionSource.c(com.google.android.gms.internal.auth.o_2.N(result37));
                }
                else
                {
                   final Exception exception46 = task.getException();
                   taskCompletionSource.a(a.a_2.V(exception46));
                }

                break;
        }
    }
}
