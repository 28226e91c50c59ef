// Stand-in for the B4A runtime's ImageViewWrapper (replacement written for this project): wraps an ImageView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView makeView(Context c) {
        return new ImageView(c);
    }

    public void setBitmap(Bitmap b) {
        getObject().setImageBitmap(b);
    }

    // FILL stretches the bitmap over the view; any other gravity shows it centred at its own size.
    public void setGravity(int gravity) {
        getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
    }
}
