package app.event;

import app.api.PartnerApi;

import inject.Injectable;

/**
 * Each get() fetches PartnerApi from the delegate and builds a new ConsentAgreementService.
 * Nothing is cached.
 */
public final class PresenterProvider implements Injectable {
    private final Injectable delegate;

    public PresenterProvider(Injectable delegate) {
        this.delegate = delegate;
    }

    public static PresenterProvider create(Injectable delegate) {
        return new PresenterProvider(delegate);
    }

    public static ConsentAgreementService createPresenter(PartnerApi partnerApi) {
        return new ConsentAgreementService(partnerApi);
    }

    @Override
    public ConsentAgreementService get() {
        return createPresenter((PartnerApi) this.delegate.get());
    }
}
