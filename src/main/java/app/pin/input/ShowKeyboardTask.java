/*
 * A Runnable that fetches the input method service from the PinView's context and asks it to
 * toggle the soft keyboard.
 */
package app.pin.input;

import android.view.inputmethod.InputMethodManager;

import kg.nambaway.client.ui.view.PinView;

public final class ShowKeyboardTask implements Runnable {

    public final PinView pinView;

    public ShowKeyboardTask(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final void run() {
        InputMethodManager imm =
                (InputMethodManager) pinView.getContext().getSystemService("input_method");
        // The first argument is the show flags, the second the hide flags.
        imm.toggleSoftInput(2, 1);
    }
}
