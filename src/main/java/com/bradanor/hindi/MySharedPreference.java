/*
 * Static helpers that keep display settings for the jokes, shayari and status sections in one
 * private SharedPreferences file named "MyDtsPref". Each setting has a Save method and a get
 * method that share a key string. The Save method writes through an editor with apply(), and the
 * get method reads back the stored value or a fixed default when nothing was saved. The class
 * holds no fields, so the preferences file is the only state that callers share, and any Activity
 * can read what another one saved.
 */
package com.bradanor.hindi;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;

import static android.content.Context.MODE_PRIVATE;

/**
 * Each method opens the same file by name, so a value saved in one screen is visible in all
 * others; a Save and its matching get work together only while both use the same key string.
 */
public class MySharedPreference {

   //*************JOKES****************//
   public  static void SaveBackgroundJokes(Activity activity,int postion){
       // apply() updates the in-memory preferences at once and writes to disk in the background,
       // so a get call made straight after sees the new value, but no write failure is reported to
       // the caller.
       SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
       editor.putInt("backgroundjokes",postion);
       editor.apply();
   }

   public  static int getBackgroundJokes(Activity activity){

       SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
       // When no value has been saved yet this returns 2; any int the caller stored comes back
       // unchecked, with no range limit applied here.
       return  sharedPreferences.getInt("backgroundjokes",2);
   }
    //*************SHAYARI****************//
    public  static void SaveBackgroundShayari(Activity activity,int postion){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // The "backgroundshayari" key is separate from the jokes key, so each section keeps its
        // own background choice.
        editor.putInt("backgroundshayari",postion);
        editor.apply();
    }

    public  static int getBackgroundShayari(Activity activity){

        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Returns the same default of 2 as the other background getters when nothing has been
        // stored.
        return  sharedPreferences.getInt("backgroundshayari",2);
    }

    //*************Status****************//
    public  static void SaveBackgroundStatus(Activity activity,int postion){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // The status background is stored under its own key, independent of the jokes and shayari
        // entries.
        editor.putInt("backgroundstatus",postion);
        editor.apply();
    }

    public  static int getBackgroundStatus(Activity activity){

        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        return  sharedPreferences.getInt("backgroundstatus",2);
    }

    //*************JOKES****************//
    public  static void SaveHeaderJokes(Activity activity,int postion){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // Header choices use "header…" keys, so they never overwrite the "background…" entries for
        // the same section.
        editor.putInt("headerjokes",postion);
        editor.apply();
    }

    public  static int getHeaderJokes(Activity activity){

        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Defaults to 2, the same fallback the background getters use.
        return  sharedPreferences.getInt("headerjokes",2);
    }

    //*************STATUS****************//
    public  static void SaveHeaderStatus(Activity activity,int postion){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        editor.putInt("headerstatus",postion);
        editor.apply();
    }

    public  static int getHeaderStatus(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Returns 2 when the status header was never saved.
        return  sharedPreferences.getInt("headerstatus",2);
    }

    //*************SHAYARI****************//
    public  static void SaveHeaderShayari(Activity activity,int postion){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        editor.putInt("headershayari",postion);
        editor.apply();
    }

    public  static int getHeaderShayari(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Returns 2 when the shayari header was never saved.
        return  sharedPreferences.getInt("headershayari",2);
    }

    //*************TEXTSIZE****************//
    public  static void SaveTextSize(Activity activity,int size){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // Stored as an int under "textsize", which is a separate key from the float
        // "textsizedetail" entry further down.
        editor.putInt("textsize",size);
        editor.apply();
    }

    public  static int getTextSize(Activity activity){

        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Falls back to 13 when no size was saved.
        return  sharedPreferences.getInt("textsize",13);
    }

    //*************TEXTCOLOR****************//
    public  static void SaveTextColorJokes(Activity activity,int color){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // The colour is kept as a packed ARGB int, so any value from Color or a colour resource
        // can be stored directly.
        editor.putInt("textcolorjokes",color);
        editor.apply();
    }

    public  static int getTextColorJokes(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Color.parseColor("#ffffff") has no alpha digits, so it yields opaque white, 0xFFFFFFFF,
        // which is -1 as a Java int.
        return  sharedPreferences.getInt("textcolorjokes",Color.parseColor("#ffffff"));
    }

