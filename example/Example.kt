/*
 * Exercises each component once, the way its caller would, inside Robolectric's sandboxed Android
 * runtime, and prints one numbered line of the state each step leaves behind. Small helpers build
 * parcels that are already rewound for reading. Other helpers attach CompletionCallback listeners
 * that run inline, so every task result is recorded before the next statement runs. The steps
 * share the application context, the main looper, ShadowLog, and Robolectric's databases and
 * preferences. An exception in any step other than the flow check ends the whole run.
 */
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.DatabaseUtils
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.profileinstaller.ProfileInstallReceiver
import app.parcel.CredentialOptions
import app.parcel.ParcelCreator
import app.parcel.TokenRecord
import app.rtsp.*
import auth.AuthFailure
import authclient.AuthClient
import authclient.AuthServiceProxy
import authplugin.AuthPlugin
import authrequest.ParcelableRequest
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.internal.firebase_auth_api.t1_2
import com.google.android.gms.internal.firebase_auth_api.va_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.ImmutableList
import datastore.DataStoreProvider
import events.EventSinkHolder
import fido.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import media.Loader
import media.TrackGroupList
import messaging.MessageConnection
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import playback.MergedPeriod
import texture.TextureHolder
import tracks.TrackSet
import ui.FingerprintPromptFragment
import ui.MixedCallbackAdapter
import videoplayer.EventCodec
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

// The start: does each host's part for every job (builds the input, calls the project's class as
// its host would) and prints one line per job with what came back.
@RunWith(RobolectricTestRunner::class)
class Example {
    /**
     * The Robolectric application. The stores, receivers and system services below all come from
     * it, so state written in one step is visible to later ones.
     */
    private val context = RuntimeEnvironment.getApplication()

    // The Dart-side result the auth plugin host hands in.
    private class DartResult : ArrayList<Any?>(), ja.s_2 {
        // Records each callback in arrival order and turns errors into text, so step 4 can index
        // results by the order in which the tasks were completed.
        override fun a(error: Throwable) { add("error: ${error.message}") }
        override fun b() { add("done") }
        override fun c(value: Any?) { add(value) }
    }

    /**
     * Writes the value and rewinds to position 0. Without the rewind, a creator would start
     * reading after the data just written.
     */
    private fun parcel(value: Parcelable): Parcel =
        Parcel.obtain().apply { value.writeToParcel(this, 0); setDataPosition(0) }

    /**
     * Writes the strings in order, nulls included, and rewinds. Readers sharing one parcel take
     * the strings in that same order.
     */
    private fun strings(vararg values: String?): Parcel =
        Parcel.obtain().apply { values.forEach { writeString(it) }; setDataPosition(0) }

    @Suppress("UNCHECKED_CAST")
    private fun complete(target: Any, type: Int, task: Task<*>) =
        (task as Task<Any?>).addOnCompleteListener({ it.run() }, CompletionCallback(target, type))

    /**
     * Lets a step feed per-track RTP timings to the period's format listener without a live
     * session.
     */
    private fun updateTracks(period: RtspMediaPeriod, vararg infos: RtspTrackInfo) {
        val list = ImmutableList.builder<RtspTrackInfo>()
        infos.forEach { list.add(it) }
        period.formatListener.onTracksUpdated(0, list.build())
    }

