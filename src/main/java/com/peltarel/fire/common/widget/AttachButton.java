/*
 * Makes a floating action button draggable inside its parent and, on release, bounces it to the
 * nearer left or right edge. ACTION_DOWN records the raw touch point. Each ACTION_MOVE shifts the
 * button by the change since the last point and clamps it inside the parent. ACTION_UP animates
 * the snap using the parent width saved during the moves. Once motion passes a small threshold the
 * gesture counts as a drag and is consumed.
 */
package com.peltarel.fire.common.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AttachButton extends FloatingActionButton {
    public float lastX, lastY;
    public boolean dragging = false;
    public int parentWidth;

    public AttachButton(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float curX = event.getRawX();
        float curY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastX = curX;
                lastY = curY;
                break;
            case MotionEvent.ACTION_MOVE:
                ViewGroup parent = (ViewGroup) getParent();
                if (parent == null) {
                    break;
                }
                int[] coords = new int[2];
                parent.getLocationInWindow(coords);
                int parentHeight = parent.getMeasuredHeight();
                parentWidth = parent.getMeasuredWidth();
                int parentTop = coords[1];
                // Points outside the parent are dropped without updating lastX and lastY, so the
                // next accepted move jumps by the whole distance since the last point inside.
                if (curX < 0 || curX > parentWidth || curY < parentTop || curY > parentTop + parentHeight) {
                    break;
                }

                float diffX = curX - lastX;
                float diffY = curY - lastY;
                // A drag starts once one move covers at least 2 pixels, e.g. a (3, 4) step is 5
                // and starts it while (1, 1) is about 1.41 and does not; small moves still shift
                // the button.
                if (!dragging) {
                    double offset = Math.sqrt(diffX * diffX + diffY * diffY);
                    if (offset < 2d) {
                        dragging = false;
                    } else {
                        dragging = true;
                    }
                }

                float oldX = getX();
                float oldY = getY();
                float newX = oldX + diffX;
                float newY = oldY + diffY;
                float maxX = parentWidth - getWidth();
                float maxY = parentHeight - getHeight();
                // Clamping keeps the whole button inside the parent, e.g. a parent 1080 wide and a
                // button 150 wide give maxX 930.
                if (newX < 0) {
                    newX = 0;
                } else if (newX > maxX) {
                    newX = maxX;
                }
                if (newY < 0) {
                    newY = 0;
                } else if (newY > maxY) {
                    newY = maxY;
                }

                setX(newX);
                setY(newY);
                lastX = curX;
                lastY = curY;
                break;
            case MotionEvent.ACTION_UP:
                // Snap to the nearer horizontal edge of the parent
                float right = parentWidth / 2;
                // Integer division sets the midpoint, e.g. width 1081 gives 540, and the last raw
                // X of the gesture picks the side.
                if (lastX <= right) {
                    animate().setInterpolator(new BounceInterpolator())
                            .setDuration(500)
                            .x(0)
                            .start();
                } else {
                    animate().setInterpolator(new BounceInterpolator())
                            .setDuration(500)
                            .x(parentWidth - getWidth())
                            .start();
                }
                break;
        }

        // A drag consumes the event; otherwise the normal button handling runs so taps still
        // click.
        return !dragging ? super.onTouchEvent(event) : dragging;
    }
}
