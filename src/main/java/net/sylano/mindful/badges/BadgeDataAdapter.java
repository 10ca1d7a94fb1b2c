/*
 * Shows every badge from Badges.list() in a RecyclerView, one inflated row per badge, drawing
 * earned badges at full opacity and the rest faded. The activity passes in the Context for
 * resources and the BadgeSettings that says which badges are held. Ownership is checked on each
 * bind, so a row rebound after the settings change shows the new state.
 */
package net.sylano.mindful.badges;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.sylano.mindful.R;
import net.sylano.mindful.data.Badges;
import net.sylano.mindful.settings.BadgeSettings;

public class BadgeDataAdapter
        extends
        android.support.v7.widget.RecyclerView.Adapter<BadgeDataAdapter.ViewHolder> {

    /**
     * Caches the row's image and two text views once per inflated row, so binding needs no view
     * lookups.
     */
    static class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        public View root;
        public ImageView image;
        public TextView name;
        public TextView description;

        public ViewHolder(View view) {
            super(view);
            this.root = view;
            image = (ImageView) view.findViewById(R.id.badge_image);
            name = (TextView) view.findViewById(R.id.badge_name);
            description = (TextView) view.findViewById(R.id.badge_description);
        }

    }

    // This is the data that will be displayed
    private List<Badges.Badge> mData;

    // Context to load string and drawable resources with
    private Context mContext;

    // Badge settings
    private BadgeSettings mBadgeSettings;

    /**
     * Alpha applied to rows whose badge is not yet held; held badges use 1.
     */
    private float washedOut = 0.3f;

    public BadgeDataAdapter(Context c, BadgeSettings settings) {
        mContext = c;
        mData = Badges.list();
        mBadgeSettings = settings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_badge,
                parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Resources res = mContext.getResources();
        Badges.Badge b = mData.get(position);

        holder.image.setImageDrawable(res.getDrawable(b.getImage()));
        // Both branches set all three alphas because holders are reused: a faded row recycled for
        // a held badge would otherwise stay faded.
        if (mBadgeSettings.hasBadge(mData.get(position))) {
            holder.image.setAlpha(1f);
            holder.name.setAlpha(1f);
            holder.description.setAlpha(1f);
        } else {
            holder.image.setAlpha(washedOut);
            holder.name.setAlpha(washedOut);
            holder.description.setAlpha(washedOut);
        }
        holder.name.setText(res.getString(b.getName()));
        holder.description.setText(res.getString(b.getDescription()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
