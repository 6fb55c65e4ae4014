package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout faq_article. */
public final class FaqArticleBinding {
    private final LinearLayoutCompat root;
    public final LocoTextView faqTitleTv;

    private FaqArticleBinding(LinearLayoutCompat root, LocoTextView faqTitleTv) {
        this.root = root;
        this.faqTitleTv = faqTitleTv;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static FaqArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FaqArticleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.faq_article, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FaqArticleBinding bind(View view) {
        return new FaqArticleBinding((LinearLayoutCompat) view,
                view.findViewById(R.id.faq_title_tv));
    }
}
