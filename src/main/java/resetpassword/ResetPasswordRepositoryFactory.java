package resetpassword;

import app.api.PartnerApi;
import app.api.UserApi;

import ge.d_2;

public abstract class ResetPasswordRepositoryFactory implements d_2 {
    /**
     * The constructor also injects the repository's userUtil through AppComponentHolder.
     */
    public static ResetPasswordRepository newInstance(PartnerApi partnerApi, UserApi userApi) {
        return new ResetPasswordRepository(partnerApi, userApi);
    }
}
