package com.ixlevio.documents.fragments;

import app.base.BaseNavigationFragment;

/**
 * Base of the documents flow's add-entity forms: a navigation fragment whose forms set themselves
 * up in initViews or onViewReady2, whichever they override.
 */
public abstract class AbstractDocumentFragment extends BaseNavigationFragment {

    @Override
    public void onViewReady2() {
    }
}
