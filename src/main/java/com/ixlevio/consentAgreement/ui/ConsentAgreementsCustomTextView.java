/*
 * Shows consent text whose non-null content is treated as a format string, filling three
 * placeholders with the terms-of-use, privacy-policy and service-agreement names and making each
 * name a link. Clicking a link enqueues a PDF download through a FileDownloader, built lazily per
 * view, of a URL resolved through DeviceUtils, with a file name stamped with the time the text was
 * built. Dependencies are injected on every setText, which must happen before buildConsentText
 * reads appUtils. Detaching unregisters the downloader's receiver and drops the spans and text.
 */
package com.ixlevio.consentAgreement.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import app.injection2.AppComponentHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.ui.extensions.ViewUtilsKt;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.image.AppResourceIds;

import java.util.Arrays;

import app.util.DateTimeUtils;
import app.util.DeviceUtils;
import app.util.ThemeColors;

import app.download.FileDownloader;


public final class ConsentAgreementsCustomTextView extends AppCompatTextView {
    /**
     * Lazy, so the FileDownloader is created on the first link click or, failing that, on detach.
     */
    private final Lazy downloadManagerLazy;
    public dagger.Lazy appUtils;
    /**
     * Holds the last text built so onDetachedFromWindow can clear its spans.
     */
    private SpannableStringBuilder spannable;

    public ConsentAgreementsCustomTextView(Context context, AttributeSet attributeSet) {
        // Mask 4 marks only the style argument as defaulted, so attributeSet is passed through and
        // defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    private final FileDownloader getDownloadManager() {
        return (FileDownloader) this.downloadManagerLazy.getValue();
    }

    private final SpannableStringBuilder buildConsentText(String str) {
        // Each link target is a URL resource formatted with an empty argument and passed through
        // buildVersionInfo; getAppUtils throws if injection has not run yet.
        String buildVersionInfo = ((DeviceUtils) getAppUtils().get()).buildVersionInfo(getContext(), getContext().getString(AppResourceIds.terms_of_use_url, ""));
        String buildVersionInfo2 = ((DeviceUtils) getAppUtils().get()).buildVersionInfo(getContext(), getContext().getString(AppResourceIds.privacy_policy_url, ""));
        String buildVersionInfo3 = ((DeviceUtils) getAppUtils().get()).buildVersionInfo(getContext(), getContext().getString(AppResourceIds.service_agreement_url, ""));
        String string = getContext().getString(AppResourceIds.terms_of_use_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getContext().getString(AppResourceIds.privacy_policy_text);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = getContext().getString(AppResourceIds.service_agreement_text);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Any non-null text set on this view goes through String.format, so a literal percent sign
        // must be written as %%, and a pattern with more than three placeholders throws
        // MissingFormatArgumentException.
        String format = String.format(str, Arrays.copyOf(new Object[]{string, string2, string3}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        // Taken once per build, so every download from this text carries the time the text was
        // set, not the time of the click.
        String timestamp = DateTimeUtils.formatTimestampString(String.valueOf(System.currentTimeMillis()));
        ConsentAgreementsCustomTextView consentAgreementsCustomTextView = this;
        // Each pair ties one link name to the handler for its document, capturing that document's
        // resolved URL and the shared timestamp.
        SpannableStringBuilder spannableStringBuilder = ViewUtilsKt.makeLinks(this, new Pair[]{new Pair(string, (View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConsentAgreementsCustomTextView.onTermsOfUseClick(consentAgreementsCustomTextView, buildVersionInfo, timestamp, view);
            }
        }), new Pair(string2, (View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConsentAgreementsCustomTextView.onPrivacyPolicyClick(consentAgreementsCustomTextView, buildVersionInfo2, timestamp, view);
            }
        }), new Pair(string3, (View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConsentAgreementsCustomTextView.onServiceAgreementClick(consentAgreementsCustomTextView, buildVersionInfo3, timestamp, view);
            }
        })}, format);
        // Stored so detach can clear the spans of exactly the text it built.
        this.spannable = spannableStringBuilder;
        return spannableStringBuilder;
    }

