/*
 * Keeps the game's shared images and sounds in static fields that any class can read.
 * loadEverything first runs loadMenuScreen, which reads the texture atlas at once, creates a new
 * AssetManager and fills every TextureRegion field from the atlas. It then runs loadSounds, which
 * stores each audio path in a String field and queues it on that manager. The order is required
 * because loadSounds queues onto the manager that loadMenuScreen creates. Images can be used as
 * soon as loading returns, but audio is only read while the caller keeps calling manager.update(),
 * as the splash screen's render loop does until update returns true.
 */
package fi.zaltevia.mediakeskus.molla.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * This class contains and is used to access assets as in images and sounds.
 * Practically every file is loaded in this class.
 */
public class Assets {
    /**
     * Null until loadMenuScreen runs, and each call to that method makes a new instance. Audio
     * queued on it can only be fetched after update() has returned true. The String path fields
     * below are the keys it stores each file under.
     */
    public static AssetManager manager;
    /**
     * Read synchronously in loadMenuScreen, so every region field is usable as soon as that method
     * returns. All regions draw from this atlas's textures, so none of them can be drawn after
     * dispose() has run.
     */
    public static TextureAtlas atlas;


    // Images
    public static TextureRegion bg1;
    public static TextureRegion bg2;
    public static TextureRegion cloud1;
    public static TextureRegion cloud2;
    public static TextureRegion cloud3;
    /**
     * The Up and Down fields for play and options look up different regions. The Up and Down
     * fields for pause, back-to-menu and restart look up the same region, so those buttons use one
     * image for both states.
     */
    public static TextureRegion btnPlayUp;
    public static TextureRegion btnPlayDown;
    public static TextureRegion btnPauseUp;
    public static TextureRegion btnPauseDown;
    public static TextureRegion btnRestartGameUp;
    public static TextureRegion btnRestartGameDown;
    public static TextureRegion btnOptionsUp;
    public static TextureRegion btnOptionsDown;
    public static TextureRegion btnBackToMenuUp;
    public static TextureRegion btnBackToMenuDown;
    public static TextureRegion btnSelectNormalTheme;
    public static TextureRegion btnSelectShapesTheme;
    public static TextureRegion btnSelectAnimalsTheme;
    public static TextureRegion btnMenuBackCardTheme;
    public static TextureRegion btnMenuBackCardQuantity;
    public static TextureRegion dialogInfoFIN;
    public static TextureRegion dialogInfoENG;
    public static TextureRegion dialogInfoSPA;
    public static TextureRegion dialogSettings;
    public static TextureRegion dialog;
    public static TextureRegion btnCloseDialog;
    public static TextureRegion btnInfo;
    public static TextureRegion gameTitleEng;
    public static TextureRegion gameTitleFin;
    public static TextureRegion gameTitleSpa;
    public static TextureRegion cardBack;
    /**
     * card1 to card12 are found by the region names "1" to "12". For example, card6 reads region
     * "6", which btnSelectNormalTheme also reads.
     */
    public static TextureRegion card1;
    public static TextureRegion card2;
    public static TextureRegion card3;
    public static TextureRegion card4;
    public static TextureRegion card5;
    public static TextureRegion card6;
    public static TextureRegion card7;
    public static TextureRegion card8;
    public static TextureRegion card9;
    public static TextureRegion card10;
    public static TextureRegion card11;
    public static TextureRegion card12;
    /**
     * cardShape1 to cardShape8 map to regions "muoto1" to "muoto8". btnSelectShapesTheme reuses
     * the "muoto3" image.
     */
    public static TextureRegion cardShape1;
    public static TextureRegion cardShape2;
    public static TextureRegion cardShape3;
    public static TextureRegion cardShape4;
    public static TextureRegion cardShape5;
    public static TextureRegion cardShape6;
    public static TextureRegion cardShape7;
    public static TextureRegion cardShape8;
    /**
     * cardAnimal1 to cardAnimal8 map to regions "animals1" to "animals8". btnSelectAnimalsTheme
     * reuses the "animals1" image.
     */
    public static TextureRegion cardAnimal1;
    public static TextureRegion cardAnimal2;
    public static TextureRegion cardAnimal3;
    public static TextureRegion cardAnimal4;
    public static TextureRegion cardAnimal5;
    public static TextureRegion cardAnimal6;
    public static TextureRegion cardAnimal7;
    public static TextureRegion cardAnimal8;
    public static TextureRegion cardSoundSymbol;
    public static TextureRegion molla1;
    public static TextureRegion btnDifficultyOne;
    public static TextureRegion btnDifficultyTwo;
    public static TextureRegion btnDifficultyThree;
    public static TextureRegion btnMusicOn;
    public static TextureRegion btnMusicOff;
    public static TextureRegion btnSoundsOn;
    public static TextureRegion btnSoundsOff;
    public static TextureRegion btnLanguageSpanish;
    public static TextureRegion btnLanguageFinnish;
    public static TextureRegion btnLanguageEnglish;
    // Music
    public static String musicBackground;

