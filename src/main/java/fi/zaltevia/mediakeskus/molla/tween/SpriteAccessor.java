/*
 * Reads and writes a sprite's alpha for the tween engine, with type 0 as the only handled type,
 * using one value in slot 0.
 */
package fi.zaltevia.mediakeskus.molla.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lets the tween engine animate a sprite. Type 0 is the sprite's alpha, used by the splash fade.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {

	public static final int ALPHA = 0;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case ALPHA:
				returnValues[0] = target.getColor().a;
				return 1;
			default:
				// Other types report -1 values, and setValues ignores them.
				return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case ALPHA:
				target.setAlpha(newValues[0]);
				break;
		}
	}
}