    @Test
    fun run() {
        // Every nested part is filled and some extension slots are left null, so the printed
        // fields show what the request's creator restores from the request's own parcel output.
        val request = PublicKeyCredentialRequest(RelyingPartyInfo("rp", "Party", "hash"),
            UserEntity("ann", "Ann", "icon", "id".toByteArray()), "ch".toByteArray(),
            arrayListOf(CredentialFilter(0xff00, "i")), 1.5,
            arrayListOf(AuthenticatorFilter("rp", "c".toByteArray(), arrayListOf(Transport.HYBRID))),
            ClientOptions("s", true, "o", "top"), 300, PublicKeyParams("public-key", "ES256"), null,
            AuthenticationExtensions(null, null, null, UserVerification(true), TimeoutOption(30), null, null,
                AppIdOption("app"), null, null))
        val read = PublicKeyCredentialRequest.CREATOR.createFromParcel(parcel(request)) as PublicKeyCredentialRequest
        println("1 credential request: rp=${read.relyingParty.name} user=${read.user.name} timeout=${read.timeout} " +
            "transports=${read.authenticatorFilter[0].transport} appid=${read.extensions.appid.appId} entropyMode=${read.entropyMode}")

        // Five creators read from one parcel in turn. The last ErrorLogger entry is printed next
        // to their results.
        val named = strings("hybrid", "usb", "platform", "packed", "wifi")
        println("2 named values: ${Transport.CREATOR.createFromParcel(named)} ${TransportId.CREATOR.createFromParcel(named)} " +
            "${Attachment.CREATOR.createFromParcel(named)} ${Format.CREATOR.createFromParcel(named)} " +
            "${Scope.CREATOR.createFromParcel(named)} (logged: ${ShadowLog.getLogsForTag("ErrorLogger").last().msg})")

        // A TokenRecord parcel laid out by hand as name then code, the same order its
        // writeToParcel uses.
        val token = TokenRecord.CREATOR.createFromParcel(Parcel.obtain().apply { writeString("t"); writeInt(4); setDataPosition(0) }) as TokenRecord
        // Only three fields are set. The other lists and the items array stay null and are written
        // as null markers.
        val options = CredentialOptions().apply { activeKeys = arrayListOf("a"); itemIndex = 2; records = arrayListOf(token) }
        val back = CredentialOptions.CREATOR.createFromParcel(parcel(options)) as CredentialOptions
        // newArray is called on two creators only to print the array class each one returns.
        println("3 client records: keys=${back.activeKeys} index=${back.itemIndex} record=${back.records[0].name}/${back.records[0].code} " +
            "arrays=${ParcelCreator(2).newArray(1).javaClass.simpleName},${ParcelCreator(40).newArray(1).javaClass.simpleName}")

        // Three successes and one failure complete in that order, so indexes 0 to 3 follow the
        // calls, and index 2 is read as ja.w_2.
        val dart = DartResult()
        complete(dart, 14, Tasks.forResult(l8.m0_2("u1", true)))
        complete(dart, 18, Tasks.forResult("a@x"))
        complete(dart, 20, Tasks.forResult(l8.l0_2(2, l8.i0_2("old@x", "new@x"))))
        complete(dart, 13, Tasks.forException<Any>(Exception("bad")))
        val info = dart[2] as ja.w_2
        println("4 auth tasks: ${dart[0]} ${dart[1]} ${info.a}(${info.b.a}->${info.b.b}) ${dart[3]}")

        // A held partial wake lock is stored under key 7, and the intent names the same id in
        // wake_lock_id. wakeLockHeld then shows what completing type 6 did to the lock.
        val lock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "example")
        lock.acquire()
        e9.j0_2.a.put(7, lock)
        complete(Intent().putExtra("wake_lock_id", 7), 6, Tasks.forResult<Any?>(null))
        val receiver = e9.l0_2()
        complete(receiver, 7, Tasks.forResult<Any?>(null))
        // A one-hour delay keeps the future pending when type 8 completes, so isCancelled reflects
        // that completion rather than the task having run.
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        val future: ScheduledFuture<*> = scheduler.schedule({}, 1, TimeUnit.HOURS)
        complete(future, 8, Tasks.forResult<Any?>(null))
        scheduler.shutdown()
        println("5 housekeeping: wakeLockHeld=${lock.isHeld} pending=${receiver.b.task.isComplete}/${receiver.b.task.result} cancelled=${future.isCancelled}")

        // The rows are inserted before the two completions, so the dropped count, last upload time
        // and scheduled list show what those completions changed.
        val store = f5.f_2(context)
        store.a().execSQL("INSERT INTO log_event_dropped VALUES ('src', 1, 3)")
        store.a().execSQL("INSERT INTO transport_contexts VALUES ('cct', NULL, 0), ('fll', NULL, 1)")
        CompletionCallback(t1_2().apply { u = store }, 4).c()
        val scheduled = ArrayList<String>()
        // The override records context and attempt as text instead of scheduling anything, which
        // makes each request visible in the printed list.
        val client = e9.a0_2().apply { c = store; d = object : o5.k() { override fun I(ctx: y4.i_2, attempt: Int, force: Boolean) { scheduled += "${ctx.a}#$attempt" } } }
        CompletionCallback(client, 0).c()
        println("6 event store: dropped=${DatabaseUtils.queryNumEntries(store.a(), "log_event_dropped")} " +
            "lastUpload=${DatabaseUtils.longForQuery(store.a(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null)} scheduled=$scheduled")

