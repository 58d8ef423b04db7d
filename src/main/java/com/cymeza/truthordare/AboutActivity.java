/*
 * Shows the about screen from a layout, right-aligns its two text views when the default locale's
 * language is either Hebrew code in Consts, and closes the activity when the close button is
 * tapped.
 */
package com.cymeza.truthordare;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

public class AboutActivity extends Activity {

	private static final String TAG = "AboutActivity";

	private TextView tvAboutRules;
	private TextView tvAboutTruthOrDare;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		tvAboutRules = findViewById(R.id.tvAboutRules);
		tvAboutTruthOrDare = findViewById(R.id.tvAboutTruthOrDare);

		// Alignment changes only for these two language codes, and every other locale keeps the
		// layout's own gravity.
		if (isHebrewLanguageSet()) {
			tvAboutRules.setGravity(Gravity.RIGHT);
			tvAboutTruthOrDare.setGravity(Gravity.RIGHT);
		}

		Button btnClose = this.findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AboutActivity.this.finish();
			}
		});
	}

	/**
	 * Compares only the bare language code of the default locale, so any region variant of either
	 * code also matches.
	 */
	private boolean isHebrewLanguageSet() {
		String lang = Locale.getDefault().getLanguage();
		Log.d(TAG, "The language is : " + lang);
		return (lang.equals(Consts.PHONE_HEBREW_TAG) || lang
				.equals(Consts.SAMSUNG_HEBREW_TAG));
	}

}
