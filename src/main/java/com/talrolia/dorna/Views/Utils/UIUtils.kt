/*
 * Stateless helpers that read a possibly null Context's resources to convert dp to pixels and to
 * test the screen's orientation and size class.
 */
package com.talrolia.dorna.Views.Utils

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue

object UIUtils {

    fun getPixels (context: Context?, dp: Float) : Float {
        // Scales dp by the display density, so 10 dp at density 2.0 gives 20 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context?.resources?.displayMetrics
        )
    }

    fun isOrientationLandscape(context: Context?): Boolean {
        // With a null context the safe-call chain yields null, which never equals landscape, so
        // this returns false.
        return context?.resources?.configuration?.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
    }

    fun isTablet(context: Context?): Boolean{
        if (context == null) return false
        // Masking keeps only the size bits of screenLayout, and a large or xlarge screen counts as
        // a tablet.
        var xlarge: Boolean = ((context.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        var large: Boolean = ((context.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE)
        return xlarge || large
    }
}