    /**
     * All three click handlers work the same way: the file-name resource is formatted with the
     * timestamp and a PDF download of the URL is enqueued; only the file-name resource and the
     * event tag differ, and the clicked view is not used.
     */
    private static final void onTermsOfUseClick(ConsentAgreementsCustomTextView consentAgreementsCustomTextView, String str, String str2, View view) {
        String string = consentAgreementsCustomTextView.getResources().getString(AppResourceIds.terms_of_use_file_name, str2);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        consentAgreementsCustomTextView.getDownloadManager().enqueue(str, "type_doc_pdf", string, "event_download_terms_of_use", null, null);
    }

    private static final void onPrivacyPolicyClick(ConsentAgreementsCustomTextView consentAgreementsCustomTextView, String str, String str2, View view) {
        String string = consentAgreementsCustomTextView.getResources().getString(AppResourceIds.privacy_policy_file_name, str2);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        consentAgreementsCustomTextView.getDownloadManager().enqueue(str, "type_doc_pdf", string, "event_download_privacy_policy", null, null);
    }

    private static final void onServiceAgreementClick(ConsentAgreementsCustomTextView consentAgreementsCustomTextView, String str, String str2, View view) {
        String string = consentAgreementsCustomTextView.getResources().getString(AppResourceIds.service_agreement_file_name, str2);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        consentAgreementsCustomTextView.getDownloadManager().enqueue(str, "type_doc_pdf", string, "event_download_service_agreement", null, null);
    }

    private static final FileDownloader createDownloadManager(Context context) {
        return new FileDownloader(context);
    }

    private final void registerEventBus() {
        // Runs Dagger injection into this view, which fills appUtils.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not run; the trailing return
     * null is never reached.
     */
    public final dagger.Lazy getAppUtils() {
        dagger.Lazy sharedPrefs = this.appUtils;
        if (sharedPrefs != null) {
            return sharedPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appUtils");
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Because the downloader is lazy, a view whose links were never clicked creates one here
        // only to unregister it.
        getDownloadManager().unregisterReceiver();
        SpannableStringBuilder spannableStringBuilder = this.spannable;
        if (spannableStringBuilder != null) {
            spannableStringBuilder.clearSpans();
        }
        // This call goes through the override below: the empty string is non-null, so the view is
        // injected again and an empty spannable is built and stored, which is why spannable is
        // cleared only after this line.
        setText("");
        setMovementMethod(null);
        this.spannable = null;
    }

    public final void setAppUtils(dagger.Lazy sharedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "<set-?>");
        this.appUtils = sharedPrefs;
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Injection repeats on every call, so appUtils is set before buildConsentText needs it.
        registerEventBus();
        String obj = charSequence != null ? charSequence.toString() : null;
        // Only null text skips formatting and keeps the caller's buffer type; any other text, even
        // plain words, becomes a spannable with links.
        if (obj != null) {
            super.setText(buildConsentText(obj), TextView.BufferType.SPANNABLE);
        } else {
            super.setText(charSequence, bufferType);
        }
    }

    public ConsentAgreementsCustomTextView(Context context, AttributeSet attributeSet, int i10, int i11, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 4, as from the two-argument constructor, attributeSet stays as given and i10
        // is replaced by 0.
        this(context, (i11 & 2) != 0 ? null : attributeSet, (i11 & 4) != 0 ? 0 : i10);
    }

    public ConsentAgreementsCustomTextView(Context context, AttributeSet attributeSet, int i10) {
        super(context, attributeSet, i10);
        // The same accent color is used for link text and for the highlight shown while a link is
        // pressed.
        int loadAccentColor = ThemeColors.loadAccentColor();
        setLinkTextColor(loadAccentColor);
        setHighlightColor(loadAccentColor);
        // The lambda captures the constructor's context, so the downloader is built from it only
        // when first requested.
        this.downloadManagerLazy = LazyKt.lazy(() -> createDownloadManager(context));
    }
}
