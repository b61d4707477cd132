/*
 * Adds nothing to GradientDrawable and behaves exactly like it.
 */
package cynolin.f15.vpn.miguel;

import android.graphics.drawable.GradientDrawable;

class GradientBackground extends GradientDrawable {}
