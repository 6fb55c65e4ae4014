/*
 * Login view model for the non-sign-up phone path. It keeps a validation response set from outside
 * and accepts submitted login IDs without acting on them beyond a non-null check. It forwards the
 * country code and phone number to receiveNumber on the inherited login service.
 */
package login2;

import com.ixlevio.user.data.model.ValidateNumberResponse;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneLoginHandler extends BaseLoginViewModel {
   private ValidateNumberResponse validateNumberResponse;

   public final void setValidateNumberResponse(ValidateNumberResponse validateNumberResponse) {
      this.validateNumberResponse = validateNumberResponse;
   }

   @Override
   public boolean isSignUpFlow() {
      // Always false, marking this handler as the login path rather than sign-up.
      return false;
   }

   @Override
   public void onLoginIdSubmitted(String loginId) {
      Intrinsics.checkNotNullParameter(loginId, "loginId");
   }

   public final void sendOtpToPhone(String countryCode, String phoneNumber) {
      Intrinsics.checkNotNullParameter(countryCode, "countryCode");
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      this.getLoginHttpApiService().receiveNumber(countryCode, phoneNumber);
   }
}
