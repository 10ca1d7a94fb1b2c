/*
 * Wraps a platform Dialog around an inflated custom layout whose title, message, edit field and
 * buttons are looked up once and then filled in by setters. The constructor inflates, binds and
 * sets the content view, so every setter can be called right after construction and before show().
 * Each button setter either keeps the primary view or switches its field to a secondary view. It
 * then makes the button visible and wires a click that dismisses the dialog before running the
 * caller's listener.
 */
package net.sylano.mindful;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomDialog extends Dialog {
    RelativeLayout titleContainer = null;

    View firstDivider = null;

    TextView txtTitle = null;
    ImageView imgTitle = null;

    TextView txtContent = null;
    EditText editTextMessage = null;

    Button btnPositive = null;
    Button btnNegative = null;
    Button btnNeutral = null;

    /**
     * Kept for resource lookups in setTitleDrawable.
     */
    Context context = null;
    /**
     * Root of the inflated layout; the button setters search it again for the secondary button
     * views.
     */
    LinearLayout layout = null;

    public CustomDialog(Context context) {
        super(context, R.style.app_theme_custom_dialog);

        this.context = context;

        // Inflated with no parent; setContentView below attaches it to the dialog window.
        layout = (LinearLayout) getLayoutInflater().inflate(R.layout.custom_dialog, null);

        bindUI(layout);

        setContentView(layout);
    }

    private void bindUI(LinearLayout layout) {
        this.titleContainer = (RelativeLayout) layout.findViewById(R.id.dialog_title_container);
        this.firstDivider = layout.findViewById(R.id.dialog_first_divider);

        this.txtTitle = (TextView) layout.findViewById(R.id.dialog_title);
        this.imgTitle = (ImageView) layout.findViewById(R.id.dialog_title_image);

        this.txtContent = (TextView) layout.findViewById(R.id.dialog_content);
        this.editTextMessage = (EditText) layout.findViewById(R.id.dialog_edit_text);

        this.btnPositive = (Button) layout.findViewById(R.id.dialog_positive_primary);
        this.btnNegative = (Button) layout.findViewById(R.id.dialog_negative_primary);
        this.btnNeutral = (Button) layout.findViewById(R.id.dialog_neutral_primary);
    }

    public void setTitleDrawable(int drawableId) {
        Drawable d = context.getResources().getDrawable(drawableId);

        // Bounds come from the image view's current width and height, which stay 0 until the view
        // has been laid out.
        d.setBounds(new Rect(0,0,imgTitle.getWidth(), imgTitle.getHeight()));

        imgTitle.setImageDrawable(d);
    }


    /**
     * Sends the text to the layout's own title view rather than the window title; the text must
     * not be null, since toString() is called on it.
     */
    @Override
    public void setTitle(CharSequence text) {
        this.txtTitle.setText(text.toString());
    }

    public void setMessage(CharSequence text) {
        this.txtContent.setText(text.toString());
    }

    /**
     * Swaps the read-only message for an editable field; the user's input is read back with
     * getEditTextContent.
     */
    public void setEditTextContent(CharSequence text) {
        this.txtContent.setVisibility(View.GONE);

        this.editTextMessage.setText(text);
        this.editTextMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the field's Editable itself, so it reflects whatever the user has typed at the
     * moment of reading.
     */
    public Editable getEditTextContent() {
        return this.editTextMessage.getText();
    }


    /**
     * Hides the divider together with the title row so no empty band is left above the content.
     */
    public void hideTitle() {
        this.titleContainer.setVisibility(View.GONE);
        this.firstDivider.setVisibility(View.GONE);
    }

    public void setPositiveButton(CharSequence text, final View.OnClickListener listener, boolean primary) {
        // With primary false the field is rebound to the secondary view, so later calls on this
        // dialog also target it; AppRater puts Rate in the primary slot and Later and Never in the
        // secondary ones.
        if(!primary) {
            btnPositive = (Button) layout.findViewById(R.id.dialog_positive_secondary);
        }

        btnPositive.setText(text.toString());
        btnPositive.setVisibility(View.VISIBLE);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog is already closing when the listener runs; with a
                // null listener the button only closes the dialog.
                dismiss();

                if (listener != null) listener.onClick(v);
            }
        });
    }

    public void setNegativeButton(CharSequence text, final View.OnClickListener listener, boolean primary) {
        if(!primary) {
            btnNegative = (Button) layout.findViewById(R.id.dialog_negative_secondary);
        }

        btnNegative.setText(text.toString());
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (listener != null) listener.onClick(v);
            }
        });
    }

    public void setNeutralButton(CharSequence text, final View.OnClickListener listener, boolean primary) {
        if(!primary) {
            btnNeutral = (Button) layout.findViewById(R.id.dialog_neutral_secondary);
        }

        btnNeutral.setText(text.toString());
        btnNeutral.setVisibility(View.VISIBLE);
        btnNeutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (listener != null) listener.onClick(v);
            }
        });
    }
}
