package com.jalnoria.propertyproject.widge.imagepicker;

import android.content.Context;

import java.util.ArrayList;

/**
 * Checks the pictures picked with SImagePicker before they are handed back to the screen.
 */
public interface FileChooseInterceptor {
    /**
     * @param chosen local paths of the picked pictures, in pick order
     * @return the paths that may be handed back (chosen itself or fewer); an empty list counts as
     *         a cancelled pick
     */
    ArrayList<String> onFileChosen(Context context, ArrayList<String> chosen);
}
