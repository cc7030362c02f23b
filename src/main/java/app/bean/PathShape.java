/*
 * Mutable holder for a Path with its bounds, label text, stroke width and progress.
 */
package app.bean;

import android.graphics.Path;
import android.graphics.RectF;

public class PathShape {
    public String text = "";
    public float strokeWidth = 0.0F;
    public RectF bounds = new RectF();
    public Path path = new Path();
    public float progress = 0.0F;
}
