/*
 * Supplies CreationExtras to a lazily created ViewModel. It uses the producer's extras when a
 * producer is given and returns non-null; otherwise it falls back to the activity's default
 * extras.
 */
package com.ixlevio.user.profile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public CreationExtrasGetter(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        $extrasProducer = extrasProducer;
        $this_viewModels = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = $extrasProducer;
        // SelectTimezoneActivity passes a null producer, so for that screen this always returns
        // the activity's defaults.
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        return $this_viewModels.getDefaultViewModelCreationExtras();
    }
}
