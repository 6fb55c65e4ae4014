package login2;

import fe.MembersInjector;
import fe.a_2;
import login.LoginRepository;

/**
 * Each setter writes a field whose name differs from its own, e.g. setOtpListener fills
 * consentAgreementRepository and setRouter fills loginHttpApiService; match calls by field name.
 */
public abstract class LoginFieldSetters implements MembersInjector {
   public static void setOtpListener(BaseLoginViewModel instance, a_2 value) {
      instance.consentAgreementRepository = value;
   }

   public static void setSmsRetriever(BaseLoginViewModel instance, a_2 value) {
      instance.dashboardHttpService = value;
   }

   public static void setRouter(BaseLoginViewModel instance, LoginRepository value) {
      instance.loginHttpApiService = value;
   }

   public static void setPhoneNumberListener(BaseLoginViewModel instance, a_2 value) {
      instance.nonDeletingSharedPref = value;
   }

   public static void setCodeListener(BaseLoginViewModel instance, a_2 value) {
      instance.sharedPref = value;
   }

   public static void setResendListener(BaseLoginViewModel instance, a_2 value) {
      instance.userHttpApiService = value;
   }
}
