/*
 * Shows Document records in a RecyclerView built on FilterableListAdapter, with one row per
 * document. Each DocumentViewHolder fills its row from one Document through bindDocument. A row
 * holds the type, an optional name and phone, an expiry badge styled by comparing the expiry time
 * with the current clock, a creation date, and a reminder area. Row and reminder clicks go to the
 * shared navigationListener with the document id and two flags. Loading and empty-state changes
 * reported by the base class are passed on to the loader and empty-state listeners. Rows made in
 * onCreateViewHolder carry a binding; holders made through createViewHolder have none, so their
 * binding-guarded view updates do nothing.
 */
package app.documents.ui;

import app.base.FilterableListAdapter;
import app.binding.DocumentItemBinding;
import app.callbacks2.TrackingCallback;
import app.common.DateFormats;
import app.config2.ToggleListener;
import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.image.LayoutIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;
import app.util.DateTimeUtils;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.valraVex.models.ValraVexListItem;
import com.ixlevio.documents.models.Document;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class DocumentAdapter extends FilterableListAdapter {
    private final List<Document> documents;
    private final ToggleListener loaderListener;
    /**
     * May be null; onEmptyChanged then drops empty-state changes.
     */
    private final kotlin.jvm.functions.Function1 emptyStateListener;
    /**
     * Receives every click from the rows; the holders' static click handlers reach it through
     * getNavigationListener.
     */
    private final TrackingCallback navigationListener;

    /**
     * The same list instance is passed to the base class and kept in documents.
     */
    public DocumentAdapter(List<Document> list, ToggleListener showLoaderListener, kotlin.jvm.functions.Function1 emptyStateListener, TrackingCallback navigationListener) {
        super(list);
        this.documents = list;
        this.loaderListener = showLoaderListener;
        this.emptyStateListener = emptyStateListener;
        this.navigationListener = navigationListener;
    }

    @Override // app.base.FilterableListAdapter
    public Pair createDefaultSorter() {
        return null;
    }

    /**
     * Holds one row's binding. Every view update checks both the binding and the target view for
     * null first, so a holder built without a binding changes no views and sets no click
     * listeners.
     */
    public final class DocumentViewHolder extends BaseViewHolder {
        private final DocumentItemBinding binding;
        private final View rootView;

        public DocumentViewHolder(View view, DocumentItemBinding documentItemBinding) {
            super(view);
            this.rootView = view;
            this.binding = documentItemBinding;
        }

        /**
         * Used when the document has no reminder, or its reminder has no overdue date. It hides
         * the date label and turns the action text into a start-aligned link. Both views are set
         * explicitly because a recycled row may still show the previous document's reminder state.
         */
        private final void bindNoReminder(Integer id) {
            TextView expiryReminderLabel;
            LocoBrandColorTextView reminderActionText;
            DocumentItemBinding documentItemBinding = this.binding;
            if (documentItemBinding != null && (expiryReminderLabel = documentItemBinding.expiryReminderLabel) != null) {
                ViewUtilsKt.setGone(expiryReminderLabel);
            }
            DocumentItemBinding documentItemBinding2 = this.binding;
            if (documentItemBinding2 != null && (reminderActionText = documentItemBinding2.reminderActionText) != null) {
                final DocumentAdapter documentAdapter = DocumentAdapter.this;
                ViewUtilsKt.makeVisible(reminderActionText);
                // Gravity.START
                reminderActionText.setGravity(8388611);
                reminderActionText.setText(reminderActionText.getContext().getString(AppResourceIds.setReminderAction));
                // The handler captures the id and the adapter, so the click reaches the same
                // navigationListener as the row click.
                reminderActionText.setOnClickListener(view -> bindNoReminder$lambda$15$lambda$14(id, documentAdapter, view));
            }
        }

        /**
         * Does nothing when the id is null. Otherwise it reports the id with flags TRUE and FALSE,
         * which tells this click apart from the overdue-reminder click (TRUE, TRUE) and the row
         * click (FALSE, null).
         */
        private static final void bindNoReminder$lambda$15$lambda$14(Integer num, DocumentAdapter this$0, View view) {
            if (num != null) {
                int iIntValue = num.intValue();
                this$0.getNavigationListener().onTrackState(iIntValue, Boolean.TRUE, Boolean.FALSE);
            }
        }

        /**
         * Counterpart of bindNoReminder for a reminder that has an overdue date. The action text
         * becomes an end-aligned overdue link, and the label becomes visible with the date.
         */
        private final void bindReminderDate(Integer id, long millis) {
            LocoBrandColorTextView reminderActionText;
            TextView expiryReminderLabel;
            DocumentItemBinding documentItemBinding = this.binding;
            if (documentItemBinding != null && (reminderActionText = documentItemBinding.reminderActionText) != null) {
                final DocumentAdapter documentAdapter = DocumentAdapter.this;
                ViewUtilsKt.makeVisible(reminderActionText);
                // Gravity.END
                reminderActionText.setGravity(8388613);
                reminderActionText.setText(reminderActionText.getContext().getString(AppResourceIds.overdueReminderAction));
                reminderActionText.setOnClickListener(view -> bindReminderDate$lambda$10$lambda$9(id, documentAdapter, view));
            }
            DocumentItemBinding documentItemBinding2 = this.binding;
            if (documentItemBinding2 != null && (expiryReminderLabel = documentItemBinding2.expiryReminderLabel) != null) {
                ViewUtilsKt.makeVisible(expiryReminderLabel);
                String string = expiryReminderLabel.getContext().getString(AppResourceIds.reminderDateFormat);
                // The overdue time in epoch milliseconds is formatted as day-month-year and put
                // into the single placeholder of the reminder format string.
                String str = String.format(string, Arrays.copyOf(new Object[]{DateFormats.INSTANCE.getDayMonthYear().format(new Date(millis))}, 1));
                expiryReminderLabel.setText(str);
            }
        }

        /**
         * Same null check as the no-reminder click, but here the second flag is TRUE.
         */
        private static final void bindReminderDate$lambda$10$lambda$9(Integer num, DocumentAdapter this$0, View view) {
            if (num != null) {
                int iIntValue = num.intValue();
                this$0.getNavigationListener().onTrackState(Integer.valueOf(iIntValue), Boolean.TRUE, Boolean.TRUE);
            }
        }

        /**
         * Fills every view of the row from the document and picks the reminder layout last. A
         * reminder with an overdue date goes to bindReminderDate; every other case, including no
         * reminder at all, goes to bindNoReminder.
         */
        public void bindDocument(final Document document) {
            TextView documentTypeLabel;
            LocoTextView documentNameLabel;
            LocoTextView phoneNumberLabel;
            LocoTextView expiryDateText;
            TextView createdOnText;
            View root;
            DocumentItemBinding documentItemBinding = this.binding;
            if (documentItemBinding != null && (documentTypeLabel = documentItemBinding.documentTypeLabel) != null) {
                documentTypeLabel.setText(document.getDocumentTypeName());
            }
            // Name and phone are shown only when non-null and hidden otherwise, so a recycled row
            // never keeps the previous document's text.
            String name = document.getName();
            if (name != null) {
                DocumentItemBinding documentItemBinding2 = this.binding;
                if (documentItemBinding2 != null && (documentNameLabel = documentItemBinding2.documentNameLabel) != null) {
                    ViewUtilsKt.makeVisible(documentNameLabel);
                }
                DocumentItemBinding documentItemBinding3 = this.binding;
                if (documentItemBinding3 != null && (documentNameLabel = documentItemBinding3.documentNameLabel) != null) {
                    documentNameLabel.setText(name);
                }
            } else {
                DocumentItemBinding documentItemBinding4 = this.binding;
                if (documentItemBinding4 != null && (documentNameLabel = documentItemBinding4.documentNameLabel) != null) {
                    ViewUtilsKt.setGone(documentNameLabel);
                }
            }
            String phoneNumber = document.getPhoneNumber();
            if (phoneNumber != null) {
                DocumentItemBinding documentItemBinding5 = this.binding;
                if (documentItemBinding5 != null && (phoneNumberLabel = documentItemBinding5.phoneNumberLabel) != null) {
                    ViewUtilsKt.makeVisible(phoneNumberLabel);
                }
                DocumentItemBinding documentItemBinding6 = this.binding;
                if (documentItemBinding6 != null && (phoneNumberLabel = documentItemBinding6.phoneNumberLabel) != null) {
                    phoneNumberLabel.setText(phoneNumber);
                }
            } else {
                DocumentItemBinding documentItemBinding7 = this.binding;
                if (documentItemBinding7 != null && (phoneNumberLabel = documentItemBinding7.phoneNumberLabel) != null) {
                    ViewUtilsKt.setGone(phoneNumberLabel);
                }
            }
            Number expiryDate = document.getExpiryDate();
            if (expiryDate != null) {
                long jLongValue = expiryDate.longValue();
                DocumentItemBinding documentItemBinding8 = this.binding;
                if (documentItemBinding8 != null && (expiryDateText = documentItemBinding8.expiryDateText) != null) {
                    ViewUtilsKt.makeVisible(expiryDateText);
                }
                // The expiry is in epoch milliseconds and is compared with the device clock. For
                // example, with an expiry of 1000 and a clock of 999, the badge gets the active
                // background, colour and expires-on text. With a clock of 1000 or later, it gets
                // the expired style and expired-on text.
                if (System.currentTimeMillis() < jLongValue) {
                    Drawable drawable = ContextCompat.getDrawable(this.rootView.getContext(), DrawableIds.activeStatusBackground);
                    int color = ContextCompat.getColor(this.rootView.getContext(), ColorRes.activeStatusText);
                    String appString = ViewUtilsKt.getAppString(this, AppResourceIds.expiresOnFormat);
                    String str = String.format(appString, Arrays.copyOf(new Object[]{DateTimeUtils.formatTime(Long.valueOf(jLongValue))}, 1));
                    // Both branches pass their three values to applyStatusStyle; they differ only
                    // in which resources they pick.
                    applyStatusStyle(drawable, color, str);
                } else {
                    Drawable drawable2 = ContextCompat.getDrawable(this.rootView.getContext(), DrawableIds.expiredStatusBackground);
                    int color2 = ContextCompat.getColor(this.rootView.getContext(), ColorRes.expiredStatusText);
                    String appString2 = ViewUtilsKt.getAppString(this, AppResourceIds.expiredOnFormat);
                    String str2 = String.format(appString2, Arrays.copyOf(new Object[]{DateTimeUtils.formatTime(Long.valueOf(jLongValue))}, 1));
                    applyStatusStyle(drawable2, color2, str2);
                }
            } else {
                DocumentItemBinding documentItemBinding9 = this.binding;
                if (documentItemBinding9 != null && (expiryDateText = documentItemBinding9.expiryDateText) != null) {
                    ViewUtilsKt.setGone(expiryDateText);
                }
            }
            DocumentItemBinding documentItemBinding10 = this.binding;
            if (documentItemBinding10 != null && (createdOnText = documentItemBinding10.createdOnText) != null) {
                String appString3 = ViewUtilsKt.getAppString(this, AppResourceIds.createdOnFormat);
                // The creation date is formatted with formatDateTime, while the expiry badge uses
                // formatTime.
                String str3 = String.format(appString3, Arrays.copyOf(new Object[]{DateTimeUtils.formatDateTime(document.getCreationDate())}, 1));
                createdOnText.setText(str3);
            }
            DocumentItemBinding documentItemBinding11 = this.binding;
            if (documentItemBinding11 != null && (root = documentItemBinding11.getRoot()) != null) {
                final DocumentAdapter documentAdapter = DocumentAdapter.this;
                // Set again on every bind, so the handler holds the document currently shown in
                // this row rather than one from an earlier bind.
                root.setOnClickListener(view -> bindDocument$lambda$19$lambda$18(document, documentAdapter, view));
            }
            // Returns right after the reminder branch, so each bind ends with exactly one of the
            // two reminder layouts.
            ValraVexListItem reminder = document.getReminder();
            if (reminder != null) {
                Number overDueDate = reminder.getOverDueDate();
                if (overDueDate != null) {
                    bindReminderDate(document.getId(), overDueDate.longValue());
                    return;
                } else {
                    bindNoReminder(document.getId());
                    return;
                }
            }
            bindNoReminder(document.getId());
        }

        /**
         * Row click: reports the document id with FALSE and no second flag. A null id makes the
         * click do nothing.
         */
        private static final void bindDocument$lambda$19$lambda$18(Document this_apply, DocumentAdapter this$0, View view) {
            Number id = this_apply.getId();
            if (id != null) {
                int iIntValue = id.intValue();
                this$0.getNavigationListener().onTrackState(iIntValue, Boolean.FALSE, null);
            }
        }

        @Override // app.recycler.holders.BaseViewHolder
        public void setListeners() {
        }

        @Override // app.recycler.holders.BaseViewHolder
        public void setData(Object data) {
            // The cast assumes the bound item is a Document; any other type throws
            // ClassCastException.
            bindDocument((Document) data);
        }

        /**
         * Background, colour and text are all applied to expiryDateText, so the badge shows one
         * consistent status. Without a binding, nothing happens.
         */
        private final void applyStatusStyle(Drawable background, int textColor, String text) {
            TextView textView;
            TextView textView2;
            TextView textView3;
            DocumentItemBinding documentItemBinding = this.binding;
            if (documentItemBinding != null && (textView3 = documentItemBinding.expiryDateText) != null) {
                textView3.setBackground(background);
            }
            DocumentItemBinding documentItemBinding2 = this.binding;
            if (documentItemBinding2 != null && (textView2 = documentItemBinding2.expiryDateText) != null) {
                textView2.setTextColor(textColor);
            }
            DocumentItemBinding documentItemBinding3 = this.binding;
            if (documentItemBinding3 != null && (textView = documentItemBinding3.expiryDateText) != null) {
                textView.setText(text);
            }
        }

        // Default-arguments constructor: bit 2 of the mask leaves the binding null.
        public DocumentViewHolder(View view, DocumentItemBinding documentItemBinding, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(view, (mask & 2) != 0 ? null : documentItemBinding);
        }
    }

    /**
     * Public so the holders' static click handlers, which only receive the adapter, can reach the
     * listener.
     */
    public final TrackingCallback getNavigationListener() {
        return this.navigationListener;
    }

    @Override // app.base.FilterableListAdapter
    public void onLoadingStateChanged(boolean loading) {
        // Unlike emptyStateListener, this field is not null-checked, so a loader listener has to
        // be supplied.
        this.loaderListener.onToggle(loading);
    }

    @Override // app.base.FilterableListAdapter
    public void onEmptyChanged(boolean isEmpty) {
        kotlin.jvm.functions.Function1 function1 = this.emptyStateListener;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(isEmpty));
        }
    }

    @Override // app.base.FilterableListAdapter
    public int getLayoutResId(int viewType) {
        // Every view type uses the same row layout.
        return LayoutIds.documentItem;
    }

    @Override // app.base.FilterableListAdapter
    public DiffUtil.ItemCallback createItemCallback() {
        // Returns a new callback on each call; DocumentDiffCallback decides how old and new rows
        // are matched.
        return new DocumentDiffCallback();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the binding's root
        // becomes the holder's view.
        DocumentItemBinding documentItemBinding = DocumentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ConstraintLayout constraintLayout = documentItemBinding.getRoot();
        return new DocumentViewHolder(constraintLayout, documentItemBinding);
    }

    @Override // app.base.FilterableListAdapter
    public BaseViewHolder createViewHolder(View view, int i10) {
        // Mask 2 replaces the binding with null, so this holder fills no views when bound.
        return new DocumentViewHolder(view, null, 2, null);
    }
}
