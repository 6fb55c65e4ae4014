/*
 * Static injection setters for BaseLoginViewModel: each method writes its argument straight into
 * one field of the given instance, so the field a setter fills follows its body, not its name.
 * Five of them store dagger Lazy handles, which defer creating the dependency until its first
 * get().
 */
package login2;

import dagger.MembersInjector;
import dagger.Lazy;
import login.LoginRepository;

public abstract class LoginFieldSetters implements MembersInjector {
   public static void setOtpListener(BaseLoginViewModel instance, Lazy value) {
      instance.consentAgreementRepository = value;
   }

   public static void setSmsRetriever(BaseLoginViewModel instance, Lazy value) {
      instance.dashboardHttpService = value;
   }

   /**
    * Unlike the others, this stores the repository itself rather than a Lazy handle, into
    * loginHttpApiService.
    */
   public static void setRouter(BaseLoginViewModel instance, LoginRepository value) {
      instance.loginHttpApiService = value;
   }

   public static void setPhoneNumberListener(BaseLoginViewModel instance, Lazy value) {
      instance.nonDeletingSharedPref = value;
   }

   public static void setCodeListener(BaseLoginViewModel instance, Lazy value) {
      instance.sharedPref = value;
   }

   public static void setResendListener(BaseLoginViewModel instance, Lazy value) {
      instance.userHttpApiService = value;
   }
}
