package repository

/** The landing tabs' store, injected into the tabs view model. */
class TabsRepository
