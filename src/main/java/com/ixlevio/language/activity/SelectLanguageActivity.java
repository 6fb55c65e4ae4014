/*
 * Hosts the language picker. It reads a source string from the launching intent, which decides
 * whether the toolbar is shown and is used to build the fragment placed in the language container.
 */
package com.ixlevio.language.activity;

import app.base.FragmentReplaceActivity;

import app.language.ui.LanguageFragment;

import android.os.Bundle;

import app.image.LayoutIds;
import app.image.ResourceIds;

public final class SelectLanguageActivity extends FragmentReplaceActivity {
    private LanguageFragment languageFragment;

    @Override
    public int getContainerId() {
        return ResourceIds.languageContainer;
    }

    @Override
    public void onBackPressed() {
        LanguageFragment fragment = this.languageFragment;
        if (fragment != null) {
            fragment.showLanguageMessage();
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activitySelectLanguage);
        String source = this.getIntent().getStringExtra("source");
        // Hides the toolbar only when source is exactly "onboarding"; a missing source leaves it
        // visible.
        this.setToolbarVisible(!"onboarding".equals(source));
        // Without a source no fragment is created, so the container stays empty and back handling
        // shows no message.
        if (source != null) {
            LanguageFragment fragment = LanguageFragment.Companion.createWithSource(source);
            this.languageFragment = fragment;
            if (fragment != null) {
                this.replaceFragment(fragment, false, source);
            }
        }
    }
}
