/*
 * Shows ReportData entries as filterable list rows built from the report_item layout and diffed by
 * report id. Each row shows a formatted title with a trailing icon span, a fixed subtitle, and the
 * last generated time or a not-generated message. Tapping the card or the title calls
 * ReportActionListener.onReportSelected, and tapping the generate button calls the supplied
 * function with that row's report. Search results from the base class reach the listener's
 * onSearchToggled with only the applied flag.
 */
package app.reports.generated;

import app.base.FilterableListAdapter;

import databinding.ReportItemBinding;

import app.common.DateFormats;

import com.ixlevio.R;

import app.recycler.holders.BaseViewHolder;

import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.newReports.model.ReportData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public final class ReportListAdapter extends FilterableListAdapter {
   /**
    * Called with the bound ReportData when a row's generate button is tapped, and its return value
    * is ignored.
    */
   private final Function1 generateClickListener;
   private final ReportActionListener reportListener;

   public ReportListAdapter(ArrayList reportDataList, ReportActionListener reportListener, Function1<? super ReportData, ?> generateReportClickListener) {
      super(reportDataList);
      Intrinsics.checkNotNullParameter(reportDataList, "reportDataList");
      Intrinsics.checkNotNullParameter(reportListener, "reportListener");
      Intrinsics.checkNotNullParameter(generateReportClickListener, "generateReportClickListener");
      this.reportListener = reportListener;
      this.generateClickListener = generateReportClickListener;
   }

   /**
    * Static accessors that the click listeners in ReportViewHolder use to reach this adapter's
    * private fields.
    */
   public static final Function1 access$getGenerateClickListener$p(ReportListAdapter adapter) {
      return adapter.generateClickListener;
   }

   public static final ReportActionListener access$getReportListener$p(ReportListAdapter adapter) {
      return adapter.reportListener;
   }

   @Override
   public void onLoadingStateChanged(boolean isLoading) {
   }

   @Override
   public void onSearchResult(boolean isSearchApplied, String searchQuery) {
      Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
      // The search query is checked for null but not passed on, so only whether a search is
      // applied reaches the listener.
      this.reportListener.onSearchToggled(isSearchApplied);
   }

   @Override
   public int getLayoutResId(int viewType) {
      // Every view type uses the same layout.
      return R.layout.report_item;
   }

   @Override
   public Pair createDefaultSorter() {
      // Returns null, so no default sorter pair is supplied.
      return null;
   }

   @Override
   public DiffUtil.ItemCallback createItemCallback() {
      return (DiffUtil.ItemCallback)(new ReportListAdapter.ReportDiffCallback());
   }

   @Override
   public BaseViewHolder createViewHolder(View view, int viewType) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Binds to a view that is already inflated, unlike onCreateViewHolder below, which inflates
      // its own.
      ReportItemBinding binding = ReportItemBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
      return new ReportListAdapter.ReportViewHolder(binding);
   }

   @Override
   public ReportListAdapter.ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ReportItemBinding binding = ReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new ReportListAdapter.ReportViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Reads from getCurrentList rather than the list passed to the constructor, so positions
      // follow what the adapter currently displays.
      holder.setData(this.getCurrentList().get(position));
   }

   public interface ReportActionListener {
      void onReportSelected(ReportData reportData);

      void onSearchToggled(boolean isSearchApplied);
   }

   // Items match by id; contents match by full equality.
   public static final class ReportDiffCallback extends DiffUtil.ItemCallback {
      ReportDiffCallback() {
      }

      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.sameContent((ReportData)oldItem, (ReportData)newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.sameItem((ReportData)oldItem, (ReportData)newItem);
      }

      public boolean sameContent(ReportData oldObject, ReportData newObject) {
         Intrinsics.checkNotNullParameter(oldObject, "oldObject");
         Intrinsics.checkNotNullParameter(newObject, "newObject");
         // Uses ReportData's equals, so any differing field makes DiffUtil report the item as
         // changed.
         return Intrinsics.areEqual(oldObject, newObject);
      }

      public boolean sameItem(ReportData oldObject, ReportData newObject) {
         Intrinsics.checkNotNullParameter(oldObject, "oldObject");
         Intrinsics.checkNotNullParameter(newObject, "newObject");
         // The id comparison handles null, so two reports that both have null ids count as the
         // same item.
         return Intrinsics.areEqual(oldObject.getId(), newObject.getId());
      }
   }

   public final class ReportViewHolder extends BaseViewHolder {
      private final ReportItemBinding binding;

      public ReportViewHolder(ReportItemBinding binding) {
         super((View)binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public void bindReport(ReportData data) {
         Intrinsics.checkNotNullParameter(data, "data");
         ReportItemBinding itemBinding = this.binding;
         // The title string resource takes the report title as its single format argument.
         itemBinding.titleTv.setText((CharSequence)itemBinding.getRoot().getContext().getString(R.string.report_list_title_format, new Object[]{data.getTitle()}));
         LocoTextView titleTv = itemBinding.titleTv;
         Intrinsics.checkNotNullExpressionValue(titleTv, "titleTv");
         // Adds the ic_report_title drawable as an image span after the text just set, and it runs
         // after setText because a later setText would replace the spanned text.
         ViewUtilsKt.addImageSpanAfterText(titleTv, "[icon_placeholder]", R.drawable.ic_report_title, 2);
         TextView subtitleView = itemBinding.subtitleTv;
         StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
         String format = itemBinding.getRoot().getContext().getString(R.string.report_subtitle_format);
         Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
         // The subtitle format is filled with one fixed string resource, so the subtitle is the
         // same on every row.
         String subtitle = String.format(format, Arrays.copyOf(new Object[]{itemBinding.getRoot().getContext().getString(R.string.report_subtitle_value)}, 1));
         Intrinsics.checkNotNullExpressionValue(subtitle, "format(...)");
         subtitleView.setText((CharSequence)subtitle);
         String dateText;
         // getLastGeneratedOn returns a boxed Long, which is passed through toMillisLong and then
         // formatted with the shared date-time format.
         if (data.getLastGeneratedOn() != null) {
            long millis = ViewUtilsKt.toMillisLong(data.getLastGeneratedOn().longValue());
            dateText = DateFormats.INSTANCE.getDateTime().format(new Date(millis));
         } else {
            dateText = this.binding.getRoot().getContext().getResources().getString(R.string.report_not_generated);
         }

         this.binding.lastGeneratedTv.setText((CharSequence)dateText);
         // The same listener goes on both the root and the title, so a tap on either reports the
         // bound data to onReportSelected.
         View.OnClickListener cardClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               ReportListAdapter.access$getReportListener$p(ReportListAdapter.this).onReportSelected(data);
            }
         };
         this.binding.getRoot().setOnClickListener(cardClickListener);
         this.binding.titleTv.setOnClickListener(cardClickListener);
         // Listeners are set again on every bind, so a recycled holder reports the report it now
         // shows, captured here as data.
         this.binding.generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               ReportListAdapter.access$getGenerateClickListener$p(ReportListAdapter.this).invoke(data);
            }
         });
      }

      @Override
      public void setData(Object data) {
         // Called when a row is bound, and every item in the current list must be a ReportData.
         this.bindReport((ReportData)data);
      }

      @Override
      public void setListeners() {
      }
   }
}
