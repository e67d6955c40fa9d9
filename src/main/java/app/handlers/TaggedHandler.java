/*
 * Gathers many unrelated Android and Flutter callbacks into one class, where the integer kind
 * picks the behaviour and target holds the object that behaviour works on. Each constructor pairs
 * a kind with a target of a fixed type, and each method casts target back to the type it expects.
 * The behaviours cover an image-reader wrapper, remote and auth binder calls, method-channel
 * handlers for platform, localization and restoration calls, accessibility messages, text-input
 * editing state, scan-config setters, fragment activity results and capture-session failures. A
 * method called on an instance of a different kind usually fails with ClassCastException, so
 * callers must build the instance with the constructor that matches the interface they use.
 */
package app.handlers;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.util.Size;
import android.view.SoundEffectConstants;
import android.view.Surface;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.camera.core.impl.m1_2;
import androidx.camera.core.impl.n1_2;
import androidx.camera.core.impl.v0_2;

import io.flutter.plugin.editing.k_2;
import io.flutter.plugin.editing.l_2;
import io.flutter.plugin.editing.m_2;
import io.flutter.plugin.platform.h_2;
import io.flutter.plugin.platform.q_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import accessibility.AccessibilityChannel;
import activity.BackPressOwner;
import activityresult.ActivityResultData;
import activityresult.ResultCallback;
import authclient.AuthApi;
import authclient.AuthCallback;
import authclient.AuthClient;
import authclient.AuthRequest;
import authclient.AuthService;
import bridge.CaptureState;
import bridge.ImageAdapter;
import bridge.MethodChannelBridge;
import callbacks.ReadyCallback;
import calls.RemoteCall;
import camera.CameraTarget;
import camera.TargetConfig;
import channels.ClipboardFormat;
import channels.DeviceOrientation;
import channels.EditingClient;
import channels.EditingState;
import channels.HapticFeedbackType;
import channels.MethodCall;
import channels.SystemSoundType;
import channels.SystemUiMode;
import checks.StateChecks;
import compat.HandlerWrapper;
import compat.ModernSessionImpl;
import decoding.DecodeListener;
import decoding.DecodeOptions;
import app.messaging.MultiTypeHandler;
import engine.EngineMessenger;
import factories.InstanceFactory;
import failures.Failures;
import fragments.FragmentManagerHost;
import fragments.FragmentRequest;
import fragments.HostedFragment;
import futures.CompletionCallback;
import image.CropRect;
import image.ImageProxy;
import inject.ValueProvider;
import legacy.LegacySessionImpl;
import listeners.ListenerRegistry;
import localization.LocalizationProvider;
import logging.Logger;
import messaging.KeyboardChannel;
import messaging.MessageHandler;
import messaging.MethodCallHandler;
import navigation.BackCallback;
import options.TargetOptions;
import parcels.ParcelHelper;
import preconditions.Preconditions;
import registry.RegisteredComponent;
import registry.Registry;
import remote.RemoteCallback;
import remote.RemoteClient;
import remote.RemoteParcels;
import remote.RemoteService;
import requests.RemoteRequest;
import responders.Responder;
import restoration.RestorationStore;
import results.MethodResult;
import scan.ScanConfig;
import scan.ScanMode;
import semantics.SemanticsNode;
import session.CameraSession;
import storage.EventStoreHelper;
import style.OverlayStyle;
import tasks.PendingTask;
import tasks.TaskCompletion;
import tracking.NodeTracker;
import visibility.NodeEntry;
import visibility.VisibilityChecker;
import visibility.VisibleRegion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many interfaces at once, but each method only works for the kinds whose constructor
 * stored a compatible target. On any other kind, the cast of target throws ClassCastException.
 */
