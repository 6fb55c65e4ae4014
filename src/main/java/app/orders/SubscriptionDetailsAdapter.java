/*
 * Paginated adapter that renders subscription detail cards. Binding runs setData on the holder,
 * which calls fillDetailViews to fill every text field from an OrderSubscriptionsData and then
 * applyStatusColor to colour the status label. Missing values fall back to the NOT_AVAILABLE
 * string. Expiry and validity numbers are turned into dates with the shared reversed date-time
 * formatter. Rows are inflated from ItemSubscriptionDetailBinding and get Compose content on their
 * composeView.
 */
package app.orders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.PaginatedAdapter;
import app.binding.ItemSubscriptionDetailBinding;
import app.common.DateFormats;
import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.StringExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionDetail;
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData;

import java.util.Arrays;
import java.util.Date;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import orderstatus.OrderStatusStyles;

public final class SubscriptionDetailsAdapter extends PaginatedAdapter {

    /**
     * Holds the binding for one card; all filling work is done by the adapter's private helpers.
     */
    public final class SubscriptionDetailViewHolder extends BaseViewHolder {
        private final ItemSubscriptionDetailBinding binding;

        public SubscriptionDetailViewHolder(ItemSubscriptionDetailBinding itemSubscriptionDetailBinding) {
            super(itemSubscriptionDetailBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemSubscriptionDetailBinding, "binding");
            this.binding = itemSubscriptionDetailBinding;
        }

        @Override
        public void setData(Object item) {
            OrderSubscriptionsData orderSubscriptionsData = (OrderSubscriptionsData) item;
            Intrinsics.checkNotNullParameter(orderSubscriptionsData, "t");
            // Texts are filled first and colours applied after; the colour step touches only
            // statusText.
            SubscriptionDetailsAdapter.this.fillDetailViews(orderSubscriptionsData, this.binding);
            SubscriptionDetailsAdapter.this.applyStatusColor(orderSubscriptionsData.getStatus(), this.binding);
        }

        @Override
        public void setListeners() {

        }
    }

