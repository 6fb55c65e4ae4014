package com.ixlevio.documents.models

/** The body of addEntity: a new vehicle, driver, user or consigner. */
interface AddEntityRequestModel
