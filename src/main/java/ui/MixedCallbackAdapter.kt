package ui

import adapters.ForwardingCollector
import ae.thetribe.the_tribe_eu_ma.R
import android.os.Parcel
import android.util.Log
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import auth.AuthFailure
import auth.TokenCallback
import auth.TokenReply
import authclient.AuthClient
import authclient.AuthServiceProxy
import authplugin.AuthPlugin
import authrequest.ParcelableRequest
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
import parcels.ParcelCodec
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
 * EACH METHOD CASTS TARGET TO THE TYPE ITS INTERFACE NEEDS. A TARGET OF ANOTHER TYPE THROWS
 * CLASSCASTEXCEPTION ONLY WHEN THAT METHOD IS CALLED.
 */
class MixedCallbackAdapter(
    val target: Any?,
    val kind: Int,
) : androidx.lifecycle.d0_2<Int>, Flow<Any?>, TokenCallback,
    com.google.android.gms.common.api.internal.n_2, TextureListener, LoaderCallback,
    DataStore<Preferences>, InstallDiagnostics {
    /**
     * KIND 11 GETS A PLAIN HASHMAP. EVERY OTHER KIND GETS AN ACCESS-ORDERED LINKEDHASHMAP, SO EACH
     * READ MOVES ITS ENTRY TO THE END.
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
            // REGISTER EVENT STREAM
            val handler = EventSinkHolder(23)
            val androidVideoMessageHandler = EventForwarder(handler)

            // AN EMPTY SUFFIX GIVES THE BARE NAME. SUFFIX "1" APPENDS ".1", GIVING
            // "...VIDEOEVENTS.1".
            val messageChannelSuffix = suffix.length?.let { if (it > 0) ".$suffix" else "" }
            val channelName =
                    "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents$messageChannelSuffix"
            val streamHandler = EventStreamHandler(androidVideoMessageHandler)

            val channel = StreamChannel(
                binaryMessenger, channelName, EventCodec.instance
            )
            channel.setStreamHandler(streamHandler)

            // THE ADAPTER WRAPS THE SAME HOLDER THE CHANNEL FORWARDS EVENTS TO.
            return MixedCallbackAdapter(handler, 5)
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
        // KIND 2 FORWARDS ANOTHER FLOW. EVERY OTHER KIND TREATS TARGET AS THE SUSPEND BLOCK GIVEN
        // TO THE BLOCK CONSTRUCTOR.
        when (kind) {
            2 -> (target as Flow<Any?>).collect(ForwardingCollector(collector, 1))

            else -> {
                // RUN THE FLOW BLOCK WITH A GUARDED COLLECTOR
                val guardedCollector = GuardedCollector(collector, coroutineContext)
                // THE RELEASE RUNS EVEN WHEN THE BLOCK THROWS OR IS CANCELLED.
                try {
                    (target as suspend FlowCollector<Any?>.() -> Unit).invoke(guardedCollector)
                } finally {
                    guardedCollector.releaseIntercepted()
                }
            }
        }
    }

    override fun onContinueLoadingRequested(selectionBean: Loader) {
        when (kind) {
            else -> {
                val result = target as MergedPeriod
                result.callback.onContinueLoadingRequested(result)
            }
        }
    }

    // MERGE TRACK GROUPS ONCE EVERY PART IS PREPARED
    fun onPartPrepared() {
        val period = target as MergedPeriod
        // ONLY THE CALL THAT BRINGS THE COUNT TO 0 MERGES. WITH 3 PARTS, THE FIRST TWO CALLS
        // RETURN HERE.
        if (--period.pendingCount > 0) {
            return
        }
        // THE FIRST PASS SIZES THE ARRAY. PARTS WITH 2 AND 3 GROUPS GIVE 5 SLOTS.
        var total = 0
        for (part in period.parts) {
            part.checkPrepared()
            total += part.trackGroups.length
        }
        val groups = arrayOfNulls<TrackSet>(total)
        var index = 0
        // INDEX RUNS ON ACROSS PARTS, SO THOSE 5 SLOTS FILL AS 0-1 FROM THE FIRST PART, THEN 2-4.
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
        // THE GROUPS ARE SET BEFORE ONPREPARED, SO THE CALLBACK ALREADY SEES THEM.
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

        // ONLY THESE THREE CODES LOG AS ERRORS, WITH RESULTDATA CAST TO A NULLABLE THROWABLE. ANY
        // OTHER NON-NULL TYPE THROWS HERE.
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

        // THE CODE IS HANDED TO THE RECEIVER WHATEVER THE OUTCOME.
        val pendingResult = target as ProfileInstallReceiver
        pendingResult.setResultCode(resultCode)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(
        client: Any?, completion: Any?
    ) {
        val request = completion as TaskCompletionSource<Any?>
        val method = client as AuthClient
        val binder = method.service as AuthServiceProxy
        val callback = target as ParcelableRequest
        // A PARCEL FROM THE POOL MUST BE RECYCLED. THE FINALLY BLOCK DOES THIS EVEN WHEN TRANSACT
        // THROWS.
        val requestData = Parcel.obtain()
        requestData.writeInterfaceToken(binder.c)
        val codecFlag = ParcelCodec.flag
        // THE 1 MARKS A NON-NULL PARCELABLE WRITTEN AFTER IT.
        requestData.writeInt(1)
        callback.writeToParcel(requestData, 0)
        try {
            // FLAG 1 IS IBINDER.FLAG_ONEWAY. THE CALL RETURNS WITHOUT WAITING, HENCE THE NULL
            // REPLY PARCEL.
            binder.b.transact(1, requestData, null, 1)
        } finally {
            requestData.recycle()
        }
        // THE TASK COMPLETES WITH NULL AS SOON AS THE CALL IS SENT. NO SERVICE RESULT IS AWAITED.
        request.setResult(null)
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

    override fun onTokenResult(strBuilder: TokenReply?, arrStartTime: AuthFailure?) {
        when (kind) {
            else -> {
                val bridge = target as AuthPlugin
                // A NON-NULL REPLY WINS. OTHERWISE THE FAILURE ARGUMENT IS FORCED NON-NULL, SO
                // BOTH BEING NULL THROWS.
                if (strBuilder != null) {
                    bridge.finishWithSuccess(
                        AuthPlugin.toResultMap(bridge, strBuilder, null)
                    )
                } else {
                    bridge.finishWithError(
                        arrStartTime, "token_failed", "Failed to get token: [error: " + arrStartTime!!
                            .error + ", description: " + arrStartTime.errorDescription + "]"
                    )
                }
            }
        }
    }

    override fun o(state: Int) {
        when (kind) {
            else -> {
                val newState = state
                val fragment = target as FingerprintPromptFragment
                val handler = fragment.handler
                val hideRunnable = fragment.hideRunnable
                // THE PENDING HIDE IS CANCELLED HERE AND POSTED AGAIN AT THE END, SO THE 2000 MS
                // DELAY RESTARTS ON EVERY STATE CHANGE.
                handler.removeCallbacks(hideRunnable)
                if (fragment.iconView != null) {
                    val fps_state = fragment.fingerprintState.state
                    val context = fragment.context
                    val asset = if (context == null) {
                        Log.w(
                            "FingerprintFragment", "Unable to get asset. Context is null."
                        )
                        null
                    } else {
                        // ONLY NONE TO HINT, HINT TO ERROR, ERROR TO HINT AND HINT TO
                        // AUTHENTICATED HAVE AN ICON. ANY OTHER PAIR LEAVES ASSET NULL.
                        if (fps_state == FINGERPRINT_STATE_NONE && newState == FINGERPRINT_STATE_HINT) {
                            context.getDrawable(
                                R.drawable.fingerprint_dialog_fp_icon
                            )
                        } else if (fps_state == FINGERPRINT_STATE_HINT && newState == FINGERPRINT_STATE_ERROR) {
                            context.getDrawable(
                                R.drawable.fingerprint_dialog_error
                            )
                        } else if (fps_state == FINGERPRINT_STATE_ERROR && newState == FINGERPRINT_STATE_HINT) {
                            context.getDrawable(R.drawable.fingerprint_dialog_fp_icon)
                        } else if (fps_state == FINGERPRINT_STATE_HINT && newState == FINGERPRINT_STATE_AUTHENTICATED) {
                            context.getDrawable(R.drawable.fingerprint_dialog_fp_icon)
                        } else {
                            null
                        }
                    }
                    if (asset != null) {
                        fragment.iconView.setImageDrawable(asset)
                        // ANIMATE ONLY BETWEEN HINT AND ERROR ICONS
                        if (fps_state == FINGERPRINT_STATE_HINT && newState == FINGERPRINT_STATE_ERROR || fps_state == FINGERPRINT_STATE_ERROR && newState == FINGERPRINT_STATE_HINT) {
                            DrawableAnimator.start(asset)
                        }
                        // THE STATE ADVANCES ONLY WHEN AN ICON WAS FOUND. AN UNLISTED PAIR, A NULL
                        // CONTEXT OR A MISSING ICON VIEW KEEPS THE OLD STATE.
                        fragment.fingerprintState.state = newState
                    }
                }
                val textView = fragment.messageView
                if (textView != null) {
                    // THE COLOUR FOLLOWS THE REQUESTED STATE EVEN WHEN THE ICON AND STORED STATE
                    // WERE LEFT UNCHANGED.
                    textView.setTextColor(if (newState == FINGERPRINT_STATE_ERROR) fragment.errorColor else fragment.normalColor)
                }
                handler.postDelayed(hideRunnable, 2000L)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        // THE WRAPPED STORE APPLIES THE TRANSFORM ATOMICALLY. CONCURRENT UPDATES RUN ONE AFTER
        // ANOTHER ON THE LATEST DATA.
        return when (kind) {
            else -> (target as DataStore<Preferences>).updateData { preferences ->
                transform(preferences)
            }
        }
    }
}
