/*
 * Hosts the password-recovery flow, showing one of four fragments (forgot password, verify phone,
 * change password, reset password) chosen by the reset_password_fragments extra. Each screen is
 * registered with a lazily created FragmentTabManager, along with a factory that builds its
 * fragment from the current intent's extras. A source extra of login hides the toolbar and changes
 * what back does. Back moves between screens by popping the current one and showing another, and
 * resets the server endpoint when it leaves phone verification or reset.
 */
package com.ixlevio.user.resetPassword;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.base.BaseActivity;
import app.binding.ActivityResetPasswordBinding;
import app.config2.ServerConfig;
import app.image.AppResourceIds;
import app.image.ResourceIds;
import app.ui.FragmentTabManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

public final class ResetPasswordActivity extends BaseActivity {

    public static final ResetPasswordActivity.Companion Companion = new ResetPasswordActivity.Companion(null);
    public static final int $stable;
    private ActivityResetPasswordBinding binding;
    private String currentScreenTag;
    private String source;
    /**
     * Built on the first getNavigator call, which happens inside showScreen after the content view
     * is set.
     */
    private final Lazy navigatorHolder$delegate = LazyKt.lazy(() -> new FragmentTabManager(getSupportFragmentManager(), "reset_password_fragments"));

    @Override
    protected void onNewIntent(Intent newIntent) {
        // setIntent runs first so that getIntent, used here and inside the fragment factories,
        // sees the new extras.
        setIntent(newIntent);
        super.onNewIntent(getIntent());
        source = getIntent().getStringExtra("source");
        // TextUtils.equals accepts null: a missing source does not equal login, so the toolbar
        // stays visible.
        setToolbarVisible(!TextUtils.equals(source, "login"));
        showScreen(getIntent().getStringExtra("reset_password_fragments"));
    }

    private void showScreen(String screenTag) {
        // A missing screen extra leaves the current screen and currentScreenTag unchanged.
        if (screenTag == null) return;
        currentScreenTag = screenTag;
        FragmentTabManager navigator = getNavigator();
        // All four factories are registered on every call; they read the intent extras only when
        // invoked, so a later intent supplies its own values.
        navigator.register("forgot_password", AppResourceIds.forgot_password_title, () -> {
            Bundle extras = getIntent().getExtras();
            return ResetPasswordFragment.Companion.newInstance(extras != null ? extras.getString("source") : null);
        });
        navigator.register("verify_phone", AppResourceIds.verify_phone_title, () -> {
            Bundle extras = getIntent().getExtras();
            String source = extras != null ? extras.getString("source") : null;
            Bundle extras1 = getIntent().getExtras();
            String userId = extras1 != null ? extras1.getString("USER_ID") : null;
            Bundle extras2 = getIntent().getExtras();
            String phone = extras2 != null ? extras2.getString("PHONE") : null;
            Bundle extras3 = getIntent().getExtras();
            String emailId = extras3 != null ? extras3.getString("email_id") : null;
            Bundle extras4 = getIntent().getExtras();
            String phoneNo = extras4 != null ? extras4.getString("phone_no") : null;
            Bundle extras5 = getIntent().getExtras();
            return VerifyAccountFragment.Companion.createInstance(source, userId, phone, emailId, phoneNo, extras5 != null ? extras5.getString("country_code") : null);
        });
        navigator.register("change_password", AppResourceIds.change_password_title, () -> {
            Bundle extras = getIntent().getExtras();
            return ChangePasswordFragment.Companion.newInstance(extras != null ? extras.getString("source") : null);
        });
        navigator.register("reset_password", AppResourceIds.reset_password_title, () -> {
            Bundle extras = getIntent().getExtras();
            String source = extras != null ? extras.getString("source") : null;
            Bundle extras1 = getIntent().getExtras();
            return ResetPasswordFragment2.Companion.newInstance(source, extras1 != null ? extras1.getString("USER_ID") : null);
        });
        // Shows the fragment for the requested tag in the fragment container.
        navigator.findByTag(screenTag).show(ResourceIds.fragment_container, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        source = getIntent().getStringExtra("source");
        // both toolbar arguments left at their defaults
        BaseActivity.initializeChildActivityToolbar$default(this, null, false, 3, null);
        setToolbarVisible(!TextUtils.equals(source, "login"));
        showScreen(getIntent().getStringExtra("reset_password_fragments"));
    }

    private FragmentTabManager getNavigator() {
        return (FragmentTabManager) this.navigatorHolder$delegate.getValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow follows the same screen-by-screen back logic.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With no screen shown, for example when the activity was started without the screen
        // extra, back simply closes the activity.
        if (currentScreenTag == null) {
            finish();
            return;
        }
        // Example: from verify_phone, back pops that screen, shows forgot_password and resets the
        // endpoint; from forgot_password it finishes when source is login, otherwise it goes to
        // change_password.
        switch (currentScreenTag) {
            case "verify_phone" -> {
                getNavigator().findByTag(currentScreenTag).pop();
                showScreen("forgot_password");
                ServerConfig.Companion.getInstance().resetEndpointIfNeeded();
            }
            // From change_password, back closes the activity instead of returning to another
            // screen.
            case "change_password" -> finish();
            case "reset_password" -> {
                getNavigator().findByTag(currentScreenTag).pop();
                showScreen("forgot_password");
                ServerConfig.Companion.getInstance().resetEndpointIfNeeded();
            }
            case "forgot_password" -> {
                if (TextUtils.equals(source, "login")) finish();
                else {
                    getNavigator().findByTag(currentScreenTag).pop();
                    showScreen("change_password");
                }
            }
            default -> finish();
        }
    }

    public static final class Companion {
        /**
         * The marker-taking constructor only delegates to the private one; the static Companion
         * instance is created through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        $stable = 8;
    }
}
