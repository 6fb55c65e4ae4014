/*
 * Turns a producer of any object into a ViewModelStoreOwner producer by casting its result. If the
 * wrapped producer returns an object that is not a ViewModelStoreOwner, the cast throws
 * ClassCastException.
 */
package com.ixlevio.user.resetPassword;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    final Function0 ownerSupplier;

    public ViewModelStoreOwnerSupplier(Function0 function0) {
        super(0);
        this.ownerSupplier = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerSupplier.invoke();
    }
}
