/*
 * Plays the app's short sound effects and controls its looping background music, all through
 * static members so no instance is ever created. Each playSound call looks up one asset from
 * Assets.manager by its path field and plays it at a fixed volume chosen by the kind of sound.
 * Background music must be fetched with loadBackgroundMusic before setMusicEnabled or
 * setMusicDisabled is called, because both use the shared backgroundMusic field directly. Those
 * two methods also store a "MusicOn" flag in the preferences and flush it before starting or
 * stopping playback, so the choice is kept between runs.
 */
package fi.zaltevia.mediakeskus.molla.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {

    /**
     * One constant per sound effect; playSound maps each constant to exactly one asset path in
     * Assets, so a new constant also needs its own case there or it plays nothing.
     */
    public enum Sounds {
        MENU_CLICK, GAME_SUCCESS, MOLLA_ALOITETAAN, MOLLA_HEIPPAKAIKILLE, MOLLA_HIENOA, MOLLA_HIENOHOMMA, MOLLA_HYVA, MOLLA_HYVAJUTTU, MOLLA_JEE,
        MOLLA_JOKOALOITETAAN, MOLLA_OOH, MOLLA_VALITSEPELI,
        MOLLA_GOODJOB, MOLLA_GREAT, MOLLA_HELLO, MOLLA_LETSSTART, MOLLA_SELECT_THE_GAME, MOLLA_WELL_DONE,
        MOLLA_ESP_ALOITAPELI, MOLLA_ESP_BRAVO, MOLLA_ESP_HOLA, MOLLA_ESP_HYVA_HOMMA, MOLLA_ESP_HYVA, MOLLA_ESP_HYVA2, MOLLA_ESP_HYVA3, MOLLA_ESP_HYVA4,
        MOLLA_ESP_MAHTAVAA, MOLLA_ESP_TERVEHDYS, MOLLA_ESP_VALITSE_PELI,
        DOG, CAT, HORSE, COW, WOLF, OWL, BEAR, SHEEP
    }

    /**
     * Stays null until loadBackgroundMusic runs, so calling setMusicEnabled or setMusicDisabled
     * earlier throws a NullPointerException.
     */
    public static Music backgroundMusic;

    /**
     * Set up when the class is first loaded, so Gdx.app must already exist by then or class
     * initialisation fails.
     */
    static Preferences prefs = Gdx.app.getPreferences("MyPreferences");

    private static boolean soundsEnabled = true;


    /**
     * Switching on a null sound throws a NullPointerException. Volume depends on the group: 0.05
     * for interface effects, 1 for spoken lines and 0.5 for animal sounds. The asset has to be
     * loaded in Assets.manager before the call.
     */
    public static void playSound(Sounds sound){
        switch(sound){
            case MENU_CLICK:
                // Interface clicks play at 0.05, a twentieth of full volume, so they stay quiet
                // under the voice lines.
                Assets.manager.get(Assets.soundMenuClick, Sound.class).play(0.05f);
                break;
            case GAME_SUCCESS:
                Assets.manager.get(Assets.soundGameCompleted, Sound.class).play(0.05f);
                break;
            // Every spoken line from here to the last voice case plays at full volume 1 and does
            // not stop an earlier copy, so quick repeats can overlap.
            case MOLLA_ALOITETAAN:
                Assets.manager.get(Assets.soundMollaAloitetaan, Sound.class).play(1);
                break;
            case MOLLA_HEIPPAKAIKILLE:
                Assets.manager.get(Assets.soundMollaHeippaKaikille, Sound.class).play(1);
                break;
            case MOLLA_HIENOA:
                Assets.manager.get(Assets.soundMollaHienoa, Sound.class).play(1);
                break;
            case MOLLA_HIENOHOMMA:
                Assets.manager.get(Assets.soundMollaHienoHomma, Sound.class).play(1);
                break;
            case MOLLA_HYVA:
                Assets.manager.get(Assets.soundMollaHyva, Sound.class).play(1);
                break;
            case MOLLA_HYVAJUTTU:
                Assets.manager.get(Assets.soundMollaHyvaJuttu, Sound.class).play(1);
                break;
            case MOLLA_JEE:
                Assets.manager.get(Assets.soundMollaJee, Sound.class).play(1);
                break;
            case MOLLA_JOKOALOITETAAN:
                Assets.manager.get(Assets.soundMollaJokoAloitetaan, Sound.class).play(1);
                break;
            case MOLLA_OOH:
                Assets.manager.get(Assets.soundMollaOoh, Sound.class).play(1);
                break;
            case MOLLA_VALITSEPELI:
                Assets.manager.get(Assets.soundMollaValitsePeli, Sound.class).play(1);
                break;
            case MOLLA_GOODJOB:
                Assets.manager.get(Assets.soundMollaGoodJob, Sound.class).play(1);
                break;
            case MOLLA_GREAT:
                Assets.manager.get(Assets.soundMollaGreat, Sound.class).play(1);
                break;
            case MOLLA_HELLO:
                Assets.manager.get(Assets.soundMollaHello, Sound.class).play(1);
                break;
            case MOLLA_LETSSTART:
                Assets.manager.get(Assets.soundMollaLetsStart, Sound.class).play(1);
                break;
            case MOLLA_SELECT_THE_GAME:
                Assets.manager.get(Assets.soundMollaSelectGame, Sound.class).play(1);
                break;
            case MOLLA_WELL_DONE:
                Assets.manager.get(Assets.soundMollaWellDone, Sound.class).play(1);
                break;
            // The ESP group follows the same lookup-and-play pattern with its own asset paths.
            case MOLLA_ESP_ALOITAPELI:
                Assets.manager.get(Assets.soundMollaEspAloitaPeli, Sound.class).play(1);
                break;
            case MOLLA_ESP_BRAVO:
                Assets.manager.get(Assets.soundMollaEspBravo, Sound.class).play(1);
                break;
            case MOLLA_ESP_HOLA:
                Assets.manager.get(Assets.soundMollaEspHola, Sound.class).play(1);
                break;
            case MOLLA_ESP_HYVA_HOMMA:
                Assets.manager.get(Assets.soundMollaEspHyvaHomma, Sound.class).play(1);
                break;
            case MOLLA_ESP_HYVA:
                Assets.manager.get(Assets.soundMollaEspHyva, Sound.class).play(1);
                break;
            case MOLLA_ESP_HYVA2:
                Assets.manager.get(Assets.soundMollaEspHyva2, Sound.class).play(1);
                break;
            case MOLLA_ESP_HYVA3:
                Assets.manager.get(Assets.soundMollaEspHyva3, Sound.class).play(1);
                break;
            case MOLLA_ESP_HYVA4:
                Assets.manager.get(Assets.soundMollaEspHyva4, Sound.class).play(1);
                break;
            case MOLLA_ESP_MAHTAVAA:
                Assets.manager.get(Assets.soundMollaEspMahtavaa, Sound.class).play(1);
                break;
            case MOLLA_ESP_TERVEHDYS:
                Assets.manager.get(Assets.soundMollaEspTervehdys, Sound.class).play(1);
                break;
            case MOLLA_ESP_VALITSE_PELI:
                Assets.manager.get(Assets.soundMollaEspValitsePeli, Sound.class).play(1);
                break;
            // libGDX Sound.stop() with no id stops every playing instance of that sound. Stopping
            // first makes a repeated tap restart the animal sound instead of layering several
            // copies; the same pair of calls is used for each animal below.
            case DOG:
                Assets.manager.get(Assets.soundDog, Sound.class).stop();
                Assets.manager.get(Assets.soundDog,Sound.class).play(0.5f);
                break;
            case CAT:
                Assets.manager.get(Assets.soundCat,Sound.class).stop();
                Assets.manager.get(Assets.soundCat,Sound.class).play(0.5f);
                break;
            case HORSE:
                Assets.manager.get(Assets.soundHorse,Sound.class).stop();
                Assets.manager.get(Assets.soundHorse,Sound.class).play(0.5f);
                break;
            case COW:
                Assets.manager.get(Assets.soundCow,Sound.class).stop();
                Assets.manager.get(Assets.soundCow,Sound.class).play(0.5f);
                break;
            case WOLF:
                Assets.manager.get(Assets.soundWolf,Sound.class).stop();
                Assets.manager.get(Assets.soundWolf,Sound.class).play(0.5f);
                break;
            case OWL:
                Assets.manager.get(Assets.soundOwl,Sound.class).stop();
                Assets.manager.get(Assets.soundOwl,Sound.class).play(0.5f);
                break;
            case BEAR:
                Assets.manager.get(Assets.soundBear,Sound.class).stop();
                Assets.manager.get(Assets.soundBear,Sound.class).play(0.5f);
                break;
            case SHEEP:
                Assets.manager.get(Assets.soundSheep,Sound.class).stop();
                Assets.manager.get(Assets.soundSheep,Sound.class).play(0.5f);
                break;
        }
    }


    /**
     * Only fetches and configures the music without starting it. It loops at volume 0.3, and the
     * same Music object is reused by the enable and disable methods.
     */
    public static void loadBackgroundMusic(){
        backgroundMusic = Assets.manager.get(Assets.musicBackground, Music.class);
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.3f);
    }

    /**
     * The flag is written before playback starts, and flush persists it right away. Calling this
     * again while music already plays leaves playback running.
     */
    public static void setMusicEnabled(){
        prefs.putBoolean("MusicOn", true);
        prefs.flush();
        backgroundMusic.play();
    }

    /**
     * In libGDX, Music.stop() also rewinds to the beginning, so enabling music again starts the
     * track from the start, not where it stopped.
     */
    public static void setMusicDisabled(){
        prefs.putBoolean("MusicOn", false);
        prefs.flush();
        backgroundMusic.stop();
    }

}
