package unnamed;

import android.view.ViewGroup;

// Stand-in for ConstraintLayout.LayoutParams: the guideline's begin, end and percent.
public class GuidelineParams extends ViewGroup.MarginLayoutParams {
    public int guideBegin = -1;
    public int guideEnd = -1;
    public float guidePercent = -1.0f;

    public GuidelineParams(int width, int height) {
        super(width, height);
    }
}
