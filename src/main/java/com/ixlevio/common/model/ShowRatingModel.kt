/*
 * Holds one nullable flag saying whether a ratings dialog should show.
 */
package com.ixlevio.common.model

data class ShowRatingModel(
    var show_ratings_dialog: Boolean?
)
