/*
 * Lets list adapters create holders from a RecyclerView, instead of from a ViewGroup and a view
 * type.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: each creates its holders from the RecyclerView it serves.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public abstract ItemViewHolder onCreateViewHolder(RecyclerView recyclerView);

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView passes itself as parent, so this cast holds. viewType is dropped, so each
        // adapter has a single item type.
        return onCreateViewHolder((RecyclerView) parent);
    }
}
