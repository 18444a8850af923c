/*
 * Shows the preferences from the wallpaper_settings resource in EnergyFlow's named preferences
 * file; the name is set first, so entries read and write there.
 */
package com.LandeVel.EnergyFlow;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class EnergyFlowSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(EnergyFlow.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}
