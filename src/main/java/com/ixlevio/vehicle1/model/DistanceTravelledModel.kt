package com.ixlevio.vehicle1.model

import com.ixlevio.user.data.model.UnitModel

/** The reply of getDistanceSinceExpiry: the distance run since the subscription expired. */
class DistanceTravelledModel(val data: Data? = null) {
    class Data(val distance_with_unit: UnitModel? = null)
}