    private final void fillDetailViews(OrderSubscriptionsData data, ItemSubscriptionDetailBinding binding) {
        Number expiryData;
        Number validity;
        Context context = binding.getRoot().getContext();
        OrderSubscriptionDetail assetDetail = data.getOrderSubscriptionDetail();
        // The asset word prefers the detail's asset type and falls back to the item's subscription
        // type. If both are null, a null goes into the first format slot.
        String subscriptionAsset = assetDetail != null ? assetDetail.getAssetType() : null;
        if (subscriptionAsset == null) {
            subscriptionAsset = data.getSubscriptionType();
        }
        TextView assetText = binding.assetText;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String assetFormat = context.getString(AppResourceIds.TWO_PART_FORMAT);
        Intrinsics.checkNotNullExpressionValue(assetFormat, "getString(...)");
        String capitalizeWords = subscriptionAsset != null ? StringExtensionsKt.capitalizeWords(subscriptionAsset) : null;
        OrderSubscriptionDetail numberDetail = data.getOrderSubscriptionDetail();
        String number = numberDetail != null ? numberDetail.getNumber() : null;
        // A missing detail or number shows NOT_AVAILABLE in the second slot.
        if (number == null) {
            number = context.getString(AppResourceIds.NOT_AVAILABLE);
            Intrinsics.checkNotNullExpressionValue(number, "getString(...)");
        }
        // TWO_PART_FORMAT is filled with the capitalizeWords result of the asset word and the
        // number, in that order.
        String assetLine = String.format(assetFormat, Arrays.copyOf(new Object[]{capitalizeWords, number}, 2));
        Intrinsics.checkNotNullExpressionValue(assetLine, "format(...)");
        assetText.setText(assetLine);
        TextView codeText = binding.codeText;
        String code = data.getCode();
        if (code == null) {
            code = context.getString(AppResourceIds.NOT_AVAILABLE);
            Intrinsics.checkNotNullExpressionValue(code, "getString(...)");
        }
        codeText.setText(code);
        TextView statusText = binding.statusText;
        String status = data.getStatus();
        // A null status sets the text to null rather than NOT_AVAILABLE.
        statusText.setText(status != null ? StringExtensionsKt.capitalizeWords(status) : null);
        TextView amountText = binding.amountText;
        String planFormat = context.getString(AppResourceIds.LABEL_FORMAT);
        Intrinsics.checkNotNullExpressionValue(planFormat, "getString(...)");
        String planLabel = context.getString(AppResourceIds.LABEL_PLAN);
        Intrinsics.checkNotNullExpressionValue(planLabel, "getString(...)");
        // The amount, card and plan views get fixed labels (plan, payment, duration) through
        // LABEL_FORMAT, with no value from the item.
        String planLine = String.format(planFormat, Arrays.copyOf(new Object[]{StringExtensionsKt.capitalizeWords(planLabel)}, 1));
        Intrinsics.checkNotNullExpressionValue(planLine, "format(...)");
        amountText.setText(planLine);
        TextView cardText = binding.cardText;
        String paymentFormat = context.getString(AppResourceIds.LABEL_FORMAT);
        Intrinsics.checkNotNullExpressionValue(paymentFormat, "getString(...)");
        String paymentLine = String.format(paymentFormat, Arrays.copyOf(new Object[]{context.getString(AppResourceIds.LABEL_PAYMENT)}, 1));
        Intrinsics.checkNotNullExpressionValue(paymentLine, "format(...)");
        cardText.setText(paymentLine);
        TextView planText = binding.planText;
        String durationFormat = context.getString(AppResourceIds.LABEL_FORMAT);
        Intrinsics.checkNotNullExpressionValue(durationFormat, "getString(...)");
        String durationLine = String.format(durationFormat, Arrays.copyOf(new Object[]{context.getString(AppResourceIds.LABEL_DURATION)}, 1));
        Intrinsics.checkNotNullExpressionValue(durationLine, "format(...)");
        planText.setText(durationLine);
        TextView expiryText = binding.expiryText;
        OrderSubscriptionDetail expiryDetail = data.getOrderSubscriptionDetail();
        // Expiry starts as NOT_AVAILABLE and is replaced only when the detail and its expiry
        // number both exist.
        String expiry = context.getString(AppResourceIds.NOT_AVAILABLE);
        Intrinsics.checkNotNullExpressionValue(expiry, "getString(...)");
        if (!(expiryDetail == null || (expiryData = expiryDetail.getExpiryData()) == null)) {
            // The stored number goes through ViewUtilsKt.toMillisLong before it becomes a Date,
            // then the shared reversed date-time formatter formats it.
            String formattedExpiry = DateFormats.INSTANCE.getDateTimeReversed().format(new Date(ViewUtilsKt.toMillisLong(expiryData.longValue())));
            // A null formatter result falls back to NOT_AVAILABLE.
            expiry = formattedExpiry == null ? context.getString(AppResourceIds.NOT_AVAILABLE) : formattedExpiry;
        }
        expiryText.setText(expiry);
        TextView validityText = binding.validityText;
        OrderSubscriptionDetail validityDetail = data.getOrderSubscriptionDetail();
        String validUntil = context.getString(AppResourceIds.NOT_AVAILABLE);
        Intrinsics.checkNotNullExpressionValue(validUntil, "getString(...)");
        // Validity follows the same steps as expiry: NOT_AVAILABLE by default, or the formatted
        // date when the detail and its validity number exist.
        if (!(validityDetail == null || (validity = validityDetail.getValidity()) == null)) {
            String formattedValidity = DateFormats.INSTANCE.getDateTimeReversed().format(new Date(ViewUtilsKt.toMillisLong(validity.longValue())));
            validUntil = formattedValidity == null ? context.getString(AppResourceIds.NOT_AVAILABLE) : formattedValidity;
        }
        validityText.setText(validUntil);
        TextView daysText = binding.daysText;
        Integer daysRemaining = data.getDaysRemaining();
        String days;
        // Only a null count shows NOT_AVAILABLE; zero or negative counts are shown as their
        // number.
        if (daysRemaining == null || (days = daysRemaining.toString()) == null) {
            days = context.getString(AppResourceIds.NOT_AVAILABLE);
            Intrinsics.checkNotNullExpressionValue(days, "getString(...)");
        }
        daysText.setText(days);
    }

    /**
     * OrderStatusStyles gives a pair of (text colour resource, background colour resource). A null
     * or unmapped status returns early and leaves the current colours, so a recycled row keeps
     * whatever the previous item set.
     */
    private final void applyStatusColor(String status, ItemSubscriptionDetailBinding binding) {
        Pair<Integer, Integer> colors;
        Context context = binding.getRoot().getContext();
        if (status == null || (colors = OrderStatusStyles.INSTANCE.getStyle(status)) == null) {
            return;
        }
        // The first value of the pair is the text colour resource and the second is the background
        // colour resource.
        int textColorRes = ((Number) colors.component1()).intValue();
        int backgroundColorRes = ((Number) colors.component2()).intValue();
        binding.statusText.setTextColor(ContextCompat.getColor(context, textColorRes));
        Drawable background = binding.statusText.getBackground();
        GradientDrawable gradientDrawable = null;
        // mutate() gives this view its own drawable state, so recolouring does not change other
        // views that share the same background.
        if (background instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) background.mutate();
        }
        // A background that is not a GradientDrawable is left alone, and only the text colour
        // changes.
        if (gradientDrawable != null) {
            gradientDrawable.setColor(ContextCompat.getColor(context, backgroundColorRes));
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // All view types use the same card layout.
        return LayoutIds.LAYOUT_SUBSCRIPTION_DETAIL;
    }

    @Override
    public BaseViewHolder createViewHolder(int i, View viewType, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        ItemSubscriptionDetailBinding inflate = ItemSubscriptionDetailBinding.inflate(from, parent, false);
        // Each card gets the SubscriptionListComposables content on its composeView.
        app.compose.ComposableRunner.setContent(inflate.composeView, SubscriptionListComposables.instance.getButtonLambda());
        Intrinsics.checkNotNullExpressionValue(inflate, "apply(...)");
        return new SubscriptionDetailViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem comes from the paginated base, and setData casts the item to
        // OrderSubscriptionsData.
        holder.setData(getItem(i));
    }
}