        val replies = ArrayList<Boolean>()
        val keyChannel = qa.c_2().apply { b = com.google.android.gms.internal.auth.s_2 { replies += it } }
        // A handled reply, a null reply and an empty object each go through a separate callback.
        // replies collects the booleans those calls produce.
        listOf(JSONObject("{\"handled\":true}"), null, JSONObject("{}")).forEach { CompletionCallback(keyChannel, 0).o(it) }
        println("7 key event replies: $replies")

        val infos = CompletionCallback(h2.k(), 0).a(1, h1.u0_2(2), intArrayOf(4, 3))
        val written = ByteArrayOutputStream()
        // Two entries that differ only in their second argument, 0 and 900, are accepted after j
        // is set to 1000. samples and writtenBytes show which entries were kept and written.
        val writer = j3.h_2(written).apply { j = 1_000 }
        CompletionCallback(writer, 11).accept(j3.a_2(listOf("early"), 0, 500))
        CompletionCallback(writer, 11).accept(j3.a_2(listOf("late"), 900, 500))
        val extractor = g3.n_2()
        val captions = ArrayList<String>()
        // Two listeners, each tagged with its index, show how many outputs receive the bytes and
        // at what time.
        repeat(2) { n -> extractor.L.add { time, bytes -> captions += "out$n@$time:${bytes.size}" } }
        CompletionCallback(extractor, 0).b(5, k1.u_2(byteArrayOf(6, 7, 8)))
        println("8 media helpers: trackInfos=${infos.size} samples=${writer.c.size} writtenBytes=${written.size()} captions=$captions")

        // Port 0 lets the system choose the port. The datagram is sent over loopback to whatever
        // RTP port was bound.
        val rtp = UdpDataChannelFactory().open(0) as RtpDataSource
        DatagramSocket().use { it.send(DatagramPacket(byteArrayOf(7, 8, 9), 3, InetAddress.getLoopbackAddress(), rtp.localPort)) }
        val buffer = ByteArray(16)
        val got = rtp.read(buffer, 0, 16)
        // Setting a 50 ms timeout after the first read lets the second read, with nothing queued,
        // come back instead of blocking forever.
        rtp.udpDataSource.t.soTimeout = 50
        val ended = rtp.read(buffer, 0, 16)
        // Both sockets are captured before close so their isClosed flags can still be printed
        // afterwards.
        val sockets = listOf(rtp.udpDataSource.t, rtp.rtcpSource.udpDataSource.t)
        val transport = rtp.transport
        rtp.close()
        println("9 RTP over UDP: $transport read=$got timeout=$ended closed=${sockets.map { it.isClosed }}")

        val rtspClient = RtspClient()
        // One va_2 instance serves as both client holder and session.
        val session = va_2(0, rtspClient, null)
        val tracks = listOf("rtsp://127.0.0.1/s/t1", "rtsp://127.0.0.1/s/t2").map { RtspTrack(Uri.parse(it)) }
        val period = RtspMediaPeriod(o5.k(), tracks, session, session, UdpDataChannelFactory())
        period.wrappers[0].sampleQueue.f.a()
        // The period's handler was bound to the test thread's looper, which is the main looper
        // here, so idling that looper runs anything the previous line posted.
        shadowOf(Looper.getMainLooper()).idle()
        // Each loader gets a fresh RtspStreamState before the update, because a stream's state is
        // otherwise null.
        period.wrappers.forEach { it.track.loader.state = RtspStreamState() }
        // The update names only track 0, at RTP timestamp 900 and sequence 12, which leaves track
        // 1 without timing.
        updateTracks(period, RtspTrackInfo(tracks[0].uri, 900, 12))
        // While both wrappers are live, getBufferedPosition would return the smaller queue time,
        // 500.
        period.wrappers[0].sampleQueue.g = 500
        period.wrappers[1].sampleQueue.g = 700
        // One event per loader follows. The printed flags and sourceError show how the period
        // reacted to each.
        period.formatListener.p(period.wrappers[0].track.loader, 10, 10)
        period.formatListener.n(period.wrappers[1].track.loader, 0, 0, IOException("refused"), 1)
        println("10 RTSP period: prepared=${period.prepared} firstTimestamp=${period.wrappers[0].track.loader.state.firstTimestamp} " +
            "seekable=${rtspClient.seekable} canceled=${period.wrappers.map { it.canceled }} session=${session.z} sourceError=${period.sourceError.message}")

