// Stand-in for the outside seek bar preference: a dialog storing an int within its bounds.
package com.mnm.seekbarpreference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.LandeVel.EnergyFlow.R;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

	private final int minValue, maxValue;
	private SeekBar seekBar;
	private TextView currentValue;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.com_mnm_seekbarpreference_SeekBarPreference);
		minValue = a.getInt(R.styleable.com_mnm_seekbarpreference_SeekBarPreference_minValue, 0);
		maxValue = a.getInt(R.styleable.com_mnm_seekbarpreference_SeekBarPreference_maxValue, 100);
		a.recycle();
		setDialogLayoutResource(R.layout.dialog_slider);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, minValue);
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		// When restore is true nothing is read; the stored value is fetched only when the dialog
		// binds.
		if (!restore)
			persistInt((Integer) defaultValue);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		((TextView) view.findViewById(R.id.min_value)).setText(String.valueOf(minValue));
		((TextView) view.findViewById(R.id.max_value)).setText(String.valueOf(maxValue));
		currentValue = view.findViewById(R.id.current_value);
		seekBar = view.findViewById(R.id.seek_bar);
		seekBar.setMax(maxValue - minValue);
		// Progress counts from minValue: with bounds 10 to 60, a stored 35 shows as 25 out of 50.
		seekBar.setProgress(getPersistedInt(minValue) - minValue);
		seekBar.setOnSeekBarChangeListener(this);
		onProgressChanged(seekBar, seekBar.getProgress(), false);
	}

	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		currentValue.setText(String.valueOf(minValue + progress));
	}

	public void onStartTrackingTouch(SeekBar bar) {}

	public void onStopTrackingTouch(SeekBar bar) {}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		int value = minValue + seekBar.getProgress();
		// Only OK, with a listener that accepts the value, persists it; cancelling keeps the old
		// value.
		if (positiveResult && callChangeListener(value))
			persistInt(value);
	}
}
