/*
 * Shows a list of notification sounds with header rows, tracks one selected position, and plays
 * the chosen sound when the user taps a row. Items with no sound URI bind as headers and the rest
 * as tappable sound rows, and both holders read the shared soundsList. A tap stores the new
 * position, clears isDefaultSelected and asks the old and new rows to rebind. The new row's
 * changeSelection then highlights it, shows the animation and starts a MediaPlayer kept in
 * activePlayer, which all sound rows share. setSelected and setCurrentSelectedItemPosition change
 * the position without notifying any row.
 */
package com.ixlevio.notification;

import kotlin.collections.CollectionsKt;

import databinding.ListHeaderBinding;
import databinding.NotificationSoundItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ViewUtilsKt;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ColorRes;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.BrandColourLottieAnimationView;
import com.ixlevio.notification.model.NotificationSoundDataModel;

import java.util.Iterator;
import java.util.List;

import app.recycler.holders.BaseViewHolder;

import kotlin.text.StringsKt;

public final class SelectNotificationSoundAdapter extends BaseRecyclerAdapter {
    public static final int $stable = 8;
    public static final SelectNotificationSoundAdapter.Companion Companion = new SelectNotificationSoundAdapter.Companion(null);
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_SOUND = 0;
    private final List<NotificationSoundDataModel> soundsList;
    /**
     * Index into soundsList of the selected row, or -1 when none is; getSelectedSound and the row
     * highlight both read it.
     */
    private int currentSelectedItemPosition;
    /**
     * Is false only between a user's tap on a sound row and the rebind that plays it. While it is
     * true, a selected row is highlighted but no sound plays.
     */
    private boolean isDefaultSelected;
    /**
     * Player started by the latest tap. It is released before a new one is created, and its
     * completion listener clears it.
     */
    private MediaPlayer activePlayer;

    public SelectNotificationSoundAdapter(List<NotificationSoundDataModel> soundsList) {
        super();
        Intrinsics.checkNotNullParameter(soundsList, "soundsList");
        this.soundsList = soundsList;
        // Starts with nothing selected, so getSelectedSound returns null until a row is chosen.
        this.currentSelectedItemPosition = -1;
        this.isDefaultSelected = true;
    }

    public final int getCurrentSelectedItemPosition() {
        return this.currentSelectedItemPosition;
    }

    public final List<NotificationSoundDataModel> getSoundsList() {
        return this.soundsList;
    }

    @Override
    public int getItemCount() {
        return this.soundsList.size();
    }

    // Items without a sound URI are section headers.
    @Override
    public int getItemViewType(int position) {
        CharSequence soundUri = this.soundsList.get(position).getSoundUri();
        int isHeader;
        // An empty string counts the same as null; for example, a model with soundUri "" becomes a
        // header.
        if (soundUri == null || soundUri.length() == 0) {
            isHeader = 1;
        } else {
            isHeader = 0;
        }

        byte viewType;
        // The flag maps onto the public constants: 1 is VIEW_TYPE_HEADER and 0 is VIEW_TYPE_SOUND.
        if (isHeader != 0) {
            viewType = 1;
        } else {
            viewType = 0;
        }

        return viewType;
    }

    public final String getSelectedSound() {
        // Any negative position means no selection; otherwise the position must lie inside
        // soundsList, or get throws.
        if (this.currentSelectedItemPosition < 0) {
            return null;
        } else {
            NotificationSoundDataModel sound = this.soundsList.get(this.currentSelectedItemPosition);
            return sound.getSoundName();
        }
    }

    /**
     * Only stores the index; rows show the change only when they are next rebound.
     */
    public final void setCurrentSelectedItemPosition(int currentSelectedItemPosition) {
        this.currentSelectedItemPosition = currentSelectedItemPosition;
    }

