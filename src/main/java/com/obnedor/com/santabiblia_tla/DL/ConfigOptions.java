/*
 * Stores and reads the app's settings and reading state as key/value pairs in one private
 * SharedPreferences file named by PREFS_NAME. Each setter opens that file, writes one or a few
 * keys through an Editor and calls apply(). apply() updates the in-memory values at once and
 * writes to disk in the background, so a getter called right afterwards already sees the new
 * value. Each getter reads one key and returns a fixed default when that key has never been
 * written. An instance holds only its Context, so several ConfigOptions objects built on the same
 * application share the same stored values.
 */
package com.obnedor.com.santabiblia_tla.DL;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigOptions {
    /**
     * Renaming this file makes every getter start again from its default, because all values saved
     * so far stay in the file under the old name.
     */
    private static final String PREFS_NAME = "SANTA_BIBLIA_OPTIONS";
    /**
     * The string values, not the constant names, are what is stored on disk. Editing one of these
     * strings leaves the value saved under the old key unreachable, and its getter falls back to
     * its default.
     */
    private static final String KEY_FIRST_EXECUTION = "key_first_execution";
    private static final String KEY_ALWAYS_ON_DISPLAY = "key_always_on_display";
    private static final String KEY_DAILY_VERSE = "key_daily_verse";
    private static final String KEY_DAILY_VERSE_HOUR = "key_daily_verse_hour";
    private static final String KEY_DAILY_VERSE_MINUTE = "key_daily_verse_minute";
    private static final String KEY_LAST_VERSE = "key_last_verse";
    private static final String KEY_LAST_POSITION = "key_last_position";
    private static final String KEY_LAST_CHAPTER = "key_last_chapter";
    private static final String KEY_LAST_BOOK = "key_last_book";
    private static final String KEY_SPEED_AUDIO = "key_volumen_audio";
    private static final String KEY_TUTORIAL_SHOW = "key_tutorial_show";
    private static final String KEY_TEXT_SIZE="key_text_size";
    private static final String KEY_DARK_MODE="key_dark_mode";
    private static final String KEY_VERSION_APP="key_app";
    private static final String KEY_READER_IND="key_reader_ind";
    private static final String KEY_LAST_READ_POSITION="key_last_read_position";
    private static final String KEY_CURRENT_DATABASE="key_current_database";
    private static final String KEY_CURRENT_DATABASE_CODE="key_current_database_code";
    private static final String KEY_CURRENT_LANG_CODE="key_current_lang_code";
    private static final String KEY_CURRENT_COUNTRY_CODE="key_current_country_code";
    private static final String KEY_CURRENT_BIBLE_NAME="key_current_bible_code";
    private static final String KEY_CURRENT_BIBLE_NEW_TESTAMENT_NUMBER="key_current_bible_new_testament_number";
    private static final String KEY_CURRENT_BACKGROUND_COLOR="key_current_background_color";
    /**
     * Used only to open the preferences file on each call. Any Context of the same application
     * reaches the same file.
     */
    private final Context context;

    public ConfigOptions(Context context) {
        this.context = context;
    }

    /**
     * Only true is ever written, and nothing here removes the key. getFirstExecution therefore
     * returns false until this has run once, and true from then on.
     */
    public void setFirstExecution() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_FIRST_EXECUTION, true);
        // Commit the edits!
        editor.apply();
    }

    public Boolean getFirstExecution() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_FIRST_EXECUTION, false);
    }

    /**
     * The Boolean argument is unboxed by putBoolean, so passing null throws NullPointerException
     * and nothing is stored.
     */
    public void setAlwaysOnDisplay(Boolean AlwaysOnDisplay) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_ALWAYS_ON_DISPLAY, AlwaysOnDisplay);
        // Commit the edits!
        editor.apply();
    }

    public Boolean getAlwaysOnDisplay() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_ALWAYS_ON_DISPLAY, false);
    }

    /**
     * A null textSize throws NullPointerException on unboxing. While nothing is stored,
     * getTextSize returns 18.
     */
    public void setTextSize(Integer textSize) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_TEXT_SIZE, textSize);
        // Commit the edits!
        editor.apply();
    }

    public Integer getTextSize() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_TEXT_SIZE, 18);
    }

    public void setDarkMode(boolean isDarkMode) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_DARK_MODE, isDarkMode);
        // Commit the edits!
        editor.apply();
    }

    public Boolean getDarkMode() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_DARK_MODE, false);
    }

    public void setDailyVerse(boolean DailyVerse) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_DAILY_VERSE, DailyVerse);
        // Commit the edits!
        editor.apply();
    }

    public boolean getDailyVerse() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_DAILY_VERSE, false);
    }

    /**
     * Both values go into one Editor and are stored by a single apply(), so hour and minute always
     * change together. If either argument is null, unboxing throws before apply() and neither
     * value is written.
     */
    public void setDailyVerseHour(Integer vHour, Integer vMinutes) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_DAILY_VERSE_HOUR, vHour);
        editor.putInt(KEY_DAILY_VERSE_MINUTE, vMinutes);
        // Commit the edits!
        editor.apply();
    }

    /**
     * Picks the field by exact string: "hour" reads the hour with default 8, and "minute" reads
     * the minute with default 30. Any other string returns 0 without reading anything, and a null
     * TypeValue throws NullPointerException from equals. With nothing saved, the two calls give 8
     * and 30, which is 8:30.
     */
    public Integer getDailyVerseHour(String TypeValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int valor = 0;
        if(TypeValue.equals("hour"))
            valor = settings.getInt(KEY_DAILY_VERSE_HOUR, 8);
        else if(TypeValue.equals("minute"))
            valor = settings.getInt(KEY_DAILY_VERSE_MINUTE, 30);
            return valor;

    }

    /**
     * Verse, position, chapter and book are stored by one apply(), so readers see all four new
     * values together. The position shares KEY_LAST_POSITION with setLastPosition, and whichever
     * of the two runs last wins.
     */
    public void setCurrentVerse(Integer VerseID, Integer ChapterID, String BookID, Integer position) {
        try {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(KEY_LAST_VERSE, VerseID);
            editor.putInt(KEY_LAST_POSITION, position);
            editor.putInt(KEY_LAST_CHAPTER, ChapterID);
            editor.putString(KEY_LAST_BOOK, BookID);
            // Commit the edits!
            editor.apply();
        } catch (Exception ex) {
            // Any exception ends here before apply(), for example a NullPointerException from
            // unboxing a null Integer argument. It is not rethrown, and none of the four values is
            // stored.
            ex.getStackTrace();
        }
    }

    /**
     * While setCurrentVerse has never run, the last verse is 1, and the next getters return
     * chapter 1 and book "Gen".
     */
    public int getLastVerse() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_LAST_VERSE, 1);
    }

    public int getLastChapter() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_LAST_CHAPTER, 1);
    }

    public String getLastBook() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(KEY_LAST_BOOK, "Gen");
    }

    /**
     * Returns -1 when neither setCurrentVerse nor setLastPosition has stored a position, a value
     * distinct from any position of 0 or above.
     */
    public Integer getLastPosition() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_LAST_POSITION, -1);
    }

    /**
     * Stored under KEY_SPEED_AUDIO. The getter returns 0.83f until a value is written.
     */
    public void setSpeedAudio(float Value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(KEY_SPEED_AUDIO, Value);
        // Commit the edits!
        editor.apply();
    }

    public float getSpeedAudio() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getFloat(KEY_SPEED_AUDIO,0.83f);
    }

    /**
     * Rewrites only the shared position key; the verse, chapter and book saved by setCurrentVerse
     * stay as they were.
     */
    public void setLastPosition(int Value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_LAST_POSITION, Value);
        // Commit the edits!
        editor.apply();
    }

    public void setTutorialShow(boolean shown) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_TUTORIAL_SHOW, shown);
        // Commit the edits!
        editor.apply();
    }

    public boolean getTutorialShow() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_TUTORIAL_SHOW,false);
    }

    /**
     * Returns 0 until set_app_version has stored a number.
     */
    public int get_app_version(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_VERSION_APP,0);
    }

    public void set_app_version(int version) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_VERSION_APP, version);
        // Commit the edits!
        editor.apply();
    }

    public Boolean getReaderInd() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_READER_IND, false);
    }
    public void setReaderInd(Boolean isReading){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_READER_IND, isReading);
        // Commit the edits!
        editor.apply();
    }

    /**
     * Uses a key separate from KEY_LAST_POSITION, and its getter defaults to 0 rather than -1.
     */
    public void setLastReadPosition(int Value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_LAST_READ_POSITION, Value);
        // Commit the edits!
        editor.apply();
    }

    public Integer getLastReadPosition() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_LAST_READ_POSITION, 0);
    }

    /**
     * Editor.putString with null removes the key, so after storing null in this or any string
     * setter, the matching getter returns its default again.
     */
    public void setCurrentDatabase(String databaseName){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_CURRENT_DATABASE, databaseName);
        // Commit the edits!
        editor.apply();
    }

    /**
     * The default "tla.sqlite3" is the name that BookRepository opens through
     * BibleDatabase.getInstance(application) without passing a name.
     */
    public String getCurrentDatabase(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(KEY_CURRENT_DATABASE,"tla.sqlite3");
    }

    /**
     * Database name, database code, language, country and Bible name are stored independently.
     * Setting one does not update the others, so a caller switching databases must set each value
     * it relies on.
     */
    public void setCurrentDatabaseCode(String DatabaseCode){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_CURRENT_DATABASE_CODE, DatabaseCode);
        // Commit the edits!
        editor.apply();
    }

    /**
     * Defaults while unset are "tla" here, "es" for the language and "MEX" for the country.
     */
    public String getCurrentDatabaseCode(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(KEY_CURRENT_DATABASE_CODE,"tla");
    }

    public void setCurrentLangCode(String LangCode){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_CURRENT_LANG_CODE, LangCode);
        // Commit the edits!
        editor.apply();
    }

    public String getCurrentLangCode(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(KEY_CURRENT_LANG_CODE,"es");
    }

    public void setCurrentCountryCode(String CountryCode){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_CURRENT_COUNTRY_CODE, CountryCode);
        // Commit the edits!
        editor.apply();
    }

    public String getCurrentCountryCode(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(KEY_CURRENT_COUNTRY_CODE,"MEX");
    }

    public void setCurrentBibleName(String BibleName){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_CURRENT_BIBLE_NAME, BibleName);
        // Commit the edits!
        editor.apply();
    }

    public String getCurrentBibleName(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(KEY_CURRENT_BIBLE_NAME,"Biblia Traducción al Lenguaje Actual");
    }

    public void setCurrentBibleBookNTNumber(int bookNTNumber){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_CURRENT_BIBLE_NEW_TESTAMENT_NUMBER, bookNTNumber);
        // Commit the edits!
        editor.apply();
    }

    /**
     * Returns 39 while nothing is stored.
     */
    public int getCurrentBibleBookNTNumber(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_CURRENT_BIBLE_NEW_TESTAMENT_NUMBER,39);
    }

    public void setBackgroundColor(int value){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(KEY_CURRENT_BACKGROUND_COLOR,value );
        // Commit the edits!
        editor.apply();
    }

    /**
     * The int is stored exactly as given, with no range check, and 0 is returned while unset.
     */
    public int getBackgroundColor(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_CURRENT_BACKGROUND_COLOR,0);
    }
}
