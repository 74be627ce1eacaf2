/*
 * Reads and writes actor values for the tween engine by tween type, using as many array slots as
 * getValues returns: one for alpha, two for x and y.
 */
package fi.zaltevia.mediakeskus.molla.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Lets the tween engine animate scene2d actors: buttons, images and cards. Type 0 is the actor's
 * colour alpha and type 1 its x and y position.
 */
public class ActorAccessor implements TweenAccessor<Actor> {

	public static final int ALPHA = 0;
	public static final int POSITION_XY = 1;

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case ALPHA:
				returnValues[0] = target.getColor().a;
				return 1;
			case POSITION_XY:
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				return 2;
			default:
				// An unknown type reports -1 values, and setValues leaves the actor unchanged for
				// it.
				return -1;
		}
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case ALPHA:
				target.getColor().a = newValues[0];
				break;
			case POSITION_XY:
				target.setPosition(newValues[0], newValues[1]);
				break;
		}
	}
}