    // Selects the first sound whose trimmed name matches, or -1 if none does.
    public final void setSelected(String soundName) {
        Intrinsics.checkNotNullParameter(soundName, "soundName");
        Iterator<NotificationSoundDataModel> iterator = this.soundsList.iterator();
        int index = 0;

        while(true) {
            // Reaching the end without a match leaves -1, which clears the selection.
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            NotificationSoundDataModel it = iterator.next();
            CharSequence name = it.getSoundName();
            String trimmedName;
            if (name != null) {
                trimmedName = StringsKt.trim(name).toString();
            } else {
                trimmedName = null;
            }

            CharSequence target = soundName;
            // Both sides are trimmed, so " Chime" matches an item named "Chime ". A null item name
            // becomes the text "null" through String.valueOf.
            if (Intrinsics.areEqual(String.valueOf(trimmedName), StringsKt.trim(target).toString())) {
                break;
            }

            index++;
        }

        // No rows are notified here, so the highlight follows on the next bind.
        this.currentSelectedItemPosition = index;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this form, and every holder this adapter creates is a BaseViewHolder,
        // so the cast forwards to the typed overload.
        this.onBindViewHolder((BaseViewHolder)holder, position);
    }

    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each holder's setData(Object) casts back to NotificationSoundDataModel and fills its own
        // views.
        holder.setData(this.soundsList.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder holder;
        // viewType comes from getItemViewType, so rows with an empty or null URI get the header
        // layout.
        if (viewType == VIEW_TYPE_HEADER) {
            ListHeaderBinding headerBinding = ListHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(...)");
            holder = new ListHeaderViewHolder(headerBinding);
        } else {
            NotificationSoundItemBinding soundBinding = NotificationSoundItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The separator's Compose content is set once, when the row view is made, not on every
            // bind; it is the themed separator lambda from the holder object.
            soundBinding.separatorComposeView.setContent(ComposableSingletons$SelectNotificationSoundAdapterKt.INSTANCE.getLambda$_1892432455$app_whitelabelRelease());
            Intrinsics.checkNotNullExpressionValue(soundBinding, "apply(...)");
            holder = new SelectNotificationSoundViewHolder(soundBinding);
        }

        return holder;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Binds a header row: only the item's sound name is shown, as the header text, and the row has
     * no click handling.
     */
    public final class ListHeaderViewHolder extends BaseViewHolder {
        private final ListHeaderBinding itemBinding;

        public ListHeaderViewHolder(ListHeaderBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            Intrinsics.checkNotNullExpressionValue(this.itemView, "getRoot(...)");
            this.itemBinding = itemBinding;
        }

        @Override
        public void setListeners() {
        }

        @Override
        public void setData(Object data) {
            this.setData((NotificationSoundDataModel)data);
        }

        public void setData(NotificationSoundDataModel t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.itemBinding.headerText.setText(t.getSoundName());
        }
    }

    /**
     * Binds one sound row; its click, selection highlight and playback all go through the
     * enclosing adapter's shared state.
     */
    public final class SelectNotificationSoundViewHolder extends BaseViewHolder {
        private final NotificationSoundItemBinding itemBinding;

        public SelectNotificationSoundViewHolder(NotificationSoundItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            Intrinsics.checkNotNullExpressionValue(this.itemView, "getRoot(...)");
            this.itemBinding = itemBinding;
        }

        @Override
        public void setListeners() {
        }

        @Override
        public void setData(Object data) {
            this.setData((NotificationSoundDataModel)data);
        }

        public void setData(NotificationSoundDataModel t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.itemBinding.soundNameText.setText(t.getSoundName());
            View soundTileRootZone = this.itemBinding.soundTileRootZone;
            // The listener is set again on every bind and reads the row's position when clicked,
            // not the position it had when bound.
            soundTileRootZone.setOnClickListener((v) -> {
                int prevSelected = SelectNotificationSoundAdapter.this.getCurrentSelectedItemPosition();
                int newSelected = this.getAbsoluteAdapterPosition();
                SelectNotificationSoundAdapter.this.setCurrentSelectedItemPosition(newSelected);
                // Clearing the flag arms playback for the next bind of a selected row;
                // changeSelection sets it back on that bind.
                SelectNotificationSoundAdapter.this.isDefaultSelected = false;
                // prevSelected is -1 when nothing was selected before and equals newSelected when
                // the same row is tapped again. Both rows rebind so the old highlight clears and
                // the new row plays.
                SelectNotificationSoundAdapter.this.notifyItemChanged(prevSelected);
                SelectNotificationSoundAdapter.this.notifyItemChanged(newSelected);
            });
            ComposeView separator = this.itemBinding.separatorComposeView;
            Intrinsics.checkNotNullExpressionValue(separator, "separatorComposeView");
            // The last item has no separator below it.
            ViewUtilsKt.setVisible(separator, this.getAbsoluteAdapterPosition() != CollectionsKt.getLastIndex(SelectNotificationSoundAdapter.this.getSoundsList()), true);
            boolean isSelected;
            // Compares with the binding position; for example, with currentSelectedItemPosition 3,
            // only the row bound at position 3 is drawn as selected.
            if (SelectNotificationSoundAdapter.this.getCurrentSelectedItemPosition() == this.getBindingAdapterPosition()) {
                isSelected = true;
            } else {
                isSelected = false;
            }

            // getItemViewType gives sound rows a non-empty URI, so the parse gets real text. The
            // Uri is passed on even when the row is not selected.
            Uri soundUri = Uri.parse(t.getSoundUri());
            Intrinsics.checkNotNullExpressionValue(soundUri, "parse(...)");
            this.changeSelection(isSelected, soundUri);
        }

        public final void changeSelection(boolean selected, Uri soundUri) {
            Intrinsics.checkNotNullParameter(soundUri, "soundUri");
            this.itemBinding.soundNameText.setSelected(selected);
            // Both the selected state and the text colour follow the flag, so an unselected rebind
            // undoes an earlier highlight.
            this.itemBinding.soundNameText.setTextColor(ContextCompat.getColor(this.itemBinding.getRoot().getContext(), selected ? ColorRes.selected_text_color : ColorRes.default_text_color));
            BrandColourLottieAnimationView soundLottieAnimation = this.itemBinding.soundLottieAnimation;
            Intrinsics.checkNotNullExpressionValue(soundLottieAnimation, "soundLottieAnimation");
            // The animation view is visible only on the selected row.
            ViewUtilsKt.setVisible(soundLottieAnimation, selected, true);
            // The sound is only played once the user has picked an item themselves.
            if (selected && !SelectNotificationSoundAdapter.this.isDefaultSelected) {
                // Resetting the flag first means later rebinds of this selected row, such as
                // scrolling it back into view, do not replay the sound.
                SelectNotificationSoundAdapter.this.isDefaultSelected = true;
                try {
                    // Only one player is kept: one from an earlier tap, even on another row, is
                    // released before a new one is made.
                    if (SelectNotificationSoundAdapter.this.activePlayer != null) {
                        SelectNotificationSoundAdapter.this.activePlayer.release();
                        SelectNotificationSoundAdapter.this.activePlayer = null;
                    }
                    // MediaPlayer.create returns null when the URI cannot be played; nothing plays
                    // then.
                    MediaPlayer player = MediaPlayer.create(this.itemBinding.getRoot().getContext(), soundUri);
                    if (player != null) {
                        SelectNotificationSoundAdapter.this.activePlayer = player;
                        this.itemBinding.soundLottieAnimation.resumeAnimation();
                        player.start();
                        // Set after start; on completion the listener pauses the animation, sets
                        // its progress to 100 and releases the player.
                        player.setOnCompletionListener((mediaPlayer) -> {
                            this.itemBinding.soundLottieAnimation.pauseAnimation();
                            this.itemBinding.soundLottieAnimation.setProgress(100.0F);
                            // Clears the shared field only if no newer player has replaced it, so
                            // a later tap's player is not lost.
                            if (SelectNotificationSoundAdapter.this.activePlayer == mediaPlayer) {
                                SelectNotificationSoundAdapter.this.activePlayer = null;
                            }
                            mediaPlayer.release();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
