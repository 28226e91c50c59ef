// Stand-in for the B4A runtime's CanvasWrapper (replacement written for this project): a Canvas drawing
// into a bitmap, either one given or one that becomes the background of a view.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
    private View target;

    // Draws over the view's current background, which is kept as the bitmap's first layer.
    public void Initialize(View v) {
        ViewWrapper<View> w = new ViewWrapper<>();
        w.setObject(v);
        int width = Math.max(1, w.getWidth()), height = Math.max(1, w.getHeight());
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Drawable bg = v.getBackground();
        if (bg != null) {
            bg.setBounds(0, 0, width, height);
            bg.draw(c);
        }
        v.setBackground(new BitmapDrawable(v.getResources(), bmp));
        setObject(c);
        target = v;
    }

    public void Initialize2(Bitmap bmp) {
        setObject(new Canvas(bmp));
        target = null;
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStrokeWidth(strokeWidth);
        getObject().drawLine(x1, y1, x2, y2, p);
        if (target != null) {
            target.invalidate();
        }
    }

    // Text size in sp, the unit of LabelWrapper.setTextSize.
    public float MeasureStringWidth(String text, Typeface tf, float size) {
        Paint p = new Paint();
        p.setTypeface(tf);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                BA.applicationContext.getResources().getDisplayMetrics()));
        return p.measureText(text);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
    }
}
