package com.ixlevio.valraVex.models

/** One recipient of a document reminder's notifications, as the recipients step picks it. */
typealias ValraVexNotification = String
