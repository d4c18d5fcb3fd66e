/*
 * Supplies three fixed help pages to a RecyclerView-backed pager, each inflated from its own
 * layout with no data bound. Because getItemViewType returns the position, onCreateViewHolder
 * receives the page index and picks the layout from it.
 */
package app.help.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import us.mods.girl.mod.R;

public final class HelpPagerAdapter extends RecyclerView.Adapter {
    public final class HelpViewHolder extends RecyclerView.ViewHolder {
        public HelpViewHolder(View view) { super(view); }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three, so positions and view types run from 0 to 2.
        return 3;
    }


    // Every page has its own layout, so the position is the view type.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps view type 0 to item_help_1, 1 to item_help_2 and 2 to item_help_3; any other value
        // falls back to item_help_1.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    // Passing false leaves attaching the view to the RecyclerView, which adds it
                    // itself.
                    View inflate = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_help_1, parent, false);
                    return new HelpViewHolder(inflate);
                }
                View inflate2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_help_3, parent, false);
                return new HelpViewHolder(inflate2);
            }
            View inflate3 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_help_2, parent, false);
            return new HelpViewHolder(inflate3);
        }
        View inflate4 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_help_1, parent, false);
        return new HelpViewHolder(inflate4);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The pages are static layouts; nothing to bind.
    }
}
