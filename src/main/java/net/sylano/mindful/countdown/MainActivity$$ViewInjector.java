package net.sylano.mindful.countdown;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.sylano.mindful.R;
import net.sylano.mindful.ui.customview.BackgroundView;

/**
 * A class for ButterKnife to inject views and resources for net.sylano.mindful.countdown.MainActivity
 */
@SuppressWarnings("all")
public class MainActivity$$ViewInjector {

  /**
   * A view injection hook.
   * Injects views from resources declared in {@code source} by {@code target}.
   *
   * @param finder A finder capable of looking up {@link android.view.View View}s.
   * @param target The target class to process.
   * @param source The source associated with {@code target} to look up resources from.
   */
  public static void inject (final ButterKnife.Finder finder, final MainActivity target, Object source) {

    // findRequiredView fails when the id is missing. The text names the field and method for that
    // error.
    View view;

    view = finder.findRequiredView(source, R.id.streak, "field 'mStreak'");
    target.mStreak = (TextView) view;
    // One view fills the field and also gets the click listener, which passes the view on cast to
    // Button.
    view = finder.findRequiredView(source, R.id.btn_start_timer, "field 'mStart' and method 'startClicked'");
    target.mStart = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.startClicked(
            (Button) p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.txt_quote, "field 'mQuote'");
    target.mQuote = (TextView) view;
    view = finder.findRequiredView(source, R.id.progress_time_done, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.text_time_left, "field 'mTimeLeft'");
    target.mTimeLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mBackground = (BackgroundView) view;
    view = finder.findRequiredView(source, R.id.my_awesome_toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
  }

  /**
   * Reset all the fields of a target previously injected by
   * {@link MainActivity$$ViewInjector#inject(butterknife.ButterKnife.Finder, net.sylano.mindful.countdown.MainActivity, Object) injected}.
   *
   * @param target A target class instance to reset.
   */
  public static void reset(MainActivity target) {
    // After reset the activity holds no references to these views.
    target.mStreak = null;
    target.mStart = null;
    target.mQuote = null;
    target.mProgressBar = null;
    target.mTimeLeft = null;
    target.mBackground = null;
    target.mToolbar = null;
  }
}
