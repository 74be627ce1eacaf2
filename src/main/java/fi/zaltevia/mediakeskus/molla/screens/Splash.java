package fi.zaltevia.mediakeskus.molla.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import fi.zaltevia.mediakeskus.molla.elements.Molla;
import fi.zaltevia.mediakeskus.molla.services.Assets;
import fi.zaltevia.mediakeskus.molla.services.SoundManager;
import fi.zaltevia.mediakeskus.molla.tween.SpriteAccessor;

/**
 * This class contains the splash-screen class.
 * Here is checked first, which language is in use: english, finnish or spanish.
 */
public class Splash implements Screen {

    // Preferences to save language-selection.
    static Preferences prefs = Gdx.app.getPreferences("MyPreferences");

    // Variables
    private SpriteBatch batch;
    private Sprite splash;
    private TweenManager tweenManager;
    /**
     * Set only by the tween callback. On platforms other than desktop, render waits for it before
     * switching screens.
     */
    private Boolean splashEffectFinished = false;
    // Chosen game-language saved to this variable
    private String language;


    /**
     * Method is called once.
     * Method loads assets and sets variables on at the beginning.
     * Also sets up the splash-effect.
     */
    @Override
    public void show() {
        // Load assets from Assets class
        Assets.loadEverything();

        // Get game-language from preferences
        getLanguagePrefs();

        // Initialize variables
        batch = new SpriteBatch();
        tweenManager = new TweenManager();

        // SpriteAccessor class is needed for the effect.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());

        // Splash image
        final Texture splashTexture = new Texture("splash/molla.png");
        splash = new Sprite(splashTexture);
        // Size and position scale with the window. At 800x480 the sprite is 320x320, at x = 400 -
        // 160 = 240 and y = 120. The int halves use integer division.
        splash.setSize(Gdx.graphics.getWidth() / 2.5f, Gdx.graphics.getHeight() / 1.5f);
        splash.setPosition(Gdx.graphics.getWidth() / 2 - splash.getWidth() / 2, Gdx.graphics.getHeight() / 4);

        // Sets the alpha to 0 at once, so the first frame starts from the tween's start value.
        Tween.set(splash, SpriteAccessor.ALPHA).target(0).start(tweenManager);
        // Rises to 1 over 2.0 s after a 0.4 s delay. One yoyo repeat then runs back after another
        // 0.4 s, about 4.8 s in all. The callback fires when the whole sequence completes.
        Tween.to(splash, SpriteAccessor.ALPHA, 2.0f).delay(0.4f).target(1).repeatYoyo(1, 0.4f)
                .setCallback(
                        new TweenCallback() {
                            // When the splash-effect ends, switch-screen is checked, if android version.
                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                splashEffectFinished = true;
                            }
                        }).start(tweenManager);
    }


    /**
     * Game-language is got from saved preferences.
     * If there is no previous saved language-preferences, then game-language is english.
     */
    private void getLanguagePrefs()
    {
        // A missing key reads as empty, so both a missing and an empty stored value fall back to
        // english.
        if (!"".equals(prefs.getString("language")))
        {
            language = prefs.getString("language");
        }
        else
        {
            language = "english";
        }
    }

    /**
     * Method is called always.
     * Main-loop of the class.
     *
     * Method sets screen-background to white.
     * Method draws the splash-screen and plays the effect.
     * When files are found from Assets-class with the AssetManager-instance,
     * then change screen to the next desired screen.
     *
     * @param delta - frame-time
     */
    @Override
    public void render(float delta) {
        // Set screen-background to white
        Gdx.gl.glClearColor(255, 255, 255, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Advanced before drawing so this frame shows the current tween value.
        tweenManager.update(delta);

        batch.begin();
        splash.draw(batch);
        batch.end();

        // Each call advances the queued loading and returns true once everything is loaded. After
        // that, this branch runs every frame until the screen changes. Desktop switches at once,
        // without waiting for the effect.
        if (Assets.manager.update()) {
            // switch-screen to the next desired screen (main-manu)
            switch (Gdx.app.getType()) {
                // Desktop
                case Desktop:
                    SoundManager.loadBackgroundMusic();
                    // Switching to next desired screen
                    ((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenu());
                    // setScreen has already hidden, and so disposed, this screen. Only the
                    // language string is used after it.
                    Molla.SayHello(language);
                    break;
                // Android and other platforms: wait for the splash-effect to finish
                default:
                    if (splashEffectFinished) {
                        SoundManager.loadBackgroundMusic();
                        // Switching to next desired screen
                        ((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenu());
                        Molla.SayHello(language);
                    }
                    break;
            }
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    /**
     * This method is called when screen is changed.
     * It disposes this class.
     */
    @Override
    public void hide() {
        // Game.setScreen calls hide, not dispose, so this screen's resources are freed here at the
        // switch.
        dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * This method destroys all instances of this class.
     */
    @Override
    public void dispose() {
        batch.dispose();
        splash.getTexture().dispose();
    }
}
