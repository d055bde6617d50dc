package ui.shape

/** A view that redraws its own shape when its size changes, so GradientRippleBackground needn't wait for a pre-draw to refresh it. */
interface ShapeView
