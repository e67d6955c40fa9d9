/*
 * Holds one untyped payload whose class depends on an integer kind fixed at construction, and each
 * interface method casts that payload to what it needs: a Bundle of notification data for the
 * getValue family, marker options for the setters, a CountDownLatch for task callbacks, a
 * MethodCall or TaggedHandler for handleMethodCall, a suspend block for collect, a state holder
 * for accumulate, and SharedPreferences for stored messages. The kind therefore decides which
 * methods may be called, and calling one meant for another kind fails with a ClassCastException at
 * the cast. Notification lookups all pass through getValue, which falls back from the short gcm.n.
 * prefix to gcm.notification., and the typed getters parse the string it returns. The companion
 * adds JSON-to-collection conversion and a lazily created shared instance.
 */
package app.messaging

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.camera.core.impl.b0_2
import androidx.camera.core.impl.d0_2
import androidx.camera.core.impl.o_2
import androidx.camera.core.impl.y0_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * payload is a var so onListen, onCancel and getPreferences can replace it after construction;
 * kind never changes and is read by handleMethodCall, getConfig and onSuccess to pick a branch.
 */
class MultiTypeHandler(val kind: Int, var payload: Any?) :
    o_2, f.b_2, f4.f_2, f4.e_2,
    f4.c_2, g7.s_2, io.flutter.plugin.editing.a_2, y6.h_2, Flow<Any?>, activityresult.ResultCallback, a3.j_2, y0_2,
    messaging.MethodCallHandler, factories.InstanceFactory {

    /**
     * The payload comes from the kind alone; see createPayload for which kinds get which object,
     * and any unlisted kind gets an empty HashSet.
     */
    constructor(kind: Int) : this(kind, createPayload(kind))

    /**
     * The Boolean only selects this overload so the payload starts as null, which getPreferences
     * later fills in on first use.
     */
    constructor(kind: Int, marker: Boolean) : this(kind, null)

    /**
     * Kind 27 yields a system channel bridge; any other kind yields a navigation channel with its
     * handler already attached.
     */
    constructor(binaryMessenger: engine.EngineMessenger, kind: Int) : this(kind, payload = createPayload(binaryMessenger, kind))
    /**
     * Kind 4 copies the given Bundle, so keys the caller adds or removes afterwards do not change
     * what getValue finds.
     */
    constructor(data: Bundle) : this(
        kind = 4,
        payload = Bundle(data),
    )

    /**
     * Kind 23 keeps a null payload; the keyboard channel is not stored in a field, and the handler
     * registered on it receives this instance.
     */
    constructor(binaryMessenger: engine.EngineMessenger) : this(23, null) {
        val keyboardCallback = l4.d_2(this)
        val keyboardChannel = bridge.MethodChannelBridge(
            binaryMessenger,
            "flutter/keyboard",
            messaging.KeyboardChannel.CODEC,
            null, 22
        )
        keyboardChannel.setHandler(keyboardCallback)
    }

    /**
     * Kind 12 stores the suspend block as the payload; collect runs it.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(12, block)

    /**
     * Releases the sink stored by onListen.
     */
    override fun onCancel() {
        payload = null
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MultiTypeHandler? = null

        @JvmField
        var defaultInstance: MultiTypeHandler? = null

        @JvmStatic
        fun getDefaultInstance(): MultiTypeHandler {
            // Builds the shared kind-6 instance on the first call and returns the same object
            // afterwards; its null payload lets getPreferences install SharedPreferences when
            // first needed.
            if (defaultInstance == null) {
                defaultInstance = MultiTypeHandler(6, false)
            }
            return defaultInstance!!
        }

        private fun createPayload(kind: Int): Any {
            return when (kind) {
                // Kind 22 starts the holder at v0.w0.b, the one non-matching value that
                // accumulate's last branch accepts for replacement.
                22 -> k8.p_2(v0.w0.b)
                // Count 1: the first of onCanceled, onFailure or onSuccess (kind 7) releases waiters,
                // and later countDowns have no effect.
                7 -> CountDownLatch(1)
                9 -> {
                    // Kind 9 defaults: visible, X 0 (the value setTransparency range-checks), anchor centred at
                    // 0.5/0.5, not draggable.
                    val markerOptions = b4.l_2()
                    markerOptions.W = true
                    markerOptions.X = 0f
                    markerOptions.Y = 0.5f
                    markerOptions.Z = 0.5f
                    markerOptions.a0 = false
                    markerOptions
                }

                // Kind 2 pairs with getConfig, which for kind 2 returns v0_2.R instead of this
                // payload.
                2 -> androidx.camera.core.impl.d_2(Any())
                else -> HashSet<Any>()
            }
        }


        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            // Example: "gcm.n.title" becomes "title"; 6 is the length of "gcm.n.", and keys
            // without that prefix come back unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        private fun createPayload(binaryMessenger: engine.EngineMessenger, kind: Int): Any {
            return when (kind) {
                // Returned without a handler, unlike the navigation branch below.
                27 -> {
                    bridge.MethodChannelBridge(
                        binaryMessenger,
                        "flutter/system",
                        y6.j_2.a, null, 21
                    )
                }

                else -> {
                    val navigationCallback = c2.h_2()
                    val navigationChannel = bridge.MethodChannelBridge(
                        binaryMessenger,
                        "flutter/navigation",
                        y6.k_2.a, null, 22
                    )
                    // The handler is set before returning, so the channel is ready when the
                    // constructor finishes.
                    navigationChannel.setHandler(navigationCallback)
                    navigationChannel
                }
            }
        }


        @JvmStatic
        fun isNotificationMessage(data: Bundle): Boolean {
            // True when either "gcm.n.e" or its long form "gcm.notification.e", built by the
            // replace call, holds exactly the string "1"; any other value or a missing key gives
            // false.
            return "1" == data.getString("gcm.n.e")
                    || "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun toList(jsonArray: JSONArray): ArrayList<Any?> {
            // Recursively turns nested JSONArray and JSONObject values into ArrayList and HashMap,
            // so callers see plain collections; numbers, strings and JSONObject.NULL are added as
            // they are. Example: [1,[2],{"a":3}] becomes [1, [2], {a=3}].
            val list = ArrayList<Any?>()
            for (i in 0 until jsonArray.length()) {
                var v: Any = jsonArray[i]
                if (v is JSONArray) {
                    v = toList(v)
                } else if (v is JSONObject) {
                    v = toMap(v)
                }
                list.add(v)
            }
            return list
        }

        @JvmStatic
        fun toMap(jsonObject: JSONObject): HashMap<String, Any?> {
            // Same recursion as toList, one level per nested object or array; entry order follows
            // the HashMap, not the JSON text.
            val map = HashMap<String, Any?>()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                var value: Any? = jsonObject[key]
                if (value is JSONArray) {
                    value = toList(value)
                } else if (value is JSONObject) {
                    value = toMap(value)
                }
                map[key] = value
            }
            return map
        }
    }

    override fun get(): Any? {
        // The payload must provide a Context; its package name is returned, and the null branch
        // passes a message to j7.b_2.q and then returns null.
        val appCtx: Context = (payload as inject.ValueProvider).get() as Context
        val packageName = appCtx.packageName
        return packageName ?: run {
            j7.b_2.q("Cannot return null from a non-@Nullable @Provides method")
            null
        }
    }

    override fun onResult(result: Any?) {
        // The value of state.c is captured while holding the holder's lock, where P is also
        // cleared; when non-null it is passed with 2441 to R's b after the lock is released, so
        // that call does not run while the monitor is held.
        val holder = (payload as r3.g).d
        var requestToCancel: a3.i_2? = null
        synchronized(holder) {
            holder.P = false
            val state = holder.Q as a3.k_2
            requestToCancel = state.c
        }
        requestToCancel?.let {
            val provider = holder.R as r3.a_2
            provider.b(it, 2441)
        }
    }

    /**
     * Kind 25 answers text-processing calls and every other kind answers sensitive-content calls;
     * in both, a null delegate makes the call return without replying through result at all.
     */
    override fun handleMethodCall(methodCall: channels.MethodCall, result: results.MethodResult) {
        when (kind) {
            25 -> {
                val channel = payload as channels.MethodCall
                // The delegate is read from the arguments of the stored MethodCall, not from the
                // incoming one.
                val delegate = channel.arguments as b7.b_2? ?: return

                val method = methodCall.method as String

                val args = methodCall.arguments

                when (method) {
                    "ProcessText.queryTextActions" -> {
                        // An IllegalStateException from the delegate becomes an error reply with
                        // code "error" instead of propagating to the channel.
                        try {
                            result.success(delegate.c())
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }
                    }

                    "ProcessText.processTextAction" -> {
                        try {
                            // Expects a list whose items 0 and 1 are Strings and item 2 a Boolean;
                            // result is handed to the delegate, which replies itself, and only
                            // IllegalStateException is turned into an error reply here.
                            val array = args as ArrayList<*>
                            delegate.b(
                                array[0] as String,
                                array[1] as String,
                                array[2] as Boolean,
                                result
                            )
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }
                    }

                    else -> {
                        result.notImplemented()
                    }
                }
            }

            else -> {
                val handler = payload as app.handlers.TaggedHandler
                val sensitiveContentApi =
                    handler.target as app.handlers.SensitiveContentApi? ?: return
                val method = methodCall.method as String

                when (method) {
                    "SensitiveContent.isSupported" -> {
                        // True only on API level 35 (VANILLA_ICE_CREAM) and above; the null-target
                        // return above applies here too, so this call gets no reply when target is
                        // null.
                        val isSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                        result.success(isSupported)
                    }

                    "SensitiveContent.setContentSensitivity" -> {

                        // Indices 0, 1 and 2 pass through unchanged; any other index is reported
                        // to ArgumentErrors.invalid with a message, and 0 is used if that call
                        // returns. An IllegalArgumentException from there or from the API becomes
                        // an error reply.
                        val contentSensitivityIndex = methodCall.arguments as Int
                        try {
                            sensitiveContentApi.setContentSensitivity(
                                when (contentSensitivityIndex) {
                                    0 -> {
                                        0
                                    }

                                    1 -> {

                                        1
                                    }

                                    2 -> {
                                        2
                                    }

                                    else -> {
                                        app.handlers.ArgumentErrors.invalid("contentSensitivityIndex $contentSensitivityIndex not known to the SensitiveContentChannel.")
                                        0
                                    }
                                }

                            )
                            result.success(null)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        } catch (e: IllegalArgumentException) {
                            result.error("error", e.message, null)
                        }
                    }

                    "SensitiveContent.getContentSensitivity" -> {
                        try {
                            val i = sensitiveContentApi.getContentSensitivity()
                            // Values 0 to 2 pass through and anything else is reported as 3, so
                            // the caller sees a value in 0..3. Example: a returned 7 gives
                            // success(3).
                            val sensitivityInt = when (i) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                else -> 3

                            }
                            result.success(sensitivityInt)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        } catch (e: IllegalArgumentException) {
                            result.error("error", e.message, null)
                        }
                    }

                    else -> {
                        result.notImplemented()
                    }
                }

            }
        }
    }


    override fun getConfig(): b0_2 {
        return when (kind) {
            // For kind 2 the stored payload is ignored; other kinds must hold a b0_2.
            2 -> androidx.camera.core.impl.v0_2.R
            else -> payload as b0_2
        }
    }

    /**
     * Folds any bearing into [0, 360): the first % keeps the input's sign, adding 360 makes it
     * non-negative and the second % wraps it back. Example: -90 gives (-90+360)%360 = 270, and 450
     * gives (90+360)%360 = 90.
     */
    override fun setBearing(bearing: Float) {
        (payload as b4.l_2).U = (bearing % 360 + 360) % 360
    }

    override fun setImage(descriptor: b4.c_2) {
        (payload as b4.l_2).P = descriptor
    }

    /**
     * Whether Q is still null is passed with a message to b3.w_2.i; the message is built from Q
     * first, so it reads "null" when Q is unset. The bounds then go into T, whose presence
     * setPosition passes to the same check.
     */
    override fun setPositionFromBounds(latLngBounds: LatLngBounds) {
        val markerOptions = payload as b4.l_2
        val location: LatLng? = markerOptions.Q
        val strLocation = location.toString()
        b3.w_2.i(
            "Position has already been set using position: $strLocation", location == null
        )
        markerOptions.T = latLngBounds
    }

    override fun setTransparency(transparency: Float) {
        val markerOptions = payload as b4.l_2
        // Values from 0 to 1 inclusive pass; NaN fails both comparisons. The value is stored in X
        // afterwards.
        b3.w_2.a(
            "Transparency must be in the range [0..1]", (transparency >= 0f) && (transparency <= 1f)
        )
        markerOptions.X = transparency
    }

    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    /**
     * Stores the value in V with no range check, unlike setTransparency.
     */
    override fun a(value: Float) {
        (payload as b4.l_2).V = value
    }

    override fun onFailure(error: Exception) {
        (payload as CountDownLatch).countDown()
    }

    /**
     * Stores U in Y and V in Z without a range check, replacing the kind-9 defaults with whatever
     * is passed.
     */
    override fun setAnchor(anchorU: Float, anchorV: Float) {
        val markerOptions = payload as b4.l_2
        markerOptions.Y = anchorU
        markerOptions.Z = anchorV
    }

    override fun setDraggable(draggable: Boolean) {
        (payload as b4.l_2).a0 = draggable
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Wraps the downstream collector with the caller's coroutine context, so the block emits
        // through the wrapper; the finally calls l() on it whether the block returns or throws.
        val safeCollector = l8.j_2(collector, coroutineContext)
        try {
            // Requires kind 12; each collect call runs the block again from the start.
            val block = payload as suspend (FlowCollector<Any?>) -> Unit
            block(safeCollector)
        } finally {
            safeCollector.l()
        }
    }

    override fun setVisible(visible: Boolean) {
        (payload as b4.l_2).W = visible
    }

    override fun onListen(arguments: Any?, sink: y6.g) {
        // Replaces whatever the constructor stored with the sink; onCancel sets it back to null.
        this.payload = sink
    }

    /**
     * Width is required (!! throws when null) and height is optional; S = -1 marks a missing
     * height. Example: setPosition(ll, 100f, null) sets R=100, S=-1. Neither branch is allowed once
     * bounds (T) are set.
     */
    override fun setPosition(latLng: LatLng?, widthValue: Float?, heightValue: Float?) {
        val markerOptions = payload as b4.l_2
        // hasBounds is read once, before either branch, and both branches pass its negation to the
        // same check.
        val hasBounds = markerOptions.T != null
        if (heightValue != null) {
            val width = widthValue!!
            val height = heightValue

            b3.w_2.i(
                "Position has already been set using positionFromBounds", !hasBounds
            )
            b3.w_2.a("Width must be non-negative", width >= 0f)
            b3.w_2.a("Height must be non-negative", height >= 0f)
            markerOptions.Q = latLng
            markerOptions.R = width
            markerOptions.S = height
        } else {
            val width = widthValue!!

            b3.w_2.i(
                "Position has already been set using positionFromBounds", !hasBounds
            )
            b3.w_2.a("Width must be non-negative", width >= 0f)
            markerOptions.Q = latLng
            markerOptions.R = width
            markerOptions.S = -1f
        }
    }

    override fun onActivityResult(resultData: Any?) {
        // Each true becomes PERMISSION_GRANTED (0) and each false PERMISSION_DENIED (-1), index by
        // index. Example: {CAMERA=true, MIC=false} gives [0, -1] beside keys [CAMERA, MIC].
        val r: Map<String, Boolean> = resultData as Map<String, Boolean>

        val fragmentManager = payload as fragments.FragmentManagerHost

        val keys: Array<String> = r.keys.toTypedArray<String>()
        val values: ArrayList<Boolean> = ArrayList(r.values)

        val grantResults = IntArray(values.size) { index ->
            if (values[index]) {
                PackageManager.PERMISSION_GRANTED
            } else {
                PackageManager.PERMISSION_DENIED
            }
        }

        // Requests are taken from the front of the queue, so results are matched to requests in
        // launch order; an empty queue logs a warning and returns without touching any fragment.
        val request = fragmentManager.launchedRequests.pollFirst() as fragments.FragmentRequest?

        if (request == null) {
            Log.w(
                "FragmentManager", "No permissions were requested for $this"
            )
            return
        }

        val who = request.who
        val fragment =
            fragmentManager.store.findByWho(who)
        // An unknown who only logs a warning; the ?. call below then does nothing.
        if (fragment == null) {
            Log.w(
                "FragmentManager",
                "Permission request result delivered for unknown Fragment $who",
            )
        }
        fragment?.onRequestPermissionsResult(request.requestCode, keys, grantResults)
    }

    override fun onSuccess(obj: Any?) {
        // Kind 7 only counts the latch down; any other kind needs a CompletionCallback payload.
        when (kind) {
            7 -> {
                (payload as CountDownLatch).countDown()
            }

            else -> {
                val callback = payload as futures.CompletionCallback
                try {
                    // An exception thrown by callback.ignore is routed to callback.handleFailure, so one call can
                    // reach both.
                    callback.ignore(obj)
                } catch (th: Throwable) {
                    callback.handleFailure(th)
                }
            }
        }


    }

    override fun onFailure(e: Throwable) {
        // Unlike onFailure(Exception), which counts down the latch, this overload forwards the
        // error to the callback without looking at kind.
        val callback = payload as futures.CompletionCallback
        callback.handleFailure(e)

    }

    /**
     * Tries the key as given first; only when it is missing and starts with gcm.n. is the
     * gcm.notification. form tried, and it is used only if present. Example: with "gcm.n.title"
     * absent and "gcm.notification.title" set, the latter's value is returned; otherwise getString
     * on the original key gives null when nothing is found.
     */
    fun getValue(key: String): String? {
        val extras = payload as Bundle

        var actualKey = key

        if (!extras.containsKey(key) && key.startsWith("gcm.n.")) {
            // replace swaps every occurrence of "gcm.n." in the key, not only the leading one.
            fun useDottedKey(key: String): String {
                return if (key.startsWith("gcm.n.")) {
                    key.replace("gcm.n.", "gcm.notification.")
                } else {
                    key
                }
            }

            val dottedKey = useDottedKey(key)
            if (extras.containsKey(dottedKey)) {
                actualKey = dottedKey
            }
        }

        return extras.getString(actualKey)
    }

    fun getDataBundle(): Bundle {

        // Copies the bundle, then removes from the copy each key that neither starts with
        // google.c.a. nor equals from; the loop walks the original's keys, so removals do not
        // disturb it. Example: {from, google.c.a.e, gcm.n.title, custom} leaves {from,
        // google.c.a.e}.
        val fullData = payload as Bundle
        val result = Bundle(fullData)

        for (key in fullData.keySet()) {
            if (key.startsWith("google.c.a.") || key == "from") {
                continue
            }

            result.remove(key)
        }

        return result
    }

    fun getLocArgs(key: String): Array<String?>? {
        // Reads key + "_loc_args" as a JSON array and turns each element into text with optString.
        // Example: for "gcm.n.body", the value ["a",2] at "gcm.n.body_loc_args" gives ["a","2"].
        val jsonArray: JSONArray =
            getJsonArray("${key}_loc_args") ?: return null

        val strArray = arrayOfNulls<String>(jsonArray.length())

        for (i in strArray.indices) {
            strArray[i] = jsonArray.optString(i)
        }

        return strArray
    }

    fun getJsonArray(key: String): JSONArray? {
        val string = getValue(key)

        // A missing or empty value returns null without logging; only text that does not parse is
        // logged, with the gcm.n. prefix stripped from the key in the message.
        if (!TextUtils.isEmpty(string)) {
            return try {
                JSONArray(string)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key ${stripGcmPrefix(key)}: $string, falling back to default"
                )
                null
            }
        }

        return null
    }

    fun getLightSettings(): IntArray? {
        // Needs exactly three entries: a color string Color.parseColor accepts, then two ints read
        // with optInt. Unknown color text makes parseColor throw IllegalArgumentException, caught
        // below like the explicit Color.BLACK rejection. Example: ["#FF0000",100,200] gives
        // [0xFFFF0000 as an int, 100, 200].
        val str: JSONArray = getJsonArray("gcm.n.light_settings") ?: return null

        var returnLightSettings: IntArray? = null
        try {
            if (str.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }

            var color: Int = Color.parseColor(str.optString(0))
            if (color == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }

            returnLightSettings = IntArray(3)
            returnLightSettings[0] = color
            returnLightSettings[1] = str.optInt(1)
            returnLightSettings[2] = str.optInt(2)
            return returnLightSettings
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: $str. Skipping setting LightSettings"
            )
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: $str. ${e.message}. Skipping setting LightSettings"
            )
        }

        return null
    }

    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        // A non-empty direct value wins; otherwise key + "_loc_key" names a string resource in
        // packageName, formatted with key + "_loc_args" when those exist. A missing resource or
        // too few format arguments logs and returns null, and an empty loc key returns null
        // silently.
        val value = getValue(key)

        if (value.isNullOrEmpty()) {
            val locKey = getLocKey(key)

            if (!locKey.isNullOrEmpty()) {
                val resId = resources.getIdentifier(locKey, "string", packageName)

                if (resId == 0) {
                    Log.w(
                        "NotificationParams",
                        "${stripGcmPrefix("${key}_loc_key")} resource not found: $key Default value will be used.",
                    )
                    return null
                } else {
                    val locArgs = getLocArgs(key)

                    if (locArgs == null) {
                        return resources.getString(resId)
                    } else {
                        try {
                            // Extra arguments are ignored by the formatter; only a missing one
                            // throws MissingFormatArgumentException.
                            return resources.getString(resId, *locArgs)
                        } catch (e: MissingFormatArgumentException) {
                            Log.w(
                                "NotificationParams",
                                "Missing format argument for ${stripGcmPrefix(key)}: ${Arrays.toString(locArgs)} Default value will be used.",
                                e
                            )
                            return null
                        }
                    }
                }
            } else {
                return null
            }
        }

        return value
    }

    fun getLocKey(key: String): String? {
        return getValue("${key}_loc_key")
    }

    fun getStoredMessage(prefKey: String): HashMap<String?, Any?>? {
        // Reads prefKey as JSON text, converts it with toMap, sets "to" to prefKey, overwriting
        // any stored "to", and wraps the result under "message". Example: prefKey "abc" holding
        // {"data":{}} returns {message={data={}, to=abc}}; text that does not parse prints the
        // stack trace and returns null.
        val jsonString = getPreferences().getString(prefKey, null)

        if (jsonString == null) {
            return null
        }

        return try {
            val json = JSONObject(jsonString)

            val message = toMap(json)
            message["to"] = prefKey

            hashMapOf<String?, Any?>(
                "message" to message
            )
        } catch (e: JSONException) {

            e.printStackTrace()
            null
        }
    }

    val currentState: v0.v0_2?
        get() {
            // Requires kind 22; the holder's raw value is read through T, and the l8.i_2.a
            // sentinel is reported as null.
            val rawValue = k8.p_2.T.get(payload as k8.p_2)
            return (if (rawValue === l8.i_2.a) null else rawValue) as v0.v0_2?
        }

    // Replaces the held state unless the current one is final or newer.
    fun accumulate(stateValue: v0.v0_2) {
        val currentValue = (payload as k8.p_2)
        // Each pass reads the current value and computes a replacement, and the loop repeats until
        // currentValue.a(old, new) returns true; null is mapped back to the l8.i_2.a sentinel
        // before that call.
        while (true) {
            val rawValue = k8.p_2.T.get(currentValue)
            val oldValue = (if (rawValue === l8.i_2.a) null else rawValue) as v0.v0_2?
            val newValue = when (oldValue) {
                is v0.o0_2 -> {
                    stateValue
                }

                is v0.c_2 -> {
                    // Example: held a = 3 and incoming a = 5 gives the incoming state; incoming a
                    // = 3 keeps the held one, so a tie does not replace.
                    if (stateValue.a > oldValue.a) {
                        stateValue
                    } else {
                        oldValue
                    }
                }

                is v0.m0 -> {
                    oldValue
                }

                else -> {
                    // Any other held value may be replaced only when it equals v0.w0.b, the
                    // kind-22 starting value; otherwise c3.b_2 is thrown before anything is
                    // written.
                    if (oldValue == v0.w0.b) {
                        stateValue
                    } else {
                        throw c3.b_2()
                    }
                }
            }

            if (currentValue.a(oldValue ?: l8.i_2.a, newValue ?: l8.i_2.a)) {
                break
            }
        }
    }

    fun getInteger(key: String): Int? {
        val str = getValue(key)

        // Missing or empty text gives null silently; text Integer.parseInt rejects, such as "1.5"
        // or a number beyond Int range, logs and gives null.
        if (!TextUtils.isEmpty(str)) {
            return try {
                Integer.parseInt(str)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of ${stripGcmPrefix(key)}($str) into an int"
                )
                null
            }
        }

        return null
    }

    fun getEventTime(): Long? {
        // getValue also finds gcm.notification.event_time; the text must be a decimal long, and
        // empty or missing text returns null without logging.
        val string: String? = getValue("gcm.n.event_time")

        if (!TextUtils.isEmpty(string)) {
            return try {
                java.lang.Long.parseLong(string)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of ${stripGcmPrefix("gcm.n.event_time")}(${string}) into a long"
                )
                null
            }
        }

        return null
    }

    fun getBoolean(key: String): Boolean {
        val value = getValue(key)

        // True for "1" or "true" in any letter case; null, a missing key and any other text give
        // false, since parseBoolean(null) is false.
        return value == "1" || java.lang.Boolean.parseBoolean(value)
    }

    fun getPreferences(): SharedPreferences {
        // Replaces a null payload with the private preferences file; a non-null payload of another
        // type makes the cast below throw ClassCastException.
        if (payload == null) {
            payload = u3.l1_2.a.getSharedPreferences(
                "io.flutter.plugins.firebase.messaging", Context.MODE_PRIVATE
            )
        }

        return payload as SharedPreferences
    }

    fun getVibrateTimings(): LongArray? {
        // Needs at least two entries, so zero or one is logged and skipped; each entry is read
        // with optLong, which gives 0 for values it cannot convert. Example: [0,500,200] gives [0,
        // 500, 200].
        val jsonArray = getJsonArray("gcm.n.vibrate_timings") ?: return null

        return try {
            if (jsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val vibrateTimings = LongArray(jsonArray.length())
            for (i in vibrateTimings.indices) {
                vibrateTimings[i] = jsonArray.optLong(i)
            }
            vibrateTimings
        } catch (e: JSONException) {

            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings."
            )
            null
        } catch (e: NumberFormatException) {

            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings."
            )
            null
        }
    }

    fun dispatchOnMainThread(data: Map<*, *>?) {
        // Posting to the main looper means the runnable always runs later, even when called on the
        // main thread; it receives this instance, 15 and the map.
        val handler = Handler(Looper.getMainLooper())
        val runnable = d0_2(this, 15, data)
        handler.post(runnable)
    }

    fun removeNotificationId(prefix: String) {

        // Deletes the entry stored under prefix, then removes "prefix," from the comma-separated
        // notification_ids text. Example: "a,b,c," with prefix "b" becomes "a,c,".
        getPreferences().edit().remove(prefix).apply()
        val notificationIds = getPreferences().getString("notification_ids", "")
            ?: return


        if (notificationIds.isNotEmpty()) {
            getPreferences().edit()
                .putString("notification_ids", notificationIds.replace("$prefix,", ""))
                .apply()
        }
    }
}
