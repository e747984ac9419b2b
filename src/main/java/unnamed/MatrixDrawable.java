/*
 * Abstract base for drawables that paint through a transform. Each instance owns a matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawable
{
    /**
     * One scratch matrix shared by all instances; its contents hold only until the next caller
     * overwrites them.
     */
    public static final Matrix TEMP_MATRIX;
    public final Matrix matrix;
    
    static {
        TEMP_MATRIX = new Matrix();
    }
    
    public MatrixDrawable() {
        this.matrix = new Matrix();
    }
    
    public abstract void draw(final Matrix transform, final ShadowRenderer painter, final int size, final Canvas canvas);
}
