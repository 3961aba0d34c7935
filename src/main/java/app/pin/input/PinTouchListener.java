package app.pin.input;

import android.view.MotionEvent;
import android.view.View;

import kg.nambaway.client.ui.view.PinView;

public final class PinTouchListener implements View.OnTouchListener {

    public final PinView pinView;

    public PinTouchListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        pinView.handleTouch(v, motionEvent);
        // The touch is consumed, so focus stays on the box chosen by handleTouch.
        return true;
    }
}