        val sync = ArrayList<String>()
        // Each override only appends a tag, so sync lists which hooks fired and in what order.
        val events = object : e2.j0_2() {
            override fun g(event: e2.u_2, type: Int, error: IOException, canceled: Boolean) { sync += "loadError" }
            override fun d(event: e2.u_2, type: Int) { sync += "loaded" }
        }
        val dash = object : r1.g_2(events) {
            override fun z(loadable: i2.q_2, elapsedMs: Long, durationMs: Long) { sync += "canceled" }
            // Prints the class of the cause when the error wraps one, and otherwise the error's
            // message.
            override fun A(error: IOException) { sync += "error(${error.cause?.javaClass?.simpleName ?: error.message})" }
            // V is read when B runs, so the tag captures its value at that moment.
            override fun B(manifestLoaded: Boolean) { sync += "refresh V=$V" }
        }
        RtspLoaderCallback(r1.d_2(dash), 1).p(null, 0, 0)
        val utc = i2.q_2(m1.k(Uri.parse("http://127.0.0.1/time")), 5).apply { f = 5000L }
        RtspLoaderCallback(dash, 2).p(utc, 1200, 30)
        RtspLoaderCallback(dash, 2).n(utc, 1300, 40, IOException("timeout"), 1)
        RtspLoaderCallback(dash, 2).k(utc, 1400, 50, false)
        println("11 DASH time sync: $sync")

        // commit writes the legacy preferences synchronously, before the DataStore with the same
        // name is created and age is updated to 8.
        context.getSharedPreferences("prefs", 0).edit().putString("name", "ann").putInt("age", 7).commit()
        val prefs = DataStoreProvider(context, "prefs")
        prefs.updateData { it[intPreferencesKey("age")] = 8 }
        println("12 preferences store: ${runBlocking { prefs.store.data.first().asMap() }}")

        // The two flows are collected one after the other, so the list holds their values in
        // emission order.
        val flows = runBlocking { MixedCallbackAdapter { emit(1); emit(2) }.toList() + MixedCallbackAdapter(flowOf(3, 4), 2).toList() }
        // This flow emits from Dispatchers.Default rather than the collector's context.
        // runCatching keeps the resulting failure from ending the run, so its message can be
        // printed.
        val refused = runCatching { runBlocking { MixedCallbackAdapter { withContext(Dispatchers.Default) { emit(5) } }.toList() } }
        println("13 flows: $flows refused=${refused.exceptionOrNull()?.message}")

        // The delegate wraps a separately named store, so key n stays apart from step 12's
        // preferences.
        val delegate = MixedCallbackAdapter(DataStoreProvider(context, "delegate").store, 0)
        val count = intPreferencesKey("n")
        println("14 store delegate: ${runBlocking { delegate.updateData { it.toMutablePreferences().apply { this[count] = 5 } }; delegate.data.first().asMap() }}")

