package localization;

import android.content.Context;
import android.content.res.Configuration;
import java.util.Locale;

public class LocalizationProvider {
	private final Context context;

	public LocalizationProvider(Context context) {
		this.context = context;
	}

	/** The app's string resource named key, in locale when given; null when there is none. */
	public String getStringResource(String key, String locale) {
		Context localized = context;
		if (locale != null) {
			Configuration config = new Configuration(context.getResources().getConfiguration());
			config.setLocale(Locale.forLanguageTag(locale));
			localized = context.createConfigurationContext(config);
		}
		int id = localized.getResources().getIdentifier(key, "string", context.getPackageName());
		return id == 0 ? null : localized.getString(id);
	}
}
