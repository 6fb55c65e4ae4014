/*
 * Runs a paged onboarding walkthrough whose pages depend at runtime on feature flags, the stored
 * transporter type and login state. onCreate inflates the binding and hides the status bar.
 * initViews then builds the item list, wires the ViewPager2 to an OnBoardingAdapter and a
 * TabLayout indicator, and sets up the skip and next buttons. Each page change updates currentPage
 * and calls updateNextButton, which switches the footer button between advancing one page and
 * finishing. Skip and finish both leave through ActivityNavigator, and onCreate records that
 * onboarding was shown.
 */
package com.ixlevio.onboarding.activities;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;

import android.view.Window;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.adapters.OnBoardingAdapter;
import app.base.BaseActivity;
import app.binding.OnBoardingBinding;
import app.ui.extensions.ViewUtilsKt;
import app.dashboard.feature.FeatureGatingManager;
import fleet.ServiceItem;
import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.image.ResourceIds;
import prefs.PrefsManager;
import app.provider.ActivityNavigator;
import app.util.LogoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class OnBoardingActivityLight extends BaseActivity {
   /**
    * Assigned in onCreate. Every access throws an uninitialized-property exception while it is
    * still null, so no view method may run before onCreate sets it.
    */
   private OnBoardingBinding binding;
   private int currentPage;
   /**
    * Built once in setupViewPager. updateNextButton reads it to find the last page, so
    * setupViewPager must run before updateNextButton.
    */
   private List<ServiceItem> itemList;
   /**
    * Shared listener for the next button on pages other than the last. updateNextButton reinstalls
    * it whenever the user moves back from the last page.
    */
   private final View.OnClickListener nextClickListener = (v) -> {
      onNextClick$lambda$0(OnBoardingActivityLight.this, v);
   };

   /**
    * Order matters: setupViewPager fills itemList, which updateNextButton(0) reads to compare
    * against the last index.
    */
   private final void initViews() {
      this.setupViewPager();
      this.setupSkipButton();
      this.updateNextButton(0);
   }

   private final void setupViewPager() {
      this.itemList = this.buildItemList();
      List<ServiceItem> items = this.itemList;
      OnBoardingBinding callbackBinding = null;
      if (items == null) {
         // throwUninitializedPropertyAccessException always throws, so the assignment after it
         // never runs; the same pattern guards each read of binding below.
         Intrinsics.throwUninitializedPropertyAccessException("itemList");
         items = null;
      }

      OnBoardingAdapter pagerAdapter = new OnBoardingAdapter(items);
      OnBoardingBinding adapterBinding = this.binding;
      if (adapterBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         adapterBinding = null;
      }

      adapterBinding.viewPager.setAdapter(pagerAdapter);
      OnBoardingBinding limitBinding = this.binding;
      if (limitBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         limitBinding = null;
      }

      // Keeps up to three pages on each side of the current one created off screen.
      limitBinding.viewPager.setOffscreenPageLimit(3);
      TabLayout tabLayout = (TabLayout)this.findViewById(AppResourceIds.tab_layout);
      OnBoardingBinding mediatorBinding = this.binding;
      if (mediatorBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         mediatorBinding = null;
      }

      ViewPager2 viewPager = mediatorBinding.viewPager;
      // The strategy sets nothing on each tab, so the tabs serve only as position indicators.
      TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> configureTab$lambda$1(tab, position);
      new TabLayoutMediator(tabLayout, viewPager, strategy).attach();
      OnBoardingBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         callbackBinding = currentBinding;
      }

      callbackBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            // currentPage records the selected position; updateNextButton then resets the button
            // text, the skip visibility and the click listener for that page.
            OnBoardingActivityLight.this.currentPage = position;
            OnBoardingActivityLight.this.updateNextButton(position);
         }
      });
   }

   private final void setupSkipButton() {
      OnBoardingBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.skipButton.setOnClickListener((v) -> {
         setupSkipButton$lambda$2(OnBoardingActivityLight.this, v);
      });
   }

   private final void updateNextButton(int position) {
      List<ServiceItem> items = this.itemList;
      OnBoardingBinding listenerBinding = null;
      if (items == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemList");
         items = null;
      }

      // Compares with the last index. With three items, position 2 takes this branch and positions
      // 0 and 1 fall through; with an empty list the last index is -1, so no position matches.
      if (position == items.size() - 1) {
         OnBoardingBinding textBinding = this.binding;
         if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textBinding = null;
         }

         textBinding.footer.nextButton.setText(ResourceIds.onboarding_finish);
         OnBoardingBinding skipBinding = this.binding;
         if (skipBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            skipBinding = null;
         }

         skipBinding.skipButton.setVisibility(View.GONE);
         OnBoardingBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            listenerBinding = currentBinding;
         }

         // On the last page the next button finishes instead of advancing, so onNextClick is not
         // asked to move past the end.
         listenerBinding.footer.nextButton.setOnClickListener((v) -> {
            onFinishClick$lambda$3(OnBoardingActivityLight.this, v);
         });
         return;
      }

      OnBoardingBinding textBinding = this.binding;
      if (textBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         textBinding = null;
      }

      textBinding.footer.nextButton.setText(ResourceIds.onboarding_next);
      OnBoardingBinding skipBinding = this.binding;
      if (skipBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         skipBinding = null;
      }

      // On any other page the skip button is shown again and the next button gets back the shared
      // advance listener, undoing the last-page branch.
      skipBinding.skipButton.setVisibility(View.VISIBLE);
      OnBoardingBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         listenerBinding = currentBinding;
      }

      listenerBinding.footer.nextButton.setOnClickListener(this.nextClickListener);
   }

   private final void finishOnboarding() {
      ActivityNavigator.Companion.navigate(this);
   }

   /**
    * Each page is added only when its feature flag is on, in the fixed order GPS, VAAHAN_INFO,
    * insurance, savings; with every condition false the list is empty.
    */
   private final List<ServiceItem> buildItemList() {
      ArrayList<ServiceItem> list = new ArrayList<>();
      if (FeatureGatingManager.Companion.getInstance().isFeatureEnabled("onboarding_gps")) {
         String gpsTitle = this.getString(ResourceIds.service_gps_title);
         StringCompanionObject gpsStrings = StringCompanionObject.INSTANCE;
         String gpsDescFormat = this.getString(ResourceIds.service_gps_desc);
         Intrinsics.checkNotNullExpressionValue(gpsDescFormat, "getString(...)");
         // The description string is a format pattern filled with the app name, then parsed as
         // HTML with flags 0 (legacy mode) into a Spanned.
         String format = String.format(gpsDescFormat, Arrays.copyOf(new Object[]{this.getString(ResourceIds.app_name)}, 1));
         Intrinsics.checkNotNullExpressionValue(format, "format(...)");
         Spanned gpsDesc = HtmlCompat.fromHtml(format, 0);
         list.add(new ServiceItem(gpsTitle, gpsDesc, DrawableIds.gps_dash, ServiceItem.ServiceType.GPS));
      }

      // This page also needs the stored TRANSPORTER_TYPE to equal "parent" and a logged-in user; a
      // missing preference defaults to "" and fails the check.
      if (FeatureGatingManager.Companion.getInstance().isFeatureEnabled("onboarding_vahan")
            && Intrinsics.areEqual(PrefsManager.getInstance().getString("TRANSPORTER_TYPE", ""), "parent")
            && LogoutManager.Companion.isLoggedIn()) {
         String vahanTitle = this.getString(ResourceIds.vahan_info_title);
         // Unlike the other pages, this description is parsed as HTML directly, without the app
         // name formatted in.
         Spanned vahanDesc = HtmlCompat.fromHtml(this.getString(ResourceIds.vahan_info_desc), 0);
         list.add(new ServiceItem(vahanTitle, vahanDesc, DrawableIds.vahan_info_icon, ServiceItem.ServiceType.VAAHAN_INFO));
      }

      if (FeatureGatingManager.Companion.getInstance().isFeatureEnabled("onboarding_insurance")) {
         String insuranceTitle = this.getString(ResourceIds.service_insurance_title);
         StringCompanionObject insuranceStrings = StringCompanionObject.INSTANCE;
         String insuranceDescFormat = this.getString(ResourceIds.insurance_onboarding_body);
         Intrinsics.checkNotNullExpressionValue(insuranceDescFormat, "getString(...)");
         String insuranceFormatted = String.format(insuranceDescFormat, Arrays.copyOf(new Object[]{this.getString(ResourceIds.app_name)}, 1));
         Intrinsics.checkNotNullExpressionValue(insuranceFormatted, "format(...)");
         Spanned insuranceDesc = HtmlCompat.fromHtml(insuranceFormatted, 0);
         list.add(new ServiceItem(insuranceTitle, insuranceDesc, DrawableIds.ic_insurance, ServiceItem.ServiceType.INSURANCE));
      }

      if (FeatureGatingManager.Companion.getInstance().isFeatureEnabled("onboarding_savings")) {
         String savingsTitle = this.getString(ResourceIds.savings_fragment_title);
         StringCompanionObject savingsStrings = StringCompanionObject.INSTANCE;
         String savingsDescFormat = this.getString(ResourceIds.savings_and_loan_account_desc);
         Intrinsics.checkNotNullExpressionValue(savingsDescFormat, "getString(...)");
         String savingsFormatted = String.format(savingsDescFormat, Arrays.copyOf(new Object[]{this.getString(ResourceIds.app_name)}, 1));
         Intrinsics.checkNotNullExpressionValue(savingsFormatted, "format(...)");
         Spanned savingsDesc = HtmlCompat.fromHtml(savingsFormatted, 0);
         list.add(new ServiceItem(savingsTitle, savingsDesc, DrawableIds.icon_other_vehicle, ServiceItem.ServiceType.SAVINGS));
      }

      return list;
   }

   private static final void onNextClick$lambda$0(OnBoardingActivityLight this$0, View it) {
      OnBoardingBinding currentBinding = this$0.binding;
      OnBoardingBinding pageBinding = null;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      ViewPager2 viewPager = currentBinding.viewPager;
      OnBoardingBinding nextBinding = this$0.binding;
      if (nextBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         pageBinding = nextBinding;
      }

      // Advances by one from the pager's current item rather than from currentPage; the last
      // page's listener replaces this one, so it runs only on earlier pages.
      viewPager.setCurrentItem(pageBinding.viewPager.getCurrentItem() + 1);
   }

   private static final void onFinishClick$lambda$3(OnBoardingActivityLight this$0, View it) {
      this$0.finishOnboarding();
   }

   private static final void setupSkipButton$lambda$2(OnBoardingActivityLight this$0, View it) {
      this$0.finishOnboarding();
   }

   private static final void configureTab$lambda$1(TabLayout.Tab tab, int position) {
      // Only checks that tab is non-null; no text or icon is set.
      Intrinsics.checkNotNullParameter(tab, "<unused var>");
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // Requested before super.onCreate and setContentView, because Android rejects window
      // features requested after content is added.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      super.onCreate(savedInstanceState);
      OnBoardingBinding inflated = OnBoardingBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         inflated = null;
      }

      this.setContentView(inflated.getRoot());
      ViewUtilsKt.hideStatusBar(this);
      this.initViews();
      // Marks onboarding as shown as soon as the screen is created, before the user skips or
      // finishes.
      PrefsManager.getNonDeletingInstance().putBooleanNonDeleting("is_on_boarding_show", Boolean.TRUE);
   }
}