    // Sounds
    public static String soundGameCompleted;
    /**
     * Each sound and music field holds a file path, not a loaded object, and stays null until
     * loadSounds sets it. Other classes need that path to find the loaded asset in the manager.
     */
    public static String soundMenuClick;

    // Mollas voices
    // Finnish
    public static String soundMollaAloitetaan;
    /**
     * Finnish voice clips, found under sounds/molla/ with a "fin_" prefix.
     */
    public static String soundMollaHeippaKaikille;
    public static String soundMollaHienoa;
    public static String soundMollaHienoHomma;
    public static String soundMollaHyva;
    public static String soundMollaHyvaJuttu;
    public static String soundMollaJee;
    public static String soundMollaJokoAloitetaan;
    public static String soundMollaOoh;
    public static String soundMollaValitsePeli;
    // English
    public static String soundMollaGoodJob;
    /**
     * English voice clips, found under sounds/molla/ with an "eng_" prefix.
     */
    public static String soundMollaGreat;
    public static String soundMollaHello;
    public static String soundMollaLetsStart;
    public static String soundMollaSelectGame;
    public static String soundMollaWellDone;
    // Spanish
    public static String soundMollaEspAloitaPeli;
    /**
     * Spanish voice clips, found under sounds/molla/ with an "esp_" prefix. There are four
     * numbered variants of one clip.
     */
    public static String soundMollaEspBravo;
    public static String soundMollaEspHola;
    public static String soundMollaEspHyvaHomma;
    public static String soundMollaEspHyva;
    public static String soundMollaEspHyva2;
    public static String soundMollaEspHyva3;
    public static String soundMollaEspHyva4;
    public static String soundMollaEspMahtavaa;
    public static String soundMollaEspTervehdys;
    public static String soundMollaEspValitsePeli;

    // Animal sounds
    public static String soundDog;
    /**
     * Animal sounds, found under sounds/animals/.
     */
    public static String soundCow;
    public static String soundCat;
    public static String soundWolf;
    public static String soundOwl;
    public static String soundBear;
    public static String soundHorse;
    public static String soundSheep;


