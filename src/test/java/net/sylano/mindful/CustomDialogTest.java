/*
 * Exercises CustomDialog on a running MainActivity: title, message, title image, editable message
 * and hidden title, then how its three buttons react to clicks. The button test records each
 * listener call in a list, so both the call order and whether the dialog was still showing at call
 * time can be checked.
 */
package net.sylano.mindful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.sylano.mindful.countdown.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void titleMessageEditTextDrawableAndHiddenTitle() {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setTitle("Title");
        dialog.setMessage("Message");
        dialog.setTitleDrawable(R.drawable.sleep);
        dialog.show();
        assertEquals("Title", dialog.txtTitle.getText().toString());
        assertEquals("Message", dialog.txtContent.getText().toString());
        assertNotNull(dialog.imgTitle.getDrawable());

        // Setting edit text content swaps the plain message for the editable field, and text typed
        // into the field afterwards is part of what getEditTextContent returns.
        dialog.setEditTextContent("Edit me");
        assertEquals(View.GONE, dialog.txtContent.getVisibility());
        assertEquals(View.VISIBLE, dialog.editTextMessage.getVisibility());
        dialog.editTextMessage.append("!");
        assertEquals("Edit me!", dialog.getEditTextContent().toString());

        dialog.hideTitle();
        assertEquals(View.GONE, dialog.titleContainer.getVisibility());
        assertEquals(View.GONE, dialog.firstDivider.getVisibility());
    }

    @Test
    public void eachButtonClosesTheDialogThenCallsItsListener() {
        final CustomDialog dialog = new CustomDialog(activity);
        final List<String> calls = new ArrayList<>();
        // The boolean picks which view each button uses: false puts "Yes" on the secondary
        // positive view and leaves the primary one gone, while true puts No and Maybe on their
        // primary views.
        dialog.setPositiveButton("Yes", v -> calls.add("yes, showing " + dialog.isShowing()), false);
        dialog.setNegativeButton("No", v -> calls.add("no"), true);
        dialog.setNeutralButton("Maybe", null, true);
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_positive_primary).getVisibility());
        assertEquals("Yes", dialog.btnPositive.getText().toString());
        dialog.findViewById(R.id.dialog_positive_secondary).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.dialog_negative_primary).performClick();
        dialog.show();
        dialog.findViewById(R.id.dialog_neutral_primary).performClick();

        // The positive listener runs after the dialog is dismissed, so it records "showing false";
        // Maybe's null listener still closes the dialog but adds no entry.
        assertEquals("[yes, showing false, no]", calls.toString());
        assertFalse(dialog.isShowing());
    }
}