        var call = ""
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // A mismatched interface token makes enforceInterface throw. After the check, the
                // int and the string are read in the order the call wrote them.
                data.enforceInterface("svc.IAuth")
                call = "code=$code flags=$flags marker=${data.readInt()} request=${data.readString()}"
                return true
            }
        }
        // The task's state after accept shows whether the call completed it, and with what result.
        val source = TaskCompletionSource<Any?>()
        MixedCallbackAdapter(ParcelableRequest("req"), 0).accept(AuthClient(AuthServiceProxy(binder, "svc.IAuth")), source)
        println("15 remote call: $call task=${source.task.isSuccessful}/${source.task.result}")

        val installReceiver = object : ProfileInstallReceiver() {
            // Forwards the broadcast's code extra, defaulting to 0, to the adapter.
            override fun onReceive(c: Context, i: Intent?) = MixedCallbackAdapter(this, 0).onResultReceived(i!!.getIntExtra("code", 0), null)
        }
        // Not exported, so only broadcasts from this app reach the receiver.
        context.registerReceiver(installReceiver, IntentFilter("report"), Context.RECEIVER_NOT_EXPORTED)
        var resultCode = -1
        val last = object : BroadcastReceiver() { override fun onReceive(c: Context, i: Intent) { resultCode = getResultCode() } }
        // last runs after every other receiver, so its getResultCode shows the code the install
        // receiver left. The initial code is 0.
        context.sendOrderedBroadcast(Intent("report").putExtra("code", 1), null, last, null, 0, null, null)
        // Ordered delivery happens only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        println("16 profile install report: resultCode=$resultCode log=${ShadowLog.getLogsForTag("ProfileInstaller").map { it.msg }}")

        val outcomes = ArrayList<Any?>()
        val plugin = AuthPlugin(object : AuthPlugin.Result {
            override fun success(value: Any?) { outcomes += value }
            override fun error(code: String, message: String?, details: Any?) { outcomes += "$code: $message" }
        })
        // Only a failure is passed. outcomes shows whether it reached the pending result as an
        // error.
        MixedCallbackAdapter(plugin, 0).onTokenResult(null, AuthFailure("invalid_grant", "expired"))
        println("17 token result: $outcomes")

        val fragment = FingerprintPromptFragment()
        // commitNow attaches the fragment synchronously, so its view exists before the state
        // changes.
        Robolectric.buildActivity(Activity::class.java).setup().get().fragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        val prompt = MixedCallbackAdapter(fragment, 0)
        prompt.onChanged(1)
        // The first state is captured before the second change overwrites it.
        val hint = fragment.fingerprintState.state
        prompt.onChanged(2)
        val mainLooper = shadowOf(Looper.getMainLooper())
        // Advancing 1999 ms and then 1 ms more checks the view just before 2000 ms and exactly at
        // it.
        mainLooper.idleFor(Duration.ofMillis(1999))
        val shownAt1999 = fragment.view!!.visibility == View.VISIBLE
        mainLooper.idleFor(Duration.ofMillis(1))
        println("18 fingerprint prompt: states=$hint,${fragment.fingerprintState.state} " +
            "errorColour=${fragment.messageView.currentTextColor == fragment.errorColor} shownAt1999ms=$shownAt1999 hiddenAt2000ms=${fragment.view!!.visibility == View.GONE}")

        val handlers = LinkedHashMap<String, (ByteBuffer, (ByteBuffer?) -> Unit) -> Unit>()
        val messenger = object : MessageConnection {
            override fun send(channel: String, message: ByteBuffer?) {}
            // The handlers map keeps registration order, so values.last() is the handler
            // registered most recently.
            override fun setMessageHandler(channel: String, handler: (ByteBuffer, (ByteBuffer?) -> Unit) -> Unit) { handlers[channel] = handler }
        }
        MixedCallbackAdapter.setUpEventChannel(messenger, "")
        val holder = MixedCallbackAdapter.setUpEventChannel(messenger, "1").target as EventSinkHolder
        handlers.values.last()(EventCodec.instance.encodeCall("listen", null)) {}
        // The sink is read between listen and cancel, so the line shows its state after each call.
        val listening = holder.sink != null
        handlers.values.last()(EventCodec.instance.encodeCall("cancel", null)) {}
        println("19 video event channel: ${handlers.keys.map { it.substringAfterLast('.') }} sinkOnListen=$listening sinkOnCancel=${holder.sink}")

        val texture = TextureHolder()
        val textureListener = MixedCallbackAdapter(texture, 0)
        textureListener.onAttached(io.flutter.embedding.engine.renderer.k())
        val attached = texture.renderer != null
        textureListener.onDetached()
        println("20 texture listener: attached=$attached detached=${texture.renderer}")

        val merged = ArrayList<String>()
        val periodCallback = object : MergedPeriod.Callback {
            override fun onContinueLoadingRequested(selectionBean: Loader) { merged += "continue" }
            override fun onPrepared(period: MergedPeriod) {
                val groups = period.trackGroups!!
                merged += (0 until groups.length).joinToString("") { groups.get(it)!!.id }
            }
        }
        // Two parts hold two and three track sets and are all marked prepared. onPrepared joins
        // the merged group ids in index order.
        val parts = listOf(listOf("a", "b"), listOf("c", "d", "e"))
            .map { ids -> MergedPeriod.Part(TrackGroupList(ids.map { TrackSet(it) }.toTypedArray())).apply { prepared = true } }
        val mergedPeriod = MixedCallbackAdapter(MergedPeriod(periodCallback, parts), 0)
        mergedPeriod.onPartPrepared()
        // This marker shows whether onPrepared ran after the first part or only after the second.
        merged += "after first part"
        mergedPeriod.onPartPrepared()
        mergedPeriod.onContinueLoadingRequested(mergedPeriod.target as MergedPeriod)
        println("21 merged period: $merged")

        // Factory constructors, one taking an int code and one taking a view. Only the target
        // class names and the kind are printed.
        println("22 adapter factories: ${MixedCallbackAdapter(11).target!!.javaClass.simpleName} " +
            "${MixedCallbackAdapter(3).target!!.javaClass.simpleName} kind=${MixedCallbackAdapter(TextView(context)).kind}")
    }
}
