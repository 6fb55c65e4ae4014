/*
 * Lists SupportTicketComment entries as comment rows. On every bind, each comment's body, author
 * and creation time are copied into a new CommentItemModel and passed to a CommentItemViewHolder
 * built on an inflated FourTextBinding. The constructor assigns the caller's list to mConfigList
 * as it is, so the adapter reads that same list rather than a copy.
 */
package app.helpdesk.ui;

import app.binding.FourTextBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import comment.CommentItemModel;
import comment.CommentItemViewHolder;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.helpdesk.models.SupportTicketComment;

import java.util.List;

public final class SupportTicketCommentAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((CommentItemViewHolder) viewHolder, i);
    }

    public SupportTicketCommentAdapter(List supportTicketComments) {
        Intrinsics.checkNotNullParameter(supportTicketComments, "supportTicketComments");
        this.mConfigList = supportTicketComments;
    }

    public void onBindViewHolder(CommentItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Entries must be SupportTicketComment, or the cast fails.
        SupportTicketComment supportTicketComment = (SupportTicketComment) this.mConfigList.get(position);
        holder.bind(new CommentItemModel(supportTicketComment.getCommentBody(), supportTicketComment.getAuthor(), supportTicketComment.getCreatedAt()));
    }

    @Override
    public CommentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FourTextBinding inflate = FourTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new CommentItemViewHolder(inflate);
    }
}
