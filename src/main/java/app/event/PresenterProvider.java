/*
 * Supplies a new ConsentAgreementService on each get call, built from the PartnerApi that the
 * wrapped provider returns at that moment.
 */
package app.event;

import app.api.PartnerApi;

import javax.inject.Provider;

public final class PresenterProvider implements Provider {
    private final Provider delegate;

    public PresenterProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static PresenterProvider create(Provider delegate) {
        return new PresenterProvider(delegate);
    }

    public static ConsentAgreementService createPresenter(PartnerApi partnerApi) {
        return new ConsentAgreementService(partnerApi);
    }

    @Override
    public ConsentAgreementService get() {
        // The delegate's value is cast to PartnerApi, so any other type throws ClassCastException.
        return createPresenter((PartnerApi) this.delegate.get());
    }
}
