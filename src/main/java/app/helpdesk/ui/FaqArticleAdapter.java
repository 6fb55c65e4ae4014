/*
 * Shows Article items as rows in a RecyclerView, each row holding the article title, and passes
 * the tapped Article to the callback given at construction. onBindViewHolder fetches the item for
 * a position from the inherited mConfigList and hands it to FaqArticleViewHolder.bind. bind sets
 * the title text, picks a text style from the article's more-article flag, and attaches the click
 * listener.
 */
package app.helpdesk.ui;

import app.binding.FaqArticleBinding;
import app.image.LayoutIds2;
import app.recycler.holders.BaseViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.helpdesk.models.Article;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FaqArticleAdapter extends BaseRecyclerAdapter {
    /**
     * Runs with the tapped Article on every row click; it is set once in the constructor and never
     * replaced.
     */
    private final Function1 onItemClickCallback;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Bridges the untyped RecyclerView signature to the typed overload; a holder of any other
        // type fails the cast.
        onBindViewHolder((FaqArticleViewHolder) viewHolder, i);
    }

    public final Function1 getOnItemClickCallback() {
        return this.onItemClickCallback;
    }

    public final class FaqArticleViewHolder extends BaseViewHolder {
        private final FaqArticleBinding binding;

        public FaqArticleViewHolder(FaqArticleBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            // The root is read here only to null-check it; the holder keeps the whole binding.
            LinearLayoutCompat root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.binding = binding;
        }

        public void bind(final Article t) {
            Intrinsics.checkNotNullParameter(t, "t");
            // Captured so the listener can reach the adapter's callback after bind returns.
            final FaqArticleAdapter faqArticleAdapter = FaqArticleAdapter.this;
            LocoTextView localoTextView = this.binding.faqTitleTv;
            Intrinsics.checkNotNullExpressionValue(localoTextView, "faqTitleTv");
            localoTextView.setText(t.getArticleTitle());
            // Both branches set a style, so a recycled row never keeps the style of the article it
            // showed before.
            TextViewCompat.setTextAppearance(this.binding.faqTitleTv, t.isMoreArticleItem() ? LayoutIds2.moreArticleTitle : LayoutIds2.articleTitle);
            View view = this.binding.getRoot();
            // Each bind attaches a new listener that replaces the previous one, so a recycled row
            // reports the article it shows now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    FaqArticleAdapter.FaqArticleViewHolder.onItemClicked(faqArticleAdapter, t, view2);
                }
            });
        }

        @Override
        public void setData(Object o) {
            // Entry point from BaseViewHolder; the item must be an Article or the cast fails.
            bind((Article) o);
        }

        @Override
        public void setListeners() {
        }

        private static void onItemClicked(FaqArticleAdapter faqArticleAdapter, Article article, View view) {
            // The Article itself reaches the callback: the page opens at its URL, titled with its title.
            faqArticleAdapter.getOnItemClickCallback().invoke(article);
        }
    }

    public FaqArticleAdapter(Function1 onItemClickCallBack) {
        Intrinsics.checkNotNullParameter(onItemClickCallBack, "onItemClickCallBack");
        this.onItemClickCallback = onItemClickCallBack;
    }

    public void onBindViewHolder(FaqArticleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object article = this.mConfigList.get(position);
        // A null entry in the list is rejected here, before the cast and bind.
        Intrinsics.checkNotNullExpressionValue(article, "get(...)");
        holder.bind((Article) article);
    }

    @Override
    public FaqArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to the parent, because RecyclerView adds the row view itself.
        FaqArticleBinding inflate = FaqArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new FaqArticleViewHolder(inflate);
    }
}