public class TaggedHandler implements ResultCallback, m1_2, ScanConfigSink, VisibilityChecker, InstanceFactory,
		CompletionCallback, RemoteCall, androidx.camera.core.impl.p0_2, MessageHandler, MethodCallHandler {
	// Selects which of the behaviours below this instance provides.
	public final int kind;
	/**
	 * Runtime type depends on kind, for example a RequestHolder for kind 0, a CropRect for kind 22
	 * and a ScanConfig for kind 7. Every method reads it through a cast.
	 */
	public Object target;

	/**
	 * Kind 0 stores the RequestHolder that the image-reader methods below forward to.
	 */
	public TaggedHandler(RequestHolder req, RequestOwner parent)	{
		kind = 0;
		target = req;
	}

	/**
	 * Kind 15 picks the session implementation by API level.
	 */
	public TaggedHandler(CameraCaptureSession session, Handler handler) {
		kind = 15;
		// On Android P (API 28) and later the modern implementation is built without the handler;
		// earlier releases wrap the handler for the legacy one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			target = new ModernSessionImpl(session, null);
		} else {
			target = new LegacySessionImpl(session, new HandlerWrapper(handler));
		}
	}

	/**
	 * Kind 22 wraps a CropRect, and equals, hashCode and toString defer to it.
	 */
	public TaggedHandler(Size size, Rect rect, int rotationDegrees) {
		kind = 22;
		target = new CropRect(size, rect, rotationDegrees);
	}

	/**
	 * Kind 4 checks the config bundle and fills in its target class and name before the bundle is
	 * used as the mutable config.
	 */
	public TaggedHandler(androidx.camera.core.impl.s0_2 bundle) {
		kind = 4;
		target = bundle;

		Class<?> targetClass = null;
		try {
			targetClass = (Class<?>) bundle.f(TargetOptions.TARGET_CLASS);
		} catch (IllegalArgumentException e) {
			// option not set
		}

		// A stored class other than CameraTarget is rejected. An absent or matching value passes
		// and is then overwritten with CameraTarget.
		if (targetClass != null && !targetClass.equals(CameraTarget.class)) {
			Failures.fail("Invalid target class configuration for ", this, ": ", targetClass);
			throw null;
		}

		// Written even when it is already present, so the bundle ends up holding CameraTarget
		// after the check.
		bundle.n(TargetOptions.TARGET_CLASS, CameraTarget.class);

		Object targetName = null;
		try {
			targetName = bundle.f(TargetOptions.TARGET_NAME);
		} catch (IllegalArgumentException e) {
			// option not set
		}

		// A missing name is generated as the canonical class name, a dash and a random UUID, for
		// example "camera.CameraTarget-" followed by 36 UUID characters. Each bundle therefore
		// gets a distinct name, and a name that is already set is kept.
		if (targetName == null) {
			targetName = CameraTarget.class.getCanonicalName() + "-" + UUID.randomUUID();
			bundle.n(TargetOptions.TARGET_NAME, targetName);
		}
	}

	/**
	 * Kind 2 checks the responder with Preconditions before storing it, so a null responder fails
	 * here rather than at first use.
	 */
	public TaggedHandler(Responder responder) {
		this.kind = 2;
		Preconditions.checkNotNull(responder);
		this.target = responder;
	}

	/**
	 * Kind 6 keeps only the request, which accept later writes into the auth service parcel.
	 */
	public TaggedHandler(AuthApi api, AuthRequest request)	{
		kind = 6;
		target = request;
	}

	/**
	 * Generic constructor for kinds whose target needs no setup. The caller must pass an object of
	 * the type that kind's methods cast to.
	 */
	public TaggedHandler(int _kind, Object _target) {
		kind = _kind;
		target = _target;
	}

	/**
	 * Kind 29 leaves target null and only registers a MultiTypeHandler (tag 26, holding this
	 * instance) on the flutter/sensitivecontent method channel.
	 */
	public TaggedHandler(EngineMessenger messenger) {
		kind = 29;
		MultiTypeHandler handler = new MultiTypeHandler(26, this);
		new MethodChannelBridge(messenger, "flutter/sensitivecontent", KeyboardChannel.CODEC, null, 22).setHandler(handler);
	}

	/**
	 * Some kinds build their own target instead of receiving one.
	 */
	public TaggedHandler(int _kind) {
		kind = _kind;
		switch (_kind)	{
			case 7:
				{
					// The defaults sit inside the ranges the setters check: radius 20 is within 10
					// to 50, and opacity 0.7 is within 0 to 1.
					ScanConfig conf = new ScanConfig();
					conf.radius = 20;
					conf.callback = ScanMode.DEFAULT;
					conf.opacity = 0.7;
					target = conf;
					return;
				}
			case 18:
				target = Registry.INSTANCE.lookup(RegisteredComponent.class);
				return;
			// Every kind other than 7 and 18 that uses this constructor gets a fresh PendingTask.
			default:
				target = new PendingTask();
				return;
		}
	}

	/**
	 * Sends a binder call whose callback wraps the TaskCompletion. Kind 6 sends the auth request
	 * with code 1, and every other kind sends a RemoteRequest with code 63.
	 */
	@Override
	public void accept(Object client, Object task) {
		switch (kind) {
			case 6:
				{
					com.google.android.gms.common.internal.a_2 authClient = (AuthClient) client;
					TaskCompletion completion = (TaskCompletion) task;
					AuthCallback callback = new AuthCallback(0, completion);
					com.google.android.gms.internal.auth.a_2 service = (AuthService) authClient.getService();
					AuthRequest request = (AuthRequest) target;
					// Parcel fields are read back in the order they were written, so the order
					// here (interface token, callback binder, request) must match what the service
					// expects.
					Parcel parcel = Parcel.obtain();
					parcel.writeInterfaceToken(service.e);
					parcel.writeStrongBinder(callback);
					ParcelHelper.writeParcelable(parcel, request);
					service.c(parcel, 1);
					return;
				}
			default:
				{
					TaskCompletion completion = (TaskCompletion) task;
					com.google.android.gms.common.internal.a_2 remoteClient = (RemoteClient) client;
					RemoteRequest request = (RemoteRequest) target;
					com.google.android.gms.internal.auth.a_2 service = (RemoteService) remoteClient.getService();
					RemoteCallback callback = new RemoteCallback(0, completion);
					// This parcel comes from the service itself. The request goes before the
					// callback and is followed by a null string, so the field order differs from
					// the kind 6 branch.
					Parcel parcel = service.g();
					RemoteParcels.writeParcelable(parcel, request);
					parcel.writeStrongBinder(callback);
					parcel.writeString(null);
					service.i(parcel, 63);
					return;
				}
		}
	}

	/**
	 * This method only ever returns null; any image the holder returns is routed to the
	 * StateChecks failure.
	 */
	@Override
	public ImageProxy acquireLatestImage() {
		if (((RequestHolder) target).acquireLatestImage() != null) {
			StateChecks.check("Pending request should not be null", false);
			throw null;
		}
		return null;
	}

	@Override
	public ImageProxy acquireNextImage() {
		if (((RequestHolder) target).acquireNextImage() != null) {
			StateChecks.check("Pending request should not be null", false);
			throw null;
		}
		return null;
	}

	/**
	 * The caller's listener is wrapped in an ImageAdapter (tag 16, holding this instance) before
	 * it is registered on the holder with the same executor.
	 */
	@Override
	public void setOnImageAvailableListener(androidx.camera.core.impl.o0_2 listener, Executor executor) {
		RequestHolder r = ((RequestHolder)target);
		r.setOnImageAvailableListener(new ImageAdapter(this, 16, listener), executor);
	}

	/**
	 * Decodes the buffer through ImageDecoder with a DecodeListener bound to this instance. An
	 * IOException is logged and null is returned, so callers must check for null.
	 */
	public Bitmap decodeImage(ByteBuffer buffer, DecodeOptions decodeOptions)	{
		Bitmap result = null;
		final ImageDecoder.Source source = ImageDecoder.createSource(buffer);
		try {
			result = ImageDecoder.decodeBitmap(source, new DecodeListener(this));
		} catch (IOException e) {
			Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e);
		}
		return result;
	}

	/**
	 * Stores the channel first, then notifies every queued ReadyCallback, then empties the queue
	 * and drops current.
	 */
	public void clearListeners(AccessibilityChannel parent) {
		ListenerRegistry registry = (ListenerRegistry) target;
		registry.channel = parent;
		for (Object listener : registry.listeners) {
			((ReadyCallback) listener).notifyReady();
		}
		// The list is cleared after the loop rather than inside it, so the iteration never changes
		// the collection it is walking.
		registry.listeners.clear();
		registry.current = null;
	}

	/**
	 * The image-reader methods from here on forward directly to the wrapped RequestHolder.
	 */
	@Override
	public void close() {
		RequestHolder r = (RequestHolder)target;
		r.close();
	}

	@Override
	public int getImageFormat() {
		return ((RequestHolder)target).getImageFormat();
	}

	@Override
	public void clearOnImageAvailableListener() {
		RequestHolder r = (RequestHolder)target;
		r.clearOnImageAvailableListener();
	}

	@Override
	public Surface getSurface() {
		return ((RequestHolder)target).getSurface();
	}

	@Override
	public int getWidth() {
		return ((RequestHolder)target).getWidth();
	}

	@Override
	public int getHeight() {
		return ((RequestHolder)target).getHeight();
	}

	/**
	 * For kind 22, the CropRect is compared with the other handler's target, or with the raw
	 * object when other is not a handler. A kind-22 handler can therefore be compared with a
	 * CropRect directly. Other kinds fall back to identity.
	 */
	@Override
	public boolean equals(Object other) {
		switch (kind) {
			case 22:
				return ((CropRect) target).equals(other instanceof TaggedHandler ? ((TaggedHandler) other).target : other);
			default:
				return super.equals(other);
		}
	}

	/**
	 * Matches equals: kind 22 hashes the CropRect so that equal crop handlers hash alike, and
	 * other kinds use the identity hash.
	 */
	@Override
	public int hashCode() {
		switch (kind) {
			case 22:
				return ((CropRect) target).hashCode();
			default:
				return super.hashCode();
		}
	}

	/**
	 * Builds a new EventStoreHelper on every call, using the Context the provider returns, the
	 * default version and a fixed name string.
	 */
	@Override
	public Object get() {
		Context context = (Context) ((ValueProvider) target).get();
		return new EventStoreHelper(EventStoreHelper.DEFAULT_VERSION, context, "com.google.android.datatransport.events");
	}

	/**
	 * Maps a permission outcome to the result. A null error replies true, "CameraAccessDenied"
	 * replies false as a normal success, and any other code is sent as an error with its message.
	 * For example, ("Busy", "x") becomes error("Busy", "x", null).
	 */
	public void replyPermission(String error, String message) {
		MethodResult cameraPermission = (MethodResult) target;
		if (error == null) {
			cameraPermission.success(true);
			return;
		}

		if (error.equals("CameraAccessDenied")) {
			cameraPermission.success(false);
			return;
		}

		cameraPermission.error(error, message, null);
	}

	/**
	 * The "type" field picks the action, and "data" holds its payload.
	 */
	@Override
	public void onMessage(Object message, MethodCall reply) {
		AccessibilityChannel channel = (AccessibilityChannel) target;
		// With no handler attached, the message is acknowledged with a null reply and nothing else
		// happens.
		if (channel.handler == null) {
			reply.reply(null);
			return;
		}
		HashMap map = (HashMap) message;
		String type = (String) map.get("type");
		HashMap data = (HashMap) map.get("data");
		switch (type) {
			case "tooltip":
				{
					String text = (String) data.get("message");
					if (text != null) {
						io.flutter.view.l_2 view = (io.flutter.view.l_2) ((io.flutter.view.a_2) channel.handler).a;
						// Tooltip events are only sent below Android P; on P and later the case
						// exits without sending anything.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
							break;
						}
						AccessibilityEvent event = view.e(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
						event.getText().add(text);
						view.i(event);
					}
					break;
				}
			case "announce":
				{
					String text = (String) data.get("message");
					if (text != null) {
						io.flutter.view.a_2 handler = (io.flutter.view.a_2) channel.handler;
						// API 36 and later only adds a warning to the log; the announcement is
						// still made on every level.
						if (Build.VERSION.SDK_INT >= 36) {
							Log.w("AccessibilityBridge",
									"Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
						}
						((io.flutter.view.l_2) handler.a).a.announceForAccessibility(text);
					}
					break;
				}
			// tap, focus and longPress read nodeId from the top-level map rather than from data,
			// and send click, focus and long-click events. A missing nodeId does nothing.
			case "tap":
				{
					Integer nodeId = (Integer) map.get("nodeId");
					if (nodeId != null) {
						io.flutter.view.a_2 handler = (io.flutter.view.a_2) channel.handler;
						int id = nodeId;
						((io.flutter.view.l_2) handler.a).h(id, AccessibilityEvent.TYPE_VIEW_CLICKED);
					}
					break;
				}
			case "focus":
				{
					Integer nodeId = (Integer) map.get("nodeId");
					if (nodeId != null) {
						io.flutter.view.a_2 handler = (io.flutter.view.a_2) channel.handler;
						int id = nodeId;
						((io.flutter.view.l_2) handler.a).h(id, AccessibilityEvent.TYPE_VIEW_FOCUSED);
					}
					break;
				}
			case "longPress":
				{
					Integer nodeId = (Integer) map.get("nodeId");
					if (nodeId != null) {
						io.flutter.view.a_2 handler = (io.flutter.view.a_2) channel.handler;
						int id = nodeId;
						((io.flutter.view.l_2) handler.a).h(id, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
					}
					break;
				}
			default:
				break;
		}
		// Every path, including unknown types, ends in exactly one null reply.
		reply.reply(null);
	}

	@Override
	public void handleMethodCall(MethodCall call, MethodResult result) {
		switch (kind)	{
			case 26:
				{
					MethodCall channel = (MethodCall) target;
					// While channel.arguments is null, no result method is called for the call.
					if (channel.arguments != null) {
						if (!((String) call.method).equals("Localization.getStringResource")) {
							result.notImplemented();
						} else {
							JSONObject object = (JSONObject) call.arguments;
							try {
								String key = object.getString("key");
								// "locale" is optional; when it is missing, null is passed. A
								// missing "key" raises JSONException, which is reported as an
								// error.
								String locale = object.has("locale") ? object.getString("locale") : null;
								result.success(((LocalizationProvider) channel.arguments).getStringResource(key, locale));
							} catch (JSONException e) {
								result.error("error", e.getMessage(), null);
							}
						}
					}
					return;
				}
			case 27:
				{
					MethodCall method_call = (MethodCall) target;
					// Same rule as kind 26: while the plugin holder is null, the call gets no
					// reply.
					if (method_call.arguments != null) {
						String method = (String) call.method;
						Object args = call.arguments;
						try {
							switch (method) {
								case "SystemNavigator.setFrameworkHandlesBack":
									{
										// The back callback may be absent; the call still
										// succeeds.
										boolean frameworkHandlesBack = (Boolean) args;
										BackCallback backCallback = ((h_2) ((q_2) method_call.arguments).Q).c;
										if (backCallback != null) {
											backCallback.setFrameworkHandlesBack(frameworkHandlesBack);
										}
										result.success(null);
										return;
									}
								case "Share.invoke":
									{
										String text = (String) args;
										h_2 platformPlugin = (h_2) ((q_2) method_call.arguments).Q;
										// Shares the text as text/plain through a chooser.
										Intent intent = new Intent();
										intent.setAction(Intent.ACTION_SEND);
										intent.setType(ClipDescription.MIMETYPE_TEXT_PLAIN);
										intent.putExtra(Intent.EXTRA_TEXT, text);
										platformPlugin.a.startActivity(Intent.createChooser(intent, null));
										result.success(null);
										return;
									}
								case "SystemNavigator.pop":
									{
										Activity activity = ((h_2) ((q_2) method_call.arguments).Q).a;
										// An activity with a back dispatcher routes pop through
										// it, so registered back handling runs; any other activity
										// is finished.
										if (activity instanceof BackPressOwner) {
											((BackPressOwner) activity).getBackDispatcher().onBackPressed();
										} else {
											activity.finish();
										}
										result.success(null);
										return;
									}
								case "Clipboard.setData":
									{
										String text = ((JSONObject) args).getString("text");
										((ClipboardManager) ((h_2) ((q_2) method_call.arguments).Q).a
												.getSystemService(Context.CLIPBOARD_SERVICE))
												.setPrimaryClip(ClipData.newPlainText("text label?", text));
										result.success(null);
										return;
									}
								case "SystemChrome.setSystemUIChangeListener":
									{
										h_2 platformPlugin = (h_2) ((q_2) method_call.arguments).Q;
										View decorView = platformPlugin.a.getWindow().getDecorView();
										decorView.setOnSystemUiVisibilityChangeListener(
												new io.flutter.plugin.platform.f_2(platformPlugin, decorView));
										result.success(null);
										return;
									}
								case "SystemChrome.setApplicationSwitcherDescription":
									try {
										JSONObject arguments = (JSONObject) args;
										int primaryColor = arguments.getInt("primaryColor");
										// Zero is left unchanged; any other colour gets full
										// alpha. For example, 0x00336699 becomes 0xFF336699.
										if (primaryColor != 0) {
											// Ensure opaque.
											primaryColor = primaryColor | 0xFF000000;
										}
										String label = arguments.getString("label");
										Activity activity = ((h_2) ((q_2) method_call.arguments).Q).a;
										// Below Android P, the TaskDescription constructor taking
										// a label, icon and colour is used. P and later build the
										// description through a helper.
										if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
											activity.setTaskDescription(new ActivityManager.TaskDescription(label, null,
													primaryColor));
										} else {
											activity.setTaskDescription(
													com.it_nomads.fluttersecurestorage.ciphers.e_2.b(label, primaryColor));
										}
										result.success(null);
										return;
									} catch (JSONException e) {
										result.error("error", e.getMessage(), null);
										return;
									}
								case "HapticFeedback.vibrate":
									try {
										HapticFeedbackType feedbackType = HapticFeedbackType.fromValue((String) args);
										((q_2) method_call.arguments).j(feedbackType);
										result.success(null);
										return;
									} catch (NoSuchFieldException e) {
										result.error("error", e.getMessage(), null);
										return;
									}
								case "SystemSound.play":
									try {
										SystemSoundType soundType = SystemSoundType.fromValue((String) args);
										h_2 platformPlugin = (h_2) ((q_2) method_call.arguments).Q;
										// Only CLICK plays a sound; other valid types succeed
										// silently, and an unknown name is reported as an error.
										if (soundType == SystemSoundType.CLICK) {
											platformPlugin.a.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
										}
										result.success(null);
										return;
									} catch (NoSuchFieldException e) {
										result.error("error", e.getMessage(), null);
										return;
									}
								case "SystemChrome.restoreSystemUIOverlays":
									((h_2) ((q_2) method_call.arguments).Q).b();
									result.success(null);
									return;
								case "Clipboard.hasStrings":
									{
										boolean hasStrings = false;
										ClipboardManager clipboard = (ClipboardManager) ((h_2) ((q_2) method_call.arguments).Q).a
												.getSystemService(Context.CLIPBOARD_SERVICE);
										if (clipboard.hasPrimaryClip()) {
											ClipDescription description = clipboard.getPrimaryClipDescription();
											if (description != null) {
												hasStrings = description.hasMimeType("text/*");
											}
										}
										JSONObject hasStringsResponse = new JSONObject();
										hasStringsResponse.put("value", hasStrings);
										result.success(hasStringsResponse);
										return;
									}
								case "SystemChrome.setEnabledSystemUIMode":
									try {
										// The mode name is parsed into an enum and mapped by
										// ordinal. An unknown name throws NoSuchFieldException and
										// becomes an error reply.
										int ordinal = SystemUiMode.fromValue((String) args).ordinal();
										SystemUiMode mode = ordinal != 0
												? ordinal != 1
												? ordinal != 2
												? ordinal != 3 ? SystemUiMode.EDGE_TO_EDGE : SystemUiMode.EDGE_TO_EDGE
												: SystemUiMode.IMMERSIVE_STICKY : SystemUiMode.IMMERSIVE : SystemUiMode.LEAN_BACK;
										((q_2) method_call.arguments).i(mode);
										result.success(null);
										return;
									} catch (NoSuchFieldException e) {
										result.error("error", e.getMessage(), null);
										return;
									}
								case "SystemChrome.setSystemUIOverlayStyle":
									try {
										OverlayStyle overlayStyle = MethodCall.decodeOverlayStyle(method_call, (JSONObject) args);
										((h_2) ((q_2) method_call.arguments).Q).a(overlayStyle);
										result.success(null);
										return;
									} catch (JSONException | NoSuchFieldException e) {
										result.error("error", e.getMessage(), null);
										return;
									}
								case "Clipboard.getData":
									{
										// A null format name passes a null format on. An unknown
										// name sends an error and returns before the clipboard is
										// read.
										String contentFormatName = (String) args;
										ClipboardFormat format = null;
										if (contentFormatName != null) {
											try {
												format = ClipboardFormat.fromValue(contentFormatName);
											} catch (NoSuchFieldException e) {
												result.error("error", "No such clipboard content format: " + contentFormatName, null);
												format = null;
												return;
											}
										}

										CharSequence clipboardContent = ((q_2) method_call.arguments).c(format);
										// Non-null content is wrapped as {"text": content}; null
										// content is answered with success(null).
										if (clipboardContent != null) {
											JSONObject response = new JSONObject();
											response.put("text", clipboardContent);
											result.success(response);
											return;
										}

										result.success(null);
										return;
									}
								case "SystemChrome.setEnabledSystemUIOverlays":
									try {
										ArrayList overlays = MethodCall.decodeOverlays(method_call, (JSONArray) args);
										((q_2) method_call.arguments).g(overlays);
										result.success(null);
										return;
									} catch (JSONException | NoSuchFieldException e) {
										result.error("error", e.getMessage(), null);
										return;
									}
								case "SystemChrome.setPreferredOrientations":
									try {
										JSONArray array = (JSONArray) args;
										// Bit mask of the requested orientations, and the first non-empty mask seen.
										int requested = 0;
										int first = 0;
										for (int index = 0; index < array.length(); index++) {
											// Each name sets one bit by ordinal: 0 sets 1, 1 sets
											// 4, 2 sets 2 and 3 sets 8. An unknown name throws
											// NoSuchFieldException.
											int ordinal = DeviceOrientation.fromValue(array.getString(index)).ordinal();
											if (ordinal != 0) {
												if (ordinal != 1) {
													if (ordinal != 2) {
														if (ordinal == 3) {
															requested |= 8;
														}
													} else {
														requested |= 2;
													}
												} else {
													requested |= 4;
												}
											} else {
												requested |= 1;
											}
											// Because requested starts at 0, first ends up holding
											// the bit of the first listed orientation.
											if (first == 0) {
												first = requested;
											}
										}
										// Each mask maps to an activity orientation. For example,
										// mask 5 (bits 1 and 4) gives USER_PORTRAIT, mask 15 gives
										// FULL_USER, and an empty array (mask 0) gives
										// UNSPECIFIED.
										int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
										if (requested != 0) {
											switch (requested) {
												case 2:
													orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
													break;
												// Combinations with no single constant fall back to
												// the first listed orientation. For example, bits 2
												// then 1 give mask 3 with first = 2, so the result
												// is LANDSCAPE. With bit 1 listed first, no branch
												// matches and PORTRAIT stays.
												case 3:
												case 6:
												case 7:
												case 9:
												case 12:
												case 13:
												case 14:
													if (first != 2) {
														if (first != 4) {
															if (first != 8) {
																break;
															}
															orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
															break;
														}
														orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
														break;
													}
													orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
													break;
												case 4:
													orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
													break;
												case 5:
													orientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
													break;
												case 8:
													orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
													break;
												case 10:
													orientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
													break;
												case 11:
													orientation = ActivityInfo.SCREEN_ORIENTATION_USER;
													break;
												case 15:
													orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
													break;
												default:
													break;
											}
										} else {
											orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
										}
										((h_2) ((q_2) method_call.arguments).Q).a.setRequestedOrientation(orientation);
										result.success(null);
										return;
									} catch (JSONException | NoSuchFieldException e) {
										result.error("error", e.getMessage(), null);
										return;
									}
								default:
									break;
							}
							// Names that match no case fall out of the switch to notImplemented.
							// JSONExceptions from cases without their own handler get the "JSON
							// error: " prefix.
							result.notImplemented();
						} catch (JSONException e) {
							result.error("error", "JSON error: " + e.getMessage(), null);
						}
					}
					return;
				}
			default:
				{
					RestorationStore store = (RestorationStore) target;
					String method = (String) call.method;
					Object args = call.arguments;
					switch (method) {
						case "get":
							// get records that the framework asked. If the engine has no data yet
							// and waiting is enabled, the result is stored in pendingResult and no
							// reply is sent here; otherwise the packaged data is returned at once.
							store.frameworkRequested = true;
							if (!store.engineHasData && store.waitForData) {
								store.pendingResult = result;
							} else {
								result.success(RestorationStore.packageData(store.data));
							}
							break;
						case "put":
							// put replaces the stored bytes with the framework's payload, which a
							// later get returns packaged.
							store.data = (byte[]) args;
							result.success(null);
							break;
						default:
							result.notImplemented();
							break;
					}
					return;
				}
		}
	}

	/**
	 * Switches the plugin to a framework text client with the given id.
	 */
	public void startInput(int textInputClientId, EditingClient client) {
		m_2 plugin = (m_2)target;
		plugin.d();
		plugin.f = client;
		// The previous target is checked before e is replaced, because once e is overwritten its
		// old kind is lost.
		if (plugin.e.b == k_2.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
			plugin.p = false;
		}
		plugin.e = new l_2(k_2.FRAMEWORK_CLIENT, textInputClientId);
		// The old h receives the plugin before h is replaced; the replacement gets its own call on
		// the last line, after m is cleared.
		plugin.h.e(plugin);

		MethodChannelBridge autofill = client.autofill;
		// Without autofill data, the new editing object is built from a null EditingState.
		EditingState editable = autofill != null ? (EditingState) autofill.payload : null;
		plugin.h = new io.flutter.plugin.editing.g(editable, plugin.a);
		plugin.e(client);
		plugin.i = true;

		plugin.m = null;

		plugin.h.a(plugin);
	}

	/**
	 * Returns true only when a visible region is known and contains the node's id; with no region,
	 * every node reports false.
	 */
	@Override
	public boolean isVisible(SemanticsNode node)	{
		NodeTracker accessibilityBridge = (NodeTracker) target;
		VisibleRegion region = accessibilityBridge.region;
		if (region != null) {
			// A node missing from the index makes this lookup throw NullPointerException.
			int i = ((NodeEntry) accessibilityBridge.index.entries.get(node)).id;
			if (region.visibleIds.contains(i)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Projects the local w by h box through a 4x4 column-major transform and stores its bounding
	 * rectangle, in pixels, in wrapper.m.
	 */
	public void computeBounds(double w, double h, double entityTransform[]) {
		m_2 wrapper = (m_2) target;
		View rootView = (View) wrapper.a;

		double[] m = new double[4];
		// Entries 3 and 7 at zero with 15 at one mark the transform as affine. Entries 12 and 13
		// divided by 15 give the image of (0, 0), which seeds m as [minX, maxX, minY, maxY] before
		// the other three corners widen it.
		boolean isAffine = entityTransform[3] == 0 && entityTransform[7] == 0 && entityTransform[15] == 1;
		m[0] = entityTransform[12] / entityTransform[15];
		m[1] = m[0];
		m[2] = entityTransform[13] / entityTransform[15];
		m[3] = m[2];

		RequestHolder transformedEditableBounds = new RequestHolder();
		transformedEditableBounds.isAffine = isAffine;
		transformedEditableBounds.matrix = entityTransform;
		transformedEditableBounds.bounds = m;

		transformedEditableBounds.addPoint(w, 0);
		transformedEditableBounds.addPoint(w, h);
		transformedEditableBounds.addPoint(0, h);

		// Multiplies by density, truncating left and top but taking the ceiling of right and
		// bottom so the box is fully covered. For example, density 2.5 and m = [10.3, 50.1, 4, 20]
		// give Rect(25, 10, 126, 50).
		float pixelRatio = rootView.getContext().getResources().getDisplayMetrics().density;
		wrapper.m = new Rect((int)(m[0]*pixelRatio), (int)(m[2]*pixelRatio), (int)Math.ceil(m[1]*pixelRatio), (int)Math.ceil(m[3]*pixelRatio));
	}

	/**
	 * Gaining focus makes the root view request focus, points e at the virtual-display platform
	 * view and restarts input. Losing focus switches to a physical-display target and clears j.
	 */
	public void onFocusChanged(int inputTargetId, boolean hasFocus) {
		m_2 plugin = (m_2) target;
		View rootView = plugin.a;

		if (hasFocus) {
			rootView.requestFocus();
			plugin.e = new l_2(k_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, inputTargetId);
			plugin.b.restartInput(rootView);
			plugin.i = false;
			return;
		}

		plugin.e = new l_2(k_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, inputTargetId);
		plugin.j = null;
	}

	/**
	 * Decides whether input must restart. If i is not already set and the old state had a
	 * non-empty composing range, a restart is needed unless the new range has the same length and
	 * the same characters. For example, old "hello" composing 1 to 4 ("ell") against a new "ell"
	 * means no restart, while a new "elp" means a restart.
	 */
	public void updateEditingState(EditingState editableState) {
		m_2 plugin = (m_2)target;
		View rootView = plugin.a;
		if (!plugin.i) {
			EditingState oldEditable = plugin.o;
			if (oldEditable != null) {
				int composingStart = oldEditable.composingStart;
				if (composingStart >= 0) {
					int composingEnd = oldEditable.composingEnd;
					if (composingEnd > composingStart) {
						int composingLength = composingEnd - composingStart;
						plugin.i = true;
						if (composingLength == editableState.composingEnd - editableState.composingStart) {
							plugin.i = false;
							int k = 0;
							while (k < composingLength) {
								if (oldEditable.text.charAt(composingStart + k) != editableState.text.charAt(editableState.composingStart + k)) {
									plugin.i = true;
									break;
								}

								k++;
							}
						}
					}
				}
			}
		}

		// The new state becomes the baseline for the next comparison before restartInput runs.
		plugin.o = editableState;
		plugin.h.f(editableState);
		if (plugin.i) {
			plugin.b.restartInput(rootView);
			plugin.i = false;
		}
	}

	@Override
	public void setCallback(SensitiveContentApi callback) {
		ScanConfig cfg = (ScanConfig) target;
		cfg.callback = callback;
	}

	/**
	 * An empty list is reported through ArgumentErrors.invalid.
	 */
	@Override
	public void setPoints(ArrayList points)	{
		ScanConfig conf = (ScanConfig) target;
		conf.points = points;
		if (points.isEmpty()) {
			ArgumentErrors.invalid("No input points.");
		}
	}

	@Override
	public void setScale(double scale)	{
		ScanConfig conf = (ScanConfig) target;
		conf.scale = scale;
	}

	/**
	 * Valid opacity is the closed range 0 to 1. Both 0 and 1 pass, while 1.01 or NaN reach
	 * ArgumentErrors.invalid.
	 */
	@Override
	public void setOpacity(double opacity)	{
		ScanConfig conf = (ScanConfig) target;
		conf.opacity = opacity;
		if (0 <= opacity && opacity <= 1) { }
		else {
			ArgumentErrors.invalid("Opacity must be in range [0, 1]");
		}
	}

	/**
	 * Valid radius is 10 to 50 inclusive; 9 and 51 are rejected.
	 */
	@Override
	public void setRadius(int radius)	{
		ScanConfig conf = (ScanConfig) target;
		conf.radius = radius;
		if (10 <= radius && radius < 51) { }
		else {
			ArgumentErrors.invalid("Radius not within bounds.");
		}
	}

	/**
	 * Takes the newest launched request via pollLast, finds its fragment by who, and delivers the
	 * request code with the result code and data. If no request is pending or the fragment is
	 * unknown, it only logs a warning.
	 */
	@Override
	public void onActivityResult(Object resultData)	{
		ActivityResultData result = (ActivityResultData) resultData;
		FragmentManagerHost host = (FragmentManagerHost) target;
		FragmentRequest activityResult = (FragmentRequest) host.launchedRequests.pollLast();
		if (activityResult == null) {
			Log.w("FragmentManager", "No Activities were started for result for " + this);
			return;
		}

		String who = activityResult.who;
		int requestCode = activityResult.requestCode;
		HostedFragment fragment = host.store.findByWho(who);
		if (fragment == null) {
			Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
			return;
		}

		fragment.deliverResult(requestCode, result.resultCode, result.data);
	}

	/**
	 * Both kinds only cast the value to Void; any value that is neither null nor a Void would
	 * throw ClassCastException.
	 */
	@Override
	public void ignore(Object value) {
		switch(kind)	{
			case 13:
				{
					Void ignored = (Void) value;
					return;
				}
			default:
				{
					Void ignored = (Void) value;
					return;
				}
		}
	}

	/**
	 * Kind 13 resets the held session, then handles the failure by state; every other kind closes
	 * its ImageProxy target.
	 */
	@Override
	public void handleFailure(Throwable throwable) {
		switch (kind) {
			case 13:
				// Holding the lock keeps the state read and release in step with other code that
				// uses the same lock.
				synchronized (((CaptureState) target).lock) {
					((CameraSession) ((MultiTypeHandler) ((CaptureState) target).sessionHolder).getPayload()).reset();
					switch (((CaptureState) target).state) {
						case OPENING:
						case CLOSED:
						case RELEASING:
							if (throwable instanceof CancellationException) {
								break;
							}
							Logger.error("CaptureSession", "Opening session with fail " + ((CaptureState) target).state, throwable);
							((CaptureState) target).release();
							break;
						default:
							break;
					}
				}
				return;
			default:
				((ImageProxy) target).close();
				return;
		}
	}

	/**
	 * Returns the kind 4 bundle as it was checked and filled in by its constructor.
	 */
	@Override
	public androidx.camera.core.impl.s0_2 getMutableConfig() {
		return (androidx.camera.core.impl.s0_2) target;
	}

	/**
	 * Builds a new TargetConfig from v0_2.a applied to the bundle on every call.
	 */
	@Override
	public n1_2 getUseCaseConfig() {
		return new TargetConfig(v0_2.a((androidx.camera.core.impl.s0_2) target));
	}

	@Override
	public int getMaxImages() {
		return ((RequestHolder)target).getMaxImages();
	}

	/**
	 * Kind 1 renders as "[Result: <Value: x>]" (for example, "[Result: <Value: 5>]"), kind 12 as
	 * "<x>" and kind 22 as the CropRect's text. Other kinds use Object's default.
	 */
	@Override
	public String toString() {
		switch (kind)	{
			case 1:
				{
					String maybeValue = "Value: " + target;
					return "[Result: <" + maybeValue + ">]";
				}
			case 12:
				return "<" + target + ">";
			case 22:
				return ((CropRect) target).toString();
			default:
				return super.toString();
		}
	}

}
