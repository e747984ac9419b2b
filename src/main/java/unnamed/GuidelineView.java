/*
 * An invisible zero-size view whose job is to carry guide positions in its GuidelineParams layout
 * params for the parent layout to read. It starts GONE, draws nothing, measures 0x0 and ignores
 * later setVisibility calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public final class GuidelineView extends View {
    public GuidelineView(Context context) {
        super(context);
        // Calls super directly, because this class's own setVisibility override discards every
        // value.
        super.setVisibility(View.GONE);
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setGuidelineBegin(int margin) {
        // Each setter reads, changes and re-sets the params so the parent lays out again. The view
        // must already carry GuidelineParams; otherwise the cast or field write throws.
        GuidelineParams layoutParams = (GuidelineParams) getLayoutParams();
        layoutParams.guideBegin = margin;
        setLayoutParams(layoutParams);
    }

    public void setGuidelineEnd(int margin) {
        GuidelineParams layoutParams = (GuidelineParams) getLayoutParams();
        layoutParams.guideEnd = margin;
        setLayoutParams(layoutParams);
    }

    public void setGuidelinePercent(float ratio) {
        GuidelineParams layoutParams = (GuidelineParams) getLayoutParams();
        layoutParams.guidePercent = ratio;
        setLayoutParams(layoutParams);
    }

    @Override
    public void setVisibility(int visibility) {
    }
}
