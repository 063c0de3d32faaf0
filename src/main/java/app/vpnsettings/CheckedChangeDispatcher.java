/*
 * Checked-change listener whose action is chosen by kind. Kind 0 stores the new checked state as
 * the VPN-enabled setting in the fragment's view model store. Any other kind forwards the event to
 * the Chip's internal listener, if one is set.
 */
package app.vpnsettings;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    // Selects which checked-change action this listener performs on the target.
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            // The target must be a VpnSettingsFragment whose viewModel is already set.
            case 0:
                ((VpnSettingsFragment) this.target).viewModel.store.setVpnEnabled(isChecked);
                return;
            default:
                // For every kind other than 0 the target must be a Chip; with no internal listener
                // set, the event is dropped.
                Chip chip = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListenerInternal;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
