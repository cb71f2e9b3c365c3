package ui

import adapters.ForwardingCollector
import ae.thetribe.the_tribe_eu_ma.R
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Observer
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import auth.AuthFailure
import auth.TokenCallback
import auth.TokenReply
import authclient.AuthClient
import authclient.AuthServiceProxy
import authplugin.AuthPlugin
import authrequest.ParcelableRequest
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import events.EventSinkHolder
import flowguard.GuardedCollector
import handlers.EventForwarder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import media.Loader
import media.LoaderCallback
import media.TrackGroupList
import messaging.MessageConnection
import messaging.StreamChannel
import playback.MergedPeriod
import profiling.InstallDiagnostics
import texture.TextureHolder
import texture.TextureListener
import textsupport.TextViewHelper
import tracks.TrackSet
import videoplayer.EventCodec
import videoplayer.EventStreamHandler
import kotlin.coroutines.coroutineContext

/**
 * Each method casts target to the type its interface needs. A target of another type throws
 * ClassCastException only when that method is called.
 */
class MixedCallbackAdapter(
    val target: Any?,
    val kind: Int,
) : Observer<Int>, Flow<Any?>, TokenCallback,
    RemoteCall<Any?, TaskCompletionSource<Any?>>, TextureListener, LoaderCallback,
    DataStore<Preferences>, InstallDiagnostics {
    /**
     * Kind 11 gets a plain HashMap. Every other kind gets an access-ordered LinkedHashMap, so each
     * read moves its entry to the end.
     */
    constructor(arg: Int) : this(
        target = when (arg) {
            11 -> HashMap<Any?, Any?>()
            else -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
        },
        kind = arg,
    )

    constructor(view: TextView) : this(
        target = TextViewHelper(view),
        kind = 14,
    )

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(
        target = block,
        kind = 9,
    )

    companion object {
        @JvmField
        var instance: MixedCallbackAdapter? = null

        private const val FINGERPRINT_STATE_NONE = 0
        private const val FINGERPRINT_STATE_HINT = 1
        private const val FINGERPRINT_STATE_ERROR = 2
        private const val FINGERPRINT_STATE_AUTHENTICATED = 3

        @JvmStatic
        fun setUpEventChannel(
            binaryMessenger: MessageConnection, suffix: String
        ): MixedCallbackAdapter {
            val sinkHolder = EventSinkHolder(23)
            val eventForwarder = EventForwarder(sinkHolder)

            // An empty suffix gives the bare name. Suffix "1" appends ".1", giving
            // "...videoEvents.1".
            val messageChannelSuffix = suffix.length.let { if (it > 0) ".$suffix" else "" }
            val channelName =
                    "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents$messageChannelSuffix"
            val streamHandler = EventStreamHandler(eventForwarder)

            val channel = StreamChannel(
                binaryMessenger, channelName, EventCodec.instance
            )
            channel.setStreamHandler(streamHandler)

            // The adapter wraps the same holder the channel forwards events to.
            return MixedCallbackAdapter(sinkHolder, 5)
        }
    }

    override fun onDetached() {
        when (kind) {
            else -> (target as TextureHolder).renderer = null
        }
    }

    override fun onUpdate() {}

    @Suppress("UNCHECKED_CAST")
    override val data: Flow<Preferences>
        get() = (target as DataStore<Preferences>).data

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 2 forwards another flow. Every other kind treats target as the suspend block given
        // to the block constructor.
        when (kind) {
            2 -> (target as Flow<Any?>).collect(ForwardingCollector(collector, 1))

            else -> {
                val guardedCollector = GuardedCollector(collector, coroutineContext)
                // The release runs even when the block throws or is cancelled.
                try {
                    (target as suspend FlowCollector<Any?>.() -> Unit).invoke(guardedCollector)
                } finally {
                    guardedCollector.releaseIntercepted()
                }
            }
        }
    }

    override fun onContinueLoadingRequested(source: Loader) {
        when (kind) {
            else -> {
                val period = target as MergedPeriod
                period.callback.onContinueLoadingRequested(period)
            }
        }
    }

    fun onPartPrepared() {
        val period = target as MergedPeriod
        // Only the call that brings the count to 0 merges. With 3 parts, the first two calls
        // return here.
        if (--period.pendingCount > 0) {
            return
        }
        // The first pass sizes the array. Parts with 2 and 3 groups give 5 slots.
        var total = 0
        for (part in period.parts) {
            part.checkPrepared()
            total += part.trackGroups.length
        }
        val groups = arrayOfNulls<TrackSet>(total)
        var index = 0
        // Index runs on across parts, so those 5 slots fill as 0-1 from the first part, then 2-4.
        for (part in period.parts) {
            part.checkPrepared()
            val length = part.trackGroups.length
            var i = 0
            while (i < length) {
                part.checkPrepared()
                groups[index] = part.trackGroups.get(i)
                i++
                index++
            }
        }
        // The groups are set before onPrepared, so the callback already sees them.
        period.trackGroups = TrackGroupList(groups)
        period.callback.onPrepared(period)
    }

    override fun onResultReceived(
        resultCode: Int,
        resultData: Any?,
    ) {
        var message: String
        when (resultCode) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> {
                message = "RESULT_INSTALL_SUCCESS"
            }

            ProfileInstaller.RESULT_ALREADY_INSTALLED -> {
                message = "RESULT_ALREADY_INSTALLED"
            }

            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> {
                message = "RESULT_UNSUPPORTED_ART_VERSION"
            }

            ProfileInstaller.RESULT_NOT_WRITABLE -> {
                message = "RESULT_NOT_WRITABLE"
            }

            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> {
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> {
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            ProfileInstaller.RESULT_IO_EXCEPTION -> {
                message = "RESULT_IO_EXCEPTION"
            }

            ProfileInstaller.RESULT_PARSE_EXCEPTION -> {
                message = "RESULT_PARSE_EXCEPTION"
            }

            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> {
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> {
                message = ""
            }
        }

        // Only these three codes log as errors, with resultData cast to a nullable Throwable. Any
        // other non-null type throws here.
        if (resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION || resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e(
                "ProfileInstaller", message, resultData as Throwable?
            )
        } else {
            Log.d(
                "ProfileInstaller",
                message
            )
        }

        // The code is handed to the receiver whatever the outcome.
        val receiver = target as ProfileInstallReceiver
        receiver.setResultCode(resultCode)
    }

    override fun accept(
        client: Any, completion: TaskCompletionSource<Any?>
    ) {
        val authClient = client as AuthClient
        val proxy = authClient.service as AuthServiceProxy
        val request = target as ParcelableRequest
        // A parcel from the pool must be recycled. The finally block does this even when transact
        // throws.
        val requestData = Parcel.obtain()
        requestData.writeInterfaceToken(proxy.interfaceToken)
        // The 1 marks a non-null parcelable written after it.
        requestData.writeInt(1)
        request.writeToParcel(requestData, 0)
        try {
            // A one-way call returns without waiting, hence the null reply parcel.
            proxy.remote.transact(1, requestData, null, IBinder.FLAG_ONEWAY)
        } finally {
            requestData.recycle()
        }
        // The task completes with null as soon as the call is sent. No service result is awaited.
        completion.setResult(null)
    }

    override fun onAttached(
        key: io.flutter.embedding.engine.renderer.k
    ) {
        when (kind) {
            else -> (target as TextureHolder).renderer = key
        }
    }

    override fun onDiagnosticReceived() {
        when (kind) {
            else -> {
                Log.d(
                    "ProfileInstaller",
                    "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
                )
            }
        }
    }

    override fun onTokenResult(reply: TokenReply?, failure: AuthFailure?) {
        when (kind) {
            else -> {
                val plugin = target as AuthPlugin
                // A non-null reply wins. Otherwise the failure argument is forced non-null, so
                // both being null throws.
                if (reply != null) {
                    plugin.finishWithSuccess(
                        AuthPlugin.toResultMap(plugin, reply, null)
                    )
                } else {
                    plugin.finishWithError(
                        failure, "token_failed", "Failed to get token: [error: " + failure!!
                            .error + ", description: " + failure.errorDescription + "]"
                    )
                }
            }
        }
    }

    override fun onChanged(newState: Int) {
        when (kind) {
            else -> {
                val fragment = target as FingerprintPromptFragment
                val handler = fragment.handler
                val hideRunnable = fragment.hideRunnable
                // The pending hide is cancelled here and posted again at the end, so the 2000 ms
                // delay restarts on every state change.
                handler.removeCallbacks(hideRunnable)
                if (fragment.iconView != null) {
                    val oldState = fragment.fingerprintState.state
                    val context = fragment.context
                    val asset = if (context == null) {
                        Log.w(
                            "FingerprintFragment", "Unable to get asset. Context is null."
                        )
                        null
                    } else {
                        // Only none to hint, hint to error, error to hint and hint to
                        // authenticated have an icon. Any other pair leaves asset null.
                        if (oldState == FINGERPRINT_STATE_NONE && newState == FINGERPRINT_STATE_HINT) {
                            context.getDrawable(
                                R.drawable.fingerprint_dialog_fp_icon
                            )
                        } else if (oldState == FINGERPRINT_STATE_HINT && newState == FINGERPRINT_STATE_ERROR) {
                            context.getDrawable(
                                R.drawable.fingerprint_dialog_error
                            )
                        } else if (oldState == FINGERPRINT_STATE_ERROR && newState == FINGERPRINT_STATE_HINT) {
                            context.getDrawable(R.drawable.fingerprint_dialog_fp_icon)
                        } else if (oldState == FINGERPRINT_STATE_HINT && newState == FINGERPRINT_STATE_AUTHENTICATED) {
                            context.getDrawable(R.drawable.fingerprint_dialog_fp_icon)
                        } else {
                            null
                        }
                    }
                    if (asset != null) {
                        fragment.iconView.setImageDrawable(asset)
                        // Animate only between hint and error icons.
                        if (oldState == FINGERPRINT_STATE_HINT && newState == FINGERPRINT_STATE_ERROR || oldState == FINGERPRINT_STATE_ERROR && newState == FINGERPRINT_STATE_HINT) {
                            DrawableAnimator.start(asset)
                        }
                        // The state advances only when an icon was found. An unlisted pair, a null
                        // context or a missing icon view keeps the old state.
                        fragment.fingerprintState.state = newState
                    }
                }
                val textView = fragment.messageView
                if (textView != null) {
                    // The colour follows the requested state even when the icon and stored state
                    // were left unchanged.
                    textView.setTextColor(if (newState == FINGERPRINT_STATE_ERROR) fragment.errorColor else fragment.normalColor)
                }
                handler.postDelayed(hideRunnable, 2000L)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        // The wrapped store applies the transform atomically. Concurrent updates run one after
        // another on the latest data.
        return when (kind) {
            else -> (target as DataStore<Preferences>).updateData { preferences ->
                transform(preferences)
            }
        }
    }
}
