/*
 * Tests the click and checked-change dispatchers, which pair an int selector with a target object.
 * The first test signs in, opens the live screen against the panel server and steps through the
 * resize button. The second wires dispatchers to text-input helpers built around a plain EditText
 * and ImageView. The third checks that a chip's checked change reaches the chip's internal
 * listener.
 */
package app.vpnsettings;

import static com.britetro.maxshowtv.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.media3.ui.PlayerView;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.ui.live.LiveActivity;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import manager.DataManager;
import panel.PanelServer;
import textinput.InputController;
import textinput.PasswordController;
import textinput.SubmitHandler;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    @Test
    public void resizeButtonStepsThroughModesAndWraps() throws Exception {
        // The live screen loads its channels from the panel server, and the saved active code
        // signs the app in. Both must be in place before the activity is built.
        PanelServer.start();
        ((DataManager) QuickPlayerApp.component.repositoryProvider.get()).preferences.saveActiveCode("482913");
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        PlayerView player = activity.findViewById(R.id.player_view);
        // Waiting until the channel list has entries makes sure the screen has finished loading
        // before the button is pressed.
        await(() -> ((ListView) activity.findViewById(R.id.channel_list)).getCount() > 0);
        // Starting from mode 0, each click moves the player's resize mode up by one, and the click
        // after 4 wraps back to 0.
        for (int mode : new int[] {1, 2, 3, 4, 0}) {
            activity.findViewById(R.id.btn_resize).performClick();
            assertEquals(mode, player.getResizeMode());
        }
    }

    @Test
    public void textInputIconsClearSubmitAndTogglePassword() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        ImageView icon = new ImageView(field.getContext());
        field.setText("secret");
        // Selector 3 with an InputController makes the icon clear the field: the text becomes
        // empty and the icon is hidden.
        new ClickDispatcher(3, new InputController(field, icon)).onClick(icon);
        assertEquals("", field.getText().toString());
        assertEquals(ImageView.GONE, icon.getVisibility());

        int[] action = {0};
        // Selector 4 with a SubmitHandler calls the editor-action lambda. The lambda records the
        // action id it receives, and the test expects that id to be 2.
        new ClickDispatcher(4, new SubmitHandler(field, (v, id, e) -> (action[0] = id) > 0)).onClick(icon);
        assertEquals(2, action[0]);

        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        field.setSelection(3);
        // Selector 5 with a PasswordController toggles masking. The first click removes the
        // password transformation and activates the icon, and the second click restores the
        // transformation. The cursor set at 3 stays at 3 after both clicks.
        ClickDispatcher eye = new ClickDispatcher(5, new PasswordController(field, icon));
        eye.onClick(icon);
        assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(icon.isActivated());
        assertEquals(3, field.getSelectionEnd());
        eye.onClick(icon);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
    }

    @Test
    public void chipForwardsCheckedChangeToItsListener() {
        Chip chip = new Chip(RuntimeEnvironment.getApplication(), null);
        boolean[] heard = {false};
        // The dispatcher, made with selector 1 and the chip, becomes the chip's listener.
        // onCheckedChangeListenerInternal is assigned only afterwards, so the forward must read
        // that field at the moment the change happens.
        chip.setOnCheckedChangeListener(new CheckedChangeDispatcher(1, chip));
        chip.onCheckedChangeListenerInternal = (button, checked) -> heard[0] = checked;
        chip.setChecked(true);
        assertTrue(heard[0]);
    }
}
