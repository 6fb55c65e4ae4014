/*
 * Turns a list of strings into rows whose layout holds a title text and a Compose view. Each new
 * row gets the shared header composable from ReportComposables when it is created. Binding then
 * sets only the title, using the string at that position in mConfigList.
 */
package app.reports.generated;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;

import databinding.ConfigBinding;

import app.recycler.holders.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ConfigAdapter extends BaseRecyclerAdapter {

   @Override
   public ConfigAdapter.ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ConfigBinding binder = ConfigBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      // Compose content is set once per created holder, not on each bind, so rebinding a recycled
      // row changes only its title.
      binder.composeView.setContent(ReportComposables.INSTANCE.getHeaderLambda());
      Intrinsics.checkNotNullExpressionValue(binder, "apply(...)");
      return new ConfigAdapter.ConfigViewHolder(binder);
   }

   public void bindConfig(ConfigAdapter.ConfigViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // mConfigList comes from the base adapter, and each entry must be a non-null String or the
      // null check or cast below throws.
      Object item = this.mConfigList.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      holder.bindTitle((String)item);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast is unchecked, so this method only works with the ConfigViewHolder instances made
      // by onCreateViewHolder.
      this.bindConfig((ConfigAdapter.ConfigViewHolder)holder, position);
   }

   public final class ConfigViewHolder extends BaseViewHolder {
      private final ConfigBinding binding;

      public ConfigViewHolder(ConfigBinding binding) {
         super((View)binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public void bindTitle(String title) {
         Intrinsics.checkNotNullParameter(title, "title");
         this.binding.titleText.setText((CharSequence)title);
      }

      @Override
      public void setData(Object data) {
         this.bindTitle((String)data);
      }

      @Override
      public void setListeners() {
      }
   }
}
