/*
 * Removes a favourite when the confirming dialog button is pressed. onClick first asks the
 * presenter to delete the favourite by id. It then removes the row at the stored position from the
 * favourites list adapter and notifies the adapter, so the list changes right away whatever the
 * presenter later does.
 */
package app.spp.favourite.dialog;

import android.content.DialogInterface;
import android.view.View;

import java.util.Objects;

import veldalin.nambaone.wallet.domain.spp.model.SppFavourite;
import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.ui.spp.view.SppFavouriteView;

import kotlin.jvm.internal.Intrinsics;

/**
 * A listener for the click on the "remove from favourites" dialog button.
 */
public final class FavouriteRemoveClickListener implements DialogInterface.OnClickListener {
    public final FavouriteServiceFragment owner;

    public final String favouriteId;

    /**
     * Adapter index of the row to drop. It must still be a valid index when the button is pressed,
     * since get and remove at a stale index throw IndexOutOfBoundsException.
     */
    public final int position;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        FavouriteServiceFragment fragment = this.owner;
        String favouriteId = this.favouriteId;
        int pos = this.position;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(favouriteId, "$favouriteId");

        FavouriteServicePresenter presenter = fragment.getPresenter();
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(favouriteId, "id");
        // Removes the favourite in the presenter's coroutine scope
        presenter.removeFavourite(favouriteId);

        View fragmentView = fragment.getView();
        // If the fragment has no view, the cast yields null and getAdapter throws.
        SppFavouriteView.FavouriteAdapter adapter = ((SppFavouriteView) (fragmentView != null ? fragmentView.findViewById(R.id.favouriteView) : null)).getAdapter();

        SppFavourite item = adapter.getItems().get(pos);

        // Stores pos as the selected position, so notifyItemRemoved below reports that same index.
        adapter.setSelectedPosition(pos);

        adapter.getItems().remove(pos);
        adapter.notifyItemRemoved(adapter.getSelectedPosition());
        // Rebinds rows from pos onward so they show their shifted positions, using the item count
        // after removal as the range length.
        adapter.notifyItemRangeChanged(pos, adapter.getItemCount());
    }

    public FavouriteRemoveClickListener(FavouriteServiceFragment favouriteServiceFragment, String favouriteId, int pos) {
        this.owner = favouriteServiceFragment;
        this.favouriteId = favouriteId;
        this.position = pos;
    }
}
