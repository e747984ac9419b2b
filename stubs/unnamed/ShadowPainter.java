package unnamed;

// Stand-in for material's shadow renderer: the painter a MatrixDrawable draws its shadow with.
public class ShadowPainter {
}
