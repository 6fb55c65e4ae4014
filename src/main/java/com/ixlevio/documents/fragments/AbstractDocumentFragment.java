package com.ixlevio.documents.fragments;

import app.base.BaseNavigationFragment;

/**
 * Base of the documents flow's add-entity forms: a navigation fragment whose forms set themselves
 * up in initViews or onViewReady2, whichever they override. A form that inflates its own binding
 * in onCreateView skips BaseFragment's call of initViews, so it runs here, once the view is made.
 */
public abstract class AbstractDocumentFragment extends BaseNavigationFragment {

    @Override
    public void onViewReady2() {
        initViews();
    }
}
