/*
 * Checks that two resource ids written in the app as integer literals still name the expected
 * resources. One is a colour that reads back as 0xFF333333 and equals the library's R constant.
 * The other is a bottom-dialog animation style whose enter animation is the core library's
 * bottom-enter animation. If a resource build assigns these names other ids, these assertions
 * fail.
 */
package com.velbevo.meipinxiu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric resource ids written into the code keep the values of the given R files. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsInCodeNameTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // WelcomeTextMessageItemProvider's text colour and the bottom dialogs' animation style
        assertEquals("com.velbevo.meipinxiu:color/yl_im_colorCompat_black",
                context.getResources().getResourceName(2131101198));
        assertEquals(0xFF333333, ContextCompat.getColor(context, 2131101198));
        assertEquals(io.ylim.res.R.color.yl_im_colorCompat_black, 2131101198);

        assertEquals("com.velbevo.meipinxiu:style/core_dialog_anim_bottom",
                context.getResources().getResourceName(2132018603));
        // Reads only windowEnterAnimation from the style; the default 0 would mean the attribute
        // is unset.
        TypedArray a = context.obtainStyledAttributes(2132018603, new int[] {android.R.attr.windowEnterAnimation});
        assertEquals(com.velbevo.core.R.anim.core_dialog_bottom_enter, a.getResourceId(0, 0));
        a.recycle();
    }
}
