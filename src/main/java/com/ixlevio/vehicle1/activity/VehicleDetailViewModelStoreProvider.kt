/*
 * Hands back the activity's ViewModelStore on each call, so ViewModels obtained through it are
 * scoped to that activity.
 */
package com.ixlevio.vehicle1.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class VehicleDetailViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
