package net.sylano.mindful.countdown;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.sylano.mindful.R;
import net.sylano.mindful.ui.customview.BackgroundView;

/**
 * A class for ButterKnife to inject views and resources for net.sylano.mindful.countdown.TimeUpActivity
 */
@SuppressWarnings("all")
public class TimeUpActivity$$ViewInjector {

  /**
   * A view injection hook.
   * Injects views from resources declared in {@code source} by {@code target}.
   *
   * @param finder A finder capable of looking up {@link android.view.View View}s.
   * @param target The target class to process.
   * @param source The source associated with {@code target} to look up resources from.
   */
  public static void inject (final ButterKnife.Finder finder, final TimeUpActivity target, Object source) {

    View view;

    // One view fills mResumeReality and gets the click listener that calls ResumeReality with the
    // view cast to Button. findRequiredView fails if the id is missing, naming the field and
    // method in the error text.
    view = finder.findRequiredView(source, R.id.btn_dismiss, "field 'mResumeReality' and method 'ResumeReality'");
    target.mResumeReality = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.ResumeReality(
            (Button) p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.txt_mindful_minutes_over_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    // The background view is looked up by the same id name used in MainActivity's layout.
    view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mBackground = (BackgroundView) view;
  }

  /**
   * Reset all the fields of a target previously injected by
   * {@link TimeUpActivity$$ViewInjector#inject(butterknife.ButterKnife.Finder, net.sylano.mindful.countdown.TimeUpActivity, Object) injected}.
   *
   * @param target A target class instance to reset.
   */
  public static void reset(TimeUpActivity target) {
    // After reset the activity holds no references to these views.
    target.mResumeReality = null;
    target.mTitle = null;
    target.mBackground = null;
  }
}
