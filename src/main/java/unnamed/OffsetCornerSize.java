/*
 * A CornerSize that adds a fixed offset to another CornerSize's result and clamps the sum at zero.
 * Nested offsets are folded together at construction, so equality and hashing compare one base
 * size and one total offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize wrapped;
    public final float offset;

    public OffsetCornerSize(float offset, CornerSize cornerSize) {
        // Flatten nested offsets into a single wrapper
        while (cornerSize instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).wrapped;
        }
        this.wrapped = cornerSize;
        this.offset = offset;
    }

    @Override // unnamed.CornerSize
    public final float getCornerSize(RectF rectF) {
        // Clamping keeps the size from going negative: a base of 4 with an offset of -6 gives 0,
        // not -2.
        return Math.max(0.0f, this.wrapped.getCornerSize(rectF) + this.offset);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        return this.wrapped.equals(offsetCornerSize.wrapped) && this.offset == offsetCornerSize.offset;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.wrapped, Float.valueOf(this.offset)});
    }
}
