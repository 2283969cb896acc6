/*
 * Drives the profile flow end to end. A logged-in coach opens the info screen from the personal
 * tab and picks a device picture in the gallery. The test answers the crop request by placing that
 * picture at the crop's output name, then waits for the upload toast. It then types a nickname and
 * saves. It checks that the saved center data keeps the uploaded URL and the nickname, and that
 * the main screen shows the new name once the info screen's result is returned.
 */
package com.ixmerex.coach.activities.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.ixmerex.coach.AppHarness;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.model.IndividualCenter;
import com.ixmerex.coach.utils.FileUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The profile, with an icon picked from the device's pictures, cropped, uploaded and saved.
 */
public class ProfileTest extends AppHarness {

    @Test
    public void aPickedIconIsUploadedAndSavedWithTheNickname() throws Exception {
        loggedIn(newPhone());
        final MainActivity main = start(MainActivity.class);
        waitFor("the user info", () -> app().getUserInfo() != null);
        click(main, R.id.main_tab_personal);
        click(main, R.id.fp_user_icon);
        // The one-element array receives the request intent, so the info screen's result can later
        // be delivered back to the main screen.
        Intent[] asked = new Intent[1];
        final InfoActivity info = nextForResult(main, InfoActivity.class, asked);
        List<String> pictures = devicePictures("Camera", 3);

        click(info, R.id.api_user_icon);
        Intent[] picking = new Intent[1];
        CameraGalleryActivity gallery = nextForResult(info, CameraGalleryActivity.class, picking);
        GridView grid = (GridView) gallery.findViewById(R.id.alg_grid);
        // The grid item at position 2 is the one the crop request names as the second device
        // picture, pictures.get(1), so grid positions run one ahead of the picture list.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);

        Intent crop = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(new File(pictures.get(1))), crop.getData());
        // The crop asks for a square output; only the equality of the two sizes is checked, not
        // their value.
        assertEquals(crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", 0));
        String name = ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        // A file must exist at the crop's output name under FileUtils.SDPATH before the crop
        // result arrives.
        Files.copy(new File(pictures.get(1)).toPath(), new File(FileUtils.SDPATH + name).toPath());
        // The crop screen asked for no data hands back no intent.
        shadowOf(gallery).receiveResult(crop, Activity.RESULT_OK, null);
        // The gallery closes itself on the crop result, and its own result then goes back to the
        // info screen through the captured picking intent.
        assertTrue(gallery.isFinishing());
        returnResult(info, picking[0], gallery);

        // The upload runs asynchronously, so the test polls until the success toast appears rather
        // than checking at once.
        waitFor("the upload", () -> "上传头像成功".equals(toast()));
        final String url = app().getUserInfo().getIndividualCenter().getHead_img();
        assertTrue(url.startsWith(backend.baseUrl() + "file/"));
        type(info, R.id.api_nick_name, "瑜伽老师");
        click(info, R.id.api_save_submit);
        waitFor("the save", info::isFinishing);
        IndividualCenter saved = app().getUserInfo().getIndividualCenter();
        assertEquals("瑜伽老师", saved.getNickname());
        assertEquals(url, saved.getHead_img());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // Returning the info screen's RESULT_OK to the main screen is what makes the personal tab
        // show the new nickname.
        returnResult(main, asked[0], info);
        assertEquals("瑜伽老师", text(main, R.id.fp_user_name));
    }
}
