/*
 * Assigns a given Dagger Lazy to a custom text view's appUtils field through one static helper,
 * callable without instancing this abstract class.
 */
package app.consent;

import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class ConsentAgreementBinder implements MembersInjector<ConsentAgreementsCustomTextView> {

    public static void setCallback(ConsentAgreementsCustomTextView consentAgreementsCustomTextView, Lazy sharedPrefs){
        consentAgreementsCustomTextView.appUtils = sharedPrefs;
    }

}
