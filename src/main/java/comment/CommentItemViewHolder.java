/*
 * Fills one list row from a CommentItemModel, putting the author name, the body, a formatted
 * creation time and a short label taken from the author name into separate text views of the
 * binding. setData is the entry point from the base holder and only casts and delegates to bind.
 */
package comment;

import app.binding.FourTextBinding;

import app.recycler.holders.BaseViewHolder;

import app.ui.extensions.StringExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import app.common.DateFormats;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.common.newWidgets.LocoTextView;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CommentItemViewHolder extends BaseViewHolder {

    private final FourTextBinding binding;

    public CommentItemViewHolder(FourTextBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }

    public void bind(CommentItemModel item) {
        // A null item throws NullPointerException here, before any view is touched.
        Intrinsics.checkNotNullParameter(item, "t");
        FourTextBinding binding = this.binding;
        LocoTextView commentByTv = binding.commentByTv;
        Intrinsics.checkNotNullExpressionValue(commentByTv, "commentByTv");
        ViewUtilsKt.setTextOrDefault(commentByTv, item.getUserName());
        LocoTextView commentDescriptionTv = binding.commentDescriptionTv;
        Intrinsics.checkNotNullExpressionValue(commentDescriptionTv, "commentDescriptionTv");
        ViewUtilsKt.setTextOrDefault(commentDescriptionTv, item.getCommentBody());
        Long createdAtEpoch = item.getCreatedAtEpoch();
        // The else branch clears the date so that a reused row does not keep the time shown for an
        // earlier comment.
        if (createdAtEpoch != null) {
            binding.thirdText.setText(DateFormats.INSTANCE.getDateTimeReversed().format(new Date(ViewUtilsKt.toMillisLong(createdAtEpoch.longValue()))));
        } else {
            binding.thirdText.setText("");
        }
        LocoTextView userIconTv = binding.userIconTv;
        Intrinsics.checkNotNullExpressionValue(userIconTv, "userIconTv");
        String userName = item.getUserName();
        // A null user name passes null on rather than calling takeFirstTwoChars.
        ViewUtilsKt.setTextOrDefault(userIconTv, userName != null ? StringExtensionsKt.takeFirstTwoChars(userName) : null);
    }

    @Override
    public void setData(Object obj) {
        // Any object that is not a CommentItemModel fails here with ClassCastException.
        bind((CommentItemModel) obj);
    }

    @Override
    public void setListeners() {
    }
}
