/*
 * Checks passwords and email addresses with regular expressions. The two form validators show a
 * short toast for the first failed rule through ToastUtils and then return false.
 * validateChangePassword checks the current password and then hands the new and confirmation
 * values to validateNewPassword, which ends with isValidPassword.
 */
package app.util;

import app.image.AppResourceIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class PasswordValidator {

    /**
     * The shared instance; the constructor is private.
     */
    public static final PasswordValidator instance = new PasswordValidator();

    private PasswordValidator() {
    }

    // At least eight characters with a digit and an upper-case letter
    public final boolean isValidPassword(String password) {
        // Null throws NullPointerException naming the parameter. Any characters count, spaces
        // included, so Abcdefg1 passes and abcdefg1 fails for lack of an upper-case letter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        Pattern pattern = Pattern
            .compile("^(?=.*[0-9])(?=.*[A-Z]).{8,}$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public final boolean validateNewPassword(String newPassword, String confirmPassword) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        // The order decides which message the user sees: blank new password, blank confirmation,
        // mismatch, then the pattern rules. isBlank treats whitespace-only text as blank.
        if (StringsKt.isBlank(newPassword)) {
            ToastUtils.showShortToastRes(AppResourceIds.new_password_required);
            return false;
        }
        if (StringsKt.isBlank(confirmPassword)) {
            ToastUtils.showShortToastRes( AppResourceIds.confirm_password_required);
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(newPassword, confirmPassword)) {
            ToastUtils.showShortToastRes(AppResourceIds.passwords_do_not_match);
            return false;
        }
        if (!isValidPassword(newPassword)) {
            ToastUtils.showShortToastRes(AppResourceIds.password_rules_not_met);
            return false;
        }
        return true;
    }

    public final boolean validateChangePassword(
        String currentPassword,
        String newPassword,
        String confirmPassword
    ) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        if (StringsKt.isBlank(currentPassword)) {
            ToastUtils.showShortToastRes(AppResourceIds.current_password_required);
            return false;
        }
        // Identical current and new passwords are rejected before the new one is validated.
        if (kotlin.jvm.internal.Intrinsics.areEqual(currentPassword, newPassword)) {
            ToastUtils.showShortToastRes(AppResourceIds.new_password_same_as_current);
            return false;
        }
        return validateNewPassword(newPassword, confirmPassword);
    }

    public final boolean isValidEmail(String email) {
        Pattern pattern = Pattern
            .compile("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-z"
            + "A-Z]{2,7}$");
        if (email == null) {
            return false;
        } else {
            return pattern.matcher(email).matches();
        }
    }

}
