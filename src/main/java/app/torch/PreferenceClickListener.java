/*
 * Preference click handler. Modes 0 and 1 open the compass and QR reader store listings through
 * StoreLauncher with the Promotion tag, and any other mode opens a YouTube channel page.
 */
package app.torch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import store.StoreLauncher;

public final class PreferenceClickListener implements o0.k_2 {

	public final int mode;

	public final Context context;

	public PreferenceClickListener(Context context, int mode) {

		this.mode = mode;
		this.context = context;
	}

	@Override
	public final void a(Preference preference) {

		Context context = this.context;

		switch (mode) {
			case 0:
				StoreLauncher.openListing(
						context, "com.example.compass", "Promotion"
				);
				return;
			case 1:
				StoreLauncher.openListing(
						context, "com.example.qrcodereader", "Promotion"
				);
				return;
			default:
				String youtubeUri1 = "https://www.youtube.com/channel/UCexampleChannelId0000000";
				String youtubePackage = "com.google.android.youtube";
				String youtubeAction = "android.intent.action.VIEW";
				Intent intent = new Intent(youtubeAction);
				intent.setData(Uri.parse(youtubeUri1));
				// Limiting the intent to the YouTube package makes resolveActivity return null
				// when that app is missing, so nothing opens in that case.
				intent.setPackage(youtubePackage);
				try {
					if (intent.resolveActivity(context.getPackageManager()) != null) {
						context.startActivity(intent);
					}
				}
				catch (SecurityException unused) {
				}
				return;
		}
	}
}
