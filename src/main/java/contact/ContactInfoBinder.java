/*
 * Fills or hides a contact card held in a ContactInfoBinding. bindContactInfo first asks
 * hasContact, which also needs the LogoutManager contact-info flag. It then sets the title, the
 * icon, and a label that ends in a clickable contact string. The root view, the label and the
 * ContactClickSpan inside the label all lead to the same choice between
 * ActivityNavigator.openDialer and openEmail. Every binding access is null-checked, so a null
 * binding leaves nothing to update. showVehicleHelp is separate from the card logic.
 */
package contact;

import binding.ContactInfoBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ViewUtilsKt;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.provider.ActivityNavigator;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DrawableIds;

import app.util.LogoutManager;

import app.injection6.VehicleManager;

import kotlin.text.StringsKt;

/**
 * Shows or hides a contact card. A non-blank primary contact always wins; otherwise the secondary
 * contact is used.
 */
public final class ContactInfoBinder {
    /**
     * Single shared instance; the class holds no fields, so all state comes from the arguments and
     * the listeners it installs.
     */
    public static final ContactInfoBinder INSTANCE = new ContactInfoBinder();

    private ContactInfoBinder() {
    }

    /**
     * Receives the blank-filtered primary, so a whitespace-only number never arrives here as
     * non-empty.
     */
    private static final void onLabelClick(String primaryContact, Context context, String secondaryContact, View view) {
        if (primaryContact != null && primaryContact.length() != 0) {
            new ActivityNavigator().openDialer(context, primaryContact);
        } else {
            new ActivityNavigator().openEmail(context, secondaryContact);
        }
    }

    /**
     * Installed on the card root and makes the same dialer-or-email choice as the label and the
     * span.
     */
    private static final void onIconClick(String primaryContact, Context context, String secondaryContact, View view) {
        if (primaryContact != null && primaryContact.length() != 0) {
            new ActivityNavigator().openDialer(context, primaryContact);
        } else {
            new ActivityNavigator().openEmail(context, secondaryContact);
        }
    }

    /**
     * Opens the screen keyed "vehicle" with an empty Bundle, then asks the VehicleManager
     * singleton to reload vehicles.
     */
    public final void showVehicleHelp(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        new ActivityNavigator().openScreen(activity, "vehicle", new android.os.Bundle());
        VehicleManager.Companion.getInstance().reloadVehicles();
    }

    public final void bindContactInfo(ContactInfoBinding binding, String primaryContact, String secondaryContact, Context context, int messageRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        String primary = (primaryContact == null || StringsKt.isBlank(primaryContact)) ? null : primaryContact;
        // hasContact gets the raw primary, but it applies the same blank test, so its result
        // agrees with primary.
        if (hasContact(primaryContact, secondaryContact)) {
            if (binding != null) {
                ConstraintLayout b = binding.getRoot();
                if (b != null) {
                    ViewUtilsKt.show(b);
                }
            }
            if (binding != null) {
                TextView title = binding.title;
                if (title != null) {
                    // messageRes must be a string resource id; getString throws if the resource is
                    // not found.
                    title.setText(context.getString(messageRes));
                }
            }
            if (binding != null) {
                AppCompatImageView icon = binding.icon;
                if (icon != null) {
                    // The icon follows the same rule as the text: the primary icon appears only
                    // when a non-blank primary exists.
                    icon.setImageDrawable(AppCompatResources.getDrawable(context, (primary == null || primary.length() == 0) ? DrawableIds.secondaryContactIcon : DrawableIds.primaryContactIcon));
                }
            }
            TextView infoLabel = null;
            if (binding != null) {
                infoLabel = binding.infoLabel;
            }
            if (infoLabel != null) {
                // Sets the prefix text. The clickable contact is appended after it below, so this
                // setText must come first or it would replace the link.
                infoLabel.setText(context.getString(AppResourceIds.contactMessageFormat, ((primary == null || primary.length() == 0) ? context.getString(AppResourceIds.secondaryContactText) : context.getString(AppResourceIds.primaryContactFormat, context.getString(AppResourceIds.primaryContactPrefix), context.getString(AppResourceIds.primaryContactSuffix)))));
            }
            if (infoLabel != null) {
                // The link text is the primary when present, else the secondary. The secondary is
                // non-blank here because hasContact passed.
                String clickTxt = (primary == null || primary.length() == 0) ? secondaryContact : primary;
                SpannableString spannableString = new SpannableString(clickTxt);
                int length = clickTxt != null ? clickTxt.length() : 0;
                // The span covers the whole contact string, from 0 to its length.
                spannableString.setSpan(new ContactClickSpan(primary, context, secondaryContact), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Applies linkColor to the contact text before it is appended to the label.
                ViewUtilsKt.applyTextStyle(spannableString, ContextCompat.getColor(context, ColorRes.linkColor), 1, null);
                infoLabel.append(spannableString);
            }
            if (infoLabel != null) {
                // LinkMovementMethod makes ClickableSpan.onClick fire on a tap inside the text;
                // without it the span only draws.
                infoLabel.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (binding != null) {
                View b2 = binding.getRoot();
                if (b2 != null) {
                    // A tap anywhere on the card triggers the same action as the link.
                    b2.setOnClickListener(
                            (view) -> onIconClick(
                                    primary,
                                    context,
                                    secondaryContact,
                                    view
                            )
                    );
                }
            }
            if (binding != null) {
                TextView infoLabel2 = binding.infoLabel;
                if (infoLabel2 != null) {
                    // The label gets the same dialer-or-email listener as the root.
                    infoLabel2.setOnClickListener(
                            (view) -> onLabelClick(
                                    primary,
                                    context,
                                    secondaryContact,
                                    view
                            )
                    );
                }
            }
        } else if (binding != null) {
            ConstraintLayout root4 = binding.getRoot();

            if (root4 != null) {
                // The card is hidden when the flag is off or both contacts are null or blank.
                ViewUtilsKt.hide(root4);
            }
        }
    }

    /**
     * True only if LogoutManager enables contact info and at least one contact has a
     * non-whitespace character. For example, (null, " ") gives false.
     */
    public final boolean hasContact(String primaryContact, String secondaryContact) {
        return LogoutManager.Companion.isContactInfoEnabled() && ((primaryContact != null && !StringsKt.isBlank(primaryContact)) || (secondaryContact != null && !StringsKt.isBlank(secondaryContact)));
    }
}
