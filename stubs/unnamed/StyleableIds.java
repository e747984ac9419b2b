/*
 * Points READER_ATTRS at the app's Motion styleable.
 */
package unnamed;

import com.psevolution.paulinhoscripts.R;

// Stand-in for ConstraintLayout's styleable tables: the motion attributes AttributeReader reads.
public final class StyleableIds {
    public static final int[] READER_ATTRS = R.styleable.Motion;
}
