/*
 * Assigns the four annotated view fields of MyBadgesActivity by id from the given source, and
 * reset clears them to null. findRequiredView fails if an id is absent and puts the field
 * description in its message, so inject must run after the layout is set.
 */
package net.sylano.mindful.badges;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.sylano.mindful.R;

/**
 * Binds the views of MyBadgesActivity to its annotated fields.
 */
public class MyBadgesActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, MyBadgesActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.new_badges_header, "field 'mNewBadgesTextHeader'");
        target.mNewBadgesTextHeader = (TextView) view;

        view = finder.findRequiredView(source, R.id.new_badges, "field 'mNewBadgesText'");
        target.mNewBadgesText = (TextView) view;

        view = finder.findRequiredView(source, R.id.badge_list, "field 'mList'");
        target.mList = (RecyclerView) view;

        view = finder.findRequiredView(source, R.id.my_awesome_toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) view;
    }

    /**
     * Drops the view references so they no longer point at the old layout.
     */
    public static void reset(MyBadgesActivity target) {
        target.mNewBadgesTextHeader = null;
        target.mNewBadgesText = null;
        target.mList = null;
        target.mToolbar = null;
    }
}
