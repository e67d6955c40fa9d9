/*
 * fromValue matches encoded names to constants by position, and feedbackConstant is the
 * HapticFeedbackConstants value performed for that type.
 */
package channels;

import android.view.HapticFeedbackConstants;

/** Each type with the haptic feedback constant it performs; the standard type has no name. */
public enum HapticFeedbackType {
	/**
	 * STANDARD and LIGHT_IMPACT share VIRTUAL_KEY, so they feel the same.
	 */
	STANDARD(HapticFeedbackConstants.VIRTUAL_KEY),
	LIGHT_IMPACT(HapticFeedbackConstants.VIRTUAL_KEY),
	MEDIUM_IMPACT(HapticFeedbackConstants.KEYBOARD_TAP),
	HEAVY_IMPACT(HapticFeedbackConstants.CONTEXT_CLICK),
	SELECTION_CLICK(HapticFeedbackConstants.CLOCK_TICK);

	public final int feedbackConstant;

	HapticFeedbackType(int feedbackConstant) {
		this.feedbackConstant = feedbackConstant;
	}

	public static HapticFeedbackType fromValue(String encodedName) throws NoSuchFieldException {
		// The leading null maps a null name to STANDARD, because Objects.equals treats two nulls
		// as equal; fromValue(null) returns STANDARD.
		return MethodCall.fromValue(values(), encodedName, null, "HapticFeedbackType.lightImpact",
				"HapticFeedbackType.mediumImpact", "HapticFeedbackType.heavyImpact", "HapticFeedbackType.selectionClick");
	}
}
