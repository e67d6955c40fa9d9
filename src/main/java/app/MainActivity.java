/*
 * Builds an EngineMessenger in onCreate and registers named channels on it: platform,
 * localization, restoration, accessibility and processtext. Each channel is a MethodChannelBridge
 * whose handler wraps a plugin in a TaggedHandler or MultiTypeHandler. Kind 22 channels decode
 * method calls; accessibility is kind 21, so its handler receives plain decoded messages. The
 * processText plugin and the content view are kept in fields, so onActivityResult and the content
 * sensitivity methods can reach them after onCreate. Nothing here works before onCreate has run.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import accessibility.AccessibilityChannel;
import app.handlers.SensitiveContentApi;
import app.handlers.TaggedHandler;
import app.messaging.MultiTypeHandler;
import bridge.MethodChannelBridge;
import channels.MethodCall;
import engine.EngineMessenger;
import localization.LocalizationProvider;
import messaging.KeyboardChannel;
import restoration.RestorationStore;

/**
 * The start: builds the engine's messenger, registers the app's channels on it, and holds the text
 * input plugin and the accessibility bridge of its content view.
 */
public class MainActivity extends Activity implements SensitiveContentApi {
	/**
	 * Null until onCreate runs; every channel built there registers on this one messenger.
	 */
	public EngineMessenger messenger;
	public TaggedHandler textInput;
	/**
	 * The one focusable view made in onCreate; the accessibility bridge, the text input plugin and
	 * both sensitivity methods all act on it.
	 */
	private View content;
	/**
	 * Kept past onCreate so activity results can be forwarded to the same instance that answers
	 * processtext calls.
	 */
	private b7.b_2 processText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores the application context, not the activity, in u3.l1_2.a before any channel is
		// built.
		u3.l1_2.a = getApplicationContext();
		content = new View(this);
		// Lets the view take focus while in touch mode, so it can hold focus without a hardware
		// keyboard.
		content.setFocusableInTouchMode(true);
		setContentView(content);
		messenger = new EngineMessenger();

		// These handlers take messenger in their constructors, but no reference to any of them is
		// kept here.
		new TaggedHandler(messenger).target = this;
		new MultiTypeHandler(messenger);
		new MultiTypeHandler(messenger, 27);
		new MultiTypeHandler(messenger, 0);

		// Here MethodCall acts as a channel object: method holds the bridge and arguments holds
		// the plugin, and the TaggedHandler's kind is 27.
		MethodChannelBridge platform = new MethodChannelBridge(messenger, "flutter/platform", y6.k_2.a, null, 22);
		platform.setHandler(new TaggedHandler(27, new MethodCall(platform,
				new io.flutter.plugin.platform.q_2(new io.flutter.plugin.platform.h_2(this)))));
		MethodChannelBridge localization = new MethodChannelBridge(messenger, "flutter/localization", y6.k_2.a, null, 22);
		localization.setHandler(new TaggedHandler(26, new MethodCall(localization, new LocalizationProvider(this))));
		// Restoration and accessibility use the stateless shared KeyboardChannel.CODEC, and their
		// handlers get kind -1.
		new MethodChannelBridge(messenger, "flutter/restoration", KeyboardChannel.CODEC, null, 22)
				.setHandler(new TaggedHandler(-1, new RestorationStore()));
		AccessibilityChannel accessibility = new AccessibilityChannel();
		accessibility.handler = new io.flutter.view.a_2(new io.flutter.view.l_2(content));
		// Kind 21 makes the bridge pass the decoded message and a reply-capable MethodCall to the
		// handler, instead of decoding a method call.
		new MethodChannelBridge(messenger, "flutter/accessibility", KeyboardChannel.CODEC, null, 21)
				.setHandler(new TaggedHandler(-1, accessibility));
		// Built before its channel, so the same instance both answers processtext calls and
		// receives onActivityResult.
		processText = new b7.b_2(this);
		MethodChannelBridge processTextChannel = new MethodChannelBridge(messenger, "flutter/processtext", KeyboardChannel.CODEC, null, 22);
		processTextChannel.setHandler(new MultiTypeHandler(25, new MethodCall(processTextChannel, processText)));

		// The text input plugin's TaggedHandler has a kind of its own.
		textInput = new TaggedHandler(-2, new io.flutter.plugin.editing.m_2(content));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded, whatever its requestCode; this method does no filtering.
		processText.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Sensitivity lives on the content view, so a setting made here is the one
	 * getContentSensitivity reads back.
	 */
	@Override
	public void setContentSensitivity(int contentSensitivity) {
		content.setContentSensitivity(contentSensitivity);
	}

	@Override
	public int getContentSensitivity() {
		return content.getContentSensitivity();
	}
}
