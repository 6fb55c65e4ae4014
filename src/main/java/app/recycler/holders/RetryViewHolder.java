/*
 * Holder for the load-more footer row: it switches between a retry prompt and a progress bar and
 * posts retry events on the default EventBus when the button or the row is tapped.
 */
package app.recycler.holders;

import com.ixlevio.R;
import app.ui.extensions.ViewUtilsKt;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.eventbus.DataEvent;

import org.greenrobot.eventbus.EventBus;

public class RetryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  private ProgressBar progressBar;

  private LinearLayout retryLayout;

  private TextView messageText;

  public RetryViewHolder(View itemView) {
    super(itemView);
    progressBar = (ProgressBar) itemView.findViewById(R.id.loadMorePb);
    ImageButton reloadMoreBtn = (ImageButton) itemView.findViewById(R.id.btnReload);
    messageText = (TextView) itemView.findViewById(R.id.txtError);
    retryLayout = (LinearLayout) itemView.findViewById(R.id.loadMoreRetryLayout);
    // Listeners attach only to views the layout contains, but setLoading uses retryLayout,
    // progressBar and messageText without null checks, so the layout must include all three.
    if (reloadMoreBtn != null) reloadMoreBtn.setOnClickListener(this);
    if (retryLayout != null) retryLayout.setOnClickListener(this);
  }

  public void setLoading(boolean enabled) {
    // true shows the retry row with the load-more error message and hides the progress bar; false
    // hides the retry row and shows the progress bar.
    if (enabled) {
      retryLayout.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
      messageText.setText(ViewUtilsKt.getAppString(this, R.string.loadMoreErrorMessage));
    } else {
      retryLayout.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onClick(View view) {
    int id = view.getId();
    // The button and its surrounding layout trigger the same retry.
    if (id == R.id.btnReload || id == R.id.loadMoreRetryLayout) {
      // Posts retry_clicked with false first, then retry_page_load.
      EventBus.getDefault().post(new DataEvent("retry_clicked", false));
      EventBus.getDefault().post(new DataEvent("retry_page_load"));
    }
  }
}
