/*
 * Checks the picker's media rules in two parts. The first part sets the shared spec's mime-type
 * set in turn to all types, to still images without GIF, and to GIF alone. After each change it
 * reads the selection string and arguments that the loader adapter builds, expecting them to
 * follow the change. The second part launches the picker through its public builder and feeds it
 * three rows by hand. It then clicks grid cells and the commit button, and reads the result intent
 * for the pick limit and the click order.
 */
package jfz.photovideo.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import jfz.photovideo.picker.impl.PVSpec;
import jfz.photovideo.picker.impl.PhotoAndVideoLoaderAdapterImpl;
import jfz.photovideo.picker.impl.PhotoVideoItem;
import jfz.photovideo.picker.impl.PhotoVideoLoaderCallback;
import jfz.photovideo.picker.impl.PhotoVideoMimeType;
import jfz.photovideo.picker.ui.PVSelectionActivity;

import static org.robolectric.Shadows.shadowOf;

/** Which media the picker queries for the asked types, and what it returns. */
@RunWith(RobolectricTestRunner.class)
public class PickerRulesTest {

    @Test
    public void askedTypesDecideTheQuery() {
        // The spec is one shared instance, so assigning its mimeTypeSet below is what changes the
        // adapter's query. The activity is built only so the adapter has a host.
        PVSpec spec = PVSpec.getInstance();
        PVSelectionActivity activity = Robolectric.buildActivity(PVSelectionActivity.class).setup().get();
        PhotoAndVideoLoaderAdapterImpl adapter = new PhotoAndVideoLoaderAdapterImpl(activity, new PhotoVideoLoaderCallback() {
            public void onLoading() { }
            public void onEmpty() { }
            public void onLoaderComplete(List<List<PhotoVideoItem>> r) { }
        });

        spec.mimeTypeSet = PhotoVideoMimeType.ofAll();
        assertTrue(spec.isAllMimeType());
        // With every type asked, the arguments are only the MediaStore media-type numbers for
        // image (1) and video (3).
        assertEquals(Arrays.asList("1", "3"), Arrays.asList(adapter.getSelectionArgs()));

        spec.mimeTypeSet = PhotoVideoMimeType.ofImageNotGif();
        assertFalse(spec.isAllMimeType());
        assertTrue(spec.hasImage());
        assertFalse(spec.hasVideo());
        // Images without GIF give a clause on media_type 1 followed by an OR-chain of mime_type
        // placeholders. There is one argument per type in the set, and image/gif is not among
        // them.
        assertTrue(adapter.getSelection().startsWith("media_type=1 AND (mime_type=? OR "));
        assertFalse(Arrays.asList(adapter.getSelectionArgs()).contains("image/gif"));
        assertEquals(spec.mimeTypeSet.size(), adapter.getSelectionArgs().length);

        spec.mimeTypeSet = EnumSet.of(PhotoVideoMimeType.GIF);
        assertTrue(spec.onlyShowGif());
        // GIF alone is matched by media type 1 together with that single mime type.
        assertEquals(Arrays.asList("1", "image/gif"), Arrays.asList(adapter.getSelectionArgs()));

        assertTrue(PhotoVideoMimeType.isVideo("video/mp4"));
        assertTrue(PhotoVideoMimeType.isGif("image/gif"));
        assertFalse(PhotoVideoMimeType.isImage("video/mp4"));
    }

    @Test
    public void selectionKeepsTheLimitAndTheOrder() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Asks for all types, at most two picks, three columns and request code 7. The intent this
        // starts is captured from the host and used to build the picker itself.
        PVSelection.from(host).choose(PhotoVideoMimeType.ofAll()).maxSelectNumber(2).spanCount(3).forResult(7);
        Intent started = shadowOf(host).getNextStartedActivity();
        ActivityController<PVSelectionActivity> c = Robolectric.buildActivity(PVSelectionActivity.class, started).setup();
        PVSelectionActivity picker = c.get();
        // the device's own media query would race the rows fed below
        androidx.loader.app.LoaderManager.getInstance(picker).destroyLoader(2);
        List<PhotoVideoItem> all = new ArrayList<>();
        // The grid shows the rows in list order: jpeg at position 0, mp4 at 1 and png at 2.
        all.add(PhotoVideoItem.valueOf(11, "image/jpeg", 10, 0, "a.jpg", "b1", "Camera", 3, 3, 10, 10));
        all.add(PhotoVideoItem.valueOf(12, "video/mp4", 10, 5000, "b.mp4", "b1", "Camera", 2, 2, 10, 10));
        all.add(PhotoVideoItem.valueOf(13, "image/png", 10, 0, "c.png", "b2", "Shots", 1, 1, 10, 10));
        // The outer list holds a single inner list carrying all three rows.
        picker.onLoaderComplete(Collections.singletonList(all));
        RecyclerView grid = picker.findViewById(R.id.pv_recycler);
        // Without a measure and layout pass the grid has no child views for getChildAt to return.
        // Idling the looper afterwards runs whatever the layout posted.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1600);
        shadowOf(Looper.getMainLooper()).idle();

        // The clicks go png, then jpeg, then mp4. The result below follows the click order, not
        // the grid order.
        grid.getChildAt(2).performClick();
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick(); // a third one is over the limit of 2
        picker.findViewById(R.id.pv_selection_bottom_commit).performClick();

        // Commit finishes the picker with RESULT_OK. The items and their mime types come back as
        // two parallel extras, both in click order.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<PhotoVideoItem> items = result.getParcelableArrayListExtra("extra_result_item");
        assertEquals(2, items.size());
        assertEquals("image/png", items.get(0).getMimeType());
        assertEquals("image/jpeg", items.get(1).getMimeType());
        assertEquals(Arrays.asList("image/png", "image/jpeg"), result.getStringArrayListExtra("extra_result_selection_mimetype"));
    }
}
