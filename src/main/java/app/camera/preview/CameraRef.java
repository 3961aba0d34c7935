package app.camera.preview;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.otaliastudios.cameraview.BitmapCallback;

import veldalin.wallet.nambaone.R;

/**
 * Keeps a strong reference to the fragment, fixed at construction, and shows the decoded picture in
 * the fragment's imageView. A fragment whose view is gone, or a picture that could not be decoded,
 * shows nothing.
 */
public final class CameraRef implements BitmapCallback {
    public final CameraPreviewFragment owner;

    public CameraRef(CameraPreviewFragment cameraPreviewFragment) {
        this.owner = cameraPreviewFragment;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        View view = owner.getView();
        if (view != null && bitmap != null) {
            ((ImageView) view.findViewById(R.id.imageView)).setImageBitmap(bitmap);
        }
    }
}
