/*
 * Inflates the settings page and gives each of three preferences a PreferenceClickListener with
 * the arguments 0, 1 and 2. It then configures the inline ad slot. The activity context is used
 * both for the listeners and to read the inline ad unit id.
 */
package com.bravitec.flashlight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import app.torch.AdViewTask;
import app.torch.PreferenceClickListener;

import fragment.BaseFragment;

public final class SettingsHostFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.settings_page, viewGroup, false);
        Context context = getActivity();
        ((Preference) view.findViewById(R.id.pref_compass)).setOnPreferenceClickListener(new PreferenceClickListener(context, 0));
        ((Preference) view.findViewById(R.id.pref_qrcode)).setOnPreferenceClickListener(new PreferenceClickListener(context, 1));
        ((Preference) view.findViewById(R.id.pref_channel)).setOnPreferenceClickListener(new PreferenceClickListener(context, 2));
        InlineAdView inlineAdView = (InlineAdView) view.findViewById(R.id.inline_ad);
        // The ad unit id must be set before the posted task runs, since loadAd does nothing while
        // the id is null or empty.
        inlineAdView.setAdUnitId(context.getString(R.string.ad_unit_inline));
        // Posted so that the ad loads once the view has been laid out and has its size.
        inlineAdView.post(new AdViewTask(inlineAdView, 0));
        return view;
    }
}
