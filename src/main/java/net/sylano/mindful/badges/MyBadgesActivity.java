/*
 * Screen that lists all badges and announces the ones just earned. onCreate sets the layout, gets
 * BadgeHelper and BadgeSettings from the application's object graph and binds the views. It then
 * asks the helper for new badges, stores each in settings, and builds the header, the bullet list
 * and the badge adapter. An analytics session spans onStart to onStop, and the toolbar's home
 * button finishes the activity.
 */
package net.sylano.mindful.badges;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.sylano.mindful.R;
import net.sylano.mindful.app.MindfulMinutesApp;
import net.sylano.mindful.data.Badges;
import net.sylano.mindful.settings.BadgeSettings;

public class MyBadgesActivity extends ActionBarActivity {
    @InjectView(R.id.my_awesome_toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.badge_list)
    RecyclerView mList;

    @InjectView(R.id.new_badges)
    TextView mNewBadgesText;

    @InjectView(R.id.new_badges_header)
    TextView mNewBadgesTextHeader;

    @Inject
    BadgeHelper mBadgeHelper;

    @Inject
    BadgeSettings mSettings;

    private List<Badges.Badge> mNewBadges = new ArrayList<Badges.Badge>();

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_badges);

        ((MindfulMinutesApp) getApplication()).inject(this);
        // Runs after setContentView because the bound views come from that layout.
        ButterKnife.inject(this);

        setSupportActionBar(mToolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // loadBadges must run before loadData: loadData reads mNewBadges, and storing the badges
        // first lets the adapter show them as held.
        loadBadges();
        loadData();
    }

    private void loadBadges() {
        // Storing each badge right away means a later visit no longer reports it as new.
        mNewBadges = mBadgeHelper.awardedBadges();
        for (Badges.Badge badge : mNewBadges) {
            mSettings.addBadge(badge);
        }
    }

    private void loadData() {
        // With no new badges, the header and list text keep the visibility the layout gives them.
        if (mNewBadges.size() > 0) {
            Resources res = getResources();
            String introText;
            // Three new badges use the plural string formatted with 3; a single badge uses the
            // fixed singular string.
            if (mNewBadges.size() > 1) {
                introText = String.format(res.getString(R.string.new_badges), mNewBadges.size());
            } else {
                introText = res.getString(R.string.new_badge);
            }
            mNewBadgesTextHeader.setText(introText);

            String badgeText = "";
            for (Badges.Badge badge : mNewBadges) {
                // Each name becomes an HTML bullet line, rendered by Html.fromHtml below.
                badgeText += "&#8226; &nbsp;" + res.getString(badge.getName()) +
                        "<br />";
            }
            mNewBadgesTextHeader.setVisibility(View.VISIBLE);
            mNewBadgesText.setVisibility(View.VISIBLE);
            mNewBadgesText.setText(Html.fromHtml(badgeText));
        }

        BadgeDataAdapter adapter = new BadgeDataAdapter(this, mSettings);

        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

}