    /**
     * Loads the images used in the game and creates the AssetManager.
     *
     * image-files are loaded from the atlas-pack-file
     */
    public static void loadMenuScreen() {
        // The pack file is read right here, outside the manager, so a missing or broken pack fails
        // on this line and not later during manager.update().
        atlas = new TextureAtlas(Gdx.files.internal("ingame/menu.pack"));
        // This replaces any manager left by an earlier call. loadSounds queues onto the instance
        // set here, so loadSounds must run after this line.
        manager = new AssetManager();

        // findRegion returns null for a name that is not in the pack. A misspelt name therefore
        // only shows up when the field is first drawn.
        bg1 = atlas.findRegion("bg1");
        bg2 = atlas.findRegion("bg2");
        // The three info-dialog images are separate regions, one per language. Which one is shown
        // is up to the caller.
        dialogInfoFIN = atlas.findRegion("info-text");
        dialogInfoENG = atlas.findRegion("info-teksti-ENG");
        dialogInfoSPA = atlas.findRegion("info-text-SPA");
        dialogSettings = atlas.findRegion("settings");
        cloud1 = atlas.findRegion("cloud1");
        cloud2 = atlas.findRegion("cloud2");
        cloud3 = atlas.findRegion("cloud3");
        btnPlayUp = atlas.findRegion("btnPlayUp");
        btnPlayDown = atlas.findRegion("btnPlayDown");
        gameTitleEng = atlas.findRegion("gameTitleEng");
        gameTitleFin = atlas.findRegion("gameTitleFin");
        gameTitleSpa = atlas.findRegion("gameTitleSpanish");

        cardBack = atlas.findRegion("card");
        // Loaded before card1 to card12 but from the same region "6" as card6, so this theme
        // button shows that card's picture.
        btnSelectNormalTheme = atlas.findRegion("6");
        card1 = atlas.findRegion("1");
        card2 = atlas.findRegion("2");
        card3 = atlas.findRegion("3");
        card4 = atlas.findRegion("4");
        card5 = atlas.findRegion("5");
        card6 = atlas.findRegion("6");
        card7 = atlas.findRegion("7");
        card8 = atlas.findRegion("8");
        card9 = atlas.findRegion("9");
        card10 = atlas.findRegion("10");
        card11 = atlas.findRegion("11");
        card12 = atlas.findRegion("12");

        molla1 = atlas.findRegion("molla1");

        // Uses the same region as cardShape3 below.
        btnSelectShapesTheme = atlas.findRegion("muoto3");
        cardShape1 = atlas.findRegion("muoto1");
        cardShape2 = atlas.findRegion("muoto2");
        cardShape3 = atlas.findRegion("muoto3");
        cardShape4 = atlas.findRegion("muoto4");
        cardShape5 = atlas.findRegion("muoto5");
        cardShape6 = atlas.findRegion("muoto6");
        cardShape7 = atlas.findRegion("muoto7");
        cardShape8 = atlas.findRegion("muoto8");

        // Uses the same region as cardAnimal1 below.
        btnSelectAnimalsTheme = atlas.findRegion("animals1");
        cardSoundSymbol = atlas.findRegion("card_sound");
        cardAnimal1 = atlas.findRegion("animals1");
        cardAnimal2 = atlas.findRegion("animals2");
        cardAnimal3 = atlas.findRegion("animals3");
        cardAnimal4 = atlas.findRegion("animals4");
        cardAnimal5 = atlas.findRegion("animals5");
        cardAnimal6 = atlas.findRegion("animals6");
        cardAnimal7 = atlas.findRegion("animals7");
        cardAnimal8 = atlas.findRegion("animals8");

        // Menu-buttons
        btnPauseUp = atlas.findRegion("btnPause");
        // Both fields point to region "btnPause", so the pressed and released states look the
        // same.
        btnPauseDown = atlas.findRegion("btnPause");
        btnBackToMenuUp = atlas.findRegion("btnBack");
        btnBackToMenuDown = atlas.findRegion("btnBack");
        // Four fields share region "btnBack": the two back-to-menu states and the back buttons of
        // the theme and quantity menus.
        btnMenuBackCardTheme = atlas.findRegion("btnBack");
        btnMenuBackCardQuantity = atlas.findRegion("btnBack");
        btnRestartGameUp = atlas.findRegion("btnRestart");
        btnRestartGameDown = atlas.findRegion("btnRestart");
        btnOptionsUp = atlas.findRegion("btnOptionsUp");
        btnOptionsDown = atlas.findRegion("btnOptionsDown");
        btnInfo = atlas.findRegion("btnInfoUp");

        // A generic dialog background, separate from the settings and info dialog images loaded
        // earlier.
        dialog = atlas.findRegion("dialogi");
        btnCloseDialog = atlas.findRegion("btnClose");

        // button difficulty
        btnDifficultyOne = atlas.findRegion("difficulty1");
        // One region per difficulty button, "difficulty1" to "difficulty3".
        btnDifficultyTwo = atlas.findRegion("difficulty2");
        btnDifficultyThree = atlas.findRegion("difficulty3");
        // background music on/off in settings-dialog
        btnMusicOn = atlas.findRegion("btnMusicEnabled");
        // The on and off states of the music button are separate regions.
        btnMusicOff = atlas.findRegion("btnMusicDisabled");
        // sounds on/off in settings-dialog
        btnSoundsOn = atlas.findRegion("2");
        btnSoundsOff = atlas.findRegion("btnClose");
        // Language given in settings-dialog
        btnLanguageSpanish = atlas.findRegion("flag_spa");
        // Flag images that act as the language-choice buttons.
        btnLanguageFinnish = atlas.findRegion("flag_fin");
        btnLanguageEnglish = atlas.findRegion("flag_gb");
    }

