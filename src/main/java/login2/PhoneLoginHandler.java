package login2;

import Pe.Intrinsics;

public final class PhoneLoginHandler extends BaseLoginViewModel {
   @Override
   public boolean isSignUpFlow() {
      return false;
   }

   @Override
   public void onLoginIdSubmitted(String loginId) {
      Intrinsics.j(loginId, "loginId");
   }

   public final void sendOtpToPhone(String countryCode, String phoneNumber) {
      Intrinsics.j(countryCode, "countryCode");
      Intrinsics.j(phoneNumber, "phoneNumber");
      // The country code and number are passed on unchanged and separately.
      this.getLoginHttpApiService().receiveNumber(countryCode, phoneNumber);
   }
}
