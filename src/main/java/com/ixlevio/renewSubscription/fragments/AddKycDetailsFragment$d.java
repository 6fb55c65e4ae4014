/*
 * Chooses the CreationExtras for a nav-graph-scoped view model: an explicit producer wins when it
 * is non-null and returns non-null extras, and otherwise the back stack entry's default extras are
 * used.
 */
package com.ixlevio.renewSubscription.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddKycDetailsFragment$d extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy navGraphEntry;

    public AddKycDetailsFragment$d(Function0 extrasProducer, Lazy navGraphEntry) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.navGraphEntry = navGraphEntry;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // A null producer, or a producer that returns null, lands here and forces the back stack
        // entry lazy if nothing has resolved it yet.
        NavBackStackEntry entry = ((androidx.navigation.NavBackStackEntry) navGraphEntry.getValue());
        return entry.getDefaultViewModelCreationExtras();
    }
}