    /**
     * Loads all soundfiles used in the Game.
     */
    private static void loadSounds()
    {
        // Sounds
        // sound after completing a level/game
        soundGameCompleted = "sounds/success.mp3";
        // load() only queues the file. The Sound is read during later manager.update() calls, so
        // this path is a valid key from now on, but the asset can't be fetched until loading has
        // finished.
        manager.load(soundGameCompleted, Sound.class);
        // Sound when pushing menu-buttons and troughout the game
        soundMenuClick = "sounds/click.mp3";
        // The path is stored in the field before it is queued, so the field and the manager's key
        // are the same string.
        manager.load(soundMenuClick, Sound.class);

        // Music
        // Music-file in the background of the game
        musicBackground = "sounds/background_music.mp3";
        // This is the only entry queued as Music. Every other file in this method is queued as
        // Sound.
        manager.load(musicBackground, Music.class);

        // Mollas voices
        soundMollaAloitetaan = "sounds/molla/fin_aloitetaan.mp3";
        // Each voice clip follows the same pattern: assign the path, then queue it under that
        // exact string.
        manager.load(soundMollaAloitetaan, Sound.class);
        soundMollaHeippaKaikille = "sounds/molla/fin_heippakaikille.mp3";
        manager.load(soundMollaHeippaKaikille, Sound.class);
        soundMollaHienoa = "sounds/molla/fin_hienoa.mp3";
        manager.load(soundMollaHienoa, Sound.class);
        soundMollaHienoHomma = "sounds/molla/fin_hienohomma.mp3";
        manager.load(soundMollaHienoHomma, Sound.class);
        soundMollaHyva = "sounds/molla/fin_hyva.mp3";
        manager.load(soundMollaHyva, Sound.class);
        soundMollaHyvaJuttu = "sounds/molla/fin_hyvajuttu.mp3";
        manager.load(soundMollaHyvaJuttu, Sound.class);
        soundMollaJee = "sounds/molla/fin_jee.mp3";
        manager.load(soundMollaJee, Sound.class);
        soundMollaJokoAloitetaan = "sounds/molla/fin_joko_aloitetaan.mp3";
        manager.load(soundMollaJokoAloitetaan, Sound.class);
        soundMollaOoh = "sounds/molla/fin_ooh.mp3";
        manager.load(soundMollaOoh, Sound.class);
        soundMollaValitsePeli = "sounds/molla/fin_valitse_peli.mp3";
        manager.load(soundMollaValitsePeli, Sound.class);
        // English
        soundMollaGoodJob = "sounds/molla/eng_goodjob.mp3";
        // The English clips are queued after the Finnish ones. The manager loads queued files in
        // the order they were queued.
        manager.load(soundMollaGoodJob, Sound.class);
        soundMollaGreat = "sounds/molla/eng_great.mp3";
        manager.load(soundMollaGreat, Sound.class);
        soundMollaHello = "sounds/molla/eng_hello.mp3";
        manager.load(soundMollaHello, Sound.class);
        soundMollaLetsStart = "sounds/molla/eng_lets_start.mp3";
        manager.load(soundMollaLetsStart, Sound.class);
        soundMollaSelectGame = "sounds/molla/eng_select_the_game.mp3";
        manager.load(soundMollaSelectGame, Sound.class);
        soundMollaWellDone = "sounds/molla/eng_well_done.mp3";
        manager.load(soundMollaWellDone, Sound.class);
        // Spanish
        soundMollaEspAloitaPeli = "sounds/molla/esp_aloittaaPeli.mp3";
        // The Spanish clips finish the voice set. They are all queued before update() is first
        // called.
        manager.load(soundMollaEspAloitaPeli, Sound.class);
        soundMollaEspBravo = "sounds/molla/esp_bravo.mp3";
        manager.load(soundMollaEspBravo, Sound.class);
        soundMollaEspHola = "sounds/molla/esp_hola.mp3";
        manager.load(soundMollaEspHola, Sound.class);
        soundMollaEspHyvaHomma = "sounds/molla/esp_hyva_homma.mp3";
        manager.load(soundMollaEspHyvaHomma, Sound.class);
        soundMollaEspHyva = "sounds/molla/esp_hyva.mp3";
        manager.load(soundMollaEspHyva, Sound.class);
        soundMollaEspHyva2 = "sounds/molla/esp_hyva2.mp3";
        manager.load(soundMollaEspHyva2, Sound.class);
        soundMollaEspHyva3 = "sounds/molla/esp_hyva3.mp3";
        manager.load(soundMollaEspHyva3, Sound.class);
        soundMollaEspHyva4 = "sounds/molla/esp_hyva4.mp3";
        manager.load(soundMollaEspHyva4, Sound.class);
        soundMollaEspMahtavaa = "sounds/molla/esp_mahtavaa.mp3";
        manager.load(soundMollaEspMahtavaa, Sound.class);
        soundMollaEspTervehdys = "sounds/molla/esp_tervehdys.mp3";
        manager.load(soundMollaEspTervehdys, Sound.class);
        soundMollaEspValitsePeli = "sounds/molla/esp_valitse_peli.mp3";
        manager.load(soundMollaEspValitsePeli, Sound.class);

        // Animal sounds
        soundDog = "sounds/animals/dog.mp3";
        // The animal sounds are queued last, so they finish loading after all the voice clips.
        manager.load(soundDog, Sound.class);
        soundCat = "sounds/animals/cat.mp3";
        manager.load(soundCat, Sound.class);
        soundHorse = "sounds/animals/horse.mp3";
        manager.load(soundHorse, Sound.class);
        soundCow = "sounds/animals/cow.mp3";
        manager.load(soundCow, Sound.class);
        soundWolf = "sounds/animals/wolf.mp3";
        manager.load(soundWolf, Sound.class);
        soundOwl = "sounds/animals/owl.mp3";
        manager.load(soundOwl, Sound.class);
        soundBear = "sounds/animals/bear.mp3";
        manager.load(soundBear, Sound.class);
        soundSheep = "sounds/animals/sheep.mp3";
        manager.load(soundSheep, Sound.class);
    }

    /**
     * Disposes the atlas, unloads the background music, click- and completion-sounds, and
     * disposes the manager with every sound still loaded in it.
     */
    public static void dispose() {
        // After this, every region taken from the atlas points at a disposed texture, and the
        // manager must be built again by loadMenuScreen before it is used.
        atlas.dispose();
        // Each unload uses the same path string that loadSounds passed to load, so it finds the
        // matching entry.
        manager.unload(musicBackground);
        manager.unload(soundMenuClick);
        manager.unload(soundGameCompleted);
        // Disposing the manager releases every asset still loaded in it, including the voice and
        // animal sounds that were not unloaded above.
        manager.dispose();
    }

    /**
     * Loads all the assets at once.
     * (graphics, sounds and music)
     */
    public static void loadEverything()
    {
        // Runs first so that the atlas and the new manager exist before anything is queued.
        loadMenuScreen();
        // When this returns, the audio is only queued. The caller must keep calling
        // manager.update() until it returns true, as the splash screen does before it switches to
        // the main menu.
        loadSounds();
    }

}
