package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout item_possible_issue. */
public final class ItemPossibleIssueBinding {
    private final LinearLayout root;
    public final LocoTextView issueTitleTv;
    public final LocoTextView issueDescriptionTv;
    public final LocoImageView issueIv;
    public final LinearLayoutCompat possibleSolutionLl;
    public final TextView possibleSolutionTitleTv;
    public final TextView possibleSolutionTv;

    private ItemPossibleIssueBinding(LinearLayout root, LocoTextView issueTitleTv, LocoTextView issueDescriptionTv, LocoImageView issueIv, LinearLayoutCompat possibleSolutionLl, TextView possibleSolutionTitleTv, TextView possibleSolutionTv) {
        this.root = root;
        this.issueTitleTv = issueTitleTv;
        this.issueDescriptionTv = issueDescriptionTv;
        this.issueIv = issueIv;
        this.possibleSolutionLl = possibleSolutionLl;
        this.possibleSolutionTitleTv = possibleSolutionTitleTv;
        this.possibleSolutionTv = possibleSolutionTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemPossibleIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPossibleIssueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_possible_issue, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemPossibleIssueBinding bind(View view) {
        return new ItemPossibleIssueBinding((LinearLayout) view,
                view.findViewById(R.id.issue_title_tv),
                view.findViewById(R.id.issue_description_tv),
                view.findViewById(R.id.issue_iv),
                view.findViewById(R.id.possible_solution_ll),
                view.findViewById(R.id.possible_solution_title_tv),
                view.findViewById(R.id.possible_solution_tv));
    }
}
