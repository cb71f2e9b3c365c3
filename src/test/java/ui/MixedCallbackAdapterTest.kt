/*
 * Covers the roles MixedCallbackAdapter plays, each chosen by the target passed to its constructor
 * and, where given, an integer kind. The roles are a cold flow that must stay on its collector's
 * context, a DataStore delegate, a Binder call and ProfileInstaller reporting. They also include
 * token results for AuthPlugin, fingerprint prompt states, a video event channel, texture attach
 * and detach, merging prepared media parts, and factory constructors. Each test builds a real or
 * minimal target, calls the adapter method for that role, and checks the target's state or the
 * calls it recorded.
 */
package ui

import ae.thetribe.the_tribe_eu_ma.R
import android.app.Activity
import android.content.*
import android.os.*
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller.*
import auth.*
import authclient.*
import authplugin.AuthPlugin
import authrequest.ParcelableRequest
import com.google.android.gms.tasks.TaskCompletionSource
import datastore.DataStoreProvider
import events.EventSinkHolder
import io.flutter.embedding.engine.renderer.k
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import media.Loader
import media.TrackGroupList
import messaging.MessageConnection
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import playback.MergedPeriod
import texture.TextureHolder
import textsupport.TextViewHelper
import tracks.TrackSet
import videoplayer.EventCodec
import java.io.IOException
import java.nio.ByteBuffer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MixedCallbackAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun flows() = runBlocking {
        // The block form emits in order, and the second form wraps an existing flow. Emitting from
        // inside withContext on another dispatcher breaks the flow's context rule, so collecting
        // throws IllegalStateException.
        assertEquals(listOf(1, 2), MixedCallbackAdapter { emit(1); emit(2) }.toList())
        assertEquals(listOf(3, 4), MixedCallbackAdapter(flowOf(3, 4), 2).toList())
        val other = MixedCallbackAdapter { withContext(Dispatchers.Default) { emit(5) } }
        assertTrue(runCatching { other.toList() }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun storeDelegate() = runBlocking {
        val store = DataStoreProvider(context, "delegate").store
        val adapter = MixedCallbackAdapter(store, 0)
        val key = intPreferencesKey("n")
        // Updates made through the adapter land in the wrapped store, so both data flows read 5.
        adapter.updateData { it.toMutablePreferences().apply { this[key] = 5 } }
        assertEquals(listOf(5, 5), listOf(store.data.first()[key], adapter.data.first()[key]))
    }

    @Test
    fun remoteCall() {
        var seen = ""
        val binder = object : Binder() {
            // The Binder checks the interface token and then records the code, the flags, and the
            // int and string that follow in the parcel.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("svc.IAuth")
                seen = "$code $flags ${data.readInt()} ${data.readString()}"
                return true
            }
        }
        val source = TaskCompletionSource<Any?>()
        // accept() sends a transaction with code 1 and flags 1 that writes 1 and then the string
        // req. It completes the source with a null result once the call returns.
        MixedCallbackAdapter(ParcelableRequest("req"), 0).accept(AuthClient(AuthServiceProxy(binder, "svc.IAuth")), source)
        assertEquals("1 1 1 req", seen)
        assertTrue(source.task.isSuccessful && source.task.result == null)
    }

    @Test
    fun profileInstallReport() {
        val receiver = object : ProfileInstallReceiver() {
            // onResultReceived logs the code under the ProfileInstaller tag and sets it as the
            // ordered broadcast's result code, which is how the final receiver, last, sees it.
            override fun onReceive(c: Context, i: Intent?) {
                val code = i!!.getIntExtra("code", 0)
                MixedCallbackAdapter(this, 0).onResultReceived(code, IOException("disk").takeIf { code == RESULT_IO_EXCEPTION })
            }
        }
        context.registerReceiver(receiver, IntentFilter("report"), Context.RECEIVER_NOT_EXPORTED)
        val codes = mutableListOf<Int>()
        val last = object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { codes += resultCode }
        }
        for (code in listOf(RESULT_INSTALL_SUCCESS, RESULT_IO_EXCEPTION)) {
            context.sendOrderedBroadcast(Intent("report").putExtra("code", code), null, last, null, 0, null, null)
            // Idling the main looper delivers each ordered broadcast to both receivers before the
            // next one is sent.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // onDiagnosticReceived writes its own log entry without any broadcast. The log types are
        // Log.DEBUG (3) for success and the diagnostic, and Log.ERROR (6) with the throwable for
        // the IO failure.
        MixedCallbackAdapter(receiver, 0).onDiagnosticReceived()
        assertEquals(listOf(RESULT_INSTALL_SUCCESS, RESULT_IO_EXCEPTION), codes)
        assertEquals(
            listOf("3 RESULT_INSTALL_SUCCESS null", "6 RESULT_IO_EXCEPTION disk", "3 DIAGNOSTIC_PROFILE_IS_COMPRESSED null"),
            ShadowLog.getLogsForTag("ProfileInstaller").map { "${it.type} ${it.msg} ${it.throwable?.message}" })
    }

    @Test
    fun tokenResult() {
        val outcomes = mutableListOf<Any?>()
        val result = object : AuthPlugin.Result {
            override fun success(value: Any?) { outcomes += value }
            override fun error(code: String, message: String?, details: Any?) { outcomes += "$code $message" }
        }
        val plugin = AuthPlugin(result)
        val adapter = MixedCallbackAdapter(plugin, 0)
        // A successful reply reaches success() as a map of the three tokens, a null refresh token
        // included. pendingResult is set again before the failure, which is reported as error code
        // token_failed with the grant error and description in the message.
        adapter.onTokenResult(TokenReply("at", "id", null), null)
        plugin.pendingResult = result
        adapter.onTokenResult(null, AuthFailure("invalid_grant", "expired"))
        assertEquals(listOf(mapOf("accessToken" to "at", "idToken" to "id", "refreshToken" to null),
            "token_failed Failed to get token: [error: invalid_grant, description: expired]"), outcomes)
    }

    @Test
    fun fingerprintPrompt() {
        val fragment = FingerprintPromptFragment()
        Robolectric.buildActivity(Activity::class.java).setup().get().fragmentManager
            .beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = MixedCallbackAdapter(fragment, 0)
        val looper = shadowOf(Looper.getMainLooper())
        // shown() captures the icon's resource id, the prompt state and the message color, so one
        // comparison checks all three.
        fun shown() = listOf(shadowOf(fragment.iconView.drawable).createdFromResId,
            fragment.fingerprintState.state, fragment.messageView.currentTextColor)
        adapter.onChanged(1)
        assertEquals(listOf(R.drawable.fingerprint_dialog_fp_icon, 1, fragment.normalColor), shown())
        looper.idleFor(Duration.ofMillis(1500))
        adapter.onChanged(2)
        assertEquals(listOf(R.drawable.fingerprint_dialog_error, 2, fragment.errorColor), shown())
        // State 0 keeps the error icon and state 2 but restores the normal color. The view then
        // hides exactly 2000 ms later: after 1999 ms it is still visible, and one more millisecond
        // hides it.
        adapter.onChanged(0)
        assertEquals(listOf(R.drawable.fingerprint_dialog_error, 2, fragment.normalColor), shown())
        looper.idleFor(Duration.ofMillis(1999))
        assertEquals(View.VISIBLE, fragment.view!!.visibility)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(View.GONE, fragment.view!!.visibility)
    }

    @Test
    fun videoEventChannel() {
        val handlers = HashMap<String, (ByteBuffer, (ByteBuffer?) -> Unit) -> Unit>()
        // The fake messenger only records each handler under its channel name, so the test can
        // invoke it directly.
        val messenger = object : MessageConnection {
            override fun send(channel: String, message: ByteBuffer?) {}
            override fun setMessageHandler(channel: String, handler: (ByteBuffer, (ByteBuffer?) -> Unit) -> Unit) {
                handlers[channel] = handler
            }
        }
        val name = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents"
        // An empty suffix registers the bare channel name, and a nonempty one appends a dot and
        // the suffix. The returned adapter's target is the EventSinkHolder.
        MixedCallbackAdapter.setUpEventChannel(messenger, "")
        val holder = MixedCallbackAdapter.setUpEventChannel(messenger, "1").target as EventSinkHolder
        assertEquals(setOf(name, "$name.1"), handlers.keys)
        val codec = EventCodec.instance
        var reply: ByteBuffer? = null
        // A listen call is answered with an encoded null success and installs a sink in the
        // holder; cancel then clears it.
        handlers.getValue("$name.1")(codec.encodeCall("listen", null)) { reply = it }
        assertEquals(codec.encodeSuccess(null), reply)
        assertNotNull(holder.sink)
        handlers.getValue("$name.1")(codec.encodeCall("cancel", null)) { reply = it }
        assertNull(holder.sink)
    }

    @Test
    fun textureListener() {
        val holder = TextureHolder()
        val key = k()
        val adapter = MixedCallbackAdapter(holder, 0)
        // onAttached stores the given object as holder.renderer, and onDetached sets it back to
        // null.
        adapter.onAttached(key)
        assertSame(key, holder.renderer)
        adapter.onDetached()
        assertNull(holder.renderer)
    }

    @Test
    fun mergedPeriod() {
        val got = mutableListOf<Any>()
        val callback = object : MergedPeriod.Callback {
            override fun onContinueLoadingRequested(selectionBean: Loader) { got += selectionBean }
            override fun onPrepared(period: MergedPeriod) {
                val groups = period.trackGroups!!
                got += (0 until groups.length).joinToString { groups.get(it)!!.id }
            }
        }
        val parts = listOf(listOf("a", "b"), listOf("c", "d", "e"))
            .map { ids -> MergedPeriod.Part(TrackGroupList(ids.map { TrackSet(it) }.toTypedArray())) }
        val period = MergedPeriod(callback, parts)
        val adapter = MixedCallbackAdapter(period, 0)
        parts[0].prepared = true
        // With only the first part prepared nothing is published. Once every part is prepared, the
        // period concatenates their track groups in part order and calls onPrepared, which gives
        // a, b, c, d, e.
        adapter.onPartPrepared()
        assertTrue(got.isEmpty() && period.trackGroups == null)
        parts[1].prepared = true
        adapter.onPartPrepared()
        // onContinueLoadingRequested passes the period itself on to the callback.
        adapter.onContinueLoadingRequested(period)
        assertEquals(listOf("a, b, c, d, e", period), got)
    }

    @Test
    fun factories() {
        // The int constructor picks a map type: 11 gives a plain HashMap and 3 a LinkedHashMap in
        // access order. That is why reading a moves it after b.
        assertEquals(HashMap::class.java, MixedCallbackAdapter(11).target!!.javaClass)
        @Suppress("UNCHECKED_CAST")
        val map = MixedCallbackAdapter(3).target as LinkedHashMap<String, Int>
        map["a"] = 1
        map["b"] = 2
        map["a"]
        assertEquals(listOf("b", "a"), map.keys.toList())
        val view = TextView(context)
        // A TextView yields kind 14 and a TextViewHelper that wraps the same view.
        val adapter = MixedCallbackAdapter(view)
        assertEquals(14, adapter.kind)
        assertSame(view, (adapter.target as TextViewHelper).view)
    }
}
