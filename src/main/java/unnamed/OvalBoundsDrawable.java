/*
 * Gives the drawable an oval outline that fills its current bounds.
 */
package unnamed;

import android.graphics.Outline;

class OvalBoundsDrawable extends BoundsDrawable {

    @Override
    public void getOutline(final Outline outline) {
        this.copyBounds(this.bounds);
        outline.setOval(this.bounds);
    }
}