    //*************TEXTCOLOR SHAYARI****************//
    public  static void SaveTextColorShayari(Activity activity,int color){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // Shayari text colour is kept apart from the jokes and status colours.
        editor.putInt("textcolorshayari",color);
        editor.apply();
    }

    public  static int getTextColorShayari(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Defaults to opaque white, the same value as the other section text colours.
        return  sharedPreferences.getInt("textcolorshayari",Color.parseColor("#ffffff"));
    }

    //*************TEXTCOLOR STATUS****************//
    public  static void SaveTextColorStatus(Activity activity,int color){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // Status text colour has its own key, so changing it leaves the other sections unchanged.
        editor.putInt("textcolorstatus",color);
        editor.apply();
    }

    public  static int getTextColorStatus(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        return  sharedPreferences.getInt("textcolorstatus",Color.parseColor("#ffffff"));
    }


    //*************TEXT BACKGROUND COLOR****************//
    public static void SaveTextBackground(Activity activity,int colorbackground ){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // Despite the method name, the key is "textcolorbackgrounddetail"; any code reading this
        // value directly must use that exact string.
        editor.putInt("textcolorbackgrounddetail",colorbackground);
        editor.apply();
    }

    public  static int getTextBackground(Activity activity){

        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Defaults to opaque white, 0xFFFFFFFF.
        return  sharedPreferences.getInt("textcolorbackgrounddetail",Color.parseColor("#ffffff"));
    }

    //*************TEXT COLOR****************//
    public static void SaveTextColor(Activity activity,int color){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // The detail text colour is kept under "textcolordetail", separate from the per-section
        // text colours.
        editor.putInt("textcolordetail",color);
        editor.apply();
    }

    public  static int getTextColor(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // The default "#000000" parses to opaque black, 0xFF000000, so unsaved detail text
        // contrasts with the white background default.
        return  sharedPreferences.getInt("textcolordetail",Color.parseColor("#000000"));
    }

    //*************TEXT SIZE DETAIL****************//
    public static void SaveTextSizeDetail(Activity activity,float size){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // This key holds a float; reading "textsizedetail" with getInt would throw
        // ClassCastException, so it must be read with getFloat as below.
        editor.putFloat("textsizedetail",size);
        editor.apply();
    }

    public  static float getTextSizeDetail(Activity activity){

        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Falls back to 18f when no detail size was stored.
        return  sharedPreferences.getFloat("textsizedetail",18f);
    }

    //*************MENU TYPE****************//
    public static void SaveMenuTypeShayari(Activity activity,int MenuType){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // The menu type is an int chosen by the caller and stored per section; no set of allowed
        // values is enforced here.
        editor.putInt("menutypeshayari",MenuType);
        editor.apply();
    }

    public  static int getMenuTypeShayari(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Returns 1 when no menu type was saved for shayari.
        return  sharedPreferences.getInt("menutypeshayari",1);
    }

    // jokes

    public static void SaveMenuTypeJokes(Activity activity,int MenuType){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        editor.putInt("menutypejokes",MenuType);
        editor.apply();
    }

    public  static int getMenuTypeJokes(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Returns 1 for jokes when unset, matching the other menu-type defaults.
        return  sharedPreferences.getInt("menutypejokes",1);
    }

    // STATUS

    public static void SaveMenuTypeStatus(Activity activity,int MenuType){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        editor.putInt("menutypestatus",MenuType);
        editor.apply();
    }

    public  static int getMenuTypeStatus(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Returns 1 for status when unset.
        return  sharedPreferences.getInt("menutypestatus",1);
    }


    public static void SavejokesShayariStatus(Activity activity,int MenuType){
        SharedPreferences.Editor editor=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE).edit();
        // Writes under the key "jokesStatusShayari", whose word order differs from the method
        // name, so the key string must be copied exactly.
        editor.putInt("jokesStatusShayari",MenuType);
        editor.apply();
    }

    public  static int getjokesShayariStatus(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences("MyDtsPref",MODE_PRIVATE);
        // Unlike the menu-type getters this falls back to 0, so callers see 0 until a value has
        // been saved.
        return  sharedPreferences.getInt("jokesStatusShayari",0);
    }

}
