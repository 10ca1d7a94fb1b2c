/*
 * Binds the activity's background view through ButterKnife. inject looks up the view with id
 * background, failing if it is absent, and casts it into mBackground, while reset sets that field
 * back to null.
 */
package net.sylano.mindful.notifications;

import android.view.View;

import butterknife.ButterKnife;

import net.sylano.mindful.R;
import net.sylano.mindful.ui.customview.BackgroundView;

public class SnoozeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.sylano.mindful.notifications.SnoozeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mBackground = (BackgroundView) view;
  }

  public static void reset(net.sylano.mindful.notifications.SnoozeActivity target) {
    target.mBackground = null;
  }
}
