/*
 * A plain AppCompatActivity base whose only override returns the framework's delegate after a
 * Kotlin not-null check that throws if it is null.
 */
package com.ixlevio.datetimepicker;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class BaseDateTimeActivity extends AppCompatActivity {
    @Override
    public AppCompatDelegate getDelegate() {
        AppCompatDelegate delegate = super.getDelegate();
        Intrinsics.checkNotNullExpressionValue(delegate, "getDelegate(...)");
        return delegate;
    }
}
