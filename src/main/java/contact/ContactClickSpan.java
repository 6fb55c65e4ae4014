/*
 * Click span for linked contact text. A non-empty primary contact goes to
 * ActivityNavigator.openDialer; otherwise the secondary contact goes to openEmail. The span keeps
 * the base link drawing but removes the underline.
 */
package contact;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.provider.ActivityNavigator;

public final class ContactClickSpan extends ClickableSpan {
    final String primaryContact;
    final Context context;
    final String secondaryContact;

    ContactClickSpan(String primaryContact, Context context, String secondaryContact) {
        this.primaryContact = primaryContact;
        this.context = context;
        this.secondaryContact = secondaryContact;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        CharSequence primaryNumber = this.primaryContact;
        // Null and zero-length both count as absent. ContactInfoBinder passes a primary that it
        // has already set to null when blank.
        if (primaryNumber == null || primaryNumber.length() == 0) {
            new ActivityNavigator().openEmail(this.context, this.secondaryContact);
        } else {
            new ActivityNavigator().openDialer(this.context, this.primaryContact);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        // This runs after super, so it overrides the underline that the base ClickableSpan turns
        // on.
        ds.setUnderlineText(false);
    }
}
